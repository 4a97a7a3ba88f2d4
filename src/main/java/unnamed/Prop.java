/*
 * Props are typed track items whose sheets load once for the class; each Prop splits its sheet
 * into four frames and wraps them in a FrameSprite. A caller places the prop with setPosition,
 * calls update and draw each frame, and asks touchesCar or hitsTarget whether it meets something.
 * setPosition gives the drawn sprite a small bob, but the hit tests use the stored position
 * without it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Prop {
    public byte type;
	/**
	 * Eight entries, indexes 0 to 7. They are nonzero only at 3, 4 and 7, which are the codes of
	 * BOMB, NAIL and LIGHTING.
	 */
	public static final byte[] costs = {0,0,0,10,5,0,0,20};
    private static Image scoreImage;
    private static Image markImage;
    public static Image bombImage;
    public static Image nailImage;
    public static Image shieldImage;
    public static Image oilImage;
    public static Image lightingImage;
    public static Image sendBombImage;
	/**
	 * Static scratch slot that the constructor fills before sizing the sprite. A type with no case
	 * reuses whatever sheet the previous Prop left here.
	 */
	private static Image currentImage;

    static {
        scoreImage = DrawUtil.loadImage("/prop/score.png");
        markImage = DrawUtil.loadImage("/prop/mark.png");
        bombImage = DrawUtil.loadImage("/prop/bomb.png");
        nailImage = DrawUtil.loadImage("/prop/nail.png");
        shieldImage = DrawUtil.loadImage("/prop/shield.png");
        oilImage = DrawUtil.loadImage("/prop/oil.png");
        lightingImage = DrawUtil.loadImage("/prop/lighting.png");
        sendBombImage = DrawUtil.loadImage("/prop/sendbomb.png");
    }

    private FrameSprite sprite;
    private int posX;
    private int posY;
    private int timer;

    /**
     * Splits the chosen sheet into four equal frames of full height; for example, a 60x20 sheet
     * gives 15x20 frames. FrameSprite throws IllegalArgumentException if the width is under 4 or
     * not a multiple of the frame width: 62 gives a width of 15, which leaves a remainder of 2.
     */
    public Prop(byte type) {
        this.type = type;
        
        switch(this.type) {
            case SCORE:
                currentImage = scoreImage;
				break;
            case MARK:
                currentImage = markImage;
				break;
            case BOMB:
                currentImage = bombImage;
				break;
            case NAIL:
                currentImage = nailImage;
				break;
			case SHIELD:
                currentImage = shieldImage;
				break;
            case OIL:
                currentImage = oilImage;
				break;
            case LIGHTING:
                currentImage = lightingImage;
				break;
        }
        
        frameWidth = currentImage.getWidth() / 4;
        frameHeight = currentImage.getHeight();
        sprite = new FrameSprite(currentImage, frameWidth, frameHeight);
    }

    /**
     * Updates the prop state each frame
     */
    public final void update() {
        // Inactive props are frozen here. Only SCORE animates in update; other types keep their
        // frame.
        if(inactive)
            return;
            
        switch (type) {
            case SCORE:
                timer++;
                // The divisor 4 + randomInt(7) is drawn afresh on each call, so the frame advances
                // at an irregular pace. timer goes back to 0 after each advance.
                if (timer % (4 + DrawUtil.randomInt(7)) == 0) {
                    sprite.nextFrame();
                    timer = 0;
                }
                break;
        }
    }

    /**
     * posX and posY keep the given point for hit tests; only the drawn origin is nudged. tick
     * cycles 1 to 10: at 4 and 8 the sprite is drawn one pixel higher, and at 10 one pixel lower,
     * after which tick resets. The shift is relative to the y passed in, so it never builds up.
     */
    public final void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
        sprite.setOrigin(x, y);
    
        tick++;
        if (tick % 10 == 0) {
            y++;
            sprite.setOrigin(x, y);
            tick = 0;
            return;
        }
        if (tick % 4 == 0) {
            y--;
            sprite.setOrigin(x, y);
        }
    }

    public final void setSequence(byte[] frames) {
        sprite.setSequence(frames);
    }

    public final void draw(Graphics g) {
        sprite.draw(g);
    }


    /**
     * True when the event code is 28 and the prop lies within the given horizontal span
     */
    public final boolean touchesCar(int carX, int carW, int trackRow) {
        // trackRow must be exactly 28, and posX must lie strictly inside the span. With carX 100
        // and carW 20, only posX 101 to 119 counts; a prop on either edge misses.
        if (trackRow == 28 && posX > carX && posX < carX + carW) {
            return true;
        }
        return false;
    }

    /**
     * Checks for hit detection with another object's box
     */
    public final boolean hitsTarget(int targetX, int targetY, int targetW, int targetH) {
        // This is the position in the sprite's sequence, not the sheet frame, which matters after
        // setSequence. Boxes shrink as the index rises, and an index that no case covers leaves a
        // 0x0 box.
        int frameIndex = sprite.getIndex();
        int boxW = 0;
        int boxH = 0;
        
        switch (type) {
            case SCORE:
                if (frameIndex < 4) {
                	boxW = 15;
                	boxH = 17;
                } else if (frameIndex < 8) {
                	boxW = 12;
                	boxH = 10;
                } else if (frameIndex < 12) {
                	boxW = 8;
                	boxH = 8;
                }
                break;

            case MARK:
                switch (frameIndex) {
                    case 0:
                    	boxW = 20;
	                	boxH = 17;
                        break;
                    case 1:
                    	boxW = 12;
	                	boxH = 10;
                        break;
                    case 2:
                    	boxW = 10;
	                	boxH = 8;
                        break;
                    case 3:
                    	boxW = 6;
	                	boxH = 5;
                        break;
                }
                break;

            case BOMB:
                switch (frameIndex) {
                    case 0:
                    	boxW = 15;
	                	boxH = 20;
                        break;
                    case 1:
                    	boxW = 11;
	                	boxH = 15;
                        break;
                    case 2:
                    	boxW = 9;
	                	boxH = 12;
                        break;
                    case 3:
                    	boxW = 7;
	                	boxH = 9;
                        break;
                }
                break;

            case NAIL:
                switch (frameIndex) {
                    case 0:
                    	boxW = 15;
	                	boxH = 16;
                        break;
                    case 1:
                    	boxW = 11;
	                	boxH = 11;
                        break;
                    case 2:
                    	boxW = 9;
	                	boxH = 9;
                        break;
                    case 3:
                    	boxW = 7;
	                	boxH = 7;
                        break;
                }
                break;

            case SHIELD:
                switch (frameIndex) {
                    case 0:
                    	boxW = 14;
	                	boxH = 14;
                        break;
                    case 1:
                    	boxW = 11;
	                	boxH = 11;
                        break;
                    case 2:
                    	boxW = 9;
	                	boxH = 9;
                        break;
                    case 3:
                    	boxW = 7;
	                	boxH = 7;
                        break;
                }
                break;

            case OIL:
                switch (frameIndex) {
                    case 0:
                    	boxW = 8;
	                	boxH = 16;
                        break;
                    case 1:
                    	boxW = 6;
	                	boxH = 14;
                        break;
                    case 2:
                    	boxW = 5;
	                	boxH = 12;
                        break;
                    case 3:
                    	boxW = 4;
	                	boxH = 10;
                        break;
                }
                break;

            case LIGHTING:
                switch (frameIndex) {
                    case 0:
                    	boxW = 15;
	                	boxH = 16;
                        break;
                    case 1:
                    	boxW = 11;
	                	boxH = 12;
                        break;
                    case 2:
                    	boxW = 10;
	                	boxH = 10;
                        break;
                    case 3:
                    	boxW = 7;
	                	boxH = 8;
                        break;
                }
                break;
        }
        
        // Only the prop's single x point is tested, strictly inside the target span; the box width
        // plays no part.
        boolean xOverlap = posX > targetX && posX < targetX + targetW;
        // Compares the distance between the two centres with half the summed heights. For a target
        // at y 100 with height 20 (centre 110) and a prop at y 95 with boxH 10 (centre 100), 10 <
        // 15 gives an overlap.
        boolean yOverlap = Math.abs(targetY + targetH / 2 - (posY + boxH / 2)) < Math.abs((targetH + boxH) / 2);
        
        if (xOverlap && yOverlap ) {
            return true;
        }
        return false;
    }

    /**
     * setPosition's call counter for the bob; it holds 0 to 9 between calls.
     */
    private int tick;
    /**
     * Size of one sheet frame, set in the constructor.
     */
    public int frameWidth, frameHeight;

    /**
     * Read only by update; draw and the hit tests do not check it.
     */
    public boolean inactive;

    /**
     * Type codes 1 to 7 that the constructor, update and hitsTarget switch on.
     */
    public static final byte SCORE = 0x01;
    public static final byte MARK = 0x02;
    public static final byte BOMB = 0x03;
    public static final byte NAIL = 0x04;
    public static final byte SHIELD = 0x05;
    public static final byte OIL = 0x06;
    public static final byte LIGHTING = 0x07;
}
