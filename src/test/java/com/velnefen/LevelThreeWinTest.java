/*
 * Wins level three from the right lane at x 210. The overlay's corner opens the congratulations
 * screen, whose corner shows a main menu that is a new one, not the one left before.
 */
package com.velnefen;

import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import unnamed.GameScreen;
import unnamed.MenuCanvas;
import unnamed.VictoryCanvas;

public class LevelThreeWinTest extends MidletHarness {

    @Test
    public void wonTheCornerOpensCongratulationsAndItsCornerTheMenu() {
        MenuCanvas before = menu();
        midlet.showLevelThreeScreen(); // as LevelCompleteCanvas's press-here does
        GameScreen level = resume(waitForScreen(GameScreen.class));
        winThenTap(level, RIGHT, 210, CORNER, VictoryCanvas.class);
        tap(CORNER);
        assertNotSame(before, menu());
    }
}
