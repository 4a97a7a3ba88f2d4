package unnamed;

import cn.brironor.midlet.Main;
import java.util.Timer;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
	private static int tickCounter = 0;
	public static int counter = 0;
	public static int brakeLevel = 0;
	public static int bestScore;
	private Main midlet;
	private boolean paused2;
	private boolean exitPending;
	private boolean hidden;
	private boolean hideRequested;
	private static byte frameDelay = 70;
	private Image[] digitImages = new Image[6];
	private Image[] arrowImages = new Image[2];
	private Image logoImage;
	private Image arrowImage;
	private Turret player;
	private Image titleImage;
	private Image panelImage;
	private Image borderEdgeImage;
	private static byte[] mapData;
	private Image shadingImage1;
	private Image shadingImage2;
	private Image frameImage;
	private Image floorImage;
	private Image panelImage2;
	private Image chestImage;
	private Image buttonImage2;
	private Image counterImage;
	private Image arrowImage3;
	private Image firstImage;
	private Image failImage;
	private Image loadingBarImage;
	private Image dustImage;
	private byte theme;
	private byte dirY;
	static byte screenState;
	private byte phase;
	private Image backgroundImage2;
	private int backgroundWidth;
	public static int tick = 0;
	private static byte key4;
	private static byte key3;
	private static byte key2;
	private static byte hazardState;
	private static Vector eventQueue = new Vector();
	private byte currentEvent;
	private Racer player2; // player car2
	public static int[][] gridData;
	private int[][] collisionMap;
	private int[][] heightMap;
	private int[][] layer3;
	private Image[] countdownImages = new Image[15];
	private byte cursorRow;
	private byte cameraDepth = 15;
	private int distance;
	public static int bonusTime;
	private int distanceOffset;
	private int offsetY;
	private int lastMeter;
	private byte lapIndex;
	private final byte[] keyCodes = { 46, 47, 48, 49 };
	public static final byte[][][] mapData2;
	public static final byte[][][][] animData;
	private Image[] trunkImages = new Image[5];
	private Image[] enemyImages = new Image[6];
	private Image[] fenceImages = new Image[6];
	private Image[] eSignImages = new Image[5];
	private Image[] cactusImages = new Image[7];
	private Image[] buttonImages = new Image[5];
	private byte[] buttonStates = new byte[2];
	private Image wordImage;
	private static boolean dirty;
	private static boolean boostActive;
	private static boolean crashActive;
	public static boolean cue5Played;
	private static boolean cue6Played;
	private static boolean cue7Played;
	private Image effectLighting;
	private Image effectShield;
	private Image aimImage;
	private Image explosionImage;
	private Image cancelImage;
	private Image beginImage;
	private Image beginNumsImage;
	private int curLeftX;
	private int accelValue;
	private int curCenterX;
	private int nextLeftX;
	private int nextHeight;
	private int nextCenterX;
	private int delay;
	private byte bossPhase;
	private Turret[] opponents; // opponents
	private boolean isDialogOpen;
	private boolean isHalted;
	private boolean finishFlag;
	public static boolean paused;
	private Image coinIcon;
	private Image heartImage;
	private Image numberImage;
	public static byte difficulty;
	private boolean hasStarted;
	private int lineHeight;
	private boolean isShifting;
	private byte animTick;
	private byte inventoryMode;
	private byte animFrame2;
	private Image counterImage1;
	private Image armorIcon;
	private Vector effectList;
	private Vector effects;
	private boolean autoSteer;
	private int combo; // combo
	private int[] damageValues;
	private int loadProgress;
	private byte animFrame6;
	private static String[] messages;
	private int explodeTick;
	private int fadeTarget;
	public static long elapsedMillis;
	private byte hitIndex;
	private int bonusCount;
	private boolean hideHud;
	private Timer gameTimer;
	private int curSpan;
	private int nextSpan;
	private int dwellTime;
	private byte blinkFrame;
	private byte attackType;
	private byte defenseType;
	private byte boostTick;
	private byte comboCount;
	private byte magicType;
	private boolean isBattleOver;
	private int[][] pathPoints;
	private boolean isFirstRun;
	private static byte animFrame5;
	private int baseReward;
	private int bonusReward;
	private int resultC;
	private int resultD;
	public static boolean crashed;
	
	// projects the road rows and places the other character on screen relative to player2
	private void updateRoadView() {
        if (!hasStarted
                && buttonStates[0] == 3) {
            hasStarted = true;
        }
        // Depth of row 28 is 1000 minus the scroll offset, matching the loop formula 15000 -
        // 28*500 = 1000.
        delay = 1000 - distanceOffset;
        // Projects the horizon row (row 28) center before the loop so curCenterX holds a value
        // even if every row below has a non-positive depth; 28 is the row factor in the same
        // denominator the loop uses.
        curCenterX = ((gridData[28][3] + bonusTime) * 120000) / ((delay * cameraDepth) + (delay * cameraDepth / 2) + (28 * delay));
        combo++;
        int carY = player2.getCarY();
        int turretX = player.getX();
        int turretY = player.getY();
        // While shifting, the turret's track offset falls by one per call; at 5 the middle frame
        // set is rebuilt and below -10 shifting stops.
        if (isShifting) {
            lineHeight--;
            if (lineHeight == 5) {
                heightMap = buildFrames(keyCodes[2]);
            }
            if (lineHeight < -10) {
                isShifting = false;
            }
        }
        byte k = 0;
        int pad1 = 0;
        int pad2 = 0;
        int carPos = player2.position;
        // The turret is kept lineHeight units ahead of player2 on the track.
        player.position = player2.position + lineHeight;
        int pad3 = 0;
        int turretPos = player.position;
        int posDelta = turretPos - carPos;
        // The lane offset is recomputed only on every second call to halve the work; combo is
        // reset so it never grows past 2.
        if (combo % 2 == 0) {
            int abs = Math.abs(posDelta);
            int laneSum = 0;
            // Only racers within 30 track units are placed relative to the car; farther ones keep
            // the turret's own y. damageValues must hold at least 30 entries.
            if (abs < 30) {
                k = 0;
                // Sums the per-unit screen gaps between the car and the turret, so y follows the
                // perspective spacing rather than a fixed step.
                while (k < abs) {
                    laneSum += damageValues[k];
                    k++;
                }
                if (posDelta > 0) {
                    turretY = carY - laneSum;
                }
                if (posDelta == 0) {
                    turretY = carY;
                }
                if (posDelta < 0) {
                    turretY = carY + laneSum;
                }
            }
            combo = 0;
        }
        int offset = 0;
        for (int row = 0; row < 30; row++) {
            // Row depth shrinks by 500 per row and by the scroll offset within the current
            // segment, so far rows sit at small depth. Example: row 0, offset 0 gives 15000; row
            // 29 gives 500.
            delay = 15000 - (row * 500) - distanceOffset;
            // A depth of zero or less would divide by zero or flip the projection, so such rows
            // reuse the previous row's projected values instead.
            if (delay > 0) {
                // Projection divides by depth*cameraDepth*1.5 plus row*depth; with depth 15000,
                // cameraDepth 15 and row 0 the divisor is 337500, so a grid value of 100 maps to
                // 100*120000/337500 = 35 pixels.
                curLeftX = (gridData[row][0] * 120000) / ((delay * cameraDepth) + (delay * cameraDepth / 2) + (row * delay));
                curSpan = (gridData[row][1] * 120000) / ((delay * cameraDepth) + (delay * cameraDepth / 2) + (row * delay));
                // Height leaves out the row term, so it scales only with depth and cameraDepth.
                accelValue = (gridData[row][2] * 120000) / ((delay * cameraDepth) + (delay * cameraDepth / 2));
                curCenterX = ((gridData[row][3] + bonusTime) * 120000) / ((delay * cameraDepth) + (delay * cameraDepth / 2) + (row * delay));
            } else {
                curLeftX = nextLeftX;
                accelValue = nextHeight;
                curCenterX = nextCenterX;
            }
            // The next row edge lies 500 units nearer than the current row, giving each row a band
            // between two depths.
            delay = 14500 - (row * 500) - distanceOffset;
            // Row 29 has no following grid row, so its far edge is copied from its near edge,
            // making the band zero pixels high.
            if (row < 29) {
                if (delay > 0) {
                    nextLeftX = (gridData[row + 1][0] * 120000)
                            / ((delay * cameraDepth) + (delay * cameraDepth / 2) + (row * delay));
                    nextSpan = (gridData[row + 1][1] * 120000)
                            / ((delay * cameraDepth) + (delay * cameraDepth / 2) + (row * delay));
                    nextHeight = (gridData[row + 1][2] * 120000) / ((delay * cameraDepth) + (delay * cameraDepth / 2));
                    nextCenterX = ((gridData[row + 1][3] + bonusTime) * 120000)
                            / ((delay * cameraDepth) + (delay * cameraDepth / 2) + (row * delay));
                } else {
                    nextLeftX = curLeftX;
                    nextHeight = accelValue;
                    nextCenterX = curCenterX;
                }
            } else {
                nextLeftX = curLeftX;
                nextHeight = accelValue;
                nextCenterX = curCenterX;
            }
            if (row == 0) {
                // Screen y of row 0's top edge; 175 is the base line every row's height is added
                // to.
                offset = 175 + accelValue;
            }
            int cost;
            // Walks each pixel line of the band between this row's height and the next; it runs
            // zero times when the band is empty or inverted.
            for (int col = 0; col < nextHeight - accelValue; col++) {
                if (turretY == 175 + accelValue + col) {
                    cost = player.getCost();
                    // Linear interpolation of the band's left edge (center minus half span,
                    // shifted by 120) across the band at line col, then half the turret cost is
                    // added.
                    turretX = (120 + curCenterX - (curSpan >> 1) - (((120 + curCenterX - (curSpan >> 1)) * col) - ((120 + nextCenterX - (nextSpan >> 1)) * col)) / (nextHeight - accelValue))
                            + (cost / 2);
                }
            }
        }
        // level by screen row
        if (turretY >= 245) {
            player.setLevel(0);
        } else if (turretY >= 217 && turretY < 231) {
            player.setLevel(1);
        } else if (turretY >= 203 && turretY < 217) {
            player.setLevel(2);
        } else if (turretY >= 189 && turretY < 203) {
            player.setLevel(3);
        } else if (turretY >= 175 && turretY < 189) {
            player.setLevel(4);
        }
        player.setPosition(turretX, turretY, offset);
    } // updateRoadView()

    // scrolls the road segments forward
    private void advanceSegments() {
        distanceOffset += lastMeter;
        // A segment is crossed when the offset reaches 500 minus the step, so the offset is always
        // below 500 when used for depth in updateRoadView.
        if (distanceOffset >= 500 - lastMeter) {
            offsetY++;
            distanceOffset = 0;
            // Fills rows from the far end downward; rows shifted past the start of collisionMap
            // come from the end of heightMap, so the 30 rows form one sliding window over two
            // frame sets.
            for (int seg = 29; seg > 0; seg--) {
                if (seg - offsetY >= 0) {
                    gridData[seg] = collisionMap[seg - offsetY];
                } else {
                    gridData[seg] = heightMap[(seg - offsetY) + 30];
                }
            }
            rebuildGrid();
        }
        // After 30 segments the window has moved a full frame set: the sets rotate one place and a
        // new third set is built.
        if (offsetY == 30) {
            for (int seg = 0; seg < 30; seg++) {
                collisionMap[seg] = heightMap[seg];
                heightMap[seg] = layer3[seg];
            }
            layer3 = buildFrames(keyCodes[loadProgress]);
            offsetY = 0;
            return;
        }
    } // advanceSegments()

    // remembers the first opponent just ahead of player2 on the lap
    private void detectLane() {
        // Lane detection runs only while the first button state is 7; otherwise hitIndex is left
        // unchanged.
        if (buttonStates[0] == 7) {
            int pad1 = 0;
            int pad2 = 0;
            int base = player2.position - (600 * lapIndex);
            for (byte idx = 0; idx < opponents.length; idx++) {
            	int pad4 = 0;
                int worldY = (opponents[idx].position)
                        - (600 * opponents[idx].round);
                // Position relative to player2 within one 600-unit lap; only opponents 2 to 39
                // units ahead count, and the first found in array order wins.
                int rel = (worldY - base) % 600;
                if (rel >= 2 && rel < 40) {
                	hitIndex = idx;
                    return;
                }
            }
        }
    } // detectLane()

    // loads the race step by step while the loading bar advances
    private void runLoadSteps() {
        // Each numbered stage runs once, because the stage counter is bumped right after its work;
        // other values are filler steps that only advance the bar.
        animTick++;
        if (inventoryMode == 5) {
            loadStageImages();
            inventoryMode++;
        }
        if (inventoryMode == 8) {
        	int pad = 0;
        	byte type = (byte) (DrawUtil.randomInt(5) + 1);
            // Redraws until the turret type differs from currentEvent, so the rival never shares
            // player2's type. Both lie in 1..5.
            while (type == currentEvent) {
            	type = (byte) (DrawUtil.randomInt(5) + 1);
            }
            player = new Turret(type);
            inventoryMode++;
        }
        if (inventoryMode == 10) {
            counterImage = DrawUtil.loadImage("/counter.png");
            armorIcon = DrawUtil.loadImage("/counter_01.png");
            arrowImage = DrawUtil.loadImage("/arrow.png");
            cancelImage = DrawUtil.loadImage("/prop/effect_eat.png");
            shadingImage1 = DrawUtil.loadImage("/prop/shading_1.png");
            shadingImage2 = DrawUtil.loadImage("/prop/shading_2.png");
            frameImage = DrawUtil.loadImage("/prop/frame.png");
            aimImage = DrawUtil.loadImage("/prop/aim.png");
            effectLighting = DrawUtil.loadImage("/prop/effect_lighting.png");
            effectShield = DrawUtil.loadImage("/prop/effect_shield.png");
            explosionImage = DrawUtil.loadImage("/prop/baozha.png");
            wordImage = DrawUtil.loadImage("/prop/word.png");
            beginImage = DrawUtil.loadImage("/begin.png");
            beginNumsImage = DrawUtil.loadImage("/beginnums.png");
            inventoryMode++;
        }
        // All three frame sets start from the same first key code, so the first two windows look
        // alike.
        if (inventoryMode == 15) {
            collisionMap = buildFrames(keyCodes[0]);
            heightMap = buildFrames(keyCodes[0]);
            layer3 = buildFrames(keyCodes[0]);
            loadProgress = 0;
            inventoryMode++;
        }
        // gridData holds the same row arrays as collisionMap, not copies; advanceSegments later
        // replaces its rows with references from the other sets.
        if (inventoryMode == 17) {
        	byte size = (byte) collisionMap.length;
            gridData = new int[size][];
            for (byte k = 0; k < size; k++) {
                gridData[k] = collisionMap[k];
            }
            inventoryMode++;
        }
        // Every second tick advances the stage by one more, so the stage check order above
        // matters: a stage reached here runs on the next call.
        if (animTick % 2 == 0) {
            inventoryMode++;
            animFrame2++;
            if (animFrame2 > 4) {
                animFrame2 = 0;
            }
        }
        // At stage 20 loading ends: counters reset and the screen switches to state 15 with phase
        // 1.
        if (inventoryMode == 20) {
            animTick = 0;
            inventoryMode = 0;
            animFrame2 = 0;
            lastMeter = 0;
            phase = 1;
            screenState = 15;
        }
    }

    // draws the loading screen with its progress bar
    private void drawHeader(Graphics g) {
        drawBackground(g);
        // The shift applies after the subtraction, so this centers the image on a 240-pixel width.
        int x = 240 - dustImage.getWidth() >> 1;
        g.drawImage(dustImage, x, 58, Graphics.TOP | Graphics.LEFT);
        DrawUtil.setFullClip(g);
        // One bar block per stage reached, 10 pixels apart from x 20.
        for (byte idx = 0; idx < inventoryMode; idx++) {
            g.drawImage(loadingBarImage, 20 + (idx * 10), 58 + dustImage.getHeight() + 7,
                    Graphics.TOP | Graphics.LEFT);
        }
        drawFramedPanel(g, panelImage, borderEdgeImage, 13, 58
                + dustImage.getHeight(), 214, loadingBarImage.getHeight() + 14);
        DrawUtil.setFullClip(g);
    } // drawHeader()

    /**
     * Drops the scenery of the current theme and the shared race images so memory can be
     * reclaimed; theme must still hold the value used when loading.
     */
    private void releaseImages() {
        switch (theme) {
            case 1:
            	for (byte idx = 0; idx < trunkImages.length; idx++) {
            		trunkImages[idx] = null;
            	}
            	break;
            case 2:
            	for (byte idx = 0; idx < cactusImages.length; idx++) {
            		cactusImages[idx] = null;
            	}
            	break;
            case 3:
            	for (byte idx = 0; idx < eSignImages.length; idx++) {
            		eSignImages[idx] = null;
            	}
            	break;
            case 4:
            	for (byte idx = 0; idx < fenceImages.length; idx++) {
            		fenceImages[idx] = null;
            	}
            	for (byte idx = 0; idx < enemyImages.length; idx++) {
            		enemyImages[idx] = null;
            	}
            	break;
            case 5:
            	for (byte idx = 0; idx < buttonImages.length; idx++) {
            		buttonImages[idx] = null;
            	}
            	break;
            default:
            	break;
        }
        
        backgroundImage2 = null;
        // Only the countdown image at the theme index is dropped.
        countdownImages[theme] = null;
        backgroundWidth = 0;
        arrowImage3 = null;
        firstImage = null;
        failImage = null;
        panelImage2 = null;
        chestImage = null;
        floorImage = null;
        counterImage = null;
        armorIcon = null;
        buttonImage2 = null;
        cancelImage = null;
        shadingImage1 = null;
        shadingImage2 = null;
        frameImage = null;
        aimImage = null;
        effectLighting = null;
        effectShield = null;
        explosionImage = null;
        wordImage = null;
        beginImage = null;
        beginNumsImage = null;
        coinIcon = null;
        heartImage = null;
        numberImage = null;
        failImage = null;
        counterImage1 = null;
        armorIcon = null;
        System.gc();
    }

    // loads the background and scenery of the current theme and creates player2
    private void loadStageImages() {
    	int pad = 0;
        switch (theme) {
            case 1:
                backgroundImage2 = DrawUtil.loadImage(new StringBuffer("/wk/background_").append(theme).append(".png").toString());
                for (byte idx = 0; idx < trunkImages.length; idx++) {
                	this.trunkImages[idx] = DrawUtil.loadImage(new StringBuffer("/wk/t").append(idx).append(".png").toString());
                }
                break;
            case 2:
            	backgroundImage2 = DrawUtil.loadImage(new StringBuffer("/ala/background_").append(theme).append(".png").toString());
            	for (byte idx = 0; idx < cactusImages.length; idx++) {
            		cactusImages[idx] = DrawUtil.loadImage(new StringBuffer("/ala/cactus_").append(idx).append(".png").toString());
            	}
                break;
            case 3:
                backgroundImage2 = DrawUtil.loadImage(new StringBuffer("/E.T/background_").append(theme).append(".png").toString());
                for (byte idx = 0; idx < eSignImages.length; idx++) {
                	this.eSignImages[idx] = DrawUtil.loadImage(new StringBuffer("/E.T/e_sign_").append(idx).append(".png").toString());
                }
                break;
            case 4:
            	backgroundImage2 = DrawUtil.loadImage(new StringBuffer("/superman/background_").append(theme).append(".png").toString());
            	for (byte idx = 0; idx < fenceImages.length; idx++) {
            		fenceImages[idx] = DrawUtil.loadImage(new StringBuffer("/superman/sign_").append(idx).append(".png").toString());
            	}
            	for (byte idx = 0; idx < enemyImages.length; idx++) {
            		enemyImages[idx] = DrawUtil.loadImage(new StringBuffer("/superman/stone_").append(idx).append(".png").toString());
            	}
            	break;
            case 5:
            	backgroundImage2 = DrawUtil.loadImage(new StringBuffer("/monkey/background_").append(theme).append(".png").toString());
            	for (byte idx = 0; idx < buttonImages.length; idx++) {
            		buttonImages[idx] = DrawUtil.loadImage(new StringBuffer("/monkey/m_").append(idx).append(".png").toString());
            	}
            	break;
            default:
                break;
        }
        backgroundWidth = backgroundImage2.getWidth();
        
        // player2 is created with currentEvent, the type the turret was chosen to differ from.
        player2 = new Racer(currentEvent);
    }
    
    // sets bossPhase to player2's place among the racers
    private void updateRank() {
        if (difficulty == 2) {
            if (player2.getFrame() <= 0) {
                bossPhase = 5;
                return;
            }
            if (Turret.isOverrun()) {
                bossPhase = 1;
                return;
            }
        }
        // While paused the place is not recomputed and keeps its previous value.
        if (paused) {
            return;
        }
        // player2 goes last in the list; a descending selection sort then places the furthest
        // racer first.
        byte count = (byte) (opponents.length + 1);
        int[] positions = new int[count];
        for (byte i = 0; i < count; i++) {
            if (i < count - 1) {
            	positions[i] = opponents[i].position;
            } else {
            	positions[i] = player2.position;
            }
        }
        for (byte i = 0; i < count; i++) {
            for (byte k = (byte) (i + 1); k < count; k++) {
                if (positions[i] < positions[k]) {
                    int tmp = positions[i];
                    positions[i] = positions[k];
                    positions[k] = tmp;
                }
            }
        }
        // Place is the first index matching player2's position, so a tie with an opponent gives
        // player2 the better place.
        for (int idx = 0; idx < count; idx++) {
            if (positions[idx] == player2.position) {
                bossPhase = (byte) (idx + 1);
                return;
            }
        }
    } // updateRank()
    
    /**
     * Clears race state for a new run. effectList, effects and messages must already exist, since
     * they are used without null checks.
     */
    private void resetGame() {
        bestScore = 0;
        attackType = 0;
        defenseType = 0;
        boostTick = 0;
        comboCount = 0;
        magicType = 0;
        isBattleOver = false;
        pathPoints = null;
        isFirstRun = false;
        loadingBarImage = null;
        dustImage = null;
        bestScore = 0;
        mapData = null;
        loadProgress = 0;
        animFrame6 = 0;
        blinkFrame = 0;
        distanceOffset = 0;
        lastMeter = 0;
        offsetY = 0;
        opponents = null;
        player2 = null;
        gridData = null;
        crashed = false;
        collisionMap = null;
        heightMap = null;
        layer3 = null;
        delay = 0;
        curLeftX = 0;
        curSpan = 0;
        accelValue = 0;
        curCenterX = 0;
        nextLeftX = 0;
        nextSpan = 0;
        nextCenterX = 0;
        nextHeight = 0;
        distanceOffset = 0;
        animFrame5 = 0;
        lapIndex = 0;
        cursorRow = 0;
        bonusTime = 0;
        distance = 0;
        bossPhase = 0;
        key2 = 0;
        key3 = 0;
        key4 = 0;
        hazardState = 0;
        autoSteer = false;
        eventQueue.removeAllElements();
        attackType = 0;
        defenseType = 0;
        bonusCount = 0;
        effectList.removeAllElements();
        effects.removeAllElements();
        combo = 0;
        dwellTime = 0;
        dirty = false;
        boostActive = false;
        cue7Played = false;
        crashActive = false;
        cue6Played = false;
        cue5Played = false;
        boostTick = 0;
        hitIndex = -1;
        paused = false;
        isDialogOpen = false;
        isHalted = false;
        finishFlag = false;
        bossPhase = 0;
        baseReward = 0;
        bonusReward = 0;
        resultC = 0;
        resultD = 0;
        explodeTick = 0;
        fadeTarget = 0;
        elapsedMillis = 0;
        Turret.missileTarget = 0;
        Turret.laserTarget = 0;
        comboCount = 0;
        crashActive = false;
        autoSteer = false;
        messages[0] = "";
        messages[1] = "";
        messages[2] = "";
        resetProgress();
        resetScroll();
        // The timer is stopped only outside state 15; gameTimer must not be null here or cancel
        // fails.
        if (screenState != 15) {
            FrameTimer.resetClock();
            gameTimer.cancel();
            gameTimer = null;
        }
        hideHud = false;
        System.gc();
    }

    // scrolls the road and moves player2 along the current track
    private void advanceRace() {
        distanceOffset += lastMeter;
        if (distanceOffset >= 500 - lastMeter) {
            offsetY++;
            player2.position++;
            player2.lapCounter++;
            // Every 12 segments the animation index advances, capped at the number of entries for
            // this theme and track.
            if (player2.lapCounter % 12 == 0) {
                if (animFrame5 < animData[theme - 1][dirY - 1].length) {
                    animFrame5++;
                }
                // A lap is the track's frame-set count times 30 segments; lapIndex rises only
                // while not paused.
                if (player2.lapCounter >= mapData2[theme - 1][dirY - 1].length
                        * 30) {
                    player2.lapCounter = 0;
                    animFrame5 = 0;
                    if (!paused) {
                        lapIndex++;
                    }
                }
            }
            distanceOffset = 0;
            for (int seg = 29; seg > 0; seg--) {
                if (seg - offsetY >= 0) {
                    gridData[seg] = collisionMap[seg - offsetY];
                } else {
                    gridData[seg] = heightMap[(seg - offsetY) + 30];
                }
            }
            rebuildGrid();
        }
        if (offsetY == 30) {
            for (int seg = 0; seg < 30; seg++) {
                collisionMap[seg] = heightMap[seg];
                heightMap[seg] = layer3[seg];
            }
            // The next frame set comes from the track's key list, wrapping to the first key after
            // the last.
            layer3 = buildFrames(mapData2[theme - 1][dirY - 1][loadProgress]);
            loadProgress++;
            if (loadProgress > mapData2[theme - 1][dirY - 1].length - 1) {
                loadProgress = 0;
            }
            offsetY = 0;
            return;
        }
    } // advanceRace()

    /**
     * Returns an empty string for any id outside 1..5.
     */
    private static String getRaceName(byte raceId) {
    	String name = "";
        switch (raceId) {
            case 1:
            	name = "\u897f\u6e38\u8d5b\u5f00\u542f";
            	break;
            case 2:
            	name = "\u963f\u62c9\u4e01\u8d5b\u5f00\u542f";
            	break;
            case 3:
            	name = "\u5916\u661f\u4eba\u8d5b\u5f00\u542f";
            	break;
            case 4:
            	name = "\u5927\u4fbf\u8d85\u4eba\u8d5b\u5f00\u542f";
            	break;
            case 5:
            	name = "\u5927\u91d1\u521a\u8d5b\u5f00\u542f";
            	break;
            default:
            	break;
        }
        return name;
    }

    /**
     * Returns an empty string for any id outside 1..3.
     */
    private static String getTrackName(byte trackId) {
    	String name = "";
        switch (trackId) {
            case 1:
            	name = "\u8d5b\u9053\u4e00\u5f00\u542f";
            	break;
            case 2:
            	name = "\u8d5b\u9053\u4e8c\u5f00\u542f";
            	break;
            case 3:
            	name = "\u8d5b\u9053\u4e09\u5f00\u542f";
            	break;
            default:
            	break;
        }
        return name;
    }
}
