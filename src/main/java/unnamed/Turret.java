/*
 * Models one rival racer. A constructor loads its two sprite sheets and derives topSpeed,
 * boostTopSpeed, acceleration and gear from the carStats row picked by type. On each tick, update
 * moves currentSpeed toward its cap, ends boosts after 8 seconds and brakes while spiked; after a
 * 300-call cooldown it rolls a random value that may fire a missile, boost, shield or laser at the
 * player or another rival. advanceAlongTrack turns currentSpeed into lap segments, minimap steps
 * and rounds, while render and drawMarker draw the sprite, health bar and map dot. The static
 * destroyedCount, reset by the four-argument constructor, counts kills across all turrets for
 * allDestroyed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A computer-controlled rival of the given type; progress is kept in currentSpeed, capped at topSpeed
 * normally or boostTopSpeed while boosted.
 */
public final class Turret extends Vehicle{
	public byte type;
	private int segmentProgress;
	private int x;
	private int y;
	private int level;
	public byte round;
	/**
	 * Only slot 0 is read by update; when it fires, slot 1 shifts into slot 0 and slot 1 is
	 * cleared. A nonzero slot 0 skips the random roll.
	 */
	public int[] pendingAttacks = new int[2];
	private boolean boosted = false;
	private long boostStart;
	/**
	 * Static, so these hold the time of the latest rival-on-rival strike by any turret.
	 */
	public static long laserStart;
	public static long missileStart;
	public boolean spiked;
	public long spikeStart;
	private long shieldStart;
	private static byte destroyedCount;
	private Racer player;
	private byte tier;
	private byte trackNumber;
	private byte tick;
	public static byte missileTarget;
	public static byte laserTarget;
	/**
	 * Counts update calls up to 300 and then stays there, so every later call with an empty slot 0
	 * rolls for an attack.
	 */
	private int cooldown;
	/**
	 * Indexed by tier: a turret pays an attack's cost from its own health only while its health
	 * percent is above this value.
	 */
	private static int[] healthThresholds = {20,20,20,30,40,50,50,50,50};
	private int screenX;
	private int screenY;
	private int pathIndex;
	private int health = 100;
	/**
	 * Indexed by level 0 to 4; as level grows the bar narrows and barOffsets moves it further
	 * down.
	 */
	private static int[] barWidths = {40,35,30,25,20};
	private int[] barOffsets = {0,5,10,15,20};
	private int maxHealth = 100;
	private int maxY = 320;
	private int minY = 175;
	private byte dyingTimer;
	private boolean dead;
	/** Set when the player's missile hits this rival: it stands still for stunDuration ticks. */
	public boolean stunned;
	public int stunTicks;
	public int stunDuration = 30;
	
	public Turret(byte type, byte tier, byte trackNumber, Racer player){
		this.type = type;
		this.player = player;
		this.tier = tier;
		this.trackNumber = trackNumber;
		loadAssets();
		// Resets the shared kill counter, so building a new race's turrets starts allDestroyed from
		// zero.
		destroyedCount = 0;
	}
	
	/**
	 * Only loads assets; player stays null and tier and trackNumber stay zero.
	 */
	public Turret(byte type){
		this.type = type;
		loadAssets();
	}
	
