package unnamed;

import java.util.TimerTask;

class MenuDelayTask extends TimerTask {
	final MenuCanvas menuCanvas;
	MenuDelayTask(MenuCanvas ob) {
		this.menuCanvas = ob;
	}
	
	@SuppressWarnings("static-access")
	public void run() {
		// Stops the menu's paint loop before the chosen action runs.
		menuCanvas.running = false;
		menuCanvas.triggerAction(menuCanvas);
	}
}
