/*
 * Static level-complete panel: paint draws the black fill and the images, and pointerReleased
 * sends taps in the press-here corner or the off box to other screens.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * End-of-level screen. The bottom-right area goes to level 2 and the top-left 65 px box goes to
 * the main menu.
 */
public class LevelCompleteScreen extends Canvas{
	
	VelneFen game;
	/**
	 * Captured at field initialisation and used only to choose y 130 instead of 100 for a 400 px
	 * high canvas.
	 */
	int canvasHeight = getHeight();
	private Image levelCompleteImage;
	private Image pressHereImage;
	private Image offImage;
	
	public LevelCompleteScreen(VelneFen game) {
		this.game = game;
		
		try {
			pressHereImage = Image.createImage("/Press_here.png");
			levelCompleteImage = Image.createImage("/Level_complete.png");
			offImage = Image.createImage("/off_RED.png");
			
		} catch (IOException e) {
			
		}
	}



	protected void pointerReleased(int x, int y) {
		
		// The zone runs from x 190 to the canvas width and covers the bottom 60 px. Only this path
		// calls clearScreens before switching; the menu tap below does not.
		if(x >= 190 && x <= (getWidth()) && y >= getHeight() - 60 && y <= getHeight()){
			
			System.out.println("in lvl comp 1 ");
			game.clearScreens();
			game.showLevelTwoScreen();
	
		}
		
		if (x >= 0 && x <= 65 && y >= 0 && y <= 65) {
			System.out.println("hello level");
			game.showMainMenuScreen();

		}
		
		
		
	}
	
	protected void pointerPressed(int x, int y) {

	}
	
	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (canvasHeight == 400) {
			g.drawImage(levelCompleteImage, 80, 130, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawImage(levelCompleteImage, 80, 100, Graphics.TOP | Graphics.LEFT);
		}
		g.drawImage(pressHereImage, 210, getHeight() - 50, Graphics.TOP | Graphics.LEFT);
		g.setColor(225, 225, 225);
		g.drawImage(offImage, 5, 10, 0);	
	}
	
}
