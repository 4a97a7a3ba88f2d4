package unnamed;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable
{
	public static int flapTimer = 0;
	public static int sequenceNum = 0;
	public static int sceneConfig = 0;
	public static int scrollOffset = 0;
	public static int bestScore;
	private boolean hidden;
	private boolean running;
	private static byte FRAME_TIME = 70;

	private Image[] digitImages = new Image[6];
	private Image[] arrowImages = new Image[2];
	private PlayerCar player;
	private Image titleImage;
	private Image arrowImage2;
	private Image buttonImage;
	private Image titleImage2;
	private Image backgroundImage;
	private Image panelImage;
	private Image borderEdgeImage;
	private Image flickerImage;
	private Image carSprite;
	private Image shadingImage1;
	private Image shadingImage2;
	private Image frameImage;
	private Image digitImage;
	private Image buffImage;
	private Image debuffImage;
	static byte screenState;
	private byte phase;
	private byte selectedIndex2 = -1;
	public static int tickCount = 0;
	private Racer player2;
	public static int[][] gridData;
	private int[][] collisionMap;
	private int[][] heightMap;
	private int[][] layer3;

	private final byte[] keyCodes = { 46, 47, 48, 49 };

	private byte[] menuActive = new byte[2];
	private Image aimImage;
	private static boolean soundOn;
	private byte bossPhase;
	private static Font smallFont;														//小字体
	private MusicPlayer soundPlayer;
	public static boolean paused;
	private Image coinIcon;
	private Image bannerImage2;
	private Image heartImage;
	private Image numberImage;
	public static byte difficulty;
	private boolean hasStarted;
	private int lineHeight;
	private boolean isShifting;
	private int loadProgress;
	private boolean dirty2;
	private int rewardGold;
	private int config2;
	private byte rankLevel;
	private byte rankStars;
	private final byte[] rankThresholds;
	private int bgOffsetX;
	private int bgOffsetY;
	private String[][] helpText;
	private byte animFrame6;
	private int pauseCount;
	private byte blinkFrame;
	private int baseReward;
	private int bonusReward;
	private int resultC;
	private int resultD;

	private void drawActor(Graphics graphics)
	{
		DrawUtil.setFullClip(graphics);

		if(this.hasStarted)
			this.player.render(graphics);

		return;
	}

	private void drawCursorItem(Graphics graphics)
	{
		DrawUtil.setFullClip(graphics);

		// item 3 in the first slot: draw the aim reticle when the distance is in range
		if(this.menuActive[0] == 3)
		{
			int rivalPos = this.player2.trackPos;
			int playerPos = this.player.trackPos;
			int distance;

			// The reticle shows only while the player is 2 to 39 track positions ahead of the
			// rival.
			if((distance = playerPos - rivalPos) >= 2 && distance < 40)
			{
				int playerX2 = this.player.getX();
				int playerY2;

				// The player's y picks one of four clip sizes and frame offsets in the reticle
				// strip: 28 wide at 231 and below, 19 at 203 to 230, 13 at 175 to 202; above 175
				// nothing is drawn.
				if((playerY2 = this.player.getY()) >= 231)
				{
					graphics.setClip(playerX2 + 16, playerY2, 28, 28);
					graphics.drawImage(this.aimImage, playerX2 + 16, playerY2, 20);
				}
				else if(playerY2 >= 217 && playerY2 < 231)
				{
					graphics.setClip(playerX2 + 20, playerY2 + 10, 19, 18);
					graphics.drawImage(this.aimImage, playerX2 + 20 - 28, playerY2 + 10, 20);
				}
				else if(playerY2 >= 203 && playerY2 < 217)
				{
					graphics.setClip(playerX2 + 20, playerY2 + 10, 19, 18);
					graphics.drawImage(this.aimImage, playerX2 + 20 - 28, playerY2 + 10, 20);
				}
				else if(playerY2 >= 175 && playerY2 < 203)
				{
					graphics.setClip(playerX2 + 16, playerY2 + 10, 13, 13);
					graphics.drawImage(this.aimImage, playerX2 + 16 - 47, playerY2 + 10, 20);
				}
			}
		}

		DrawUtil.setFullClip(graphics);
		return;
	}

	private void drawButtons(Graphics graphics)
	{
		DrawUtil.setFullClip(graphics);

		if(this.menuActive[0] != 0)
		{
			// blinkFrame cycles 0 to 5 while slot 0 holds an item; values 0 to 3 show the
			// highlight, 4 and 5 hide it, a 4-on 2-off blink.
			this.blinkFrame++;
			if(this.blinkFrame >= 6)
			{
				this.blinkFrame = 0;
			}
		}

		graphics.drawImage(this.shadingImage1, 203, 234, 20);
		graphics.drawImage(this.shadingImage2, 203, 276, 20);

		// the lower button blinks while the first slot holds an item
		if(this.menuActive[0] != 0 && this.blinkFrame <= 3)
		{
			graphics.drawImage(this.shadingImage1, 203, 276, 20);
		}

		graphics.drawImage(this.frameImage, 199, 230, 20);
		graphics.drawImage(this.frameImage, 199, 272, 20);

		// slot 0 is drawn in the lower button, slot 1 in the upper one
		for(int slot = 0; slot < this.menuActive.length; ++slot)
		{
			switch(this.menuActive[slot])
			{
				case 3:
				{
					// Item icons are strips of four frames; only the first quarter is clipped in.
					// Offsets centre that frame in a 24-pixel button, e.g. a 16-wide frame gives
					// (24-16)>>1 = 4.
					int frameWidth = Prop.itemIcon3.getWidth() >> 2;
					int height = Prop.itemIcon3.getHeight();
					// Subtraction binds tighter than the shift, so this is (24 - frameWidth) >> 1.
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.itemIcon3, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.itemIcon3, offsetX + 203, offsetY + 232, 20);
					break;
				}
				case 4:
				{
					int frameWidth = Prop.itemIcon4.getWidth() >> 2;
					int height = Prop.itemIcon4.getHeight();
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.itemIcon4, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.itemIcon4, offsetX + 203, offsetY + 232, 20);
					break;
				}
				case 5:
				{
					int frameWidth = Prop.itemIcon5.getWidth() >> 2;
					int height = Prop.itemIcon5.getHeight();
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.itemIcon5, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.itemIcon5, offsetX + 203, offsetY + 232, 20);
					break;
				}
				case 6:
				{
					int frameWidth = Prop.itemIcon6.getWidth() >> 2;
					int height = Prop.itemIcon6.getHeight();
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.itemIcon6, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.itemIcon6, offsetX + 203, offsetY + 232, 20);
					break;
				}
				case 7:
				{
					int frameWidth = Prop.itemIcon7.getWidth() >> 2;
					int height = Prop.itemIcon7.getHeight();
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.itemIcon7, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.itemIcon7, offsetX + 203, offsetY + 232, 20);
					break;
				}
				default:
					break;
			}
		}

		this.drawHudOverlay(graphics);
		return;
	}

	private void resetProgressCounters()
	{
		this.rewardGold = 0;
		this.config2 = 0;
		this.rankLevel = 0;
		this.rankStars = 0;
		return;
	}

	// rankStars 0 opens the box, 1 closes it; once closed, the next phase is entered
	private void drawMessageBox(Graphics graphics, int boxX, int boxY, int boxWidth, int boxHeight, String[] text, int outlineColor, int fillColor, Font font)
	{
		DrawUtil.setFullClip(graphics);
		int textX;
		int textY;
		int charIndex;

		if(this.rankStars == 0)
		{
			// Opening: growth per frame is config2, which rises by one every second frame, so the
			// box accelerates open (1,1,2,2,3,3...) and is clamped at boxHeight - 14, the inner
			// height without the 7-pixel frame on each side.
			if(this.rewardGold < boxHeight - 14)
			{
				++this.rankLevel;
				if(this.rankLevel % 2 == 0)
				{
					++this.config2;
					this.rankLevel = 0;
				}

				this.rewardGold += this.config2;
				if(this.rewardGold >= boxHeight - 14)
				{
					this.rewardGold = boxHeight - 14;
				}
			}
		}
		else if(this.rankStars == 1 && this.rewardGold >= 0)
		{
			++this.rankLevel;
			if(this.rankLevel % 2 == 0)
			{
				--this.config2;
				if(this.config2 <= 0)
				{
					// Closing: config2 falls every second frame, and when it reaches zero it
					// restarts at rewardGold % 4 + 1 (1 to 4), so the shrink never stalls before
					// zero.
					this.config2 = this.rewardGold % 4 + 1;
				}

				this.rankLevel = 0;
			}

			this.rewardGold -= this.config2;
			if(this.rewardGold <= 0)
			{
				this.rewardGold = 0;
			}

			// Reached only once the box has fully closed; counters are reset here so the next box
			// opens from zero.
			if(this.rewardGold == 0)
			{
				this.rewardGold = 0;
				this.pauseCount = 0;
				this.resetProgressCounters();
				switch(phase)
				{
					case 1:
						this.phase = 2;
						break;
					case 3:
						this.phase = 4;
						break;
					case 7:
						this.heightMap = this.buildFrames(this.keyCodes[1]);
						phase = 8;
						break;
					case 9:
					case 10:
					case 11:
						if(this.phase == 11)
						{
							this.heightMap = this.buildFrames(this.keyCodes[3]);
						}

						this.phase = 8;
						break;
					// Phase 12 leaves the game: every level structure and image is dropped before
					// the loading images are reloaded, and screen state 7 is entered.
					case 12:
						this.player = null;
						this.collisionMap = null;
						this.heightMap = null;
						this.layer3 = null;
						gridData = null;
						this.player2 = null;
						this.loadProgress = 0;
						this.dirty2 = false;
						this.hasStarted = false;
						this.isShifting = false;
						this.lineHeight = 20;
						this.releaseImages();
						this.resetGame();
						this.loadLoadingImages();
						if(soundOn)
						{
							this.soundPlayer.stop();
						}

						screenState = 7;
						break;
					default:
						break;
				}
			}
		}

		// The clip is centred on the box and is rewardGold tall, so the box appears to open from
		// its middle; with rewardGold 0 nothing of the text shows.
		graphics.setClip(-7, boxY + boxHeight / 2 - this.rewardGold / 2, 254, this.rewardGold);

		textX = -7 + (254 - font.stringWidth(text[0])) / 2;
		// Text is centred vertically as a block of text.length lines; the x is centred on the
		// first line only, so longer later lines are not centred.
		textY = boxY + (boxHeight - font.getHeight() * text.length) / 2;
		graphics.setColor(1072082);
		graphics.fillRect(-7, boxY, 254, boxHeight);

		for(charIndex = 0; charIndex < text.length; ++charIndex)
		{
			// Line spacing uses smallFont's height, not the font passed in, while the block height
			// above uses the passed font.
			DrawUtil.drawOutlinedString(graphics, font, text[charIndex], outlineColor, fillColor, textX, textY + charIndex * smallFont.getHeight(), 20);
		}

		// The frame sits 7 pixels outside the clipped area on each side, matching the 14
		// subtracted from boxHeight above.
		drawFramedPanel(graphics, this.panelImage, this.borderEdgeImage, -7, boxY + boxHeight / 2 - this.rewardGold / 2 - 7, 254, this.rewardGold + 14);
		return;
	}

	private void drawScoreScreen(Graphics graphics)
	{
		this.drawBackground(graphics);
		DrawUtil.setFullClip(graphics);

		int panelX = 240 - this.bannerImage2.getWidth() >> 1;
		int logoY = 0;
		if(bossPhase != 1 && bossPhase != 2)
		{
			logoY = 8;
		}

		graphics.drawImage(this.coinIcon, 240 - this.coinIcon.getWidth() >> 1, logoY, 20);
		graphics.drawImage(this.bannerImage2, panelX, 78, 20);
		this.drawFramedPanel(graphics, this.panelImage, this.borderEdgeImage, panelX - 7, 71, this.bannerImage2.getWidth() + 14, this.bannerImage2.getHeight() + 14);
		DrawUtil.setFullClip(graphics);

		int rowSpacing;
		if(difficulty == 1)
		{
			rowSpacing = 40;
		}
		else
		{
			rowSpacing = 30;
		}

		int numWidth = this.numberImage.getWidth();
		int bufHeight = this.numberImage.getHeight();
		// The label image is a strip of six cells; row r shows cell r by shifting the image up r
		// cells inside the clip.
		int cellHeight = bufHeight / 6;

		if(difficulty == 1)
		{
			for(int row = 0; row < 5; ++row)
			{
				graphics.drawImage(this.heartImage, panelX + 10, 93 + row * rowSpacing, 20);
				graphics.setClip(panelX + 43, 88 + row * rowSpacing + 10, numWidth, cellHeight);
				graphics.drawImage(this.numberImage, panelX + 43, 88 + row * rowSpacing + 10 - row * cellHeight, 20);
				DrawUtil.setFullClip(graphics);
			}
		}
		else
		{
			for(int row = 0; row < 6; ++row)
			{
				graphics.drawImage(this.heartImage, panelX + 10, 93 + row * rowSpacing, 20);
				if(row < 4)
				{
					graphics.setClip(panelX + 43, 88 + row * rowSpacing + 10, numWidth, cellHeight);
					graphics.drawImage(this.numberImage, panelX + 43, 88 + row * rowSpacing + 10 - row * cellHeight, 20);
					DrawUtil.setFullClip(graphics);
				}
			}

			// the last two labels appear in swapped order
			graphics.setClip(panelX + 43, 88 + rowSpacing * 4 + 10, numWidth, cellHeight);
			graphics.drawImage(this.numberImage, panelX + 43, 88 + rowSpacing * 4 + 10 - cellHeight * 5, 20);
			graphics.setClip(panelX + 43, 88 + rowSpacing * 5 + 10, numWidth, cellHeight);
			graphics.drawImage(this.numberImage, panelX + 43, 88 + rowSpacing * 5 + 10 - cellHeight * 4, 20);
		}

		DrawUtil.setFullClip(graphics);
		int valueX = panelX + 43 + 81;
		// Minutes, seconds and hundredths are zero-padded to two digits by drawing a 0 first; a
		// value over 99 would spill past the 20 pixels given to each field.
		if(FrameTimer.minutes <= 9)
		{
			DrawUtil.drawNumber(graphics, this.digitImage, 16, 0, valueX + 16, 100);
			DrawUtil.drawNumber(graphics, this.digitImage, 16, FrameTimer.minutes, valueX + 26, 100);
		}
		else
		{
			DrawUtil.drawNumber(graphics, this.digitImage, 16, FrameTimer.minutes, valueX + 16, 100);
		}

		graphics.setClip(valueX + 36, 101, 10, 13);
		// The separator is the digit strip's glyph 100 pixels in, i.e. the eleventh 10-pixel cell
		// after the ten digits.
		graphics.drawImage(this.digitImage, valueX + 36 - 100, 101, 20);
		if(FrameTimer.seconds <= 9)
		{
			DrawUtil.drawNumber(graphics, this.digitImage, 16, 0, valueX + 46, 100);
			DrawUtil.drawNumber(graphics, this.digitImage, 16, FrameTimer.seconds, valueX + 56, 100);
		}
		else
		{
			DrawUtil.drawNumber(graphics, this.digitImage, 16, FrameTimer.seconds, valueX + 46, 100);
		}

		graphics.setClip(valueX + 66, 101, 10, 13);
		graphics.drawImage(this.digitImage, valueX + 66 - 100, 101, 20);
		if(FrameTimer.hundredths <= 9)
		{
			DrawUtil.drawNumber(graphics, this.digitImage, 16, 0, valueX + 76, 100);
			DrawUtil.drawNumber(graphics, this.digitImage, 16, FrameTimer.hundredths, valueX + 86, 100);
		}
		else
		{
			DrawUtil.drawNumber(graphics, this.digitImage, 16, FrameTimer.hundredths, valueX + 76, 100);
		}

		DrawUtil.setFullClip(graphics);
		valueX += 20;
		int valueY = 100;
		// Reward values start one rowSpacing below the time row and are 20 pixels further right.
		DrawUtil.drawNumber(graphics, this.digitImage, 16, this.baseReward, valueX, valueY += rowSpacing);
		DrawUtil.setFullClip(graphics);
		DrawUtil.drawNumber(graphics, this.digitImage, 16, this.bonusReward, valueX, valueY += rowSpacing);
		DrawUtil.setFullClip(graphics);
		DrawUtil.drawNumber(graphics, this.digitImage, 16, this.resultC, valueX, valueY += rowSpacing);
		DrawUtil.setFullClip(graphics);
		valueY += rowSpacing;
		if(difficulty == 1)
		{
			DrawUtil.drawNumber(graphics, this.digitImage, 16, this.resultD, valueX, valueY);
			DrawUtil.setFullClip(graphics);
		}
		else
		{
			// Only the non-1 difficulty has six rows, so bestScore occupies the fifth row and
			// resultD moves to the sixth.
			DrawUtil.drawNumber(graphics, this.digitImage, 16, bestScore, valueX, valueY);
			DrawUtil.setFullClip(graphics);
			DrawUtil.drawNumber(graphics, this.digitImage, 16, this.resultD, valueX, valueY + rowSpacing);
			DrawUtil.setFullClip(graphics);
		}

		return;
	}

	private void drawMenu(Graphics graphics)
	{
		this.drawBackground(graphics);
		int menuX = 240 - this.backgroundImage.getWidth() >> 1;
		// The background image's bottom 40 pixels are cut off by the clip; the panel is centred on
		// the remaining height.
		int menuY = 320 - (this.backgroundImage.getHeight() - 40) >> 1;
		graphics.setClip(menuX, menuY, this.backgroundImage.getWidth(), this.backgroundImage.getHeight() - 40);
		graphics.drawImage(this.backgroundImage, menuX, menuY, 20);
		this.drawFramedPanel(graphics, this.panelImage, this.borderEdgeImage, menuX - 7, menuY - 7, this.backgroundImage.getWidth() + 14, this.backgroundImage.getHeight() - 40 + 14);
		int labelHeight = this.digitImages[0].getHeight() / 14;
		int labelWidth = this.digitImages[0].getWidth();
		int rowStep = labelHeight + 19;

		for(int row = 0; row < 4; ++row)
		{
			graphics.setClip(menuX + 20, menuY + 16 + row * rowStep, 146, 31);
			Image labelImage;

			// the selected row uses the highlighted button and label images
			if(this.selectedIndex2 == row)
			{
				// The button image holds two 31-pixel states stacked; shifting up 31 shows the
				// highlighted one.
				graphics.drawImage(this.arrowImage2, menuX + 20, menuY + 16 + row * rowStep - 31, 20);
				labelImage = this.digitImages[1];
			}
			else
			{
				graphics.drawImage(this.arrowImage2, menuX + 20, menuY + 16 + row * rowStep, 20);
				labelImage = this.digitImages[0];
			}

			int labelX = 240 - labelWidth >> 1;
			graphics.setClip(labelX, menuY + 16 + row * rowStep + 4, labelWidth, labelHeight);
			// rankThresholds[row] picks which of the 14 label cells shows on that row, so the
			// menu's text order is set by that table.
			graphics.drawImage(labelImage, labelX, menuY + 16 + row * rowStep - labelHeight * this.rankThresholds[row] + 4, 20);
		}

		DrawUtil.setFullClip(graphics);
		this.drawFooter(graphics, 0, 300, 220, 300);
		return;
	}

	private void drawTitleScreen(Graphics graphics)
	{
		this.drawBackground(graphics);
		this.drawTopBorder(graphics, this.arrowImages[0]);
		int buffWidth = this.buffImage.getWidth();
		graphics.setClip(240 - buffWidth >> 1, 13, buffWidth, this.buffImage.getHeight());
		graphics.drawImage(this.buffImage, 240 - buffWidth >> 1, 13, 20);
		DrawUtil.setFullClip(graphics);
		graphics.setColor(664678);
		graphics.fillRect(0, 78, 240, 30);
		this.drawFramedPanel(graphics, this.panelImage, this.borderEdgeImage, 0, 71, 240, 44);
		int titleWidth = this.titleImage2.getWidth();
		int titleHeight = this.titleImage2.getHeight() >> 1;
		graphics.setClip((240 - titleWidth) / 2 + 1, 83, titleWidth, titleHeight);
		graphics.drawImage(this.titleImage2, (240 - titleWidth) / 2 + 1, 83, 20);
		int soundWidth = this.digitImages[2].getWidth();
		int soundHeight = this.digitImages[2].getHeight() / 3;
		// sound state label: off uses the third frame, on the second
		if(!soundOn)
		{
			graphics.setClip(105, 83, soundWidth, soundHeight);
			// The sound label strip has three frames; shifting up twice its height shows the
			// third, once the second.
			graphics.drawImage(this.digitImages[2], 105, 83 - (soundHeight << 1), 20);
		}
		else
		{
			graphics.setClip(105, 83, soundWidth, soundHeight);
			graphics.drawImage(this.digitImages[2], 105, 83 - soundHeight, 20);
		}

		int leftX = 0;
		int rightX = 0;
		// animFrame6 runs 1 to 7 and wraps at 7, moving the side markers inward over frames 1-2,
		// 3-5 and 6-7 for a pulsing effect.
		++this.animFrame6;
		if(this.animFrame6 <= 2)
		{
			leftX = 24;
			rightX = 186;
		}
		else if(this.animFrame6 <= 5)
		{
			leftX = 26;
			rightX = 184;
		}
		else if(this.animFrame6 <= 7)
		{
			leftX = 28;
			rightX = 183;
		}

		int halfWidth = this.flickerImage.getWidth() >> 1;
		int flickerHeight = this.flickerImage.getHeight();
		graphics.setClip(leftX, 83, halfWidth, flickerHeight);
		graphics.drawImage(this.flickerImage, leftX, 83, 20);
		graphics.setClip(rightX, 83, halfWidth, flickerHeight);
		// The right marker uses the right half of the flicker image, so the image is drawn half a
		// width left of the clip.
		graphics.drawImage(this.flickerImage, rightX - halfWidth, 83, 20);
		if(this.animFrame6 == 7)
		{
			this.animFrame6 = 0;
		}

		DrawUtil.setFullClip(graphics);
		this.drawCorner(graphics);
		DrawUtil.setFullClip(graphics);
		return;
	}

	// the footer is always drawn at fixed positions; the arguments are not used
	private void drawFooter(Graphics graphics, int x, int y, int w, int h)
	{
		int halfW = this.debuffImage.getWidth() >> 1;
		int footerH = this.debuffImage.getHeight();
		DrawUtil.setFullClip(graphics);
		graphics.setClip(0, 300, halfW, footerH);
		graphics.drawImage(this.debuffImage, 0, 300, 20);
		graphics.setClip(220, 300, halfW, footerH);
		graphics.drawImage(this.debuffImage, 220 - halfW, 300, 20);
		DrawUtil.setFullClip(graphics);
		return;
	}

	private void drawBackground(Graphics graphics)
	{
		int tileSize = this.buttonImage.getWidth();
		// Two extra tiles each way cover the gap left while the tiles slide by up to one tile
		// size.
		int columns = 240 / tileSize + 2;
		int rows = 320 / tileSize + 2;

		// scrolling tiled background
		for(int column = 0; column < columns; ++column)
		{
			for(int row = 0; row < rows; ++row)
			{
				// Both axes use bgOffsetX, so the tiles scroll diagonally; bgOffsetY is advanced
				// but not read here.
				graphics.drawImage(this.buttonImage, column * tileSize - tileSize + this.bgOffsetX, row * tileSize - 2 - tileSize + this.bgOffsetX, 20);
			}
		}

		++this.bgOffsetX;
		if(this.bgOffsetX >= tileSize)
		{
			this.bgOffsetX = 0;
		}

		++this.bgOffsetY;
		if(this.bgOffsetY >= tileSize)
		{
			this.bgOffsetY = 0;
		}

		return;
	}

	private void drawRankTable(Graphics graphics)
	{
		this.drawBackground(graphics);
		this.drawTopBorder(graphics, this.arrowImages[0]);

		int titleWidth = this.digitImages[1].getWidth();
		int titleHeight = this.digitImages[1].getHeight() / 14;
		graphics.setClip(240 - titleWidth >> 1, 13, titleWidth, titleHeight);
		graphics.drawImage(this.digitImages[1], 240 - titleWidth >> 1, 13 - titleHeight, 20);
		this.drawBanner(graphics);
		String[] headers = new String[] { "排名", "姓名", "金币" };
		DrawUtil.drawOutlinedString(graphics, smallFont, headers[0], 8925184, 16430848, 15, 75, 20);
		DrawUtil.drawOutlinedString(graphics, smallFont, headers[1], 8925184, 16430848, 95, 75, 20);
		DrawUtil.drawOutlinedString(graphics, smallFont, headers[2], 8925184, 16430848, 170, 75, 20);

		for(int rank = 0; rank < 5; ++rank)
		{
			graphics.setClip(20, 100 + rank * 35, 10, 13);
			// Rank digits 1 to 5 come from 10-pixel cells of the digit strip, cell rank + 1.
			graphics.drawImage(this.digitImage, 20 - (rank + 1) * 10, 100 + rank * 35, 20);
			String name = this.helpText[rank][0];
			// The second field of each entry must be a decimal integer, or parseInt throws
			// NumberFormatException.
			int gold = Integer.parseInt(this.helpText[rank][1]);
			// index of the vehicle sprite frame; 5 means an empty entry
			int vehicleIndex = 0;
			if(name.equals(DrawUtil.vehicleNames[0]))
			{
				vehicleIndex = 0;
			}
			else if(name.equals(DrawUtil.vehicleNames[1]))
			{
				vehicleIndex = 1;
			}
			else if(name.equals(DrawUtil.vehicleNames[2]))
			{
				vehicleIndex = 2;
			}
			else if(name.equals(DrawUtil.vehicleNames[3]))
			{
				vehicleIndex = 3;
			}
			else if(name.equals(DrawUtil.vehicleNames[4]))
			{
				vehicleIndex = 4;
			}
			else if(name.equals("*"))
			{
				vehicleIndex = 5;
			}

			DrawUtil.setFullClip(graphics);
			int spriteWidth = this.carSprite.getWidth();
			// The car sprite is a strip of five equal frames, one per vehicle name.
			int frameHeight = this.carSprite.getHeight() / 5;
			if(vehicleIndex != 5)
			{
				graphics.setClip(85, 100 + rank * 35, spriteWidth, frameHeight);
				graphics.drawImage(this.carSprite, 85, 100 + rank * 35 - vehicleIndex * frameHeight, 20);
			}
			else
			{
				graphics.setColor(15790080);
				graphics.drawString("*", 100, 100 + rank * 35, 20);
			}

			DrawUtil.drawNumber(graphics, this.digitImage, 16, gold, 170, 100 + rank * 35);
		}

		this.drawCorner(graphics);
		return;
	}

}
