/*
 * Fires once, one second after a sound-screen tap, and calls SoundCanvas.triggerAction to apply
 * the stored choice.
 */
package unnamed;

import java.util.TimerTask;

class SoundDelayTask extends TimerTask {
	final SoundCanvas soundCanvas;
	SoundDelayTask(SoundCanvas soundCanvas) {
		this.soundCanvas = soundCanvas;
	}
	
	public void run() {
		SoundCanvas.triggerAction(soundCanvas);
	}
}
