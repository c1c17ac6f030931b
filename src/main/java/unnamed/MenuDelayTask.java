/*
 * Fires once after a menu tap, stopping the menu's repaint loop before running the chosen action.
 */
package unnamed;

import java.util.TimerTask;

class MenuDelayTask extends TimerTask {
	final MenuCanvas menuCanvas;
	MenuDelayTask(MenuCanvas menuCanvas) {
		this.menuCanvas = menuCanvas;
	}
	
	public void run() {
		menuCanvas.running = false;
		MenuCanvas.triggerAction(menuCanvas);
	}
}
