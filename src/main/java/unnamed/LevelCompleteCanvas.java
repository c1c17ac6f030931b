/*
 * Shows a black screen with a result image, a prompt image and a close image, and turns released
 * taps into navigation. A release in the bottom-right strip calls game.showLevelThreeScreen, and a
 * release near the top-left close image calls game.showMainMenuScreen. The images are loaded once
 * in the constructor, and paint only draws them.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class LevelCompleteCanvas extends Canvas {

	private Image levelCompleteImage;
	private Image pressHereImage;
	private Image offImage;
	VelneFen game;
	/**
	 * Read once when the canvas is built; paint compares it to 400 to put the top of the image at
	 * y=130, otherwise at y=100.
	 */
	int screenHeight = getHeight();

	public LevelCompleteCanvas(VelneFen m) {
		this.game = m;

		try {
			pressHereImage = Image.createImage("/Press_here.png");
			levelCompleteImage = Image.createImage("/Level_complete.png");
			offImage = Image.createImage("/off_RED.png");
		} catch (IOException e1) {
		}
	}

	protected void pointerReleased(int x, int y) {
		// The strip runs from x=190 to the right edge and covers the last 60 pixels of height, so
		// it takes in the prompt image drawn at (210, height-50). Both checks run on every
		// release, but with x≥190 here and x≤65 below they cannot both match.
		if (x >= 190 && x <= getWidth() && y >= getHeight() - 60
				&& y <= getHeight()) {
			System.out.println("hello level comp 2");
			game.showLevelThreeScreen();
		}
		// The top-left 0..65 square around the close image leads to the main menu.
		if (x >= 0 && x <= 65 && y >= 0 && y <= 65) {
			System.out.println("hello level 2");
			game.showMainMenuScreen();
		}

	}

	protected void pointerPressed(int x, int y) {
	}

	protected void paint(Graphics graphics) {
		graphics.setColor(0, 0, 0);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		if (screenHeight == 400)
		graphics.drawImage(levelCompleteImage, 80, 130, Graphics.TOP | Graphics.LEFT);
		else
		graphics.drawImage(levelCompleteImage, 80, 100, Graphics.TOP | Graphics.LEFT);
		graphics.drawImage(pressHereImage, 210, getHeight() - 50, Graphics.TOP | Graphics.LEFT);

		graphics.setColor(225, 225, 225);
		graphics.drawImage(offImage, 5, 10, 0);

	}

}
