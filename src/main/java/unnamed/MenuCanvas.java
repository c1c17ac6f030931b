/*
 * Draws a scaled full-screen menu background with five buttons, each a pair of sprites in which
 * the highlighted sprite starts hidden. After startLoop, run repaints every 10 ms while running is
 * true. A release inside a button highlights it, stores its code in pendingChoice and schedules a
 * MenuDelayTask 500 ms later. That task clears running, which ends the loop, and then
 * triggerAction cancels the timer and dispatchAction switches screens. pendingChoice stays set
 * afterwards, so later taps on this canvas are ignored.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class MenuCanvas extends GameCanvas implements Runnable {

	    Image background;
	    /**
	     * In each pair, index 0 is the normal image and index 1 the highlighted image;
	     * layoutSprites, handleTap and highlight all rely on this order.
	     */
	    Sprite[] playSprites=new Sprite[2];
	    Sprite[] soundSprites=new Sprite[2];
	    Sprite[] infoSprites=new Sprite[2];
	    Sprite[] aboutSprites=new Sprite[2];
	    Sprite[] exitSprites=new Sprite[2];
	    
	    boolean running;
	    Graphics graphics;
	    VelneFen game;
	    /**
	     * 0 means no choice yet, and handleTap acts only while it is 0; the codes 1, 2, 4, 5 and 6
	     * are the ones matched in dispatchAction.
	     */
	    int pendingChoice = 0;
	    Timer timer;
	    /**
	     * Taken during field initialisation, before the constructor turns on full-screen mode,
	     * whereas screenHeight is read after it.
	     */
	    int screenWidth = getWidth();
	    int screenHeight;
	public MenuCanvas(VelneFen m) {
		super(true);
		this.game=m;
		running = true;
		setFullScreenMode(true);
		screenHeight = getHeight();
		try {
			background =  Image.createImage("/menu screen.jpg");
			background = scaleImage(background, getWidth(), getHeight());
			
			playSprites[0] = new Sprite(Image.createImage("/Play2.png"));
			soundSprites[0] =new Sprite(Image.createImage("/Sound2.png"));
			infoSprites[0] = new Sprite(Image.createImage("/Info2.png"));
			aboutSprites[0] = new Sprite(Image.createImage("/About2.png"));
			exitSprites[0] = new Sprite(Image.createImage("/Exit2.png"));
			    
			playSprites[1] = new Sprite(Image.createImage("/Play.png"));
			soundSprites[1] = new Sprite(Image.createImage("/Sound.png"));
			infoSprites[1] = new Sprite(Image.createImage("/Info.png"));
			aboutSprites[1] = new Sprite(Image.createImage("/About.png"));
			exitSprites[1] = new Sprite(Image.createImage("/Exit.png"));
			// The highlighted sprites start hidden, so only the normal images show until a tap.
			aboutSprites[1].setVisible(false);
			playSprites[1].setVisible(false);
			exitSprites[1].setVisible(false);
			infoSprites[1].setVisible(false);
			playSprites[1].setVisible(false);
			soundSprites[1].setVisible(false);
			
			
			
			// Positions are set only for 240x320 and 240x400 screens; on any other size every
			// sprite keeps its default position of (0,0).
			if(screenWidth==240 && screenHeight==320){
				layoutSprites(playSprites, 28);
				layoutSprites(soundSprites, 90);
				layoutSprites(infoSprites, 150);
				layoutSprites(aboutSprites, 195);
				layoutSprites(exitSprites, 240);
			}
			if(screenWidth==240 && screenHeight==400){
				layoutSprites(playSprites, 75);
				layoutSprites(soundSprites, 140);
				layoutSprites(infoSprites, 188);
				layoutSprites(aboutSprites, 245);
				layoutSprites(exitSprites, 305);
			}
			
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The Graphics is fetched once and reused, and the loop ends as soon as the delay task sets
	 * running to false.
	 */
	public void run() {
		graphics = getGraphics();
		while (running) {
			paintScreen(graphics);
			try {
				Thread.sleep(10);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
	private void paintScreen(Graphics graphics) {
		graphics.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Both sprites of every pair are painted, and Sprite.paint skips the invisible one, so
		// only the current state of each button appears.
		for (int x = 0; x < 2; x++) {
			aboutSprites[x].paint(graphics);
			playSprites[x].paint(graphics);
			exitSprites[x].paint(graphics);
			infoSprites[x].paint(graphics);
			playSprites[x].paint(graphics);
			soundSprites[x].paint(graphics);
		}
		flushGraphics();
	}
	
	protected void pointerPressed(int x, int y) {
	}	
	/**
	 * Each button is checked in turn, but after the first hit pendingChoice is non-zero, so any
	 * further match in the same release does nothing.
	 */
	protected void pointerReleased(int x, int y){
		handleTap(playSprites, 1, x, y);
		handleTap(soundSprites, 2, x, y);
		handleTap(infoSprites, 4, x, y);
		handleTap(aboutSprites, 5, x, y);
		handleTap(exitSprites, 6, x, y);
	}	
	public void startLoop() {
		new Thread(this).start();
	}
	public void highlight(Sprite[] sprites) {
		sprites[0].setVisible(false);
		sprites[1].setVisible(true);
	}
	//for setting Sprite position
	public void layoutSprites(Sprite[] sprites,int y){
		// Centres both sprites horizontally and moves the highlighted one up by half the height
		// difference, so both share a vertical centre. For example, at y=90 with a 40-pixel normal
		// sprite and a 50-pixel highlight, the highlight goes to y=85.
		sprites[0].setPosition( (screenWidth / 2)-(sprites[0].getWidth() / 2), y);
		sprites[1].setPosition( (screenWidth / 2)-(sprites[1].getWidth() / 2),
				y-((sprites[1].getHeight() - sprites[0].getHeight())/2));
	}
	//checking pointer release
	public void handleTap(Sprite[] sprites, int choice, int x, int y) {
		// The bounds are exclusive and are taken from the normal sprite even after it has been
		// hidden.
		if (x > sprites[0].getX()
				&& x < sprites[0].getX() + sprites[0].getWidth()
				&& y > sprites[0].getY()
				&& y < sprites[0].getY() + sprites[0].getHeight()) {
			if (pendingChoice == 0) {
				highlight(sprites);
				pendingChoice = choice;
				timer = new Timer();
				timer.schedule(new MenuDelayTask(this), 500);
			}
		}
	}
	
	private void dispatchAction() {
		// Any other value, including 0, does nothing.
		switch (pendingChoice) {
		case 1:
			game.showLevelOneScreen();
			break;
		case 2:
			game.showSoundScreen();
			break;
		case 4:
			game.showInfoScreen();
			break;
		case 5:
			game.showAboutScreen();
			break;
		case 6:
			game.quit();
			break;
		}
	}
	/**
	 * Nearest-neighbour scaling. For a 120x160 source scaled to 240x320, output row 5 reads source
	 * row 5*160/320=2, and output column 7 reads source column 7*120/240=3; createRGBImage keeps
	 * the alpha.
	 */
	public static Image scaleImage(Image src, int w, int h) {
		int[] pix = new int[src.getWidth() * src.getHeight()];
		int[] buffer = new int[w * h];
		// Grab the input pixels
		src.getRGB(pix, 0, src.getWidth(), 0, 0, src.getWidth(),
				src.getHeight());
		int srcPos, dstPos = 0;
		for (int y = 0; y < h; y++) {
			srcPos = (y * src.getHeight() / h) * src.getWidth();
			for (int x = 0; x < w; x++) {
				buffer[dstPos++] = pix[srcPos + (x * src.getWidth() / w)];
			}
		}
		// Convert the pixels back to an image and return
		return Image.createRGBImage(buffer, w, h, true);
	}
	
	/**
	 * Runs on the timer's thread, not on the UI thread.
	 */
	static void triggerAction(MenuCanvas menuCanvas) {
		menuCanvas.timer.cancel(); // the single task is done once this returns, and so is the thread
		menuCanvas.dispatchAction();
	}
}
