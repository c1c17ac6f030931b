/*
 * Static game-over panel: paint draws a black fill with the game-over, press-here and off images,
 * and pointerReleased sends taps on the press-here corner or the off box to other screens.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game-over screen. The bottom-right 50x60 area goes to level 1 and the top-left 65 px box goes
 * to the main menu.
 */
public class GameOverScreen extends Canvas {
	
	VelneFen game;
	/**
	 * Read during field initialisation; a 400 px high canvas places the game-over image at y 130
	 * instead of 100.
	 */
	int canvasHeight = getHeight();
	private Image pressHereImage;
	private Image gameOverImage;
	private Image offImage;
	
	public GameOverScreen(VelneFen game) {
		this.game = game;
		
		try {
			gameOverImage = Image.createImage("/Game_over.png");
			pressHereImage = Image.createImage("/Press_here.png");
			offImage = Image.createImage("/off_RED.png");
			
		} catch (IOException e) {
			
		}
	}
	
	protected void pointerReleased(int x, int y) {
	
		// The press-here image drawn at x 210, 50 px above the bottom, falls inside this zone; on
		// a 240 px wide canvas the zone spans x 190–240.
		if(x >= (getWidth() - 50 )&& x <= getWidth() && y >= getHeight() - 60 && y <= getHeight()){
			System.out.println("hello");
			game.showLevelOneScreen();
		}
		
		if (x >= 0 && x <= 65 && y >= 0 && y <= 65 )
			game.showMainMenuScreen();

	
	}
	
	protected void pointerPressed(int x, int y) {
		
	}

	
	protected void paint(Graphics g) {
		
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (canvasHeight == 400) {
			
			g.drawImage(gameOverImage, 80, 130, Graphics.TOP | Graphics.LEFT);
			
		} else {
			g.drawImage(gameOverImage, 80, 100, Graphics.TOP | Graphics.LEFT);
		}
		g.drawImage(pressHereImage, 210, getHeight() - 50, Graphics.TOP | Graphics.LEFT);
		g.drawImage(offImage, 5, 10, 0);
		
		
	}
	
	
	
	
	
}
