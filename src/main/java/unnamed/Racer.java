/*
 * Models the player's rider. The constructor takes a slot from 1 to 5 and uses it to choose the
 * images, a wheel image that depends on the engine level, and the speed stats. updateRider turns
 * the gas level in currentSpeed into maxSteerSpeed and steerStep, which steer and balance then
 * read, so calling it first in a frame makes them use the current level. steer and balance move
 * the world rather than the sprites, changing the static GameCanvas.lateralOffset and
 * backgroundScrollX. refillGas and drainGas raise and lower currentSpeed, and render draws the
 * rider plus a gas warning or exhaust fire chosen by that level.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Player-controlled rider. The currentSpeed field holds the gas level, and steerSpeed is the sideways
 * steering speed.
 */
public final class Racer extends Vehicle {

	private Image gasImage;
	/**
	 * Four frames stacked vertically, because the constructor makes each frame a quarter of the
	 * image height.
	 */
	private FrameSprite gasBar;
	private Image fireImage;
	/**
	 * Four frames side by side, because each frame is a quarter of the image width.
	 */
	private FrameSprite fireBar;

	public boolean boosting;
	public boolean braking;

	/**
	 * Counts render calls. It wraps at 6 while the gas warning shows and at 100 while the fire
	 * shows.
	 */
	private int renderTick;
	/**
	 * Counts updateRider calls from 1 to 3 to time the body's up and down bob.
	 */
	private int updateStep;
	/**
	 * Counts steer calls and wraps at 5.
	 */
	private int steerTick;

	/**
	 * When true, balance stops sideways motion once tiltAngle + 120 falls between 110 and 130.
	 */
	public boolean steerReleased;
	public HitBox hitBox;

	/**
	 * Lifts each wheel origin by 4 and lowers some body origins by 4.
	 */
	private static byte bobOffset = 0x04;
	/**
	 * Lets refillGas add gas on only every second non-boost call.
	 */
	private byte refillTick;
	
