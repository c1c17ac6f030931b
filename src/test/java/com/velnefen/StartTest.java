/*
 * Follows start-up from the logo screen through the mission screen to the main menu. Part-way,
 * another screen hides the logo and the logo is then shown again. Each splash must stay up for
 * about its set time.
 */
package com.velnefen;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;

import unnamed.MenuCanvas;
import unnamed.SplashCanvas;
import unnamed.SplashScreen;

public class StartTest extends MidletHarness {

    @Test
    public void logoThenMissionThenMainMenu() {
        SplashScreen logo = waitForScreen(SplashScreen.class);
        long logoAt = System.currentTimeMillis();
        Canvas call = new Canvas() { // another screen for a moment, as an incoming call shows
            protected void paint(Graphics g) {
            }
        };
        midlet.display.setCurrent(call);
        // Hiding the logo drops its image, so painted then checks that paint does not throw once
        // the logo is back.
        waitFor("the logo to hide", () -> get(logo, "logoImage") == null);
        midlet.display.setCurrent(logo);
        waitFor("the logo again", () -> current() == logo);
        painted(logo);
        waitForScreen(SplashCanvas.class);
        long mission = System.currentTimeMillis();
        // The bounds sit below 1.5 s and 2 s to leave room for polling delays.
        assertTrue("logo shown ~1.5 s", mission - logoAt >= 1000);
        waitForScreen(MenuCanvas.class);
        assertTrue("mission shown ~2 s", System.currentTimeMillis() - mission >= 1500);
    }
}
