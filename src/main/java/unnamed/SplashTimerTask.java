package unnamed;

import java.util.TimerTask;

/**
* Timer task used to exit SplashScreen.
*/
class SplashTimerTask extends TimerTask {
	final SplashScreen splashScreen;
	SplashTimerTask(SplashScreen splashScreen) {
		this.splashScreen = splashScreen;
	}
	
	/**
	 * Runs on the Timer's background thread, not the UI event thread.
	 */
	public void run() {
		splashScreen.exitSplash();
	}
}
