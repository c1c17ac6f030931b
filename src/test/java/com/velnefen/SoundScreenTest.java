/*
 * Checks the sound screen's on and off buttons. A choice is applied only after its highlight, sets
 * midlet.soundEnabled and then clears pendingAction. While one choice is pending, a further tap is
 * dropped.
 */
package com.velnefen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.MenuCanvas;
import unnamed.SoundCanvas;

public class SoundScreenTest extends MidletHarness {

    static final int[] ON = {120, 200}, OFF = {120, 260};

    @Test
    public void offThenOnSetWhetherSoundsPlayAndBackReturns() {
        MenuCanvas before = menu();
        SoundCanvas screen = choose(SOUND, SoundCanvas.class);
        tap(OFF);
        pause(500);
        // 500 ms after the tap, off is still highlighted and not yet applied, so sound is still
        // on.
        assertTrue("applied after the highlight", midlet.soundEnabled);
        waitFor("sound off", () -> !midlet.soundEnabled);
        waitFor("the choice to clear", () -> (Integer) get(screen, "pendingAction") == 0);
        tap(ON);
        waitFor("sound on", () -> midlet.soundEnabled);
        tap(BACK);
        assertNotSame(before, menu());
    }

    @Test
    public void aSecondTapWhileAChoiceIsPendingIsIgnored() {
        SoundCanvas screen = choose(SOUND, SoundCanvas.class);
        tap(OFF);
        // Lands while off is pending, so only off takes effect, as the false after clearing shows.
        tap(ON);
        waitFor("the choice to clear", () -> (Integer) get(screen, "pendingAction") == 0);
        assertFalse(midlet.soundEnabled);
        tap(ON);
        waitFor("sound on", () -> midlet.soundEnabled);
        tap(BACK);
        menu();
    }
}
