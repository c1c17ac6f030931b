package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Static help page whose only input is the back button in the bottom strip.
 */
public class InfoScreen extends Canvas {
    VelneFen game;
     // Image for the background
    private Image infoBackground;
    //Image for the info
    private Image infoImage;
    //image for the back button
    private Image backButton;
    //height
    int canvasHeight = getHeight();

    public InfoScreen(VelneFen game) {
    	//reference of VelneFen class
    	this.game = game;
        setFullScreenMode(true);
        try {
            // An IOException stops loading at the failing resource, so that image and any later
            // ones stay null.
            infoBackground = Image.createImage("/Info_screen.png");
            infoBackground = scaleImage(infoBackground, getWidth(), getHeight());
            backButton = Image.createImage("/back_btn.png");
            infoImage = Image.createImage("/Info.png");
        } catch (IOException e) {
        }
    }
        
    /**
     * The back hit box is x 180 to 240 across the bottom 50 pixels, with edges inclusive.
     */
    protected void pointerPressed(int x, int y) {
        //	back button for the info screen
        if (x >= 180 && x <= 180 + 60 && y >= getHeight() - 50 && y <= getHeight()) {
            System.out.println("hello robin");
            game.clearScreens();
            game.showMainMenuScreen();
        }
    }

    protected void pointerReleased(int x, int y) {

    }

    /**
     * MIDP treats anchor 0 as top-left, the same as TOP | LEFT.
     */
    protected void paint(Graphics g) {
        //drawing the background
        g.drawImage(infoBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
      //drawing the info screen
        g.drawImage(infoImage, 70,10, 0);
     	// back button
        g.drawImage(backButton, 200, getHeight() - 40, 0);

    }
    /**
     * Nearest-neighbour resize. Target sizes must be positive, because createRGBImage rejects a
     * zero width or height.
     */
    public static Image scaleImage(Image originalImage, int targetWidth, int targetHeight) {
        // Get the dimensions of the original image
        int originalWidth = originalImage.getWidth();
        int originalHeight = originalImage.getHeight();

        // Allocate memory for the original image's pixel data
        int[] originalPixels = new int[originalWidth * originalHeight];
        originalImage.getRGB(originalPixels, 0, originalWidth, 0, 0, originalWidth, originalHeight);

        // Allocate memory for the scaled image's pixel data
        int[] scaledPixels = new int[targetWidth * targetHeight];

        // Perform nearest-neighbor scaling
        for (int y = 0; y < targetHeight; y++) {
            // Multiply before dividing, then times the width for the row start. Scaling 320 rows
            // to 640, y=3 reads source row 1.
            int yIndex = y * originalHeight / targetHeight * originalWidth;
            for (int x = 0; x < targetWidth; x++) {
                int xIndex = x * originalWidth / targetWidth;
                scaledPixels[x + y * targetWidth] = originalPixels[xIndex + yIndex];
            }
        }

        // Create a new Image object from the scaled pixel data
        return Image.createRGBImage(scaledPixels, targetWidth, targetHeight, true);
    }
		 	

}
