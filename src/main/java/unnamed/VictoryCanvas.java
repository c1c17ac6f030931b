/*
 * Shows a black screen with a congratulations image and a close image. A press in the top-left
 * square clears the game's screens and shows the main menu. The images are loaded once in the
 * constructor, and failures are ignored.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class VictoryCanvas extends Canvas {
	private Image congratsImage;
	VelneFen game;
	private Image closeImage;
	/**
	 * Read at construction; when it is 400, paint draws the image at y=130, otherwise at y=100.
	 */
	int screenHeight = getHeight();
	public VictoryCanvas(VelneFen m) {
		this.game = m;
		try {
			Image.createImage("/Press_here.png");
			congratsImage = Image.createImage("/Congeatulation.png");
			closeImage = Image.createImage("/off_RED.png");
		} catch (IOException e1) {
		}
	}

		protected void pointerPressed(int x, int y) {
			// A tap in the top-left 0..65 square, around the close image drawn at (5,10), returns
			// to the main menu.
			if (x >= 0 && x <= 65 && y >= 0 && y <= 65) {
				System.out.println("hello level 45");
				game.clearScreens();
				game.showMainMenuScreen();
			}
		}

		protected void pointerReleased(int x, int y) {
		}

		/**
		 * Filling with black first clears whatever the previous screen left behind before the
		 * images are drawn.
		 */
		protected void paint(Graphics graphics) {
			graphics.setColor(0, 0, 0);
			graphics.fillRect(0, 0, getWidth(), getHeight());
			if (screenHeight == 400)
				graphics.drawImage(congratsImage, 80, 130, Graphics.TOP | Graphics.LEFT);
			else
				graphics.drawImage(congratsImage, 80, 100, Graphics.TOP | Graphics.LEFT);
			graphics.setColor(225, 225, 225);
			graphics.drawImage(closeImage, 5, 10, 0);

		}
}
