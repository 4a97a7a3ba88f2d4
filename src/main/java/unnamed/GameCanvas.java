package unnamed;

import cn.brironor.midlet.Main;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.Vector;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {

  /**
   * Static counters belong to the class, not to one canvas, so they keep their values if a new
   * GameCanvas is built.
   */
  private static int frameCounter = 0;
  private static int stepCounter = 0;
  public static int car1Engine = 0;
  public static int car2Engine = 0;
  public static int car3Engine = 0;
  public static int car4Engine = 0;
  public static int car5Engine = 0;
  public static int passiveItem = 0;

  public static int upgradeLevel;
  private Main midlet;
  private boolean gameLoopRunning;
  private boolean exitPending;
  private boolean hidden;
  private boolean hideRequested;
  /**
   * Static byte starting at 70. Any later value must stay within -128..127, so a delay above 127
   * cannot be stored here.
   */
  private static byte frameDelay = 70;
  private Image[] labelStripImages = new Image[6];
  private Image[] topBorderImages = new Image[2];
  private Image logoImage;
  private Image arrowImage;
  private Turret tutorialRival;
  private Image titleImage;

  private Image menuButtonImage;
  private Image buttonImage;

  private Image soundButtonImage;
  private Image backgroundImage;
  private Image panelImage;
  private Image borderEdgeImage;
  private Image bgImage;
  private Image barImage;
  private Image selectBackground;
  private Image flickerImage;
  private Image barFillImage;
  private Image hudImage;

  private Image carNameStripImage;
  private Image carImage;
  private Image carDetailImage;
  private static byte[] carUnlockFlags;

  private Image bannerImage;

  private Image boxImage;
  private Image sceneStripImage;
  private Image starImage;
  private Image headerImage;
  private Image trackLabelImage;
  private Image rNoImage;
  private Image shadingImage1;
  private Image shadingImage2;
  private Image frameImage;

  private Image portraitStripImage;
  private Image timeLapPanelImage;
  private Image portraitFrameImage;
  private Image digitImage;
  private Image backImage;

  private Image raceSoftKeysImage;
  private Image counterImage;
  private Image arrowImage3;
  private Image firstImage;
  private Image failImage;
  private Image musicSetImage;

  private Image menuSoftKeysImage;
  private Image loadingBarImage;
  private Image dustImage;
  private Image backdropA;
  private Image backdropB;
  private byte theme;
  private byte trackNumber;

  private byte returnScreen;

  static byte screenState;

  private byte phase;
  private byte messageState;
  private byte subPanel;
  /**
   * Starts at -1 rather than 0, unlike selectedIndex, so the first real selection, index 0
   * included, differs from the starting value.
   */
  private byte menuIndex = -1;
  private byte menuItemCount = 8;
  /**
   * Starts at -1, as menuIndex and trackIndex do, so an index of 0 can be told apart from the
   * starting state.
   */
  private byte themeIndex = -1;

  private byte trackIndex = -1;
  private Image stageBackgroundImage;
  private int backgroundWidth;
  public static int backgroundScrollX = 0;
  private static byte rightKeyState;
  private static byte leftKeyState;
  private static byte downKeyState;
  private static byte activeDirection;
  /**
   * Static and created once when the class loads, so queued entries are shared by all instances
   * and stay until removed.
   */
  private static Vector directionQueue = new Vector();

  private byte carNumber;
  private Racer playerRacer;

  public static int[][] roadRows;

  private int[][] currentSection;

  private int[][] nextSection;

  private int[][] followingSection;

  /**
   * Holds 15 slots; any index outside 0..14 throws ArrayIndexOutOfBoundsException.
   */
  private Image[] roadMapImages = new Image[15];

  private byte surfaceKind;
  private byte cameraDepth = 15;

  public static int lateralOffset;
  private int distanceOffset;

  private int sectionRowOffset;
  private int scrollSpeed;
  private byte lapIndex;

  /**
   * Final only fixes the reference. The four byte values can still be changed in place.
   */
  private final byte[] tutorialSectionIds = {46, 47, 48, 49};

  private byte[][] stageLockFlags;

  private byte unlockedThemeCount;

  private byte unlockedTrackCount;

  private Image lockImage;
  private Image[] trunkImages = new Image[5];
  private Image[] stoneImages = new Image[6];

  private Image[] signImages = new Image[6];

  private Image[] eSignImages = new Image[5];

  private Image[] cactusImages = new Image[7];

  private Image[] monkeySceneryImages = new Image[5];

  private Prop[][] cardGrid;
  private int firedItem;

  /**
   * Two slots, so only indices 0 and 1 are valid.
   */
  private byte[] itemSlots = new byte[2];

  private byte shopItemSlot0;

  private byte shopItemSlot1;

  private Image wordImage;

  private static boolean pickupEffectActive;

  private static boolean missileActive;

  private static boolean spikeDropActive;

  public static boolean shieldActive;

  private static long shieldStartTime;

  private static boolean propellantActive;

  private static long propellantStartTime;

  private static boolean lightningActive;

  private static long lightningHitTime;

  private Image effectLighting;

  private Image effectShield;

  private Image aimImage;

  private Image explosionImage;

  private Image pickupEffectImage;

  private Image beginImage;

  private Image beginNumsImage;

  private int curRoadWidth;

  private int curHeight;

  private int curCenterX;

  private int nextRoadWidth;

  private int nextHeight;

  private int nextCenterX;

  private int rowDepth;

  private static int lastKeyCode;

  private byte racePlace;

  private MusicPlayer soundPlayer;

  private Turret[] opponents;

  private boolean wonFirst;
  private boolean wonSecond;

  private boolean raceLost;

  private Image resultTitleImage;
  private Image contentPanelImage;
  private Image heartImage;
  private Image numberImage;
  private ScrollList helpList;
  private ScrollList aboutList;

  private static byte[][][] bestTimes;
  private Image itemIconOff;
  private Image faceImage;

  private SplashScreen loader;
  private Image shopPanelImage;

  private Image[] itemImages;
  private byte itemIndex;

  private int glowFrame;

  private int glowDelayTick;

  private boolean confirmPending;

  private Image[] engineIcons;
  private byte engineIndex;

  private Image engineImage;

  private int textColor;

  private String confirmText;

  private byte labelBlinkFrame;

  private int choiceIndex;

  private boolean confirmBack;

  private boolean rivalVisible;

  private int rivalLead;

  private boolean rivalFallingBack;

  private int resultTimer;

  private byte loadTick;

  private byte loadingStep;

  private byte loadingAnimFrame;

  private Image dialCoverImage;

  private Image armorIcon;

  /**
   * Final instance field with no initializer, so every constructor must assign it exactly once or
   * the class will not compile.
   */
  private final String[] passiveItemImageNames;
  private Vector pickupWordQueue;

  private Vector effects;
  private boolean outOfControl;

  private int laneUpdateTick;

  private int[] unitGapPixels;

  private int sectionIndex;

  private boolean exitAdShown;

  private Image exitAdImage;

  private boolean tutorialDriving;

  private int boxOpenHeight;
  private int rewardExp;
  private byte boxStepTick;

  private byte boxClosing;
  private byte introTick;

  /**
   * Final and uninitialized at declaration, like passiveItemImageNames, so each constructor must assign it.
   * Its values are bytes, each limited to -128..127.
   */
  private final byte[] pauseMenuLabelFrames;

  private int bgOffsetX;

  private int bgOffsetY;

  private String[][] highScores;
  private String[] carImageNames;
  private String[] carDetailNames;

  private byte arrowAnimFrame;
  private byte cornerTick;

  private int panelOpenHeight;

  private int panelStepSize;

  private byte panelStepTick;
  private byte panelClosing;

  private String messageA;
  private String messageB;

  private int explodeTick;

  private int laserHitFrame;

  public static long laserHitTime;

  private Vector starEffects;

  private int spawnCount;

  private Image minimapImage;

  private Image mapIconImage;

  private Image backgroundImage3;

  private Image clockImage;

  private byte targetIndex = -1;

  private int bonusCount;

  private boolean raceStarted;

  private int curSpan;

  private int nextSpan;

  private int pickupEffectTick;

  private int popupOffset;

  private byte blinkFrame;

  private byte shieldFrame;
  private byte lightningFrame;
  private byte missileTick;
  private byte spikeDropY;

  private byte pathStep;

  private boolean projectileFlying;

  private int[][] pathPoints;

  private boolean projectileArrived;

  private static byte minimapStep;

  private int markerX;

  private int markerY;
  private static String helpContent;

  private static String aboutText;

  private int baseReward;
  private int bonusReward;

  private int placeReward;
  private int totalReward;

  public static boolean newRecord;

	/**
	 * Five entries, each holding three rows of 20 bytes, and every row opens with 50. Code reading
	 * a row should treat index 0 apart from the other 19 values, which mostly lie between 0 and
	 * 25. The values 100 and 101 appear only a few times, so any lookup keyed on these bytes must
	 * also handle them.
	 */
	public static final byte[][][] trackSectionIds = new byte[][][] {
			new byte[][] { new byte[] { 50, 1, 20, 0, 22, 2, 1, 3, 4, 5, 21, 0, 23, 24, 25, 20, 6, 5, 0, 21 },
					new byte[] { 50, 0, 14, 25, 6, 5, 0, 23, 15, 7, 0, 20, 1, 22, 16, 24, 1, 8, 9, 0 },
					new byte[] { 50, 1, 15, 22, 16, 24, 14, 0, 20, 1, 0, 15, 0, 7, 0, 16, 0, 23, 1, 0 } },
			new byte[][] { new byte[] { 50, 7, 1, 21, 15, 10, 0, 20, 1, 0, 24, 1, 23, 11, 9, 0, 9, 16, 9, 25 },
					new byte[] { 50, 25, 0, 9, 0, 14, 11, 9, 16, 0, 24, 1, 1, 11, 0, 22, 1, 0, 1, 23 },
					new byte[] { 50, 0, 1, 15, 8, 12, 23, 1, 8, 3, 14, 12, 16, 24, 1, 0, 8, 0, 25, 1 } },
			new byte[][] { new byte[] { 50, 0, 1, 3, 4, 5, 14, 10, 2, 1, 23, 2, 8, 1, 7, 8, 24, 10, 8, 0 },
					new byte[] { 50, 1, 7, 8, 2, 15, 10, 1, 0, 8, 7, 1, 16, 25, 14, 8, 10, 0, 1, 16 },
					new byte[] { 50, 1, 100, 1, 0, 16, 15, 24, 14, 25, 1, 2, 0, 8, 7, 1, 10, 8, 0, 16 } },
			new byte[][] { new byte[] { 50, 0, 7, 10, 1, 7, 8, 16, 20, 1, 20, 14, 10, 0, 8, 23, 1, 7, 8, 2 },
					new byte[] { 50, 15, 7, 1, 16, 10, 0, 8, 15, 23, 15, 1, 22, 16, 7, 1, 3, 4, 5, 0 },
					new byte[] { 50, 1, 2, 8, 15, 7, 1, 8, 2, 16, 20, 1, 23, 15, 8, 16, 22, 1, 0, 10 } },
			new byte[][] { new byte[] { 50, 16, 15, 7, 2, 1, 23, 8, 24, 15, 22, 1, 3, 101, 7, 15, 14, 16, 1, 8 },
					new byte[] { 50, 15, 1, 16, 20, 16, 8, 7, 2, 22, 14, 23, 1, 0, 21, 15, 8, 16, 0, 10 },
					new byte[] { 50, 1, 15, 8, 20, 16, 21, 1, 3, 101, 10, 25, 7, 8, 1, 10, 8, 1, 2, 0 } } };

	/**
	 * Five groups of three paths, each path a list of two-byte {x, y} points. For example, the
	 * first path of the first group starts at (8, 20) and has 50 points. Every coordinate shown
	 * stays between 0 and 58, so it fits a signed Java byte without wrapping. Adding a value above
	 * 127 would not compile here without a cast, and with a cast it would read back negative.
	 */
	public static final byte[][][][] minimapPaths = new byte[][][][] {
			new byte[][][] {
					new byte[][] { new byte[] { 8, 20 }, new byte[] { 5, 21 }, new byte[] { 3, 20 }, new byte[] { 3, 19 },
							new byte[] { 3, 18 }, new byte[] { 3, 17 }, new byte[] { 3, 16 }, new byte[] { 3, 15 },
							new byte[] { 3, 14 }, new byte[] { 2, 13 }, new byte[] { 2, 12 }, new byte[] { 1, 11 },
							new byte[] { 1, 10 }, new byte[] { 1, 9 }, new byte[] { 1, 8 }, new byte[] { 1, 7 },
							new byte[] { 1, 6 }, new byte[] { 1, 5 }, new byte[] { 1, 4 }, new byte[] { 1, 3 },
							new byte[] { 1, 2 }, new byte[] { 1, 1 }, new byte[] { 2, 0 }, new byte[] { 3, 0 }, new byte[] { 4, 0 },
							new byte[] { 5, 0 }, new byte[] { 6, 0 }, new byte[] { 7, 0 }, new byte[] { 8, 0 }, new byte[] { 9, 0 },
							new byte[] { 10, 1 }, new byte[] { 11, 2 }, new byte[] { 14, 3 }, new byte[] { 16, 4 },
							new byte[] { 18, 5 }, new byte[] { 19, 6 }, new byte[] { 22, 7 }, new byte[] { 23, 8 },
							new byte[] { 25, 9 }, new byte[] { 27, 10 }, new byte[] { 29, 11 }, new byte[] { 30, 12 },
							new byte[] { 31, 14 }, new byte[] { 33, 16 }, new byte[] { 31, 19 }, new byte[] { 29, 21 },
							new byte[] { 26, 22 }, new byte[] { 23, 22 }, new byte[] { 19, 22 }, new byte[] { 15, 22 } },
					new byte[][] { { 24, 2 }, { 26, 2 }, { 31, 2 }, { 32, 2 }, { 33, 2 }, { 34, 2 }, { 35, 2 },
							{ 36, 2 }, { 37, 2 }, { 38, 2 }, { 39, 2 }, { 40, 2 }, { 41, 3 }, { 42, 4 }, { 43, 6 },
							{ 44, 8 }, { 43, 9 }, { 41, 10 }, { 40, 11 }, { 38, 12 }, { 35, 14 }, { 32, 16 },
							{ 29, 18 }, { 26, 22 }, { 27, 27 }, { 31, 29 }, { 35, 29 }, { 39, 29 }, { 44, 30 },
							{ 46, 34 }, { 44, 38 }, { 40, 40 }, { 35, 38 }, { 30, 37 }, { 25, 35 }, { 20, 34 },
							{ 15, 32 }, { 12, 31 }, { 8, 30 }, { 2, 27 }, { 1, 24 }, { 1, 20 }, { 3, 17 }, { 3, 13 },
							{ 5, 9 }, { 8, 7 }, { 12, 4 }, { 16, 2 }, { 20, 2 }, { 22, 2 } },
					new byte[][] { new byte[] { 8, 55 }, new byte[] { 4, 54 }, new byte[] { 1, 52 }, new byte[] { 1, 49 },
							new byte[] { 1, 46 }, new byte[] { 2, 43 }, new byte[] { 2, 41 }, new byte[] { 2, 39 },
							new byte[] { 3, 36 }, new byte[] { 4, 33 }, new byte[] { 3, 31 }, new byte[] { 4, 39 },
							new byte[] { 5, 26 }, new byte[] { 6, 23 }, new byte[] { 6, 21 }, new byte[] { 7, 19 },
							new byte[] { 6, 17 }, new byte[] { 7, 15 }, new byte[] { 8, 11 }, new byte[] { 8, 9 },
							new byte[] { 9, 7 }, new byte[] { 9, 4 }, new byte[] { 11, 1 }, new byte[] { 14, 0 },
							new byte[] { 17, 0 }, new byte[] { 20, 3 }, new byte[] { 22, 7 }, new byte[] { 23, 11 },
							new byte[] { 24, 15 }, new byte[] { 21, 19 }, new byte[] { 18, 22 }, new byte[] { 17, 25 },
							new byte[] { 14, 26 }, new byte[] { 12, 29 }, new byte[] { 13, 32 }, new byte[] { 15, 34 },
							new byte[] { 17, 37 }, new byte[] { 20, 37 }, new byte[] { 23, 39 }, new byte[] { 26, 40 },
							new byte[] { 29, 41 }, new byte[] { 32, 44 }, new byte[] { 35, 47 }, new byte[] { 36, 50 },
							new byte[] { 34, 53 }, new byte[] { 32, 54 }, new byte[] { 28, 55 }, new byte[] { 24, 55 },
							new byte[] { 19, 55 }, new byte[] { 14, 55 } } },
			new byte[][][] { new byte[][] { new byte[] { 15, 43 }, new byte[] { 13, 42 }, new byte[] { 11, 42 },
					new byte[] { 9, 41 }, new byte[] { 7, 41 }, new byte[] { 5, 42 }, new byte[] { 2, 42 },
					new byte[] { 1, 40 }, new byte[] { 1, 38 }, new byte[] { 1, 36 }, new byte[] { 2, 34 },
					new byte[] { 5, 31 }, new byte[] { 7, 30 }, new byte[] { 10, 28 }, new byte[] { 8, 25 },
					new byte[] { 8, 23 }, new byte[] { 7, 22 }, new byte[] { 6, 20 }, new byte[] { 4, 17 },
					new byte[] { 3, 15 }, new byte[] { 1, 13 }, new byte[] { 1, 10 }, new byte[] { 1, 8 },
					new byte[] { 2, 6 }, new byte[] { 5, 4 }, new byte[] { 8, 2 }, new byte[] { 10, 2 },
					new byte[] { 12, 1 }, new byte[] { 15, 0 }, new byte[] { 18, 0 }, new byte[] { 22, 1 },
					new byte[] { 24, 3 }, new byte[] { 25, 5 }, new byte[] { 25, 10 }, new byte[] { 25, 15 },
					new byte[] { 29, 17 }, new byte[] { 33, 17 }, new byte[] { 37, 18 }, new byte[] { 38, 22 },
					new byte[] { 37, 26 }, new byte[] { 34, 29 }, new byte[] { 30, 30 }, new byte[] { 28, 33 },
					new byte[] { 29, 36 }, new byte[] { 28, 38 }, new byte[] { 28, 41 }, new byte[] { 27, 42 },
					new byte[] { 25, 43 }, new byte[] { 23, 43 }, new byte[] { 21, 43 } },
					new byte[][] { new byte[] { 20, 1 }, new byte[] { 25, 2 }, new byte[] { 30, 2 },
							new byte[] { 33, 2 }, new byte[] { 36, 2 }, new byte[] { 39, 2 }, new byte[] { 42, 2 },
							new byte[] { 45, 2 }, new byte[] { 48, 2 }, new byte[] { 52, 4 }, new byte[] { 51, 7 },
							new byte[] { 47, 10 }, new byte[] { 45, 13 }, new byte[] { 42, 16 }, new byte[] { 40, 18 },
							new byte[] { 38, 22 }, new byte[] { 41, 24 }, new byte[] { 45, 25 }, new byte[] { 49, 27 },
							new byte[] { 49, 30 }, new byte[] { 48, 31 }, new byte[] { 45, 31 }, new byte[] { 42, 30 },
							new byte[] { 39, 29 }, new byte[] { 35, 27 }, new byte[] { 32, 26 }, new byte[] { 28, 24 },
							new byte[] { 25, 23 }, new byte[] { 24, 21 }, new byte[] { 23, 19 }, new byte[] { 22, 16 },
							new byte[] { 22, 14 }, new byte[] { 22, 12 }, new byte[] { 20, 10 }, new byte[] { 18, 10 },
							new byte[] { 16, 12 }, new byte[] { 14, 15 }, new byte[] { 12, 18 }, new byte[] { 9, 22 },
							new byte[] { 7, 24 }, new byte[] { 4, 22 }, new byte[] { 2, 18 }, new byte[] { 2, 14 },
							new byte[] { 1, 10 }, new byte[] { 1, 6 }, new byte[] { 2, 2 }, new byte[] { 6, 0 },
							new byte[] { 10, 1 }, new byte[] { 14, 1 }, new byte[] { 18, 1 } },
					new byte[][] { new byte[] { 20, 44 }, new byte[] { 15, 44 }, new byte[] { 12, 44 },
							new byte[] { 8, 44 }, new byte[] { 4, 44 }, new byte[] { 1, 42 }, new byte[] { 1, 38 },
							new byte[] { 1, 36 }, new byte[] { 1, 33 }, new byte[] { 1, 30 }, new byte[] { 1, 27 },
							new byte[] { 3, 25 }, new byte[] { 5, 23 }, new byte[] { 7, 21 }, new byte[] { 9, 18 },
							new byte[] { 9, 14 }, new byte[] { 8, 11 }, new byte[] { 9, 8 }, new byte[] { 11, 5 },
							new byte[] { 14, 3 }, new byte[] { 16, 0 }, new byte[] { 20, 0 }, new byte[] { 24, 0 },
							new byte[] { 27, 2 }, new byte[] { 26, 4 }, new byte[] { 27, 6 }, new byte[] { 26, 8 },
							new byte[] { 26, 11 }, new byte[] { 26, 13 }, new byte[] { 27, 14 }, new byte[] { 28, 15 },
							new byte[] { 30, 17 }, new byte[] { 32, 19 }, new byte[] { 34, 21 }, new byte[] { 36, 23 },
							new byte[] { 38, 25 }, new byte[] { 38, 27 }, new byte[] { 38, 29 }, new byte[] { 38, 31 },
							new byte[] { 39, 33 }, new byte[] { 37, 35 }, new byte[] { 35, 37 }, new byte[] { 33, 39 },
							new byte[] { 31, 39 }, new byte[] { 31, 41 }, new byte[] { 30, 42 }, new byte[] { 29, 42 },
							new byte[] { 28, 42 }, new byte[] { 27, 43 }, new byte[] { 26, 43 } } },
			new byte[][][] {
					new byte[][] { new byte[] { 16, 44 }, new byte[] { 15, 44 }, new byte[] { 13, 44 },
							new byte[] { 11, 44 }, new byte[] { 9, 44 }, new byte[] { 7, 44 }, new byte[] { 6, 43 },
							new byte[] { 5, 43 }, new byte[] { 3, 42 }, new byte[] { 1, 40 }, new byte[] { 1, 38 },
							new byte[] { 1, 36 }, new byte[] { 3, 33 }, new byte[] { 6, 31 }, new byte[] { 9, 30 },
							new byte[] { 11, 28 }, new byte[] { 13, 28 }, new byte[] { 16, 27 }, new byte[] { 18, 25 },
							new byte[] { 20, 23 }, new byte[] { 19, 21 }, new byte[] { 18, 20 }, new byte[] { 17, 16 },
							new byte[] { 16, 13 }, new byte[] { 17, 10 }, new byte[] { 19, 8 }, new byte[] { 22, 7 },
							new byte[] { 25, 6 }, new byte[] { 28, 5 }, new byte[] { 31, 3 }, new byte[] { 35, 2 },
							new byte[] { 39, 0 }, new byte[] { 44, 2 }, new byte[] { 42, 6 }, new byte[] { 38, 7 },
							new byte[] { 34, 9 }, new byte[] { 32, 12 }, new byte[] { 35, 14 }, new byte[] { 38, 17 },
							new byte[] { 40, 21 }, new byte[] { 37, 24 }, new byte[] { 33, 24 }, new byte[] { 29, 25 },
							new byte[] { 26, 29 }, new byte[] { 27, 33 }, new byte[] { 30, 36 }, new byte[] { 31, 41 },
							new byte[] { 29, 44 }, new byte[] { 25, 44 }, new byte[] { 22, 44 } },
					new byte[][] { new byte[] { 18, 35 }, new byte[] { 16, 35 }, new byte[] { 14, 33 },
							new byte[] { 12, 30 }, new byte[] { 9, 28 }, new byte[] { 6, 29 }, new byte[] { 4, 29 },
							new byte[] { 2, 28 }, new byte[] { 1, 25 }, new byte[] { 1, 23 }, new byte[] { 3, 20 },
							new byte[] { 5, 19 }, new byte[] { 8, 18 }, new byte[] { 8, 18 }, new byte[] { 10, 17 },
							new byte[] { 13, 16 }, new byte[] { 15, 14 }, new byte[] { 14, 12 }, new byte[] { 15, 9 },
							new byte[] { 17, 7 }, new byte[] { 17, 7 }, new byte[] { 19, 5 }, new byte[] { 21, 3 },
							new byte[] { 24, 0 }, new byte[] { 27, 2 }, new byte[] { 30, 4 }, new byte[] { 33, 4 },
							new byte[] { 37, 3 }, new byte[] { 40, 3 }, new byte[] { 43, 4 }, new byte[] { 46, 7 },
							new byte[] { 46, 10 }, new byte[] { 45, 13 }, new byte[] { 44, 16 }, new byte[] { 41, 19 },
							new byte[] { 41, 19 }, new byte[] { 41, 22 }, new byte[] { 39, 24 }, new byte[] { 37, 24 },
							new byte[] { 35, 24 }, new byte[] { 33, 25 }, new byte[] { 32, 26 }, new byte[] { 31, 28 },
							new byte[] { 32, 30 }, new byte[] { 31, 32 }, new byte[] { 30, 33 }, new byte[] { 28, 34 },
							new byte[] { 26, 34 }, new byte[] { 25, 34 }, new byte[] { 24, 34 } },
					new byte[][] { new byte[] { 10, 45 }, new byte[] { 7, 46 }, new byte[] { 5, 46 },
							new byte[] { 3, 46 }, new byte[] { 2, 44 }, new byte[] { 2, 43 }, new byte[] { 2, 42 },
							new byte[] { 2, 41 }, new byte[] { 2, 39 }, new byte[] { 2, 38 }, new byte[] { 3, 36 },
							new byte[] { 3, 35 }, new byte[] { 3, 33 }, new byte[] { 3, 31 }, new byte[] { 4, 29 },
							new byte[] { 4, 26 }, new byte[] { 5, 25 }, new byte[] { 5, 23 }, new byte[] { 5, 21 },
							new byte[] { 7, 19 }, new byte[] { 7, 16 }, new byte[] { 7, 13 }, new byte[] { 8, 11 },
							new byte[] { 8, 8 }, new byte[] { 8, 5 }, new byte[] { 9, 4 }, new byte[] { 10, 1 },
							new byte[] { 13, 0 }, new byte[] { 17, 0 }, new byte[] { 20, 1 }, new byte[] { 23, 3 },
							new byte[] { 26, 4 }, new byte[] { 28, 6 }, new byte[] { 31, 8 }, new byte[] { 32, 11 },
							new byte[] { 31, 14 }, new byte[] { 28, 18 }, new byte[] { 29, 22 }, new byte[] { 34, 23 },
							new byte[] { 37, 27 }, new byte[] { 32, 30 }, new byte[] { 28, 33 }, new byte[] { 30, 38 },
							new byte[] { 31, 41 }, new byte[] { 29, 45 }, new byte[] { 25, 46 }, new byte[] { 22, 46 },
							new byte[] { 19, 46 }, new byte[] { 18, 46 }, new byte[] { 16, 46 } } },
			new byte[][][] {
					new byte[][] { new byte[] { 29, 18 }, new byte[] { 27, 18 }, new byte[] { 25, 18 },
							new byte[] { 23, 18 }, new byte[] { 20, 19 }, new byte[] { 20, 22 }, new byte[] { 21, 25 },
							new byte[] { 24, 26 }, new byte[] { 27, 24 }, new byte[] { 30, 26 }, new byte[] { 31, 29 },
							new byte[] { 28, 31 }, new byte[] { 26, 34 }, new byte[] { 25, 37 }, new byte[] { 27, 39 },
							new byte[] { 29, 41 }, new byte[] { 28, 43 }, new byte[] { 25, 45 }, new byte[] { 24, 46 },
							new byte[] { 22, 46 }, new byte[] { 20, 47 }, new byte[] { 18, 48 }, new byte[] { 16, 47 },
							new byte[] { 14, 48 }, new byte[] { 13, 45 }, new byte[] { 13, 42 }, new byte[] { 13, 40 },
							new byte[] { 13, 37 }, new byte[] { 13, 34 }, new byte[] { 14, 31 }, new byte[] { 13, 27 },
							new byte[] { 11, 25 }, new byte[] { 8, 26 }, new byte[] { 5, 27 }, new byte[] { 2, 28 },
							new byte[] { 1, 24 }, new byte[] { 1, 22 }, new byte[] { 1, 20 }, new byte[] { 1, 18 },
							new byte[] { 1, 17 }, new byte[] { 2, 16 }, new byte[] { 4, 15 }, new byte[] { 6, 13 },
							new byte[] { 10, 10 }, new byte[] { 7, 5 }, new byte[] { 12, 1 }, new byte[] { 20, 3 },
							new byte[] { 22, 8 }, new byte[] { 31, 6 }, new byte[] { 34, 14 } },
					new byte[][] { new byte[] { 33, 24 }, new byte[] { 30, 24 }, new byte[] { 28, 24 },
							new byte[] { 26, 24 }, new byte[] { 23, 24 }, new byte[] { 21, 27 }, new byte[] { 20, 30 },
							new byte[] { 20, 32 }, new byte[] { 18, 34 }, new byte[] { 15, 33 }, new byte[] { 14, 30 },
							new byte[] { 15, 27 }, new byte[] { 13, 25 }, new byte[] { 11, 23 }, new byte[] { 7, 24 },
							new byte[] { 4, 24 }, new byte[] { 2, 23 }, new byte[] { 1, 21 }, new byte[] { 2, 18 },
							new byte[] { 2, 15 }, new byte[] { 4, 12 }, new byte[] { 5, 10 }, new byte[] { 5, 8 },
							new byte[] { 7, 6 }, new byte[] { 9, 3 }, new byte[] { 10, 1 }, new byte[] { 12, 0 },
							new byte[] { 15, 0 }, new byte[] { 17, 1 }, new byte[] { 19, 2 }, new byte[] { 20, 4 },
							new byte[] { 23, 6 }, new byte[] { 25, 8 }, new byte[] { 27, 10 }, new byte[] { 29, 12 },
							new byte[] { 32, 13 }, new byte[] { 34, 14 }, new byte[] { 36, 14 }, new byte[] { 39, 13 },
							new byte[] { 42, 12 }, new byte[] { 45, 11 }, new byte[] { 48, 10 }, new byte[] { 52, 9 },
							new byte[] { 56, 12 }, new byte[] { 58, 16 }, new byte[] { 55, 21 }, new byte[] { 51, 23 },
							new byte[] { 45, 23 }, new byte[] { 42, 23 }, new byte[] { 38, 22 } },
					new byte[][] { new byte[] { 14, 18 }, new byte[] { 12, 17 }, new byte[] { 10, 14 },
							new byte[] { 7, 12 }, new byte[] { 4, 11 }, new byte[] { 2, 10 }, new byte[] { 1, 8 },
							new byte[] { 1, 6 }, new byte[] { 2, 4 }, new byte[] { 4, 3 }, new byte[] { 7, 3 },
							new byte[] { 10, 4 }, new byte[] { 12, 6 }, new byte[] { 14, 6 }, new byte[] { 15, 4 },
							new byte[] { 16, 1 }, new byte[] { 19, 0 }, new byte[] { 22, 1 }, new byte[] { 24, 4 },
							new byte[] { 26, 6 }, new byte[] { 26, 9 }, new byte[] { 28, 11 }, new byte[] { 29, 14 },
							new byte[] { 31, 15 }, new byte[] { 32, 16 }, new byte[] { 34, 17 }, new byte[] { 34, 18 },
							new byte[] { 35, 19 }, new byte[] { 36, 20 }, new byte[] { 36, 22 }, new byte[] { 36, 24 },
							new byte[] { 35, 26 }, new byte[] { 35, 28 }, new byte[] { 34, 31 }, new byte[] { 34, 33 },
							new byte[] { 33, 35 }, new byte[] { 31, 37 }, new byte[] { 28, 39 }, new byte[] { 25, 39 },
							new byte[] { 22, 40 }, new byte[] { 19, 40 }, new byte[] { 16, 41 }, new byte[] { 12, 40 },
							new byte[] { 10, 37 }, new byte[] { 9, 35 }, new byte[] { 12, 33 }, new byte[] { 16, 30 },
							new byte[] { 19, 26 }, new byte[] { 24, 22 }, new byte[] { 20, 18 } } },
			new byte[][][] {
					new byte[][] { new byte[] { 39, 31 }, new byte[] { 36, 31 }, new byte[] { 33, 30 },
							new byte[] { 31, 29 }, new byte[] { 29, 28 }, new byte[] { 27, 28 }, new byte[] { 25, 27 },
							new byte[] { 22, 26 }, new byte[] { 20, 27 }, new byte[] { 20, 29 }, new byte[] { 19, 31 },
							new byte[] { 17, 33 }, new byte[] { 15, 33 }, new byte[] { 12, 32 }, new byte[] { 9, 32 },
							new byte[] { 7, 31 }, new byte[] { 4, 30 }, new byte[] { 2, 29 }, new byte[] { 1, 27 },
							new byte[] { 1, 25 }, new byte[] { 1, 23 }, new byte[] { 1, 21 }, new byte[] { 1, 20 },
							new byte[] { 1, 18 }, new byte[] { 1, 15 }, new byte[] { 1, 12 }, new byte[] { 1, 10 },
							new byte[] { 2, 8 }, new byte[] { 2, 6 }, new byte[] { 3, 4 }, new byte[] { 5, 1 },
							new byte[] { 9, 0 }, new byte[] { 12, 3 }, new byte[] { 11, 7 }, new byte[] { 9, 12 },
							new byte[] { 12, 16 }, new byte[] { 16, 18 }, new byte[] { 20, 18 }, new byte[] { 24, 18 },
							new byte[] { 29, 19 }, new byte[] { 33, 20 }, new byte[] { 38, 19 }, new byte[] { 43, 20 },
							new byte[] { 47, 21 }, new byte[] { 52, 22 }, new byte[] { 52, 25 }, new byte[] { 52, 27 },
							new byte[] { 50, 29 }, new byte[] { 48, 31 }, new byte[] { 45, 31 } },
					new byte[][] { new byte[] { 23, 25 }, new byte[] { 20, 26 }, new byte[] { 17, 28 },
							new byte[] { 15, 29 }, new byte[] { 13, 30 }, new byte[] { 11, 30 }, new byte[] { 9, 28 },
							new byte[] { 8, 26 }, new byte[] { 7, 24 }, new byte[] { 6, 21 }, new byte[] { 4, 19 },
							new byte[] { 3, 17 }, new byte[] { 2, 14 }, new byte[] { 1, 11 }, new byte[] { 1, 8 },
							new byte[] { 3, 6 }, new byte[] { 6, 6 }, new byte[] { 7, 9 }, new byte[] { 8, 12 },
							new byte[] { 10, 15 }, new byte[] { 13, 15 }, new byte[] { 16, 13 }, new byte[] { 17, 11 },
							new byte[] { 19, 9 }, new byte[] { 20, 7 }, new byte[] { 21, 6 }, new byte[] { 22, 5 },
							new byte[] { 23, 4 }, new byte[] { 24, 2 }, new byte[] { 26, 1 }, new byte[] { 29, 0 },
							new byte[] { 33, 0 }, new byte[] { 36, 2 }, new byte[] { 39, 5 }, new byte[] { 41, 8 },
							new byte[] { 44, 10 }, new byte[] { 48, 14 }, new byte[] { 51, 16 }, new byte[] { 53, 18 },
							new byte[] { 53, 21 }, new byte[] { 52, 22 }, new byte[] { 50, 25 }, new byte[] { 47, 25 },
							new byte[] { 44, 23 }, new byte[] { 42, 20 }, new byte[] { 40, 16 }, new byte[] { 36, 13 },
							new byte[] { 32, 12 }, new byte[] { 32, 18 }, new byte[] { 30, 25 } },
					new byte[][] { new byte[] { 14, 35 }, new byte[] { 12, 34 }, new byte[] { 9, 32 },
							new byte[] { 7, 30 }, new byte[] { 6, 28 }, new byte[] { 4, 26 }, new byte[] { 2, 24 },
							new byte[] { 1, 21 }, new byte[] { 1, 19 }, new byte[] { 1, 18 }, new byte[] { 1, 16 },
							new byte[] { 1, 15 }, new byte[] { 1, 13 }, new byte[] { 1, 11 }, new byte[] { 1, 9 },
							new byte[] { 1, 7 }, new byte[] { 1, 5 }, new byte[] { 2, 3 }, new byte[] { 2, 2 },
							new byte[] { 3, 0 }, new byte[] { 6, 0 }, new byte[] { 9, 1 }, new byte[] { 10, 4 },
							new byte[] { 10, 6 }, new byte[] { 7, 8 }, new byte[] { 6, 11 }, new byte[] { 6, 14 },
							new byte[] { 9, 15 }, new byte[] { 13, 15 }, new byte[] { 17, 16 }, new byte[] { 22, 17 },
							new byte[] { 26, 17 }, new byte[] { 30, 16 }, new byte[] { 31, 12 }, new byte[] { 35, 9 },
							new byte[] { 39, 10 }, new byte[] { 40, 12 }, new byte[] { 40, 16 }, new byte[] { 38, 18 },
							new byte[] { 35, 19 }, new byte[] { 32, 21 }, new byte[] { 30, 23 }, new byte[] { 30, 26 },
							new byte[] { 30, 29 }, new byte[] { 29, 32 }, new byte[] { 28, 34 }, new byte[] { 26, 35 },
							new byte[] { 24, 36 }, new byte[] { 22, 36 }, new byte[] { 20, 36 } } } };

	/**
	 * Created once, when the class is initialised. Both fonts use the system face at small size,
	 * so text measured with one lines up in height with the other.
	 */
	private static Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	/**
	 * Same face and size as smallFont with only the style changed. Swapping between the two for
	 * emphasis keeps the layout metrics close.
	 */
	private static Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

	/**
	 * Public and mutable, so any class can change it from any thread. Runnable code that reads it
	 * may see a change only on a later pass.
	 */
	public static boolean raceOver = false;

	/**
	 * Four resource paths, valid indexes 0 to 3. An index taken from elsewhere must stay in that
	 * range, or the array access throws ArrayIndexOutOfBoundsException.
	 */
	private static final String[] engineImageNames = new String[] { "/front/engine_0.png", "/front/engine_1.png",
			"/front/engine_2.png", "/front/engine_3.png" };

	/**
	 * Stored as a byte that starts at 1. Any code that indexes by it needs the value kept within
	 * that array's bounds.
	 */
	public static byte difficulty = 1;

	/**
	 * A single shared queue, created when the class loads and shared across every instance.
	 */
	private static MessageQueue noticeQueue = new MessageQueue();

	/**
	 * The two HUD strings are read by index: 0 is "当前记录" and 1 is "获得前2名过关". Reordering them swaps
	 * what each slot shows.
	 */
	private static final String[] hudLabels = new String[] { "当前记录", "获得前2名过关" };

	/**
	 * Three slots that start as empty strings rather than null. Code can measure or draw any slot
	 * before a message has been assigned to it.
	 */
	private static String[] messages = new String[] { "", "", "" };

	/**
	 * Twenty {x, y} pairs forming an open arc. It runs from (57, 48) up through (33, 5) and back
	 * down to (9, 48). X spans 4 to 62 and y spans 5 to 48. Order matters, because neighbouring
	 * entries are adjacent points along the arc.
	 */
	private static final byte[][] dialNeedlePoints = new byte[][] { new byte[] { 57, 48 }, new byte[] { 60, 44 },
			new byte[] { 61, 40 }, new byte[] { 62, 34 }, new byte[] { 61, 28 }, new byte[] { 59, 22 },
			new byte[] { 55, 16 }, new byte[] { 50, 11 }, new byte[] { 43, 7 }, new byte[] { 37, 5 },
			new byte[] { 30, 5 }, new byte[] { 23, 7 }, new byte[] { 16, 11 }, new byte[] { 11, 16 },
			new byte[] { 7, 22 }, new byte[] { 5, 28 }, new byte[] { 4, 34 }, new byte[] { 5, 40 },
			new byte[] { 7, 44 }, new byte[] { 9, 48 } };

    private static int coins = 0;
    private boolean ready;
    private Image overlayImage;
    public static int killBonus = 0;
    private ScrollList helpScroll;
    private ScrollList aboutScroll;

    public GameCanvas(Main midlet) {
        theme = 1;
        // Must run before the ScrollLists below, which take helpContent and aboutText.
        parseConfig();
        labelStripImages[0] = DrawUtil.loadImage("/front/word_1.png");
        labelStripImages[1] = DrawUtil.loadImage("/front/word_2.png");
        labelStripImages[2] = DrawUtil.loadImage("/front/word_3.png");
        labelStripImages[3] = DrawUtil.loadImage("/front/word_4.png");
        labelStripImages[4] = DrawUtil.loadImage("/front/word_5.png");
        labelStripImages[5] = DrawUtil.loadImage("/front/word_6.png");
        menuButtonImage = DrawUtil.loadImage("/front/k_1.png");
        buttonImage = DrawUtil.loadImage("/front/k_2.png");
        soundButtonImage = DrawUtil.loadImage("/front/k_4.png");
        barImage = DrawUtil.loadImage("/front/k_6.png");
        bannerImage = DrawUtil.loadImage("/front/k_7.png");
        boxImage = DrawUtil.loadImage("/front/k_8.png");
        panelImage = DrawUtil.loadImage("/front/rj.png");
        borderEdgeImage = DrawUtil.loadImage("/front/rb.png");
        backgroundImage = DrawUtil.loadImage("/front/background.png");
        topBorderImages[0] = DrawUtil.loadImage("/front/p_1.png");
        topBorderImages[1] = DrawUtil.loadImage("/front/p_2.png");
        logoImage = DrawUtil.loadImage("/help.png");
        carNameStripImage = DrawUtil.loadImage("/front/name.png");
        flickerImage = DrawUtil.loadImage("/front/lr.png");
        barFillImage = DrawUtil.loadImage("/front/color.png");
        headerImage = DrawUtil.loadImage("/front/s_word.png");
        trackLabelImage = DrawUtil.loadImage("/front/r_word.png");
        rNoImage = DrawUtil.loadImage("/front/r_no.png");
        backImage = DrawUtil.loadImage("/front/back.png");
        musicSetImage = DrawUtil.loadImage("/musicset.png");
        contentPanelImage = DrawUtil.loadImage("/bg.png");
        menuSoftKeysImage = DrawUtil.loadImage("/ob.png");
        lockImage = DrawUtil.loadImage("/lock.png");
        digitImage = DrawUtil.loadImage("/uinums.png");
        helpScroll = new ScrollList(20, 70, 200, 180, smallFont, helpContent, 0);
        aboutScroll = new ScrollList(20, 70, 200, 180, smallFont, aboutText, 1);
        gameLoopRunning = true;
        ready = false;
        hidden = false;
        loader = new SplashScreen(this);
        // Set before the thread starts so the first run loop pass sees the splash state.
        screenState = 1;
        new Thread(this).start();
        glowFrame = 0;
        glowDelayTick = 0;
        textColor = 2589398;
        confirmBack = false;
        rivalLead = 20;
        passiveItemImageNames = new String[]{"/front/propimg_0.png", "/front/propimg_1.png", "/front/propimg_2.png"};
        pickupWordQueue = new Vector();
        effects = new Vector();
        unitGapPixels = new int[]{3, 3, 3, 10, 10, 8, 7, 5, 5, 4, 4, 3, 3, 3, 3, 0, 1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 3, 3, 3, 5};
        pauseMenuLabelFrames = new byte[]{11, 3, 4, 13};
        carImageNames = new String[]{"/front/type_1.png", "/front/type_2.png", "/front/type_3.png", "/front/type_4.png", "/front/type_5.png"};
        carDetailNames = new String[]{"/front/typeframe_1.png", "/front/typeframe_2.png", "/front/typeframe_3.png", "/front/typeframe_4.png", "/front/typeframe_5.png"};
        starEffects = new Vector();

        this.setFullScreenMode(true);
        this.midlet = midlet;
        this.soundPlayer = MusicPlayer.getInstance();
        // Saved fields in the order saveMoneyProps writes them: coins, passiveItem, car1Engine,
        // car2Engine, car3Engine, car4Engine, car5Engine.
        int[] saved = SaveStorage.loadMoneyProps();
        coins = saved[0];
        car1Engine = saved[2];
        car2Engine = saved[3];
        car3Engine = saved[4];
        car4Engine = saved[5];
        car5Engine = saved[6];
        passiveItem = saved[1];
    }

    public final void loadTitleAssets() {
        titleImage = DrawUtil.loadImage("/title.png");
        itemIconOff = DrawUtil.loadImage("/front/more0.png");
        faceImage = DrawUtil.loadImage("/front/more1.png");
        if(soundOn){
            soundPlayer.play(0, "audio/midi", true);
        }
    }

    private void parseConfig() {
        String config = this.readResourceText("/tt");
        // Only the help and about texts are kept; the other keys are only scanned
        int nameStart = config.indexOf("=", config.indexOf("@gamename=", 0));
        config.indexOf("\r\n", nameStart);
        config.indexOf("\r\n", config.indexOf("=", config.indexOf("@intro=", nameStart)));
        config.indexOf("\r\n", config.indexOf("=", config.indexOf("@pp=", 0)));
        int pos = config.indexOf("=", config.indexOf("@logo=", 0));
        // If "@logo=" or its CRLF is missing, indexOf gives -1 and substring throws, so the
        // constructor fails.
        String logo = config.substring(pos + 1, config.indexOf("\r\n", pos));
        int nIdx = logo.indexOf("&", 0);
        while (nIdx != -1) {
            nIdx = logo.indexOf("&", nIdx + 1);
        }
        config.indexOf("\r\n", config.indexOf("=", config.indexOf("@needmore=", 0)));
        pos = config.indexOf("=", config.indexOf("@help=", 0));
        String help = config.substring(pos + 1, config.indexOf("\r\n", pos));
        String about = config.substring(config.indexOf("=", config.indexOf("@about=", 0)) + 1, config.length());
        helpContent = help;
        aboutText = about;
    }

    /**
     * Returns null when the resource is missing or a read fails; parseConfig then throws on the
     * null.
     */
    private String readResourceText(String resourcePath) {
        String result = null;
        InputStream in = this.getClass().getResourceAsStream(resourcePath);
        int length = 0;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteStream);
        byte[] buf = new byte[1024];
        if (in != null) {
            try {
                // Reads in 1 KB chunks until read returns 0 or less, then decodes all bytes as
                // UTF-8 at once so no multi-byte character is split across chunks.
                while ((length = in.read(buf)) > 0) {
                    dataOutputStream.write(buf, 0, length);
                }
                result = new String(byteStream.toByteArray(), "UTF-8");
                in.close();
                byteStream.close();
                dataOutputStream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Only flags hideRequested and stops per-screen state; nothing here resumes it.
     */
    public final void hideNotify() {
        if (gameLoopRunning) {
            hideRequested = true;
            switch(screenState){
                case 3:
                case 4:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                {
                    if(soundOn){
                        this.soundPlayer.stop();
                    }
                    break;
                }
                case 5:
                case 6:
                case 9:
                    if(soundOn){
                        this.soundPlayer.stop();
                    }
                    break;
                // Held directions are dropped on hide, so no key stays stuck down when the canvas
                // returns and its release was never seen.
                case 10:
                    activeDirection = 0;
                    downKeyState = 0;
                    leftKeyState = 0;
                    rightKeyState = 0;
                    directionQueue.removeAllElements();

                    hidden = true;
                    // On this screen music is stopped only while raceStarted is set.
                    if(soundOn && raceStarted){
                        this.soundPlayer.stop();
                    }
                    FrameTimer.pause();
                    break;
                case 13:
                    hidden = true;
                    if(soundOn){
                        this.soundPlayer.stop();
                    }
                    break;
                case 15:
                    activeDirection = 0;
                    downKeyState = 0;
                    leftKeyState = 0;
                    rightKeyState = 0;
                    directionQueue.removeAllElements();
                    hidden = true;
                    // In phases 1 and 2 the music keeps playing while hidden.
                    if (soundOn && phase != 1 && phase != 2) {
                        this.soundPlayer.stop();
                    }
                    break;
                default:{
                    break;
                }
            }
        }
    }

    // Maps game actions and the soft keys onto the fixed key codes the screens check
    protected final void keyPressed(int keyCode) {
        // The key codes the screens test are fixed negatives: -1 up, -2 down, -3 left, -4 right,
        // -5 fire, -6 left soft key, -7 right soft key.
        int gameAction;
        lastKeyCode = keyCode;
        switch (gameAction = this.getGameAction(keyCode)) {
            case RIGHT: {
                lastKeyCode = -4;
                break;
            }
            case DOWN: {
                lastKeyCode = -2;
                break;
            }
            case UP: {
                lastKeyCode = -1;
                break;
            }
            case LEFT: {
                lastKeyCode = -3;
                break;
            }
            // Last case, so falling out of the switch is enough; a key with no game action keeps
            // its raw code.
            case FIRE: {
                lastKeyCode = -5;
            }
        }
        // Three raw codes count as the left soft key; they only apply when the key carries no game
        // action, so a mapped key is never taken for a soft key.
        if (gameAction == 0 && (lastKeyCode == 21 || lastKeyCode == -21 || lastKeyCode == -6)) {
            lastKeyCode = -6;
            return;
        } else {
            if (gameAction == 0 && (lastKeyCode == '\u0016' || lastKeyCode == -22 || lastKeyCode == -7)) {
                lastKeyCode = -7;
                return;
            }
            return;
        }
    }

    public static int getKeyCode() {
        return lastKeyCode;
    }

    protected final void keyReleased(int keyCode) {
        switch(screenState){
            case 15:{
                switch (keyCode) {
                    default:{
                        break;
                    }
                    case -4:
                    case '6': {
                        for (byte i = 0; i < directionQueue.size(); ++i) {
                            // The loop steps i back after each removal so the element shifted into
                            // slot i is checked too; every 4 in the queue goes, not just the
                            // first.
                            if (((Integer)directionQueue.elementAt(i)).byteValue() != 4) continue;
                            directionQueue.removeElementAt(i);
                            if (--i + 1 != 0 || directionQueue.size() != 0) continue;
                            directionQueue.removeAllElements();
                        }
                        // The last entry left in the queue is the most recently pressed direction
                        // still held, so releasing one key hands control back to the other held
                        // key.
                        if (!directionQueue.isEmpty()) {
                            activeDirection = ((Integer)directionQueue.elementAt(directionQueue.size() - 1)).byteValue();
                        } else if (!outOfControl) {
                            activeDirection = 0;
                            directionQueue.removeAllElements();
                        }
                        rightKeyState = 0;
                        break;
                    }
                    case -3:
                    case '4': {
                        for (byte i = 0; i < directionQueue.size(); ++i) {
                            if (((Integer)directionQueue.elementAt(i)).byteValue() != 3) continue;
                            directionQueue.removeElementAt(i);
                            if (--i + 1 != 0 || directionQueue.size() != 0) continue;
                            directionQueue.removeAllElements();
                        }
                        if (!directionQueue.isEmpty()) {
                            activeDirection = ((Integer)directionQueue.elementAt(directionQueue.size() - 1)).byteValue();
                        } else if (!outOfControl) {
                            activeDirection = 0;
                            directionQueue.removeAllElements();
                        }
                        leftKeyState = 0;
                        break;
                    }
                    case -2:
                    case '8': {
                        for (byte i = 0; i < directionQueue.size(); ++i) {
                            if (((Integer)directionQueue.elementAt(i)).byteValue() != 2) continue;
                            directionQueue.removeElementAt(i);
                            if (--i + 1 != 0 || directionQueue.size() != 0) continue;
                            directionQueue.removeAllElements();
                        }
                        if (!directionQueue.isEmpty()) {
                            activeDirection = ((Integer)directionQueue.elementAt(directionQueue.size() - 1)).byteValue();
                        } else if (!outOfControl) {
                            activeDirection = 0;
                            directionQueue.removeAllElements();
                        }
                        downKeyState = 0;
                    }
                }
                // Runs for every released key on this screen, also ones no case above handles.
                this.playerRacer.reset();
                // The player goes idle only when no direction is left active.
                if (activeDirection == 0) {
                    this.playerRacer.steerReleased = true;
                }
                break;
            }
            case 10:{
                switch (keyCode) {
                    default:{
                        break;
                    }
                    case -4:
                    case '6': {
                        for (byte i = 0; i < directionQueue.size(); ++i) {
                            if (((Integer)directionQueue.elementAt(i)).byteValue() != 4) continue;
                            directionQueue.removeElementAt(i);
                            if (--i + 1 != 0 || directionQueue.size() != 0) continue;
                            directionQueue.removeAllElements();
                        }
                        if (!directionQueue.isEmpty()) {
                            activeDirection = ((Integer)directionQueue.elementAt(directionQueue.size() - 1)).byteValue();
                        } else if (!outOfControl) {
                            activeDirection = 0;
                            directionQueue.removeAllElements();
                        }
                        rightKeyState = 0;
                        break;
                    }
                    case -3:
                    case '4': {
                        for (byte i = 0; i < directionQueue.size(); ++i) {
                            if (((Integer)directionQueue.elementAt(i)).byteValue() != 3) continue;
                            directionQueue.removeElementAt(i);
                            // Steps back after a removal so adjacent duplicates of 3 are all
                            // removed; the size check below has the same effect as the inline
                            // check in the other cases.
                            --i;
                        }
                        if (directionQueue.size() == 0) {
                            directionQueue.removeAllElements();
                        }
                        if (!directionQueue.isEmpty()) {
                            activeDirection = ((Integer)directionQueue.elementAt(directionQueue.size() - 1)).byteValue();
                        } else if (!outOfControl) {
                            activeDirection = 0;
                            directionQueue.removeAllElements();
                        }
                        leftKeyState = 0;
                        break;
                    }
                    case -2:
                    case '8': {
                        for (byte i = 0; i < directionQueue.size(); ++i) {
                            if (((Integer)directionQueue.elementAt(i)).byteValue() != 2) continue;
                            directionQueue.removeElementAt(i);
                            if (--i + 1 != 0 || directionQueue.size() != 0) continue;
                            directionQueue.removeAllElements();
                        }
                        if (!directionQueue.isEmpty()) {
                            activeDirection = ((Integer)directionQueue.elementAt(directionQueue.size() - 1)).byteValue();
                        } else if (!outOfControl) {
                            activeDirection = 0;
                            directionQueue.removeAllElements();
                        }

                        downKeyState = 0;
                    }
                }
                this.playerRacer.reset();
                if (activeDirection == 0) {
                    this.playerRacer.steerReleased = true;
                }
                break;
            }
            default:
                break;
        }

        // Any release clears the stored key, so a held key is seen only between its press and its
        // release.
        lastKeyCode = 0;
    }

    private void paintEngineShop(Graphics g) {
        this.drawBackground(g);
        this.drawTopBorder(g, this.topBorderImages[0]);
        int labelH = this.labelStripImages[0].getHeight() / 14;
        int labelW = this.labelStripImages[0].getWidth();
        // The digit strip holds 14 stacked glyphs; the clip shows one glyph and the offset of 8
        // heights picks the ninth.
        g.setClip(240 - labelW >> 1, 13, labelW, labelH);
        g.drawImage(this.labelStripImages[0], 120, 13 - (labelH << 3), 17);
        DrawUtil.setFullClip(g);
        int panelX = 240 - this.shopPanelImage.getWidth() >> 1;
        g.drawImage(this.shopPanelImage, panelX, 40, 0);
        int x0 = panelX + 16;
        // Spreads four 24-pixel icons over the width symmetric about x=120; e.g. x0=30 gives
        // ((90*2)-96)/3 = 28, so icons sit at 30, 82, 134, 186.
        int spacing = (((120 - x0 << 1) - 96) / 3);
        int i = 0;
        while (i < 4) {
            int x = x0 + i * (spacing + 24);
            g.drawImage(this.frameImage, x - 4, 50, 0);
            g.drawImage(this.engineIcons[i], x, 54, 0);
            if (this.engineIndex == i) {
                DrawUtil.drawGlowFrame(g, x0 + i * (spacing + 24), 54, 24, 24, 16711680, 65280, 255, 0, true, this.glowFrame, false);
            }
            ++i;
        }
        // The glow frame advances one step every third paint and wraps after 8, giving nine
        // frames, 0 to 8.
        this.glowDelayTick++;
        if (this.glowDelayTick % 3 == 0) {
            this.glowFrame += 1;
            if (this.glowFrame > 8) {
                this.glowFrame = 0;
            }
        }
        if (this.engineImage != null) {
            g.drawImage(this.engineImage, 240 - this.engineImage.getWidth() >> 1, 92, 0);
        }
        DrawUtil.drawWrappedText(g, DrawUtil.engineInfo[this.engineIndex][0], 10, 186, this.textColor, smallFont);
        DrawUtil.drawWrappedText(g, DrawUtil.engineInfo[this.engineIndex][1], 10, 206, this.textColor, smallFont);
        DrawUtil.drawCenteredString(g, new StringBuffer("\u4ef7\u683c:").append(DrawUtil.engineUpgrades[this.engineIndex][0]).toString(), 280, this.textColor, smallFont);
        DrawUtil.drawCenteredString(g, new StringBuffer("\u73b0\u6709\u91d1\u5e01:").append(coins).toString(), 262, this.textColor, smallFont);
        if (this.confirmPending) {
            g.setColor(15661055);
            g.fillRect(4, 264, 232, 52);
            this.drawFramedPanel(g, this.panelImage, this.borderEdgeImage, 0, 260, 240, 60);
            DrawUtil.drawWrappedText(g, new StringBuffer().append(this.confirmText).toString(), 8, 270, 1150207, smallFont);
        }
        this.drawFooter(g, 0, 300, 220, 300);
        DrawUtil.setFullClip(g);
    }

    /**
     * Returns 1 when coins cover the price of the selected upgrade, even when exactly equal, else
     * -1.
     */
    private int compareCoinsToPrice() {
        if (coins >= DrawUtil.engineUpgrades[this.engineIndex][0]) {
            return 1;
        }
        return -1;
    }

    private void loadBackdropSetA() {
        this.choiceIndex = 0;
        this.backdropA = DrawUtil.loadImage("/front/bk03.png");
        this.backdropB = DrawUtil.loadImage("/front/bk04.png");
    }

    private void unloadBackdropSetA() {
        this.choiceIndex = 0;
        this.backdropA = null;
        this.backdropB = null;
    }

    /**
     * Returns -1 when coins fall short. Items below 5 give 1 or 2 for the first free button slot,
     * 3 if both are used; other items give 4 when counter is 0, else 5.
     */
    private int checkItemPurchase() {
        if (coins >= DrawUtil.weaponPrices[this.itemIndex]) {
            if (this.itemIndex < 5) {
                if (this.itemSlots[0] == 0) {
                    return 1;
                }
                if (this.itemSlots[1] == 0) {
                    return 2;
                }
                return 3;
            }
            if (car1Engine == 0) {
                return 4;
            }
            return 5;
        }
        return -1;
    }

    private void loadBackdropSetB() {
        this.choiceIndex = 0;
        this.backdropA = DrawUtil.loadImage("/front/bk01.png");
        this.backdropB = DrawUtil.loadImage("/front/bk02.png");
    }

    private void unloadBackdropSetB() {
        this.backdropA = null;
        this.backdropB = null;
        this.choiceIndex = 0;
    }

    private void openWebsite() {
        try {
            this.requestExit();
            midlet.platformRequest("http://games.example/more");
        }
        catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void loadStageBackground() {
        String path = "";
        // A theme outside 1 to 5 leaves the path empty.
        switch (theme) {
            case 1: {
                path = "/wk/background_1.png";
                break;
            }
            case 2: {
                path = "/ala/background_2.png";
                break;
            }
            case 3: {
                path = "/E.T/background_3.png";
                break;
            }
            case 4: {
                path = "/superman/background_4.png";
                break;
            }
            case 5: {
                path = "/monkey/background_5.png";
            }
        }
        this.stageBackgroundImage = DrawUtil.loadImage(path);
    }

    private void releaseMenuImages() {
        this.backgroundImage = null;
        this.contentPanelImage = null;
    }

    private void reloadMenuImages() {
        this.backgroundImage = DrawUtil.loadImage("/front/background.png");
        this.contentPanelImage = DrawUtil.loadImage("/bg.png");
    }

    private void handleBackAction() {
        switch (lastKeyCode) {
            case -7: {
                this.helpScroll.resetScroll();
                this.subPanel = 0;
                lastKeyCode = 0;
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * The -7 case has no break but default is empty, so falling through has no effect.
     */
    private void closePanelOnBack() {
        switch (lastKeyCode) {
            case -7: {
                this.subPanel = 0;
            }
            default:
        }
    }

    /**
     * Left and right both toggle sound; screen 11 starts track 2, other screens track 0.
     */
    private void handleMusicKey() {
        switch (lastKeyCode) {
            case -7: {
                this.subPanel = 0;
                break;
            }
            case -3:
            case -4: {
                // soundOn is flipped in the test itself, so the branch follows the new value.
                if ((soundOn = !soundOn) ) {
                    if (screenState == 11) {
                        this.soundPlayer.play(2,"audio/midi",true);
                        break;
                    }
                    this.soundPlayer.play(0,"audio/midi",true);
                    break;
                }
                this.soundPlayer.stop();
            }
        }
        lastKeyCode = 0;
    }

    private void resetUnlockCounts() {
        this.unlockedThemeCount = 0;
        this.unlockedTrackCount = 0;
    }

    private void countUnlockedThemes() {
        for (byte i = 0; i < stageLockFlags.length; ++i) {
            // Counts rows that are non-empty and start with 0; empty rows are skipped so index 0
            // is never read out of range.
            if (0 >= this.stageLockFlags[i].length || this.stageLockFlags[i][0] != 0) continue;
            ++this.unlockedThemeCount;
        }
    }

    private void countUnlockedTracks() {
        // Scans the row for the current theme; theme is 1-based, hence the minus one.
        for (byte i = 0; i < this.stageLockFlags[this.theme - 1].length; ++i) {
            if (this.stageLockFlags[this.theme - 1][i] != 0) continue;
            ++this.unlockedTrackCount;
        }
    }

	private static int pendingEngine = 0;
	
	// projects the road rows and places the other character on screen relative to playerRacer
	private void updateTutorialRival() {
        if (!rivalVisible
                && itemSlots[0] == Prop.BOMB) {
            rivalVisible = true;
        }
        // Depth of row 28 is 1000 minus the scroll offset, matching the loop formula 15000 -
        // 28*500 = 1000.
        rowDepth = 1000 - distanceOffset;
        // Projects the horizon row (row 28) center before the loop so curCenterX holds a value
        // even if every row below has a non-positive depth; 28 is the row factor in the same
        // denominator the loop uses.
        curCenterX = ((roadRows[28][3] + lateralOffset) * 120000) / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2) + (28 * rowDepth));
        laneUpdateTick++;
        int carY = playerRacer.getCarY();
        int turretX = tutorialRival.getX();
        int turretY = tutorialRival.getY();
        // While shifting, the turret's track offset falls by one per call; at 5 the middle frame
        // set is rebuilt and below -10 shifting stops.
        if (rivalFallingBack) {
            rivalLead--;
            if (rivalLead == 5) {
                nextSection = buildRoadSection(tutorialSectionIds[2]);
            }
            if (rivalLead < -10) {
                rivalFallingBack = false;
            }
        }
        byte k = 0;
        int carPos = playerRacer.distanceTravelled;
        // The turret is kept rivalLead units ahead of playerRacer on the track.
        tutorialRival.distanceTravelled = playerRacer.distanceTravelled + rivalLead;
        int turretPos = tutorialRival.distanceTravelled;
        int posDelta = turretPos - carPos;
        // The lane offset is recomputed only on every second call to halve the work; combo is
        // reset so it never grows past 2.
        if (laneUpdateTick % 2 == 0) {
            int abs = Math.abs(posDelta);
            int laneSum = 0;
            // Only racers within 30 track units are placed relative to the car; farther ones keep
            // the turret's own y. unitGapPixels must hold at least 30 entries.
            if (abs < 30) {
                k = 0;
                // Sums the per-unit screen gaps between the car and the turret, so y follows the
                // perspective spacing rather than a fixed step.
                while (k < abs) {
                    laneSum += unitGapPixels[k];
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
            laneUpdateTick = 0;
        }
        int offset = 0;
        for (int row = 0; row < 30; row++) {
            // Row depth shrinks by 500 per row and by the scroll offset within the current
            // segment, so far rows sit at small depth. Example: row 0, offset 0 gives 15000; row
            // 29 gives 500.
            rowDepth = 15000 - (row * 500) - distanceOffset;
            // A depth of zero or less would divide by zero or flip the projection, so such rows
            // reuse the previous row's projected values instead.
            if (rowDepth > 0) {
                // Projection divides by depth*cameraDepth*1.5 plus row*depth; with depth 15000,
                // cameraDepth 15 and row 0 the divisor is 337500, so a grid value of 100 maps to
                // 100*120000/337500 = 35 pixels.
                curRoadWidth = (roadRows[row][0] * 120000) / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2) + (row * rowDepth));
                curSpan = (roadRows[row][1] * 120000) / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2) + (row * rowDepth));
                // Height leaves out the row term, so it scales only with depth and cameraDepth.
                curHeight = (roadRows[row][2] * 120000) / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2));
                curCenterX = ((roadRows[row][3] + lateralOffset) * 120000) / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2) + (row * rowDepth));
            } else {
                curRoadWidth = nextRoadWidth;
                curHeight = nextHeight;
                curCenterX = nextCenterX;
            }
            // The next row edge lies 500 units nearer than the current row, giving each row a band
            // between two depths.
            rowDepth = 14500 - (row * 500) - distanceOffset;
            // Row 29 has no following grid row, so its far edge is copied from its near edge,
            // making the band zero pixels high.
            if (row < 29) {
                if (rowDepth > 0) {
                    nextRoadWidth = (roadRows[row + 1][0] * 120000)
                            / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2) + ((row + 1) * rowDepth));
                    nextSpan = (roadRows[row + 1][1] * 120000)
                            / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2) + ((row + 1) * rowDepth));
                    nextHeight = (roadRows[row + 1][2] * 120000) / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2));
                    nextCenterX = ((roadRows[row + 1][3] + lateralOffset) * 120000)
                            / ((rowDepth * cameraDepth) + (rowDepth * cameraDepth / 2) + ((row + 1) * rowDepth));
                } else {
                    nextRoadWidth = curRoadWidth;
                    nextHeight = curHeight;
                    nextCenterX = curCenterX;
                }
            } else {
                nextRoadWidth = curRoadWidth;
                nextHeight = curHeight;
                nextCenterX = curCenterX;
            }
            if (row == 0) {
                // Screen y of row 0's top edge; 175 is the base line every row's height is added
                // to.
                offset = 175 + curHeight;
            }
            int cost;
            // Walks each pixel line of the band between this row's height and the next; it runs
            // zero times when the band is empty or inverted.
            for (int col = 0; col < nextHeight - curHeight; col++) {
                if (turretY == 175 + curHeight + col) {
                    cost = tutorialRival.getEdgeOffset();
                    // Linear interpolation of the band's left edge (center minus half span,
                    // shifted by 120) across the band at line col, then half the turret cost is
                    // added.
                    turretX = (120 + curCenterX - (curSpan >> 1) - (((120 + curCenterX - (curSpan >> 1)) * col) - ((120 + nextCenterX - (nextSpan >> 1)) * col)) / (nextHeight - curHeight))
                            + (cost / 2);
                }
            }
        }
        // level by screen row
        if (turretY >= 231) {
            tutorialRival.setLevel(0);
        } else if (turretY >= 217 && turretY < 231) {
            tutorialRival.setLevel(1);
        } else if (turretY >= 203 && turretY < 217) {
            tutorialRival.setLevel(2);
        } else if (turretY >= 189 && turretY < 203) {
            tutorialRival.setLevel(3);
        } else if (turretY >= 175 && turretY < 189) {
            tutorialRival.setLevel(4);
        }
        tutorialRival.setPosition(turretX, turretY, offset);
    } // updateTutorialRival()

    // scrolls the road segments forward
    private void advanceSegments() {
        distanceOffset += scrollSpeed;
        // A segment is crossed when the offset reaches 500 minus the step, so the offset is always
        // below 500 when used for depth in updateTutorialRival.
        if (distanceOffset >= 500 - scrollSpeed) {
            sectionRowOffset++;
            distanceOffset = 0;
            // Fills rows from the far end downward; rows shifted past the start of currentSection
            // come from the end of nextSection, so the 30 rows form one sliding window over two
            // frame sets.
            for (int seg = 29; seg > 0; seg--) {
                if (seg - sectionRowOffset >= 0) {
                    roadRows[seg] = currentSection[seg - sectionRowOffset];
                } else {
                    roadRows[seg] = nextSection[(seg - sectionRowOffset) + 30];
                }
            }
            rebuildCardGrid();
        }
        // After 30 segments the window has moved a full frame set: the sets rotate one place and a
        // new third set is built.
        if (sectionRowOffset == 30) {
            for (int seg = 0; seg < 30; seg++) {
                currentSection[seg] = nextSection[seg];
                nextSection[seg] = followingSection[seg];
            }
            followingSection = buildRoadSection(tutorialSectionIds[sectionIndex]);
            sectionRowOffset = 0;
            return;
        }
    } // advanceSegments()

    // remembers the first opponent just ahead of playerRacer on the lap
    private void findLightningTarget() {
        // Lane detection runs only while the first button state is 7; otherwise targetIndex is left
        // unchanged.
        if (itemSlots[0] == Prop.LIGHTING) {
            int playerOffset = playerRacer.distanceTravelled - (600 * lapIndex);
            for (byte idx = 0; idx < opponents.length; idx++) {
                int rivalOffset = (opponents[idx].distanceTravelled)
                        - (600 * opponents[idx].round);
                // Position relative to playerRacer within one 600-unit lap; only opponents 2 to 39
                // units ahead count, and the first found in array order wins.
                int rel = (rivalOffset - playerOffset + 600) % 600;
                if (rel >= 2 && rel < 40) {
                	targetIndex = idx;
                    return;
                }
            }
        }
    } // findLightningTarget()

    // loads the race step by step while the loading bar advances
    private void runLoadSteps() {
        // Each numbered stage runs once, because the stage counter is bumped right after its work;
        // other values are filler steps that only advance the bar.
        loadTick++;
        if (loadingStep == 5) {
            loadStageImages();
            loadingStep++;
        }
        if (loadingStep == 8) {
        	byte type = (byte) (DrawUtil.randomInt(5) + 1);
            // Redraws until the turret type differs from carNumber, so the rival never shares
            // playerRacer's type. Both lie in 1..5.
            while (type == carNumber) {
            	type = (byte) (DrawUtil.randomInt(5) + 1);
            }
            tutorialRival = new Turret(type);
            loadingStep++;
        }
        if (loadingStep == 10) {
            counterImage = DrawUtil.loadImage("/counter.png");
            dialCoverImage = DrawUtil.loadImage("/counter_01.png");
            arrowImage = DrawUtil.loadImage("/arrow.png");
            pickupEffectImage = DrawUtil.loadImage("/prop/effect_eat.png");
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
            loadingStep++;
        }
        // All three frame sets start from the same first key code, so the first two windows look
        // alike.
        if (loadingStep == 15) {
            currentSection = buildRoadSection(tutorialSectionIds[0]);
            nextSection = buildRoadSection(tutorialSectionIds[0]);
            followingSection = buildRoadSection(tutorialSectionIds[0]);
            sectionIndex = 0;
            loadingStep++;
        }
        // roadRows holds the same row arrays as currentSection, not copies; advanceSegments later
        // replaces its rows with references from the other sets.
        if (loadingStep == 17) {
        	byte size = (byte) currentSection.length;
            roadRows = new int[size][];
            for (byte k = 0; k < size; k++) {
                roadRows[k] = currentSection[k];
            }
            loadingStep++;
        }
        // Every second tick advances the stage by one more, so the stage check order above
        // matters: a stage reached here runs on the next call.
        if (loadTick % 2 == 0) {
            loadingStep++;
            loadingAnimFrame++;
            if (loadingAnimFrame > 4) {
                loadingAnimFrame = 0;
            }
        }
        // At stage 20 loading ends: counters reset and the screen switches to state 15 with phase
        // 1.
        if (loadingStep == 20) {
            loadTick = 0;
            loadingStep = 0;
            loadingAnimFrame = 0;
            scrollSpeed = 0;
            phase = 1;
            screenState = 15;
        }
    }

    // draws the loading screen with its progress bar
    private void drawLoadingScreen(Graphics g) {
        drawBackground(g);
        // The shift applies after the subtraction, so this centers the image on a 240-pixel width.
        int x = 240 - dustImage.getWidth() >> 1;
        g.drawImage(dustImage, x, 58, Graphics.TOP | Graphics.LEFT);
        DrawUtil.setFullClip(g);
        // One bar block per stage reached, 10 pixels apart from x 20.
        for (byte idx = 0; idx < loadingStep; idx++) {
            g.drawImage(loadingBarImage, 20 + (idx * 10), 58 + dustImage.getHeight() + 7,
                    Graphics.TOP | Graphics.LEFT);
        }
        drawFramedPanel(g, panelImage, borderEdgeImage, 13, 58
                + dustImage.getHeight(), 214, loadingBarImage.getHeight() + 14);
        DrawUtil.setFullClip(g);
    } // drawLoadingScreen()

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
            	for (byte idx = 0; idx < signImages.length; idx++) {
            		signImages[idx] = null;
            	}
            	for (byte idx = 0; idx < stoneImages.length; idx++) {
            		stoneImages[idx] = null;
            	}
            	break;
            case 5:
            	for (byte idx = 0; idx < monkeySceneryImages.length; idx++) {
            		monkeySceneryImages[idx] = null;
            	}
            	break;
            default:
            	break;
        }
        
        stageBackgroundImage = null;
        // Only the countdown image at the theme index is dropped.
        roadMapImages[theme] = null;
        backgroundWidth = 0;
        arrowImage3 = null;
        firstImage = null;
        failImage = null;
        timeLapPanelImage = null;
        portraitFrameImage = null;
        portraitStripImage = null;
        counterImage = null;
        armorIcon = null;
        raceSoftKeysImage = null;
        pickupEffectImage = null;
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
        resultTitleImage = null;
        heartImage = null;
        numberImage = null;
        failImage = null;
        dialCoverImage = null;
        armorIcon = null;
        System.gc();
    }

    // loads the background and scenery of the current theme and creates playerRacer
    private void loadStageImages() {
        switch (theme) {
            case 1:
                stageBackgroundImage = DrawUtil.loadImage(new StringBuffer("/wk/background_").append(theme).append(".png").toString());
                for (byte idx = 0; idx < trunkImages.length; idx++) {
                	this.trunkImages[idx] = DrawUtil.loadImage(new StringBuffer("/wk/t").append(idx).append(".png").toString());
                }
                break;
            case 2:
            	stageBackgroundImage = DrawUtil.loadImage(new StringBuffer("/ala/background_").append(theme).append(".png").toString());
            	for (byte idx = 0; idx < cactusImages.length; idx++) {
            		cactusImages[idx] = DrawUtil.loadImage(new StringBuffer("/ala/cactus_").append(idx).append(".png").toString());
            	}
                break;
            case 3:
                stageBackgroundImage = DrawUtil.loadImage(new StringBuffer("/E.T/background_").append(theme).append(".png").toString());
                for (byte idx = 0; idx < eSignImages.length; idx++) {
                	this.eSignImages[idx] = DrawUtil.loadImage(new StringBuffer("/E.T/e_sign_").append(idx).append(".png").toString());
                }
                break;
            case 4:
            	stageBackgroundImage = DrawUtil.loadImage(new StringBuffer("/superman/background_").append(theme).append(".png").toString());
            	for (byte idx = 0; idx < signImages.length; idx++) {
            		signImages[idx] = DrawUtil.loadImage(new StringBuffer("/superman/sign_").append(idx).append(".png").toString());
            	}
            	for (byte idx = 0; idx < stoneImages.length; idx++) {
            		stoneImages[idx] = DrawUtil.loadImage(new StringBuffer("/superman/stone_").append(idx).append(".png").toString());
            	}
            	break;
            case 5:
            	stageBackgroundImage = DrawUtil.loadImage(new StringBuffer("/monkey/background_").append(theme).append(".png").toString());
            	for (byte idx = 0; idx < monkeySceneryImages.length; idx++) {
            		monkeySceneryImages[idx] = DrawUtil.loadImage(new StringBuffer("/monkey/m_").append(idx).append(".png").toString());
            	}
            	break;
            default:
                break;
        }
        backgroundWidth = stageBackgroundImage.getWidth();
        
        // playerRacer is created with carNumber, the type the turret was chosen to differ from.
        playerRacer = new Racer(carNumber);
    }
    
    // sets racePlace to playerRacer's place among the racers
    private void updateRank() {
        if (difficulty == 2) {
            if (playerRacer.getHitPoints() <= 0) {
                racePlace = 5;
                return;
            }
            if (Turret.allDestroyed()) {
                racePlace = 1;
                return;
            }
        }
        // While raceOver is set the place is not recomputed and keeps its previous value.
        if (raceOver) {
            return;
        }
        // playerRacer goes last in the list; a descending selection sort then places the furthest
        // racer first.
        byte count = (byte) (opponents.length + 1);
        int[] positions = new int[count];
        for (byte i = 0; i < count; i++) {
            if (i < count - 1) {
            	positions[i] = opponents[i].distanceTravelled;
            } else {
            	positions[i] = playerRacer.distanceTravelled;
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
        // Place is the first index matching playerRacer's position, so a tie with an opponent gives
        // playerRacer the better place.
        for (int idx = 0; idx < count; idx++) {
            if (positions[idx] == playerRacer.distanceTravelled) {
                racePlace = (byte) (idx + 1);
                return;
            }
        }
    } // updateRank()
    
    /**
     * Clears race state for a new run. pickupWordQueue, effects and messages must already exist, since
     * they are used without null checks.
     */
    private void resetGame() {
        killBonus = 0;
        shieldFrame = 0;
        lightningFrame = 0;
        missileTick = 0;
        spikeDropY = 0;
        pathStep = 0;
        projectileFlying = false;
        pathPoints = null;
        projectileArrived = false;
        loadingBarImage = null;
        dustImage = null;
        killBonus = 0;
        carUnlockFlags = null;
        sectionIndex = 0;
        arrowAnimFrame = 0;
        blinkFrame = 0;
        distanceOffset = 0;
        scrollSpeed = 0;
        sectionRowOffset = 0;
        opponents = null;
        playerRacer = null;
        roadRows = null;
        newRecord = false;
        currentSection = null;
        nextSection = null;
        followingSection = null;
        rowDepth = 0;
        curRoadWidth = 0;
        curSpan = 0;
        curHeight = 0;
        curCenterX = 0;
        nextRoadWidth = 0;
        nextSpan = 0;
        nextCenterX = 0;
        nextHeight = 0;
        distanceOffset = 0;
        minimapStep = 0;
        lapIndex = 0;
        surfaceKind = 0;
        lateralOffset = 0;
        curveOffset = 0;
        racePlace = 0;
        downKeyState = 0;
        leftKeyState = 0;
        rightKeyState = 0;
        activeDirection = 0;
        outOfControl = false;
        directionQueue.removeAllElements();
        shieldFrame = 0;
        lightningFrame = 0;
        bonusCount = 0;
        pickupWordQueue.removeAllElements();
        effects.removeAllElements();
        laneUpdateTick = 0;
        pickupEffectTick = 0;
        pickupEffectActive = false;
        missileActive = false;
        lightningActive = false;
        spikeDropActive = false;
        propellantActive = false;
        shieldActive = false;
        missileTick = 0;
        targetIndex = -1;
        raceOver = false;
        wonFirst = false;
        wonSecond = false;
        raceLost = false;
        racePlace = 0;
        baseReward = 0;
        bonusReward = 0;
        placeReward = 0;
        totalReward = 0;
        explodeTick = 0;
        laserHitFrame = 0;
        laserHitTime = 0;
        Turret.missileTarget = 0;
        Turret.laserTarget = 0;
        spikeDropY = 0;
        spikeDropActive = false;
        outOfControl = false;
        messages[0] = "";
        messages[1] = "";
        messages[2] = "";
        resetProgress();
        resetUnlockCounts();
        // The timer is stopped only outside state 15; gameTimer must not be null here or cancel
        // fails.
        if (screenState != 15) {
            FrameTimer.resetClock();
            gameTimer.cancel();
            gameTimer = null;
        }
        raceStarted = false;
        System.gc();
    }

    // scrolls the road and moves playerRacer along the current track
    private void advanceRace() {
        distanceOffset += scrollSpeed;
        if (distanceOffset >= 500 - scrollSpeed) {
            sectionRowOffset++;
            playerRacer.distanceTravelled++;
            playerRacer.lapSegment++;
            // Every 12 segments the animation index advances, capped at the number of entries for
            // this theme and track.
            if (playerRacer.lapSegment % 12 == 0) {
                if (minimapStep < minimapPaths[theme - 1][trackNumber - 1].length) {
                    minimapStep++;
                }
                // A lap is the track's frame-set count times 30 segments; lapIndex rises only
                // while raceOver is not set.
                if (playerRacer.lapSegment >= trackSectionIds[theme - 1][trackNumber - 1].length
                        * 30) {
                    playerRacer.lapSegment = 0;
                    minimapStep = 0;
                    if (!raceOver) {
                        lapIndex++;
                    }
                }
            }
            distanceOffset = 0;
            for (int seg = 29; seg > 0; seg--) {
                if (seg - sectionRowOffset >= 0) {
                    roadRows[seg] = currentSection[seg - sectionRowOffset];
                } else {
                    roadRows[seg] = nextSection[(seg - sectionRowOffset) + 30];
                }
            }
            rebuildCardGrid();
        }
        if (sectionRowOffset == 30) {
            for (int seg = 0; seg < 30; seg++) {
                currentSection[seg] = nextSection[seg];
                nextSection[seg] = followingSection[seg];
            }
            // The next frame set comes from the track's key list, wrapping to the first key after
            // the last.
            followingSection = buildRoadSection(trackSectionIds[theme - 1][trackNumber - 1][sectionIndex]);
            sectionIndex++;
            if (sectionIndex > trackSectionIds[theme - 1][trackNumber - 1].length - 1) {
                sectionIndex = 0;
            }
            sectionRowOffset = 0;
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
	private Image itemImage;


	/**
	 * 根据地图数据第5列重建道具格子，并把新的行序号写回地图数据*/
	private void rebuildCardGrid() {
		// Only rows whose column 5 is not -1 get a grid row, in ascending row order;
		// resolveCellHits rebuilds the same row order to map grid rows back to map rows.
		Vector rows = new Vector();
		for (int row = 0; row < 30; row++) {
			if (roadRows[row][5] != -1) {
				rows.addElement(new Integer(row));
			}
		}

		int size = rows.size();
		Prop[][] grid = new Prop[size][3];

		for (byte i = 0; i < size; i++) {
			int row = ((Integer) rows.elementAt(i)).intValue();
			int code = roadRows[row][5];
			int kind;
			int source;
			int openSlot;

			// Codes above 99 pack three digits: kind, source row and open slot. Example: 315 gives
			// kind 3, source 1, open slot 5; codes of 99 or less pack only kind and source, and
			// openSlot stays -1 so no cell is closed by slot.
			if (code > 99) {
				kind = code / 100;
				source = code % 100 / 10;
				openSlot = code % 10;
				// The source digit is overwritten with this row's new 1-based position, so on the
				// next rebuild "source - 1" indexes the grid built here. With more than nine kept
				// rows the value spills into the next digit and the decoding above no longer
				// holds.
				roadRows[row][5] = kind * 100 + (i + 1) * 10 + openSlot;
			} else {
				kind = code / 10;
				source = code % 10;
				openSlot = -1;
				roadRows[row][5] = kind * 10 + (i + 1);
			}

			if (source == 0) {
				grid[i] = createRowCells(kind, openSlot);
			} else {
				// A nonzero source reuses the old row's Prop objects instead of creating new ones,
				// so inactive cells stay inactive. This reads the previous cardGrid, so it must run
				// before cardGrid is replaced below.
				grid[i] = cardGrid[source - 1];
			}
		}

		cardGrid = grid;
	}

	/**
	 * 生成一行三个同类型的格子*/
	private static Prop[] createRowCells(int kind, int openSlot) {
		Prop[] cells = new Prop[3];

		switch (kind) {
		case 1:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop(Prop.SCORE);
				cells[i].setSequence(new byte[] { 3 });

				// Kind 1 keeps only the cell at openSlot active; with openSlot -1 all three start
				// inactive.
				if (i != openSlot) {
					cells[i].inactive = true;
				}
			}
			break;

		case 2:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop(Prop.MARK);
				cells[i].setSequence(new byte[] { 3 });
			}
			break;

		case 3:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop(Prop.BOMB);
				cells[i].setSequence(new byte[] { 3 });
			}
			break;

		case 4:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop(Prop.NAIL);
				cells[i].setSequence(new byte[] { 3 });
			}

			// 随机关闭其中两个地刺
			if (screenState != 15) {
				byte last = -1;

				for (byte n = 0; n < 2; n++) {
					byte pick;

					// Spins until it draws a slot different from the previous pick, so two
					// distinct spikes are inactive and exactly one stays active.
					while ((pick = (byte) DrawUtil.randomInt(3)) == last) {
					}

					last = pick;

					switch (pick) {
					case 0:
						cells[0].inactive = true;
						break;

					case 1:
						cells[1].inactive = true;
						break;

					case 2:
						cells[2].inactive = true;
						break;
					}
				}
			}
			break;

		case 5:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop(Prop.SHIELD);
				cells[i].setSequence(new byte[] { 3 });
			}
			break;

		case 6:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop(Prop.OIL);
				cells[i].setSequence(new byte[] { 3 });
			}
			break;

		case 7:
			for (int i = 0; i < 3; i++) {
				cells[i] = new Prop(Prop.LIGHTING);
				cells[i].setSequence(new byte[] { 3 });
			}
			break;
		}

		return cells;
	}

	private void resolveCellHits() {
		// This array is sized by cardGrid, so it assumes roadRows's non -1 rows still match the
		// last rebuildCardGrid; an extra row would overflow it.
		byte[] cellIndices = new byte[cardGrid.length];

		int count = 0;
		for (byte row = 0; row < 30; row++) {
			if (roadRows[row][5] == -1)
				continue;
			cellIndices[count++] = row;
		}

		int playerX = 0;
		int playerWidth = 0;

		// Outside states 1 to 5 the player position stays 0,0 and is used as such for the press
		// test.
		switch (playerRacer.slot) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			playerX = playerRacer.hitBox.x;
			playerWidth = playerRacer.hitBox.width;
			break;
		}

		for (byte row = 0; row < cardGrid.length; row++) {
			for (byte col = 0; col < cardGrid[row].length; col++) {
				if (cardGrid[row][col].inactive) {
					continue;
				}

				// 对战车的碰撞检测
				if (screenState != 15) {
					for (byte t = 0; t < opponents.length; t++) {
						if (opponents[t].isDead() || opponents[t].getY() <= 180) {
							continue;
						}

						if (cardGrid[row][col].hitsTarget(opponents[t].getX(),
								opponents[t].getY(), opponents[t].getBounds()[0],
								opponents[t].getBounds()[1])) {
							byte cellType = cardGrid[row][col].type;
							if (cellType == Prop.NAIL) {
								opponents[t].setHealth(opponents[t].getHealth() - Prop.costs[Prop.NAIL]);
								pushMessage(Turret.getTypeName(opponents[t].type) + "踩到了地刺！");
								cardGrid[row][col].inactive = true;

								if (!opponents[t].shielded) {
									opponents[t].spiked = true;
									opponents[t].spikeStart = System.currentTimeMillis();
								}

								continue;
							}

							if (cellType == Prop.MARK) {
								// A type 2 cell becomes a random type from 3 to 7 before being
								// applied.
								cellType = (byte) (DrawUtil.randomInt(5) + 3);
							}

							if (cellType == Prop.SCORE) {
								opponents[t].score += 10;
								cardGrid[row][col].inactive = true;
								
								continue;
							}

							// An opponent only takes an item when its first slot is empty;
							// otherwise the cell stays active.
							if (opponents[t].pendingAttacks[0] == 0) {
								opponents[t].pendingAttacks[0] = cellType;
								cardGrid[row][col].inactive = true;
							}
						}
					}
				}

				if (cardGrid[row][col].touchesCar(playerX, playerWidth, cellIndices[row])) {
					byte cellType = cardGrid[row][col].type;

					if (cellType == Prop.NAIL) {
						cardGrid[row][col].inactive = true;
						pushMessage("你踩到了地刺！");

						if (!shieldActive) {
							outOfControl = true;
						}

						// Spike damage to the player applies only once outOfControl is set, and never
						// for car type 9.
						if (outOfControl && passiveItem != 9) {
							playerRacer.setHitPoints(playerRacer.getHitPoints() - Prop.costs[cellType]);

							// Toggles activeDirection between 3 and 4, or picks 3 or 4 at random from
							// 0; other values are left unchanged.
							if (activeDirection == 3) {
								activeDirection = 4;
							} else if (activeDirection == 4) {
								activeDirection = 3;
							} else if (activeDirection == 0) {
								activeDirection = (byte) (DrawUtil.randomInt(2) + 3);
							}
						}
						
						if (screenState == 15) {
							phase = 12;
						}
						
						continue;
					}

					if (cellType == Prop.MARK)
						cellType = (byte) (DrawUtil.randomInt(5) + 3);

					if (cellType == Prop.SCORE) {
						playerRacer.score += 10;

						effects.addElement(new ScorePopup(cellType, playerRacer));

					} else {
						int slots = itemSlots.length;

						// Fills the first empty button slot only; when both slots are full the
						// item is dropped, but the cell is still made inactive below.
						for (byte slotIndex = 0; slotIndex < slots; slotIndex++) {
							if (itemSlots[slotIndex] == 0) {
								itemSlots[slotIndex] = cellType;

								pickupWordQueue.addElement(new Byte(cellType));

								if (slotIndex == 0) {
									switch (phase) {
									case 8:
										if (itemSlots[0] == Prop.BOMB)
											phase = 9;
										else if (itemSlots[0] == Prop.OIL)
											phase = 10;

										break;
									}
									
									// Leaves the loop after filling slot 0; after filling slot 1
									// the loop ends on its own, so one pickup never fills both
									// slots.
									break;
								}
							}
						}
					}

					pickupEffectActive = true;
					
					pickupEffectTick = 0;
					
					cardGrid[row][col].inactive = true;
				}
			}
		}

		if (screenState == 15) {
			int countMissiles = 0;
			int countPropellants = 0;
			int countSpikes = 0;
			
			for (byte row = 0; row < cardGrid.length; row++) {
				for (byte col = 0; col < cardGrid[row].length; col++) {
					// In state 15 a full row of three active cells of one type at map row 29 picks
					// a new height map; later checks override earlier ones.
					if (cellIndices[row] == 29 && cardGrid[row][col].type == Prop.BOMB
								&& !cardGrid[row][col].inactive) {
						countMissiles++;
					}

					if (cellIndices[row] == 29 && cardGrid[row][col].type == Prop.OIL
								&& !cardGrid[row][col].inactive) {
						countPropellants++;
					}

					if (cellIndices[row] == 29 && cardGrid[row][col].type == Prop.NAIL
								&& !cardGrid[row][col].inactive) {
						countSpikes++;
					}
				}
			}

			if (countMissiles == 3) {
				nextSection = buildRoadSection(tutorialSectionIds[1]);
			}

			if (countPropellants == 3) {
				nextSection = buildRoadSection(tutorialSectionIds[2]);
			}

			if (countSpikes == 3) {
				nextSection = buildRoadSection(tutorialSectionIds[3]);
			}

			return;
		}
	}

	private void updateEnemies() {
		rowDepth = 1000 - distanceOffset;

		// The divisor is delay*depth*1.5 plus row*delay, here for row 28. Example: delay 1000,
		// depth 15 gives 15000+7500+28000 = 50500.
		curCenterX = (120000 * (roadRows[28][3] + lateralOffset))
				/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2 + 28 * rowDepth);

		// 连击奇偶数
		laneUpdateTick++;

		for (byte t = 0; t < opponents.length; t++) {
			int carY = playerRacer.getCarY();
			
			if (opponents[t].isDead()) {
				continue;
			}

			if (opponents[t].round >= 3) {
				opponents[t].decelerate();
			}

			int targetX = opponents[t].getX();
			int targetY = opponents[t].getY();

			if (!raceStarted) {
				switch (t) {
				case 0:
					opponents[0].distanceTravelled = 7;

					break;

				case 1:
					opponents[1].distanceTravelled = 4;

					break;

				case 2:
					opponents[2].distanceTravelled = 6;

					break;

				case 3:
					opponents[3].distanceTravelled = 3;

					break;
				}
			}

			// 玩家当前进度
			int playerLapDistance = playerRacer.distanceTravelled - 600 * lapIndex;

			// AI当前进度
			int opponentLapDistance = opponents[t].distanceTravelled - 600 * opponents[t].round;

			// 相对于玩家的进度对比差距
			int gap = opponentLapDistance - playerLapDistance;

			if (laneUpdateTick % 2 == 0) {
				int absGap = Math.abs(gap);

				// Gaps of 30 or more keep the opponent's own Y. The offset is the sum of the first
				// absGap unitGapPixels entries, so unitGapPixels needs at least 29 entries.
				if (absGap < 30) {
					int yOffset = 0;

					for (byte k = 0; k < absGap; k++) {
						yOffset += unitGapPixels[k];
					}

					if (gap > 0) {
						targetY = carY - yOffset;
					}

					if (gap == 0) {
						targetY = carY;
					}

					if (gap < 0) {
						targetY = carY + yOffset;
					}
				}

				laneUpdateTick = 0;
			}

			if (raceStarted) {
				if (!opponents[t].stunned) {
					opponents[t].advanceAlongTrack();

					opponents[t].update();

					if (opponents[t].stunTicks > 0) {
						opponents[t].stunTicks = 0;
					}
				} else {
					opponents[t].stunTicks++;

					if (opponents[t].stunTicks >= opponents[t].stunDuration) {
						opponents[t].stunned = false;
						opponents[t].stunTicks = 0;
					}
				}

				int secs;

				if (opponents[t].type == Turret.missileTarget) {
					secs = (int) ((System.currentTimeMillis() - Turret.missileStart) / 1000L);

					switch (opponents[t].type) {
					case 1:
						if (secs <= (100 - Vehicle.carStats[0][2]) / 10) {
							opponents[t].decelerate();
						}
						break;

					case 2:
						if (secs <= (100 - Vehicle.carStats[1][2]) / 10) {
							opponents[t].decelerate();
						}
						
						break;

					case 3:
						if (secs <= (100 - Vehicle.carStats[3][2]) / 10) {
							opponents[t].decelerate();
						}
						
						break;

					case 4:
						if (secs <= (100 - Vehicle.carStats[4][2]) / 10) {
							opponents[t].decelerate();
						}
						
						break;

					case 5:
						if (secs <= (100 - Vehicle.carStats[2][2]) / 10) {
							opponents[t].decelerate();
						}

						break;
					}

				}

				if (opponents[t].type == Turret.laserTarget) {
					secs = (int) ((System.currentTimeMillis() - Turret.laserStart) / 1000L);

					if (secs < 2)
						opponents[t].decelerate();
				}
			}

			int minY = 0;

			for (int row = 0; row < 30; row++) {
				rowDepth = 15000 - 500 * row - distanceOffset;

				// Rows at or behind the camera (delay not positive) reuse the previous row's next
				// values instead of dividing by a non-positive depth.
				if (rowDepth > 0) {
					curRoadWidth = (120000 * roadRows[row][0])
							/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2 + row
									* rowDepth);

					curSpan = (120000 * roadRows[row][1])
							/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2 + row
									* rowDepth);

					curHeight = (120000 * roadRows[row][2])
							/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2);

					curCenterX = (120000 * (roadRows[row][3] + lateralOffset))
							/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2 + row
									* rowDepth);
				} else {
					curRoadWidth = nextRoadWidth;

					curHeight = nextHeight;

					curCenterX = nextCenterX;
				}

				rowDepth = 14500 - 500 * row - distanceOffset;
				
				// The last row has no row after it, so its next values equal its current ones and
				// the span below is zero.
				if (row < 29) {
					if (rowDepth > 0) {
						nextRoadWidth = (120000 * roadRows[row + 1][0])
								/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2 + (row + 1)
										* rowDepth);

						nextSpan = (120000 * roadRows[row + 1][1])
								/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2 + (row + 1)
										* rowDepth);

						nextHeight = (120000 * roadRows[row + 1][2])
								/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2);

						nextCenterX = (120000 * (roadRows[row + 1][3] + lateralOffset))
								/ ((rowDepth * cameraDepth) + (rowDepth * cameraDepth) / 2 + (row + 1)
										* rowDepth);
					} else {
						nextRoadWidth = curRoadWidth;
						nextHeight = curHeight;
						nextCenterX = curCenterX;
					}
				} else {
					nextRoadWidth = curRoadWidth;
					nextHeight = curHeight;
					nextCenterX = curCenterX;
				}

				if (row == 0) {
					minY = 175 + curHeight;
				}

				// The loop runs only while nextHeight exceeds curHeight, so the division inside
				// never divides by zero.
				for (int i = 0, len = nextHeight - curHeight; i < len; i++) {
					if (targetY == 175 + curHeight + i) {
						int cost = opponents[t].getEdgeOffset();

						switch (t) {
						case 0:
							// Opponents 0 and 1 follow the left edge of the road, interpolated by
							// i between this row and the next; 2 and 3 follow the right edge.
							targetX = (120 + curCenterX - (curSpan >> 1))
									- (((120 + curCenterX - (curSpan >> 1)) * i - (120 + nextCenterX - (nextSpan >> 1)) * i)
											/ (nextHeight - curHeight)) + cost / 2;
							
							break;

						case 1:
							targetX = (120 + curCenterX - (curSpan >> 1))
									- (((120 + curCenterX - (curSpan >> 1)) * i - (120 + nextCenterX - (nextSpan >> 1)) * i)
											/ (nextHeight - curHeight)) + cost / 2;

							break;

						case 2:
							targetX = (120 + curCenterX + (curRoadWidth >> 1))
									+ (((120 + nextCenterX + (nextRoadWidth >> 1)) * i - (120 + curCenterX + (curRoadWidth >> 1)) * i)
											/ (nextHeight - curHeight) - cost);
							
							break;

						case 3:
							targetX = (120 + curCenterX + (curRoadWidth >> 1))
									+ (((120 + nextCenterX + (nextRoadWidth >> 1)) * i - (120 + curCenterX + (curRoadWidth >> 1)) * i)
											/ (nextHeight - curHeight) - cost);

							break;
						}
						break;
					}

				}

			}

			// Bands 14 pixels high above the horizon at 175 pick the level; Y from 231 on is
			// level 0.
			if (targetY >= 175 + 56) {
				opponents[t].setLevel(0);
			} else if (targetY >= 175 + 42 && targetY < 175 + 56) {
				opponents[t].setLevel(1);
			} else if (targetY >= 175 + 28 && targetY < 175 + 42) {
				opponents[t].setLevel(2);
			} else if (targetY >= 175 + 14 && targetY < 175 + 28) {
				opponents[t].setLevel(3);
			} else if (targetY >= 175 && targetY < 175 + 14) {
				opponents[t].setLevel(4);
			}

			opponents[t].setPosition(targetX, targetY, minY);

		}
	}
    public static boolean optionFlag;

    /**
     * Layouts use literal 240 and 320 throughout, so a different screen size will not be centred.
     * Many branches change the clip, and DrawUtil.setFullClip restores it before full-screen
     * drawing continues.
     */
    protected final void paint(Graphics g) {
        // The hide overlay returns early, so neither the current screen nor the message-queue box
        // is drawn while it shows, and no animation counter advances.
        if (hideRequested) {
            g.setColor(0);
            g.fillRect(0, 0, 240, 320);
            DrawUtil.drawWrappedText(g, "\u6682\u505c..", 4, 160, -1, smallFont);
            g.drawString("\u7ee7\u7eed", 240, 320, 40);
            return;
        }
        switch (screenState) {
            case 1:
                loader.draw(g);
                break;

            case 3:
                g.drawImage(titleImage, 120, 160, 3);
                // introTick cycles 0..5 and the label is drawn only on 0..2, giving a blink of
                // three frames on and three frames off.
                introTick++;
                if (introTick > 5) {
                    introTick = 0;
                }
                if (introTick < 3) {
                    DrawUtil.drawOutlinedString(g, smallFont, "\u6309\u4efb\u610f\u952e\u8fdb\u5165\u6e38\u620f", 217954, textColor, 120, 280, 17);
                }
                break;

            case 4:
                switch (subPanel) {
                    case 20:
                        drawRankTable(g);
                        break;

                    case 21:
                        drawMusicSettings(g);
                        break;

                    case 22:
                        drawTextScreen(g, helpScroll);
                        break;

                    case 23:
                        drawTextScreen(g, aboutScroll);
                        break;

                    default:
                        drawMainMenu(g);
                        break;
                }
                break;

            case 5:
                drawSelectScreen(g);
                break;

            case 6:
                drawSceneScreen(g);
                break;

            case 7:
            case 8:
                drawLoadingScreen(g);
                break;

            case 9:
                switch (messageState) {
                    case 1:
                        paintMenu(g);
                        break;

                    case 2:
                        paintMenu(g);
                        DrawUtil.setFullClip(g);
                        // Subtraction binds tighter than >>, so x is (240 - boxWidth) / 2 and the
                        // box is centred. For a text 100 px wide the box is 160 wide at x = 40.
                        drawPromptBox(g, 240 - (smallFont.stringWidth(messageA) + 60) >> 1, 75, smallFont.stringWidth(messageA) + 60, smallFont.getHeight() + 20, messageA, 8864003, 16437678, smallFont);
                        break;

                    case 3:
                        paintMenu(g);
                        drawPromptBox(g, 240 - (smallFont.stringWidth(messageB) + 60) >> 1, 75, smallFont.stringWidth(messageB) + 60, smallFont.getHeight() + 20, messageB, 8864003, 16437678, smallFont);
                        break;
                }
                break;

            case 10:
                paintBackground(g);
                DrawUtil.setFullClip(g);
                g.drawImage(roadMapImages[theme], 175, 80, 20);
                drawMarker(g);
                drawScene(g);
                drawUnits(g);
                drawPopups(g);
                paintRivalMarker(g);
                if (shieldActive) {
                    // The cast applies to the millisecond difference before the division, so the
                    // elapsed time must stay within int range. The effect stays active for up to
                    // 15 whole seconds after shieldStartTime.
                    int elapsed = (int) (System.currentTimeMillis() - shieldStartTime) / 1000;
                    if (elapsed <= 15) {
                        shieldFrame++;
                        int shieldX = playerRacer.getCarX() - 2;
                        int playerCarY = playerRacer.getCarY();
                        int width = effectShield.getWidth();
                        // effectShield holds two frames stacked vertically. The clip is one frame
                        // tall, and shifting the image up by halfHeight shows the lower frame.
                        int halfHeight = effectShield.getHeight() >> 1;
                        switch (carNumber) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                // The 7-step cycle shows the top frame on steps 1..2 and the
                                // bottom frame on steps 3..6. Step 7 draws nothing and resets the
                                // counter. Only events 1..5 draw the effect at all.
                                if (shieldFrame < 3) {
                                    g.setClip(shieldX, playerCarY - 44 + 20, width, halfHeight);
                                    g.drawImage(effectShield, shieldX, playerCarY - 44 + 20, 20);
                                } else if (shieldFrame < 7) {
                                    g.setClip(shieldX, playerCarY - 44 + 20, width, halfHeight);
                                    g.drawImage(effectShield, shieldX, playerCarY - 44 - halfHeight + 20, 20);
                                }
                                if (shieldFrame >= 7) {
                                    shieldFrame = 0;
                                }
                                break;
                        }
                    } else {
                        shieldActive = false;
                        shieldFrame = 0;
                    }
                }
                if (propellantActive) {
                    int seconds = (int) (System.currentTimeMillis() - propellantStartTime) / 1000;
                    // In a race the boost flag clears 8 s after propellantStartTime. The tutorial uses 4 s
                    // instead.
                    if (seconds >= 8) {
                        propellantActive = false;
                        playerRacer.boosting = false;
                    }
                }
                if (lightningActive) {
                    // The projectile state runs in three stages. projectileFlying means a projectile
                    // is in flight along pathPoints. projectileArrived means it has arrived and the hit
                    // effect is playing. Both false means a new path is built here.
                    if (!projectileArrived && !projectileFlying) {
                        projectileFlying = true;
                        if (targetIndex != -1) {
                            // The path runs from the car's launch point to the target opponent.
                            // With no target (targetIndex -1) it runs 64 px straight up from the
                            // launch point.
                            pathPoints = buildOffsetTable(playerRacer.getCarX() + 24, playerRacer.getCarY() + 16, opponents[targetIndex].getX() + 24, opponents[targetIndex].getY() + 8);
                        } else {
                            pathPoints = buildOffsetTable(playerRacer.getCarX() + 24, playerRacer.getCarY() + 16, playerRacer.getCarX() + 24, playerRacer.getCarY() - 48);
                        }
                    }
                    if (projectileArrived) {
                        // The lightning hit lasts under 2 s from arrival, because lightningHitTime is set
                        // when the path finishes.
                        int seconds = (int) (System.currentTimeMillis() - lightningHitTime) / 1000;
                        if (seconds < 2) {
                            lightningFrame++;
                            if (targetIndex != -1) {
                                // effectLighting is four frames side by side. lightningFrame 1..3
                                // shows frame 0, 4..5 frame 1, 6..7 frame 2 and 8..9 frame 3. It
                                // resets at 9, so the next frame is 1 again.
                                int regionW = effectLighting.getWidth() >> 2;
                                // The effect is centred horizontally on the opponent's image.
                                // Subtraction binds before >>, so the offset is (regionW -
                                // imageWidth) / 2.
                                int regionX = opponents[targetIndex].getX() - (regionW - opponents[targetIndex].wheelImage.getWidth() >> 1);
                                int regionY = opponents[targetIndex].getY() - 35;
                                g.setClip(regionX, regionY, regionW, effectLighting.getHeight());
                                switch (lightningFrame) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        g.drawImage(effectLighting, regionX, regionY, 20);
                                        break;

                                    case 4:
                                    case 5:
                                        g.drawImage(effectLighting, regionX - regionW, regionY, 20);
                                        break;

                                    case 6:
                                    case 7:
                                        g.drawImage(effectLighting, regionX - regionW - regionW, regionY, 20);
                                        break;

                                    case 8:
                                    case 9:
                                        g.drawImage(effectLighting, regionX - regionW - regionW - regionW, regionY, 20);
                                        break;
                                }
                                // On step 6 the opponent's currentSpeed is set to 80, unless the
                                // opponent is already hit.
                                if (lightningFrame == 6 && !opponents[targetIndex].shielded) {
                                    opponents[targetIndex].currentSpeed = 80;
                                }
                                if (lightningFrame == 9) {
                                    lightningFrame = 0;
                                }
                            }
                        } else {
                            lightningFrame = 0;
                            lightningActive = false;
                            // Damage Prop.costs[7] is applied once, when the 2 s lightning window
                            // ends, and the target is then released.
                            if (targetIndex != -1)
                                opponents[targetIndex].setHealth(opponents[targetIndex].getHealth() - Prop.costs[Prop.LIGHTING]);
                            targetIndex = -1;
                            projectileArrived = false;
                        }
                    }
                }
                if (missileActive) {
                    if (!projectileArrived && !projectileFlying) {
                        projectileFlying = true;
                        if (targetIndex != -1) {
                            pathPoints = buildOffsetTable(playerRacer.getCarX() + 24, playerRacer.getCarY() + 16, opponents[targetIndex].getX() + 24, opponents[targetIndex].getY() + 8);
                        } else {
                            pathPoints = buildOffsetTable(playerRacer.getCarX() + 24, playerRacer.getCarY() + 16, playerRacer.getCarX() + 24, playerRacer.getCarY() - 48);
                        }
                    }
                    if (projectileArrived) {
                        missileTick++;
                        // Distance is reduced to the position inside the current lap, with 600
                        // units per lap. For example, distance 1450 on lap 2 gives 250. The
                        // opponent is reduced the same way using its own round.
                        int playerLapDistance = playerRacer.distanceTravelled - 600 * lapIndex;
                        if (targetIndex != -1) {
                            int opponentLapDistance = opponents[targetIndex].distanceTravelled - 600 * opponents[targetIndex].round;
                            int gapDiff = (opponentLapDistance - playerLapDistance + 600) % 600;
                            // The explosion is drawn only while the target is 2..39 units ahead in
                            // lap-relative distance. Damage still applies on tick 5 regardless of
                            // the gap.
                            if (gapDiff >= 2 && gapDiff < 40) {
                                int fxX = opponents[targetIndex].getX() - 8;
                                int fxY = opponents[targetIndex].getY() - 32;
                                // explosionImage is five frames side by side. missileTick 1..5
                                // selects frames 0..4 by shifting the image left under a one-frame
                                // clip.
                                int fxW = explosionImage.getWidth() / 5;
                                g.setClip(fxX, fxY, fxW, explosionImage.getHeight());
                                g.drawImage(explosionImage, fxX - fxW * (missileTick - 1), fxY, 20);
                            }
                            if (missileTick == 5) {
                                opponents[targetIndex].setHealth(opponents[targetIndex].getHealth() - Prop.costs[Prop.BOMB]);
                            }
                        }
                        // The hit effect ends on tick 6, one tick after the damage tick, which
                        // clears the target and the stage flags.
                        if (missileTick >= 6) {
                            missileActive = false;
                            missileTick = 0;
                            targetIndex = -1;
                            projectileArrived = false;
                        }
                    }
                }
                if (spikeDropActive) {
                    // The nail falls 8 px per frame and stops once its top passes y 320. Only the
                    // first of the four horizontal frames in nailImage is shown through the clip.
                    spikeDropY += 8;
                    int carX = playerRacer.getCarX();
                    int carY = playerRacer.getCarY();
                    g.setClip(carX + 15, carY + 10 + spikeDropY, Prop.nailImage.getWidth() / 4, Prop.nailImage.getHeight());
                    g.drawImage(Prop.nailImage, carX + 15, carY + 10 + spikeDropY, 20);
                    if (carY + 10 + spikeDropY > 320) {
                        spikeDropY = 0;
                        spikeDropActive = false;
                    }
                }
                DrawUtil.setFullClip(g);
                // Moves the projectile along its path; once it arrives, the hit effect starts.
                drawPath: {
                    if (projectileFlying) {
                        if (pathPoints != null) {
                            int length = pathPoints.length;
                            int carX = playerRacer.getCarX();
                            int carY = playerRacer.getCarY();
                            int width = Prop.sendBombImage.getWidth();
                            int regionH = Prop.sendBombImage.getHeight() >> 2;
                            g.setClip(carX + pathPoints[pathStep][0], carY + pathPoints[pathStep][1], width, regionH);
                            // sendBombImage is four frames stacked vertically. The frame is
                            // min(pathStep / 2, 3), so path steps 0..1 use frame 0 and steps 6
                            // and later use frame 3. For example, step 5 gives frame 2.
                            g.drawImage(Prop.sendBombImage, carX + pathPoints[pathStep][0], carY + pathPoints[pathStep][1] - (pathStep / 2 > 3 ? 3 : pathStep / 2) * regionH, Graphics.TOP | Graphics.LEFT);
                            pathStep++;
                            if (pathStep <= length - 1) {
                                break drawPath;
                            }
                        }
                        pathStep = 0;
                        projectileFlying = false;
                        pathPoints = null;
                        lightningHitTime = System.currentTimeMillis();
                        projectileArrived = true;
                    }
                }
                DrawUtil.setFullClip(g);
                // The stop explosion plays for six ticks. On every tick the car's speed is forced
                // to 0 unless shieldActive is set or passiveItem is 8.
                if (Turret.missileTarget == carNumber) {
                    explodeTick++;
                    int carX = playerRacer.getCarX();
                    int carY = playerRacer.getCarY() - 24;
                    int regionW = explosionImage.getWidth() / 5;
                    g.setClip(carX, carY, regionW, explosionImage.getHeight());
                    g.drawImage(explosionImage, carX - regionW * (explodeTick - 1), carY, 20);
                    if (!shieldActive && passiveItem != 8) {
                        playerRacer.currentSpeed = 0;
                        activeDirection = leftKeyState;
                    }
                    if (explodeTick == 6) {
                        Turret.missileTarget = 0;
                        explodeTick = 0;
                    }
                } else {
                    explodeTick = 0;
                }
                // The slow effect lasts under 2 s from laserHitTime. During it, speed is capped
                // at 80 unless the shield is active or passiveItem is 10. The same four-frame
                // lightning cycle as the opponent effect is drawn over the player's car.
                if (Turret.laserTarget == carNumber) {
                    int seconds = (int) (System.currentTimeMillis() - laserHitTime) / 1000;
                    if (seconds < 2) {
                        laserHitFrame++;
                        int carX = playerRacer.getCarX();
                        int carY = playerRacer.getCarY() - 35;
                        int regionW = effectLighting.getWidth() >> 2;
                        g.setClip(carX, carY, regionW, effectLighting.getHeight());
                        switch (laserHitFrame) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                g.drawImage(effectLighting, carX, carY, 20);
                                break;

                            case 4:
                            case 5:
                                g.drawImage(effectLighting, carX - regionW, carY, 20);
                                break;

                            case 6:
                            case 7:
                                g.drawImage(effectLighting, carX - regionW - regionW, carY, 20);
                                break;

                            case 8:
                            case 9:
                                g.drawImage(effectLighting, carX - regionW - regionW - regionW, carY, 20);
                                break;
                        }
                        if (laserHitFrame == 9) {
                            laserHitFrame = 0;
                        }
                        if (!shieldActive && passiveItem != 10 && playerRacer.currentSpeed > 80) {
                            playerRacer.currentSpeed = 80;
                        }
                    } else {
                        laserHitFrame = 0;
                        Turret.laserTarget = 0;
                    }
                } else {
                    laserHitFrame = 0;
                    // laserHitTime is cleared whenever no slow event matches, so a later slow
                    // event must set it again.
                    laserHitTime = 0L;
                }
                paintMessages(g);
                drawHud(g);
                paintEffects(g);
                // raceStarted suppresses only the transition layer. Messages, the HUD and stars are
                // still drawn.
                if (!raceStarted) {
                    paintTransition(g);
                }
                break;

            case 11:
                if (confirmBack) {
                    g.setColor(0);
                    g.fillRect(0, 0, 240, 320);
                    g.setColor(-1);
                    DrawUtil.drawWrappedText(g, "\u786e\u8ba4\u8fd4\u56de\uff1f", 5, 80, -1, smallFont);
                    g.drawString("\u53d6\u6d88", 240, 318, 40);
                    g.drawString("\u786e\u5b9a", 0, 318, 36);
                } else {
                    switch (subPanel) {
                        case 21:
                            drawMusicSettings(g);
                            break;

                        case 22:
                            drawTextScreen(g, helpScroll);
                            break;

                        default:
                            drawPauseMenu(g);
                            break;
                    }
                }
                break;

            case 13:
                drawScoreScreen(g);
                break;

            case 14:
                drawBackground(g);
                int labelW = boldFont.stringWidth("\u662f\u5426\u8fdb\u5165\u6559\u5b66\u5173\u5361?");
                // The prompt box is centred on both axes, with a 70 px margin across and 20 px
                // down.
                drawPromptBox(g, 240 - (labelW + 70) >> 1, 320 - (boldFont.getHeight() + 20) >> 1, labelW + 70, boldFont.getHeight() + 20, "\u662f\u5426\u8fdb\u5165\u6559\u5b66\u5173\u5361?", 8864003, 16437678, boldFont);
                drawFooter(g, 0, 300, 220, 300);
                break;

            case 15:
                paintBackground(g);
                drawScene(g);
                drawPopups(g);
                paintMessages(g);
                switch (phase) {
                    case 1:
                        String[] s = ScrollList.wrapText("\u8fd9\u662f\u65b0\u624b\u6559\u5b66\u5173\u5361\uff0c\u6559\u4f1a\u4f60\u6e38\u620f\u4e2d\u7684\u57fa\u672c\u64cd\u4f5c\uff0c\u8ba9\u4f60\u7684\u6e38\u620f\u65c5\u7a0b\u66f4\u52a0\u6109\u5feb\u3002", smallFont, 220);
                        int msgH = smallFont.getHeight() * s.length + 20;
                        // Tutorial message boxes are 254 wide at x -7, so the frame overhangs both
                        // screen edges. Text is wrapped to 220 px and the box height grows by one
                        // font line per wrapped line.
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 2:
                        paintTransition(g);
                        break;

                    case 3:
                        s = ScrollList.wrapText("\u9996\u5148\u5b66\u4e60\u9a7e\u9a76\u8d5b\u8f66\u7684\u64cd\u4f5c\uff0c\u5bfc\u822a\u5de6\u952e\u62164\u952e\u63a7\u5236\u8d5b\u8f66\u5411\u5de6\uff0c\u5bfc\u822a\u53f3\u952e\u62166\u952e\u63a7\u5236\u8d5b\u8f66\u5411\u53f3\uff0c\u5bfc\u822a\u4e0b\u952e\u62168\u952e\u964d\u4f4e\u8f66\u901f\u3002\u5f00\u59cb\u8bd5\u8f66\u5427\uff01", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 4:
                        arrowAnimFrame++;
                        int leftArrowX = 0;
                        // The tutorial arrow nudges through a 7-frame cycle: 2 frames at rest, 3
                        // frames offset by 2 px, then 2 frames offset by 1 px.
                        if (arrowAnimFrame <= 2) {
                            leftArrowX = 120;
                        } else if (arrowAnimFrame <= 5) {
                            leftArrowX = 118;
                        } else if (arrowAnimFrame <= 7) {
                            leftArrowX = 119;
                        }
                        g.drawImage(arrowImage, leftArrowX, 160, 17);
                        if (arrowAnimFrame == 7) {
                            arrowAnimFrame = 0;
                        }
                        DrawUtil.setFullClip(g);
                        break;

                    case 5:
                        arrowAnimFrame++;
                        int arrowX = 0;
                        if (arrowAnimFrame <= 2) {
                            arrowX = 120;
                        } else if (arrowAnimFrame <= 5) {
                            arrowX = 122;
                        } else if (arrowAnimFrame <= 7) {
                            arrowX = 121;
                        }
                        DrawUtil.drawImageRegion(g, arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 2, arrowX, 160, 17);
                        if (arrowAnimFrame == 7) {
                            arrowAnimFrame = 0;
                        }
                        DrawUtil.setFullClip(g);
                        break;

                    case 6:
                        arrowAnimFrame++;
                        int arrowY = 0;
                        if (arrowAnimFrame <= 2) {
                            arrowY = 160;
                        } else if (arrowAnimFrame <= 5) {
                            arrowY = 158;
                        } else if (arrowAnimFrame <= 7) {
                            arrowY = 159;
                        }
                        DrawUtil.drawImageRegion(g, arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 6, 120, arrowY, 17);
                        if (arrowAnimFrame == 7) {
                            arrowAnimFrame = 0;
                        }
                        DrawUtil.setFullClip(g);
                        break;

                    case 7:
                        drawButtons(g);
                        s = ScrollList.wrapText("\u611f\u89c9\u5f88\u597d\u5427\uff01\u4f60\u5728\u8d5b\u9053\u4e0a\u4f1a\u78b0\u5230\u4e00\u4e9b\u7269\u54c1\uff0c1\u62163\u952e\u9009\u62e9\u7269\u54c1\uff0c\u6309\u5bfc\u822a\u4e2d\u952e\u62165\u952e\u4f7f\u7528\u7269\u54c1\uff0c\u4e0b\u9762\u6559\u4f60\u4f7f\u7528\u5b83\u4eec\u3002", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 8:
                        drawActor(g);
                        drawPopups(g);
                        drawAimReticle(g);
                        drawButtons(g);
                        DrawUtil.setFullClip(g);
                        break;

                    case 9:
                        drawActor(g);
                        drawPopups(g);
                        drawAimReticle(g);
                        drawButtons(g);
                        DrawUtil.setFullClip(g);
                        s = ScrollList.wrapText("\u770b\u89c1\u524d\u9762\u6321\u9053\u7684\u5bb6\u4f19\u4e86\u5417\uff1f\u6309\u5bfc\u822a\u4e2d\u952e\u62165\u952e\u4f7f\u7528\u98de\u5f39\u3002", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 10:
                        drawActor(g);
                        drawPopups(g);
                        drawAimReticle(g);
                        drawButtons(g);
                        DrawUtil.setFullClip(g);
                        s = ScrollList.wrapText("\u6309\u5bfc\u822a\u4e2d\u952e\u62165\u952e\u4f7f\u7528\u63a8\u8fdb\u5242\uff0c\u8d5b\u8f66\u77ac\u95f4\u52a0\u5927\u5230\u6781\u9650\u901f\u5ea6\u3002", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 11:
                        drawButtons(g);
                        s = ScrollList.wrapText("\u78b0\u5230\u8d5b\u9053\u4e0a\u7684\u5730\u523a\uff0c\u4f1a\u8ba9\u8d5b\u8f66\u6682\u65f6\u5931\u53bb\u63a7\u5236\uff0c\u524d\u9762\u6709\u5730\u523a\u51fa\u73b0\uff0c\u611f\u53d7\u4e00\u4e0b\u5427\uff01", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 12:
                        drawButtons(g);
                        s = ScrollList.wrapText("\u4f60\u5df2\u7ecf\u638c\u63e1\u4e86\u6e38\u620f\u7684\u57fa\u672c\u64cd\u4f5c\uff0c\u66f4\u591a\u7684\u6781\u901f\u4f53\u9a8c\u548c\u4e50\u8da3\uff0c\u7b49\u5f85\u4f60\u53bb\u6e38\u620f\u4e2d\u53d1\u73b0\u3002\u5f00\u59cb\u4f60\u7684\u8f66\u624b\u751f\u6daf\u5427\uff01", smallFont, 220);
                    msgH = smallFont.getHeight() * s.length + 20;
                    drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                    break;

                }
                if (propellantActive) {
                    int seconds = (int) (System.currentTimeMillis() - propellantStartTime) / 1000;
                    // The tutorial boost ends after 4 s and moves the tutorial on to phase 11.
                    if (seconds >= 4) {
                        propellantActive = false;
                        playerRacer.boosting = false;
                        phase = 11;
                    }
                }
                if (missileActive) {
                    int carX = playerRacer.getCarX();
                    int carY = playerRacer.getCarY();
                    if (!projectileFlying) {
                        projectileFlying = true;
                        // In the tutorial the projectile path always goes straight up from the
                        // car, and the sprite is drawn 16 px higher than in a race.
                        pathPoints = buildOffsetTable(carX + 24, carY + 16, carX + 24, carY - 48);
                    }
                    int width = Prop.sendBombImage.getWidth();
                    int regionH = Prop.sendBombImage.getHeight() >> 2;
                    if (!projectileArrived) {
                        g.setClip(carX + pathPoints[pathStep][0], carY + pathPoints[pathStep][1] - 16, width, regionH);
                        g.drawImage(Prop.sendBombImage, carX + pathPoints[pathStep][0], carY + pathPoints[pathStep][1] - (pathStep / 2 > 3 ? 3 : pathStep / 2) * regionH - 16, Graphics.TOP | Graphics.LEFT);
                        pathStep++;
                        if (pathStep > pathPoints.length - 1) {
                            pathStep = 0;
                            projectileArrived = true;
                        }
                    }
                    if (projectileArrived) {
                        missileTick++;
                        // Tutorial distances are compared without the per-lap reduction used in a
                        // race.
                        int distance = playerRacer.distanceTravelled;
                        int turretDistance = tutorialRival.distanceTravelled;
                        int gapDiff = turretDistance - distance;
                        if (gapDiff >= 2 && gapDiff < 40) {
                            int fxX = tutorialRival.getX() - 8;
                            int fxY = tutorialRival.getY() - 32;
                            int fxW = explosionImage.getWidth() / 5;
                            g.setClip(fxX, fxY, fxW, explosionImage.getHeight());
                            g.drawImage(explosionImage, fxX - fxW * (missileTick - 1), fxY, 20);
                        }
                        // The tutorial hit effect applies no damage. It only clears the state on
                        // tick 6, including projectileFlying, which the race path clears on arrival
                        // instead.
                        if (missileTick == 6) {
                            missileActive = false;
                            missileTick = 0;
                            targetIndex = -1;
                            projectileArrived = false;
                            projectileFlying = false;
                        }
                    }
                }
                break;

            case 17:
                labelBlinkFrame++;
                if (labelBlinkFrame > 5) {
                    labelBlinkFrame = 0;
                }
                drawBackground(g);
                drawTopBorder(g, topBorderImages[0]);
                // labelStripImages[0] is a strip of 14 equal rows. Row n is shown by clipping to one
                // row and drawing the image n row-heights higher. For example, row 12 is drawn at
                // 13 - 12 * digitH.
                int digitH = labelStripImages[0].getHeight() / 14;
                int digitW = labelStripImages[0].getWidth();
                g.setClip(240 - digitW >> 1, 13, digitW, digitH);
                g.drawImage(labelStripImages[0], 120, 13 - digitH * 12, 17);
                DrawUtil.setFullClip(g);
                // The two backdrops are stacked and centred vertically, then pushed 16 px down.
                // For example, a backdrop 80 px tall starts at y 96.
                int indicatorY = (320 - (backdropB.getHeight() << 1) >> 1) + 16;
                int indicatorX = 240 - backdropB.getWidth() >> 1;
                g.drawImage(backdropB, indicatorX, indicatorY, Graphics.TOP | Graphics.LEFT);
                g.drawImage(backdropA, indicatorX, 176, Graphics.TOP | Graphics.LEFT);
                int arrowW = buttonImage.getWidth();
                int arrowH = buttonImage.getHeight() >> 1;
                int arrowYTop = 150 - arrowH;
                int arrowYBottom = 291 - arrowH;
                int arrowX = 240 - arrowW >> 1;
                int digitX = 240 - digitW >> 1;
                // choiceIndex 0 highlights the top button, drawing the lower half of buttonImage
                // with its label blinking between labelStripImages[1] and [0]. The bottom button is
                // drawn plain. Any other value swaps the roles.
                if (choiceIndex == 0) {
                    g.setClip(arrowX, arrowYTop, arrowW, arrowH);
                    g.drawImage(buttonImage, arrowX, arrowYTop - arrowH, 20);
                    g.setClip(digitX, arrowYTop + 3, digitW, digitH);
                    // The label blinks three frames in each six, following labelBlinkFrame's 0..5
                    // cycle.
                    if (labelBlinkFrame < 3) {
                        g.drawImage(labelStripImages[1], digitX, arrowYTop - digitH * 9 + 3, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(labelStripImages[0], digitX, arrowYTop - digitH * 9 + 3, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setClip(arrowX, arrowYBottom, arrowW, arrowH);
                    g.drawImage(buttonImage, arrowX, arrowYBottom, 20);
                    g.setClip(digitX, arrowYBottom + 3, digitW, digitH);
                    g.drawImage(labelStripImages[0], digitX, arrowYBottom - digitH * 10 + 3, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setClip(arrowX, arrowYBottom, arrowW, arrowH);
                    g.drawImage(buttonImage, arrowX, arrowYBottom - arrowH, 20);
                    g.setClip(digitX, arrowYBottom + 3, digitW, digitH);
                    if (labelBlinkFrame < 3) {
                        g.drawImage(labelStripImages[1], digitX, arrowYBottom - digitH * 10 + 3, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(labelStripImages[0], digitX, arrowYBottom - digitH * 10 + 3, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setClip(arrowX, arrowYTop, arrowW, arrowH);
                    g.drawImage(buttonImage, arrowX, arrowYTop, 20);
                    g.setClip(digitX, arrowYTop + 3, digitW, digitH);
                    g.drawImage(labelStripImages[0], digitX, arrowYTop - digitH * 9 + 3, Graphics.TOP | Graphics.LEFT);
                }
                drawFooter(g, 0, 300, 220, 300);
                DrawUtil.setFullClip(g);
                break;

            case 18:
            case 21:
                labelBlinkFrame++;
                if (labelBlinkFrame > 5) {
                    labelBlinkFrame = 0;
                }
                drawBackground(g);
                drawTopBorder(g, topBorderImages[0]);
                // Same layout as screen 17, but the buttons use strip rows 7 and 8 instead of 9
                // and 10.
                int digitH2 = labelStripImages[0].getHeight() / 14;
                int digitW2 = labelStripImages[0].getWidth();
                g.setClip(240 - digitW2 >> 1, 13, digitW2, digitH2);
                g.drawImage(labelStripImages[0], 120, 13 - digitH2 * 12, 17);
                DrawUtil.setFullClip(g);
                int indicatorY2 = (320 - (backdropB.getHeight() << 1) >> 1) + 16;
                int indicatorX2 = 240 - backdropB.getWidth() >> 1;
                g.drawImage(backdropB, indicatorX2, indicatorY2, Graphics.TOP | Graphics.LEFT);
                g.drawImage(backdropA, indicatorX2, 176, Graphics.TOP | Graphics.LEFT);
                int arrowW_2 = buttonImage.getWidth();
                int arrowH_2 = buttonImage.getHeight() >> 1;
                int arrowYTop_2 = 150 - arrowH_2;
                int arrowYBottom_2 = 291 - arrowH_2;
                int arrowX_2 = 240 - arrowW_2 >> 1;
                int digitX_2 = 240 - digitW2 >> 1;
                if (choiceIndex == 0) {
                    g.setClip(arrowX_2, arrowYTop_2, arrowW_2, arrowH_2);
                    g.drawImage(buttonImage, arrowX_2, arrowYTop_2 - arrowH_2, 20);
                    g.setClip(digitX_2, arrowYTop_2 + 3, digitW2, digitH2);
                    if (labelBlinkFrame < 3) {
                        g.drawImage(labelStripImages[1], digitX_2, arrowYTop_2 - digitH2 * 7 + 3, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(labelStripImages[0], digitX_2, arrowYTop_2 - digitH2 * 7 + 3, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setClip(arrowX_2, arrowYBottom_2, arrowW_2, arrowH_2);
                    g.drawImage(buttonImage, arrowX_2, arrowYBottom_2, 20);
                    g.setClip(digitX_2, arrowYBottom_2 + 3, digitW2, digitH2);
                    g.drawImage(labelStripImages[0], digitX_2, arrowYBottom_2 - digitH2 * 8 + 3, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setClip(arrowX_2, arrowYBottom_2, arrowW_2, arrowH_2);
                    g.drawImage(buttonImage, arrowX_2, arrowYBottom_2 - arrowH_2, 20);
                    g.setClip(digitX_2, arrowYBottom_2 + 3, digitW2, digitH2);
                    if (labelBlinkFrame < 3) {
                        g.drawImage(labelStripImages[1], digitX_2, arrowYBottom_2 - digitH2 * 8 + 3, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(labelStripImages[0], digitX_2, arrowYBottom_2 - digitH2 * 8 + 3, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setClip(arrowX_2, arrowYTop_2, arrowW_2, arrowH_2);
                    g.drawImage(buttonImage, arrowX_2, arrowYTop_2, 20);
                    g.setClip(digitX_2, arrowYTop_2 + 3, digitW2, digitH2);
                    g.drawImage(labelStripImages[0], digitX_2, arrowYTop_2 - digitH2 * 7 + 3, Graphics.TOP | Graphics.LEFT);
                }
                drawFooter(g, 0, 300, 220, 300);
                DrawUtil.setFullClip(g);
                break;

            case 19:
            case 22:
                drawBackground(g);
                drawTopBorder(g, topBorderImages[0]);
                int titleLabelH = labelStripImages[0].getHeight() / 14;
                int titleLabelW = labelStripImages[0].getWidth();
                g.setClip(240 - titleLabelW >> 1, 13, titleLabelW, titleLabelH);
                g.drawImage(labelStripImages[0], 120, 13 - titleLabelH * 7, 17);
                DrawUtil.setFullClip(g);
                int logoX = 240 - shopPanelImage.getWidth() >> 1;
                int logoY = 40;
                g.drawImage(shopPanelImage, logoX, logoY, Graphics.TOP | Graphics.LEFT);
                int gridStartX = logoX + 16;
                // The gap is the span 2 * (120 - gridStartX), minus four 24 px cells, split over
                // three gaps. For example, gridStartX 30 gives (180 - 96) / 3 = 28.
                int gridSpacing = (120 - gridStartX << 1) - 96;
                gridSpacing /= 3;
                int rowStartY = 56;
                for (int row = 0; row < 2; row++) {
                    for (int column = 0; column < 4; column++) {
                        int cellX = gridStartX + column * (gridSpacing + 24);
                        int cellY = rowStartY + row * 36;
                        g.drawImage(frameImage, cellX - 4, cellY - 4, Graphics.TOP | Graphics.LEFT);
                        // Items are indexed row * 4 + column, so itemImages needs 8 entries and
                        // itemIndex must stay in 0..7. The same index reads the text and price
                        // tables below.
                        g.drawImage(itemImages[(row << 2) + column], cellX, cellY, Graphics.TOP | Graphics.LEFT);
                        if (itemIndex == (row << 2) + column) {
                            DrawUtil.drawGlowFrame(g, gridStartX + column * (gridSpacing + 24), rowStartY + row * 36, 24, 24, 0xff0000, 0xff00, 255, 0, true, glowFrame, false);
                        }
                    }
                }
                glowDelayTick++;
                // glowFrame advances on every third paint and wraps after 8, which slows the glow
                // frame's animation.
                if (glowDelayTick % 3 == 0) {
                    glowFrame++;
                    if (glowFrame > 8) {
                        glowFrame = 0;
                    }
                }
                int descY = 145;
                DrawUtil.drawWrappedText(g, DrawUtil.weaponNames[itemIndex], 10, descY, textColor, smallFont);
                DrawUtil.drawWrappedText(g, DrawUtil.weaponDescriptions[itemIndex], 10, descY + 25, textColor, smallFont);
                DrawUtil.drawCenteredString(g, (new StringBuffer()).append("\u4ef7\u683c :").append(DrawUtil.weaponPrices[itemIndex]).toString(), 250, textColor, smallFont);
                DrawUtil.drawCenteredString(g, (new StringBuffer()).append("\u73b0\u6709\u91d1\u5e01:").append(coins).toString(), 267, textColor, smallFont);
                // The confirmation panel covers the price and coin lines while confirmPending is
                // set.
                if (confirmPending) {
                    g.setColor(0xeef7ff);
                    g.fillRect(4, 264, 232, 52);
                    int panelW = 240;
                    int panelH = 60;
                    drawFramedPanel(g, panelImage, borderEdgeImage, 0, 260, panelW, panelH);
                    DrawUtil.drawWrappedText(g, (new StringBuffer()).append(confirmText).toString(), 10, 270, 1150207, smallFont);
                }
                drawFooter(g, 0, 300, 220, 300);
                DrawUtil.setFullClip(g);
                break;

            case 20:
            case 23:
                paintEngineShop(g);
                break;

            case 25:
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                DrawUtil.drawWrappedText(g, "\u662f\u5426\u8bbf\u95ee\u94fe\u63a5\u5e76\u9000\u51fa\uff1f", 10, 80, -1, smallFont);
                g.drawString("\u786e\u5b9a", 0, 320, 36);
                g.drawString("\u8fd4\u56de", 240, 320, 40);
                break;

            case 26:
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                if (exitAdShown) {
                    g.drawImage(exitAdImage, 120, 160, 3);
                    DrawUtil.drawWrappedText(g, "\u66f4\u591a\u7cbe\u5f69\u6e38\u620f\u5c3d\u5728\u6e38\u620f\u9891\u9053", 6, 140, -1, smallFont);
                    g.drawString("\u9000\u51fa", 240, 320, 40);
                } else {
                    DrawUtil.drawWrappedText(g, "\u786e\u8ba4\u9000\u51fa\uff1f", 5, 80, -1, smallFont);
                    g.drawString("\u8fd4\u56de", 240, 320, 40);
                }
                g.drawString("\u786e\u5b9a", 0, 320, 36);
                break;
        }
        // While the queue holds a message, its box is drawn on top of every screen except the hide
        // overlay.
        if (!noticeQueue.isReady()) {
            Font font = smallFont;
            g.setFont(font);
            int charWidth = font.charWidth('\u4f60');
            int height = font.getHeight();
            // Characters per line come from the width of one CJK character. Rows are rounded up.
            // For example, with 12 px characters there are 20 per line, and a 45-character message
            // needs 3 rows.
            int perLine = 240 / charWidth;
            int rows = noticeQueue.firstLength() % perLine != 0 ? noticeQueue.firstLength() / perLine + 1 : noticeQueue.firstLength() / perLine;
            int boxH = rows * height + 14;
            // The box sits a quarter of the free height from the top, because the shift is >> 2
            // rather than centring.
            int boxY = 320 - boxH >> 2;
            g.setColor(0xd7e7f6);
            g.fillRect(7, boxY + 7, 226, boxH - 14);
            drawFramedPanel(g, panelImage, borderEdgeImage, 0, boxY, 240, boxH);
            DrawUtil.drawWrappedText(g, noticeQueue.toString(), perLine, boxY + 7, 1150207, font);
            // The queue advances once per paint, so how long a message shows depends on the
            // repaint rate.
            noticeQueue.advance();
        }
    }

	public static int flapTimer = 0;
	public static int sequenceNum = 0;
	public static int sceneConfig = 0;
	public static int scrollOffset = 0;
	private static byte FRAME_TIME = 70;
	public static int tickCount = 0;

	private int boxResizeStep;

	private void drawActor(Graphics graphics)
	{
		DrawUtil.setFullClip(graphics);

		if(this.rivalVisible)
			this.tutorialRival.render(graphics);

		return;
	}

	private void drawAimReticle(Graphics graphics)
	{
		DrawUtil.setFullClip(graphics);

		// item 3 in the first slot: draw the aim reticle when the distance is in range
		if(this.itemSlots[0] == Prop.BOMB)
		{
			int carPos = this.playerRacer.distanceTravelled;
			int turretPos = this.tutorialRival.distanceTravelled;
			int distance;

			// The reticle shows only while the rival is 2 to 39 track positions ahead of the
			// player.
			if((distance = turretPos - carPos) >= 2 && distance < 40)
			{
				int turretX = this.tutorialRival.getX();
				int turretY;

				// The rival's y picks one of four clip sizes and frame offsets in the reticle
				// strip: 28 wide at 231 and below, 19 at 203 to 230, 13 at 175 to 202; above 175
				// nothing is drawn.
				if((turretY = this.tutorialRival.getY()) >= 231)
				{
					graphics.setClip(turretX + 16, turretY, 28, 28);
					graphics.drawImage(this.aimImage, turretX + 16, turretY, 20);
				}
				else if(turretY >= 217 && turretY < 231)
				{
					graphics.setClip(turretX + 20, turretY + 10, 19, 18);
					graphics.drawImage(this.aimImage, turretX + 20 - 28, turretY + 10, 20);
				}
				else if(turretY >= 203 && turretY < 217)
				{
					graphics.setClip(turretX + 20, turretY + 10, 19, 18);
					graphics.drawImage(this.aimImage, turretX + 20 - 28, turretY + 10, 20);
				}
				else if(turretY >= 175 && turretY < 203)
				{
					graphics.setClip(turretX + 16, turretY + 10, 13, 13);
					graphics.drawImage(this.aimImage, turretX + 16 - 47, turretY + 10, 20);
				}
			}
		}

		DrawUtil.setFullClip(graphics);
		return;
	}

	private void drawButtons(Graphics graphics)
	{
		DrawUtil.setFullClip(graphics);

		if(this.itemSlots[0] != 0)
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
		if(this.itemSlots[0] != 0 && this.blinkFrame <= 3)
		{
			graphics.drawImage(this.shadingImage1, 203, 276, 20);
		}

		graphics.drawImage(this.frameImage, 199, 230, 20);
		graphics.drawImage(this.frameImage, 199, 272, 20);

		// slot 0 is drawn in the lower button, slot 1 in the upper one
		for(int slot = 0; slot < this.itemSlots.length; ++slot)
		{
			switch(this.itemSlots[slot])
			{
				case Prop.BOMB:
				{
					// Item icons are strips of four frames; only the first quarter is clipped in.
					// Offsets centre that frame in a 24-pixel button, e.g. a 16-wide frame gives
					// (24-16)>>1 = 4.
					int frameWidth = Prop.bombImage.getWidth() >> 2;
					int height = Prop.bombImage.getHeight();
					// Subtraction binds tighter than the shift, so this is (24 - frameWidth) >> 1.
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.bombImage, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.bombImage, offsetX + 203, offsetY + 232, 20);
					break;
				}
				case Prop.NAIL:
				{
					int frameWidth = Prop.nailImage.getWidth() >> 2;
					int height = Prop.nailImage.getHeight();
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.nailImage, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.nailImage, offsetX + 203, offsetY + 232, 20);
					break;
				}
				case Prop.SHIELD:
				{
					int frameWidth = Prop.shieldImage.getWidth() >> 2;
					int height = Prop.shieldImage.getHeight();
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.shieldImage, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.shieldImage, offsetX + 203, offsetY + 232, 20);
					break;
				}
				case Prop.OIL:
				{
					int frameWidth = Prop.oilImage.getWidth() >> 2;
					int height = Prop.oilImage.getHeight();
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.oilImage, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.oilImage, offsetX + 203, offsetY + 232, 20);
					break;
				}
				case Prop.LIGHTING:
				{
					int frameWidth = Prop.lightingImage.getWidth() >> 2;
					int height = Prop.lightingImage.getHeight();
					int offsetX = 24 - frameWidth >> 1;
					int offsetY = 24 - height >> 1;
					if(slot == 0)
					{
						graphics.setClip(offsetX + 203, offsetY + 274, frameWidth, height);
						graphics.drawImage(Prop.lightingImage, offsetX + 203, offsetY + 274, 20);
						break;
					}

					graphics.setClip(offsetX + 203, offsetY + 232, frameWidth, height);
					graphics.drawImage(Prop.lightingImage, offsetX + 203, offsetY + 232, 20);
					break;
				}
				default:
					break;
			}
		}

		this.drawDial(graphics);
		return;
	}

	private void resetMessageBoxAnimation()
	{
		this.boxOpenHeight = 0;
		this.boxResizeStep = 0;
		this.boxStepTick = 0;
		this.boxClosing = 0;
		return;
	}

	// boxClosing 0 opens the box, 1 closes it; once closed, the next phase is entered
	private void drawMessageBox(Graphics graphics, int boxX, int boxY, int boxWidth, int boxHeight, String[] text, int outlineColor, int fillColor, Font font)
	{
		DrawUtil.setFullClip(graphics);
		int textX;
		int textY;
		int lineIndex;

		if(this.boxClosing == 0)
		{
			// Opening: growth per frame is boxResizeStep, which rises by one every second frame, so the
			// box accelerates open (1,1,2,2,3,3...) and is clamped at boxHeight - 14, the inner
			// height without the 7-pixel frame on each side.
			if(this.boxOpenHeight < boxHeight - 14)
			{
				++this.boxStepTick;
				if(this.boxStepTick % 2 == 0)
				{
					++this.boxResizeStep;
					this.boxStepTick = 0;
				}

				this.boxOpenHeight += this.boxResizeStep;
				if(this.boxOpenHeight >= boxHeight - 14)
				{
					this.boxOpenHeight = boxHeight - 14;
				}
			}
		}
		else if(this.boxClosing == 1 && this.boxOpenHeight >= 0)
		{
			++this.boxStepTick;
			if(this.boxStepTick % 2 == 0)
			{
				--this.boxResizeStep;
				if(this.boxResizeStep <= 0)
				{
					// Closing: boxResizeStep falls every second frame, and when it reaches zero it
					// restarts at boxOpenHeight % 4 + 1 (1 to 4), so the shrink never stalls before
					// zero.
					this.boxResizeStep = this.boxOpenHeight % 4 + 1;
				}

				this.boxStepTick = 0;
			}

			this.boxOpenHeight -= this.boxResizeStep;
			if(this.boxOpenHeight <= 0)
			{
				this.boxOpenHeight = 0;
			}

			// Reached only once the box has fully closed; counters are reset here so the next box
			// opens from zero.
			if(this.boxOpenHeight == 0)
			{
				this.boxOpenHeight = 0;
				this.panelStepSize = 0;
				this.resetMessageBoxAnimation();
				switch(phase)
				{
					case 1:
						this.phase = 2;
						break;
					case 3:
						this.phase = 4;
						break;
					case 7:
						this.nextSection = this.buildRoadSection(this.tutorialSectionIds[1]);
						phase = 8;
						break;
					case 9:
					case 10:
					case 11:
						if(this.phase == 11)
						{
							this.nextSection = this.buildRoadSection(this.tutorialSectionIds[3]);
						}

						this.phase = 8;
						break;
					// Phase 12 leaves the game: every level structure and image is dropped before
					// the loading images are reloaded, and screen state 7 is entered.
					case 12:
						this.tutorialRival = null;
						this.currentSection = null;
						this.nextSection = null;
						this.followingSection = null;
						roadRows = null;
						this.playerRacer = null;
						this.sectionIndex = 0;
						this.tutorialDriving = false;
						this.rivalVisible = false;
						this.rivalFallingBack = false;
						this.rivalLead = 20;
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

		// The clip is centred on the box and is boxOpenHeight tall, so the box appears to open from
		// its middle; with boxOpenHeight 0 nothing of the text shows.
		graphics.setClip(-7, boxY + boxHeight / 2 - this.boxOpenHeight / 2, 254, this.boxOpenHeight);

		textX = -7 + (254 - font.stringWidth(text[0])) / 2;
		// Text is centred vertically as a block of text.length lines; the x is centred on the
		// first line only, so longer later lines are not centred.
		textY = boxY + (boxHeight - font.getHeight() * text.length) / 2;
		graphics.setColor(1072082);
		graphics.fillRect(-7, boxY, 254, boxHeight);

		for(lineIndex = 0; lineIndex < text.length; ++lineIndex)
		{
			// Line spacing uses smallFont's height, not the font passed in, while the block height
			// above uses the passed font.
			DrawUtil.drawOutlinedString(graphics, font, text[lineIndex], outlineColor, fillColor, textX, textY + lineIndex * smallFont.getHeight(), 20);
		}

		// The frame sits 7 pixels outside the clipped area on each side, matching the 14
		// subtracted from boxHeight above.
		drawFramedPanel(graphics, this.panelImage, this.borderEdgeImage, -7, boxY + boxHeight / 2 - this.boxOpenHeight / 2 - 7, 254, this.boxOpenHeight + 14);
		return;
	}

	private void drawScoreScreen(Graphics graphics)
	{
		this.drawBackground(graphics);
		DrawUtil.setFullClip(graphics);

		int panelX = 240 - this.contentPanelImage.getWidth() >> 1;
		int logoY = 0;
		if(racePlace != 1 && racePlace != 2)
		{
			logoY = 8;
		}

		graphics.drawImage(this.resultTitleImage, 240 - this.resultTitleImage.getWidth() >> 1, logoY, 20);
		graphics.drawImage(this.contentPanelImage, panelX, 78, 20);
		this.drawFramedPanel(graphics, this.panelImage, this.borderEdgeImage, panelX - 7, 71, this.contentPanelImage.getWidth() + 14, this.contentPanelImage.getHeight() + 14);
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
		int stripHeight = this.numberImage.getHeight();
		// The label image is a strip of six cells; row r shows cell r by shifting the image up r
		// cells inside the clip.
		int cellHeight = stripHeight / 6;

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
			DrawUtil.drawDigits(graphics, this.digitImage, 16, 0, valueX + 16, 100);
			DrawUtil.drawDigits(graphics, this.digitImage, 16, FrameTimer.minutes, valueX + 26, 100);
		}
		else
		{
			DrawUtil.drawDigits(graphics, this.digitImage, 16, FrameTimer.minutes, valueX + 16, 100);
		}

		graphics.setClip(valueX + 36, 101, 10, 13);
		// The separator is the digit strip's glyph 100 pixels in, i.e. the eleventh 10-pixel cell
		// after the ten digits.
		graphics.drawImage(this.digitImage, valueX + 36 - 100, 101, 20);
		if(FrameTimer.seconds <= 9)
		{
			DrawUtil.drawDigits(graphics, this.digitImage, 16, 0, valueX + 46, 100);
			DrawUtil.drawDigits(graphics, this.digitImage, 16, FrameTimer.seconds, valueX + 56, 100);
		}
		else
		{
			DrawUtil.drawDigits(graphics, this.digitImage, 16, FrameTimer.seconds, valueX + 46, 100);
		}

		graphics.setClip(valueX + 66, 101, 10, 13);
		graphics.drawImage(this.digitImage, valueX + 66 - 100, 101, 20);
		if(FrameTimer.hundredths <= 9)
		{
			DrawUtil.drawDigits(graphics, this.digitImage, 16, 0, valueX + 76, 100);
			DrawUtil.drawDigits(graphics, this.digitImage, 16, FrameTimer.hundredths, valueX + 86, 100);
		}
		else
		{
			DrawUtil.drawDigits(graphics, this.digitImage, 16, FrameTimer.hundredths, valueX + 76, 100);
		}

		DrawUtil.setFullClip(graphics);
		valueX += 20;
		int valueY = 100;
		// Reward values start one rowSpacing below the time row and are 20 pixels further right.
		DrawUtil.drawDigits(graphics, this.digitImage, 16, this.baseReward, valueX, valueY += rowSpacing);
		DrawUtil.setFullClip(graphics);
		DrawUtil.drawDigits(graphics, this.digitImage, 16, this.bonusReward, valueX, valueY += rowSpacing);
		DrawUtil.setFullClip(graphics);
		DrawUtil.drawDigits(graphics, this.digitImage, 16, this.placeReward, valueX, valueY += rowSpacing);
		DrawUtil.setFullClip(graphics);
		valueY += rowSpacing;
		if(difficulty == 1)
		{
			DrawUtil.drawDigits(graphics, this.digitImage, 16, this.totalReward, valueX, valueY);
			DrawUtil.setFullClip(graphics);
		}
		else
		{
			// Only the non-1 difficulty has six rows, so killBonus occupies the fifth row and
			// totalReward moves to the sixth.
			DrawUtil.drawDigits(graphics, this.digitImage, 16, killBonus, valueX, valueY);
			DrawUtil.setFullClip(graphics);
			DrawUtil.drawDigits(graphics, this.digitImage, 16, this.totalReward, valueX, valueY + rowSpacing);
			DrawUtil.setFullClip(graphics);
		}

		return;
	}

	private void drawPauseMenu(Graphics graphics)
	{
		this.drawBackground(graphics);
		int menuX = 240 - this.backgroundImage.getWidth() >> 1;
		// The background image's bottom 40 pixels are cut off by the clip; the panel is centred on
		// the remaining height.
		int menuY = 320 - (this.backgroundImage.getHeight() - 40) >> 1;
		graphics.setClip(menuX, menuY, this.backgroundImage.getWidth(), this.backgroundImage.getHeight() - 40);
		graphics.drawImage(this.backgroundImage, menuX, menuY, 20);
		this.drawFramedPanel(graphics, this.panelImage, this.borderEdgeImage, menuX - 7, menuY - 7, this.backgroundImage.getWidth() + 14, this.backgroundImage.getHeight() - 40 + 14);
		int labelHeight = this.labelStripImages[0].getHeight() / 14;
		int labelWidth = this.labelStripImages[0].getWidth();
		int rowStep = labelHeight + 19;

		for(int row = 0; row < 4; ++row)
		{
			graphics.setClip(menuX + 20, menuY + 16 + row * rowStep, 146, 31);
			Image labelImage;

			// the selected row uses the highlighted button and label images
			if(this.menuIndex == row)
			{
				// The button image holds two 31-pixel states stacked; shifting up 31 shows the
				// highlighted one.
				graphics.drawImage(this.menuButtonImage, menuX + 20, menuY + 16 + row * rowStep - 31, 20);
				labelImage = this.labelStripImages[1];
			}
			else
			{
				graphics.drawImage(this.menuButtonImage, menuX + 20, menuY + 16 + row * rowStep, 20);
				labelImage = this.labelStripImages[0];
			}

			int labelX = 240 - labelWidth >> 1;
			graphics.setClip(labelX, menuY + 16 + row * rowStep + 4, labelWidth, labelHeight);
			// pauseMenuLabelFrames[row] picks which of the 14 label cells shows on that row, so the
			// menu's text order is set by that table.
			graphics.drawImage(labelImage, labelX, menuY + 16 + row * rowStep - labelHeight * this.pauseMenuLabelFrames[row] + 4, 20);
		}

		DrawUtil.setFullClip(graphics);
		this.drawFooter(graphics, 0, 300, 220, 300);
		return;
	}

	private void drawMusicSettings(Graphics graphics)
	{
		this.drawBackground(graphics);
		this.drawTopBorder(graphics, this.topBorderImages[0]);
		int buffWidth = this.musicSetImage.getWidth();
		graphics.setClip(240 - buffWidth >> 1, 13, buffWidth, this.musicSetImage.getHeight());
		graphics.drawImage(this.musicSetImage, 240 - buffWidth >> 1, 13, 20);
		DrawUtil.setFullClip(graphics);
		graphics.setColor(664678);
		graphics.fillRect(0, 78, 240, 30);
		this.drawFramedPanel(graphics, this.panelImage, this.borderEdgeImage, 0, 71, 240, 44);
		int titleWidth = this.soundButtonImage.getWidth();
		int titleHeight = this.soundButtonImage.getHeight() >> 1;
		graphics.setClip((240 - titleWidth) / 2 + 1, 83, titleWidth, titleHeight);
		graphics.drawImage(this.soundButtonImage, (240 - titleWidth) / 2 + 1, 83, 20);
		int soundWidth = this.labelStripImages[2].getWidth();
		int soundHeight = this.labelStripImages[2].getHeight() / 3;
		// sound state label: off uses the third frame, on the second
		if(!soundOn)
		{
			graphics.setClip(105, 83, soundWidth, soundHeight);
			// The sound label strip has three frames; shifting up twice its height shows the
			// third, once the second.
			graphics.drawImage(this.labelStripImages[2], 105, 83 - (soundHeight << 1), 20);
		}
		else
		{
			graphics.setClip(105, 83, soundWidth, soundHeight);
			graphics.drawImage(this.labelStripImages[2], 105, 83 - soundHeight, 20);
		}

		int leftX = 0;
		int rightX = 0;
		// arrowAnimFrame runs 1 to 7 and wraps at 7, moving the side markers inward over frames 1-2,
		// 3-5 and 6-7 for a pulsing effect.
		++this.arrowAnimFrame;
		if(this.arrowAnimFrame <= 2)
		{
			leftX = 24;
			rightX = 186;
		}
		else if(this.arrowAnimFrame <= 5)
		{
			leftX = 26;
			rightX = 184;
		}
		else if(this.arrowAnimFrame <= 7)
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
		if(this.arrowAnimFrame == 7)
		{
			this.arrowAnimFrame = 0;
		}

		DrawUtil.setFullClip(graphics);
		this.drawCorner(graphics);
		DrawUtil.setFullClip(graphics);
		return;
	}

	// the footer is always drawn at fixed positions; the arguments are not used
	private void drawFooter(Graphics graphics, int x, int y, int w, int h)
	{
		int halfW = this.menuSoftKeysImage.getWidth() >> 1;
		int footerH = this.menuSoftKeysImage.getHeight();
		DrawUtil.setFullClip(graphics);
		graphics.setClip(0, 300, halfW, footerH);
		graphics.drawImage(this.menuSoftKeysImage, 0, 300, 20);
		graphics.setClip(220, 300, halfW, footerH);
		graphics.drawImage(this.menuSoftKeysImage, 220 - halfW, 300, 20);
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
		this.drawTopBorder(graphics, this.topBorderImages[0]);

		int titleWidth = this.labelStripImages[1].getWidth();
		int titleHeight = this.labelStripImages[1].getHeight() / 14;
		graphics.setClip(240 - titleWidth >> 1, 13, titleWidth, titleHeight);
		graphics.drawImage(this.labelStripImages[1], 240 - titleWidth >> 1, 13 - titleHeight, 20);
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
			String name = this.highScores[rank][0];
			// The second field of each entry must be a decimal integer, or parseInt throws
			// NumberFormatException.
			int gold = Integer.parseInt(this.highScores[rank][1]);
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
			int spriteWidth = this.carNameStripImage.getWidth();
			// The car sprite is a strip of five equal frames, one per vehicle name.
			int frameHeight = this.carNameStripImage.getHeight() / 5;
			if(vehicleIndex != 5)
			{
				graphics.setClip(85, 100 + rank * 35, spriteWidth, frameHeight);
				graphics.drawImage(this.carNameStripImage, 85, 100 + rank * 35 - vehicleIndex * frameHeight, 20);
			}
			else
			{
				graphics.setColor(15790080);
				graphics.drawString("*", 100, 100 + rank * 35, 20);
			}

			DrawUtil.drawDigits(graphics, this.digitImage, 16, gold, 170, 100 + rank * 35);
		}

		this.drawCorner(graphics);
		return;
	}

    private static int stateTime = 0;
    private static int subStateTime = 0;
    public static int score = 0;

    // ===== Sound =====
    private static boolean soundOn;
    private int effectFrame;
    private Image star1Image;
    private Image star2Image;
    private Image star3Image;
    private Image star4Image;
    private int frameCount;

    // ===== Game engine =====
    private Timer gameTimer;
    public static boolean gameOver;

    /**
     * Paints the main menu screen.
     *
     * @param g the graphics context
     */
    private void paintMenu(Graphics g) {
        drawBackground(g);
        drawTopBorder(g, topBorderImages[1]);

        int logoWidth = headerImage.getWidth();
        int logoHeight = headerImage.getHeight() / 5;
        g.setClip(89, 13, logoWidth, logoHeight);
        // The header is a vertical strip of five frames; shifting it up by (theme - 1) frame
        // heights shows the frame for the theme, so theme must be between 1 and 5.
        g.drawImage(headerImage, 89 + 31, 13 - (theme - 1) * logoHeight, Graphics.TOP | Graphics.HCENTER);

        int gateWidth = sceneStripImage.getWidth() / 5;
        g.setClip((240 - gateWidth) >> 1, 50, gateWidth, sceneStripImage.getHeight());
        // The gate is a horizontal strip of five frames, and it is shifted left by (theme - 1)
        // frame widths inside a centred clip.
        g.drawImage(sceneStripImage, ((240 - gateWidth) >> 1) - (theme - 1) * gateWidth, 50, Graphics.TOP | Graphics.LEFT);
        g.setClip(0, 0, 240, 320);
        g.drawImage(boxImage, 83, 36, Graphics.TOP | Graphics.LEFT);
        int arrowH = menuButtonImage.getHeight() >> 1;
        int arrowW = menuButtonImage.getWidth();
        int iconW = trackLabelImage.getWidth();
        int iconH = trackLabelImage.getHeight() >> 1;
        int rNoCharW = rNoImage.getWidth() / 6;
        int rNoCharH = rNoImage.getHeight();
        for (int i = 0; i < 3; i++) {
            // Precedence makes this (240 - arrowW) >> 1, which centres the arrow on the
            // 240-pixel-wide screen. Rows are 37 pixels apart, starting at y 117.
            g.setClip(240 - arrowW >> 1, 117 + i * 37, arrowW, arrowH);
            if (trackIndex == i) {
                // The selected row draws the lower half of each two-row sheet by moving the image
                // up one half height inside the same clip.
                g.drawImage(menuButtonImage, 240 - arrowW >> 1, 117 + i * 37 - arrowH, Graphics.TOP | Graphics.LEFT);
                g.setClip(101, 117 + i * 37 + 5, iconW, iconH);
                g.drawImage(trackLabelImage, 101, 117 + i * 37 + 5 - iconH, Graphics.TOP | Graphics.LEFT);
                g.setClip(139, 117 + i * 37 + 10, rNoCharW, rNoCharH);
                // The rNo sheet holds six glyphs. Unselected rows show glyph i and the selected
                // row shows glyph i + 3, so trackIndex only highlights rows 0 to 2.
                g.drawImage(rNoImage, 139 - (rNoCharW * 3 + i * rNoCharW), 117 + i * 37 + 10, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(menuButtonImage, 240 - arrowW >> 1, 117 + i * 37, Graphics.TOP | Graphics.LEFT);
                g.setClip(101, 117 + i * 37 + 5, iconW, iconH);
                g.drawImage(trackLabelImage, 101, 117 + i * 37 + 5, Graphics.TOP | Graphics.LEFT);
                g.setClip(139, 117 + i * 37 + 10, rNoCharW, rNoCharH);
                g.drawImage(rNoImage, 139 - i * rNoCharW, 117 + i * 37 + 10, Graphics.TOP | Graphics.LEFT);
            }
        }
        DrawUtil.setFullClip(g);
        g.setColor(1072082);
        g.fillRect(7, 233, 228, 87);
        drawFramedPanel(g, panelImage, borderEdgeImage, 0, 226, 240, 60 + 34);
        DrawUtil.setFullClip(g);
        // trackIndex is used as an index here, so it must be 0 to 2 when the menu is painted; its
        // default of -1 would throw.
        byte recordMinutes = bestTimes[theme - 1][trackIndex][0];
        byte recordSeconds = bestTimes[theme - 1][trackIndex][1];
        byte recordHundredths = bestTimes[theme - 1][trackIndex][2];
        DrawUtil.drawOutlinedString(g, smallFont, hudLabels[0], 0x883000, 0xFAB700, 15, 250, 20);
        DrawUtil.drawOutlinedString(g, smallFont, hudLabels[1], 0x883000, 0xFAB700, 225, 280, 24);

        DrawUtil.setFullClip(g);
        // Values of 9 and below are padded with a leading zero drawn at the tens position, so each
        // field is always two digits wide.
        if (recordMinutes <= 9) {
            DrawUtil.drawDigits(g, digitImage, 16, 0, 126, 250);
            DrawUtil.drawDigits(g, digitImage, 16, recordMinutes, 136, 250);
        } else {
            DrawUtil.drawDigits(g, digitImage, 16, recordMinutes, 126, 250);
        }
        // Separator glyph between the numbers
        g.setClip(146, 250 + 1, 10, 8 + 5);
        // The separator is the glyph 100 pixels into the digit sheet, shown through a 10x13 clip.
        g.drawImage(digitImage, 146 - 100, 250 + 1, Graphics.TOP | Graphics.LEFT);
        if (recordSeconds <= 9) {
            DrawUtil.drawDigits(g, digitImage, 16, 0, 156, 250);
            DrawUtil.drawDigits(g, digitImage, 16, recordSeconds, 166, 250);
        } else {
            DrawUtil.drawDigits(g, digitImage, 16, recordSeconds, 156, 250);
        }
        g.setClip(176, 250 + 1, 10, 8 + 5);
        g.drawImage(digitImage, 176 - 100, 250 + 1, Graphics.TOP | Graphics.LEFT);
        if (recordHundredths <= 9) {
            DrawUtil.drawDigits(g, digitImage, 16, 0, 186, 250);
            DrawUtil.drawDigits(g, digitImage, 16, recordHundredths, 196, 250);
        } else {
            DrawUtil.drawDigits(g, digitImage, 16, recordHundredths, 186, 250);
        }
        DrawUtil.setFullClip(g);
        // Counts down from 3 and stops above unlockedTrackCount, so an unlockedTrackCount of 3 or more
        // draws nothing, 2 draws row 3, and 1 or less draws rows 3 and 2.
        for (byte rowNumber = 3; rowNumber > unlockedTrackCount; rowNumber--) {
            switch (rowNumber) {
                case 2:
                    g.setClip(200 - 39, 117 + 43, 12, 15);
                    g.drawImage(lockImage, 200 - 39 - 20, 117 + 43, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.setClip(200 - 39, 117 + 43 + 37, 12, 15);

                    g.drawImage(lockImage, 200 - 39 - 20, 117 + 43 + 37, Graphics.TOP | Graphics.LEFT);
                    break;
            }
        }
        drawCorner(g);
    }

    /**
     * Paints the message lines, newest at the bottom.
     *
     * @param g the graphics context
     */
    private static void paintMessages(Graphics g) {
        int lineHeight = smallFont.getHeight();
        DrawUtil.setFullClip(g);
        // Lines are drawn from the last to the first, and each index gets its own fill colour.
        // Only indices 0 to 2 are drawn, which matches the three slots pushMessage fills.
        for (byte line = (byte) (messages.length - 1); line >= 0; line--) {
            switch (line) {
                case 0:
                    DrawUtil.drawOutlinedString(g, smallFont, messages[line], 7734140, 16574461, 3, 70 + line * lineHeight, 20);
                    break;
                case 1:
                    DrawUtil.drawOutlinedString(g, smallFont, messages[line], 7734140, 16430845, 3, 70 + line * lineHeight, 20);
                    break;
                case 2:
                    DrawUtil.drawOutlinedString(g, smallFont, messages[line], 7734140, 16006909, 3, 70 + line * lineHeight, 20);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Pushes a new message to the message queue.
     *
     * @param msg the message to add
     */
    public static void pushMessage(String msg) {
        // Shifts the queue up by one, dropping the oldest line at index 0, so messages must hold
        // at least three entries.
        for (byte i = 0; i < 2; i++) {
            messages[i] = messages[i + 1];
        }
        messages[2] = msg;
    }

    /**
     * Paints particle effects and end-game overlays (win/lose).
     *
     * @param g the graphics context
     */
    private void paintEffects(Graphics g) {
        effectFrame++;
        DrawUtil.setFullClip(g);
        // Star images are loaded the first time effects are painted and then reused on later
        // frames.
        if (star1Image == null) {
            star1Image = DrawUtil.loadImage("/star_1.png");
        }
        if (star2Image == null) {
            star2Image = DrawUtil.loadImage("/star_2.png");
        }
        if (star3Image == null) {
            star3Image = DrawUtil.loadImage("/star_3.png");
        }
        if (star4Image == null) {
            star4Image = DrawUtil.loadImage("/star_4.png");
        }
        if (starEffects.size() > 0) {
            for (int k = 0; k < starEffects.size(); k++) {
                FlyingEffect effect = (FlyingEffect) starEffects.elementAt(k);
                if (effect.isAlive()) {
                    effect.draw(g);
                } else {
                    // Decrementing k after removal re-checks the element that moved into this
                    // slot, so no effect is skipped.
                    starEffects.removeElementAt(k);
                    k--;
                }
            }
        }
        if (wonFirst) {
            g.drawImage(firstImage, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
            // A burst repeats every 18 frames; new stars appear only on odd frames from 1 to 15,
            // and the other frames let the earlier stars fly.
            switch (effectFrame % 18) {
                case 1:
                    starEffects.addElement(new FlyingEffect(120, 140, 5, -19, star1Image));
                    break;
                case 3:
                    starEffects.addElement(new FlyingEffect(120, 140, 5, -19, star2Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -5, -19, star1Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -16, -9, star1Image));
                    break;
                case 5:
                    starEffects.addElement(new FlyingEffect(120, 140, 5, -19, star3Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -5, -19, star2Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -16, -9, star2Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 16, -9, star1Image));
                    break;
                case 7:
                    starEffects.addElement(new FlyingEffect(120, 140, 5, -19, star4Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -5, -19, star3Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -12, -15, star1Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -16, -9, star3Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 16, -9, star2Image));
                    break;
                case 9:
                    starEffects.addElement(new FlyingEffect(120, 140, -5, -19, star4Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -12, -15, star2Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -16, -9, star4Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 12, -15, star1Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 16, -9, star3Image));
                    break;
                case 11:
                    starEffects.addElement(new FlyingEffect(120, 140, -12, -15, star3Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 12, -15, star2Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 16, -9, star4Image));
                    break;
                case 13:
                    starEffects.addElement(new FlyingEffect(120, 140, -12, -15, star4Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 12, -15, star3Image));
                    break;
                case 15:
                    starEffects.addElement(new FlyingEffect(120, 140, 12, -15, star4Image));
                    break;
                default:
                    break;
            }
        }
        // The placed overlay uses a smaller burst than the win overlay with the same 18-frame
        // cycle, so both can add stars in the same frame if both flags are set.
        if (wonSecond) {
            g.drawImage(successImage, 120, 153, Graphics.HCENTER | Graphics.VCENTER);
            switch (effectFrame % 18) {
                case 3:
                    starEffects.addElement(new FlyingEffect(120, 140, -16, -9, star1Image));
                    break;
                case 5:
                    starEffects.addElement(new FlyingEffect(120, 140, -16, -9, star2Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 16, -9, star1Image));
                    break;
                case 7:
                    starEffects.addElement(new FlyingEffect(120, 140, -12, -15, star1Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -16, -9, star3Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 16, -9, star2Image));
                    break;
                case 9:
                    starEffects.addElement(new FlyingEffect(120, 140, -12, -15, star2Image));
                    starEffects.addElement(new FlyingEffect(120, 140, -16, -9, star4Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 12, -15, star1Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 16, -9, star3Image));
                    break;
                case 11:
                    starEffects.addElement(new FlyingEffect(120, 140, -12, -15, star3Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 12, -15, star2Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 16, -9, star4Image));
                    break;
                case 13:
                    starEffects.addElement(new FlyingEffect(120, 140, -12, -15, star4Image));
                    starEffects.addElement(new FlyingEffect(120, 140, 12, -15, star3Image));
                    break;
                case 15:
                    starEffects.addElement(new FlyingEffect(120, 140, 12, -15, star4Image));
                    break;
                default:
                    break;
            }
        }
        if (raceLost) {
            g.drawImage(failImage, 120, 160, Graphics.TOP | Graphics.HCENTER);
        }
        DrawUtil.setFullClip(g);
    }

    /**
     * Paints a marker on the first rival that is just ahead of the player.
     *
     * @param g the graphics context
     */
    private void paintRivalMarker(Graphics g) {
        DrawUtil.setFullClip(g);
        // Markers are drawn only while the first button state is 3 or 7.
        if (itemSlots[0] == Prop.BOMB || itemSlots[0] == Prop.LIGHTING) {
            // Distance less 600 per lap completed gives the position within the current lap, so
            // player and rival are compared on one 600-unit track length.
            int playerOffset = playerRacer.distanceTravelled - 600 * lapIndex;
            for (byte k = 0; k < opponents.length; k++) {
                if (!opponents[k].isDead()) {
                    int rivalOffset = opponents[k].distanceTravelled - 600 * opponents[k].round;
                    // The gap wraps into 0..599, so a rival just past the lap line still counts as
                    // ahead; for example 620 - 590 = 30 marks the rival, 590 - 620 = -30 gives 570
                    // and does not.
                    int gap = (rivalOffset - playerOffset + 600) % 600;
                    if (gap >= 2 && gap < 40) {
                        int x = opponents[k].getX();
                        int y = opponents[k].getY();
                        // The index is stored before the y-band checks, so it is updated even when
                        // y is below 175 and no marker is drawn.
                        targetIndex = k;
                        // The y bands pick a crop and offset of the marker sheet: full 28x28 at y
                        // 231 and above, the frame at -28 cropped to 19x18 for 203 to 230, and the
                        // frame at -47 cropped to 13x13 for 175 to 202. Each band breaks the loop,
                        // so at most one rival is marked.
                        if (y >= 231) {
                            g.setClip(x + 16, y, 28, 28);
                            g.drawImage(aimImage, x + 16, y, Graphics.TOP | Graphics.LEFT);
                            break;
                        }
                        if (y >= 217 && y < 231) {
                            g.setClip(x + 16, y + 8, 19, 18);
                            g.drawImage(aimImage, x + 16 - 28, y + 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        }
                        if (y >= 203 && y < 217) {
                            g.setClip(x + 16, y + 10, 19, 18);
                            g.drawImage(aimImage, x + 16 - 28, y + 10, Graphics.TOP | Graphics.LEFT);
                            break;
                        }
                        if (y >= 175 && y < 203) {
                            g.setClip(x + 16, y + 10, 13, 13);
                            g.drawImage(aimImage, x + 16 - 47, y + 10, Graphics.TOP | Graphics.LEFT);
                        }
                        break;
                    }
                }
            }
        }
        DrawUtil.setFullClip(g);
    }

    /**
     * Paints the level transition overlay with countdown.
     *
     * @param g the graphics context
     */
    private void paintTransition(Graphics g) {
        frameCount++;
        // beginNums holds three countdown frames side by side. Frames 0 to 20 show the third
        // frame, 21 to 40 the second, 41 to 60 the first, and after 60 the begin image is shown
        // until frame 80.
        int rect_w = beginNumsImage.getWidth() / 3;
        int rect_h = beginNumsImage.getHeight();
        int rect_x = 240 - rect_w >> 1;
        if (frameCount > 60) {
            g.drawImage(beginImage, 240 - beginImage.getWidth() >> 1, 160, Graphics.TOP | Graphics.LEFT);
        } else if (frameCount > 40) {
            g.setClip(rect_x, 160, rect_w, rect_h);
            g.drawImage(beginNumsImage, rect_x, 160, Graphics.TOP | Graphics.LEFT);
        } else if (frameCount > 20) {
            g.setClip(rect_x, 160, rect_w, rect_h);
            g.drawImage(beginNumsImage, rect_x - rect_w, 160, Graphics.TOP | Graphics.LEFT);
        } else {
            g.setClip(rect_x, 160, rect_w, rect_h);
            g.drawImage(beginNumsImage, rect_x - (rect_w << 1), 160, Graphics.TOP | Graphics.LEFT);
        }

        // Outside state 15, reaching frame 80 starts the race: a timer fires every 10 ms, and the
        // clock is reset so race time starts from zero. In state 15 the intro ends instead and
        // phase moves to 3 without starting a timer.
        if (screenState != 15) {
            if (frameCount >= 80) {
                // Transition complete - start game loop
                raceStarted = true;
                frameCount = 0;
                if (soundOn) {
                    soundPlayer.play(2, "audio/midi", true);
                }
                FrameTimer frameTimer = new FrameTimer();
                gameTimer = new Timer();
                // The timer is created after raceStarted is set and frameCount is cleared, so the
                // first tick sees the race already running.
                gameTimer.schedule(frameTimer, 0L, 10L);
                FrameTimer.resume();
                FrameTimer.resetClock();
            }
        } else if (frameCount >= 80) {
            frameCount = 0;
            tutorialDriving = true;
            if (soundOn) {
                soundPlayer.play(2, "audio/midi", true);
            }
            phase = 3;
        }
        DrawUtil.setFullClip(g);
    }

    /**
     * Paints the scrolling background with tiling.
     *
     * @param g the graphics context
     */
    private void paintBackground(Graphics g) {
        DrawUtil.setFullClip(g);
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        // tick is reset once it moves a full background width either way, which keeps the two drawn
        // copies covering the screen.
        if (backgroundScrollX <= -backgroundWidth || backgroundScrollX >= backgroundWidth) {
            backgroundScrollX = 0;
        }
        // A copy is added on the right when scrolled left and on the left when scrolled right; at
        // tick 0 both are drawn. Anchor 20 is TOP | LEFT.
        if (backgroundScrollX <= 0) {
            g.drawImage(stageBackgroundImage, backgroundScrollX + backgroundWidth, 0, 20);

        }
        if (backgroundScrollX >= 0) {
            g.drawImage(stageBackgroundImage, backgroundScrollX - backgroundWidth, 0, 20);
        }
        g.drawImage(stageBackgroundImage, backgroundScrollX, 0, 20);
    }

	public static int gas = 0;
	public static int brake = 0;
	private boolean direction_right;
	private int sceneRowOffset;
	private int sceneFringeWidth;
	private int sceneNextFringeWidth;

	/**
	 * Draws the road as 30 strips, from the farthest (f = 0) to the nearest (f = 29), so nearer
	 * strips paint over farther ones. Each strip is a trapezoid between this segment's projected
	 * edges and the next segment's. The ground is filled first, then the fringe and road lines,
	 * then roadside sprites, bars and the footer. Every roadRows[f] row must hold at least 7 ints:
	 * road width, fringe width, height, centre offset, surface kind, footer variant and bar flags.
	 */
	private void drawScene(Graphics g)
	{
		DrawUtil.setFullClip(g);
		for(int f = 0; f < 30; f++)
		{
			// project this segment's road width, fringe width, height and centre offset by its distance
			rowDepth = 15000 - f * 500 - distanceOffset;
			// A depth of zero or less means the segment is at or behind the camera. Dividing by it
			// would throw or flip the sign, so the values of the following segment from the
			// previous pass are reused instead.
			if(rowDepth > 0)
			{
				// The divisor is depth * cameraDepth * 1.5 plus f * depth. For example, with f =
				// 0, distanceOffset 0 and cameraDepth 15, the divisor is 225000 + 112500 = 337500,
				// so a width of 1000 projects to 120000000 / 337500 = 355 pixels. The product
				// tracks * 120000 overflows int above about 17895.
				curRoadWidth = roadRows[f][0] * 120000 / (rowDepth * cameraDepth + rowDepth * cameraDepth / 2 + f * rowDepth);
				sceneFringeWidth = roadRows[f][1] * 120000 / (rowDepth * cameraDepth + rowDepth * cameraDepth / 2 + f * rowDepth);
				// The height leaves out the f * depth term, so vertical placement depends only on
				// depth and cameraDepth.
				sceneRowOffset = roadRows[f][2] * 120000 / (rowDepth * cameraDepth + rowDepth * cameraDepth / 2);
				curCenterX = (roadRows[f][3] + lateralOffset) * 120000 / (rowDepth * cameraDepth + rowDepth * cameraDepth / 2 + f * rowDepth);
			} else
			{
				curRoadWidth = nextRoadWidth;
				sceneRowOffset = nextHeight;
				curCenterX = nextCenterX;
			}
			// the same projection for the following segment, which closes this one
			rowDepth = 14500 - f * 500 - distanceOffset;
			// The last strip has no following row in tracks. It closes on itself, so its height
			// span is zero and no scanlines are drawn for it.
			if(f < 29)
			{
				if(rowDepth > 0)
				{
					nextRoadWidth = roadRows[f + 1][0] * 120000 / (rowDepth * cameraDepth + rowDepth * cameraDepth / 2 + (f + 1) * rowDepth);
					sceneNextFringeWidth = roadRows[f + 1][1] * 120000 / (rowDepth * cameraDepth + rowDepth * cameraDepth / 2 + (f + 1) * rowDepth);
					nextHeight = roadRows[f + 1][2] * 120000 / (rowDepth * cameraDepth + rowDepth * cameraDepth / 2);
					nextCenterX = (roadRows[f + 1][3] + lateralOffset) * 120000 / (rowDepth * cameraDepth + rowDepth * cameraDepth / 2 + (f + 1) * rowDepth);
				} else
				{
					// A segment behind the camera closes onto the current one, which gives a
					// zero-height strip.
					nextRoadWidth = curRoadWidth;
					nextHeight = sceneRowOffset;
					nextCenterX = curCenterX;
				}
			} else
			{
				nextRoadWidth = curRoadWidth;
				nextHeight = sceneRowOffset;
				nextCenterX = curCenterX;
			}
			surfaceKind = (byte)roadRows[f][4];
			int cardCode = roadRows[f][5];
			int ornamentState = roadRows[f][6];
			int farCenterOffset = curCenterX;
			int farRoadWidth = curRoadWidth;
			int farRowOffset = sceneRowOffset;
			int nearCenterOffset = nextCenterX;
			int nearRoadWidth = nextRoadWidth;
			int nearRowOffset = nextHeight;
			int farFringeWidth = sceneFringeWidth;
			int nearFringeWidth = sceneNextFringeWidth;
			// The surface kind comes from roadRows[f][4]. Kinds with no case here draw no ground,
			// but bars and the footer below still run.
			switch(surfaceKind)
			{
			case 0:
				// Clipping to y >= 185 keeps ground strips out of the area above the horizon.
				// Other kinds clip from 180 or 182.
				g.setClip(0, 185, 240, 160);
				// The colour depends on theme 1..5. For any other theme, no colour is set and the
				// previous one stays in effect.
				switch(theme)
				{
				case 1:
					g.setColor(37515);
					break;

				case 2:
					g.setColor(16762500);
					break;

				case 3:
					g.setColor(3180249);
					break;

				case 4:
					g.setColor(14727280);
					break;

				case 5:
					g.setColor(106772);
					break;
				}
				// This fills the full 240-pixel-wide band between this segment's screen row (175 +
				// height) and the next one's. A zero or negative span draws nothing.
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				// Each scanline interpolates the left and right edges linearly, from this
				// segment's edge at lineOffset = 0 toward the next segment's edge. The divisor is never
				// zero here, because the loop only runs when the span is positive.
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
				{
					// Strips starting at or below row 322 are skipped entirely. This test does not
					// depend on lineOffset.
					if(farRowOffset + 175 < 322)
					{
						switch(theme)
						{
						case 1:
							g.setColor(16777163);
							break;

						case 2:
							g.setColor(15263976);
							break;

						case 3:
							g.setColor(6964858);
							break;

						case 4:
							g.setColor(16316664);
							break;

						case 5:
							g.setColor(16777207);
							break;
						}
						// The fringe is drawn first, centred on 120 + centre offset with half its
						// width to each side. The road line drawn after it must stay second so
						// that the road covers the fringe's middle.
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						switch(theme)
						{
						case 1:
							g.setColor(7039851);
							break;

						case 2:
							g.setColor(11960159);
							break;

						case 3:
							g.setColor(1394339);
							break;

						case 4:
							g.setColor(9796984);
							break;

						case 5:
							g.setColor(16293184);
							break;
						}
						// The road surface uses the road width in place of the fringe width, on
						// the same centre and scanline.
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}
				}

				break;

			case 1:
				g.setClip(0, 185, 240, 160);
				switch(theme)
				{
				case 1:
					g.setColor(48048);
					break;

				case 2:
					g.setColor(16771757);
					break;

				case 3:
					g.setColor(6337523);
					break;

				case 4:
					g.setColor(16312472);
					break;

				case 5:
					g.setColor(4384303);
					break;
				}
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
				{
					if(farRowOffset + 175 < 322)
					{
						switch(theme)
						{
						case 1:
							g.setColor(16777163);
							break;

						case 2:
							g.setColor(15263976);
							break;

						case 3:
							g.setColor(6964858);
							break;

						case 4:
							g.setColor(16316664);
							break;

						case 5:
							g.setColor(16777207);
							break;
						}
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						switch(theme)
						{
						case 1:
							g.setColor(9079434);
							break;

						case 2:
							g.setColor(13937035);
							break;

						case 3:
							g.setColor(3765437);
							break;

						case 4:
							g.setColor(16306328);
							break;

						case 5:
							g.setColor(16766849);
							break;
						}
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}
				}

				break;

			case 2:
				g.setClip(0, 185, 240, 160);
				g.setColor(106772);
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
					if(farRowOffset + 175 < 322)
					{
						g.setColor(6964858);
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						g.setColor(1394339);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}

				break;

			case 3:
				g.setClip(0, 182, 240, 160);
				g.setColor(2756203);
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
					if(farRowOffset + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						g.setColor(16244834);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}

				break;

			case 5:
				g.setClip(0, 180, 240, 160);
				g.setColor(3847019);
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
					if(farRowOffset + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						g.setColor(5132623);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}

				DrawUtil.setFullClip(g);
				break;

			case 6:
				g.setClip(0, 180, 240, 160);
				g.setColor(2756203);
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				// This kind tests height + 160 rather than + 175, so it draws strips that start up
				// to 15 rows lower than the other kinds.
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
					if(farRowOffset + 160 < 322)
					{
						g.setColor(5290287);
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						g.setColor(16178327);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}

				DrawUtil.setFullClip(g);
				break;

			case 7:
				g.setClip(0, 180, 240, 160);
				g.setColor(3847019);
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
					if(farRowOffset + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						g.setColor(5132623);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}

				DrawUtil.setFullClip(g);
				break;

			case 10:
				g.setClip(0, 180, 240, 160);
				switch(theme)
				{
				case 1:
					g.setColor(37515);
					break;

				case 2:
					g.setColor(16762500);
					break;

				case 3:
					g.setColor(3180249);
					break;

				case 4:
					g.setColor(14727280);
					break;

				case 5:
					g.setColor(106772);
					break;
				}
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
				{
					if(farRowOffset + 175 < 322)
					{
						switch(theme)
						{
						case 1:
							g.setColor(6964858);
							break;

						case 2:
							g.setColor(15263976);
							break;

						case 3:
							g.setColor(6964858);
							break;

						case 4:
							g.setColor(16316664);
							break;

						case 5:
							g.setColor(16777207);
							break;
						}
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						switch(theme)
						{
						case 1:
							g.setColor(7039851);
							break;

						case 2:
							g.setColor(11960159);
							break;

						case 3:
							g.setColor(1394339);
							break;

						case 4:
							g.setColor(9796984);
							break;

						case 5:
							g.setColor(16293184);
							break;
						}
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}
				}

				DrawUtil.setFullClip(g);
				// roadside sprites on both sides, larger the closer the segment is
				switch(theme)
				{
				case 1:
					// The nearest strip (f = 29) never gets a sprite. The larger image indices are
					// used for the higher f values, which are nearer the camera.
					if(f <= 28)
						if(f >= 26)
						{
							g.drawImage(trunkImages[4], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 48 - 40 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 67, 20);
							g.drawImage(trunkImages[4], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 40 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 67, 20);
						} else
						if(f > 22)
						{
							g.drawImage(trunkImages[3], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 40 - 35 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 56, 20);
							g.drawImage(trunkImages[3], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 35 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 56, 20);
						} else
						if(f > 20)
						{
							g.drawImage(trunkImages[2], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 33 - 20 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 46, 20);
							g.drawImage(trunkImages[2], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 20 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 46, 20);
						} else
						if(f > 10)
						{
							g.drawImage(trunkImages[1], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 24 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 34, 20);
							g.drawImage(trunkImages[1], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 34, 20);
						} else
						{
							g.drawImage(trunkImages[0], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 18 - 5 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 23, 20);
							g.drawImage(trunkImages[0], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 5 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 23, 20);
						}
					break;

				case 2:
					// Theme 2 uses seven size steps, while the other themes use five or six. The
					// thresholds must stay ordered from high to low for the else-if chain to pick
					// the correct image.
					if(f <= 28)
						if(f >= 26)
						{
							g.drawImage(cactusImages[6], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 39 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 82, 20);
							g.drawImage(cactusImages[6], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 82, 20);
						} else
						if(f > 23)
						{
							g.drawImage(cactusImages[5], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 35 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 74, 20);
							g.drawImage(cactusImages[5], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 74, 20);
						} else
						if(f > 21)
						{
							g.drawImage(cactusImages[4], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 29 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 62, 20);
							g.drawImage(cactusImages[4], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 62, 20);
						} else
						if(f > 16)
						{
							g.drawImage(cactusImages[3], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 25 - 26 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 53, 20);
							g.drawImage(cactusImages[3], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 53, 20);
						} else
						if(f > 13)
						{
							g.drawImage(cactusImages[2], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 18 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 37, 20);
							g.drawImage(cactusImages[2], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 37, 20);
						} else
						if(f > 10)
						{
							g.drawImage(cactusImages[1], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 14 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 26, 20);
							g.drawImage(cactusImages[1], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 26, 20);
						} else
						{
							g.drawImage(cactusImages[0], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 11 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 18, 20);
							g.drawImage(cactusImages[0], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 18, 20);
						}
					break;

				case 3:
					if(f <= 28)
						if(f >= 26)
						{
							g.drawImage(eSignImages[4], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 45 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 47, 20);
							g.drawImage(eSignImages[4], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 47, 20);
						} else
						if(f > 23)
						{
							g.drawImage(eSignImages[3], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 39 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 42, 20);
							g.drawImage(eSignImages[3], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 42, 20);
						} else
						if(f > 21)
						{
							g.drawImage(eSignImages[2], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 33 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 35, 20);
							g.drawImage(eSignImages[2], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 35, 20);
						} else
						if(f > 16)
						{
							g.drawImage(eSignImages[1], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 27 - 26 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 26, 20);
							g.drawImage(eSignImages[1], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 26, 20);
						} else
						{
							g.drawImage(eSignImages[0], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 18 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 16, 20);
							g.drawImage(eSignImages[0], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 16, 20);
						}
					break;

				case 4:
					if(f <= 28)
						if(f >= 26)
						{
							g.drawImage(signImages[5], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 43 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 58, 20);
							g.drawImage(signImages[5], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 58, 20);
						} else
						if(f > 25)
						{
							g.drawImage(signImages[4], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 37 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 50, 20);
							g.drawImage(signImages[4], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 50, 20);
						} else
						if(f > 23)
						{
							g.drawImage(signImages[3], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 30 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 43, 20);
							g.drawImage(signImages[3], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 43, 20);
						} else
						if(f > 20)
						{
							g.drawImage(signImages[2], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 25 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 34, 20);
							g.drawImage(signImages[2], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 34, 20);
						} else
						if(f > 16)
						{
							g.drawImage(signImages[1], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 16 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 24, 20);
							g.drawImage(signImages[1], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 24, 20);
						} else
						{
							g.drawImage(signImages[0], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 16 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 17, 20);
							g.drawImage(signImages[0], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 17, 20);
						}
					break;

				case 5:
					if(f <= 28)
						if(f >= 26)
						{
							// Theme 5 measures its sprites from row 180 instead of 175.
							g.drawImage(monkeySceneryImages[4], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 39 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 64, 20);
							g.drawImage(monkeySceneryImages[4], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 64, 20);
						} else
						if(f > 22)
						{
							g.drawImage(monkeySceneryImages[3], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 31 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 53, 20);
							g.drawImage(monkeySceneryImages[3], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 53, 20);
						} else
						if(f > 20)
						{
							g.drawImage(monkeySceneryImages[2], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 27 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 44, 20);
							g.drawImage(monkeySceneryImages[2], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 44, 20);
						} else
						if(f > 16)
						{
							g.drawImage(monkeySceneryImages[1], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 20 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 34, 20);
							g.drawImage(monkeySceneryImages[1], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 34, 20);
						} else
						{
							g.drawImage(monkeySceneryImages[0], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 14 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 23, 20);
							g.drawImage(monkeySceneryImages[0], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 180 - 23, 20);
						}
					break;
				}
				break;

			case 11:
				g.setClip(0, 180, 240, 160);
				switch(theme)
				{
				case 1:
					g.setColor(37515);
					break;

				case 2:
					g.setColor(16762500);
					break;

				case 3:
					g.setColor(3180249);
					break;

				case 4:
					g.setColor(14727280);
					break;

				case 5:
					g.setColor(106772);
					break;
				}
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
				{
					if(farRowOffset + 175 < 322)
					{
						switch(theme)
						{
						case 1:
							g.setColor(6964858);
							break;

						case 2:
							g.setColor(15263976);
							break;

						case 3:
							g.setColor(6964858);
							break;

						case 4:
							g.setColor(16316664);
							break;

						case 5:
							g.setColor(16777207);
							break;
						}
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						switch(theme)
						{
						case 1:
							g.setColor(7039851);
							break;

						case 2:
							g.setColor(11960159);
							break;

						case 3:
							g.setColor(1394339);
							break;

						case 4:
							g.setColor(9796984);
							break;

						case 5:
							g.setColor(16293184);
							break;
						}
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}
				}

				DrawUtil.setFullClip(g);
				// On this surface kind, sprites are drawn only for theme 4, using the same size
				// steps by f.
				if(theme == 4 && f <= 28)
					if(f >= 26)
					{
						g.drawImage(stoneImages[5], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 55 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 53, 20);
						g.drawImage(stoneImages[5], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 53, 20);
					} else
					if(f > 25)
					{
						g.drawImage(stoneImages[4], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 45 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 43, 20);
						g.drawImage(stoneImages[4], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 43, 20);
					} else
					if(f > 23)
					{
						g.drawImage(stoneImages[3], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 35 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 33, 20);
						g.drawImage(stoneImages[3], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 33, 20);
					} else
					if(f > 20)
					{
						g.drawImage(stoneImages[2], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 27 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 26, 20);
						g.drawImage(stoneImages[2], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 26, 20);
					} else
					if(f > 16)
					{
						g.drawImage(stoneImages[1], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 17 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 17, 20);
						g.drawImage(stoneImages[1], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 17, 20);
					} else
					{
						g.drawImage(stoneImages[0], nearCenterOffset + 120 - (nearRoadWidth >> 1) - 14 - 10 - (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 14, 20);
						g.drawImage(stoneImages[0], nearCenterOffset + 120 + (nearRoadWidth >> 1) + 10 + (nearFringeWidth - farFringeWidth), nearRowOffset + 175 - 14, 20);
					}
				DrawUtil.setFullClip(g);
				break;

			case 12:
				g.setClip(0, 180, 240, 160);
				g.setColor(15594933);
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
					if(farRowOffset + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						g.setColor(16244045);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}

				DrawUtil.setFullClip(g);
				break;

			case 13:
				g.setClip(0, 180, 240, 160);
				g.setColor(15916918);
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
					if(farRowOffset + 175 < 322)
					{
						g.setColor(5290287);
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						g.setColor(16244045);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}

				DrawUtil.setFullClip(g);
				break;

			case 15:
				g.setClip(0, 185, 240, 160);
				g.setColor(732507);
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
					if(farRowOffset + 175 < 322)
					{
						g.setColor(6964858);
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						g.setColor(3539269);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}

				DrawUtil.setFullClip(g);
				DrawUtil.setFullClip(g);
				break;

			case 50:
				g.setClip(0, 185, 240, 160);
				switch(theme)
				{
				case 1:
					g.setColor(37515);
					break;

				case 2:
					g.setColor(16762500);
					break;

				case 3:
					g.setColor(3180249);
					break;

				case 4:
					g.setColor(14727280);
					break;

				case 5:
					g.setColor(106772);
					break;
				}
				g.fillRect(0, farRowOffset + 175, 240, nearRowOffset - farRowOffset);
				for(int lineOffset = 0; lineOffset < nearRowOffset - farRowOffset; lineOffset++)
				{
					if(farRowOffset + 175 < 322)
					{
						switch(theme)
						{
						case 1:
							g.setColor(6964858);
							break;

						case 2:
							g.setColor(15263976);
							break;

						case 3:
							g.setColor(1394339);
							break;

						case 4:
							g.setColor(16316664);
							break;

						case 5:
							g.setColor(16777207);
							break;
						}
						g.drawLine(farCenterOffset + 120 - (farFringeWidth >> 1) - ((farCenterOffset + 120 - (farFringeWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farFringeWidth >> 1) + ((nearCenterOffset + 120 + (nearFringeWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farFringeWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
						// For this surface kind, the road colour depends only on whether the theme
						// is 3.
						if(theme == 3)
							g.setColor(6357628);
						else
							g.setColor(4194898);
						g.drawLine(farCenterOffset + 120 - (farRoadWidth >> 1) - ((farCenterOffset + 120 - (farRoadWidth >> 1)) * lineOffset - (nearCenterOffset + 120 - (nearRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset, farCenterOffset + 120 + (farRoadWidth >> 1) + ((nearCenterOffset + 120 + (nearRoadWidth >> 1)) * lineOffset - (farCenterOffset + 120 + (farRoadWidth >> 1)) * lineOffset) / (nearRowOffset - farRowOffset), farRowOffset + 175 + lineOffset);
					}
				}

				DrawUtil.setFullClip(g);
				break;
			}
			// The clip is reset so that bars and the footer can draw outside the ground band.
			DrawUtil.setFullClip(g);
			// ornamentState 1 draws a left bar, 2 a right bar and 3 both. Any other value draws no
			// bar.
			if(ornamentState == 1)
				drawLeftBar(g, farCenterOffset, farRoadWidth, farRowOffset, nearCenterOffset, nearRoadWidth, nearRowOffset, farFringeWidth, nearFringeWidth, rowDepth);
			if(ornamentState == 2)
				drawRightBar(g, farCenterOffset, farRoadWidth, farRowOffset, nearCenterOffset, nearRoadWidth, nearRowOffset, farFringeWidth, nearFringeWidth, rowDepth);
			if(ornamentState == 3)
			{
				drawLeftBar(g, farCenterOffset, farRoadWidth, farRowOffset, nearCenterOffset, nearRoadWidth, nearRowOffset, farFringeWidth, nearFringeWidth, rowDepth);
				drawRightBar(g, farCenterOffset, farRoadWidth, farRowOffset, nearCenterOffset, nearRoadWidth, nearRowOffset, farFringeWidth, nearFringeWidth, rowDepth);
			}
			// The footer is drawn in every screen state except 15. In state 15 it is drawn only
			// while phase is 8.
			if(screenState != 15)
				drawCards(g, farCenterOffset, farRoadWidth, farRowOffset, cardCode, f);
			else
			if(phase == 8)
				drawCards(g, farCenterOffset, farRoadWidth, farRowOffset, cardCode, f);
			DrawUtil.setFullClip(g);
		}

	}
    private Image[] images = new Image[6];

    private final void requestExit() {
        gameLoopRunning = false;
        exitPending = true;
    }

    /**
     * Draws one left rail segment in perspective: a far post, a connecting edge, then a near post,
     * painted in that order so the near post covers the edge end. Colours depend on theme, with
     * themes 1 and 3 getting their own palette.
     */
    private void drawLeftBar(Graphics graphics, int farCenterOffset, int farRoadWidth, int farRowOffset, int nearCenterOffset, int nearRoadWidth,
            int nearRowOffset, int farFringeWidth, int nearFringeWidth, int nearDepth) {
        // Only segments in front of the camera are drawn; nearDepth <= 0 would divide by zero or flip the
        // projection.
        if (nearDepth > 0) {
            switch (theme) {
                case 1:
                    graphics.setColor(7434609);
                    break;
                case 3:
                    graphics.setColor(3966416);
                    break;
                default:
                    graphics.setColor(8937528);
            }
            // Far post of the left rail: sizes shrink as 1/((nearDepth+500)*(cameraDepth*3>>1)), and the
            // 500 offset places it one step further than the near post. With cameraDepth 15 the
            // scale is 22, so at nearDepth=500 the height is 720000/22000 = 32 px and the width
            // 240000/22000 = 10 px.
            graphics.fillRect(farCenterOffset + 120 - (farRoadWidth>>1) - (farFringeWidth - farRoadWidth), farRowOffset + 175 - 720000/((nearDepth+500)*(cameraDepth*3>>1)),
                    240000/((nearDepth+500)*(cameraDepth*3>>1)), 720000/((nearDepth+500)*(cameraDepth*3>>1)));
            switch (theme) {
                case 1:
                    graphics.setColor(11513775);
                    break;
                case 3:
                    graphics.setColor(3714511);
                    break;
                default:
                    graphics.setColor(13596728);
            }
            // Loop runs up to 360000/(nearDepth*depthScale) times but only the first six iterations draw,
            // so the rail edge is at most 6 px thick however near the segment is.
            for (int i = 0; i < 360000/(nearDepth*(cameraDepth*3>>1)); i++) {
                if (i < 6)
                    graphics.drawLine(nearCenterOffset + 120 - (nearRoadWidth>>1) - (nearFringeWidth - nearRoadWidth), nearRowOffset + 175 - 600000/(nearDepth*(cameraDepth*3>>1)) + i,
                            farCenterOffset + 120 - (farRoadWidth>>1) - (farFringeWidth - farRoadWidth), farRowOffset + 175 - 600000/((nearDepth+500)*(cameraDepth*3>>1)) + i);
            }
            switch (theme) {
                case 1:
                    graphics.setColor(7434609);
                    break;
                case 3:
                    graphics.setColor(3966416);
                    break;
                default:
                    graphics.setColor(8937528);
            }
            graphics.fillRect(nearCenterOffset + 120 - (nearRoadWidth>>1) - (nearFringeWidth - nearRoadWidth), nearRowOffset + 175 - 720000/(nearDepth*(cameraDepth*3>>1)),
                    240000/(nearDepth*(cameraDepth*3>>1)), 720000/(nearDepth*(cameraDepth*3>>1)));
        }
    }

    /**
     * Right-side twin of drawLeftBar; the same projection and the same draw order, mirrored
     * horizontally.
     */
    private void drawRightBar(Graphics graphics, int farCenterOffset, int farRoadWidth, int farRowOffset, int nearCenterOffset, int nearRoadWidth,
            int nearRowOffset, int farFringeWidth, int nearFringeWidth, int nearDepth) {
        if (nearDepth > 0) {
            switch (theme) {
                case 1:
                    graphics.setColor(7434609);
                    break;
                case 3:
                    graphics.setColor(3966416);
                    break;
                default:
                    graphics.setColor(8937528);
            }
            // Mirror of the left rail: offsets are added instead of subtracted about the centre
            // line x=120.
            graphics.fillRect(farCenterOffset + 120 + (farRoadWidth>>1) + (farFringeWidth - farRoadWidth), farRowOffset + 175 - 720000/((nearDepth+500)*(cameraDepth*3>>1)),
                    240000/((nearDepth+500)*(cameraDepth*3>>1)), 720000/((nearDepth+500)*(cameraDepth*3>>1)));
            switch (theme) {
                case 1:
                    graphics.setColor(11513775);
                    break;
                case 3:
                    graphics.setColor(3714511);
                    break;
                default:
                    graphics.setColor(13596728);
            }
            for (int i = 0; i < 360000/(nearDepth*(cameraDepth*3>>1)); i++) {
                if (i < 6)
                    graphics.drawLine(nearCenterOffset + 120 + (nearRoadWidth>>1) + (nearFringeWidth - nearRoadWidth), nearRowOffset + 175 - 600000/(nearDepth*(cameraDepth*3>>1)) + i,
                            farCenterOffset + 120 + (farRoadWidth>>1) + (farFringeWidth - farRoadWidth), farRowOffset + 175 - 600000/((nearDepth+500)*(cameraDepth*3>>1)) + i);
            }
            switch (theme) {
                case 1:
                    graphics.setColor(7434609);
                    break;
                case 3:
                    graphics.setColor(3966416);
                    break;
                default:
                    graphics.setColor(8937528);
            }
            graphics.fillRect(nearCenterOffset + 120 + (nearRoadWidth>>1) + (nearFringeWidth - nearRoadWidth), nearRowOffset + 175 - 720000/(nearDepth*(cameraDepth*3>>1)),
                    240000/(nearDepth*(cameraDepth*3>>1)), 720000/(nearDepth*(cameraDepth*3>>1)));
        }
    }

    /**
     * Paints the cards of one grid row over a road segment; the clip is reset on both sides
     * because Prop.draw may narrow it.
     */
    private void drawCards(Graphics graphics, int centerOffset, int roadWidth, int rowOffset, int cardCode, int segmentIndex) {
        DrawUtil.setFullClip(graphics);
        // A cardCode of -1 means there are no cards on this segment.
        if (cardCode != -1) {
            // Row comes from the tens digit above 99, otherwise from the units digit
            int row;
            // Example: cardCode 123 gives row 1, cardCode 7 gives row 6. The row index is digit minus one,
            // so a zero digit yields -1 and throws on cardGrid.
            if (cardCode > 99) {
                row = cardCode%100/10-1;
            } else {
                row = cardCode%10-1;
            }
            for (int col = 0, length = cardGrid[row].length; col < length; col++) {
                if (!cardGrid[row][col].inactive) {
                    int w = cardGrid[row][col].frameWidth;
                    int h = cardGrid[row][col].frameHeight;
                    switch (cardGrid[row][col].type) {
                        case Prop.SCORE:
                        case Prop.MARK:
                            // segmentIndex picks a frame by distance: only the exact values 25, 18, 13
                            // (types 1-2) or 10 (types 3-7) and 0 switch frames, and any other
                            // value keeps the current sequence.
                            if (segmentIndex == 25) {
                                cardGrid[row][col].setSequence(new byte[1]);
                            } else if (segmentIndex == 18) {
                                cardGrid[row][col].setSequence(new byte[]{1});
                            } else if (segmentIndex == 13) {
                                cardGrid[row][col].setSequence(new byte[]{2});
                            } else if (segmentIndex == 0) {
                                cardGrid[row][col].setSequence(new byte[]{3});
                            }
                            break;
                        case Prop.BOMB:
                        case Prop.NAIL:
                        case Prop.SHIELD:
                        case Prop.OIL:
                        case Prop.LIGHTING:
                            if (segmentIndex == 25) {
                                cardGrid[row][col].setSequence(new byte[1]);
                            } else if (segmentIndex == 18) {
                                cardGrid[row][col].setSequence(new byte[]{1});
                            } else if (segmentIndex == 10) {
                                cardGrid[row][col].setSequence(new byte[]{2});
                            } else if (segmentIndex == 0) {
                                cardGrid[row][col].setSequence(new byte[]{3});
                            }
                            break;
                    }
                    // Cards sit at quarter steps across the road width, centred on their frame,
                    // with their bottom 2 px below the horizon line at y 175.
                    cardGrid[row][col].setPosition(centerOffset + 120 - (roadWidth>>1) + (roadWidth>>2)*(col+1) - (w>>1),
                            rowOffset+ 175 + 2 - h);
                    cardGrid[row][col].draw(graphics);
                    // update runs after draw, so a new sequence set above is shown this frame
                    // before it advances.
                    cardGrid[row][col].update();
                }
            }
        }
        DrawUtil.setFullClip(graphics);
    }

    private void drawPopups(Graphics g) {
        // The player sprite variant follows activeDirection: 3 and 4 each pick their own variant, and
        // every other state uses variant 3.
        if (activeDirection == 3) {
            this.playerRacer.render(g, 1);
        } else if (activeDirection == 4) {
            this.playerRacer.render(g, 2);
        } else {
            this.playerRacer.render(g, 3);
        }

        if (effects.size() != 0) {
            // Size is re-read on each pass and i steps back after a removal, so no popup is
            // skipped when finished ones are removed during the walk.
            for (int i = 0; i < effects.size(); i++) {
                ScorePopup p;
                if (!(p=(ScorePopup) effects.elementAt(i)).finished) {
                    p.draw(g);
                } else {
                    effects.removeElementAt(i);
                    i--;
                }
            }
        }

        // While dirty, a 4-frame strip advances one frame every two ticks; after 9 ticks it clears
        // the flag, the rise offset and the queued words together.
        if (pickupEffectActive) {
            {
                int imageWidth = pickupEffectImage.getWidth()/4, imageHeight = pickupEffectImage.getHeight();
                int shX = 240-imageWidth>>1, shY = playerRacer.hitBox.y - 50;
                pickupEffectTick++;
                g.setClip(shX, shY, imageWidth, imageHeight);
                // pickupEffectTick>>1 picks the strip frame: ticks 0-1 show frame 0 and ticks 6-7 frame
                // 3.
                g.drawImage(pickupEffectImage, shX - (pickupEffectTick>>1)*imageWidth, shY, Graphics.TOP | Graphics.LEFT);
                if (pickupEffectTick == 9) {
                    pickupEffectTick = 0;
                    pickupEffectActive = false;
                    popupOffset = 0;
                    pickupWordQueue.removeAllElements();
                }
            }

            DrawUtil.setFullClip(g);
            {
                int frameHeight = wordImage.getHeight()/6;
                int w, x, y;
                w = wordImage.getWidth();
                x = 240 - w >> 1;
                y = playerRacer.hitBox.y - 40;
                if ((byte) pickupWordQueue.size() != 0) {
                    // The word rises 2 px per frame. Its top is always drawn, and the second line
                    // is chosen by the first queued code, which indexes a 6-row word strip.
                    popupOffset += 2;
                    g.setClip(x, y - 30 - popupOffset, w, frameHeight);
                    g.drawImage(wordImage, x, y - 30 - popupOffset, Graphics.TOP | Graphics.LEFT);
                    // Unboxing assumes every entry is a Byte; codes outside 3-7 draw only the
                    // header line.
                    switch ((Byte) pickupWordQueue.elementAt(0)) {
                        case Prop.BOMB:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - (frameHeight<<1) - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                        case Prop.NAIL:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - (frameHeight<<2) - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                        case Prop.SHIELD:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - frameHeight - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                        case Prop.OIL:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - frameHeight * 5 - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                        case Prop.LIGHTING:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - frameHeight * 3 - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                    }
                }
            }
            DrawUtil.setFullClip(g);
        }
    }

    private void drawUnits(Graphics g) {
        DrawUtil.setFullClip(g);
        byte index;
        for (index = 0; index < opponents.length; index++) {
            opponents[index].render(g);
        }
    }

    private void drawHud(Graphics g) {
        DrawUtil.setFullClip(g);
        int digitHeight = digitImage.getHeight();
        int tileSize = portraitStripImage.getWidth();
        g.drawImage(portraitFrameImage, 6, 6, Graphics.TOP | Graphics.LEFT);
        // The HUD tile is a vertical strip of square frames, so event N shows the square at offset
        // (N-1)*width; carNumber must be 1 or higher.
        g.setClip(9, 9, tileSize, tileSize);
        g.drawImage(portraitStripImage, 9, 9 - (carNumber-1) * (tileSize), Graphics.TOP | Graphics.LEFT);
        DrawUtil.setFullClip(g);
        DrawUtil.drawDigits(g, digitImage, 16, racePlace, 44, 20);
        g.setClip(54, 20, 10, digitHeight);
        // The digit strip is 10 px per glyph with 16 glyphs passed to drawDigits; drawing the
        // image at x-110 through a 10 px clip shows one glyph past the digits, used as a
        // separator.
        g.drawImage(digitImage,- 56, 20, Graphics.TOP | Graphics.LEFT);
        DrawUtil.drawDigits(g, digitImage, 16, 5, 64, 20);
        {
            int iwidth, iheight;
            iwidth = timeLapPanelImage.getWidth();
            iheight = timeLapPanelImage.getHeight()>>1;
            g.setClip(112, 0, iwidth, iheight);
            g.drawImage(timeLapPanelImage, 112, 0, Graphics.TOP | Graphics.LEFT);
            g.setClip(iwidth + 120 - 8, 2, 10, digitHeight);
            g.drawImage(digitImage, iwidth + 120 - 100 - 8, 2, Graphics.TOP | Graphics.LEFT);
            // Values up to 9 get a leading zero so each field stays two digits wide. A value of
            // 100 or more is not clamped.
            if (FrameTimer.minutes <= 9) {
                DrawUtil.drawDigits(g, digitImage, 16, 0, 156, 2);
                DrawUtil.drawDigits(g, digitImage, 16, FrameTimer.minutes, 166, 2);
            } else {
                DrawUtil.drawDigits(g, digitImage, 16, FrameTimer.minutes, 156, 2);
            }
            g.setClip(176, 2, 10, digitHeight);
            g.drawImage(digitImage, 76, 2, Graphics.TOP | Graphics.LEFT);
            if (FrameTimer.seconds <= 9) {
                DrawUtil.drawDigits(g, digitImage, 16, 0, 186, 2);
                DrawUtil.drawDigits(g, digitImage, 16, FrameTimer.seconds, 196, 2);
            } else {
                DrawUtil.drawDigits(g, digitImage, 16, FrameTimer.seconds, 186, 2);
            }
            g.setClip(206, 2, 10, digitHeight);
            g.drawImage(digitImage,106, 2, Graphics.TOP | Graphics.LEFT);
            if (FrameTimer.hundredths <= 9) {
                DrawUtil.drawDigits(g, digitImage, 16, 0, 216, 2);
                DrawUtil.drawDigits(g, digitImage, 16, FrameTimer.hundredths, 226, 2);
            } else {
                DrawUtil.drawDigits(g, digitImage, 16, FrameTimer.hundredths, 216, 2);
            }
            DrawUtil.setFullClip(g);
            int nextY = iheight;
            g.setClip(112, nextY, iwidth, iheight);
            // The lower half of timeLapPanelImage is shown by clipping to the second row and keeping the
            // image origin at 0.
            g.drawImage(timeLapPanelImage, 112, 0, Graphics.TOP | Graphics.LEFT);
            g.setClip(146, nextY + 2, 10, digitHeight);
            g.drawImage(digitImage, 46, nextY + 2, Graphics.TOP | Graphics.LEFT);
            // Draw laps
            DrawUtil.drawDigits(g, digitImage, 16, lapIndex, 156, nextY + 2);
            g.setClip(166, nextY + 2, 10, digitHeight);
            g.drawImage(digitImage, 56, nextY + 2, Graphics.TOP | Graphics.LEFT);
            DrawUtil.drawDigits(g, digitImage, 16, 3, 176, nextY + 2);
        }
        DrawUtil.setFullClip(g);
        // Blink runs over 6 frames and shows the highlight on frames 0-3 only while the first slot
        // holds an item.
        if (itemSlots[0] != 0) {
            blinkFrame++;
            if (blinkFrame >= 6) {
                blinkFrame = 0;
            }
        }
        g.drawImage(shadingImage1, 203, 234, Graphics.TOP | Graphics.LEFT);
        g.drawImage(shadingImage2, 203, 276, Graphics.TOP | Graphics.LEFT);
        if (itemSlots[0] != 0 && blinkFrame <= 3) {
            g.drawImage(shadingImage1, 203, 276, Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(frameImage, 199, 230, Graphics.TOP | Graphics.LEFT);
        g.drawImage(frameImage, 199, 272, Graphics.TOP | Graphics.LEFT);
        g.drawImage(shadingImage1, 9, 220, Graphics.TOP | Graphics.LEFT);
        g.drawImage(frameImage, 5, 216, Graphics.TOP | Graphics.LEFT);
        if (passiveItem > 0) {
            g.drawImage(armorIcon, 9, 220, Graphics.TOP | Graphics.LEFT);
        }

        for (int i = 0; i < itemSlots.length; i++) {
            int frameWidth = 0, frameHeight = 0;
            int frame, x;
            // Item icons are 4-frame strips: the clip keeps frame 0, centred in a 24 px slot. Slot
            // 0 is the lower button, and the bomb sits 1 px right and 2 px lower than the other
            // items.
            switch (itemSlots[i]) {
                case Prop.BOMB:
                    frameWidth = Prop.bombImage.getWidth() >> 2;
                    frameHeight = Prop.bombImage.getHeight();
                    x = (24 - frameWidth) >> 1;
                    frame = (24 - frameHeight) >> 1;
                    if (i == 0) {
                        g.setClip(x + 204, frame + 276, frameWidth, frameHeight);
                        g.drawImage(Prop.bombImage, x + 204, frame + 276, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.setClip(x + 204, frame + 234, frameWidth, frameHeight);
                        g.drawImage(Prop.bombImage, x + 204, frame + 234, Graphics.TOP | Graphics.LEFT);
                    }
                    break;
                case Prop.NAIL:
                    frameWidth = Prop.nailImage.getWidth() >> 2;
                    frameHeight = Prop.nailImage.getHeight();
                    x = (24 - frameWidth) >> 1;
                    frame = (24 - frameHeight) >> 1;
                    if (i == 0) {
                        g.setClip(x + 203, frame + 274, frameWidth, frameHeight);
                        g.drawImage(Prop.nailImage, x + 203, frame + 274, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.setClip(x + 203, frame + 232, frameWidth, frameHeight);
                        g.drawImage(Prop.nailImage, x + 203, frame + 232, Graphics.TOP | Graphics.LEFT);
                    }
                    break;
                case Prop.SHIELD:
                    frameWidth = Prop.shieldImage.getWidth() >> 2;
                    frameHeight = Prop.shieldImage.getHeight();
                    x = (24 - frameWidth) >> 1;
                    frame = (24 - frameHeight) >> 1;
                    if (i == 0) {
                        g.setClip(x + 203, frame + 274, frameWidth, frameHeight);
                        g.drawImage(Prop.shieldImage, x + 203, frame + 274, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.setClip(x + 203, frame + 232, frameWidth, frameHeight);
                        g.drawImage(Prop.shieldImage, x + 203, frame + 232, Graphics.TOP | Graphics.LEFT);
                    }
                    break;
                case Prop.OIL:
                    frameWidth = Prop.oilImage.getWidth() >> 2;
                    frameHeight = Prop.oilImage.getHeight();
                    x = (24 - frameWidth) >> 1;
                    frame = (24 - frameHeight) >> 1;
                    if (i == 0) {
                        g.setClip(x + 203, frame + 274, frameWidth, frameHeight);
                        g.drawImage(Prop.oilImage, x + 203, frame + 274, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.setClip(x + 203, frame + 232, frameWidth, frameHeight);
                        g.drawImage(Prop.oilImage, x + 203, frame + 232, Graphics.TOP | Graphics.LEFT);
                    }
                    break;
                case Prop.LIGHTING:
                    frameWidth = Prop.lightingImage.getWidth() >> 2;
                    frameHeight = Prop.lightingImage.getHeight();
                    x = (24 - frameWidth) >> 1;
                    frame = (24 - frameHeight) >> 1;
                    if (i == 0) {
                        g.setClip(x + 203, frame + 274, frameWidth, frameHeight);
                        g.drawImage(Prop.lightingImage, x + 203, frame + 274, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.setClip(x + 203, frame + 232, frameWidth, frameHeight);
                        g.drawImage(Prop.lightingImage, x + 203, frame + 232, Graphics.TOP | Graphics.LEFT);
                    }
                    break;
            }
        }
        drawDial(g);
        int frameX = 0;
        DrawUtil.setFullClip(g);
        {
            int imageWidth = raceSoftKeysImage.getWidth(), imageHeight = raceSoftKeysImage.getHeight();
            // The left and right soft keys are the two halves of one image: each is clipped to
            // half its width and anchored to its own screen corner.
            g.setClip(frameX, 320 - imageHeight, imageWidth >> 1, imageHeight);
            g.drawImage(raceSoftKeysImage, frameX, 320, Graphics.BOTTOM | Graphics.LEFT);
            g.setClip(frameX + (240 - (imageWidth >> 1)), 320 - imageHeight, imageWidth >> 1, imageHeight);
            g.drawImage(raceSoftKeysImage, frameX + 240, 320, Graphics.BOTTOM | Graphics.RIGHT);
            DrawUtil.setFullClip(g);
        }
    }

    private void drawDial(Graphics graphics) {
        DrawUtil.setFullClip(graphics);
        int frameY = 320 - counterImage.getHeight() - 5;
        graphics.drawImage(counterImage, 7, frameY, Graphics.TOP | Graphics.LEFT);
        int needleIndex;
        // The needle index grows as gas drops: 20 - gas/(maxGas/20), clamped to the table. For
        // example maxGas 200 and gas 150 gives 20-15 = index 5. A maxGas below 20 makes range zero
        // and the division throws.
        int range = playerRacer.topSpeed/20;
        if ((needleIndex=20 - playerRacer.currentSpeed / range) < 0) {
            needleIndex = 0;
        }
        if (needleIndex >= dialNeedlePoints.length) {
            needleIndex = dialNeedlePoints.length-1;
        }
        graphics.setColor(8917248);
        // Nine lines fanned around the pivot at (41, 35) give the needle roughly 5 px of
        // thickness.
        graphics.drawLine(41, frameY + 35, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawLine(40, frameY + 35, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawLine(41, frameY + 35 + 1, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawLine(41, frameY + 35 - 1, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawLine(42, frameY + 35, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawLine(41, frameY + 35 + 2, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawLine(41, frameY + 35 - 2, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawLine(39, frameY + 35, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawLine(43, frameY + 35, 7 + dialNeedlePoints[needleIndex][0], frameY + dialNeedlePoints[needleIndex][1]);
        graphics.drawImage(dialCoverImage, 0, 320, Graphics.BOTTOM | Graphics.LEFT);
        // One-digit values move right by 10 px so the number keeps its right edge.
        DrawUtil.drawDigits(graphics, digitImage, 16, playerRacer.currentSpeed, playerRacer.currentSpeed > 9 ? 26 : 36, 304);
        DrawUtil.setFullClip(graphics);
    }

    /**
     * Returns evenly spaced steps from start toward end, one per 8 px of rise, or null when the
     * rise is under 16 px. Example: startY 100 and endY 60 give 5 steps of (endX-startX)/5 and -8.
     * Integer division truncates, so the last step stops short of the end.
     */
    private static int[][] buildOffsetTable(int startX, int startY, int endX, int endY) {
        int[][] offsets;
        int length;
        if (startY - endY >= 16 && (length=(offsets = new int[startY - endY>>3][2]).length) > 0) {
            for (int step = 0; step < length; step++) {
                offsets[step][0] = (endX - startX)/length * step;
                offsets[step][1] = (endY - startY)/length * step;
            }
            return offsets;
        }
        return null;
    }

    private void drawMarker(Graphics g) {
        byte i;
        for (i = 0; i < opponents.length; i++) {
            if (!opponents[i].isDead()) {
                opponents[i].drawMarker(g);
            }
        }
        // minimapPaths is indexed by theme and trackNumber, both 1-based, then by the current frame; it gives
        // the minimap dot's offset from (175, 80).
        markerX = minimapPaths[theme - 1][trackNumber - 1][minimapStep][0];
        markerY = minimapPaths[theme - 1][trackNumber - 1][minimapStep][1];
        g.setColor(65280);
        g.fillArc(175 + markerX, 80 + markerY, 6, 6, 0, 360);
    }
	private Image successImage;

	public final void run() {

		try {

			// The loop runs while gameLoopRunning holds; each pass handles at most one pending key,
			// updates the current screen and then sleeps to keep a steady frame period.
			while (gameLoopRunning) {
				// Taken before any work so that the sleep at the end only fills the rest of the
				// frameDelay period.
				long startTime = System.currentTimeMillis();
				// key codes: -6 left soft, -7 right soft, -5 fire, -1 up, -2 down, -3 left, -4 right
				if (hideRequested) {
					// lastKeyCode holds the last key code pressed, and zero means no key. While
					// hideRequested is set, every key except the right soft key is ignored and
					// left in place.
					if (lastKeyCode == -7) {
						// Resuming restarts the music that belongs to the screen being returned
						// to. Only screens 10, 13, 15 and 21 to 23 clear hidden here.
						hideRequested = false;
						lastKeyCode = 0;
						switch (screenState) {
						case 3:
						case 4:
						case 17:
						case 18:
						case 19:
						case 20:
							if (soundOn)
								soundPlayer.play(0, "audio/midi", true);
							break;
						case 5:
						case 6:
						case 9:
							if (soundOn)
								soundPlayer.play(1, "audio/midi", true);
							break;
						case 10:
							hidden = false;
							// In a race, music resumes only when raceStarted is set. The race clock
							// restarts whether or not sound is on.
							if (soundOn && raceStarted)
								soundPlayer.play(MusicPlayer.currentTrack,
										"audio/midi", true);
							FrameTimer.resume();
							break;
						case 13:
						case 21:
						case 22:
						case 23:
							hidden = false;
							if (soundOn)
								soundPlayer.play(MusicPlayer.currentTrack,
										"audio/midi", true);
							break;
						case 15:
							hidden = false;
							// Phases 1 and 2 of screen 15 resume without music.
							if (soundOn && phase != 1 && phase != 2)
								soundPlayer.play(MusicPlayer.currentTrack,
										"audio/midi", true);
							break;
						default:
							break;
						}
					}
				} else {
					// the key is consumed after the switch unless a case leaves the block
					handleInput: {
						switch (screenState) {
						case 1:
							switch (loader.getStage()) {
							case SplashScreen.STAGE_SOUND:
								// The first loader stage asks about sound. Left soft turns it on
								// and right soft turns it off, and either answer advances the
								// loader.
								if (lastKeyCode == -6) {
									soundOn = true;
									loader.nextStage();
								} else if (lastKeyCode == -7) {
									soundOn = false;
									loader.nextStage();
								}
								break;
							default:
								break;
							}
							break;
						case 3:
							// Any key leaves the title screen. The title image and loader are
							// dropped so they can be collected.
							if (lastKeyCode != 0) {
								titleImage = null;
								loader = null;
								menuIndex = 0;
								screenState = 4;
							}
							break;
						case 4:
							// A nonzero subPanel means a sub-panel (20, 21, 22 or 23) is
							// open over the main menu, and it takes the key instead of the menu.
							switch (subPanel) {
							case 20:
								closePanelOnBack();
								break;

							case 21:
								handleMusicKey();
								break;

							case 22:
							case 23:
								handleBackAction();
								// Leaves the block so the key is not cleared.
								break handleInput;

							default:
								switch (lastKeyCode) {
								case -6:
								case -5:
									switch (menuIndex) {
									case 0:
										releaseMenuImages();
										loadBackdropSetB();
										// returnScreen records the screen to return to when the next
										// screen is backed out of.
										returnScreen = screenState;
										screenState = 17;
										break;
									case 1:
										returnScreen = screenState;
										screenState = 25;
										soundPlayer.stop();
										break;
									case 2:
										highScores = SaveStorage.loadScores();
										subPanel = 20;
										break;
									case 3:
										releaseMenuImages();
										loadBackdropSetA();
										returnScreen = screenState;
										screenState = 18;
										break;
									case 4:
										subPanel = 21;
										break;
									case 5:
										subPanel = 22;
										break;
									case 6:
										subPanel = 23;
										break;
									case 7:
										soundPlayer.stop();
										screenState = 26;
										break;
									default:
										break;
									}
									break;
								case -2:
									// Main menu selection wraps within 0..menuItemCount-1, which is
									// 0..7 with the default menuItemCount of 8.
									menuIndex++;
									if (menuIndex > menuItemCount - 1)
										menuIndex = 0;
									break;
								case -1:
									menuIndex--;
									if (menuIndex < 0)
										menuIndex = (byte) (menuItemCount - 1);
									break;
								default:
									break;
								}
								break;
							}
							break;
						case 5:
							switch (lastKeyCode) {
							case -7:
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(0, "audio/midi", true);
								}
								loadSceneImages();
								loadBackdropSetB();
								screenState = returnScreen;
								break;
							case -6:
							case -5:
								// A car can be chosen only where its carUnlockFlags entry is nonzero.
								// carNumber is the 1-based car number, so selectedIndex 0..4
								// becomes 1..5.
								if (carUnlockFlags[selectedIndex] != 0) {
									themeIndex = 0;
									loadSceneImages();
									carNumber = (byte) (selectedIndex + 1);
									stageLockFlags = SaveStorage.loadStage(carNumber);
									resetUnlockCounts();
									countUnlockedThemes();
									returnScreen = screenState;
									screenState = 6;
									// A pending engine bought earlier (pendingEngine > 0) is fitted
									// to the chosen car's slot, saved at once, then cleared so it
									// is applied only once.
									if (pendingEngine > 0) {
										switch (selectedIndex) {
										case 0:
											car1Engine = pendingEngine;
											break;
										case 1:
											car2Engine = pendingEngine;
											break;
										case 2:
											car3Engine = pendingEngine;
											break;
										case 3:
											car4Engine = pendingEngine;
											break;
										case 4:
											car5Engine = pendingEngine;
											break;
										default:
											break;
										}
										SaveStorage.saveMoneyProps(coins, passiveItem,
												car1Engine, car2Engine, car3Engine,
												car4Engine, car5Engine);
										pendingEngine = 0;
										noticeQueue.enqueue("新引擎已装备！");
									}
								}
								break;
							case -4:
								// Car selection wraps over five cars, 0..4.
								selectedIndex++;
								if (selectedIndex > 4)
									selectedIndex = 0;
								// The old images are released before the next pair is loaded, so
								// both sets are never held together.
								carImage = null;
								carDetailImage = null;
								carImage = DrawUtil
										.loadImage(carImageNames[selectedIndex]);
								carDetailImage = DrawUtil
										.loadImage(carDetailNames[selectedIndex]);
								break;
							case -3:
								selectedIndex--;
								if (selectedIndex < 0)
									selectedIndex = 4;
								carImage = null;
								carDetailImage = null;
								carImage = DrawUtil
										.loadImage(carImageNames[selectedIndex]);
								carDetailImage = DrawUtil
										.loadImage(carDetailNames[selectedIndex]);
								break;
							default:
								break;
							}
							break;
						case 6:
							switch (lastKeyCode) {
							case -7:
								releaseImages();
								unloadSceneImages();
								loadSelectImages();
								carUnlockFlags = SaveStorage.loadSms(1);
								screenState = returnScreen;
								break;
							case -6:
							case -5:
								messageState = 1;
								trackIndex = 0;
								// theme is the 1-based row picked on this screen.
								theme = (byte) (themeIndex + 1);
								bestTimes = SaveStorage.loadTimes();
								// Both counts are refreshed for the next screen, where the cursor
								// wraps over unlockedTrackCount.
								resetUnlockCounts();
								countUnlockedTracks();
								countUnlockedThemes();
								screenState = 9;
								break;
							case -4:
							case -2:
								themeIndex++;
								if (themeIndex > (byte) (unlockedThemeCount - 1))
									themeIndex = 0;
								break;
							case -3:
							case -1:
								themeIndex--;
								if (themeIndex < 0)
									themeIndex = (byte) (unlockedThemeCount - 1);
								break;
							default:
								break;
							}
							break;
						case 9:
							switch (messageState) {
							case 1:
								switch (lastKeyCode) {
								case -7:
									releaseImages();
									resetUnlockCounts();
									countUnlockedThemes();
									loadSceneImages();
									screenState = returnScreen;
									break;
								case -6:
								case -5:
									switch (trackIndex) {
									case 0:
										// trackIndex 0..2 maps to trackNumber 1..3.
										trackNumber = 1;
										break;
									case 1:
										trackNumber = 2;
										break;
									case 2:
										trackNumber = 3;
										break;
									default:
										break;
									}
									if (soundOn)
										soundPlayer.stop();
									releaseImages();
									unloadSceneImages();
									// Race state is prepared only after the menu images are
									// released.
									loadLoadingImages();
									// Theme 1, track 1 goes through screen 14 before loading.
									// Every other pick goes straight to loading screen 7.
									if (theme == 1 && trackNumber == 1)
										screenState = 14;
									else
										screenState = 7;
									break;
								case -2:
									trackIndex++;
									if (trackIndex > (byte) (unlockedTrackCount - 1))
										trackIndex = 0;
									break;
								case -1:
									trackIndex--;
									if (trackIndex < 0)
										trackIndex = (byte) (unlockedTrackCount - 1);
									break;
								default:
									break;
								}
								break;
							case 2:
								switch (lastKeyCode) {
								case -7:
								case -5:
									// On the unlock messages, back or fire only sets panelClosing.
									// The move on happens elsewhere.
									panelClosing = 1;
									break;
								default:
									break;
								}
								break;
							case 3:
								switch (lastKeyCode) {
								case -7:
								case -5:
									panelClosing = 1;
									break;
								default:
									break;
								}
								break;
							default:
								break;
							}
							break;
						case 10:
							if (raceStarted)
								switch (lastKeyCode) {
								case -7:
									hideNotify();
									lastKeyCode = 0;
									break;
								case -6:
									lastKeyCode = 0;
									// Opening the pause menu, and firing an item, are refused
									// while raceOver is set, which covers the result phase.
									if (!raceOver) {
										hideRequested = false;
										hidden = false;
										stageBackgroundImage = null;
										loadMenuImages();
										returnScreen = 10;
										screenState = 11;
										menuIndex = 0;
										System.gc();
									}
									break;

								case -5:
									if (!raceOver) {
										lastKeyCode = 0;
										// itemSlots is a two-slot item queue with zero meaning
										// empty. Firing uses slot 0, moves slot 1 forward and
										// empties slot 1.
										if (itemSlots[0] != 0) {
											firedItem = itemSlots[0];
											itemSlots[0] = itemSlots[1];
											itemSlots[1] = 0;
											switch (firedItem) {
											case Prop.BOMB:
												// Item 3 takes effect only while no boost is active.
												// When an opponent is targeted (targetIndex != -1),
												// that opponent is flagged.
												if (!missileActive) {
													missileActive = true;
													if (targetIndex != -1)
														opponents[targetIndex].stunned = true;
												}
												break;

											case Prop.NAIL:
												spikeDropActive = true;
												break;

											case Prop.SHIELD:
												if (!shieldActive) {
													shieldActive = true;
													// The time of first use is kept so the effect can be
													// timed from it. Items 5 to 7 fire at most once
													// while their flags are set.
													shieldStartTime = System
															.currentTimeMillis();
												}
												break;

											case Prop.OIL:
												if (!propellantActive) {
													playerRacer.boosting = true;
													propellantActive = true;
													propellantStartTime = System
															.currentTimeMillis();
												}
												break;

											case Prop.LIGHTING:
												if (!lightningActive)
													lightningActive = true;
												break;

											default:
												break;
											}
										}
									}
									lastKeyCode = 0;
									break;
								case -4:
									// Steering keys are ignored while outOfControl is on. Each press
									// is queued on directionQueue, and activeDirection keeps the latest
									// direction.
									if (!raceOver && !outOfControl) {
										rightKeyState = 4;
										activeDirection = 4;
										directionQueue.addElement(new Integer(rightKeyState));
										playerRacer.steerReleased = false;
									}
									break;
								case -3:
									if (!raceOver && !outOfControl) {
										leftKeyState = 3;
										activeDirection = 3;
										directionQueue.addElement(new Integer(leftKeyState));
										playerRacer.steerReleased = false;
									}
									break;
								case -2:
									if (!raceOver && !outOfControl) {
										downKeyState = 2;
										activeDirection = 2;
										directionQueue.addElement(new Integer(downKeyState));
									}
									break;
								case -1:
									if (!raceOver) {
										// Up clears the held down state and drops all queued
										// steering events.
										downKeyState = 0;
										directionQueue.removeAllElements();
									}
									break;
								case 49:
								case 51:
									if (!raceOver) {
										// Keys 1 and 3 swap the two item slots, but only when both
										// are filled.
										int filled = 0;
										for (int slot = 0; slot < itemSlots.length; slot++)
											if (itemSlots[slot] != 0)
												filled++;

										if (filled > 1) {
											byte first = itemSlots[0];
											itemSlots[0] = itemSlots[1];
											itemSlots[1] = first;
										}
									}
									break;
								default:
									break;
								}
							else
								switch (lastKeyCode) {
								case -7:
									hideNotify();
									break;
								default:
									break;
								}
							break;
						case 11:
							switch (subPanel) {
							case 20:
								closePanelOnBack();
								break;

							case 21:
								handleMusicKey();
								break;

							case 22:
								handleBackAction();
								break handleInput;

							default:
								// resume is set by the back key, unless a quit confirmation is
								// showing, and by the first menu entry.
								boolean resume = false;
								switch (lastKeyCode) {
								case -7:
									if (confirmBack)
										confirmBack = false;
									else
										resume = true;
									break;

								case -6:
								case -5:
									switch (menuIndex) {
									case 0:
										returnScreen = 11;
										hideRequested = false;
										hidden = false;
										resume = true;
										break;

									case 1:
										subPanel = 21;
										break;

									case 2:
										subPanel = 22;
										break;

									case 3:
										// Returning to the main menu takes two presses. The first
										// only sets confirmBack, and the second resets the game,
										// clears both item slots and frees the race images.
										if (confirmBack) {
											confirmBack = false;
											menuIndex = 0;
											soundPlayer.stop();
											if (soundOn)
												soundPlayer.play(0, "audio/midi",
														true);
											resetGame();
											screenState = 4;
											itemSlots[0] = 0;
											itemSlots[1] = 0;
											releaseImages();
											System.gc();
										} else {
											confirmBack = true;
										}
										break;

									default:
										break;
									}
									break;

								case -2:
									menuIndex++;
									// The pause menu has four entries, 0..3.
									if (menuIndex > 3)
										menuIndex = 0;
									break;

								case -1:
									menuIndex--;
									if (menuIndex < 0)
										menuIndex = 3;
									break;

								default:
									break;
								}
								if (resume) {
									// Leaving the pause menu frees its images and returns to the
									// race screen.
									loadStageBackground();
									releaseMenuImages();
									menuIndex = 0;
									screenState = 10;
								}
								break;
							}
							break;
						case 13:
							if (lastKeyCode != 0) {
								releaseImages();
								loadBackdropSetA();
								screenState = 21;
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(0, "audio/midi", true);
								}
							}
							break;
						case 14:
							switch (lastKeyCode) {
							case -7:
								// On screen 14, back resets scroll and progress and starts loading
								// (7). Left soft opens screen 8 instead.
								resetUnlockCounts();
								resetProgress();
								screenState = 7;
								break;
							case -6:
								resetUnlockCounts();
								screenState = 8;
								break;
							default:
								break;
							}
							break;
						case 15:
							switch (phase) {
							case 1:
							case 3:
							case 7:
							case 9:
							case 10:
							case 12:
								switch (lastKeyCode) {
								case -7:
								case -5:
									// On these phases of screen 15, back or fire only sets
									// boxClosing.
									boxClosing = 1;
									break;
								default:
									break;
								}
								lastKeyCode = 0;
								break;

							case 4:
							case 5:
							case 6:
							case 8:
								switch (lastKeyCode) {
								case -5:
									if (itemSlots[0] != 0) {
										firedItem = itemSlots[0];
										itemSlots[0] = itemSlots[1];
										itemSlots[1] = 0;
										switch (firedItem) {
										case Prop.BOMB:
											if (!missileActive) {
												missileActive = true;
												rivalFallingBack = true;
											}
											break;
										case Prop.NAIL:
											spikeDropActive = true;
											break;

										case Prop.SHIELD:
											if (!shieldActive) {
												shieldActive = true;
												shieldStartTime = System
														.currentTimeMillis();
											}
											break;

										case Prop.OIL:
											if (!propellantActive) {
												playerRacer.boosting = true;
												propellantActive = true;
												propellantStartTime = System
														.currentTimeMillis();
											}
											break;

										case Prop.LIGHTING:
											if (!lightningActive) {
												lightningActive = true;
												lightningHitTime = System
														.currentTimeMillis();
											}
											break;

										default:
											break;
										}
									}
									break;

								case -4:
									rightKeyState = 4;
									activeDirection = 4;
									directionQueue.addElement(new Integer(rightKeyState));
									playerRacer.steerReleased = false;
									// Steering in this screen also advances the phase: left moves
									// 4 to 5, right moves 5 to 6, and down moves 6 to 7.
									if (phase == 5)
										phase = 6;
									break;

								case -3:
									leftKeyState = 3;
									activeDirection = 3;
									directionQueue.addElement(new Integer(leftKeyState));
									playerRacer.steerReleased = false;
									if (phase == 4)
										phase = 5;
									break;

								case -2:
									downKeyState = 2;
									activeDirection = 2;
									directionQueue.addElement(new Integer(downKeyState));
									playerRacer.steerReleased = false;
									if (phase == 6)
										phase = 7;
									break;

								case 49:
								case 51:
									int filled = 0;
									for (int slot = 0; slot < itemSlots.length; slot++)
										if (itemSlots[slot] != 0)
											filled++;

									if (filled > 1) {
										byte first = itemSlots[0];
										itemSlots[0] = itemSlots[1];
										itemSlots[1] = first;
									}
									break;

								default:
									break;
								}
								// The key is cleared here as well as after the switch.
								lastKeyCode = 0;
								break;

							case 11:
								switch (lastKeyCode) {
								case -7:
								case -5:
									boxClosing = 1;
									break;
								default:
									break;
								}
								lastKeyCode = 0;
								break;

							default:
								break;
							}
							break;
						case 17:
							switch (lastKeyCode) {
							case -7:
								loadMenuImages();
								unloadBackdropSetB();
								screenState = 4;
								break;
							case -6:
							case -5:
								// choiceIndex 0 selects mode 1, and any other value selects
								// mode 2; difficulty holds the mode for every reader.
								if (choiceIndex == 0)
									difficulty = 1;
								else
									difficulty = 2;
								loadSelectImages();
								unloadBackdropSetB();
								returnScreen = screenState;
								selectedIndex = 0;
								carUnlockFlags = SaveStorage.loadSms(1);
								screenState = 5;
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(1, "audio/midi", true);
								}
								break;
							case -2:
								choiceIndex++;
								if (choiceIndex > 1)
									choiceIndex = 0;
								break;
							case -1:
								choiceIndex--;
								if (choiceIndex < 0)
									choiceIndex = 1;
								break;

							default:
								break;
							}
							break;
						case 18:
						case 21:
							switch (lastKeyCode) {
							case -7:
								// Screens 18 and 21 share this code. 18 backs out to the main
								// menu, while 21 rebuilds the track list for the same car and
								// returns to screen 9.
								if (screenState == 18) {
									loadMenuImages();
									unloadBackdropSetA();
									screenState = 4;
								} else {
									unloadBackdropSetA();
									itemSlots[0] = 0;
									itemSlots[1] = 0;
									loadSceneImages();
									soundPlayer.stop();
									if (soundOn)
										soundPlayer.play(1, "audio/midi", true);
									releaseImages();
									resetGame();
									bestTimes = SaveStorage.loadTimes();
									stageLockFlags = SaveStorage.loadStage(carNumber);
									countUnlockedTracks();
									countUnlockedThemes();
									screenState = 9;
								}
								break;
							case -6:
							case -5:
								returnScreen = screenState;
								if (choiceIndex == 0) {
									// items.png is a strip of 24x24 icons
									Image strip = DrawUtil.loadImage("/front/items.png");
									itemImages = new Image[8];
									for (int icon = 0; icon < 8; icon++)
										itemImages[icon] = Image.createImage(strip,
												icon * 24, 0, 24, 24, 0);
									shopPanelImage = DrawUtil.loadImage("/front/propbk.png");
									frameImage = DrawUtil.loadImage("/prop/frame.png");
									// The shop screen keeps the origin: 18 leads to 19/20 and 21
									// leads to 22/23.
									if (screenState == 18)
										screenState = 19;
									else
										screenState = 22;
								} else {
									engineImage = DrawUtil.loadImage(engineImageNames[0]);
									shopPanelImage = DrawUtil.loadImage("/front/propbk.png");
									Image strip = DrawUtil.loadImage("/front/items_2.png");
									engineIcons = new Image[4];
									for (int icon = 0; icon < 4; icon++)
										engineIcons[icon] = Image.createImage(strip,
												icon * 24, 0, 24, 24, 0);
									frameImage = DrawUtil.loadImage("/prop/frame.png");
									if (screenState == 18)
										screenState = 20;
									else
										screenState = 23;
								}
								// choiceIndex is reset so the backdrop screen opens on its first
								// entry when returned to.
								choiceIndex = 0;
								unloadBackdropSetA();
								break;
							case -2:
								choiceIndex++;
								if (choiceIndex > 1)
									choiceIndex = 0;
								break;
							case -1:
								choiceIndex--;
								if (choiceIndex < 0)
									choiceIndex = 1;
								break;

							default:
								break;
							}
							break;
						case 19:
						case 22:
							switch (lastKeyCode) {
							case -7:
								// Back first cancels an open purchase confirmation. Only a second
								// back leaves the shop.
								if (confirmPending) {
									confirmPending = false;
									break;
								}
								loadBackdropSetA();
								shopPanelImage = null;
								itemImages = null;
								frameImage = null;
								itemIndex = 0;
								confirmPending = false;
								if (screenState == 19)
									screenState = 18;
								else
									screenState = 21;
								break;
							case -6:
							case -5:
								// Buying takes two presses. The first checks funds and opens the
								// confirmation, and the second deducts the price and saves.
								if (confirmPending) {
									confirmPending = false;
									int unlockState = checkItemPurchase();
									coins -= DrawUtil.weaponPrices[itemIndex];
									noticeQueue.enqueue("购买成功");
									switch (unlockState) {
									case 1:
									case 3:
										// Active items fill shopItemSlot0 first and then shopItemSlot1.
										// These become the race's two item slots when the race
										// loads.
										if (shopItemSlot0 == 0)
											shopItemSlot0 = DrawUtil.remapByte(itemIndex);
										else
											shopItemSlot1 = DrawUtil.remapByte(itemIndex);
										break;

									case 2:
										if (shopItemSlot0 == 0)
											shopItemSlot0 = DrawUtil.remapByte(itemIndex);
										else
											shopItemSlot1 = DrawUtil.remapByte(itemIndex);
										break;
									case 4:
									case 5:
										// States 4 and 5 store a passive item in passiveItem.
										passiveItem = DrawUtil.remapByte(itemIndex);
										break;
									default:
										break;
									}
									SaveStorage.saveMoneyProps(coins, passiveItem,
											car1Engine, car2Engine, car3Engine, car4Engine, car5Engine);
									break;
								}
								if (!confirmPending) {
									switch (checkItemPurchase()) {
									case -1:
										noticeQueue.enqueue("金币不足");
										break;

									case 1:
									case 2:
										confirmText = "确认购买？";
										confirmPending = true;
										break;
									case 3:
										confirmText = "确认购买并替换已有道具？";
										confirmPending = true;
										break;
									case 4:
										confirmText = "确认购买被动道具？";
										confirmPending = true;
										break;
									case 5:
										confirmText = "确认购买并替换已有被动道具？";
										confirmPending = true;
										break;
									default:
										break;
									}
								}
								break;
							case -4:
								if (!confirmPending) {
									itemIndex++;
									if (itemIndex > 7)
										itemIndex = 0;
								}
								break;
							case -3:
								if (!confirmPending) {
									itemIndex--;
									if (itemIndex < 0)
										itemIndex = 7;
								}
								break;

							case -2:
								if (!confirmPending) {
									// The eight items are laid out as two rows of four. Up and
									// down move by four modulo 8, so 6 + 4 becomes 2.
									itemIndex += 4;
									if (itemIndex > 7)
										itemIndex -= 8;
								}
								break;
							case -1:
								if (!confirmPending) {
									itemIndex -= 4;
									if (itemIndex < 0)
										itemIndex += 8;
								}
								break;
							default:
								break;
							}
							break;
						case 20:
						case 23:
							switch (lastKeyCode) {
							case -7:
								if (confirmPending) {
									confirmPending = false;
									break;
								}
								loadBackdropSetA();
								shopPanelImage = null;
								engineIcons = null;
								frameImage = null;
								engineIndex = 0;
								engineImage = null;
								confirmPending = false;
								if (screenState == 20)
									screenState = 18;
								else
									screenState = 21;
								break;
							case -6:
							case -5:
								if (confirmPending) {
									confirmPending = false;
									int priceState = compareCoinsToPrice();
									coins -= DrawUtil.engineUpgrades[engineIndex][0];
									noticeQueue.enqueue("购买成功");
									switch (priceState) {
									case 1:
									case 2:
										// Engine indices 0..3 are stored as pendingEngine 11..14.
										pendingEngine = engineIndex + 11;
										break;
									default:
										break;
									}
									// Only when the shop is reached from screen 21 (now 23) is the
									// new engine fitted to the current car at once. Otherwise it
									// waits for the next car choice on screen 5.
									if (screenState == 23 && pendingEngine > 0) {
										switch (selectedIndex) {
										case 0:
											car1Engine = pendingEngine;
											break;
										case 1:
											car2Engine = pendingEngine;
											break;
										case 2:
											car3Engine = pendingEngine;
											break;
										case 3:
											car4Engine = pendingEngine;
											break;
										case 4:
											car5Engine = pendingEngine;
											break;
										default:
											break;
										}
										SaveStorage.saveMoneyProps(coins, passiveItem,
												car1Engine, car2Engine, car3Engine,
												car4Engine, car5Engine);
										pendingEngine = 0;
										noticeQueue.enqueue("新引擎已装备！");
									}
									SaveStorage.saveMoneyProps(coins, passiveItem,
											car1Engine, car2Engine, car3Engine, car4Engine, car5Engine);
									break;
								}
								if (!confirmPending) {
									switch (compareCoinsToPrice()) {
									case -1:
										noticeQueue.enqueue("金币不足");
										break;

									case 1:
										confirmText = "确认购买？";
										confirmPending = true;
										break;
									default:
										break;
									}
								}
								break;
							case -4:
								engineIndex++;
								if (engineIndex > 3)
									engineIndex = 0;
								engineImage = null;
								engineImage = DrawUtil
										.loadImage(engineImageNames[engineIndex]);
								break;
							case -3:
								engineIndex--;
								if (engineIndex < 0)
									engineIndex = 3;
								engineImage = null;
								engineImage = DrawUtil
										.loadImage(engineImageNames[engineIndex]);
								break;
							default:
								break;
							}
							break;
						case 25:
							if (lastKeyCode == -6) {
								openWebsite();
							} else if (lastKeyCode == -7) {
								screenState = 4;
								if (soundOn)
									soundPlayer.play(0, "audio/midi", true);
							}
							break;
						case 26:
							// The exit screen needs two steps. Left soft first shows an image, and
							// after that, right soft quits.
							if (exitAdShown) {
								if (lastKeyCode == -6) {
									openWebsite();
								} else if (lastKeyCode == -7) {
									requestExit();
								}
							} else if (lastKeyCode == -6) {
								exitAdImage = DrawUtil.loadImage("/logo/last.png");
								exitAdShown = true;
							} else if (lastKeyCode == -7) {
								screenState = 4;
								if (soundOn)
									soundPlayer.play(0, "audio/midi", true);
							}
							break;
						default:
							break handleInput;
						}
						lastKeyCode = 0;
					}
				}
				// While hidden by request, the game only repaints every 100 ms and skips all
				// updates.
				if (hideRequested) {
					repaint();
					Thread.sleep(100L);
					continue;
				}
				if (!hidden) {
					switch (screenState) {
					case 4:
					case 11:
						switch (subPanel) {
						case 22:
							helpScroll.updateScroll();
							break;
						case 23:
							aboutScroll.updateScroll();
							break;
						default:
							break;
						}
						break;
					case 5:
						returnScreen = 17;
						break;
					case 6:
						returnScreen = 5;
						break;
					case 7:
						// resources are loaded a few steps at a time while the loading screen animates
						loadTick++;
						if (loadingStep == 3) {
							dialCoverImage = DrawUtil.loadImage("/counter_01.png");
							// passiveItem values above zero are offset by 8 into passiveItemImageNames.
							if (passiveItem > 0)
								armorIcon = DrawUtil.loadImage(passiveItemImageNames[passiveItem - 8]);
							// Items bought in the shop move into the race slots here and are then
							// cleared.
							itemSlots[0] = shopItemSlot0;
							itemSlots[1] = shopItemSlot1;
							shopItemSlot1 = 0;
							shopItemSlot0 = 0;
							loadingStep++;
						}
						if (loadingStep == 5) {
							// The array holds carCount - 1 opponents: every car except the
							// player's.
							opponents = new Turret[Vehicle.carCount - 1];
							loadStageImages();
							loadingStep++;
						}
						if (loadingStep == 8) {
							roadMapImages[theme] = DrawUtil.loadImage(new StringBuffer("/rm/road_")
									.append(theme).append(trackNumber).append(".png").toString());
							successImage = DrawUtil.loadImage("/success.png");
							firstImage = DrawUtil.loadImage("/first.png");
							failImage = DrawUtil.loadImage("/fail.png");
							portraitFrameImage = DrawUtil.loadImage("/tc.png");
							portraitStripImage = DrawUtil.loadImage("/dk.png");
							timeLapPanelImage = DrawUtil.loadImage("/head.png");
							counterImage = DrawUtil.loadImage("/counter.png");
							dialCoverImage = DrawUtil.loadImage("/counter_01.png");
							raceSoftKeysImage = DrawUtil.loadImage("/button.png");
							wordImage = DrawUtil.loadImage("/prop/word.png");
							beginImage = DrawUtil.loadImage("/begin.png");
							beginNumsImage = DrawUtil.loadImage("/beginnums.png");
							loadingStep++;
						}
						if (loadingStep == 10) {
							pickupEffectImage = DrawUtil.loadImage("/prop/effect_eat.png");
							shadingImage1 = DrawUtil.loadImage("/prop/shading_1.png");
							shadingImage2 = DrawUtil.loadImage("/prop/shading_2.png");
							frameImage = DrawUtil.loadImage("/prop/frame.png");
							aimImage = DrawUtil.loadImage("/prop/aim.png");
							effectLighting = DrawUtil.loadImage("/prop/effect_lighting.png");
							effectShield = DrawUtil.loadImage("/prop/effect_shield.png");
							explosionImage = DrawUtil.loadImage("/prop/baozha.png");
							loadingStep++;
						}
						if (loadingStep == 12) {
							// The three layers come from the table entry for this theme and track,
							// both 1-based.
							currentSection = buildRoadSection(trackSectionIds[theme - 1][trackNumber - 1][0]);
							nextSection = buildRoadSection(trackSectionIds[theme - 1][trackNumber - 1][1]);
							followingSection = buildRoadSection(trackSectionIds[theme - 1][trackNumber - 1][2]);
							sectionIndex = 3;
							loadingStep++;
						}
						if (loadingStep == 14) {
							byte rows;
							// roadRows shares the row arrays of currentSection and does not copy
							// them.
							roadRows = new int[rows = (byte) currentSection.length][];
							for (byte row = 0; row < rows; row++)
								roadRows[row] = currentSection[row];

							rebuildCardGrid();
							int slot = 0;
							for (byte car = 1; car <= Vehicle.carCount; car++) {
								// The player's own car number is skipped, so slot fills exactly
								// carCount - 1 entries when carNumber is within
								// 1..carCount.
								if (car != carNumber)
									opponents[slot++] = new Turret(car, theme,
											trackNumber, playerRacer);
							}

							loadingStep++;
						}
						if (loadTick % 2 == 0) {
							loadingStep++;
							loadingAnimFrame++;
							if (loadingAnimFrame > 4)
								loadingAnimFrame = 0;
						}
						// At step 20 loading ends and the race screen (10) starts with counters
						// reset.
						if (loadingStep == 20) {
							loadTick = 0;
							loadingStep = 0;
							loadingAnimFrame = 0;
							scrollSpeed = 0;
							screenState = 10;
						}
						break;
					case 8:
						runLoadSteps();
						break;
					case 9:
						if (messageState == 1)
							returnScreen = 6;
						break;
					case 10:
						advanceRace();
						if (difficulty == 2) {
							// Running out of gas ends a mode 2 race as a loss with only the
							// small reward. The result is saved at once.
							if (playerRacer.getHitPoints() <= 0 && !raceOver) {
								// out of gas
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(4, "audio/midi", false);
								}
								messageState = 1;
								raceLost = true;
								baseReward = 0;
								bonusReward = 0;
								placeReward = DrawUtil.randomInt(100) + 100;
								raceOver = true;
								FrameTimer.pause();
								scrollSpeed = 0;
								wonFirst = false;
								wonSecond = false;
								totalReward = baseReward + bonusReward + placeReward;
								totalReward += killBonus;
								// coins is increased inside the call, so the saved total already
								// includes the reward.
								SaveStorage.saveMoneyProps(coins += totalReward,
										passiveItem, car1Engine, car2Engine,
										car3Engine, car4Engine, car5Engine);
								playerRacer.score = playerRacer.score
										+ totalReward;
								SaveStorage.saveScores(playerRacer.slot, totalReward);
								raceOver = true;
								SaveStorage.updateTime(theme, trackNumber,
										FrameTimer.minutes, FrameTimer.seconds,
										FrameTimer.hundredths);
							} else if (Turret.allDestroyed() && !raceOver) {
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(6, "audio/midi", false);
								}
								FrameTimer.pause();
								raceOver = true;
								byte[] record = SaveStorage.getTimeRecord(theme, trackNumber);
								byte minutes = FrameTimer.minutes;
								byte seconds = FrameTimer.seconds;
								byte hundredths = FrameTimer.hundredths;
								// Compares minutes, then seconds, then hundredths against the
								// stored record. newRecord is set only when the new time is lower.
								if (minutes < record[0]) {
									newRecord = true;
								} else if (minutes == record[0]) {
									if (seconds < record[1])
										newRecord = true;
									else if (seconds == record[1] && hundredths < record[2])
										newRecord = true;
								}
								racePlace = 1;
								wonFirst = true;
								baseReward = DrawUtil.randomInt(100) + 500;
								if (newRecord)
									bonusReward = DrawUtil.randomInt(200) + 600;
								else
									bonusReward = 0;
								placeReward = DrawUtil.randomInt(200) + 400;
								// Finishing tracks 1 or 2 clears the next track's flag. A value of
								// 1 there before clearing selects the unlock message.
								if (trackNumber < 3) {
									if (SaveStorage.getStageValue(carNumber,
											theme, (byte) (trackNumber + 1)) == 1) {
										messageA = getTrackName((byte) (trackNumber + 1));
										messageState = 2;
									} else {
										messageState = 1;
									}
									SaveStorage.clearStageFlag(carNumber,
											theme, (byte) (trackNumber + 1));
								} else {
									// After track 3, the first track of the next theme is
									// unlocked, up to theme 5. Themes 3 and up are also marked.
									if (theme < 5) {
										if (SaveStorage.getStageValue(carNumber,
												(byte) (theme + 1), (byte) 1) == 1) {
											messageA = getRaceName((byte) (theme + 1));
											messageB = getTrackName((byte) 1);
											messageState = 3;
										} else {
											messageState = 1;
										}
										SaveStorage.clearStageFlag(carNumber,
												(byte) (theme + 1), (byte) 1);
									}
									if (theme >= 3)
										SaveStorage.markSms(1, theme);
								}
								totalReward = baseReward + bonusReward + placeReward;
								if (difficulty == 2) {
									totalReward += killBonus;
									SaveStorage.saveMoneyProps(coins += totalReward,
											passiveItem, car1Engine, car2Engine,
											car3Engine, car4Engine, car5Engine);
								}
								playerRacer.score = playerRacer.score
										+ totalReward;
								SaveStorage.saveScores(playerRacer.slot, totalReward);
								SaveStorage.updateTime(theme, trackNumber,
										FrameTimer.minutes, FrameTimer.seconds,
										FrameTimer.hundredths);
							}
						}
						rowDepth = 1000;
						surfaceKind = (byte) roadRows[28][4];
						// The divisor is delay*cameraDepth*1.5 + 28*delay. With delay 1000 and
						// cameraDepth 15, that is 15000 + 7500 + 28000 = 50500, so each value is
						// scaled by 120000/50500, about 2.38. Row 28 of roadRows supplies the
						// values.
						curRoadWidth = (roadRows[28][1] * 120000)
								/ (rowDepth * cameraDepth + rowDepth
										* cameraDepth / 2 + 28 * rowDepth);
						curHeight = (roadRows[28][2] * 120000)
								/ (rowDepth * cameraDepth + rowDepth
										* cameraDepth / 2 + 28 * rowDepth);
						curCenterX = ((roadRows[28][3] + lateralOffset) * 120000)
								/ (rowDepth * cameraDepth + rowDepth
										* cameraDepth / 2 + 28 * rowDepth);
						playerRacer.updateRider(activeDirection);
						if (activeDirection == 3 || activeDirection == 4)
							playerRacer.steer(activeDirection, curCenterX, curRoadWidth);
						int hitWidth = playerRacer.hitBox.width;
						playerRacer.balance(curCenterX, curRoadWidth);
						// 120 is the centre x. When the left edge (centre minus half width) lies
						// within hitWidth to the right of centre, or the right edge lies within
						// hitWidth to the left, playerRacer.currentSpeed is forced to 80.
						if ((120 + curCenterX) - (curRoadWidth >> 1) >= 120
								&& (120 + curCenterX) - (curRoadWidth >> 1) <= hitWidth + 120)
							playerRacer.currentSpeed = 80;
						if ((120 + curCenterX) + (curRoadWidth >> 1) >= 120 - hitWidth
								&& (120 + curCenterX) + (curRoadWidth >> 1) <= 120)
							playerRacer.currentSpeed = 80;
						if (raceStarted) {
							// Gas refills only while both edges lie outside the hit box and the
							// car is not braking.
							if ((120 + curCenterX) - (curRoadWidth >> 1) < 120 - hitWidth
									&& (120 + curCenterX) + (curRoadWidth >> 1) > hitWidth + 120
									&& !playerRacer.braking)
								playerRacer.refillGas();
							if (downKeyState == 2) {
								playerRacer.braking = true;
								if (downKeyState == 2)
									playerRacer.drainGas();
							} else {
								playerRacer.braking = false;
							}
							if (outOfControl) {
								playerRacer.drainGas();
								int chance = 0;
								// Each car number is paired with its row in carStats. The pairing
								// is not in order: cars 3, 4 and 5 use rows 3, 4 and 2.
								switch (carNumber) {
								case 1:
									chance = 100 - Vehicle.carStats[0][2];
									break;
								case 2:
									chance = 100 - Vehicle.carStats[1][2];
									break;
								case 3:
									chance = 100 - Vehicle.carStats[3][2];
									break;
								case 4:
									chance = 100 - Vehicle.carStats[4][2];
									break;
								case 5:
									chance = 100 - Vehicle.carStats[2][2];
									break;

								default:
									break;
								}
								// Each frame, outOfControl turns off when randomInt(chance) is below
								// 5, so a lower stat gives a longer run.
								if (DrawUtil.randomInt(chance) < 5)
									outOfControl = false;
							}
						}
						if (!wonFirst && !wonSecond)
							scrollSpeed = playerRacer.currentSpeed;
						// The third lap ends the race once, because raceOver is set below. A
						// racePlace other than 1 or 2 counts as a loss.
						if (lapIndex == 3 && !raceOver) {
							FrameTimer.pause();
							if (racePlace != 1 && racePlace != 2) {
								messageState = 1;
								raceLost = true;
								baseReward = 0;
								bonusReward = 0;
								placeReward = DrawUtil.randomInt(100) + 100;
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(4, "audio/midi", false);
								}
							} else {
								scrollSpeed = 0;
								byte[] record = SaveStorage.getTimeRecord(theme, trackNumber);
								byte minutes = FrameTimer.minutes;
								byte seconds = FrameTimer.seconds;
								byte hundredths = FrameTimer.hundredths;
								if (minutes < record[0]) {
									newRecord = true;
								} else if (minutes == record[0]) {
									if (seconds < record[1])
										newRecord = true;
									else if (seconds == record[1] && hundredths < record[2])
										newRecord = true;
								}
								if (racePlace == 1) {
									if (soundOn) {
										soundPlayer.stop();
										soundPlayer.play(6, "audio/midi", false);
									}
									wonFirst = true;
									baseReward = DrawUtil.randomInt(100) + 500;
									if (newRecord)
										bonusReward = DrawUtil.randomInt(200) + 600;
									else
										bonusReward = 0;
									placeReward = DrawUtil.randomInt(200) + 400;
								} else if (racePlace == 2) {
									if (soundOn) {
										soundPlayer.stop();
										soundPlayer.play(5, "audio/midi", false);
									}
									wonSecond = true;
									baseReward = DrawUtil.randomInt(100) + 400;
									if (newRecord)
										bonusReward = DrawUtil.randomInt(200) + 600;
									else
										bonusReward = 0;
									placeReward = DrawUtil.randomInt(100) + 300;
								}
								if (trackNumber < 3) {
									if (SaveStorage.getStageValue(carNumber,
											theme, (byte) (trackNumber + 1)) == 1) {
										messageA = getTrackName((byte) (trackNumber + 1));
										messageState = 2;
									} else {
										messageState = 1;
									}
									SaveStorage.clearStageFlag(carNumber,
											theme, (byte) (trackNumber + 1));
								} else {
									if (theme < 5) {
										if (SaveStorage.getStageValue(carNumber,
												(byte) (theme + 1), (byte) 1) == 1) {
											messageA = getRaceName((byte) (theme + 1));
											messageB = getTrackName((byte) 1);
											messageState = 3;
										} else {
											messageState = 1;
										}
										SaveStorage.clearStageFlag(carNumber,
												(byte) (theme + 1), (byte) 1);
									}
									if (theme >= 3)
										SaveStorage.markSms(1, theme);
								}
							}
							// Rewards are saved on every finish. The best score is added only in
							// mode 2.
							totalReward = baseReward + bonusReward + placeReward;
							if (difficulty == 2)
								totalReward += killBonus;
							SaveStorage.saveMoneyProps(coins += totalReward,
									passiveItem, car1Engine, car2Engine,
									car3Engine, car4Engine, car5Engine);
							playerRacer.score = playerRacer.score
									+ totalReward;
							SaveStorage.saveScores(playerRacer.slot, totalReward);
							raceOver = true;
							SaveStorage.updateTime(theme, trackNumber,
									FrameTimer.minutes, FrameTimer.seconds,
									FrameTimer.hundredths);
						}
						updateEnemies();
						updateRank();
						resolveCellHits();
						if (raceOver) {
							// result screen: images are loaded at fixed ticks, then the screen moves on
							itemSlots[0] = 0;
							itemSlots[1] = 0;
							resultTimer++;
							switch (resultTimer) {
							// Result images are loaded a few ticks apart to spread the load time.
							case 30:
								if (racePlace == 1)
									resultTitleImage = DrawUtil.loadImage("/fw.png");
								else if (racePlace == 2)
									resultTitleImage = DrawUtil.loadImage("/guoguan.png");
								else
									resultTitleImage = failImage;
								break;
							case 35:
								contentPanelImage = DrawUtil.loadImage("/bg.png");
								break;

							case 40:
								heartImage = DrawUtil.loadImage("/s.png");
								break;

							case 45:
								numberImage = DrawUtil.loadImage("/z.png");
								break;

							default:
								break;
							}
							if (resultTimer >= 60) {
								// Winning track 3 of themes 1 to 4 moves the selection on to the
								// next theme's first track.
								if ((racePlace == 1 || racePlace == 2) && trackNumber == 3
										&& theme < 5) {
									theme++;
									trackNumber = 1;
									themeIndex = (byte) (theme - 1);
									trackIndex = (byte) (trackNumber - 1);
								}
								resultTimer = 0;
								// After 60 result frames the game moves to screen 13, and the
								// race-only images are released.
								screenState = 13;
								minimapImage = null;
								mapIconImage = null;
								backgroundImage3 = null;
								clockImage = null;
								starEffects.removeAllElements();
							}
						}
						findLightningTarget();
						break;
					case 15:
						advanceSegments();
						// Screen 15 runs the same road projection as the race, but only when
						// tutorialDriving is set, and mirrors the meter onto tutorialRival.
						if (tutorialDriving) {
							rowDepth = 1000;
							surfaceKind = (byte) roadRows[28][4];
							curRoadWidth = (roadRows[28][1] * 120000)
									/ (rowDepth * cameraDepth + rowDepth
											* cameraDepth / 2 + 28 * rowDepth);
							curHeight = (roadRows[28][2] * 120000)
									/ (rowDepth * cameraDepth + rowDepth
											* cameraDepth / 2 + 28 * rowDepth);
							curCenterX = ((roadRows[28][3] + lateralOffset) * 120000)
									/ (rowDepth * cameraDepth + rowDepth
											* cameraDepth / 2 + 28 * rowDepth);
							playerRacer.updateRider(activeDirection);
							if (activeDirection == 3 || activeDirection == 4)
								playerRacer.steer(activeDirection, curCenterX,
										curRoadWidth);
							int boxWidth = playerRacer.hitBox.width;
							playerRacer.balance(curCenterX, curRoadWidth);
							if ((120 + curCenterX) - (curRoadWidth >> 1) >= 120
									&& (120 + curCenterX)
											- (curRoadWidth >> 1) <= boxWidth + 120)
								playerRacer.currentSpeed = 80;
							if ((120 + curCenterX) + (curRoadWidth >> 1) >= 120
									- boxWidth
									&& (120 + curCenterX)
											+ (curRoadWidth >> 1) <= 120)
								playerRacer.currentSpeed = 80;
							if ((120 + curCenterX) - (curRoadWidth >> 1) < 120
									- boxWidth
									&& (120 + curCenterX)
											+ (curRoadWidth >> 1) > boxWidth + 120
									&& !playerRacer.braking)
								playerRacer.refillGas();
							if (downKeyState == 2) {
								playerRacer.braking = true;
								if (downKeyState == 2)
									playerRacer.drainGas();
							} else {
								playerRacer.braking = false;
							}
							tutorialRival.currentSpeed = playerRacer.currentSpeed;
							scrollSpeed = playerRacer.currentSpeed;
						}
						switch (phase) {
						// Pickups and road view advance only in phase 8.
						case 8:
							resolveCellHits();
							updateTutorialRival();
							break;
						default:
							break;
						}
						break;
					case 17:
						returnScreen = 4;
						break;
					case 18:
						returnScreen = 4;
						break;
					case 19:
					case 20:
						returnScreen = 18;
						break;
					case 21:
						returnScreen = 9;
						break;
					case 22:
					case 23:
						returnScreen = 21;
						break;
					default:
						break;
					}
					repaint();
					serviceRepaints();
				}
				long elapsed = System.currentTimeMillis() - startTime;
				// Sleeps only for the rest of the frame period, so a slow frame is not delayed
				// further.
				if (elapsed < frameDelay)
					Thread.sleep(frameDelay - elapsed);
			}
		} catch (InterruptedException interruptedexception) {
			interruptedexception.printStackTrace();
		}
		// The midlet quits only after the loop has ended.
		if (exitPending) {
			midlet.quit();
		}
	}

    public static int level = 0;
    /**
     * Cases 1–13, 100 and 101 change curveOffset after building their rows, so the same id can give
     * different rows on repeated calls. For example, starting at 0, case 1 gives fourth values 294
     * down to 1 and leaves curveOffset at 294. A second case 1 call then gives 588 down to 295 and
     * leaves 588. Java int arithmetic wraps silently, so enough advancing calls will overflow
     * curveOffset.
     */
    private int curveOffset; // offset added to each row's fourth value; some cases advance it

    // Returns 30 rows of seven values for the given id; unknown ids give 30 empty slots.
    private int[][] buildRoadSection(int sectionId)
    {
        // Ids with no case leave all 30 entries null rather than empty arrays. Callers must check
        // each entry for null before reading it. Ids 17–19, 26–45 and 51–99 are among those with
        // no case.
        var segments = new int[30][];
        // Every case fills all 30 indexes, so a handled id never returns a partly null array.
        // Every row is a new array, so changing one row never affects another row or a later call.
        // In all cases the first three values are 100, 108 and 16. The fifth value is 0, 1, 10 or
        // 11, with one exception: case 50, row 25, where it is 50. The sixth value is -1 except on
        // a few rows per case. The seventh value is 3, except in case 50, where it is 0 on every
        // row.
        switch (sectionId)
        {
            // Static case. Every row's fourth value equals the current curveOffset, and curveOffset is
            // left unchanged.
            case 0:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, 20, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            // Fourth values fall from 294 + curveOffset to 1 + curveOffset. Every row reads curveOffset
            // before the update below, so all 30 rows share one base.
            case 1:
                segments[0] = new int[]{100, 108, 16, 294 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 289 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 283 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 276 + curveOffset, 10, -1, 3};
                segments[4] = new int[]{100, 108, 16, 268 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 259 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 249 + curveOffset, 1, 30, 3};
                segments[7] = new int[]{100, 108, 16, 238 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 226 + curveOffset, 0, -1, 3};
                segments[9] = new int[]{100, 108, 16, 213 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 199 + curveOffset, 11, -1, 3};
                segments[11] = new int[]{100, 108, 16, 184 + curveOffset, 10, -1, 3};
                segments[12] = new int[]{100, 108, 16, 168 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 152 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 136 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 120 + curveOffset, 10, -1, 3};
                segments[16] = new int[]{100, 108, 16, 105 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 91 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 78 + curveOffset, 0, 40, 3};
                segments[19] = new int[]{100, 108, 16, 66 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 55 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 45 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 36 + curveOffset, 11, -1, 3};
                segments[23] = new int[]{100, 108, 16, 28 + curveOffset, 10, -1, 3};
                segments[24] = new int[]{100, 108, 16, 21 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 15 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 10 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 6 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 3 + curveOffset, 10, -1, 3};
                segments[29] = new int[]{100, 108, 16, 1 + curveOffset, 0, -1, 3};
                // The increment matches row 0's own offset of 294. Afterwards curveOffset equals row
                // 0's fourth value, so the next call starts from where this sequence began.
                curveOffset += 294;
                break;
            // Small drop from 6 to 1 over 30 rows. The following curveOffset += 6 again matches row
            // 0's offset. Rows 8–18 carry sixth values in the 100–102 range.
            case 2:
                segments[0] = new int[]{100, 108, 16, 6 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 6 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 6 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 6 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 6 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 6 + curveOffset, 10, -1, 3};
                segments[6] = new int[]{100, 108, 16, 6 + curveOffset, 1, 30, 3};
                segments[7] = new int[]{100, 108, 16, 5 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 5 + curveOffset, 1, 100, 3};
                segments[9] = new int[]{100, 108, 16, 5 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 5 + curveOffset, 0, 100, 3};
                segments[11] = new int[]{100, 108, 16, 5 + curveOffset, 11, -1, 3};
                segments[12] = new int[]{100, 108, 16, 5 + curveOffset, 10, 101, 3};
                segments[13] = new int[]{100, 108, 16, 4 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 4 + curveOffset, 0, 101, 3};
                segments[15] = new int[]{100, 108, 16, 4 + curveOffset, 0, -1, 3};
                segments[16] = new int[]{100, 108, 16, 4 + curveOffset, 1, 102, 3};
                segments[17] = new int[]{100, 108, 16, 4 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 3 + curveOffset, 10, 102, 3};
                segments[19] = new int[]{100, 108, 16, 3 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 3 + curveOffset, 1, 40, 3};
                segments[21] = new int[]{100, 108, 16, 3 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 2 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, 2 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 2 + curveOffset, 11, -1, 3};
                segments[25] = new int[]{100, 108, 16, 2 + curveOffset, 10, -1, 3};
                segments[26] = new int[]{100, 108, 16, 1 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 1 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 1 + curveOffset, 0, -1, 3};
                segments[29] = new int[]{100, 108, 16, 1 + curveOffset, 0, -1, 3};
                // Must stay after the row assignments. Moving it earlier would add 6 to every row
                // of this call.
                curveOffset += 6;
                break;
            // Same pattern as case 1. Offsets fall from 223, and curveOffset then advances by 223.
            case 3:
                segments[0] = new int[]{100, 108, 16, 223 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 212 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 201 + curveOffset, 11, -1, 3};
                segments[3] = new int[]{100, 108, 16, 190 + curveOffset, 10, -1, 3};
                segments[4] = new int[]{100, 108, 16, 180 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 171 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 162 + curveOffset, 1, 30, 3};
                segments[7] = new int[]{100, 108, 16, 153 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 144 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 135 + curveOffset, 10, -1, 3};
                segments[10] = new int[]{100, 108, 16, 127 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 119 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 111 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 103 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 96 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 89 + curveOffset, 0, -1, 3};
                segments[16] = new int[]{100, 108, 16, 82 + curveOffset, 11, -1, 3};
                segments[17] = new int[]{100, 108, 16, 75 + curveOffset, 10, -1, 3};
                segments[18] = new int[]{100, 108, 16, 68 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 61 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 55 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 49 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 43 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, 37 + curveOffset, 10, -1, 3};
                segments[24] = new int[]{100, 108, 16, 31 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 25 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 20 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 15 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 10 + curveOffset, 0, 40, 3};
                segments[29] = new int[]{100, 108, 16, 5 + curveOffset, 0, -1, 3};
                curveOffset += 223;
                break;
            // Offsets fall from 404, and curveOffset then advances by 404. Row 0 of a following call
            // lands 404 higher.
            case 4:
                segments[0] = new int[]{100, 108, 16, 404 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 387 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 370 + curveOffset, 10, -1, 3};
                segments[3] = new int[]{100, 108, 16, 354 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 338 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 322 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 307 + curveOffset, 1, 30, 3};
                segments[7] = new int[]{100, 108, 16, 292 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 277 + curveOffset, 11, -1, 3};
                segments[9] = new int[]{100, 108, 16, 262 + curveOffset, 10, -1, 3};
                segments[10] = new int[]{100, 108, 16, 247 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 233 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 219 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 205 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 191 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 178 + curveOffset, 0, -1, 3};
                segments[16] = new int[]{100, 108, 16, 165 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 152 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 139 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 127 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 115 + curveOffset, 11, -1, 3};
                segments[21] = new int[]{100, 108, 16, 103 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 91 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, 79 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 67 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 55 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 44 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 33 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 22 + curveOffset, 0, 40, 3};
                segments[29] = new int[]{100, 108, 16, 11 + curveOffset, 10, -1, 3};
                curveOffset += 404;
                break;
            // Offsets fall from 353. curveOffset then advances by 353. Rows 18–28 alternate a sixth
            // value of 100 with -1.
            case 5:
                segments[0] = new int[]{100, 108, 16, 353 + curveOffset, 0, 50, 3};
                segments[1] = new int[]{100, 108, 16, 349 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 344 + curveOffset, 11, -1, 3};
                segments[3] = new int[]{100, 108, 16, 338 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 331 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 324 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 317 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, 309 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 301 + curveOffset, 0, -1, 3};
                segments[9] = new int[]{100, 108, 16, 293 + curveOffset, 10, -1, 3};
                segments[10] = new int[]{100, 108, 16, 284 + curveOffset, 1, -1, 3};
                segments[11] = new int[]{100, 108, 16, 275 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 266 + curveOffset, 0, -1, 3};
                segments[13] = new int[]{100, 108, 16, 256 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 246 + curveOffset, 1, -1, 3};
                segments[15] = new int[]{100, 108, 16, 236 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 225 + curveOffset, 0, 60, 3};
                segments[17] = new int[]{100, 108, 16, 213 + curveOffset, 10, -1, 3};
                segments[18] = new int[]{100, 108, 16, 200 + curveOffset, 11, 100, 3};
                segments[19] = new int[]{100, 108, 16, 186 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 171 + curveOffset, 0, 100, 3};
                segments[21] = new int[]{100, 108, 16, 155 + curveOffset, 0, -1, 3};
                segments[22] = new int[]{100, 108, 16, 138 + curveOffset, 1, 100, 3};
                segments[23] = new int[]{100, 108, 16, 121 + curveOffset, 1, -1, 3};
                segments[24] = new int[]{100, 108, 16, 103 + curveOffset, 0, 100, 3};
                segments[25] = new int[]{100, 108, 16, 85 + curveOffset, 0, -1, 3};
                segments[26] = new int[]{100, 108, 16, 68 + curveOffset, 11, 100, 3};
                segments[27] = new int[]{100, 108, 16, 51 + curveOffset, 10, -1, 3};
                segments[28] = new int[]{100, 108, 16, 34 + curveOffset, 0, 100, 3};
                segments[29] = new int[]{100, 108, 16, 17 + curveOffset, 0, -1, 3};
                curveOffset += 353;
                break;
            // Offsets fall from 350, and curveOffset then advances by 350.
            case 6:
                segments[0] = new int[]{100, 108, 16, 350 + curveOffset, 0, 50, 3};
                segments[1] = new int[]{100, 108, 16, 334 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 318 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 301 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 284 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 266 + curveOffset, 10, -1, 3};
                segments[6] = new int[]{100, 108, 16, 248 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, 231 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 215 + curveOffset, 0, -1, 3};
                segments[9] = new int[]{100, 108, 16, 200 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 185 + curveOffset, 1, -1, 3};
                segments[11] = new int[]{100, 108, 16, 171 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 157 + curveOffset, 0, -1, 3};
                segments[13] = new int[]{100, 108, 16, 144 + curveOffset, 10, -1, 3};
                segments[14] = new int[]{100, 108, 16, 131 + curveOffset, 1, -1, 3};
                segments[15] = new int[]{100, 108, 16, 119 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 107 + curveOffset, 0, 60, 3};
                segments[17] = new int[]{100, 108, 16, 95 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 84 + curveOffset, 1, -1, 3};
                segments[19] = new int[]{100, 108, 16, 74 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 64 + curveOffset, 10, -1, 3};
                segments[21] = new int[]{100, 108, 16, 55 + curveOffset, 0, -1, 3};
                segments[22] = new int[]{100, 108, 16, 46 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, 38 + curveOffset, 1, -1, 3};
                segments[24] = new int[]{100, 108, 16, 30 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 22 + curveOffset, 0, -1, 3};
                segments[26] = new int[]{100, 108, 16, 15 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 9 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 4 + curveOffset, 0, -1, 3};
                segments[29] = new int[]{100, 108, 16, 1 + curveOffset, 10, -1, 3};
                curveOffset += 350;
                break;
            // Negative offsets rise from -225 toward -1, so this sequence counts up toward the old
            // curveOffset. curveOffset then drops by 225. For example, from curveOffset 300 the rows give
            // 75 up to 299, and curveOffset ends at 75.
            case 7:
                segments[0] = new int[]{100, 108, 16, -225 + curveOffset, 0, 50, 3};
                segments[1] = new int[]{100, 108, 16, -220 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, -214 + curveOffset, 10, -1, 3};
                segments[3] = new int[]{100, 108, 16, -207 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, -199 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, -190 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, -180 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, -169 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, -157 + curveOffset, 0, -1, 3};
                segments[9] = new int[]{100, 108, 16, -144 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, -130 + curveOffset, 1, -1, 3};
                segments[11] = new int[]{100, 108, 16, -117 + curveOffset, 11, -1, 3};
                segments[12] = new int[]{100, 108, 16, -105 + curveOffset, 10, -1, 3};
                segments[13] = new int[]{100, 108, 16, -94 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, -84 + curveOffset, 1, -1, 3};
                segments[15] = new int[]{100, 108, 16, -75 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, -67 + curveOffset, 0, 60, 3};
                segments[17] = new int[]{100, 108, 16, -60 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, -53 + curveOffset, 1, -1, 3};
                segments[19] = new int[]{100, 108, 16, -47 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, -41 + curveOffset, 0, -1, 3};
                segments[21] = new int[]{100, 108, 16, -35 + curveOffset, 0, -1, 3};
                segments[22] = new int[]{100, 108, 16, -29 + curveOffset, 11, -1, 3};
                segments[23] = new int[]{100, 108, 16, -24 + curveOffset, 10, -1, 3};
                segments[24] = new int[]{100, 108, 16, -19 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, -15 + curveOffset, 0, -1, 3};
                segments[26] = new int[]{100, 108, 16, -11 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, -7 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, -4 + curveOffset, 0, -1, 3};
                segments[29] = new int[]{100, 108, 16, -1 + curveOffset, 0, -1, 3};
                // Subtraction, matching row 0's negative offset. Afterwards curveOffset still equals
                // row 0's fourth value.
                curveOffset -= 225;
                break;
            // Offsets fall from 227, and curveOffset then advances by 227.
            case 8:
                segments[0] = new int[]{100, 108, 16, 227 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 222 + curveOffset, 10, -1, 3};
                segments[2] = new int[]{100, 108, 16, 216 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 209 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 201 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 192 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 182 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, 171 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 160 + curveOffset, 11, -1, 3};
                segments[9] = new int[]{100, 108, 16, 150 + curveOffset, 10, -1, 3};
                segments[10] = new int[]{100, 108, 16, 140 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 131 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 122 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 113 + curveOffset, 0, 30, 3};
                segments[14] = new int[]{100, 108, 16, 104 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 96 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 88 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 80 + curveOffset, 1, 40, 3};
                segments[18] = new int[]{100, 108, 16, 72 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 65 + curveOffset, 10, -1, 3};
                segments[20] = new int[]{100, 108, 16, 58 + curveOffset, 11, -1, 3};
                segments[21] = new int[]{100, 108, 16, 51 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 44 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, 38 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 32 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 26 + curveOffset, 0, -1, 3};
                segments[26] = new int[]{100, 108, 16, 20 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 15 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 10 + curveOffset, 0, -1, 3};
                segments[29] = new int[]{100, 108, 16, 5 + curveOffset, 10, -1, 3};
                curveOffset += 227;
                break;
            // Offsets fall from 300. Rows 24 and 25 step by only 2, from 27 to 25, unlike their
            // neighbours. curveOffset then advances by 300.
            case 9:
                segments[0] = new int[]{100, 108, 16, 300 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 295 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 289 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 282 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 274 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 265 + curveOffset, 10, -1, 3};
                segments[6] = new int[]{100, 108, 16, 255 + curveOffset, 1, 30, 3};
                segments[7] = new int[]{100, 108, 16, 244 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 232 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 219 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 205 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 190 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 174 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 158 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 142 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 126 + curveOffset, 10, -1, 3};
                segments[16] = new int[]{100, 108, 16, 111 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 97 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 84 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 72 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 61 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 51 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 42 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, 34 + curveOffset, 10, -1, 3};
                segments[24] = new int[]{100, 108, 16, 27 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 25 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 20 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 15 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 10 + curveOffset, 0, 40, 3};
                segments[29] = new int[]{100, 108, 16, 5 + curveOffset, 10, -1, 3};
                curveOffset += 300;
                break;
            // Negative offsets rise from -247 toward -1, and curveOffset then drops by 247. Row 0 is
            // the only row in this block with both a fifth value of 10 and a sixth value of 50.
            case 10:
                segments[0] = new int[]{100, 108, 16, -247 + curveOffset, 10, 50, 3};
                segments[1] = new int[]{100, 108, 16, -242 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, -236 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, -229 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, -221 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, -212 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, -201 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, -189 + curveOffset, 11, -1, 3};
                segments[8] = new int[]{100, 108, 16, -176 + curveOffset, 10, -1, 3};
                segments[9] = new int[]{100, 108, 16, -162 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, -147 + curveOffset, 1, -1, 3};
                segments[11] = new int[]{100, 108, 16, -131 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, -117 + curveOffset, 0, -1, 3};
                segments[13] = new int[]{100, 108, 16, -105 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, -95 + curveOffset, 1, -1, 3};
                segments[15] = new int[]{100, 108, 16, -85 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, -76 + curveOffset, 0, 60, 3};
                segments[17] = new int[]{100, 108, 16, -67 + curveOffset, 10, -1, 3};
                segments[18] = new int[]{100, 108, 16, -59 + curveOffset, 11, -1, 3};
                segments[19] = new int[]{100, 108, 16, -51 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, -44 + curveOffset, 0, -1, 3};
                segments[21] = new int[]{100, 108, 16, -37 + curveOffset, 0, -1, 3};
                segments[22] = new int[]{100, 108, 16, -31 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, -25 + curveOffset, 1, -1, 3};
                segments[24] = new int[]{100, 108, 16, -20 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, -15 + curveOffset, 0, -1, 3};
                segments[26] = new int[]{100, 108, 16, -11 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, -7 + curveOffset, 11, -1, 3};
                segments[28] = new int[]{100, 108, 16, -4 + curveOffset, 10, -1, 3};
                segments[29] = new int[]{100, 108, 16, -1 + curveOffset, 0, -1, 3};
                curveOffset -= 247;
                break;
            // Negative offsets rise from -268 toward -1, and curveOffset then drops by 268.
            case 11:
                segments[0] = new int[]{100, 108, 16, -268 + curveOffset, 0, 50, 3};
                segments[1] = new int[]{100, 108, 16, -265 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, -261 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, -256 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, -250 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, -243 + curveOffset, 10, -1, 3};
                segments[6] = new int[]{100, 108, 16, -235 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, -226 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, -216 + curveOffset, 0, -1, 3};
                segments[9] = new int[]{100, 108, 16, -205 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, -193 + curveOffset, 1, -1, 3};
                segments[11] = new int[]{100, 108, 16, -180 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, -166 + curveOffset, 0, -1, 3};
                segments[13] = new int[]{100, 108, 16, -150 + curveOffset, 10, -1, 3};
                segments[14] = new int[]{100, 108, 16, -134 + curveOffset, 1, -1, 3};
                segments[15] = new int[]{100, 108, 16, -118 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, -104 + curveOffset, 0, 60, 3};
                segments[17] = new int[]{100, 108, 16, -90 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, -78 + curveOffset, 1, -1, 3};
                segments[19] = new int[]{100, 108, 16, -66 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, -56 + curveOffset, 0, -1, 3};
                segments[21] = new int[]{100, 108, 16, -46 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, -38 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, -30 + curveOffset, 1, -1, 3};
                segments[24] = new int[]{100, 108, 16, -23 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, -16 + curveOffset, 0, -1, 3};
                segments[26] = new int[]{100, 108, 16, -11 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, -7 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, -4 + curveOffset, 0, -1, 3};
                segments[29] = new int[]{100, 108, 16, -1 + curveOffset, 10, -1, 3};
                curveOffset -= 268;
                break;
            // Negative offsets rise from -193 toward -1, and curveOffset then drops by 193.
            case 12:
                segments[0] = new int[]{100, 108, 16, -193 + curveOffset, 0, 50, 3};
                segments[1] = new int[]{100, 108, 16, -185 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, -177 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, -169 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, -163 + curveOffset, 10, -1, 3};
                segments[5] = new int[]{100, 108, 16, -155 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, -147 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, -139 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, -131 + curveOffset, 0, -1, 3};
                segments[9] = new int[]{100, 108, 16, -123 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, -115 + curveOffset, 1, -1, 3};
                segments[11] = new int[]{100, 108, 16, -107 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, -99 + curveOffset, 10, -1, 3};
                segments[13] = new int[]{100, 108, 16, -91 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, -83 + curveOffset, 1, -1, 3};
                segments[15] = new int[]{100, 108, 16, -75 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, -67 + curveOffset, 0, 60, 3};
                segments[17] = new int[]{100, 108, 16, -60 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, -53 + curveOffset, 1, -1, 3};
                segments[19] = new int[]{100, 108, 16, -47 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, -41 + curveOffset, 0, -1, 3};
                segments[21] = new int[]{100, 108, 16, -35 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, -29 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, -24 + curveOffset, 1, -1, 3};
                segments[24] = new int[]{100, 108, 16, -19 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, -15 + curveOffset, 0, -1, 3};
                segments[26] = new int[]{100, 108, 16, -11 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, -7 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, -4 + curveOffset, 0, -1, 3};
                segments[29] = new int[]{100, 108, 16, -1 + curveOffset, 10, -1, 3};
                curveOffset -= 193;
                break;
            // Same offsets and increment as case 2, but with fewer non -1 sixth values: only rows
            // 6 and 28.
            case 13:
                segments[0] = new int[]{100, 108, 16, 6 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 6 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 6 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 6 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 6 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 6 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 6 + curveOffset, 1, 30, 3};
                segments[7] = new int[]{100, 108, 16, 5 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 5 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 5 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 5 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 5 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 5 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 4 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 4 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 4 + curveOffset, 0, -1, 3};
                segments[16] = new int[]{100, 108, 16, 4 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 4 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 3 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 3 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 3 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 3 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 2 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, 2 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 2 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 2 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 1 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 1 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 1 + curveOffset, 0, 40, 3};
                segments[29] = new int[]{100, 108, 16, 1 + curveOffset, 0, -1, 3};
                curveOffset += 6;
                break;
            // Cases 14–16 and 20–25 are static like case 0. They differ only in which rows carry a
            // sixth value other than -1, and they leave curveOffset unchanged.
            case 14:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, 40, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, 60, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            case 15:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, 50, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, 30, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            case 16:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, 20, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, 10, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            // Every other row from 4 to 18 carries a sixth value of 101.
            case 20:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, 20, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, 101, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, 101, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, 101, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, 101, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, 101, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, 101, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, 101, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, 101, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            case 21:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, 102, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, 101, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, 30, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, 101, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, 100, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, 100, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, 101, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            case 22:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, 102, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, 101, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, 100, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, 100, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, 100, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, 100, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, 40, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            case 23:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, 50, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, 102, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, 102, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, 102, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, 102, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, 102, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, 60, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            case 24:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, 70, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, 102, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, 101, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, 100, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            case 25:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, 50, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, 40, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, 101, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, 101, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 1, 100, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 0, 100, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 1, 101, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 10, 101, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, 102, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            // Offsets fall from 222, and curveOffset then advances by 222.
            case 100:
                segments[0] = new int[]{100, 108, 16, 222 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 221 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 219 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 216 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 212 + curveOffset, 10, -1, 3};
                segments[5] = new int[]{100, 108, 16, 207 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 201 + curveOffset, 0, 30, 3};
                segments[7] = new int[]{100, 108, 16, 194 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 186 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 177 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 167 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 156 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 144 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 131 + curveOffset, 10, -1, 3};
                segments[14] = new int[]{100, 108, 16, 118 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 106 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 95 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 85 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 76 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 67 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 59 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 51 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 44 + curveOffset, 10, -1, 3};
                segments[23] = new int[]{100, 108, 16, 37 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 31 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 25 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 20 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 15 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 10 + curveOffset, 0, 40, 3};
                segments[29] = new int[]{100, 108, 16, 5 + curveOffset, 10, -1, 3};
                curveOffset += 222;
                break;
            // Offsets fall from 388, and curveOffset then advances by 388. The step from row 15 to
            // row 16 is 20, the largest in this block.
            case 101:
                segments[0] = new int[]{100, 108, 16, 388 + curveOffset, 0, -1, 3};
                segments[1] = new int[]{100, 108, 16, 384 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 379 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 373 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 366 + curveOffset, 10, -1, 3};
                segments[5] = new int[]{100, 108, 16, 358 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 349 + curveOffset, 0, 30, 3};
                segments[7] = new int[]{100, 108, 16, 339 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 328 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 316 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 303 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 289 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 274 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 258 + curveOffset, 10, -1, 3};
                segments[14] = new int[]{100, 108, 16, 241 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 223 + curveOffset, 1, -1, 3};
                segments[16] = new int[]{100, 108, 16, 203 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 184 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 166 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 148 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 131 + curveOffset, 10, -1, 3};
                segments[21] = new int[]{100, 108, 16, 114 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 99 + curveOffset, 1, -1, 3};
                segments[23] = new int[]{100, 108, 16, 84 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 71 + curveOffset, 0, -1, 3};
                segments[25] = new int[]{100, 108, 16, 58 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 45 + curveOffset, 1, -1, 3};
                segments[27] = new int[]{100, 108, 16, 33 + curveOffset, 1, -1, 3};
                segments[28] = new int[]{100, 108, 16, 22 + curveOffset, 0, 40, 3};
                segments[29] = new int[]{100, 108, 16, 11 + curveOffset, 10, -1, 3};
                curveOffset += 388;
                break;
            // Static. Rows 0 and 29 both have a fifth value of 10, and no row has a sixth value
            // other than -1.
            case 46:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                break;
            // Static. Only row 0 has a sixth value other than -1.
            case 47:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, 30, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                break;
            // Static. Only row 0 has a sixth value other than -1, here 60.
            case 48:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, 60, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                break;
            // Static. Only row 0 has a sixth value other than -1, here 40.
            case 49:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, 40, 3};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 3};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 3};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 10, -1, 3};
                break;
            // Static. This is the only case whose seventh value is 0 on every row, and the only
            // one with a fifth value of 50 (row 25).
            case 50:
                segments[0] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[1] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[2] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[3] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[4] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[5] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[6] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[7] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[8] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[9] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[10] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[11] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[12] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[13] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[14] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[15] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[16] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[17] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[18] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[19] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[20] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[21] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[22] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[23] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[24] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[25] = new int[]{100, 108, 16, 0 + curveOffset, 50, -1, 0};
                segments[26] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[27] = new int[]{100, 108, 16, 0 + curveOffset, 0, -1, 0};
                segments[28] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                segments[29] = new int[]{100, 108, 16, 0 + curveOffset, 1, -1, 0};
                break;
        }
        // Returns a new outer array on each call. The caller owns it, and later calls never write
        // into it.
        return segments;
    }
    private Image headImage;

    /** 当前选中的车辆索引 0-4 */
    private byte selectedIndex = 0;


    private void drawBanner(Graphics g) {
        DrawUtil.setFullClip(g);
        g.drawImage(contentPanelImage, 120, 60, 17);
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, 0, 53, this.contentPanelImage.getWidth() + 14, this.contentPanelImage.getHeight() + 14);
        DrawUtil.setFullClip(g);
    }

    private void drawTextScreen(Graphics g, ScrollList lst) {
        drawBackground(g);
        drawTopBorder(g, this.topBorderImages[0]);
        // The labelStripImages sheets are vertical strips of 14 equal frames. The clip shows one frame,
        // chosen by shifting the image up: frame 5 for style 1, frame 4 otherwise.
        int h = this.labelStripImages[1].getHeight() / 14;
        int w = this.labelStripImages[1].getWidth();
        int tx = 240 - w >> 1;
        g.setClip(tx, 13, w, h);
        if (lst.style == 1) {
            g.drawImage(this.labelStripImages[0], tx, 13 - h * 5, 20);
        } else {
            g.drawImage(this.labelStripImages[0], tx, 13 - (h << 2), 20);
        }
        DrawUtil.setFullClip(g);
        g.drawImage(this.logoImage, 84, 290, 20);
        drawBanner(g);
        lst.paint(g);
        drawCorner(g);
    }

    /**
     * Draws a frame of width w and height h from four corner pieces (top, mirrored by the
     * transform argument) and 10px edge tiles. The code assumes the corner is 7px, matching the 14
     * subtracted from each side. w and h should be at least 14; below that the tile counts are
     * zero or negative and no edges are drawn.
     */
    private static void drawFramedPanel(Graphics g, Image corner, Image edge, int x, int y, int w, int h) {
        DrawUtil.setFullClip(g);
        // number of 10px edge tiles, rounded up
        int colTiles = (w - 14) / 10;
        int colRem = (w - 14) % 10;
        if (colRem != 0) {
            colTiles++;
        }
        int rowTiles = (h - 14) / 10;
        int rowRem = (h - 14) % 10;
        if (rowRem != 0) {
            rowTiles++;
        }
        int cornerW = corner.getWidth(), cornerH = corner.getHeight();
        int edgeWidth = edge.getWidth(), edgeHeight = edge.getHeight();
        for (int col = 0; col < colTiles; col++) {
            if (col == colTiles - 1 && colRem != 0) {
                g.setClip(x + cornerW + col * 10, y, colRem, edgeHeight);
                g.drawImage(edge, x + cornerW + col * 10, y, 0);
                g.setClip(x + cornerW + col * 10, y + h - edgeHeight, colRem, edgeHeight);
                g.drawImage(edge, x + cornerW + col * 10, y + h - edgeHeight, 0);
                break;
            }
            g.drawImage(edge, x + cornerW + col * 10, y, 0);
            g.drawImage(edge, x + cornerW + col * 10, y + h - edgeHeight, 0);
        }
        DrawUtil.setFullClip(g);
        for (int row = 0; row < rowTiles; row++) {
            if (row == rowTiles - 1 && rowRem != 0) {
                // Vertical edges reuse the horizontal tile through DrawUtil's transform arguments
                // 5 and 6. The clipped last piece passes rowRem as the region width, and the
                // transform turns that into the partial height.
                DrawUtil.drawImageRegion(g, edge, 0, 0, rowRem, edgeHeight, 5, x, y + cornerH + row * 10, 0);
                DrawUtil.drawImageRegion(g, edge, 0, 0, rowRem, edgeHeight, 6, x + w - cornerW, y + cornerH + row * 10, 0);
                break;
            }
            DrawUtil.drawImageRegion(g, edge, 0, 0, edgeWidth, edgeHeight, 5, x, y + cornerH + row * 10, 0);
            DrawUtil.drawImageRegion(g, edge, 0, 0, edgeWidth, edgeHeight, 6, x + w - cornerW, y + cornerH + row * 10, 0);
        }
        DrawUtil.setFullClip(g);
        // Corners are drawn last so they cover the ends of the edge tiles.
        g.drawImage(corner, x, y, 0);
        DrawUtil.drawImageRegion(g, corner, 0, 0, cornerW, cornerH, 2, x + w - cornerW, y, 0);
        DrawUtil.drawImageRegion(g, corner, 0, 0, cornerW, cornerH, 1, x, y + h - cornerH, 0);
        DrawUtil.drawImageRegion(g, corner, 0, 0, cornerW, cornerH, 3, x + w - cornerW, y + h - cornerH, 0);
        DrawUtil.setFullClip(g);
    }

    private void drawMainMenu(Graphics g) {
        drawBackground(g);
        g.drawImage(this.backgroundImage, 240 - this.backgroundImage.getWidth() >> 1, 320 - this.backgroundImage.getHeight() >> 1, 20);
        int ox = 240 - this.backgroundImage.getWidth() >> 1;
        int oy = 320 - this.backgroundImage.getHeight() >> 1;
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, ox - 7, oy - 7, this.backgroundImage.getWidth() + 14, this.backgroundImage.getHeight() + 14);
        int h = this.labelStripImages[0].getHeight() / 14;
        int w = this.labelStripImages[0].getWidth();
        int lh = h + 8;
        int tx = (240 - w) >> 1;
        // Rows 0 and 2..7 each show one frame of the selected or unselected strip. Row 2 onwards
        // uses frame i-1, so strip frames run 0..6 across the seven rows. Row 1 has no strip
        // frame; it is drawn below from faceImage or itemIconOff.
        for (int i = 0; i < this.menuItemCount; i++) {
            g.setClip(ox + 20, oy + 10 + i * lh, 146, 31);
            Image labelStrip;
            if (this.menuIndex == i) {
                // The selected row shows the lower half of menuButtonImage, shifted up by the 31px row
                // clip.
                g.drawImage(this.menuButtonImage, ox + 20, oy + 10 + i * lh - 31, 20);
                labelStrip = this.labelStripImages[1];
            } else {
                g.drawImage(this.menuButtonImage, ox + 20, oy + 10 + i * lh, 20);
                labelStrip = this.labelStripImages[0];
            }
            if (i == 0) {
                g.setClip(tx, oy + 10 + i * lh + 4, w, h);
                g.drawImage(labelStrip, tx, oy + 10 + i * lh - h * i + 4, 20);
            } else if (i > 1) {
                g.setClip(tx, oy + 10 + i * lh + 4, w, h);
                g.drawImage(labelStrip, tx, oy + 10 + i * lh - h * (i - 1) + 4, 20);
            }
        }
        g.setClip(tx, oy + 10 + lh * 1 + 4, w, h);
        if (this.menuIndex == 1) {
            g.drawImage(this.faceImage, tx, oy + 10 + lh * 1 + 4, 20);
        } else {
            g.drawImage(this.itemIconOff, tx, oy + 10 + lh * 1 + 4, 20);
        }
        g.setClip(0, 300, 18, 20);
        g.drawImage(this.menuSoftKeysImage, 0, 300, 20);
        DrawUtil.setFullClip(g);
    }

    private void loadMenuImages() {
        reloadMenuImages();
        this.bgImage = null;
        this.selectBackground = null;
        this.headImage = null;
        this.carImage = null;
        this.carDetailImage = null;
    }

    /**
     * selectedIndex is reset to 0 before the car images are loaded. The car arrays must be filled
     * before this is called.
     */
    private void loadSelectImages() {
        this.backgroundImage = null;
        this.selectBackground = DrawUtil.loadImage("/front/select_background.png");
        this.bgImage = DrawUtil.loadImage("/front/k_5.png");
        this.headImage = DrawUtil.loadImage("/front/head.png");
        this.selectedIndex = 0;
        this.carImage = DrawUtil.loadImage(this.carImageNames[this.selectedIndex]);
        this.carDetailImage = DrawUtil.loadImage(this.carDetailNames[this.selectedIndex]);
    }

    private void drawSelectScreen(Graphics g) {
        drawBackground(g);
        drawTopBorder(g, this.topBorderImages[0]);
        g.drawImage(this.labelStripImages[4], 120, 13, 17);
        g.drawImage(this.selectBackground, 120, 125, 17);
        int barY = 125 + this.selectBackground.getHeight();
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, 0, 125, 240, this.selectBackground.getHeight());
        DrawUtil.setFullClip(g);
        int bh = this.labelStripImages[3].getHeight() / 3;
        g.drawImage(this.labelStripImages[3], 20, 135, 20);
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0: barY = 136; break;
                case 1: barY = bh + 135 + 2; break;
                case 2: barY = 135 + (bh << 1) + 3; break;
            }
            for (int j = 0; j < 19; j++) {
                if (j == 0) {
                    g.setClip(76, barY, 2, 12);
                    g.drawImage(this.barImage, 76, barY, 20);
                } else if (j == 18) {
                    g.setClip(78 + (j - 1) * 5, barY, 2, 12);
                    g.drawImage(this.barImage, 78 + (j - 1) * 5 + 2, barY, 24);
                } else {
                    g.setClip(78 + (j - 1) * 5, barY, 5, 12);
                    g.drawImage(this.barImage, 76 + (j - 1) * 5, barY, 20);
                }
            }
            // A stat is scaled to 85% and then divided into 5px segments. Example: a stat of 100
            // gives 85/5 = 17 filled segments, which fits between the end caps of the 19-cell
            // track.
            int fill = Vehicle.carStats[this.selectedIndex][i] * 85 / 100 / 5;
            for (byte k = 0; k < fill; k++) {
                g.setClip(78 + k * 5, barY + 2, 5, 8);
                // Each stat row takes its fill colour from a different 5px column of barFillImage,
                // offset by i*5.
                g.drawImage(this.barFillImage, 78 + k * 5 - i * 5, barY + 2, 20);
            }
        }
        DrawUtil.setFullClip(g);
        g.drawImage(this.bgImage, 120, 36, 17);
        int hw = this.headImage.getWidth();
        int hh = this.headImage.getHeight() / 5;
        g.setClip(92, 43, hw, hh);
        // headImage and carNameStripImage hold 5 stacked frames, one per car. selectedIndex must stay
        // within 0..4, or the clip shows empty area. carImageNames, carDetailNames, carUnlockFlags and
        // Vehicle.carStats are all indexed the same way.
        g.drawImage(this.headImage, 120, 43 - this.selectedIndex * hh, 17);
        // A zero carUnlockFlags entry for this car draws lockImage over its portrait.
        if (carUnlockFlags[this.selectedIndex] == 0) {
            g.setClip(128, 74, 20, 29);
            g.drawImage(this.lockImage, 128, 74, 20);
        }
        DrawUtil.setFullClip(g);
        int imgY = 0, detY = 0;
        switch (this.selectedIndex) {
            case 0: imgY = 206; detY = 204; break;
            case 1: imgY = 199; detY = 197; break;
            case 2: imgY = 206; detY = 204; break;
            case 3: imgY = 196; detY = 194; break;
            case 4: imgY = 198; detY = 196; break;
        }
        if (this.carImage != null) {
            g.drawImage(this.carImage, 120, imgY, 17);
        }
        // The detail overlay blinks: it is drawn only when arrowAnimFrame is a multiple of 4.
        if (this.arrowAnimFrame % 4 == 0 && this.carDetailImage != null) {
            g.drawImage(this.carDetailImage, 120, detY, 17);
        }
        int sw = this.carNameStripImage.getWidth();
        int sh = this.carNameStripImage.getHeight() / 5;
        g.setClip(98, 106, sw, sh);
        g.drawImage(this.carNameStripImage, 98, 106 - sh * this.selectedIndex, 20);
        DrawUtil.setFullClip(g);
        int leftX = 0, rightX = 0;
        // arrowAnimFrame cycles 1..7 and is reset to 0 after frame 7. It moves the two flicker sprites
        // outward over three steps and shows the caption from frame 4 on.
        this.arrowAnimFrame++;
        if (this.arrowAnimFrame <= 2) {
            leftX = 44; rightX = 168;
        } else if (this.arrowAnimFrame <= 5) {
            leftX = 46; rightX = 166;
        } else if (this.arrowAnimFrame <= 7) {
            leftX = 47; rightX = 165;
        }
        g.setClip(leftX, 64, 28, 25);
        g.drawImage(this.flickerImage, leftX, 64, 20);
        g.setClip(rightX, 64, 28, 25);
        g.drawImage(this.flickerImage, rightX - 28, 64, 20);
        DrawUtil.setFullClip(g);
        if (this.arrowAnimFrame > 3) {
            DrawUtil.drawWrappedText(g, "改装后的终极车型", 10, 304, 11010111, boldFont);
        }
        if (this.arrowAnimFrame == 7) this.arrowAnimFrame = 0;
        drawCorner(g);
        DrawUtil.setFullClip(g);
    }

    private void drawCorner(Graphics g) {
        DrawUtil.setFullClip(g);
        // cornerTick wraps every 5 frames. Both branches draw backImage at the bottom-right corner
        // (anchor 40).
        this.cornerTick++;
        if (this.cornerTick % 5 == 0) {
            g.drawImage(this.backImage, 240, 320, 40);
            this.cornerTick = 0;
        } else {
            g.drawImage(this.backImage, 240, 320, 40);
        }
    }

    private void unloadSceneImages() {
        this.backgroundImage = null;
        this.starImage = null;
        this.sceneStripImage = null;
    }

    private void loadSceneImages() {
        this.backgroundImage = DrawUtil.loadImage("/front/background.png");
        this.starImage = DrawUtil.loadImage("/front/star.png");
        this.sceneStripImage = DrawUtil.loadImage("/front/scene.png");
    }

    private void drawSceneScreen(Graphics g) {
        drawBackground(g);
        drawTopBorder(g, this.topBorderImages[1]);
        g.drawImage(this.labelStripImages[5], 120, 13, 17);
        g.drawImage(this.backgroundImage, 120, 46, 17);
        int bx = (240 - this.backgroundImage.getWidth() >> 1) - 7;
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, bx, 39, this.backgroundImage.getWidth() + 14, this.backgroundImage.getHeight() + 7);
        int sw = this.sceneStripImage.getWidth() / 5;
        int sh = this.sceneStripImage.getHeight();
        byte sceneSlot = 0;
        // Five scene slots. Each clips one of five equal-width frames out of sceneStripImage by shifting
        // the image left by sceneSlot*sw. Slots 1 and 4 also draw starImage.
        while (sceneSlot < 5) {
            g.setClip(0, 0, 240, 320);
            switch (sceneSlot) {
                case 0:
                    g.drawImage(this.bannerImage, 111, 59, 20);
                    g.setClip(119, 67, sw, sh);
                    g.drawImage(this.sceneStripImage, 119 - sceneSlot * sw, 67, 20);
                    break;
                case 1:
                    g.drawImage(this.bannerImage, 55, 92, 20);
                    g.drawImage(this.starImage, 75, 63, 20);
                    g.setClip(63, 100, sw, sh);
                    g.drawImage(this.sceneStripImage, 63 - sceneSlot * sw, 100, 20);
                    break;
                case 2:
                    g.drawImage(this.bannerImage, 107, 135, 20);
                    g.setClip(115, 143, sw, sh);
                    g.drawImage(this.sceneStripImage, 115 - sceneSlot * sw, 143, 20);
                    break;
                case 3:
                    g.drawImage(this.bannerImage, 60, 186, 20);
                    g.setClip(68, 194, sw, sh);
                    g.drawImage(this.sceneStripImage, 68 - sceneSlot * sw, 194, 20);
                    break;
                case 4:
                    g.drawImage(this.bannerImage, 110, 232, 20);
                    g.drawImage(this.starImage, 136, 203, 20);
                    g.setClip(118, 240, sw, sh);
                    g.drawImage(this.sceneStripImage, 118 - sceneSlot * sw, 240, 20);
                    break;
            }
            sceneSlot++;
        }
        int bw = this.boxImage.getWidth();
        int bh = this.boxImage.getHeight();
        // themeIndex outside 0..4, including the initial -1, draws no highlight box.
        switch (this.themeIndex) {
            case 0:
                g.setClip(111, 53, bw, bh);
                g.drawImage(this.boxImage, 111, 53, 20);
                break;
            case 1:
                g.setClip(55, 86, bw, bh);
                g.drawImage(this.boxImage, 55, 86, 20);
                break;
            case 2:
                g.setClip(107, 129, bw, bh);
                g.drawImage(this.boxImage, 107, 129, 20);
                break;
            case 3:
                g.setClip(60, 180, bw, bh);
                g.drawImage(this.boxImage, 60, 180, 20);
                break;
            case 4:
                g.setClip(110, 226, bw, bh);
                g.drawImage(this.boxImage, 110, 226, 20);
                break;
        }
        DrawUtil.setFullClip(g);
        // Slots numbered from 5 down to unlockedThemeCount+1 get lockImage centred under their box.
        // Slot 1 has no case, so the first slot is never marked.
        for (byte t = 5; t > this.unlockedThemeCount; t--) {
            switch (t) {
                case 2:
                    g.setClip(55 + (bw - 20) / 2, 123, 20, 29);
                    g.drawImage(this.lockImage, 55 + (bw - 20) / 2, 123, 20);
                    break;
                case 3:
                    g.setClip(107 + (bw - 20) / 2, 166, 20, 29);
                    g.drawImage(this.lockImage, 107 + (bw - 20) / 2, 166, 20);
                    break;
                case 4:
                    g.setClip(60 + (bw - 20) / 2, 217, 20, 29);
                    g.drawImage(this.lockImage, 60 + (bw - 20) / 2, 217, 20);
                    break;
                case 5:
                    g.setClip(110 + (bw - 20) / 2, 263, 20, 29);
                    g.drawImage(this.lockImage, 110 + (bw - 20) / 2, 263, 20);
                    break;
            }
        }
        drawCorner(g);
    }

    /**
     * The top bar is tiled from 7px-wide slices of img. The left and right runs of 9 slices use
     * the slice at the matching x. The 17-slice middle run draws a different image column into
     * each slot: the first slot is offset by 7, the last by 21, and the rest by 14, which
     * stretches the centre without scaling.
     */
    private static void drawTopBorder(Graphics g, Image img) {
        for (int i = 0; i < 9; i++) {
            g.setClip(i * 7, 11, 7, 25);
            g.drawImage(img, i * 7, 11, 20);
        }
        for (int i = 0; i < 9; i++) {
            g.setClip(179 + i * 7, 11, 7, 25);
            g.drawImage(img, 179 + i * 7, 11, 20);
        }
        for (int i = 0; i < 17; i++) {
            g.setClip(60 + i * 7, 11, 7, 25);
            if (i == 0) {
                g.drawImage(img, 60 + i * 7 - 7, 11, 20);
            } else if (i == 16) {
                g.drawImage(img, 60 + i * 7 - 21, 11, 20);
            } else {
                g.drawImage(img, 60 + i * 7 - 14, 11, 20);
            }
        }
        DrawUtil.setFullClip(g);
    }

    private void loadLoadingImages() {
        this.loadingBarImage = DrawUtil.loadImage("/loading/tiao.png");
        this.dustImage = DrawUtil.loadImage("/loading/tu.png");
    }

    /**
     * Animates a panel that grows from or shrinks toward its vertical centre. progress is the open
     * height excluding the 14px frame, kept in 0..maxH-14. Each call is one frame, so the speed
     * depends on how often paint runs.
     */
    private void drawPromptBox(Graphics g, int x, int y, int w, int maxH, String label, int rimColor, int fg, Font font) {
        DrawUtil.setFullClip(g);
        // panelClosing 0 opens the panel, 1 closes it again
        if (this.panelClosing == 0) {
            // While opening, the step size panelStepSize rises by one every second frame, so the
            // panel speeds up. Example: steps run 0,1,1,2,2,3..., and with maxH 74 the clamp stops
            // it at 60.
            if (this.panelOpenHeight < maxH - 14) {
                this.panelStepTick++;
                if (this.panelStepTick % 2 == 0) {
                    this.panelStepSize++;
                    this.panelStepTick = 0;
                }
                this.panelOpenHeight += this.panelStepSize;
                if (this.panelOpenHeight >= maxH - 14) {
                    this.panelOpenHeight = maxH - 14;
                }
            }
        } else if (this.panelClosing == 1 && this.panelOpenHeight >= 0) {
            this.panelStepTick++;
            if (this.panelStepTick % 2 == 0) {
                this.panelStepSize--;
                if (this.panelStepSize <= 0) {
                    // While closing, the step shrinks every second frame. Once it reaches zero it
                    // is reset to progress%4+1, so the panel always keeps moving and finishes
                    // closing.
                    this.panelStepSize = this.panelOpenHeight % 4 + 1;
                }
                this.panelStepTick = 0;
            }
            this.panelOpenHeight -= this.panelStepSize;
            if (this.panelOpenHeight <= 0) {
                this.panelOpenHeight = 0;
            }
            // Fully closed: all counters reset, which also sets panelClosing back to 0, and
            // messageState drops one level (3 to 2, 2 to 1). Other states are left unchanged.
            if (this.panelOpenHeight == 0) {
                this.panelOpenHeight = 0;
                this.panelStepSize = 0;
                resetProgress();
                switch (this.messageState) {
                    case 2: this.messageState = 1; break;
                    case 3: this.messageState = 2; break;
                }
            }
        }
        // The clip is centred on y+maxH/2 with height progress, so the fill and label show only
        // inside the open band. When progress is 0, nothing but the frame is drawn.
        g.setClip(x, y + maxH / 2 - this.panelOpenHeight / 2, w, this.panelOpenHeight);
        int tx = x + (w - font.stringWidth(label)) / 2;
        int ty = y + (maxH - font.getHeight()) / 2;
        g.setColor(1072082);
        g.fillRect(x, y, w, maxH);
        DrawUtil.drawOutlinedString(g, font, label, rimColor, fg, tx, ty, 20);
        // The frame is drawn 7px above the band and 14px taller, so its 7px border surrounds the
        // visible area.
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, x, y + maxH / 2 - this.panelOpenHeight / 2 - 7, w, this.panelOpenHeight + 14);
    }

    private void resetProgress() {
        this.panelOpenHeight = 0;
        this.panelStepSize = 0;
        this.panelStepTick = 0;
        this.panelClosing = 0;
    }
}
