package unnamed;

import java.util.TimerTask;

/**
 * One-shot task that applies the pending sound choice on the timer's thread.
 */
class SoundDelayTask extends TimerTask {
	final SoundCanvas soundCanvas;
	SoundDelayTask(SoundCanvas ob) {
		this.soundCanvas = ob;
	}
	
	@SuppressWarnings("static-access")
	public void run() {
		soundCanvas.triggerAction(soundCanvas);
	}
}
