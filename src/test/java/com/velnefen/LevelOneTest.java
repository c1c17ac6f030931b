/*
 * Drives level one through its touch buttons. Each arrow moves the jet while held and leaves it
 * still once released. Fire launches a bullet whose first hit scores 10, a collision costs one of
 * three lives, and back stops the loop and the background sound. A second test holds left to check
 * that the jet halts at x 60 and goes no further.
 */
package com.velnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

import unnamed.BattleCanvas;

public class LevelOneTest extends MidletHarness {

    static int jetY(Object level) {
        return jets(level)[0].getY();
    }

    /** Holds a button until the jet has moved, releases it, and checks that it then stays. */
    static void hold(BattleCanvas level, int[] button, boolean horizontal, int sign) {
        int start = horizontal ? jetX(level) : jetY(level);
        press(button);
        // sign turns the wanted direction into a positive distance: for UP, sign is -1, so a jet
        // moving from y 200 to 180 gives -1 × (180 − 200) = 20, which ends the wait.
        waitFor("the jet to move", () -> sign * ((horizontal ? jetX(level) : jetY(level)) - start) >= 20);
        release(button);
        // The first pause lets a step already under way land before stop is read; the second gives
        // the jet time to drift if the release had not stopped it.
        pause(100);
        int stop = horizontal ? jetX(level) : jetY(level);
        pause(200);
        assertEquals("stays once released", stop, horizontal ? jetX(level) : jetY(level));
    }

    @Test
    public void buttonsMoveFireScoresCollisionsCostLivesAndBackLeaves() {
        BattleCanvas level = resume(choose(PLAY, BattleCanvas.class));
        hold(level, DOWN, false, 1);
        hold(level, UP, false, -1);
        hold(level, RIGHT, true, 1);
        hold(level, LEFT, true, -1);
        tap(FIRE);
        waitFor("the bullet", () -> ((Sprite) get(level, "bullet")).isVisible());
        // firstHit fires until the score leaves 0, and that single hit must be worth 10.
        assertEquals(10, score(firstHit(level)));
        waitFor("a collision", () -> lives(level) < 3);
        assertEquals(2, lives(level));
        tap(BACK);
        menu();
        // Leaving the level clears the midlet's background player.
        assertNull(get(midlet, "backgroundPlayer"));
        assertTrue((Boolean) get(level, "stopped"));
    }

    @Test
    public void theJetStopsAtTheLeftLane() {
        BattleCanvas level = resume(choose(PLAY, BattleCanvas.class));
        press(LEFT);
        waitFor("the jet at x 60", () -> jetX(level) == 60);
        pause(300);
        // Still 60 after 300 ms of holding, so x 60 is a bound the jet stops at, not a point it
        // passes.
        assertEquals(60, jetX(level));
        release(LEFT);
        tap(BACK);
        menu();
    }
}