	/**
	 * The slot is 1 to 5 and chooses the asset folder and the stats row. Any other slot loads no
	 * rider images, so bodySprite and wheelSprite stay null.
	 */
	public Racer(byte riderId) {
		slot = riderId;
		switch (slot) {
		case 1:
			bodyImage = DrawUtil.loadImage("/wk/m.png");
			// The engine level minus 11 picks the wheel art. Levels 11 and 12 give m_car02, 13 and
			// 14 give m_car03, and any other level gives m_car01.
			switch (GameCanvas.car1Engine - 11) {
			case 0:
			case 1:
				wheelImage = DrawUtil.loadImage("/wk/m_car02.png");
				break;
			case 2:
			case 3:
				wheelImage = DrawUtil.loadImage("/wk/m_car03.png");
				break;
			default:
				wheelImage = DrawUtil.loadImage("/wk/m_car01.png");
			}
			// The body strip holds 4 frames and the wheel strip holds 5.
			bodySprite = new FrameSprite(bodyImage, bodyImage.getWidth() / 4,
					bodyImage.getHeight(), 11);
			bodySprite.setOrigin(107, 252);
			wheelSprite = new FrameSprite(wheelImage,
					wheelImage.getWidth() / 5, wheelImage.getHeight());
			wheelSprite.setOrigin(93, 262 - bobOffset);
			hitBox = new HitBox(95, 262, 40, 30);
			// The stat is scaled to a top of 240, so a stat of 50 gives 120. Any engine level
			// above 0 adds column 1 of the engineUpgrades row at level minus 11.
			topSpeed = Vehicle.carStats[0][0] * 240 / 100;
			if (GameCanvas.car1Engine > 0)
				topSpeed += DrawUtil.engineUpgrades[GameCanvas.car1Engine - 11][1];
			boostTopSpeed = DrawUtil.boostTopSpeeds[0];
			// Integer scaling to a tenth, so a stat of 80 gives 8 and anything under 10 gives 0.
			acceleration = Vehicle.carStats[0][1] * 10 / 100;
			// Slot 1 subtracts 40 before scaling, so a stat of 30 gives 300. Slot 3 subtracts 50,
			// and the other slots subtract nothing.
			gear = (100 - Vehicle.carStats[0][2] - 40) * 10;
			break;
		case 2:
			bodyImage = DrawUtil.loadImage("/ala/ala.png");
			switch (GameCanvas.car2Engine - 11) {
			case 0:
			case 1:
				wheelImage = DrawUtil.loadImage("/ala/m_car02.png");
				break;
			case 2:
			case 3:
				wheelImage = DrawUtil.loadImage("/ala/m_car03.png");
				break;
			default:
				wheelImage = DrawUtil.loadImage("/ala/m_car01.png");
			}
			bodySprite = new FrameSprite(bodyImage, bodyImage.getWidth() / 4,
					bodyImage.getHeight(), 11);
			bodySprite.setOrigin(108, 252);
			wheelSprite = new FrameSprite(wheelImage,
					wheelImage.getWidth() / 5, wheelImage.getHeight());
			wheelSprite.setOrigin(94, 265 - bobOffset);
			hitBox = new HitBox(94, 265, 40, 30);
			topSpeed = Vehicle.carStats[1][0] * 240 / 100;
			if (GameCanvas.car2Engine > 0)
				topSpeed += DrawUtil.engineUpgrades[GameCanvas.car2Engine - 11][1];
			boostTopSpeed = DrawUtil.boostTopSpeeds[1];
			acceleration = Vehicle.carStats[1][1] * 10 / 100;
			gear = (100 - Vehicle.carStats[1][2]) * 10;

			break;
		case 3:
			bodyImage = DrawUtil.loadImage("/E.T/ET.png");
			switch (GameCanvas.car3Engine - 11) {
			case 0:
			case 1:
				wheelImage = DrawUtil.loadImage("/E.T/m_car02.png");
				break;
			case 2:
			case 3:
				wheelImage = DrawUtil.loadImage("/E.T/m_car03.png");
				break;
			default:
				wheelImage = DrawUtil.loadImage("/E.T/m_car01.png");
			}
			bodySprite = new FrameSprite(bodyImage, bodyImage.getWidth() / 4,
					bodyImage.getHeight(), 11);
			bodySprite.setOrigin(107, 246 + bobOffset);
			wheelSprite = new FrameSprite(wheelImage,
					wheelImage.getWidth() / 5, wheelImage.getHeight());
			wheelSprite.setOrigin(93, 266 - bobOffset);
			hitBox = new HitBox(93, 266, 40, 30);
			// Slot 3 reads stats row 3 while slot 5 reads row 2, so past slot 2 the slot number is
			// not the row index.
			topSpeed = Vehicle.carStats[3][0] * 240 / 100;
			if (GameCanvas.car3Engine > 0)
				topSpeed += DrawUtil.engineUpgrades[GameCanvas.car3Engine - 11][1];
			boostTopSpeed = DrawUtil.boostTopSpeeds[2];
			acceleration = Vehicle.carStats[3][1] * 10 / 100;
			gear = (100 - Vehicle.carStats[3][2] - 50) * 10;

			break;
		case 4:
			bodyImage = DrawUtil.loadImage("/superman/superman.png");
			switch (GameCanvas.car4Engine - 11) {
			case 0:
			case 1:
				wheelImage = DrawUtil.loadImage("/superman/m_car02.png");
				break;
			case 2:
			case 3:
				wheelImage = DrawUtil.loadImage("/superman/m_car03.png");
				break;
			default:
				wheelImage = DrawUtil.loadImage("/superman/m_car01.png");
			}
			bodySprite = new FrameSprite(bodyImage, bodyImage.getWidth() / 4,
					bodyImage.getHeight(), 11);
			bodySprite.setOrigin(107, 252 + bobOffset);
			wheelSprite = new FrameSprite(wheelImage,
					wheelImage.getWidth() / 5, wheelImage.getHeight());
			wheelSprite.setOrigin(93, 268 - bobOffset);
			hitBox = new HitBox(93, 268, 40, 30);
			topSpeed = Vehicle.carStats[4][0] * 240 / 100;
			if (GameCanvas.car4Engine > 0)
				topSpeed += DrawUtil.engineUpgrades[GameCanvas.car4Engine - 11][1];
			boostTopSpeed = DrawUtil.boostTopSpeeds[3];
			acceleration = Vehicle.carStats[4][1] * 10 / 100;
			gear = (100 - Vehicle.carStats[4][2]) * 10;
			

			break;
		case 5:
			bodyImage = DrawUtil.loadImage("/monkey/m.png");
			switch (GameCanvas.car5Engine - 11) {
			case 0:
			case 1:
				wheelImage = DrawUtil.loadImage("/monkey/m_car02.png");
				break;
			case 2:
			case 3:
				wheelImage = DrawUtil.loadImage("/monkey/m_car03.png");
				break;
			default:
				wheelImage = DrawUtil.loadImage("/monkey/m_car01.png");
			}
			bodySprite = new FrameSprite(bodyImage, bodyImage.getWidth() / 4,
					bodyImage.getHeight(), 11);
			bodySprite.setOrigin(108, 251 + bobOffset);
			wheelSprite = new FrameSprite(wheelImage,
					wheelImage.getWidth() / 5, wheelImage.getHeight());
			wheelSprite.setOrigin(94, 266 - bobOffset);
			hitBox = new HitBox(94, 266, 40, 30);
			topSpeed = Vehicle.carStats[2][0] * 240 / 100;
			if (GameCanvas.car5Engine > 0)
				topSpeed += DrawUtil.engineUpgrades[GameCanvas.car5Engine - 11][1];
			boostTopSpeed = DrawUtil.boostTopSpeeds[4];
			acceleration = Vehicle.carStats[2][1] * 10 / 100;
			gear = (100 - Vehicle.carStats[2][2]) * 10;

		}
		// The fire and gas strips load for every slot, even one outside 1 to 5.
		fireImage = DrawUtil.loadImage("/fire.png");
		fireBar = new FrameSprite(fireImage, fireImage.getWidth() >> 2,
				fireImage.getHeight());

		gasImage = DrawUtil.loadImage("/gas.png");
		gasBar = new FrameSprite(gasImage, gasImage.getWidth(),
				gasImage.getHeight() >> 2);
	}