	/**
	 * Maps type to a carStats row (1→0, 2→1, 5→2, 3→3, 4→4). For example, a speed stat of 50 gives
	 * topSpeed 50*240/100 = 120, and an acceleration stat of 60 gives 600/100/2 = 3. Types 1 and 3
	 * subtract a further 40 or 50 inside gear. A type outside 1 to 5 loads nothing.
	 */
	private void loadAssets(){
		switch(type){
		case 2:
			bodyImage = DrawUtil.loadImage("/ala_10.png");
			wheelImage = DrawUtil.loadImage("/ala_11.png");
			topSpeed = carStats[1][0]*240/100;
			boostTopSpeed = DrawUtil.boostTopSpeeds[1];
			acceleration = carStats[1][1]*10/100/2;
			gear = (100-carStats[1][2])*10;
			break;
		case 5:
			bodyImage = DrawUtil.loadImage("/m_10.png");
			wheelImage = DrawUtil.loadImage("/m_11.png");
			topSpeed = carStats[2][0]*240/100;
			boostTopSpeed = DrawUtil.boostTopSpeeds[4];
			acceleration = carStats[2][1]*10/100/2;
			gear = (100-carStats[2][2])*10;
			break;
		case 1:
			wheelImage = DrawUtil.loadImage("/w_11.png");
			bodyImage = DrawUtil.loadImage("/w_10.png");
			topSpeed = carStats[0][0]*240/100;
			boostTopSpeed = DrawUtil.boostTopSpeeds[0];
			acceleration = carStats[0][1]*10/100/2;
			gear = (100-carStats[0][2] - 40)*10;
			break;
		case 3:
			bodyImage = DrawUtil.loadImage("/et_10.png");
			wheelImage = DrawUtil.loadImage("/et_11.png");
			topSpeed = carStats[3][0]*240/100;
			boostTopSpeed = DrawUtil.boostTopSpeeds[2];
			acceleration = carStats[3][1]*10/100/2;
			gear = (100-carStats[3][2] - 50)*10;
			break;
		case 4:
			bodyImage = DrawUtil.loadImage("/s_10.png");
			wheelImage = DrawUtil.loadImage("/s_11.png");
			topSpeed = carStats[4][0]*240/100;
			boostTopSpeed = DrawUtil.boostTopSpeeds[3];
			acceleration = carStats[4][1]*10/100/2;
			gear = (100-carStats[4][2])*10;
			break;
		
		}
	}
	
	public final int getX(){
		return x;
	}
	
	public final int getY(){
		return y;
	}
	
	public final void setPosition(int x, int y, int minY){
		this.x = x;
		this.y = y;
		this.minY = minY;
	}
	
	public final void setLevel(int l){
		this.level = l;
	}
	
	/**
	 * Levels 0 to 4 give values that shrink as level grows; any other level returns 0.
	 */
	public final int getEdgeOffset(){
		int edgeOffset = 0;
		switch(level){
		case 0:
			edgeOffset = 51;
			break;
		case 1:
			edgeOffset = 42;
			break;
		case 2:
			edgeOffset = 26;
			break;
		case 3:
			edgeOffset = 21;
			break;
		case 4:
			edgeOffset = 11;
			break;
		}
		return edgeOffset;
	}
	
	/**
	 * Same shrinking pattern as getEdgeOffset; any other level returns {0, 0}.
	 */
	public final int[] getBounds(){
		int[] bnds = new int[2];
		switch(level){
		case 0:
			bnds[0] = 52;
			bnds[1] = 27;
			break;
		case 1:
			bnds[0] = 44;
			bnds[1] = 25;
			break;
		case 2:
			bnds[0] = 36;
			bnds[1] = 17;
			break;
		case 3:
			bnds[0] = 31;
			bnds[1] = 15;
			break;
		case 4:
			bnds[0] = 25;
			bnds[1] = 10;
			break;
		}
		return bnds;
	}
	
	/**
	 * Brakes at twice the acceleration and clamps at zero; for example, acceleration 3 from speed
	 * 5 gives -1, then 0.
	 */
	public final void decelerate(){
		currentSpeed -= acceleration*2;
		if(currentSpeed <= 0){
			currentSpeed = 0;
		}
	}
	
