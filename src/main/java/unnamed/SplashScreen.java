package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the logo and, 1.5 s after being shown, switches to the mission screen.
 */
public class SplashScreen extends Canvas {

	private Timer timer = new Timer();
	private Image logoImage;
	VelneFen game;
	
	public SplashScreen(Display display, VelneFen game) {
		this.game = game;
		
		try {
			logoImage = Image.createImage("/New_logo8.png");
			
		} catch (IOException e) {
			
			System.out.println("shonotify  "+e);
		}
	}
	
	protected void showNotify() {
		// hideNotify drops the logo, so a screen shown again loads it anew.
		if (logoImage == null) {
			try {
				logoImage = Image.createImage("/New_logo8.png");
			} catch (IOException e) {
				System.out.println("shonotify  "+e);
			}
		}
		// exitSplash cancels the timer, so showing this instance again makes schedule throw
		// IllegalStateException.
		timer.schedule(new SplashTimerTask(this), 1500);
	}

	protected void hideNotify() {
		logoImage = null;
	}

	protected void paint(Graphics g) {
		g.setColor(0xffffff);
        g.drawImage(logoImage, getWidth()/2, getHeight()/2,Graphics.HCENTER | Graphics.VCENTER );
		
	}
	
	void exitSplash(){
		timer.cancel();
		game.showMissionScreen();
		System.out.println("pk");
		
	}

}
