/*
 * Wins level one at 200 points from the left lane at x 60. Press-here on the level-complete screen
 * starts level two, and the same screen's corner, when opened again, returns to the main menu.
 */
package com.velnefen;

import org.junit.Test;

import unnamed.BattleCanvas;
import unnamed.GameScreen2;
import unnamed.LevelCompleteScreen;
import unnamed.MenuCanvas;

public class LevelOneWinTest extends MidletHarness {

    @Test
    public void wonAt200PressHereOpensLevelCompleteThenLevelTwoOrTheMenu() {
        BattleCanvas level = resume(choose(PLAY, BattleCanvas.class));
        winThenTap(level, LEFT, 60, PRESS_HERE, LevelCompleteScreen.class);
        tap(PRESS_HERE);
        resume(waitForScreen(GameScreen2.class));
        midlet.showLevelOneCompleteScreen(); // as winning level 1 again would
        waitForScreen(LevelCompleteScreen.class);
        tap(CORNER);
        waitForScreen(MenuCanvas.class);
    }
}
