/*
 * Taps each main-menu button and checks the screen it opens. Play gives level one with three lives
 * and no score. Info and about lead back to a newly made menu, and taps beside the buttons leave
 * the menu and its pending choice untouched.
 */
package com.velnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import unnamed.AboutScreen;
import unnamed.BattleCanvas;
import unnamed.InfoScreen;
import unnamed.MenuCanvas;

public class MenuTest extends MidletHarness {

    @Test
    public void playOpensLevelOne() {
        BattleCanvas level = choose(PLAY, BattleCanvas.class);
        // The midlet keeps the level that play opened in levelOneScreen.
        assertSame(level, midlet.levelOneScreen);
        assertEquals(3, lives(level));
        assertEquals(0, score(level));
        tap(BACK); // a paused level: the tap resumes it, and its release leaves it
        menu();
    }

    /** Opens a screen from the menu; its back button returns to a new main menu. */
    static void opensAndBackReturns(int[] button, Class<?> screen) {
        MenuCanvas before = menu();
        choose(button, screen);
        tap(BACK);
        // Back builds a new MenuCanvas rather than showing the old one again.
        assertNotSame(before, menu());
    }

    @Test
    public void infoOpensTheInfoScreenAndBackReturns() {
        opensAndBackReturns(INFO, InfoScreen.class);
    }

    @Test
    public void aboutOpensTheAboutScreenAndBackReturns() {
        opensAndBackReturns(ABOUT, AboutScreen.class);
    }

    @Test
    public void aTapBesideEveryButtonChangesNothing() {
        MenuCanvas menu = menu();
        // Points to the left of and between the buttons, which all sit at x 120.
        tap(new int[] {30, 95});
        tap(new int[] {120, 130});
        tap(new int[] {120, 60});
        // Long enough for any screen a wrongly taken choice would open.
        pause(800);
        assertSame(menu, current());
        // pendingChoice 0 means no button was taken as chosen, even for a moment.
        assertEquals(0, get(menu, "pendingChoice"));
    }
}
