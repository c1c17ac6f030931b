package com.velnefen;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;

import unnamed.BattleCanvas;
import unnamed.GameScreen;
import unnamed.GameScreen2;

public class LanesTest extends MidletHarness {

    /**
     * Runs 400 of a paused level's updates with its jets parked left of every lane: a lane that
     * reaches y -30 starts again from below the screen, each time.
     */
    static void lanesComeBack(Object level, String... lanes) throws Exception {
        paused(level);
        for (Sprite jet : jets(level)) {
            jet.setPosition(-100, 90);
        }
        Method update = level.getClass().getDeclaredMethod("updateSprites");
        update.setAccessible(true);
        for (int pass = 0; pass < 400; pass++) {
            update.invoke(level);
            for (String lane : lanes) {
                int y = ((Sprite[]) get(level, lane))[0].getY();
                assertTrue(lane + " at y " + y + " after pass " + pass, y > -30);
            }
        }
        tap(BACK); // resumes the level, and the release leaves it
        menu();
    }

    @Test
    public void everyLaneOfEachLevelComesBackAfterReachingTheTop() throws Exception {
        lanesComeBack(choose(PLAY, BattleCanvas.class),
                "helicoptersA", "helicoptersB", "helicoptersC", "helicoptersD", "helicoptersE");
        midlet.showLevelTwoScreen();
        lanesComeBack(waitForScreen(GameScreen2.class),
                "birdSprites1", "birdSprites2", "birdSprites3", "birdSprites4", "birdSprites5");
        midlet.showLevelThreeScreen();
        lanesComeBack(waitForScreen(GameScreen.class), "heliOne", "birdOne", "heliTwo", "birdTwo", "heliThree");
    }
}
