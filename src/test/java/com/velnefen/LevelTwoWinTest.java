/*
 * Wins level two from the left lane. Press-here on its level-complete screen starts level three,
 * and the corner of that screen, when reopened, returns to the main menu.
 */
package com.velnefen;

import org.junit.Test;

import unnamed.GameScreen;
import unnamed.GameScreen2;
import unnamed.LevelCompleteCanvas;
import unnamed.MenuCanvas;

public class LevelTwoWinTest extends MidletHarness {

    @Test
    public void wonPressHereOpensLevelCompleteThenLevelThreeOrTheMenu() {
        menu();
        midlet.showLevelTwoScreen(); // as LevelCompleteScreen's press-here does
        GameScreen2 level = resume(waitForScreen(GameScreen2.class));
        winThenTap(level, LEFT, 60, PRESS_HERE, LevelCompleteCanvas.class);
        tap(PRESS_HERE);
        // Resuming first waits for level three's earlier loops to end before its screen is
        // replaced.
        resume(waitForScreen(GameScreen.class));
        midlet.clearScreens(); // as winning level 2 again would
        midlet.showLevelTwoCompleteScreen();
        waitForScreen(LevelCompleteCanvas.class);
        tap(CORNER);
        waitForScreen(MenuCanvas.class);
    }
}
