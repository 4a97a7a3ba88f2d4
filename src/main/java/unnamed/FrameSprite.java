package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Frame-based sprite class for animated image rendering.
 * Supports tiled image sheets with configurable animation sequences.
 * Renders both static and animated visuals using a frame index-based system.
 */
public final class FrameSprite {
	private byte[] sequence;
	private Image sheet;
	private int[] frameX;
	private int[] frameY;
	private boolean customSequence;
	public int originX;
	public int originY;
	private int index;
	private boolean visible = true;
	private int frameWidth;
	private int frameHeight;
	private int frameCount;
	private int maxHp = 100;
	private int hp = 100;
	private int barMode;

	/**
	 * Gets the current HP value.
	 * @return Current HP
	 */
	public final int getHp() {
		return hp;
	}

	/**
	 * Sets the HP value within valid bounds.
	 * Ignored unless the difficulty is 2.
	 * @param value HP value to set
	 */
	public final void setHp(int value) {
		// HP only changes at difficulty 2; at any other difficulty the call is a no-op and HP
		// keeps its value.
		if (GameCanvas.difficulty != 2) {
			return;
		}
		hp = value;
		if (hp < 0) {
			hp = 0;
		}
		if (hp > maxHp) {
			hp = maxHp;
		}
	}
	
	/**
	 * Creates a new FrameSprite with specified image and frame dimensions.
	 * Uses default frame sequence (0, 1, 2, ..., frameCount-1).
	 * 
	 * @param image The sprite sheet image
	 * @param frameW Width of each frame
	 * @param frameH Height of each frame
	 */
	public FrameSprite(Image image, int frameW, int frameH) {
		// The sheet must divide evenly into frames, otherwise the frame tables built in init would
		// not cover the image.
		if(frameW < 1 || frameH < 1 || image.getWidth() % frameW != 0 || image.getHeight() % frameH != 0)
			throw new IllegalArgumentException();
		init(image, frameW, frameH, false);
	}

	/**
	 * Creates a new FrameSprite with health bar functionality.
	 * Uses default frame sequence and initializes HP to maximum.
	 * 
	 * @param image The sprite sheet image
	 * @param frameW Width of each frame
	 * @param frameH Height of each frame
	 * @param flag Unused
	 */
	public FrameSprite(Image image, int frameW, int frameH, int flag) {
		if(frameW < 1 || frameH < 1 || image.getWidth() % frameW != 0 || image.getHeight() % frameH != 0)
			throw new IllegalArgumentException();
		init(image, frameW, frameH, false);
		// barMode 11 is the value drawHealthBar checks for, so only sprites built with this
		// constructor show a bar.
		barMode = 11;
		hp = maxHp;
	}

	/**
	 * Core initialization method for FrameSprite.
	 * Called by all constructors to set up frame data and image reference.
	 */
	private void init(Image image, int frameW, int frameH, boolean isCustomSequence) {
	
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		// Frames are numbered row by row. For example, a 64x32 sheet with 16x16 frames gives 4 * 2
		// = 8 frames, and frame 5 sits at x 16, y 16.
		frameCount = (imageWidth / frameW) * (imageHeight / frameH);
	
		sheet = image;
		frameWidth = frameW;
		frameHeight = frameH;
		
		frameX = new int[frameCount];
		frameY = new int[frameCount];
		
		index = 0;
		
		// Reads the field, not the parameter, so a custom sequence set earlier survives a call to
		// init.
		if(!customSequence)
			sequence = new byte[frameCount];
		
		int frameIndex = 0;
		
		for(int y = 0; y < imageHeight; y += frameH) {
			for(int x = 0; x < imageWidth; x += frameW) {
				frameX[frameIndex] = x;
				frameY[frameIndex] = y;
				
				if(!customSequence)
					sequence[frameIndex] = (byte) frameIndex;
				
				frameIndex++;
			}
		}
		
	}
	
	/**
	 * Sets the sprite's rendering position (top-left corner).
	 * 
	 * @param x X coordinate
	 * @param y Y coordinate
	 */
	public final void setOrigin(int x, int y) {
		originX = x;
		originY = y;
	}
	
	/**
	 * Sets the current frame index in the animation sequence.
	 * 
	 * @param frameIndex Index of the frame to display
	 * @throws IndexOutOfBoundsException if frameIndex is invalid
	 */
	public final void setIndex(int frameIndex) {
		if(frameIndex < 0 || frameIndex >= sequence.length)
			throw new IndexOutOfBoundsException();
		index = frameIndex;
	}
	
