package unnamed;

import java.util.TimerTask;

class GameTimerTask extends TimerTask {
    final SplashCanvas controller; // Mission screen that owns the game reference

    GameTimerTask(SplashCanvas controller) {
        this.controller = controller; // Initialize the controller field
    }

    /**
     * Runs on the Timer's background thread, not the display event thread.
     */
    public void run() {
        controller.game.showMainMenuScreen(); // Show the main menu when the task runs
    }
}
