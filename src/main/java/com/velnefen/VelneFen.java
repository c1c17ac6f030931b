/*
 * A MIDlet that owns the Display, shows the splash screen as soon as it is constructed, and then
 * switches between game screens on request. Every screen is cached in a public field, and each
 * show method builds and makes a screen current only while its field is null. clearScreens must
 * therefore run before a screen can be shown again as a fresh instance. Three audio players are
 * created on demand by playSound and released by stopSound, using sound ids 1, 2 and 3.
 * soundEnabled gates only playing sounds, not stopping them.
 */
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

public class VelneFen extends MIDlet implements CommandListener {

    /**
     * Read only by playSound. Turning it off does not stop players that are already running;
     * stopSound must be called for that.
     */
    public boolean soundEnabled = true;

    public Display display;

    public SplashScreen startScreen;

    public SplashCanvas missionScreen;

    public MenuCanvas mainMenuScreen;

    public BattleCanvas levelOneScreen;

    public GameScreen2 levelTwoScreen;

    public GameScreen levelThreeScreen;

    public GameOverScreen gameOverScreen;

    public LevelCompleteScreen levelOneCompleteScreen;

    public LevelCompleteCanvas levelTwoCompleteScreen;

    public VictoryCanvas victoryScreen;

    public InfoScreen infoScreen;

    public AboutScreen aboutScreen;

    public SoundCanvas soundScreen;
    /**
     * Each player is null when not allocated. stopSound puts it back to null, which is what lets
     * playSound build it again.
     */
    private Player backgroundPlayer;
    private Player carPlayer;
    private Player launchPlayer;

    /**
     * The splash screen is made current here rather than in startApp, which is empty, so it
     * appears once the MIDlet is constructed.
     */
    public VelneFen() {
        display = Display.getDisplay(this);
        startScreen = new SplashScreen(display, this);
        startScreen.setFullScreenMode(true);
        display.setCurrent(startScreen);

    }