	public final void update(){
		if(!boosted){
			// Outside a boost, progress grows by acceleration only every second call, so half as fast
			// as when boosted.
			if(currentSpeed < topSpeed){
				tick++;
				if(tick % 2 == 0){
					currentSpeed += acceleration;
					tick = 0;
				}
				
				if(currentSpeed > topSpeed){
					currentSpeed = topSpeed;
				}
			}else{
				// Also pulls progress back down to topSpeed when a boost ends above it.
				currentSpeed = topSpeed;
			}
		}else{
			if(currentSpeed < boostTopSpeed){
				currentSpeed += acceleration;
				if(currentSpeed > boostTopSpeed){
					currentSpeed = boostTopSpeed;
				}
			}
		}
		
		// Integer seconds, so a boost ends once 8000 ms have passed. It is checked after the speed
		// step, so the last boosted call still uses boostTopSpeed.
		if(boosted){
			long elapsed = System.currentTimeMillis() - boostStart;
			elapsed /= 1000;
			if(elapsed >= 8){
				boosted = false;
			}
		}
		
		// spiked is never cleared here; once the time window passes, braking simply stops.
		if(spiked){
			long elapsed = 0;
			switch(type){
			case 1:
				elapsed = System.currentTimeMillis() - spikeStart;
				elapsed /= 1000;
				// Hits keep landing for (100 - stat)/10 whole seconds after spikeStart; e.g. a stat
				// of 40 gives 6 seconds.
				if(elapsed <= (100-carStats[0][2])/10){
					decelerate();
				}
				break;
			case 2:
				elapsed = System.currentTimeMillis() - spikeStart;
				elapsed /= 1000;
				if(elapsed <= (100-carStats[1][2])/10){
					decelerate();
				}
				break;
			case 5:
				elapsed = System.currentTimeMillis() - spikeStart;
				elapsed /= 1000;
				if(elapsed <= (100-carStats[2][2])/10){
					decelerate();
				}
				break;
			case 3:
				elapsed = System.currentTimeMillis() - spikeStart;
				elapsed /= 1000;
				if(elapsed <= (100-carStats[3][2])/10){
					decelerate();
				}
				break;
			case 4:
				elapsed = System.currentTimeMillis() - spikeStart;
				elapsed /= 1000;
				if(elapsed <= (100-carStats[4][2])/10){
					decelerate();
				}
				break;
			}
		}
		
		int attackVal = pendingAttacks[0];
		if(cooldown < 300){
			cooldown++;
		}
		if(cooldown >= 300){
			if(attackVal == 0){
				//Higher tiers roll from a smaller range, so attacks (values 3 to 7) come more often.
				if(tier <= 2){
					attackVal = DrawUtil.randomInt(2500);
				}else{
					// Tier 3 rolls within 2000, tier 4 within 1600 and tier 5 within 1280. Any
					// other tier above 2 leaves attackVal at 0.
					if(tier == 3){
						int threshold = 2500*80/100;
						attackVal = DrawUtil.randomInt(threshold);
					}else if(tier == 4){
						int threshold = 2500*80/100;
						threshold = threshold*80/100;
						attackVal = DrawUtil.randomInt(threshold);
					}else if(tier == 5){
						int threshold = 2500*80/100;
						threshold = threshold*80/100;
						threshold = threshold*80/100;
						attackVal = DrawUtil.randomInt(threshold);
					}
				}
				
			}
		}
		// A value matching no case does nothing and leaves pendingAttacks unchanged.
		switch(attackVal){
		//Missile
		case Prop.BOMB:
			pendingAttacks[0] = pendingAttacks[1];
			pendingAttacks[1] = 0;
			// Redrawn until it differs from this turret's own type.
			missileTarget = (byte) (DrawUtil.randomInt(5) + 1);
			//The turret can't attack itself.
			while(missileTarget == type){
				missileTarget = (byte) (DrawUtil.randomInt(5) + 1);
			}
			//Attack the player
			if(player.slot == missileTarget){
				GameCanvas.pushMessage(getTypeName(type) + "对你使用飞弹！");
				// Damage is skipped while the player's shield is up or passive item 8 is held; the
				// laser checks item 10 instead.
				if(!GameCanvas.shieldActive){
					if(GameCanvas.passiveItem != 8){
						player.setHitPoints(player.getHitPoints() - Prop.costs[Prop.BOMB]);
					}
				}
			}else{
				GameCanvas.pushMessage(getTypeName(type) + "对" + getTypeName(missileTarget) + "使用飞弹！");
				missileStart = System.currentTimeMillis();
				// Against another rival, only the attacker pays the cost from its own health; the
				// target's health is not touched here.
				if(getHealthPercent() > healthThresholds[tier]){
					setHealth(this.health - Prop.costs[Prop.BOMB]);
				}
			}
			break;
			
		// Consumes the queued slot with no other effect.
		case Prop.NAIL:
			pendingAttacks[0] = pendingAttacks[1];
			pendingAttacks[1] = 0;
			break;
		
		//Boost
		case Prop.OIL:
			pendingAttacks[0] = pendingAttacks[1];
			pendingAttacks[1] = 0;
			boosted = true;
			GameCanvas.pushMessage(getTypeName(type) + "使用推进剂！");
			boostStart = System.currentTimeMillis();
			break;
		//Shield
		case Prop.SHIELD:
			pendingAttacks[0] = pendingAttacks[1];
			pendingAttacks[1] = 0;
			// The shield reuses shielded and shieldStart; line 355 clears isAlive for 15
			// seconds, then drops the flag.
			shielded = true;
			GameCanvas.pushMessage(getTypeName(type) + "防御！");
			shieldStart = System.currentTimeMillis();
			break;
		//Laser
		case Prop.LIGHTING:
			pendingAttacks[0] = pendingAttacks[1];
			pendingAttacks[1] = 0;
			laserTarget = (byte) (DrawUtil.randomInt(5) + 1);
			//The turret can't attack itself.
			while(laserTarget == type){
				laserTarget = (byte) (DrawUtil.randomInt(5) + 1);
			}
			//Attack the player
			if(player.slot == laserTarget){
				GameCanvas.pushMessage(getTypeName(type) + "对你使用电光炮！");
				GameCanvas.laserHitTime = System.currentTimeMillis();
				if(!GameCanvas.shieldActive){
					if(GameCanvas.passiveItem != 10){
						player.setHitPoints(player.getHitPoints() - Prop.costs[Prop.LIGHTING]);
					}
				}
			}else{
				GameCanvas.pushMessage(getTypeName(type) + "对" + getTypeName(laserTarget) + "使用电光炮！");
				laserStart = System.currentTimeMillis();
				if(getHealthPercent() > healthThresholds[tier]){
					setHealth(this.health - Prop.costs[Prop.LIGHTING]);
				}
			}
			break;
		default:
			break;
		
		}
		
		if(shielded){
			long elapsed = System.currentTimeMillis() - shieldStart;
			elapsed /= 1000;
			// Integer seconds, so the shield holds until a full 16000 ms have passed.
			if(elapsed <= 15){
				isAlive = false;
			}else{
				shielded = false;
			}
		}
	}
	
