package unnamed;

import java.util.TimerTask;

class GameTimerTask extends TimerTask {
    final SplashCanvas splashCanvas; // Mission screen that owns the game reference

    GameTimerTask(SplashCanvas splashCanvas) {
        this.splashCanvas = splashCanvas; // Initialize the splashCanvas field
    }

    /**
     * Runs on the Timer's background thread, not the display event thread.
     */
    public void run() {
        splashCanvas.game.showMainMenuScreen(); // Show the main menu when the task runs
    }
}
