/*
 * Plays level one to its first hit with sound on and with it off, reading the midlet's player
 * fields by reflection. With sound on, the background clip runs and the blast player exists; with
 * it off, both stay null. Leaving through back nulls both either way.
 */
package com.velnefen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;
import javax.sound.sampled.Clip;

import org.junit.Test;

import unnamed.BattleCanvas;
import unnamed.SoundCanvas;

public class SoundTest extends MidletHarness {

    static Object player(String name) {
        return get(midlet, name);
    }

    static void playToFirstHit() {
        BattleCanvas level = firstHit(resume(choose(PLAY, BattleCanvas.class)));
        // A shot still in flight could hit after back has stopped the sounds and play the blast again.
        waitFor("the last shot to end", () -> !((Sprite) get(level, "bullet")).isVisible());
    }

    static void leave() {
        tap(BACK);
        menu();
        // Back must release both players, not just pause them.
        assertNull("background stopped", player("backgroundPlayer"));
        assertNull("blast stopped", player("carPlayer"));
    }

    @Test
    public void withSoundOnALevelLoopsTheBackgroundAndAHitPlaysTheBlast() {
        playToFirstHit();
        Object background = player("backgroundPlayer");
        assertNotNull(background);
        // The background player's clip field holds a javax.sound.sampled Clip, which reports
        // whether it is playing.
        assertTrue("background playing", ((Clip) get(background, "clip")).isRunning());
        assertNotNull("blast played", player("carPlayer"));
        leave();
    }

    @Test
    public void withSoundOffNothingPlays() {
        choose(SOUND, SoundCanvas.class);
        tap(SoundScreenTest.OFF);
        waitFor("sound off", () -> !midlet.soundEnabled);
        tap(BACK);
        playToFirstHit();
        assertNull(player("backgroundPlayer"));
        assertNull(player("carPlayer"));
        leave();
        // Restores sound so later tests in this JVM find it on.
        midlet.setSoundEnabled(true);
    }
}