	public final int getHealth(){
		return health;
	}
	
	/**
	 * Ignored unless difficulty is 2. Values of zero or below clamp to 0 and start the 8-tick
	 * dying countdown, and values above maxHealth clamp down.
	 */
	public final void setHealth(int health){
		if(GameCanvas.difficulty != 2){return;}
		this.health = health;
		if(this.health <= 0){
			// The dead guard keeps a turret from counting towards destroyedCount or the score twice.
			if(!dead){
				this.health = 0;
				dyingTimer = 8;
				destroyedCount++;
				GameCanvas.killBonus += 300;
			}
		}
		if(this.health > maxHealth){
			this.health = maxHealth;
		}
	}
	
	/**
	 * True once four or more kills have been counted since the last four-argument construction.
	 */
	public static boolean allDestroyed(){
		if(destroyedCount >= 4){
			return true;
		}
		return false;
	}
	
	/**
	 * Integer percent; with maxHealth 100 it equals health, so 45 gives 45.
	 */
	private int getHealthPercent(){
		return this.health * 100 / maxHealth;
	}
	
	/**
	 * Types 1 to 5 map to vehicleNames[type - 1]; any other type returns null.
	 */
	public static String getTypeName(byte turretType){
		String name = null;
		switch(turretType){
		case 1:
			name = DrawUtil.vehicleNames[0];
			break;
		case 2:
			name = DrawUtil.vehicleNames[1];
			break;
		case 3:
			name = DrawUtil.vehicleNames[2];
			break;
		case 4:
			name = DrawUtil.vehicleNames[3];
			break;
		case 5:
			name = DrawUtil.vehicleNames[4];
			break;
		}
		
		return name;		
	}
	
