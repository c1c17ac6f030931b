/*
 * Runs a vertical shooter on a full-screen GameCanvas. The constructor loads and places every
 * image and sprite, and showNotify starts a thread whose run loop draws a frame, scrolls the
 * background and advances the game every 30 ms until stopped or paused is set. Touch handlers only
 * set flags that updateSprites reads on its next pass. updateSprites moves the helicopters up,
 * moves the jets and bullet, and turns collisions into score and lives. At score 200 or 0 lives
 * the loop stops after render draws the matching end overlay, and pointerReleased then routes to
 * VelneFen screens.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class BattleCanvas extends GameCanvas implements Runnable {

    /**
     * Loaded in the constructor and rescaled to the canvas size, so render can tile two copies
     * exactly one screen height apart.
     */
    private Image background;

    private Display display;

    /**
     * Sound playback and moves to other screens go through this object.
     */
    private VelneFen game;

    /**
     * Ends the run loop when true; it is set by hideNotify, by the two end conditions in
     * updateSprites and by the back button, and cleared only by showNotify.
     */
    boolean stopped;

    /**
     * Stays 0, so both background copies are drawn at the left edge.
     */
    private int scrollX;
    // Vertical offset of the scrolling background
    private int scrollY;

    private Image upButtonImage;
    private Image downButtonImage;
    private Image rightButtonImage;
    private Image leftButtonImage;
    private Image fireButtonImage;
    private Image lifeImage;
    private Image gameOverImage;
    private Image pressHereImage;
    private Image levelCompleteImage;
    private Image offImage;
    private Image backImage;

    /**
     * Five columns of helicopters with eight sprites each; every sprite in one array starts at the
     * same point and moves at the same speed, so the eight stay stacked until a bullet hit resets
     * some of them.
     */
    private Sprite[] helicoptersA = new Sprite[8];
    private Sprite[] helicoptersB = new Sprite[8];
    private Sprite[] helicoptersC = new Sprite[8];
    private Sprite[] helicoptersD = new Sprite[8];
    private Sprite[] helicoptersE = new Sprite[8];

    /**
     * Three jets created at the same spot and always moved together, so they overlap; the bullet
     * is parked on jets[2].
     */
    private Sprite[] jets = new Sprite[3];
    /**
     * Only slot 0 is ever created, and every loop over this array stops at index 0.
     */
    private Sprite[] explosions = new Sprite[7];
    private Sprite[] blinks = new Sprite[3]; // Array to hold blink sprites
    private Sprite bullet;
    

    private int hitTimer = 0; // Timer to track the time for blink
    

    /**
     * Read during field initialisation, before setFullScreenMode runs in the constructor body, so
     * it holds the height of the canvas before full-screen mode; render compares it with 400 to
     * place the end images.
     */
    int screenHeight = getHeight();

    private boolean jetHit = false; // Flag to track if the jet is hit

    /**
     * Set by a bullet hit at the end of one updateSprites pass and turned into 10 points on the
     * next pass.
     */
    boolean scored;
    /**
     * True while the bullet flies; cleared when it passes the bottom edge or hits a helicopter,
     * after which the bullet is parked on jets[2] again.
     */
    boolean firing = false;
    boolean movingUp = false;
    boolean movingDown = false;
    boolean movingRight = false;
    boolean movingLeft = false;
    boolean firePressed = false; // Flag to track if the fire button is pressed

    /**
     * Set by hideNotify and cleared only by a tap in pointerPressed, so when the canvas is shown
     * again the new thread exits at once until the player taps.
     */
    boolean paused;
    private int score;
    private int lives;
    private int hitCount = 0; // To track the number of times the jet has been hit
    Thread gameThread;

    public BattleCanvas(Display display, VelneFen game) {
        // Passing true suppresses key events for the game keys, so the jets are driven only
        // through the pointer handlers.
        super(true);
        this.display = display;
        this.game = game;
        setFullScreenMode(true);
        score = 0;
        lives = 3; // Initialize lives

        try {

            background = Image.createImage("/bg3.jpg");
            background = scaleImage(background, getWidth(), getHeight());
            upButtonImage = Image.createImage("/Btn3.png");
            downButtonImage = Image.createImage("/Btn2.png");
            rightButtonImage = Image.createImage("/Btn4.png");
            leftButtonImage = Image.createImage("/Btn1.png");
            fireButtonImage = Image.createImage("/Btn5.png");
            backImage = Image.createImage("/back_btn1.png");
            lifeImage = Image.createImage("/life_plain.png");
            gameOverImage = Image.createImage("/Game_over.png");
            pressHereImage = Image.createImage("/Press_here.png");
            levelCompleteImage = Image.createImage("/Level_complete.png");
            offImage = Image.createImage("/off_RED.png");

            // Five lanes at x 70, 100, 140, 175 and 200, all starting low on the screen;
            // updateSprites flies them upward.
            for (int i = 0; i < 8; i++) {
                helicoptersA[i] = new Sprite(Image.createImage("/heli.png"), 36, 80);
                helicoptersA[i].setPosition(70, 400);
                helicoptersA[i].setVisible(true);

                helicoptersB[i] = new Sprite(Image.createImage("/heli.png"), 36, 80);
                helicoptersB[i].setPosition(100, 450);
                helicoptersB[i].setVisible(true);

                helicoptersC[i] = new Sprite(Image.createImage("/heli.png"), 36, 80);
                helicoptersC[i].setPosition(140, 450);
                helicoptersC[i].setVisible(true);

                helicoptersD[i] = new Sprite(Image.createImage("/heli.png"), 36, 80);
                helicoptersD[i].setPosition(175, 450);
                helicoptersD[i].setVisible(true);

                helicoptersE[i] = new Sprite(Image.createImage("/heli.png"), 36, 80);
                helicoptersE[i].setPosition(200, 450);
                helicoptersE[i].setVisible(true);
            }

            for (int i = 0; i < 3; i++) {
                jets[i] = new Sprite(Image.createImage("/Jet2.png"), 32, 59);
                jets[i].setPosition(110, 90);
                jets[i].setVisible(true);
                // Frame 2 is the level pose used for rest, up and down; updateSprites switches to
                // frame 1 for right and frame 0 for left.
                jets[i].setFrame(2);
            }

            // Initialize blink sprites
            for (int i = 0; i < 3; i++) {
                // The outer loop rebuilds the same three blink sprites three times, so they end up
                // placed from jets[2]; since all jets start at one point, this matches every jet.
                for (int j = 0; j < 3; j++) {
                    blinks[j] = new Sprite(Image.createImage("/Blink_sprite.png"), 32, 59);
                    blinks[j].setPosition(jets[i].getX()+3, jets[i].getY());
                    blinks[j].setVisible(false); // Initially invisible
                }
            }

            bullet = new Sprite(Image.createImage("/bullet.png"), 18, 43);
            bullet.setPosition(115, 90);
            bullet.setVisible(false);

            for (int i = 0; i < 1; i++) {
                explosions[i] = new Sprite(Image.createImage("/explosion.png"), 37, 37);
                explosions[i].setVisible(false);
            }
        } catch (IOException e) {
            // If an image fails to load, the fields after it stay null, and the catch in run
            // prints the resulting exception on each pass.
            System.out.println("in shownotify " + e);
        }
    }

    public void show() {
        display.setCurrent(this);
    }

    protected void showNotify() {
        stopped = false;
        // A new thread is made on every call; an earlier one ends by itself once stopped or paused
        // has been set.
        gameThread = new Thread(this);
        gameThread.start();
        game.playSound(1);
    }

    protected void hideNotify() {
        // Both flags end run(); paused also keeps the next thread from running until a tap clears
        // it.
        paused = true;
        if (paused) {
            stopped = true;
            game.stopSound(1);
        }
    }

    /**
     * Each pass draws the current state first, then advances it, then sleeps 30 ms.
     */
    public void run() {
        // This is the canvas's off-screen buffer; render draws into it and flushGraphics copies it
        // to the display.
        Graphics g = getGraphics();

        while (!stopped && !paused) {
            try {
                // Drawing before updating means a state reached in one pass, such as score 200 or
                // lives 0, is rendered on the next pass before updateSprites stops the loop.
                render(g);
                scrollBackground(); // Call the scrollBackground method to update the background position
                updateSprites();
            } catch (Exception e) {
                // Catching here keeps one failing pass from ending the loop.
                System.out.println("in run() -> " + e);
            }

            try {
                // At most about 33 passes a second, which sets every speed below: a helicopter
                // moving 2 per pass covers about 66 pixels a second.
                Thread.sleep(30);
            } catch (Exception e) {
            }
        }

    }

    public void scrollBackground() {
        // Example with a height of 320: scrollY runs 0, -1 ... -319, then reaches -320 and is
        // reset to 0 before render, when the second copy drawn at scrollY + 320 has just reached
        // the top.
        scrollY--;
        if (scrollY == -getHeight()) { // Reset the background position when it reaches the top
            scrollY = 0;
        }
    }

    private void updateSprites() {
        for (int i = 0; i < 8; i++) {

            // Negative y moves the helicopter up the screen while nextFrame steps through the
            // sheet's frames.
            helicoptersA[i].nextFrame();
            helicoptersA[i].move(0, -2);

            helicoptersB[i].nextFrame();
            helicoptersB[i].move(0, -3);

            helicoptersC[i].nextFrame();
            helicoptersC[i].move(0, -4);

            helicoptersD[i].nextFrame();
            helicoptersD[i].move(0, -2);

            helicoptersE[i].nextFrame();
            helicoptersE[i].move(0, -5);

            // The reset needs an exact hit on -30, which every start point meets because start +
            // 30 is a multiple of the step: B from 510 at 3 per pass reaches -30 after 540 / 3 =
            // 180 passes, and E from 600 after 630 / 5 = 126.
            if (helicoptersA[i].getY() == -30) {
                helicoptersA[i].setPosition(70, 400);
            }

            if (helicoptersB[i].getY() == -30) {
                helicoptersB[i].setPosition(100, 510);
            }

            if (helicoptersC[i].getY() == -30) {
                helicoptersC[i].setPosition(140, 510);
            }

            if (helicoptersD[i].getY() == -30) {
                helicoptersD[i].setPosition(175, 400);

            }
            if (helicoptersE[i].getY() == -30) {
                helicoptersE[i].setPosition(200, 600);
            }
        }

        // Checked before this pass adds any points, so the loop stops on the pass after 200 is
        // reached, once render has drawn the level-complete overlay.
        if (score >= 200) {
            stopped = true;
            game.clearScreens();
            game.stopSound(1);
            game.stopSound(2);
            game.stopSound(3);
            System.out.println("hello 112 ");

        }
        
        // Nothing advances the explosion's frame, so it stays 0 and the sprite is hidden here on
        // the first pass after explode showed it, leaving it on screen for one render.
        for (int i = 0; i < 1; i++) {
            if (explosions[i].isVisible()) {
                if (explosions[i].getFrame() < 1) {
                    explosions[i].setVisible(false);
                }
            }
        }

        // Starting from y 90, the jets step to 80 and stop, because the guard needs y of at least
        // 90.
        if (movingUp) {
            for (int i = 0; i < 3; i++) {
                if (jets[i].getY() >= 90) {
                    jets[i].setFrame(2);
                    jets[i].move(0, -10);
                }
            }
        }

        for (int i = 0; i < 3; i++) {
            // The guard allows one step past getHeight() - 40, so a jet can end up to 10 pixels
            // below that line.
            if ((jets[i].getY() <= getHeight() - 40) && movingDown) {
                jets[i].setFrame(2);
                jets[i].move(0, 10);
            }
        }

        // From the start x of 110 the jets can reach 210 on the right, since 200 still passes this
        // guard, and 60 on the left, since 70 passes the guard below.
        if (movingRight) {
            for (int i = 0; i < 3; i++) {
                if (jets[i].getX() <= 200) {
                    jets[i].setFrame(1);
                    jets[i].move(10, 0);
                }
            }
        }

        if (movingLeft) {
            for (int i = 0; i < 3; i++) {
                if (jets[i].getX() >= 70) {
                    jets[i].setFrame(0);
                    jets[i].move(-10, 0);
                }
            }
        }

        // Only ever adds 10, so score steps 190 → 200 and can meet the exact 200 tests in render
        // and pointerReleased.
        if (scored) {
            game.stopSound(2);
            game.playSound(2);
            score += 10;
            scored = false;
            System.out.println("score " + score);
        }

        // Positive y moves the bullet down the screen toward the helicopters rising from below, 15
        // pixels per pass.
        if (firing) {
            bullet.setVisible(true);
            bullet.move(0, 15);
        }
        if (bullet.getY() >= getHeight()) {
            firing = false;
        }

        if (!firing) {
            // While idle the bullet rides 5 pixels right of jets[2], so the next shot starts from
            // the jets' current position.
            bullet.setPosition(jets[2].getX() + 5, jets[2].getY());
            bullet.setVisible(false);
        }

        // Collision detection
        for (int i = 0; i < 3; i++) {
            // Pixel-level tests; MIDP reports no collision when either sprite is hidden, so a jet
            // hidden here cannot be hit again until the blink period ends and it is shown.
            for (int j = 0; j < 8; j++) {
                if (helicoptersA[j].collidesWith(jets[i], true)) {
                    jets[i].setVisible(false); // Hide jet on collision
                    jetHit = true; // Set jet hit flag

                }
                if (helicoptersB[j].collidesWith(jets[i], true)) {
                    jets[i].setVisible(false); // Hide jet on collision
                    jetHit = true; // Set jet hit flag

                }
                if (helicoptersC[j].collidesWith(jets[i], true)) {
                    jets[i].setVisible(false); // Hide jet on collision
                    jetHit = true; // Set jet hit flag

                }
                if (helicoptersD[j].collidesWith(jets[i], true)) {
                    jets[i].setVisible(false); // Hide jet on collision
                    jetHit = true; // Set jet hit flag

                }
                if (helicoptersE[j].collidesWith(jets[i], true)) {
                    jets[i].setVisible(false); // Hide jet on collision
                    jetHit = true; // Set jet hit flag

                }
            }
        }

        // Tested before this pass's life loss, so the loop stops on the pass after lives reach 0,
        // once render has drawn the game-over overlay.
        if (lives == 0) {
            stopped = true;
            game.stopSound(1);
            game.clearScreens();

        }

        // A hit episode lasts 40 passes: hitCount reaches 2 on the second pass and costs one life,
        // and after pass 40 both counters reset. Three episodes take lives 3 → 2 → 1 → 0.
        if (jetHit) {
            hitTimer++;
            hitCount++;
            if (hitCount == 2) {
                lives--;
            }

            for (int i = 0; i < 3; i++) {
                blinks[i].setVisible(true);
                blinks[i].nextFrame();
                blinks[i].setPosition(jets[i].getX() + 3, jets[i].getY()); // Ensure blinks are in the correct position
            }

            if (hitTimer >= 40) { // Blink for 40 updates after a hit
                jetHit = false;
                hitTimer = 0;
                hitCount = 0;
            }
        }

        // Jets hidden by a collision reappear here only once the blink period has ended.
        if (!jetHit) {
            for (int i = 0; i < 3; i++) {
                blinks[i].setVisible(false); // Hide blinks
                jets[i].setVisible(true); // Show the jet
            }
        }

        // The bullet does not move inside this loop, so every stacked sprite it overlaps is reset
        // in the same pass, yet scored is a flag and the score still rises by only 10.
        for (int j = 0; j < 8; j++) {

            if (helicoptersA[j].collidesWith(bullet, true)) {
                // explode runs before the reset, so the explosion appears where the helicopter was
                // hit.
                explode(helicoptersA[j]);
                helicoptersA[j].setVisible(false);
                firing = false;
                helicoptersA[j].setPosition(70, 400);
                helicoptersA[j].setVisible(true);
                scored = true;
            }

            if (helicoptersB[j].collidesWith(bullet, true)) {
                explode(helicoptersB[j]);
                helicoptersB[j].setVisible(false);
                firing = false;
                helicoptersB[j].setPosition(100, 450);
                helicoptersB[j].setVisible(true);
                scored = true;
            }

            if (helicoptersC[j].collidesWith(bullet, true)) {
                explode(helicoptersC[j]);
                helicoptersC[j].setVisible(false);
                firing = false;
                helicoptersC[j].setPosition(140, 450);
                helicoptersC[j].setVisible(true);
                scored = true;
            }

            if (helicoptersD[j].collidesWith(bullet, true)) {
                explode(helicoptersD[j]);
                helicoptersD[j].setVisible(false);
                firing = false;
                // Reset points need not match the start points: D and E go to y 500 and still meet
                // -30 exactly, after 530 / 2 = 265 and 530 / 5 = 106 passes.
                helicoptersD[j].setPosition(175, 500);
                helicoptersD[j].setVisible(true);
                scored = true;
            }

            if (helicoptersE[j].collidesWith(bullet, true)) {
                explode(helicoptersE[j]);
                helicoptersE[j].setVisible(false);
                firing = false;
                helicoptersE[j].setPosition(200, 500);
                helicoptersE[j].setVisible(true);
                scored = true;

            }

        }


    }

    /**
     * Handles the pointer press event.
     *
     * @param x
     *            the x-coordinate of the pointer press
     * @param y
     *            the y-coordinate of the pointer press
     */
    protected void pointerPressed(int x, int y) {

        // With lives left, a tap after hideNotify clears paused and calls showNotify directly to
        // start a fresh loop thread.
        if (lives > 0 && paused) {
            paused = false;
            showNotify();

        }

        // Move player left when the left button is pressed
        if (x >= 15 && x <= 15 + 45 && y >= 0 && y <= 0 + 50)
            movingLeft = true;

        // Move player up when the up button is pressed
        if (x >= 66 && x <= 66 + 54 && y >= 0 && y <= 0 + 50)
            movingUp = true;

        // Move player down when the down button is pressed
        if (x >= 135 && x <= 135 + 45 && y >= 0 && y <= 0 + 50)
            movingDown = true;

        // Move player right when the right button is pressed
        if (x >= 190 && x <= 190 + 50 && y >= 0 && y <= 0 + 50)
            movingRight = true;

        // Fire when the fire button is pressed
        if (x >= 5 && x <= 5 + 50 && y >= getHeight() - 60 && y <= getHeight()) {
            firePressed = true; // Set the fire button pressed flag
            // If the bullet is already in flight this changes nothing, because updateSprites parks
            // the bullet only once firing is false.
            firing = true; // Start firing
        }
    }

    /**
     * Handles the pointer release event.
     *
     * @param x
     *            the x-coordinate of the pointer release
     * @param y
     *            the y-coordinate of the pointer release
     */
    protected void pointerReleased(int x, int y) {


        // Only while the game-over overlay is up: press-here is the bottom-right 50 by 60 corner
        // and off is the top-left 65 by 65 corner.
        if (lives == 0) {

            // Press-here button
            if (x >= getWidth() - 50 && x <= getWidth() && y >= getHeight() - 60 && y <= getHeight()) {
                game.showGameOverScreen();
            }

            // Off button
            if (x >= 0 && x <= 0 + 65 && y >= 0 && y <= 0 + 65) {
                game.showMainMenuScreen();
            }
        }
        
        // The same two boxes, for the level-complete overlay; this matches only when score is
        // exactly 200.
        if (score == 200) {

            // Press-here button
            if (x >= getWidth() - 50 && x <= getWidth() && y >= getHeight() - 60 && y <= getHeight()) {
                game.showLevelOneCompleteScreen();
            }

            // Off button
            if (x >= 0 && x <= 0 + 65 && y >= 0 && y <= 0 + 65) {

                game.showMainMenuScreen();
                System.out.println("hello canvas ");
            }
        }

        // Stop moving player left when the left button is released
        if (x >= 15 && x <= 15 + 45 && y >= 0 && y <= 0 + 50) {
            // A release clears a flag only when it lands inside the same box, so sliding off a
            // button before lifting leaves the jets moving.
            movingLeft = false;
            for (int i = 0; i < 3; i++) {

                // Returns the jets to the level frame 2 after the turn frame.
                jets[i].setFrame(2);
            }

        }

        // Stop moving player up when the up button is released
        if (x >= 66 && x <= 66 + 54 && y >= 0 && y <= 0 + 50)
            movingUp = false;

        // Stop moving player down when the down button is released
        if (x >= 135 && x <= 135 + 45 && y >= 0 && y <= 0 + 50)
            movingDown = false;

        // Stop moving player right when the right button is released
        if (x >= 190 && x <= 190 + 50 && y >= 0 && y <= 0 + 50) {
            movingRight = false;
            for (int i = 0; i < 3; i++) {

                jets[i].setFrame(2);
            }

        }

        // Clear the fire button flag when the fire button is released
        if (x >= 5 && x <= 5 + 50 && y >= getHeight() - 60 && y <= getHeight()) {
            firePressed = false; // Set the fire button key released flag
        }

        if (score != 200) {
            if (lives != 0) {
                // Back-button box, 190 to 240 across the bottom 60 pixels; it is ignored on the
                // end screens, where bottom-right taps go to the press-here handling above.
                if (x >= 190 && x <= 190 + 50 && y >= getHeight() - 60 && y <= getHeight()) {
                    System.out.println("hello");
                    // Stops the loop before leaving, so no thread keeps drawing to this canvas.
                    stopped = true;

                    game.stopSound(1);
                    game.stopSound(2);
                    game.stopSound(3);
                    game.clearScreens();
                    game.showMainMenuScreen();
                }
            }

        }

    }

    /**
     * Renders the GUI components of the battle screen.
     *
     * @param g
     *            the Graphics object on which to render the GUI components
     */

    private void render(Graphics g) {

        // Two copies one screen height apart cover the whole screen for any scrollY from 0 to
        // -(height - 1).
        g.drawImage(background, scrollX, scrollY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(background, scrollX, scrollY + getHeight(), Graphics.TOP | Graphics.LEFT);

        // One icon per remaining life at x 200, stepping down by 20: three lives are drawn at y
        // 50, 70 and 90.
        for (int i = 0; i < lives; i++) {
            g.drawImage(lifeImage, 200, 50 + i * 20, Graphics.TOP | Graphics.LEFT);
        }

        // Later draws cover earlier ones: bullet, then helicopters, jets and blinks, then the
        // explosion, with the score and buttons on top.
        bullet.paint(g);

        for (int i = 0; i < 8; i++) {
            helicoptersA[i].paint(g);
            helicoptersB[i].paint(g);
            helicoptersC[i].paint(g);
            helicoptersD[i].paint(g);
            helicoptersE[i].paint(g);
        }

        for (int i = 0; i < 3; i++) {
            jets[i].paint(g);
            blinks[i].paint(g); // Draw blinks if hit
        }

        for (int i = 0; i < 1; i++) {
            explosions[i].paint(g);
        }

        // A new mutable image starts white, so the score shows black on a white box that is
        // rebuilt each pass.
        Image scoreImage = Image.createImage(70, 20);
        Graphics scoreGraphics = scoreImage.getGraphics();
        scoreGraphics.setColor(0, 0, 0);
        scoreGraphics.drawString(score + "", 0, 0, Graphics.TOP | Graphics.LEFT);
        // The box is drawn rotated into a strip 20 wide and 70 tall at the top left.
        g.drawRegion(scoreImage, 0, 0, 70, 20, Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);

        // Each button image sits inside its touch box in the pointer handlers; for example, the up
        // image at x 75 lies in the 66 to 120 box.
        g.drawImage(rightButtonImage, 200, 7, 0);
        g.drawImage(downButtonImage, 140, 7, 0);
        g.drawImage(upButtonImage, 75, 7, 0);
        g.drawImage(leftButtonImage, 20, 7, 0);
        g.drawImage(fireButtonImage, 10, getHeight() - 50, 0);
        g.drawImage(backImage, 195, getHeight() - 50, 0);

        // A black fill hides the play field; the overlay images sit 30 pixels lower when the
        // height read at construction was 400.
        if (score == 200) {

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (screenHeight == 400) {
                g.drawImage(levelCompleteImage, 80, 130, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(levelCompleteImage, 80, 100, Graphics.TOP | Graphics.LEFT);
            }
            g.drawImage(pressHereImage, 210, getHeight() - 50, Graphics.TOP | Graphics.LEFT);
            g.setColor(225, 225, 225);
            g.drawImage(offImage, 5, 10, 0);

        }

        // Drawn after the level-complete block, so if both conditions held the game-over overlay
        // would be on top.
        if (lives == 0) {

            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (screenHeight == 400) {
                g.drawImage(gameOverImage, 80, 130, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(gameOverImage, 80, 100, Graphics.TOP | Graphics.LEFT);
            }
            g.drawImage(pressHereImage, 210, getHeight() - 50, Graphics.TOP | Graphics.LEFT);
            g.setColor(225, 225, 225);
            g.drawImage(offImage, 5, 10, 0);

        }

        // Nothing drawn during this pass reaches the display until this call.
        flushGraphics();

    }

    private void explode(Sprite helicopter) {
        for (int i = 0; i < 1; i++) {
            // Uses the first hidden slot; with only slot 0, a hit while the last explosion is
            // still visible shows no new one.
            if (explosions[i].isVisible() == false) {
                explosions[i].setPosition(helicopter.getX(), helicopter.getY());
                explosions[i].setVisible(true);
                break;
            }
        }
    }

    /**
     * Nearest-neighbour resize: each target pixel copies the source pixel at proportionally scaled
     * coordinates, with integer division rounding down.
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
            // Offset of the source row in the flat array. For a 240 by 320 source scaled to 480 by
            // 640, target row 3 maps to 3 * 320 / 640 = 1, giving offset 240, and column 5 maps to
            // 5 * 240 / 480 = 2. Multiplying before dividing keeps every row below originalHeight.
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
