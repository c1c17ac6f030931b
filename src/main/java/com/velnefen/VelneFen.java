package com.velnefen;

import java.io.DataInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import unnamed.AboutScreen;
import unnamed.BattleCanvas;
import unnamed.GameOverScreen;
import unnamed.GameScreen;
import unnamed.GameScreen2;
import unnamed.InfoScreen;
import unnamed.LevelCompleteCanvas;
import unnamed.LevelCompleteScreen;
import unnamed.MenuCanvas;
import unnamed.SoundCanvas;
import unnamed.SplashCanvas;
import unnamed.SplashScreen;
import unnamed.VictoryCanvas;

/**
 * MIDlet that owns the Display, every screen and three sound players. Each show method builds its
 * screen only while the field for it is null, so a screen that is already built is not shown again
 * until clearScreens drops it.
 */
public class VelneFen extends MIDlet implements CommandListener {

    public boolean soundEnabled = true;

    public Display display;

    public SplashScreen startScreen;

    public SplashCanvas mainMenuScreen;

    public MenuCanvas splashScreen;

    public BattleCanvas introScreen;

    public GameScreen2 levelScreen;

    public GameScreen gameScreen;

    public GameOverScreen creditsScreen;

    public LevelCompleteScreen aboutScreen;

    public LevelCompleteCanvas pauseScreen;

    public VictoryCanvas scoreScreen;

    public InfoScreen settingsScreen;

    public AboutScreen highScoresScreen;

    public SoundCanvas helpScreen;
    private Player backgroundPlayer;
    private Player carPlayer;
    private Player launchPlayer;

    /**
     * The start screen is built and shown at once, before startApp runs.
     */
    public VelneFen() {
        display = Display.getDisplay(this);
        startScreen = new SplashScreen(display, this);
        startScreen.setFullScreenMode(true);
        display.setCurrent(startScreen);

    }