	/**
	 * (hp is used as a trick)
	 */
	public final void setHitPoints(int hp) {
		// The value is kept on the body sprite, and getHitPoints reads it back from there.
		bodySprite.setHp(hp);
	}

	public final int getHitPoints() {
		return bodySprite.getHp();
	}

	public final int getCarX() {
		// The car's position is the wheel sprite's origin. hitBox is not moved by any method here.
		return wheelSprite.originX;
	}

	public final int getCarY() {
		return wheelSprite.originY;
	}

	public final void reset() {
		wheelSprite.setIndex(0);
		bodySprite.setIndex(0);
		if (fireBar.getIndex() != 0)
			fireBar.setIndex(0);
		// Clearing the speed makes the next steer or balance start from rest.
		this.steerSpeed = 0;
	}

	// sets the steering limits from the gas level; action 0 also animates the rider
	public final void updateRider(byte action) {
		// Higher gas gives a higher steering speed cap (maxSteerSpeed) and a larger step per call
		// (steerStep). Gas of 200 gives a cap of 12 and a step of 3.
		if (this.currentSpeed >= 300) {
			maxSteerSpeed = 25;
			steerStep = 4;
		} else if (this.currentSpeed >= 250) {
			maxSteerSpeed = 22;
			steerStep = 4;
		} else if (this.currentSpeed >= 200) {
			maxSteerSpeed = 12;
			steerStep = 3;
		} else if (this.currentSpeed >= 150) {
			maxSteerSpeed = 12;
			steerStep = 2;
		} else {
			maxSteerSpeed = 6;
			steerStep = 1;
		}

		// The wheel cycles between frames 0 and 1. On updateStep 2 the body rises 1 pixel, and on
		// step 3 it drops back and the counter resets, so every three calls the body returns to
		// where it started.
		if (action == 0) {
			wheelSprite.nextFrame();
			if (wheelSprite.getIndex() == 2) {
				wheelSprite.setIndex(0);
			}
			updateStep++;
			int x = bodySprite.originX, y = bodySprite.originY;
			if (updateStep % 3 == 0) {
				y++;
				bodySprite.setOrigin(x, y);
				updateStep = 0;
			} else if (updateStep % 2 == 0) {
				--y;
				bodySprite.setOrigin(x, y);
			}
		}
	}