	/**
	 * For example, at speed 100 the threshold is 400, reached on the fourth call (100, 200, 300,
	 * 400). Progress then resets to 0, discarding any excess.
	 */
	public final void advanceAlongTrack(){
		// Faster turrets fill segmentProgress sooner and also face a lower threshold, so laps speed up
		// on both counts.
		segmentProgress += currentSpeed;
		if(segmentProgress >= 500 - (currentSpeed)){
			lapSegment++;
			distanceTravelled++;
			// The map marker steps every 12 laps; after trackSectionIds length × 30 laps the path
			// restarts and round grows unless raceOver is set.
			if(lapSegment % 12 == 0){
				// pathIndex stops increasing once it equals the path length.
				if(pathIndex < GameCanvas.minimapPaths[tier-1][trackNumber-1].length){
					pathIndex++;
				}
				// A full lap is the section count times 30 segments; with 4 sections, the lap
				// restarts at segment 120.
				if(lapSegment >= GameCanvas.trackSectionIds[tier-1][trackNumber-1].length * 30){
					lapSegment = 0;
					pathIndex = 0;
					if(!GameCanvas.raceOver){
						round++;
					}
				}
			}
			segmentProgress = 0;
		}
	}
	
	public final void drawMarker(Graphics g){
		DrawUtil.setFullClip(g);
		screenX = GameCanvas.minimapPaths[tier - 1][trackNumber - 1][pathIndex][0];
		screenY = GameCanvas.minimapPaths[tier - 1][trackNumber - 1][pathIndex][1];
		g.setColor(0xC00000);
		// A 5×5 red dot placed relative to the minimap origin at (175, 80).
		g.fillArc(175 + screenX, 80 + screenY, 5, 5, 0, 360);
	}
	
	public final void render(Graphics g){
		if(dead){return;}
		// Dying forces speed to 0 and skips drawing on even counts. From 8, frames are drawn at 7,
		// 5, 3 and 1, and at 0 the turret is marked dead and never drawn again.
		if(dyingTimer > 0){
			currentSpeed = 0;
			dyingTimer--;
			if(dyingTimer == 0){
				dead = true;
				return;
			}                                                                          
			else if(dyingTimer % 2 == 0){
				return;
			}
		}
		if(y > minY && y <= maxY){
			if(GameCanvas.difficulty == 2){
				g.setColor(0xFFFFFF);
				g.drawRect(x+10, y-35+barOffsets[level], barWidths[level]+1, 3);
				g.setColor(0xFF0000);
				// The width scales with health; for example, level 0 at health 50 fills 40*50/100
				// = 20 pixels.
				g.fillRect(x+11, y-35+1+barOffsets[level], barWidths[level]*health/maxHealth, 2);
			}
			// Each sheet stacks five frames vertically, so frame height is a fifth of the image.
			int tireWidth = this.wheelImage.getWidth();
			int tireHeight = this.wheelImage.getHeight()/5;
			int carWidth = bodyImage.getWidth();
			int carHeight = bodyImage.getHeight() / 5;
			
			//This is used to center the body on the tires.
			int offsetX = (tireWidth - carWidth) >> 1;
			int offsetY = 0;
			switch(level){
			
			case 0:
				
				offsetY = 16;
				
				break;
			case 1:
				offsetY = 16;
				break;
			case 2:
				offsetY = 16;
				break;
			case 3:
				offsetY = 16;
				break;
			case 4:
				offsetY = 16;
				break;
			}
			g.setClip(x + offsetX, y - offsetY, carWidth, carHeight);
			// The clip shows one frame, and shifting the draw up by frameHeight*level selects the
			// frame for this level. Anchor 20 is TOP|LEFT.
			g.drawImage(bodyImage, x + offsetX, y - offsetY - carHeight * level, 20);
			g.setClip(x, y, tireWidth, tireHeight);
			g.drawImage(wheelImage, x, y - tireHeight * level, 20);
		}
		DrawUtil.setFullClip(g);
	}
	
	public final boolean isDead(){
		return dead;
	}
}