    /**
     * Sound ids: 1 is the looping background track, 2 the car blast, 3 the launch. Nothing plays
     * while soundEnabled is false, and errors are printed rather than thrown.
     */
    public void playSound(int sound) {
        try {

            if (soundEnabled) {
                switch (sound) {
                    case 1:
                        // The background player is kept and reused between calls until
                        // stopSound(1) sets it to null.
                        if (backgroundPlayer == null) {
                            backgroundPlayer = Manager.createPlayer(
                                    new DataInputStream(getClass().getResourceAsStream("/backgrund.mp3")), "audio/mpeg");
                        }

                        // Returning here keeps a second call from restarting a loop that is
                        // already playing.
                        if (backgroundPlayer.getState() == Player.STARTED) {
                            return;
                        }
                        // A loop count of -1 makes the track repeat until it is stopped.
                        backgroundPlayer.setLoopCount(-1);
                        backgroundPlayer.prefetch();
                        backgroundPlayer.realize();
                        backgroundPlayer.start();

                        break;
                    case 2:
                        // A one-shot sound plays only when no player exists, even one that has
                        // already finished. To replay it, call stopSound(2) first, as GameScreen
                        // does.
                        if (carPlayer != null) {
                            return;
                        }
                        carPlayer = Manager.createPlayer(
                                new DataInputStream(getClass().getResourceAsStream("/car blasting.mp3")),
                                "audio/mpeg");
                        carPlayer.prefetch();
                        carPlayer.realize();
                        carPlayer.start();


                        break;
                    case 3:

                        if (launchPlayer != null) {
                            return;
                        }
                        launchPlayer = Manager.createPlayer(
                                new DataInputStream(getClass().getResourceAsStream("/launch.mp3")),
                                "audio/mpeg");
                        launchPlayer.prefetch();
                        launchPlayer.realize();
                        launchPlayer.start();

                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            System.out.println("eeeeee-----" + e);
        }
    }

    /**
     * Frees the player for this id and sets its field to null, so the next playSound builds a new
     * one. This works even while sound is disabled. A missing player is ignored and errors are
     * dropped without notice.
     */
    public void stopSound(int sound) {
        try {
            {
                switch (sound) {
                    case 1:
                        if (backgroundPlayer == null) {
                            return;
                        }
                        backgroundPlayer.stop();
                        backgroundPlayer.deallocate();
                        backgroundPlayer.close();
                        backgroundPlayer = null;
                        System.gc();
                        break;
                    case 2:
                        if (carPlayer == null) {
                            return;
                        }
                        carPlayer.stop();
                        carPlayer.deallocate();
                        carPlayer.close();
                        carPlayer = null;
                        System.gc();
                        break;
                    case 3:
                        if (launchPlayer == null) {
                            return;
                        }
                        launchPlayer.stop();
                        launchPlayer.deallocate();
                        launchPlayer.close();
                        launchPlayer = null;
                        System.gc();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * This only affects later playSound calls. A sound that is already playing keeps playing.
     */
    public void setSoundEnabled(boolean b) {
        soundEnabled = b;
    }

    /**
     * If introScreen already exists this does nothing, not even make it current again.
     */
    public void showIntroScreen() {
        if (introScreen == null) {
            introScreen = new BattleCanvas(display, this);
            introScreen.show();
            introScreen.setFullScreenMode(true);
            display.setCurrent(introScreen);
        }
    }

    public void showLevelScreen() {
        if (levelScreen == null) {
            levelScreen = new GameScreen2(display, this);
            levelScreen.showCanvas();
            levelScreen.setFullScreenMode(true);
            display.setCurrent(levelScreen);
        }
    }

    public void showGameScreen() {
        if (gameScreen == null) {
            gameScreen = new GameScreen(display, this);
            gameScreen.show();
            gameScreen.setFullScreenMode(true);
            display.setCurrent(gameScreen);
        }
    }

    public void showMainMenuScreen() {
        if (mainMenuScreen == null) {
            mainMenuScreen = new SplashCanvas(display, this);
            mainMenuScreen.setFullScreenMode(true);
            display.setCurrent(mainMenuScreen);
        }
    }

    public void showSplashScreen() {
        if (splashScreen == null) {
            splashScreen = new MenuCanvas(this);
            splashScreen.setFullScreenMode(true);
            splashScreen.startLoop();
            display.setCurrent(splashScreen);
        }
    }

    public void showCreditsScreen() {
        if (creditsScreen == null) {
            creditsScreen = new GameOverScreen(this);
            creditsScreen.setFullScreenMode(true);
            display.setCurrent(creditsScreen);
        }
    }

    public void showHighScoresScreen() {
        // This method fills settingsScreen, and showSettingsScreen fills highScoresScreen.
        // clearScreens resets both.
        if (settingsScreen == null) {
            settingsScreen = new InfoScreen(this);
            settingsScreen.setFullScreenMode(true);
            display.setCurrent(settingsScreen);
        }
    }

    public void showSettingsScreen() {
        if (highScoresScreen == null) {
            highScoresScreen = new AboutScreen(this);
            highScoresScreen.setFullScreenMode(true);
            display.setCurrent(highScoresScreen);
        }
    }

    public void showAboutScreen() {
        if (aboutScreen == null) {
            aboutScreen = new LevelCompleteScreen(this);
            aboutScreen.setFullScreenMode(true);
            display.setCurrent(aboutScreen);
        }
    }

    public void showPauseScreen() {
        if (pauseScreen == null) {
            pauseScreen = new LevelCompleteCanvas(this);
            pauseScreen.setFullScreenMode(true);
            display.setCurrent(pauseScreen);
        }
    }

    public void showScoreScreen() {
        if (scoreScreen == null) {
            scoreScreen = new VictoryCanvas(this);
            scoreScreen.setFullScreenMode(true);
            display.setCurrent(scoreScreen);
        }
    }

    public void showHelpScreen() {
        if (helpScreen == null) {
            helpScreen = new SoundCanvas(this);
            helpScreen.setFullScreenMode(true);
            display.setCurrent(helpScreen);
        }
    }

    /**
     * Drops every screen reference except startScreen, so the next show call builds a new
     * instance. It does not stop screen threads or sounds.
     */
    public void clearScreens() {
        this.introScreen = null;
        this.levelScreen = null;
        this.gameScreen = null;
        this.creditsScreen = null;
        this.mainMenuScreen = null;
        this.splashScreen = null;
        this.settingsScreen = null;
        this.scoreScreen = null;
        this.aboutScreen = null;
        this.pauseScreen = null;
        this.highScoresScreen = null;
        this.helpScreen = null;
    }

    public void commandAction(Command command, Displayable displayable) {
    }

    /**
     * destroyApp runs first so cleanup happens before the MIDlet tells the platform it is gone.
     */
    public void quit() {
        destroyApp(false);
        notifyDestroyed();
    }

    protected void destroyApp(boolean unconditional) {
    }

    protected void pauseApp() {
    }

    protected void startApp() {
    }
}
