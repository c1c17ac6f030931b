/*
 * A full-screen GameCanvas level in which the player's jet, drawn as three sprites that always
 * move together, dodges helicopters and birds rising from the bottom of the screen and shoots them
 * with a bullet that travels downward. showNotify starts a thread whose loop, every 30 ms, draws a
 * frame, scrolls the background and then runs updateSprites. hideNotify ends that loop. Touch
 * handlers only set or clear movement and fire flags, which updateSprites reads on the next tick.
 * Each hit adds 10 points. Reaching 200 points or losing all 3 lives stops the loop, draws a win
 * or game-over overlay, and lets pointerReleased route to the victory, game-over or menu screens.
 */
package unnamed;

import com.velnefen.VelneFen;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class GameScreen extends GameCanvas implements Runnable {

    private Display display;
    private VelneFen game;
    /**
     * The run loop continues only while both stopped and paused are false.
     */
    boolean stopped;
    private int scrollX;
    private int scrollY;
    private Image backgroundImage, upButtonImage, downButtonImage, rightButtonImage, leftButtonImage, fireButtonImage, lifeIcon,
            gameOverImage, pressHereImage, congratsImage, offImage;
    /**
     * All 8 sprites in each enemy group start at the same point and take the same step every tick,
     * so they stay stacked and look like one enemy; collisions are checked against each of them.
     */
    private Sprite[] heliOne = new Sprite[8];
    private Sprite[] birdOne = new Sprite[8];
    private Sprite[] heliTwo = new Sprite[8];
    private Sprite[] birdTwo = new Sprite[8];
    private Sprite[] heliThree = new Sprite[8];
    private Sprite[] jets = new Sprite[3];
    /**
     * Only slot 0 is created in the constructor, and every loop over this array stops at index 1.
     */
    private Sprite[] explosions = new Sprite[7];
    /**
     * Overlays drawn at each jet's position while the jet is in the hit state.
     */
    private Sprite blinks[] = new Sprite[3];
    private Sprite[] tanks = new Sprite[2];
    private Sprite bullet;
    /**
     * hitTimer counts ticks of one hit episode, which ends at 40. hitFrames makes the episode cost
     * exactly one life, taken on its second tick.
     */
    private int hitTimer = 0;
    /**
     * Field initialisers run before the constructor body, so this value is read before
     * setFullScreenMode(true) is called. drawFrame compares it with 400 to place the
     * congratulations image.
     */
    int screenHeight = getHeight();
    private Image backButtonImage;
    private boolean hit = false;
    /**
     * scored is set by a bullet hit and consumed on the same pass of updateSprites, which also
     * adds the points.
     */
    boolean scored, won, bulletFired = false;
    boolean moveUp = false;
    boolean moveDown = false;
    boolean moveRight = false;
    boolean moveLeft = false, fireHeld = false, paused;
    private int score;
    private int lives;
    private int hitFrames = 0;

    /**
     * Every image is loaded inside one try block, so an IOException skips the rest of loading,
     * leaves the remaining sprites null and is only printed. The background is scaled to the
     * canvas size so that two copies can tile vertically.
     */
    public GameScreen(Display display, VelneFen game) {
        super(true);
        this.display = display;
        this.game = game;
        setFullScreenMode(true);
        score = 0;
        lives = 3;

        try {
            backgroundImage = Image.createImage("/bg1.jpg");
            backgroundImage = scaleImage(backgroundImage, getWidth(), getHeight());
            upButtonImage = Image.createImage("/Btn3.png");
            downButtonImage = Image.createImage("/Btn2.png");
            rightButtonImage = Image.createImage("/Btn4.png");
            leftButtonImage = Image.createImage("/Btn1.png");
            fireButtonImage = Image.createImage("/Btn5.png");
            backButtonImage = Image.createImage("/back_btn1.png");
            lifeIcon = Image.createImage("/life_plain.png");
            gameOverImage = Image.createImage("/Game_over.png");
            pressHereImage = Image.createImage("/Press_here.png");

            congratsImage = Image.createImage("/Congeatulation.png");
            offImage = Image.createImage("/off_RED.png");

            for (int i = 0; i < 8; i++) {


                // heli one
                heliOne[i] = new Sprite(Image.createImage("/heli.png"), 36, 80);
                heliOne[i].setPosition(70, 400);
                heliOne[i].setVisible(true);


                // bird one
                birdOne[i] = new Sprite(Image.createImage("/bird2.png"), 34, 34);
                birdOne[i].setPosition(100, 450);
                birdOne[i].setVisible(true);



                // heli two
                heliTwo[i] = new Sprite(Image.createImage("/heli.png"), 36, 80);
                heliTwo[i].setPosition(140, 450);
                heliTwo[i].setVisible(true);




                // bird two
                birdTwo[i] = new Sprite(Image.createImage("/bird2.png"), 34, 34);
                birdTwo[i].setPosition(175, 450);
                birdTwo[i].setVisible(true);




                // heli three
                heliThree[i] = new Sprite(Image.createImage("/heli.png"), 36, 80);
                heliThree[i].setPosition(200, 450);
                heliThree[i].setVisible(true);

            }

            for (int i = 0; i < 2; i++) {
                //tanks
                tanks[i] = new Sprite(Image.createImage("/tank_sprite.png"), 33, 75);
                tanks[i].setPosition(40, 350);
                tanks[i].setVisible(true);
            }




            // Jet frames: 0 - left, 1 - right, 2 - center
            for (int i = 0; i < 3; i++) {
                jets[i] = new Sprite(Image.createImage("/Jet2.png"), 32, 59);
                jets[i].setPosition(110, 90);
                jets[i].setVisible(true);
                jets[i].setFrame(2);
            }
            // Each outer pass rebuilds all three blink sprites. The last pass (j = 2) places them
            // at jets[2], which at this point is (110, 90), the same position as every jet.
            for (int j = 0; j < 3; j++) {
                for (int k = 0; k < 3; k++) {
                    blinks[k] = new Sprite(Image.createImage("/Blink_sprite.png"), 32, 59);
                    blinks[k].setPosition(jets[j].getX(), jets[j].getY());
                    blinks[k].setVisible(false);

                }

            }

            // Placed at the jet's x + 5, the same offset updateSprites uses to keep the unfired
            // bullet attached to jets[2].
            bullet = new Sprite(Image.createImage("/bullet.png"), 18, 43);
            bullet.setPosition(115, 90);
            bullet.setVisible(false);


            for (int i = 0; i < 1; i++) {
                explosions[i] = new Sprite(Image.createImage("/explosion.png"), 37, 37);
                explosions[i].setVisible(false);
            }
        } catch (IOException e) {
            System.out.println("in shownotify " + e);
        }
    }

    /**
     * A new thread is started each time the canvas is shown. paused is not cleared here, so the
     * loop runs only if the caller has already cleared it, which pointerPressed does before
     * calling this method.
     */
    protected void showNotify() {
        stopped = false;
        gameThread = new Thread(this);
        gameThread.start();
        game.playSound(1);

    }

    /**
     * Setting both flags ends the run loop at its next check and stops the background music. A
     * later tap restarts play through pointerPressed.
     */
    protected void hideNotify() {

        paused = true;
        if (paused) {
            stopped = true;
            game.stopSound(1);
        }
    }
    Thread gameThread;

    /**
     * Each tick draws first and then updates, so a frame always shows the state from the previous
     * update. Exceptions are printed and the loop carries on. With the 30 ms sleep, the real tick
     * length is 30 ms plus the work time.
     */
    public void run() {

        Graphics g = getGraphics();
        while (!stopped && !paused) {
            try {
                drawFrame(g);
                scrollBackground();
                updateSprites();
            } catch (Exception e) {
                System.out.println("in run() -> " + e);
            }
            for (int i = 0; i < 2; i++) {
                tanks[i].nextFrame();
            }
            try {
                Thread.sleep(30);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * With two background copies drawn at scrollY and scrollY + height, wrapping at -height gives
     * seamless scrolling. For example, with a height of 400 the offset returns to 0 after 400
     * ticks. The == test works because the step is 1.
     */
    public void scrollBackground() {
        scrollY--;
        if (scrollY == -getHeight()) {
            scrollY = 0;
        }
    }

    public void show() {
        display.setCurrent(this);
    }

    private void updateSprites() {

        for (int i = 0; i < 8; i++) {


            // heli one
            heliOne[i].nextFrame();
            heliOne[i].move(0, -2);


            // bird one
            birdOne[i].nextFrame();
            birdOne[i].move(0, -3);


            // heli two
            heliTwo[i].nextFrame();
            heliTwo[i].move(0, -4);


            // bird two
            birdTwo[i].nextFrame();
            birdTwo[i].move(0, -2);


            // heli three
            heliThree[i].nextFrame();
            heliThree[i].move(0, -5);

            // The respawn tests use exact equality, so each start row minus -30 must be a multiple
            // of that group's step. For example, heliThree restarts at 600 and moves 5 per tick,
            // so it reaches -30 after 126 ticks. Every start and reset row in this method keeps
            // that property.
            if (heliOne[i].getY() == -30) {
                heliOne[i].setPosition(70, 400);

            }
            if (birdOne[i].getY() == -30) {
                birdOne[i].setPosition(100, 510);
            }

            if (heliTwo[i].getY() == -30) {
                heliTwo[i].setPosition(140, 510);
            }
            if (birdTwo[i].getY() == -30) {
                birdTwo[i].setPosition(175, 400);

            }
            if (heliThree[i].getY() == -30) {
                heliThree[i].setPosition(200, 600);
            }
        }
        //tanks
        for (int i = 0; i < 2; i++) {
            tanks[i].move(0, -1);
            if (tanks[i].getY() == -50) {
                tanks[i].setPosition(40, 400);

            }
        }



        // The points are added further down, so this check fires on the tick after the score
        // reaches 200. The drawFrame in that last tick has already painted the congratulations
        // overlay, because score == 200 by then. Scores move in steps of 10 from 0, so the == 200
        // tests elsewhere hold.
        if (score >= 200) {
            stopped = true;
            game.clearScreens();
            game.stopSound(1);
            System.out.println("hello 112 ");
            won = true;
        }
        //explosions
        for (int i = 0; i < 1; i++) {
            // Nothing advances the explosion's frame, so it stays at 0. It is shown during one
            // update, painted on the next tick's draw, and hidden right after, which means it is
            // visible for exactly one frame.
            if (explosions[i].isVisible()) {

                if (explosions[i].getFrame() < 1) {
                    explosions[i].setVisible(false);
                }
            }
        }

        // moving the jet
        // UP
        if (moveUp) {
            // Up moves only while y ≥ 90, so starting from 90 the jet can reach 80 and then stops.
            for (int i = 0; i < 3; i++) {
                if (jets[i].getY() >= 90) {

                    jets[i].setFrame(2);
                    jets[i].move(0, -10);

                }
            }
        }

        // moving the jet
        // DOWN
        for (int i = 0; i < 3; i++) {
            // Down continues while y ≤ height - 40, so the jet can end up to 10 pixels beyond that
            // limit.
            if (jets[i].getY() <= getHeight() - 40) {
                if (moveDown) {
                    jets[i].setFrame(2);
                    jets[i].move(0, +10);

                }
            }
        }
        //moving the jet

        // RIGHT
        if (moveRight) {
            for (int i = 0; i < 3; i++) {
                // Right stops once x passes 200, and left stops once x drops below 80. Starting
                // from 110, the jet ranges over x values from 70 to 210.
                if (jets[i].getX() <= 200) {
                    jets[i].setFrame(1);
                    jets[i].move(10, 0);


                }
            }
        }

        // moving the jet

        // LEFT
        if (moveLeft) {
            for (int i = 0; i < 3; i++) {
                if (jets[i].getX() >= 80) {

                    jets[i].setFrame(0);
                    jets[i].move(-10, 0);

                }
            }

        }


        //count score
        if (scored) {
            // Stopping first releases the previous car player, so that playSound(2), which refuses
            // to replay an existing player, sounds again on every hit.
            game.stopSound(2);
            game.playSound(2);
            score += 10;
            scored = false;
            System.out.println("score " + score);

        }


        // The bullet travels downward by 15 per tick toward the rising enemies. Once it passes the
        // bottom edge it is released.
        if (bulletFired) {
            bullet.setVisible(true);
            bullet.move(0, +15);
        }

        if (bullet.getY() >= getHeight()) {
            bulletFired = false;
        }

        // An unfired bullet is hidden and follows jets[2] every tick, so the next shot starts from
        // the jet's current position.
        if (!bulletFired) {
            bullet.setPosition(jets[2].getX() + 5, jets[2].getY());
            bullet.setVisible(false);
        }
        //collision detection
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 8; j++) {
                if (heliOne[j].collidesWith(jets[i], true) == true) {
                    jets[i].setVisible(false);
                    hit = true;
                }
                if (birdOne[j].collidesWith(jets[i], true) == true) {
                    jets[i].setVisible(false);
                    hit = true;
                }
                if (heliTwo[j].collidesWith(jets[i], true) == true) {
                    jets[i].setVisible(false);
                    hit = true;
                }
                if (birdTwo[j].collidesWith(jets[i], true) == true) {
                    jets[i].setVisible(false);
                    hit = true;
                }
                if (heliThree[j].collidesWith(jets[i], true) == true) {
                    jets[i].setVisible(false);
                    hit = true;
                }
            }
        }
        // Like the win check, this stops the loop on the tick after the last life is lost, once
        // drawFrame has painted the game-over overlay.
        if (lives == 0) {
            game.stopSound(1);
            game.clearScreens();
            stopped = true;
        }
        // Collisions during an episode keep hit true, but hitFrames is then past 2, so no further
        // life is lost. Each episode lasts 40 ticks, after which a jet that is still touching an
        // enemy starts a new one.
        if (hit) {
            hitTimer++;
            hitFrames++;
            if (hitFrames == 2) {


                lives--;

            }


            for (int i = 0; i < 3; i++) {

                blinks[i].setVisible(true);
                blinks[i].nextFrame();

                blinks[i].setPosition(jets[i].getX(), jets[i].getY());


            }
            if (hitTimer >= 40) {
                hit = false;
                hitTimer = 0;
                hitFrames = 0;
            }
        }
        // Ending the episode shows the jets again, including any that were hidden by a collision.
        if (!hit) {
            for (int i = 0; i < 3; i++) {

                blinks[i].setVisible(false);
                jets[i].setVisible(true);

            }

        }

        // A shot enemy gets an explosion at its position and is moved back to its group's start
        // row. The bullet is released, and points are added on the next update. Hiding and showing
        // the sprite within the same step leaves it visible.
        for (int i = 0; i < 8; i++) {
            if (heliOne[i].collidesWith(bullet, true) == true) {
                showExplosion(heliOne[i]);
                heliOne[i].setVisible(false);
                bulletFired = false;
                heliOne[i].setPosition(70, 400);
                heliOne[i].setVisible(true);
                scored = true;
            }
            if (birdOne[i].collidesWith(bullet, true) == true) {
                showExplosion(birdOne[i]);
                birdOne[i].setVisible(false);
                bulletFired = false;
                birdOne[i].setPosition(100, 450);
                birdOne[i].setVisible(true);
                scored = true;
            }
            if (heliTwo[i].collidesWith(bullet, true) == true) {
                showExplosion(heliTwo[i]);
                heliTwo[i].setVisible(false);
                bulletFired = false;
                heliTwo[i].setPosition(140, 450);
                heliTwo[i].setVisible(true);
                scored = true;
            }
            if (birdTwo[i].collidesWith(bullet, true) == true) {
                showExplosion(birdTwo[i]);
                birdTwo[i].setVisible(false);
                bulletFired = false;
                birdTwo[i].setPosition(175, 500);
                birdTwo[i].setVisible(true);
                scored = true;
            }
            if (heliThree[i].collidesWith(bullet, true) == true) {
                showExplosion(heliThree[i]);
                heliThree[i].setVisible(false);
                bulletFired = false;
                heliThree[i].setPosition(200, 500);
                heliThree[i].setVisible(true);
                scored = true;
            }
        }
    }

    /**
     * A tap resumes a paused game only while lives remain. The four direction buttons share the
     * top strip, y 0–50. Fire covers x 5–55 along the bottom 60 pixels. A flag stays set until a
     * release lands inside the same box, so sliding off a button leaves it held.
     */
    protected void pointerPressed(int x, int y) {

        if (lives > 0) {
            if (paused) {
                paused = false;
                showNotify();
            }
        }
        // LEFT
        if (x >= 15 && x <= 60) {
            if (y >= 0 && y <= 50) {
                moveLeft = true;
            }
        }

        //UP
        if (x >= 66 && x <= 120) {
            if (y >= 0 && y <= 50) {
                moveUp = true;
            }
        }
        //DOWN

        if (x >= 135 && x <= 180) {
            if (y >= 0 && y <= 50) {
                moveDown = true;
            }
        }
        //RIGHT
        if (x >= 190 && x <= 240) {
            if (y >= 0 && y <= 50) {
                moveRight = true;
            }
        }

        // FIRE

        if (x >= 5 && x <= 55) {
            if (y >= getHeight() - 60 && y <= getHeight()) {
                fireHeld = true;
                bulletFired = true;

            }
        }
    }

    protected void pointerReleased(int x, int y) {

        // After a loss, the bottom-right opens the game-over screen and the top-left opens the
        // main menu.
        if (lives == 0) {
            // These corners match what drawFrame paints on the overlay: the press-here image at
            // the bottom right and the off image at (5, 10).
            if (x >= getWidth() - 50 && x <= getWidth()) {
                if (y >= getHeight() - 60 && y <= getHeight()) {
                    game.showGameOverScreen();

                }
            }

            if (x >= 0 && x <= 65) {

                if (y >= 0 && y <= 65) {
                    game.showMainMenuScreen();

                }
            }
        }
        // After a win, the top-left corner opens the victory screen.
        if (score == 200) {
            if (x >= 0 && x <= 65) {

                if (y >= 0 && y <= 65) {
                    game.showVictoryScreen();
                    System.out.println("ssssss");
                }
            }
        }


        //LEFT

        if (x >= 15 && x <= 60) {
            // Releasing a side button restores the centre frame, since movement set frame 0 or
            // frame 1.
            if (y >= 0 && y <= 50) {
                moveLeft = false;
                for (int i = 0; i < 3; i++) {
                    jets[i].setFrame(2);
                }

            }
        }

        //UP
        if (x >= 66 && x <= 120) {
            if (y >= 0 && y <= 50) {
                moveUp = false;
            }
        }

        //DOWN

        if (x >= 135 && x <= 180) {
            if (y >= 0 && y <= 50) {
                moveDown = false;
            }
        }

        //RIGHT
        if (x >= 190 && x <= 240) {
            if (y >= 0 && y <= 50) {
                moveRight = false;
                for (int i = 0; i < 3; i++) {
                    jets[i].setFrame(2);
                }

            }
        }

        // FIRE
        if (x >= 5 && x <= 55) {
            if (y >= getHeight() - 60 && y <= 400) {
                fireHeld = false;

            }
        }
        // BACK

        if (score != 200) {
            if (lives != 0) {
                if (x >= 190 && x <= 240) {
                    if (y >= getHeight() - 60 && y <= getHeight()) {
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
        }
    }

    /**
     * Drawing order sets layering: background, lives, bullet, enemies, jets with blinks,
     * explosion, tanks, score, buttons, and last any full-screen win or loss overlay. Lives are
     * stacked at x 200, 20 pixels apart, starting at y 50.
     */
    private void drawFrame(Graphics g) {
        g.drawImage(backgroundImage, scrollX, scrollY, Graphics.TOP | Graphics.LEFT);
        g.drawImage(backgroundImage, scrollX, scrollY + getHeight(), Graphics.TOP | Graphics.LEFT);
        for (int i = 0; i < lives; i++) {
            g.drawImage(lifeIcon, 200, 50 + (i * 20), Graphics.TOP | Graphics.LEFT);

        }
        bullet.paint(g);

        for (int i = 0; i < 8; i++) {
            heliOne[i].paint(g);
            birdOne[i].paint(g);
            heliTwo[i].paint(g);
            birdTwo[i].paint(g);
            heliThree[i].paint(g);
        }
        for (int i = 0; i < 3; i++) {
            jets[i].paint(g);
            blinks[i].paint(g);
        }
        for (int i = 0; i < 1; i++) {
            explosions[i].paint(g);
        }
        for (int i = 0; i < 2; i++) {
            tanks[i].paint(g);
        }

        // The score is drawn into a 70x20 off-screen image and then copied rotated 90 degrees.
        Image scoreImage = Image.createImage(70, 20);
        Graphics scoreGraphics = scoreImage.getGraphics();
        scoreGraphics.setColor(0, 0, 0);
        scoreGraphics.drawString(score + "", 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(scoreImage, 0, 0, 70, 20, Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
        // buttons
        g.drawImage(rightButtonImage, 200, 7, 0);
        g.drawImage(downButtonImage, 140, 7, 0);
        g.drawImage(upButtonImage, 75, 7, 0);
        g.drawImage(leftButtonImage, 20, 7, 0);
        g.drawImage(fireButtonImage, 10, getHeight() - 50, 0);
        g.drawImage(backButtonImage, 195, getHeight() - 50, 0);
        if (score == 200) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            if (screenHeight == 400) {
                g.drawImage(congratsImage, 80, 130, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(congratsImage, 80, 100, Graphics.TOP | Graphics.LEFT);
            }
            g.setColor(225, 225, 225);
            g.drawImage(offImage, 5, 10, 0);

        }
        if (lives == 0) {
             g.setColor(0, 0, 0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.drawImage(gameOverImage, 80,100, Graphics.TOP | Graphics.LEFT);
            g.drawImage(pressHereImage, 210, getHeight() - 50, Graphics.TOP | Graphics.LEFT);
            g.setColor(225, 225, 225);

            g.drawImage(offImage, 5, 10, 0);
        }
        flushGraphics();
    }

    /**
     * Uses the first hidden slot. With the single slot already visible, a second explosion in the
     * same tick is not shown.
     */
    private void showExplosion(Sprite sp) {
        for (int i = 0; i < 1; i++) {
            if (!explosions[i].isVisible()) {
                explosions[i].setPosition(sp.getX(), sp.getY());
                explosions[i].setVisible(true);
                break;
            }
        }
    }

    /**
     * Nearest-neighbour resampling with integer arithmetic. Each destination pixel takes source
     * row y*h1/h2 and column x*w1/w2, both rounded down. For example, scaling 240 wide to 480 maps
     * x = 3 to source column 1. Alpha is kept, and both pixel arrays are held in memory at once.
     */
    public static Image scaleImage(Image src, int w2, int h2) {
        int w1 = src.getWidth();
        int h1 = src.getHeight();

        int[] rgb1 = new int[w1 * h1];
        src.getRGB(rgb1, 0, w1, 0, 0, w1, h1);

        int[] rgb2 = new int[w2 * h2];

        for (int y = 0; y < h2; y++) {
            int offset1 = y * h1 / h2 * w1;
            int offset2 = y * w2;

            for (int x = 0; x < w2; x++) {
                rgb2[offset2 + x] = rgb1[offset1 + x * w1 / w2];
            }
        }

        return Image.createRGBImage(rgb2, w2, h2, true);
    }
}
