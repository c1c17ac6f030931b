package unnamed;

import com.velnefen.VelneFen;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows a full-screen image and hands off to GameTimerTask after two seconds.
 */
public class SplashCanvas extends Canvas {
	VelneFen game;
	private Timer timer = new Timer();
	private GameTimerTask task;
	Image splashImage;

	public SplashCanvas(Display display, VelneFen game) {
		this.game = game;
	}

	/**
	 * The image is loaded and scaled each time the screen is shown and dropped again in
	 * hideNotify. Each showing schedules a new task on the same timer, and hideNotify cancels it.
	 */
	protected void showNotify() {
		try {
			splashImage = Image.createImage("/mission.jpg");
			splashImage = scaleImage(splashImage, getWidth(), getHeight());
		} catch (Exception ex) {
			System.out.println("gamesplash shownotify  " + ex);
		}
		// Fires once, 2000 ms after the screen becomes visible.
		task = new GameTimerTask(this);
		timer.schedule(task, 2000);
	}

	protected void hideNotify() {
		splashImage = null;
		task.cancel();
	}

	protected void paint(Graphics graphics) {
		graphics.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
	}
	public static Image scaleImage(Image src, int w, int h){
        // Nearest-neighbour scaling: target (x,y) reads source (x*srcW/w, y*srcH/h). Halving a
        // width takes every second column.
        int[] pix = new int[src.getWidth()*src.getHeight()];
        int[] buffer = new int[w*h];
        //Grab pixels
        src.getRGB(pix, 0,  src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        int srcPos, dstPos = 0;
        for (int y=0; y<h; y++){
            srcPos = (y*src.getHeight()/h)*src.getWidth();
            for (int x=0; x<w; x++){
                buffer[dstPos++] = pix[srcPos+(x*src.getWidth()/w)];
            }
        }
        // return
        return Image.createRGBImage(buffer, w, h, true);
	
	}
}