	/**
	 * Gets the current frame index.
	 * 
	 * @return Current frame index
	 */
	public final int getIndex() {
		return index;
	}
	
	/**
	 * Advances to the next frame in the animation sequence.
	 * Wraps back to first frame when reaching end of sequence.
	 */
	public final void nextFrame() {
		// Wraps within the active sequence. With a 3-entry custom sequence, index goes 0, 1, 2, 0.
		index = (index + 1) % sequence.length;	
	}
	
	/**
	 * Sets a custom animation sequence.
	 * 
	 * @param frames Array of frame indices, or null for default sequence
	 * @throws ArrayIndexOutOfBoundsException if frame index is invalid
	 */
	public final void setSequence(byte[] frames) {
		if(frames == null) {
			index = 0;
			customSequence = false;
			sequence = new byte[frameCount];
			// The counter is a byte, so this fill assumes frameCount is at most 127.
			for(byte i = 0; i < frameCount; i++)
				sequence[i] = i;
			return;
		}
		
		if(frames.length < 1)
			throw new ArrayIndexOutOfBoundsException();

		for(byte i = 0; i < frames.length; i++) {
			// Every entry is checked before any state changes, so a rejected array leaves the old
			// sequence and index in place.
			if(frames[i] < 0 || frames[i] >= frameCount)
				throw new ArrayIndexOutOfBoundsException();
		}

		customSequence = true;
		sequence = new byte[frames.length];
		// The caller's array is copied, so changing it later does not affect this sprite.
		System.arraycopy(frames, 0, sequence, 0, frames.length);

		index = 0;
	}
	
	/**
	 * Draws the frame at its origin position.
	 * Clips drawing to the current frame.
	 * 
	 * @param g Graphics context for drawing
	 * @throws NullPointerException if g is null
	 */
	public final void draw(Graphics g) {
		if(g == null)
			throw new NullPointerException();
		if(visible) {
			int clipX = g.getClipX(); 
			int clipY = g.getClipY(); 
			int clipW = g.getClipWidth(); 
			int clipH = g.getClipHeight();

			// Clipping to one frame-sized box at the origin and shifting the whole sheet left and
			// up by the frame's offset makes only that frame visible.
			g.setClip(originX, originY, frameWidth, frameHeight);

			g.drawImage(sheet,
				originX - frameX[sequence[index]],
				originY - frameY[sequence[index]],
				Graphics.LEFT | Graphics.TOP);
			
			// Restores the caller's clip, though the next line then resets it to the full screen.
			g.setClip(clipX, clipY, clipW, clipH);
			
			DrawUtil.setFullClip(g);
			
			drawHealthBar(g);
		}
	}

	/**
	 * Draws the current frame through DrawUtil.drawImageRegion with transform 2.
	 * 
	 * @param g Graphics context for drawing
	 * @param transform Unused
	 * @throws NullPointerException if g is null
	 */
	public final void drawFrame(Graphics g, int transform) {
		if(g == null)
			throw new NullPointerException();
		if(visible) {
			int clipX = g.getClipX(); 
			int clipY = g.getClipY(); 
			int clipW = g.getClipWidth(); 
			int clipH = g.getClipHeight();

			g.setClip(originX, originY, frameWidth, frameHeight);

			DrawUtil.drawImageRegion(g, sheet,
				frameX[sequence[index]],
				frameY[sequence[index]],
				frameWidth, frameHeight, 2,
				originX, originY, Graphics.LEFT | Graphics.TOP);

			g.setClip(clipX, clipY, clipW, clipH);
		}
		
		// Runs even when the sprite is hidden, so the health bar can still be drawn without the
		// frame.
		DrawUtil.setFullClip(g);
	
		drawHealthBar(g);
	}

	/**
	 * Draws the HP bar: a white frame with a red fill.
	 * Only when the difficulty is 2 and the health bar is enabled.
	 */
	private void drawHealthBar(Graphics g) {
		if(GameCanvas.difficulty == 2) {
			if (barMode == 11) {
				int barWidth = 40;
				int barHeight = 2;
				int barX = originX - 7;
				int barY = originY - 10;
				
				// White frame
				g.setColor(0xFFFFFF);
				g.drawRect(barX, barY, barWidth + 1, barHeight + 1);
				
				// Red health portion
				g.setColor(0xFF0000);
				// Fill width is proportional to HP. For example, hp 50 of 100 gives 50 * 40 / 100
				// = 20 pixels.
				int healthWidth = (hp * barWidth) / maxHp;
				g.fillRect(barX + 1, barY + 1, healthWidth, barHeight);
			}
		}
	}
}
