package com.velnefen;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.MenuCanvas;
import unnamed.SplashCanvas;
import unnamed.SplashScreen;

public class StartTest extends MidletHarness {

    @Test
    public void logoThenMissionThenMainMenu() {
        waitForScreen(SplashScreen.class);
        long logo = System.currentTimeMillis();
        waitForScreen(SplashCanvas.class);
        long mission = System.currentTimeMillis();
        assertTrue("logo shown ~1.5 s", mission - logo >= 1000);
        waitForScreen(MenuCanvas.class);
        assertTrue("mission shown ~2 s", System.currentTimeMillis() - mission >= 1500);
    }
}