    /**
     * Id 1 is background music that loops forever, and ids 2 and 3 are one-shot effects; any other
     * id does nothing. Every exception, such as a missing resource or an unsupported format, is
     * caught and only printed, so a failed sound never stops the game.
     */
    public void playSound(int sound) {
        try {

            if (soundEnabled) {
                switch (sound) {
                    case 1:
                        if (backgroundPlayer == null) {
                            backgroundPlayer = Manager.createPlayer(
                                    new DataInputStream(getClass().getResourceAsStream("/backgrund.mp3")), "audio/mpeg");
                        }

                        // A background player that is already playing is left alone. One that
                        // exists but was stopped goes through the start sequence again.
                        if (backgroundPlayer.getState() == Player.STARTED) {
                            return;
                        }
                        // -1 asks the player to loop indefinitely.
                        backgroundPlayer.setLoopCount(-1);
                        backgroundPlayer.prefetch();
                        backgroundPlayer.realize();
                        backgroundPlayer.start();

                        break;
                    case 2:
                        // A car player that still exists blocks a replay, even after its clip has
                        // finished. The clip only sounds again after stopSound(2) has cleared it,
                        // which is why GameScreen calls stopSound(2) right before playSound(2)
                        // each time it scores.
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

                        // Same one-shot rule as id 2: launch plays again only after stopSound(3)
                        // has released the previous player.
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
     * For each id, this stops, deallocates and closes the player, then nulls the field so that the
     * next playSound creates a new one. A null player or an unknown id returns quietly, and any
     * exception is swallowed, so calling it repeatedly is harmless. System.gc is only a hint to
     * reclaim the audio buffers.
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

    public void setSoundEnabled(boolean b) {
        soundEnabled = b;
    }

    /**
     * If levelOneScreen already exists this does nothing, not even make it current again.
     */
    public void showLevelOneScreen() {
        if (levelOneScreen == null) {
            levelOneScreen = new BattleCanvas(display, this);
            levelOneScreen.show();
            levelOneScreen.setFullScreenMode(true);
            display.setCurrent(levelOneScreen);
        }
    }

    public void showLevelTwoScreen() {
        if (levelTwoScreen == null) {
            levelTwoScreen = new GameScreen2(display, this);
            levelTwoScreen.showCanvas();
            levelTwoScreen.setFullScreenMode(true);
            display.setCurrent(levelTwoScreen);
        }
    }

    public void showLevelThreeScreen() {
        if (levelThreeScreen == null) {
            levelThreeScreen = new GameScreen(display, this);
            levelThreeScreen.show();
            levelThreeScreen.setFullScreenMode(true);
            display.setCurrent(levelThreeScreen);
        }
    }

    public void showMissionScreen() {
        if (missionScreen == null) {
            missionScreen = new SplashCanvas(display, this);
            missionScreen.setFullScreenMode(true);
            display.setCurrent(missionScreen);
        }
    }

    /**
     * The menu's loop is started before the menu becomes current.
     */
    public void showMainMenuScreen() {
        if (mainMenuScreen == null) {
            mainMenuScreen = new MenuCanvas(this);
            mainMenuScreen.setFullScreenMode(true);
            mainMenuScreen.startLoop();
            display.setCurrent(mainMenuScreen);
        }
    }

    public void showGameOverScreen() {
        if (gameOverScreen == null) {
            gameOverScreen = new GameOverScreen(this);
            gameOverScreen.setFullScreenMode(true);
            display.setCurrent(gameOverScreen);
        }
    }

    public void showInfoScreen() {
        if (infoScreen == null) {
            infoScreen = new InfoScreen(this);
            infoScreen.setFullScreenMode(true);
            display.setCurrent(infoScreen);
        }
    }

    public void showAboutScreen() {
        if (aboutScreen == null) {
            aboutScreen = new AboutScreen(this);
            aboutScreen.setFullScreenMode(true);
            display.setCurrent(aboutScreen);
        }
    }

    public void showLevelOneCompleteScreen() {
        if (levelOneCompleteScreen == null) {
            levelOneCompleteScreen = new LevelCompleteScreen(this);
            levelOneCompleteScreen.setFullScreenMode(true);
            display.setCurrent(levelOneCompleteScreen);
        }
    }

    public void showLevelTwoCompleteScreen() {
        if (levelTwoCompleteScreen == null) {
            levelTwoCompleteScreen = new LevelCompleteCanvas(this);
            levelTwoCompleteScreen.setFullScreenMode(true);
            display.setCurrent(levelTwoCompleteScreen);
        }
    }

    public void showVictoryScreen() {
        if (victoryScreen == null) {
            victoryScreen = new VictoryCanvas(this);
            victoryScreen.setFullScreenMode(true);
            display.setCurrent(victoryScreen);
        }
    }

    public void showSoundScreen() {
        if (soundScreen == null) {
            soundScreen = new SoundCanvas(this);
            soundScreen.setFullScreenMode(true);
            display.setCurrent(soundScreen);
        }
    }

    /**
     * Drops only the cached references. It does not stop any screen's thread or change which
     * screen is current, and startScreen is kept. After this, each show method will build a new
     * instance, which is why GameScreen calls it before showing the main menu.
     */
    public void clearScreens() {
        this.levelOneScreen = null;
        this.levelTwoScreen = null;
        this.levelThreeScreen = null;
        this.gameOverScreen = null;
        this.missionScreen = null;
        this.mainMenuScreen = null;
        this.infoScreen = null;
        this.victoryScreen = null;
        this.levelOneCompleteScreen = null;
        this.levelTwoCompleteScreen = null;
        this.aboutScreen = null;
        this.soundScreen = null;
    }

    public void commandAction(Command command, Displayable displayable) {
    }

    /**
     * destroyApp does nothing here, so quitting consists entirely of notifyDestroyed ending the
     * MIDlet.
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