	// actions 3 and 4 steer the car to either side of the screen centre
	public final void steer(byte action, int roadCenterX, int roadWidth) {
		this.steerTick++;
		if (wheelSprite.getIndex() < 4) {
			// The wheel advances on ticks 2, 4 and 5, which is three of every five calls, until it
			// reaches frame 4.
			if (this.steerTick % 2 == 0 || steerTick % 5 == 0)
				this.wheelSprite.nextFrame();
		}
		if (steerTick == 5)
			steerTick = 0;
		if (bodySprite.getIndex() < 3)
			bodySprite.nextFrame();
		if (action == 3) {

			// The road spans roadCenterX + 120 ± roadWidth/2 in screen x. If the whole span lies
			// left of 120, sideways motion stops.
			if (roadCenterX + 120 + (roadWidth >> 1) < 120)
				this.steerSpeed = 0;

			// For example, roadCenterX 0 and roadWidth 100 put the left edge at 70, which is under
			// 120, so the rider keeps steering this way.
			if (roadCenterX + 120 - (roadWidth >> 1) < 120) {
				// The speed steps by steerStep until it passes -maxSteerSpeed. It can overshoot the cap by
				// up to one step.
				if (this.steerSpeed > 0 - maxSteerSpeed)
					this.steerSpeed -= steerStep;
				// Scrolling depends on speed. A speed of -6 adds 1 - (-3) = 4 to lateralOffset.
				GameCanvas.lateralOffset += (1 - this.steerSpeed / 2);
				GameCanvas.backgroundScrollX = GameCanvas.backgroundScrollX + 10;
			} else
				this.steerSpeed = 0;
		}
		if (action == 4) {

			// This mirrors action 3: if the whole road span lies right of 120, motion stops.
			if (roadCenterX + 120 - (roadWidth >> 1) > 120)
				this.steerSpeed = 0;

			if (roadCenterX + 120 + (roadWidth >> 1) > 120) {

				if (this.steerSpeed < maxSteerSpeed)
					this.steerSpeed += steerStep;

				// A speed of 6 subtracts 1 + 3 = 4 from lateralOffset.
				GameCanvas.lateralOffset -= (1 + this.steerSpeed / 2);
				GameCanvas.backgroundScrollX = GameCanvas.backgroundScrollX - 10;
			} else
				this.steerSpeed = 0;
		}
	}

	/**
	 * Reduces the gas level
	 */
	public final void drainGas() {
		// Gas drops by twice the acceleration and floors at 0, so an acceleration of 8 takes 16
		// per call.
		this.currentSpeed -= acceleration << 1;
		if (this.currentSpeed <= 0)
			this.currentSpeed = 0;
	}

	// pushes the car back towards the screen centre
	public final void balance(int roadCenterX, int roadWidth) {

		// This uses the same push as steering with action 4 whenever the road's left edge is right
		// of 120.
		if (roadCenterX + 120 - (roadWidth >> 1) > 120) {
			if (this.steerSpeed < maxSteerSpeed)
				this.steerSpeed += steerStep;

			GameCanvas.lateralOffset -= (1 + this.steerSpeed / 2);
			GameCanvas.backgroundScrollX = GameCanvas.backgroundScrollX - 10;
		}

		// The road row's offset plus lateralOffset is scaled by 120000/50500 with integer
		// division, so a sum of 10 gives 23.
		int tiltAngle = (GameCanvas.roadRows[28][3] + GameCanvas.lateralOffset)
				* 1200 * 100 / (22500 + 28000);
		if ((tiltAngle + 120) >= 110 && (tiltAngle + 120) <= 130 && steerReleased) {
			this.steerSpeed = 0;
		}
		// This test uses tiltAngle, not roadCenterX. With tiltAngle -80 and roadWidth 60, it gives
		// 70, which is under 120, so the car is pushed back.
		if (tiltAngle + 120 + (roadWidth >> 1) < 120) {
			if (this.steerSpeed > 0 - maxSteerSpeed)
				this.steerSpeed -= steerStep;

			GameCanvas.lateralOffset += (1 - this.steerSpeed / 2);
			GameCanvas.backgroundScrollX = GameCanvas.backgroundScrollX + 10;
		}

	}

