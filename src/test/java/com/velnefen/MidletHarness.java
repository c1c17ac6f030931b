package com.velnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.MenuCanvas;

/**
 * Starts VelneFen in MicroEmulator's headless host as a 240x400 touch phone (one MIDlet per test
 * JVM) and taps its canvases the way the emulator window does.
 */
public abstract class MidletHarness {

    static VelneFen midlet;

    static DisplayAccess display;

    /** Screen coordinates, 240x400. */
    static final int[] PLAY = {120, 95}, SOUND = {120, 160}, INFO = {120, 208}, ABOUT = {120, 265},
            EXIT = {120, 325}, LEFT = {30, 25}, UP = {90, 25}, DOWN = {155, 25}, RIGHT = {215, 25},
            FIRE = {30, 370}, BACK = {215, 370}, PRESS_HERE = {220, 370}, CORNER = {30, 30},
            NOWHERE = {120, 230};

    @BeforeClass
    public static void startMidlet() {
        Headless.main(new String[] {"--appclassloader", "system", "--device", "phone/device.xml",
                "com.velnefen.VelneFen"});
        waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof VelneFen);
        midlet = (VelneFen) MIDletBridge.getCurrentMIDlet();
        display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            pause(20);
        }
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    static Displayable current() {
        return midlet.display.getCurrent();
    }

    static <T> T waitForScreen(Class<T> type) {
        waitFor(type.getSimpleName(), () -> type.isInstance(current()));
        return type.cast(current());
    }

    static void press(int[] at) {
        display.pointerPressed(at[0], at[1]);
    }

    static void release(int[] at) {
        display.pointerReleased(at[0], at[1]);
    }

    /** Holds the touch as a person does, so whatever the press shows gets the release. */
    static void tap(int[] at) {
        press(at);
        pause(150);
        release(at);
    }

    static MenuCanvas menu() {
        return waitForScreen(MenuCanvas.class);
    }

    /** Taps a menu button from the main menu and waits for the screen it opens. */
    static <T> T choose(int[] button, Class<T> screen) {
        menu();
        tap(button);
        return waitForScreen(screen);
    }

    /** A level opens paused (showNotify, showNotify, hideNotify); a first tap resumes it. */
    static <T> T resume(T level) {
        String pausedFlag = paused(level);
        tap(NOWHERE);
        waitFor("the level to run", () -> !(Boolean) get(level, pausedFlag) && !(Boolean) get(level, "stopped"));
        return level;
    }

    /** Waits until the level has paused and no loop runs; returns the name of its paused flag. */
    static String paused(Object level) {
        String pausedFlag = has(level, "hidden") ? "hidden" : "paused";
        waitFor("the level to pause", () -> (Boolean) get(level, pausedFlag));
        // The loops started by the two showNotify calls must see the flags and end first; a loop
        // thread that starts late would otherwise run beside the resumed one.
        for (int quiet = 0; quiet < 2; quiet++) {
            waitFor("the level's earlier loops to end", () -> !loopRunning(level));
            pause(300);
        }
        return pausedFlag;
    }

    /** Fires again and again until the first hit scores. */
    static <T> T firstHit(T level) {
        while (score(level) == 0) {
            tap(FIRE);
            pause(100);
        }
        return level;
    }

    static boolean loopRunning(Object level) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().equals(level.getClass().getName()) && frame.getMethodName().equals("run")) {
                    return true;
                }
            }
        }
        return false;
    }

    static int score(Object level) {
        return (Integer) get(level, "score");
    }

    static int lives(Object level) {
        return (Integer) get(level, "lives");
    }

    static Sprite[] jets(Object level) {
        return (Sprite[]) get(level, has(level, "jets") ? "jets" : "jetSprites");
    }

    /** The x of the level's first jet sprite. */
    static int jetX(Object level) {
        return jets(level)[0].getX();
    }

    /**
     * Wins a level as a player would: holds a direction until the jet is over an outer lane, then
     * fires again and again until the score reaches 200.
     */
    static void win(Object level, int[] direction, int laneX) {
        press(direction);
        waitFor("the jet to reach x " + laneX, () -> jetX(level) == laneX);
        release(direction);
        Sprite bullet = (Sprite) get(level, has(level, "bullet") ? "bullet" : "bulletSprite");
        while (score(level) < 200) {
            assertTrue("lives left while winning", lives(level) > 0);
            if (!bullet.isVisible()) { // fires again once the last shot is parked on the jet
                tap(FIRE);
            }
            pause(50);
        }
        stopped(level);
    }

    /** Wins the level, taps the button its win overlay shows and returns the screen that opens. */
    static <T> T winThenTap(Object level, int[] direction, int laneX, int[] button, Class<T> screen) {
        win(level, direction, laneX);
        drawnOnce(level);
        tap(button);
        T next = waitForScreen(screen);
        drawnOnce(next);
        return next;
    }

    /** Waits until the level's loop has stopped and its last pass has run to the end. */
    static <T> T stopped(T level) {
        Thread loop = (Thread) get(level, has(level, "thread") ? "thread" : "gameThread");
        waitFor("the level's loop to end", () -> (Boolean) get(level, "stopped") && !loop.isAlive());
        return level;
    }

    /** Paints a screen, or a level's last frame, into an image of the phone's size. */
    static Image painted(Object screen) {
        Image image = Image.createImage(240, 400);
        for (Class<?> c = screen.getClass(); ; c = c.getSuperclass()) {
            try {
                Method paint = c.getDeclaredMethod("paint", Graphics.class);
                paint.setAccessible(true);
                paint.invoke(screen, image.getGraphics());
                return image;
            } catch (NoSuchMethodException e) {
                continue;
            } catch (InvocationTargetException e) {
                throw new AssertionError("paint threw", e.getCause());
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    static int rgb(Image image, int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        return pixel[0] & 0xffffff;
    }

    /**
     * On a 400-pixel screen the level-complete, game-over and congratulations images stand at
     * y 130 alone; y 100 is for other heights.
     */
    static void drawnOnce(Object screen) {
        Image image = painted(screen);
        assertEquals("nothing drawn at y 100", 0, rgb(image, 90, 110));
        assertNotEquals("the image at y 130", 0, rgb(image, 90, 150));
    }

    static boolean has(Object o, String name) {
        try {
            o.getClass().getDeclaredField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    static Object get(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
