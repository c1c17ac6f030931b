/*
 * Loses levels one and two by never steering the jet, so the lanes take all three lives.
 * Press-here on the lost frame opens the game-over screen. That screen's press-here starts a new
 * level one, and its corner returns to the main menu.
 */
package com.velnefen;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.BattleCanvas;
import unnamed.GameOverScreen;
import unnamed.GameScreen2;
import unnamed.MenuCanvas;

public class GameOverTest extends MidletHarness {

    /** Leaves the jet at its start, in the lanes' way, until all three lives are gone. */
    static <T> T lose(T level) {
        waitFor("0 lives", () -> lives(level) == 0);
        return stopped(level);
    }

    @Test
    public void lostPressHereOpensGameOverThenLevelOneOrTheMenu() {
        // drawnOnce then checks that the lost frame shows its image only at y 130.
        BattleCanvas first = lose(resume(choose(PLAY, BattleCanvas.class)));
        drawnOnce(first);
        tap(PRESS_HERE);
        drawnOnce(waitForScreen(GameOverScreen.class));
        tap(PRESS_HERE);
        BattleCanvas again = waitForScreen(BattleCanvas.class);
        // The restarted level is a new BattleCanvas with full lives, not the lost one reused.
        assertTrue(first != again && lives(again) == 3);
        lose(resume(again));
        tap(PRESS_HERE);
        waitForScreen(GameOverScreen.class);
        tap(CORNER);
        waitForScreen(MenuCanvas.class);
    }

    @Test
    public void levelTwoLostAlsoOpensGameOverAndATapDoesNotResumeIt() {
        menu();
        midlet.showLevelTwoScreen();
        GameScreen2 level = lose(resume(waitForScreen(GameScreen2.class)));
        // At 0 lives, the tap that would normally resume a paused level must leave it stopped.
        tap(NOWHERE);
        pause(300);
        assertTrue("not resumed at 0 lives", (Boolean) get(level, "stopped"));
        tap(PRESS_HERE);
        waitForScreen(GameOverScreen.class);
        tap(CORNER);
        menu();
    }
}
