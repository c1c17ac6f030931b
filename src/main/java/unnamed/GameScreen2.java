/*
 * Runs a level: showNotify starts a thread whose loop calls updateSprites, render and scroll about
 * every 30 ms until stopped or hidden is set. Touch handlers only set movement and firing flags,
 * which updateSprites reads on its next call. Five columns of eight birds rise and wrap to fixed
 * start points, the jet (three sprites moved together) loses a life on bird contact, and each
 * bullet hit adds 10 points. At 200 points or zero lives the loop stops, render covers the field
 * with a panel, and pointerReleased routes that panel's taps.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class GameScreen2 extends GameCanvas implements Runnable {

	private Display display;
	private VelneFen game;
	boolean stopped;
	private int scrollX;
	/**
	 * Vertical offset of the background, stepped by scroll from 0 down toward -getHeight() and
	 * then reset to 0.
	 */
	private int scrollY;
	private Image backgroundImage;
	private Image upButtonImage;
	private Image downButtonImage;
	private Image rightButtonImage;
	private Image leftButtonImage;
	private Image fireButtonImage;
	private Image lifeImage;
	private Image gameOverImage;
	private Image levelCompleteImage;
	private Image pressHereImage;
	private Image offImage;
	/**
	 * All eight sprites of a column start at the same point and move at the same speed, so they
	 * overlap and one bullet can hit all of them in a single update.
	 */
	private Sprite[] birdSprites1 = new Sprite[8];
	private Sprite[] birdSprites2 = new Sprite[8];
	private Sprite[] birdSprites3 = new Sprite[8];
	private Sprite[] birdSprites4 = new Sprite[8];
	private Sprite[] birdSprites5 = new Sprite[8];
	private Sprite[] jetSprites = new Sprite[3];
	private Sprite[] explosionSprites = new Sprite[7];
	private Sprite[] blinkSprites = new Sprite[3];
	private Sprite bulletSprite;
	private int hitFrames = 0;
	private Image backBtnImage;
	int canvasHeight = getHeight();
	
	private boolean jetHit = false;
	boolean scored;
	boolean levelComplete;
	boolean firing = false;
	boolean moveUp = false;
	boolean moveDown = false;
	boolean moveRight = false;
	boolean moveLeft = false;
	boolean fireHeld = false;
	/**
	 * Set by hideNotify; showNotify alone does not clear it, so a hidden game resumes only when a
	 * tap in pointerPressed clears it and calls showNotify.
	 */
	boolean hidden;
	
	//for handling thread
    Thread thread;
	private int score;
	private int lives;
	/**
	 * Counts frames into the current hit; a life is lost only when it equals 2, so each hit costs
	 * exactly one life.
	 */
	private int hitCounter = 0;
	
	
	public GameScreen2(Display display, VelneFen game) {
		super(true);
		this.display = display;
		this.game = game;
		setFullScreenMode(true);
		score = 0;
		lives = 3;
		
		try {
			backgroundImage = Image.createImage("/bg.jpg");
			// Scaled to exactly one screen, so render's two stacked copies cover the canvas at
			// every scroll offset.
			backgroundImage = scaleImage(backgroundImage, getWidth(), getHeight());

			upButtonImage = Image.createImage("/Btn3.png");
			downButtonImage = Image.createImage("/Btn2.png");
			rightButtonImage =  Image.createImage("/Btn4.png");
			leftButtonImage = Image.createImage("/Btn1.png");
			fireButtonImage = Image.createImage("/Btn5.png");
			backBtnImage = Image.createImage("/back_btn1.png");
			lifeImage = Image.createImage("/life_plain.png");

			gameOverImage = Image.createImage("/Game_over.png");
			pressHereImage = Image.createImage("/Press_here.png");
			levelCompleteImage = Image.createImage("/Level_complete.png");
			offImage = Image.createImage("/off_RED.png");
			
			for(int i = 0; i < 8; i++){
				birdSprites1[i] = new Sprite(Image.createImage("/bird2.png"), 34, 34);
				birdSprites1[i].setPosition(70, 400);
				birdSprites1[i].setVisible(true);
				
				birdSprites2[i] = new Sprite(Image.createImage("/bird2.png"), 34, 34);
				birdSprites2[i].setPosition(100, 450);
				birdSprites2[i].setVisible(true);
				
				birdSprites3[i] = new Sprite(Image.createImage("/bird2.png"), 34, 34);
				birdSprites3[i].setPosition(140, 450);
				birdSprites3[i].setVisible(true);
				
				birdSprites4[i] = new Sprite(Image.createImage("/bird2.png"), 34, 34);
				birdSprites4[i].setPosition(175, 450);
				birdSprites4[i].setVisible(true);
				
				birdSprites5[i] = new Sprite(Image.createImage("/bird2.png"), 34, 34);
				birdSprites5[i].setPosition(200, 450);
				birdSprites5[i].setVisible(true);
			}
			
			for(int i = 0; i < 3; i++){
				// Frame 2 is shown for vertical moves and after a horizontal button is released,
				// frame 1 while moving right and frame 0 while moving left.
				jetSprites[i] = new Sprite(Image.createImage("/Jet2.png"), 32, 59);
				jetSprites[i].setPosition(110, 90);
				jetSprites[i].setVisible(true);
				jetSprites[i].setFrame(2);
			}
			for(int i = 0; i < 3; i++){
				for (int j = 0; j < 3; j++) {
					blinkSprites[j] = new Sprite(Image.createImage("/Blink_sprite.png"), 32, 59);
					blinkSprites[j].setPosition(jetSprites[i].getX(), jetSprites[i].getY());
					blinkSprites[j].setVisible(false);

				}
			}
			
			bulletSprite = new Sprite(Image.createImage("/bullet.png"), 18, 43);
			bulletSprite.setPosition(115, 90);
			bulletSprite.setVisible(false);
			
			for (int i = 0; i < 1; i++) {
				explosionSprites[i] = new Sprite(Image.createImage("/explosion.png"), 37, 37);
				explosionSprites[i].setVisible(false);
			}

		} catch (IOException e) {
			System.out.println("in shownotify " + e);
		}
			
		
	}

	
	protected void showNotify() {
        stopped = false;
        	// Each call starts a new thread, and stopped must already be false here or its loop
        	// would exit at once.
        	thread = new Thread( this );
        	thread.start();
   
		game.playSound(1);
	}

	protected void hideNotify() {
		hidden = true;
		if (hidden) {
			stopped = true;
			game.stopSound(1);
		}

	}
	
	 /**
	  * Each frame is followed by a 30 ms sleep.
	  */
	 public void run() {

	        // The off-screen graphics are taken once and reused; render pushes each frame to the
	        // display with flushGraphics.
	        Graphics g = getGraphics( );        
	        while( !stopped && !hidden) {
	            try {
	            	updateSprites();
	            	render(g);
	            	scroll();
	            }
	            catch (Exception e) {
					System.out.println("in run() -> "+e);
				}
	            try {
	                Thread.sleep( 30 );
	            } catch( Exception e ) {    
	            	
	            }
	        }
	  }


	 /**
	  * Moves the background up one pixel per frame. On a 400 px canvas scrollY goes 0, -1, …,
	  * -399, reaches -400 and is reset to 0, which looks the same because render's second copy
	  * sits one height lower.
	  */
	 public void scroll(){
		 	scrollY--;
		 	if(scrollY == -getHeight()){
				 //a full screen height has scrolled by, wrap the background around
				 scrollY = 0;
				 
			 }
	 }
	 
	 public void showCanvas(){
    	display.setCurrent(this);  
    }
    

	/**
	 * One frame of logic in a fixed order: birds, level end, explosion, jet moves, pending score,
	 * bullet, bird-jet hits, lives, then bullet-bird hits, whose points are added on the next
	 * call.
	 */
	private void updateSprites() {

		for(int i = 0; i < 8; i++){
			
			birdSprites1[i].nextFrame();
			birdSprites1[i].move(0, -2);
			
			birdSprites2[i].nextFrame();
			birdSprites2[i].move(0, -3);
			
			birdSprites3[i].nextFrame();
			birdSprites3[i].move(0, -4);
			
			birdSprites4[i].nextFrame();
			birdSprites4[i].move(0, -2);
			
			birdSprites5[i].nextFrame();
			birdSprites5[i].move(0, -5);

			
			// The wrap test is exact equality, so each start y plus 30 must be a multiple of that
			// column's speed. For example, column 5 starts at 450, moves 5 px and reaches -30
			// after 96 frames.
			if(birdSprites1[i].getY() == -30){
				birdSprites1[i].setPosition(70, 400);
			}
			if(birdSprites2[i].getY() == -30){
				birdSprites2[i].setPosition(100, 510);
			}
			if(birdSprites3[i].getY() == -30){
				birdSprites3[i].setPosition(140, 510);
			}
			if(birdSprites4[i].getY() == -30){
				birdSprites4[i].setPosition(175, 400);
			}
			if(birdSprites5[i].getY() == -30){
				birdSprites5[i].setPosition(200, 600);
			}
		}

		
		
		// Score rises in steps of 10 from 0, so it reaches exactly 200, the value render and
		// pointerReleased compare with; this frame is still rendered.
		if (score >= 200) {
			stopped = true;
			game.clearScreens();
			game.stopSound(1);
			System.out.println("hello 112 ");
			levelComplete = true;
		}

		for (int i = 0; i < 1; i++) {
			if(explosionSprites[i].isVisible()){
				// Nothing advances the explosion's frame, so it stays at 0 and is hidden on the
				// first update after showExplosion, which leaves it on screen for one rendered
				// frame.
				if(explosionSprites[i].getFrame() < 1)
				{
					explosionSprites[i].setVisible(false);
				}
			}
		}

		
		if(moveUp){	
			for(int i = 0; i < 3; i++){
				// Each move is allowed only from inside a limit, so the jet stops one step past
				// it: up to y 80, right to x 210, left to x 60, down to 370 on a 400 px canvas.
				if(jetSprites[i].getY() >= 90){
					jetSprites[i].setFrame(2);
					jetSprites[i].move(0, -10);
				}
			}	
		}
		for(int i = 0; i < 3; i++){
			if(jetSprites[i].getY() <= getHeight() - 40 && moveDown){
				jetSprites[i].setFrame(2);
				jetSprites[i].move(0, 10);
			}
		}
		if(moveRight){
			for(int i = 0; i < 3; i++){
				if(jetSprites[i].getX() <= 200){
					jetSprites[i].setFrame(1);
					jetSprites[i].move(10, 0);
				}
			}
		}
		
		if(moveLeft){
			for(int i = 0; i < 3; i++){
				if(jetSprites[i].getX() >= 70){
					jetSprites[i].setFrame(0);
					jetSprites[i].move(-10, 0);
				}
			}
		}
		

		if(scored){
			game.stopSound(2);
			game.playSound(2);
			score += 10;
			scored = false;
			System.out.println("score "+score);
		}
		
		if(firing){
			bulletSprite.setVisible(true);
			bulletSprite.move(0, 15);
		}

		
		if(bulletSprite.getY() >= getHeight()){
			firing = false;
		}
		
		if(!firing){
			// While no shot is in flight the hidden bullet follows jet 2, 5 px to its right, so
			// the next shot starts from the jet.
			bulletSprite.setPosition(jetSprites[2].getX()+5, jetSprites[2].getY());
			bulletSprite.setVisible(false);
		}
		
		for (int j = 0; j < 3; j++) {
			for(int i = 0; i < 8; i++){

				// collidesWith returns false for an invisible sprite, so once these jets are
				// hidden no further hit registers until they reappear.
				if(birdSprites1[i].collidesWith(jetSprites[j], true)){
					jetSprites[j].setVisible(false);
					jetHit = true;
				} 
				if(birdSprites2[i].collidesWith(jetSprites[j], true)){
					jetSprites[j].setVisible(false);
					jetHit = true;
				} 
				if(birdSprites3[i].collidesWith(jetSprites[j], true)){
					jetSprites[j].setVisible(false);
					jetHit = true;
				} 
				if(birdSprites4[i].collidesWith(jetSprites[j], true)){
					jetSprites[j].setVisible(false);
					jetHit = true;
				} 
				if(birdSprites5[i].collidesWith(jetSprites[j], true)){
					jetSprites[j].setVisible(false);
					jetHit = true;
				} 

			}
		}
		
		// Checked before this frame's hit handling, so the update that takes the last life runs to
		// its end and the next update stops the loop.
		if (lives == 0) {
			game.stopSound(1);
			game.clearScreens();
			stopped = true;
		}
		
		if (jetHit) {
			hitFrames++;
			hitCounter++;
			
			// A hit brings both counters to 1 on its first update and to 2 on the second, when the
			// life is taken; on the 40th update both reset.
			if (hitCounter == 2) {
				lives--;
			}
			
			for (int i = 0; i < 3; i++) {
				blinkSprites[i].setVisible(true);
				blinkSprites[i].nextFrame();
				blinkSprites[i].setPosition(jetSprites[i].getX(), jetSprites[i].getY());
			}
			if(hitFrames >= 40){
					jetHit = false;
					hitFrames = 0;
					hitCounter = 0;
				}
			}
		if (!jetHit) {
			for (int i = 0; i < 3; i++) {
				blinkSprites[i].setVisible(false);
				jetSprites[i].setVisible(true);
			}
		}
		
		
		for(int i = 0; i < 8; i++){
			// The bullet is invisible while not firing, so this matches only a shot in flight;
			// clearing firing sends the bullet back to the jet on the next update.
			if (birdSprites1[i].collidesWith(bulletSprite, true)) {

				showExplosion(birdSprites1[i]);
				birdSprites1[i].setVisible(false);
				firing = false;
				birdSprites1[i].setPosition(70, 400);
				birdSprites1[i].setVisible(true);
				// scored is a flag, not a count, so any number of birds hit in one update add 10
				// points once.
				scored = true;

			}
			if (birdSprites2[i].collidesWith(bulletSprite, true)) {

				showExplosion(birdSprites2[i]);
				birdSprites2[i].setVisible(false);
				firing = false;
				birdSprites2[i].setPosition(100, 450);
				birdSprites2[i].setVisible(true);
				scored = true;

			}
			if (birdSprites3[i].collidesWith(bulletSprite, true)) {

				showExplosion(birdSprites3[i]);
				birdSprites3[i].setVisible(false);
				firing = false;
				birdSprites3[i].setPosition(140, 450);
				birdSprites3[i].setVisible(true);
				scored = true;

			}
			if (birdSprites4[i].collidesWith(bulletSprite, true)) {

				showExplosion(birdSprites4[i]);
				birdSprites4[i].setVisible(false);
				firing = false;
				birdSprites4[i].setPosition(175, 500);
				birdSprites4[i].setVisible(true);
				scored = true;

			}
			if (birdSprites5[i].collidesWith(bulletSprite, true)) {

				showExplosion(birdSprites5[i]);
				birdSprites5[i].setVisible(false);
				firing = false;
				birdSprites5[i].setPosition(200, 500);
				birdSprites5[i].setVisible(true);
				scored = true;

			}
		}	
	}
	
	
	protected void pointerPressed(int x, int y) {
		
		if (lives > 0) {
			if(hidden){
				hidden = false;
				showNotify();
			}
		}
				
		// Direction zones lie in the top 50 px over the button images that render draws at y 7;
		// fire is a zone in the bottom-left corner.
		if(x >= 15 && x <= 60 && y >= 0 && y <= 50)
			moveLeft = true;

		if(x >= 66 && x <= 120 && y >= 0 && y <= 50){
			moveUp = true;
		}

		if(x >= 135 && x <= 180 && y >= 0 && y <= 50)
			moveDown = true;

		if(x >= 190 && x <= 240 && y >= 0 && y <= 50)
			moveRight = true;

		if(x >= 5 && x <= 55 && y >= getHeight() - 60 && y <= getHeight() ){
			fireHeld = true;
			firing = true; 
		}
	}
	
	protected void pointerReleased(int x, int y) {
		
		// With no lives left the game-over panel is on screen, so its press-here corner and off
		// box respond.
		if (lives == 0) {
			
			if(x >= (getWidth() - 50 )&& x <= getWidth() && y >= getHeight() - 60 && y <= getHeight()){
				game.showGameOverScreen();
			}
			
			if (x >= 0 && x <= 65 && y >= 0 && y <= 65 )
				game.showMainMenuScreen();

		}
		
		
		if (score == 200) {
			
			if(x >= (getWidth() - 50 )&& x <= getWidth() && y >= getHeight() - 60 && y <= getHeight()){
				game.showLevelTwoCompleteScreen();
			}
			
			if (x >= 0 && x <= 65 && y >= 0 && y <= 65 ) {
				game.showMainMenuScreen();
				System.out.println("hello canvas ");
			}
		}

		// A flag is cleared only when the finger lifts inside the same zone; releasing anywhere
		// else leaves the jet moving.
		if(x >= 15 && x <= 60 && y >= 0 && y <= 50){
			moveLeft = false;		
			for(int i = 0; i < 3; i++){
				jetSprites[i].setFrame(2);
			}

		}

		if(x >= 66 && x <= 120 && y >= 0 && y <= 50)
			moveUp = false;		
		
		if(x >= 135 && x <= 180 && y >= 0 && y <= 50)
			moveDown = false;		
		
		if(x >= 190 && x <= 240 && y >= 0 && y <= 50){
			moveRight = false;
			for(int i = 0; i < 3; i++){
				jetSprites[i].setFrame(2);
			}
		}
		
		
		if(x >= 5 && x <= 55 && y >= getHeight() - 60 && y <= 400 )
			fireHeld = false;
		
		// Leaving mid-game stops the loop and all three sounds before switching to the main
		// menu.
		if (score != 200 && lives != 0) {
			// This back zone overlaps the panels' press-here corner, so it works only while
			// neither panel is shown.
			if(x >= 190 && x <= 240 && y >= getHeight() - 60 && y <= getHeight()){
				System.out.println("hello");
				stopped = true;
				game.stopSound(1);
				game.stopSound(2); 
				game.stopSound(3);
				game.clearScreens();
				game.showMainMenuScreen();
			}

		}
		
		
	
	}

	private void render(Graphics g) {

		// Two copies are drawn one screen apart: with scrollY -100 on a 400 px canvas they start
		// at -100 and 300, together covering the canvas.
		g.drawImage(backgroundImage, scrollX, scrollY, Graphics.TOP | Graphics.LEFT);
		g.drawImage(backgroundImage, scrollX, scrollY + getHeight(), Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < lives; i++) {
			g.drawImage(lifeImage, 200, 50 + (i * 20), Graphics.TOP | Graphics.LEFT);
		}
		bulletSprite.paint(g);

		for(int i = 0; i < 8; i++){		
			
			birdSprites1[i].paint(g);
			birdSprites2[i].paint(g);
			birdSprites3[i].paint(g);
			birdSprites4[i].paint(g);
			birdSprites5[i].paint(g);
			
		}
		
		for(int i = 0; i < 3; i++){
			jetSprites[i].paint(g);
			blinkSprites[i].paint(g);
		}
		
		for(int i = 0; i < 1; i++){
			explosionSprites[i].paint(g);
		}
		
		// The score is drawn into a new 70x20 image every frame and appears as a 20x70 column
		// at the top left.
		Image scoreImage = Image.createImage(70, 20);
		Graphics scoreGraphics = scoreImage.getGraphics();
		scoreGraphics.setColor(0, 0, 0);
		scoreGraphics.drawString("" + score, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawRegion(scoreImage, 0, 0, 70, 20, Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);

		g.drawImage(rightButtonImage, 200, 7, 0);
		g.drawImage(downButtonImage, 140, 7, 0);
		g.drawImage(upButtonImage, 75, 7, 0);
		g.drawImage(leftButtonImage, 20, 7, 0);
		g.drawImage(fireButtonImage, 10, getHeight() - 50, 0);
		g.drawImage(backBtnImage, 195, getHeight() - 50, 0);

		if (score == 200) {
			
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


		if (lives == 0) {
			
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.drawImage(gameOverImage, 80, 100, Graphics.TOP | Graphics.LEFT);
			g.drawImage(pressHereImage, 210, getHeight() - 50, Graphics.TOP | Graphics.LEFT);
			g.setColor(225, 225, 225);
			g.drawImage(offImage, 5, 10, 0);
			
		}

		flushGraphics();
	
	}

	/**
	 * Uses the first hidden slot; with only one slot, another hit while the explosion is still
	 * shown gets no explosion of its own.
	 */
	private void showExplosion(Sprite sprite) {
		for (int i = 0; i < 1; i++) {
			if(!explosionSprites[i].isVisible()){
				explosionSprites[i].setPosition(sprite.getX(), sprite.getY());
				explosionSprites[i].setVisible(true);
				break;
			}
		}
	}
	
	/**
	 * Same nearest-neighbour resize as the about screen's: destination row dstY reads source row
	 * dstY * srcHeight / h, so a 200 px tall source stretched to 400 reads row 150 for dstY 300.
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