	/**
	 * When not boosting, gas rises by acceleration on every second call and is capped at topSpeed. When
	 * boosting, it rises on every call up to boostTopSpeed.
	 */
	public final void refillGas() {

		if (!boosting) {
			// Gas left above topSpeed when a boost ends is cut straight down to topSpeed on the
			// first non-boost call.
			if (this.currentSpeed >= topSpeed) {
				this.currentSpeed = topSpeed;
				return;
			}
			this.refillTick++;
			if (this.refillTick % 2 == 0) {
				this.currentSpeed += acceleration;
				refillTick = 0;
			}

			if (this.currentSpeed > topSpeed)
				this.currentSpeed = topSpeed;

		} else {
			// If acceleration is 8 and boostTopSpeed is 300, gas at 295 becomes 303 and is clamped
			// to 300.
			if (this.currentSpeed < boostTopSpeed) {
				this.currentSpeed += acceleration;
				if (this.currentSpeed > boostTopSpeed)
					this.currentSpeed = boostTopSpeed;
			}

		}
	}

	// draws the rider, then either the low gas warning or the exhaust fire
	public final void render(Graphics graphics, int action) {
		// Action 1 uses drawFrame with 2, and actions 2 and 3 use draw. Any other action draws no
		// rider, but the overlays below still draw.
		if (action == 1) {
			bodySprite.drawFrame(graphics, 2);
			wheelSprite.drawFrame(graphics, 2);
		} else if (action == 2 || action == 3) {
			bodySprite.draw(graphics);
			wheelSprite.draw(graphics);
		}
		DrawUtil.setFullClip(graphics);
		renderTick++;
		// Gas under 10 replaces the fire with two gas warning sprites at offsets that depend on
		// the slot.
		if (currentSpeed < 10) {
			switch (slot) {
			case 1:
				gasBar.setOrigin(100, 280);
				gasBar.draw(graphics);
				gasBar.setOrigin(100 + 15, 280);
				gasBar.draw(graphics);
				break;
			case 2:
				gasBar.setOrigin(100 + 4, 280);
				gasBar.draw(graphics);
				gasBar.setOrigin(100 + 17, 280);
				gasBar.draw(graphics);
				break;
			case 3:
				gasBar.setOrigin(100 + 1, 274);
				gasBar.draw(graphics);
				gasBar.setOrigin(100 + 19, 274);
				gasBar.draw(graphics);
				break;
			case 4:
				gasBar.setOrigin(100, 276);
				gasBar.draw(graphics);
				gasBar.setOrigin(100 + 17, 276);
				gasBar.draw(graphics);
				break;
			case 5:
				gasBar.setOrigin(100, 272);
				gasBar.draw(graphics);
				gasBar.setOrigin(100 + 15, 272);
				gasBar.draw(graphics);
				break;
			}
			// The frame advances on every even tick. The multiple-of-6 test adds no extra ticks.
			if (renderTick % 2 == 0 || renderTick % 6 == 0)
				gasBar.nextFrame();
			if (renderTick >= 6)
				renderTick = 0;
		} else {
			if (action == 3) {
				switch (slot) {
				case 1:
					fireBar.setOrigin(98, 287);
					fireBar.draw(graphics);
					fireBar.setOrigin(115, 287);
					fireBar.draw(graphics);
					break;
				case 2:
					fireBar.setOrigin(100, 289);
					fireBar.draw(graphics);
					fireBar.setOrigin(115, 289);
					fireBar.draw(graphics);

					break;
				case 3:
					fireBar.setOrigin(100, 289);
					fireBar.draw(graphics);
					fireBar.setOrigin(117, 289);
					fireBar.draw(graphics);
					break;
				case 4:
					fireBar.setOrigin(101, 289);
					fireBar.draw(graphics);
					fireBar.setOrigin(113, 289);
					fireBar.draw(graphics);
					break;
				case 5:
					fireBar.setOrigin(98, 289);
					fireBar.draw(graphics);
					fireBar.setOrigin(117, 289);
					fireBar.draw(graphics);
					break;
				}
				// Action 3 fire loops between frames 0 and 1 on even ticks. It advances only while
				// the index is 0 or 1.
				if (renderTick % 2 == 0 && fireBar.getIndex() <= 1) {
					fireBar.nextFrame();
					if (fireBar.getIndex() == 2)
						fireBar.setIndex(0);
				}

			} else if (action == 1) {

				switch (slot) {
				case 1:
					fireBar.setOrigin(118, 287);
					fireBar.drawFrame(graphics, 2);
					fireBar.setOrigin(132, 287);
					fireBar.drawFrame(graphics, 2);
					break;
				case 2:
					fireBar.setOrigin(120, 289);
					fireBar.drawFrame(graphics, 2);
					fireBar.setOrigin(132, 289);
					fireBar.drawFrame(graphics, 2);

					break;
				case 3:
					fireBar.setOrigin(117, 291);
					fireBar.drawFrame(graphics, 2);
					fireBar.setOrigin(134, 289);
					fireBar.drawFrame(graphics, 2);
					break;
				case 4:
					fireBar.setOrigin(124, 294);
					fireBar.drawFrame(graphics, 2);
					fireBar.setOrigin(136, 292);
					fireBar.drawFrame(graphics, 2);
					break;
				case 5:
					fireBar.setOrigin(118, 289);
					fireBar.drawFrame(graphics, 2);
					fireBar.setOrigin(132, 289);
					fireBar.drawFrame(graphics, 2);
					break;
				}
				// The fire jumps from frame 0 or 1 to frame 2, then alternates between frames 2
				// and 3 on even ticks.
				if (renderTick % 2 == 0) {
					int i = fireBar.getIndex();
					if (i == 0 || i == 1) {
						fireBar.setIndex(2);
					} else if (i == 2) {
						fireBar.setIndex(3);
					} else if (i == 3) {
						fireBar.setIndex(2);
					}
				}
			} else if (action == 2) {
				switch (slot) {
				case 1:
					fireBar.setOrigin(83, 285);
					fireBar.draw(graphics);
					fireBar.setOrigin(101, 285);
					fireBar.draw(graphics);
					break;
				case 2:
					fireBar.setOrigin(83, 289);
					fireBar.draw(graphics);
					fireBar.setOrigin(101 - 2, 289);
					fireBar.draw(graphics);

					break;
				case 3:
					fireBar.setOrigin(83, 289);
					fireBar.draw(graphics);
					fireBar.setOrigin(101, 291);
					fireBar.draw(graphics);
					break;
				case 4:
					fireBar.setOrigin(79, 290);
					fireBar.draw(graphics);
					fireBar.setOrigin(101 - 9, 294);
					fireBar.draw(graphics);
					break;
				case 5:
					fireBar.setOrigin(83, 289);
					fireBar.draw(graphics);
					fireBar.setOrigin(101, 289);
					fireBar.draw(graphics);
					break;
				}
				// This is the same frame cycle between 2 and 3 as for action 1.
				if (renderTick % 2 == 0) {
					int i = fireBar.getIndex();
					if (i == 0 || i == 1) {
						fireBar.setIndex(2);
					} else if (i == 2) {
						fireBar.setIndex(3);
					} else if (i == 3) {
						fireBar.setIndex(2);
					}
				}
			}
			if (renderTick == 100)
				renderTick = 0;
		}
		DrawUtil.setFullClip(graphics);
	}

}
