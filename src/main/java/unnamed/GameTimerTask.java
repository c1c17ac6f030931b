package unnamed;

import java.util.TimerTask;

class GameTimerTask extends TimerTask {
    final SplashCanvas controller; // Splash screen that owns the game reference

    GameTimerTask(SplashCanvas controller) {
        this.controller = controller; // Initialize the controller field
    }

    /**
     * Runs on the Timer's background thread, not the display event thread.
     */
    public void run() {
        controller.game.showSplashScreen(); // Show splash screen when the task runs
    }
}
