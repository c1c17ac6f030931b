/*
 * Shows a static about page: the constructor loads the artwork and scales it to the canvas once,
 * paint draws it, and pointerReleased returns to the main menu.
 */
package unnamed;

import com.velnefen.VelneFen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * About screen over a stretched background. Releasing in the bottom-right area (x 180–240, bottom
 * 50 px) returns to the main menu.
 */
public class AboutScreen extends Canvas {

	Sprite aboutSprite;
	Image scoreBackground; 
	Image logoImage;
	Image aboutImage;
	VelneFen game;
	private Image backImage;

	public AboutScreen(VelneFen game) {
		this.game = game;
		setFullScreenMode(true);
		
		try {
			logoImage = Image.createImage("/New_logo8.png");
			scoreBackground = Image.createImage("/Score_screen.jpg");
			// Scaled once here, so paint can draw the background at 0,0 without any work per
			// repaint.
			scoreBackground = scaleImage(scoreBackground, getWidth(), getHeight());
			aboutImage = Image.createImage("/mission_flightgear_about screen.png");
			aboutImage = scaleImage(aboutImage, getWidth(), getHeight());
			aboutSprite = new Sprite(Image.createImage("/About.png"));
			aboutSprite.setPosition(70, 20);
			backImage = Image.createImage("/back_btn.png");
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		

		
	}
	
	
	protected void pointerReleased(int x, int y) {

		if(x >= 180 && x <= 240 && y >= getHeight() - 50 && y <= getHeight()){
			game.clearScreens();
			game.showMainMenuScreen();
		}
		
	}
		
	protected void paint(Graphics g) {
		
		g.drawImage(scoreBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
		aboutSprite.paint(g);
		// The back image is drawn at x 200, 40 px above the bottom, inside the release zone that
		// pointerReleased checks.
		g.drawImage(backImage, 200, getHeight()-40, 0);
		
		// Drawn last over the whole canvas, so wherever its pixels are opaque it covers the
		// background, sprite and back image drawn before it.
		g.drawImage(aboutImage, 0, 0, Graphics.TOP | Graphics.LEFT);

	}
	
	/**
	 * Nearest-neighbour resize that keeps alpha: each destination pixel copies the source pixel at
	 * dst * srcSize / dstSize, so a 120 px wide source stretched to 240 maps dstX 5 to srcX 2.
	 */
	public static Image scaleImage(Image src, int w, int h){

		  int srcWidth = src.getWidth();
		  int srcHeight = src.getHeight();
		  int[] srcRGB = new int[srcWidth * srcHeight];
		  src.getRGB(srcRGB, 0, srcWidth, 0, 0, srcWidth, srcHeight);

		  int[] dstRGB = new int[w * h];
		  
		  for (int srcY = 0, dstY = 0; dstY < h; dstY++, srcY = dstY * srcHeight / h){
			  
		    for (int srcX = 0, dstX = 0, offset = dstY * w; dstX < w; dstX++, srcX = dstX * srcWidth / w){
		    	
		      dstRGB[offset + dstX] = srcRGB[srcY * srcWidth + srcX];
		      
		    }
		  }
		  
		  return Image.createRGBImage(dstRGB, w, h, true);
		}
	
}
