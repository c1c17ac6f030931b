/*
 * Shows the menu background scaled to the screen, a back image and two buttons, on and off, each a
 * sprite pair whose highlight starts hidden. The constructor starts a thread whose run paints once
 * and then ends, so later frames are drawn by pointerReleased and applyPendingAction. A tap on a
 * button highlights it, stores its code in pendingAction and schedules a SoundDelayTask one second
 * later. That task's triggerAction cancels the timer and calls applyPendingAction, which sets the
 * game's sound flag, restores the normal sprite and resets pendingAction so a new tap is accepted.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class SoundCanvas extends GameCanvas implements Runnable {

	Sprite[] onSprites = new Sprite[2];
	Sprite[] offSprites = new Sprite[2];
	Image background,backButton;
	Graphics graphics;
	int screenWidth,screenHeight;
	VelneFen game;
	/**
	 * 0 means no tap pending; 1 turns sound on and 2 turns it off in applyPendingAction.
	 */
	int pendingAction = 0;
	Timer timer;
	
	public SoundCanvas(VelneFen m) {
		super(true);
		this.game = m;
		setFullScreenMode(true);
		screenHeight = getHeight();
		screenWidth = getWidth();
		try {
			background =  Image.createImage("/menu screen.jpg");
			background = scaleImage(background, getWidth(), getHeight());
			
			onSprites[0] = new Sprite( Image.createImage("/on2.png"));
			onSprites[1] = new Sprite( Image.createImage("/on.png"));
			backButton  = Image.createImage("/back_btn.png");
			offSprites[0] = new  Sprite( Image.createImage("/off2.png"));
			offSprites[1] = new  Sprite( Image.createImage("/off.png"));
			onSprites[1].setVisible(false);
			offSprites[1].setVisible(false);
			// Only these two screen sizes get positions; on any other size the sprites stay at
			// (0,0).
			if(screenWidth==240 && screenHeight==320){
				layoutSprites(onSprites, 120);
				layoutSprites(offSprites, 180);
			}
			if(screenWidth==240 && screenHeight==400){
				layoutSprites(onSprites, 180);
				layoutSprites(offSprites, 240);
			}
		}catch (Exception ex) {
			ex.printStackTrace();
		}
		// The thread is started from the constructor, so the first frame is painted as soon as the
		// canvas exists.
		new Thread(this).start();
	}
	
	public void layoutSprites(Sprite[] sprites,int y){
		sprites[0].setPosition( (getWidth() / 2) - (sprites[0].getWidth() / 2), y);
		// The same centring as in the menu: the highlighted sprite sits higher by half of how much
		// taller it is than the normal sprite.
		sprites[1].setPosition( (getWidth() / 2) - (sprites[1].getWidth() / 2),
				y-((sprites[1].getHeight() - sprites[0].getHeight())/2));
	}

	/**
	 * Bounds are exclusive. A tap is ignored while an earlier one is still pending, which is up to
	 * one second.
	 */
	public void handleTap(Sprite[] sprites, int choice, int x, int y) {
		if (x > sprites[0].getX()
				&& x < sprites[0].getX() + sprites[0].getWidth()
				&& y > sprites[0].getY()
				&& y < sprites[0].getY() + sprites[0].getHeight()) {
			if (pendingAction == 0) {
				highlight(sprites);
				pendingAction = choice;
				timer = new Timer();
				timer.schedule(new SoundDelayTask(this), 1000);
			}
		}
	}
	
	public void highlight(Sprite[] sprites) {
		sprites[0].setVisible(false);
		sprites[1].setVisible(true);
	}
	public void unhighlight(Sprite[] sprites) {
		sprites[1].setVisible(false);
		sprites[0].setVisible(true);
	}
	
	/**
	 * Resetting pendingAction to 0 lets the next tap through, and the repaint is needed because no
	 * loop redraws this screen.
	 */
	private void applyPendingAction() {
		switch (pendingAction) {
		case 1:
			game.setSoundEnabled(true);
			unhighlight(onSprites);
			pendingAction = 0;
			break;
		case 2:
			game.setSoundEnabled(false);
			unhighlight(offSprites);
			pendingAction = 0;
			break;
		}
		paintScreen(getGraphics());
	}
	public void run() {
		graphics = getGraphics();
		paintScreen(graphics);
		try {
			Thread.sleep(10);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
	}
	private void paintScreen(Graphics graphics) {
		graphics.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Drawn at (200, height-40), which lies inside the back region tested in pointerReleased.
		graphics.drawImage(backButton, 200, getHeight()-40, 0);
		for (int x = 0; x < 2; x++) {
			onSprites[x].paint(graphics);
			offSprites[x].paint(graphics);
		}
		flushGraphics();
	}
	
	protected void pointerReleased(int x, int y){
		handleTap(onSprites, 1, x, y);
		handleTap(offSprites, 2, x, y);
		// The back region runs from x=180 to 240 over the last 50 pixels of height; it clears the
		// game's screens before showing the main menu.
		if (x >= 180 && x <= 240 && y >= getHeight() - 50
		        && y <= getHeight()) {
		    	System.out.println("hello jordan");
		            game.clearScreens();
		            game.showMainMenuScreen();
		            }
		// Repaints at once so that a highlight set by handleTap becomes visible.
		paintScreen(getGraphics());
		super.pointerReleased(x, y);
	}
	
	/**
	 * Nearest-neighbour scaling: each output pixel (x,y) copies source pixel (x*srcWidth/w,
	 * y*srcHeight/h).
	 */
	public static Image scaleImage(Image src, int w, int h){
        System.out.println("src.getWidth()***" +src.getHeight());
        int[] pix = new int[src.getWidth()*src.getHeight()];
        int[] buffer = new int[w*h];
        //Grab the input pixels
        src.getRGB(pix, 0,  src.getWidth(), 0, 0,  src.getWidth(),  src.getHeight());
        int srcPos, dstPos = 0;
        for (int y=0; y<h; y++){
            srcPos = (y*src.getHeight()/h)*src.getWidth();
            for (int x=0; x<w; x++){
                buffer[dstPos++] = pix[srcPos+(x*src.getWidth()/w)];
            }
        }
        // Convert the pixels back to an image and return
        return Image.createRGBImage(buffer, w, h, true);
	}
	
	/**
	 * Called on the timer's thread.
	 */
	static void triggerAction(SoundCanvas soundCanvas) {
		soundCanvas.timer.cancel(); // the single task is done once this returns, and so is the thread
		soundCanvas.applyPendingAction();
	}
	
}
