package unnamed;

import cn.brironor.midlet.Main;
import java.util.Timer;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {

  /**
   * Static counters belong to the class, not to one canvas, so they keep their values if a new
   * GameCanvas is built.
   */
  private static int frameCounter = 0;
  private static int stepCounter = 0;
  public static int counter = 0;
  public static int brakeLevel = 0;
  public static int cameraX = 0;
  public static int cameraY = 0;
  public static int bodyLevel = 0;
  public static int carType = 0;

  public static int upgradeLevel;
  private Main midlet;
  private boolean paused2;
  private boolean exitPending;
  private boolean hidden;
  private boolean hideRequested;
  /**
   * Static byte starting at 70. Any later value must stay within -128..127, so a delay above 127
   * cannot be stored here.
   */
  private static byte frameDelay = 70;
  private Image[] digitImages = new Image[6];
  private Image[] arrowImages = new Image[2];
  private Image logoImage;
  private Image arrowImage;
  private Turret player;
  private Image titleImage;

  private Image arrowImage2;
  private Image buttonImage;

  private Image titleImage2;
  private Image backgroundImage;
  private Image panelImage;
  private Image borderEdgeImage;
  private Image bgImage;
  private Image barImage;
  private Image selectBackground;
  private Image flickerImage;
  private Image barFillImage;
  private Image hudImage;

  private Image carSprite;
  private Image carImage;
  private Image carDetailImage;

  private byte selectedIndex = 0;
  private static byte[] mapData;

  private Image bannerImage;

  private Image boxImage;
  private Image gateImage;
  private Image doorImage;
  private Image headerImage;
  private Image itemIconImage;
  private Image rNoImage;
  private Image shadingImage1;
  private Image shadingImage2;
  private Image frameImage;

  private Image floorImage;
  private Image panelImage2;
  private Image chestImage;
  private Image digitImage;
  private Image backImage;

  private Image buttonImage2;
  private Image counterImage;
  private Image arrowImage3;
  private Image firstImage;
  private Image failImage;
  private Image buffImage;

  private Image debuffImage;
  private Image loadingBarImage;
  private Image dustImage;
  private Image backdropA;
  private Image backdropB;
  private byte theme;
  private byte dirY;

  private byte animFrame;

  static byte screenState;

  private byte phase;
  private byte messageState;
  private byte backKeyPending;
  /**
   * Starts at -1 rather than 0, unlike selectedIndex, so the first real selection, index 0
   * included, differs from the starting value.
   */
  private byte selectedIndex2 = -1;
  private byte itemCount = 8;
  /**
   * Starts at -1, as selectedIndex2 and pendingKey do, so an index of 0 can be told apart from the
   * starting state.
   */
  private byte highlightIndex = -1;

  private byte pendingKey = -1;
  private Image backgroundImage2;
  private int backgroundWidth;
  public static int tick = 0;
  private static byte key4;
  private static byte key3;
  private static byte key2;
  private static byte hazardState;
  /**
   * Static and created once when the class loads, so queued entries are shared by all instances
   * and stay until removed.
   */
  private static Vector eventQueue = new Vector();

  private byte currentEvent;
  private Racer player2;

  public static int[][] gridData;

  private int[][] collisionMap;

  private int[][] heightMap;

  private int[][] layer3;

  /**
   * Holds 15 slots; any index outside 0..14 throws ArrayIndexOutOfBoundsException.
   */
  private Image[] countdownImages = new Image[15];

  private byte cursorRow;
  private byte cameraDepth = 15;

  private int distance;

  public static int bonusTime;
  private int distanceOffset;

  private int offsetY;
  private int lastMeter;
  private byte lapIndex;

  /**
   * Final only fixes the reference. The four byte values can still be changed in place.
   */
  private final byte[] keyCodes = {46, 47, 48, 49};

  /**
   * Declared static final with no initializer, so a static initializer must assign this exactly
   * once before the class is first used. The arrays it refers to can still be changed element by
   * element.
   */
  public static final byte[][][] mapData2;

  /**
   * Static final and assigned only in the static initializer, as with mapData2. Only the reference
   * is fixed; the nested byte arrays stay writable.
   */
  public static final byte[][][][] animData;

  private byte[][] cellGrid;

  private byte emptyRowCount;

  private byte emptyCellCount;

  private Image arrowImage4;
  private Image[] trunkImages = new Image[5];
  private Image[] enemyImages = new Image[6];

  private Image[] fenceImages = new Image[6];

  private Image[] eSignImages = new Image[5];

  private Image[] cactusImages = new Image[7];

  private Image[] buttonImages = new Image[5];

  private Prop[][] cardGrid;
  private int currentKey;

  /**
   * Two slots, so only indices 0 and 1 are valid.
   */
  private byte[] buttonStates = new byte[2];

  private byte fadeStep;

  private byte fadeLevel;

  private Image wordImage;

  private static boolean dirty;

  private static boolean boostActive;

  private static boolean crashActive;

  public static boolean cue5Played;

  private static long cue5Time;

  private static boolean cue6Played;

  private static long cue6Time;

  private static boolean cue7Played;

  private static long cue7Time;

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

  private static int bossHp;

  private static boolean soundOn;

  private byte bossPhase;

  private static Font smallFont;
  private static Font boldFont;

  private MusicPlayer soundPlayer;

  private Turret[] opponents;

  private boolean isDialogOpen;
  private boolean isHalted;

  private boolean finishFlag;

  public static boolean paused;

  private Image coinIcon;
  private Image bannerImage2;
  private Image heartImage;
  private Image numberImage;
  private ScrollList helpList;
  private ScrollList aboutList;

  private static byte[][][] levelData;
  private Image itemIconOff;
  private Image faceImage;

  private SplashScreen loader;
  private Image logoAltImage;

  private Image[] itemImages;
  private byte itemIndex;

  private int animFrame3;

  private int popupY;

  private boolean confirmPending;

  private Image[] buttonIcons;
  private byte buttonIndex;

  private Image buttonBgImage;

  /**
   * Static final with no initializer here, so the static initializer has to set it. It is shared
   * by every GameCanvas instance.
   */
  private static final String[] carNames;

  private int labelIndex;

  private String confirmText;

  private byte animFrame4;

  private int animPhase;

  public static byte difficulty;

  private boolean confirmBack;

  private boolean hasStarted;

  private int lineHeight;

  private boolean isShifting;

  private int resultTimer;

  private byte animTick;

  private byte inventoryMode;

  private byte animFrame2;

  private Image counterImage1;

  private Image armorIcon;

  /**
   * Final instance field with no initializer, so every constructor must assign it exactly once or
   * the class will not compile.
   */
  private final String[] carNames2;
  private Vector effectList;

  private Vector effects;
  private boolean autoSteer;

  private int combo;

  private int[] damageValues;

  private int loadProgress;

  private boolean exitAdShown;

  private Image exitAdImage;

  private static MessageQueue menu;

  private boolean dirty2;

  private int rewardGold;
  private int rewardExp;
  private byte rankLevel;

  private byte rankStars;
  private byte introTick;

  /**
   * Final and uninitialized at declaration, like carNames2, so each constructor must assign it.
   * Its values are bytes, each limited to -128..127.
   */
  private final byte[] rankThresholds;

  private int bgOffsetX;

  private int bgOffsetY;

  private String[][] helpText;
  private String[] carImageNames;
  private String[] carDetailNames;

  private byte animFrame6;
  private byte hintMode;
  /**
   * Static final with no initializer, so it is fixed in the static initializer along with carNames
   * and elementTable.
   */
  private static final String[] hudLabels;

  private int progress;

  private int pauseCount;

  private byte musicTrack;
  private byte pendingStep;

  private String messageA;
  private String messageB;

  private static String[] messages;

  private int explodeTick;

  private int fadeTarget;

  public static long elapsedMillis;

  private Vector effectList2;

  private int spawnCount;

  private Image minimapImage;

  private Image mapIconImage;

  private Image backgroundImage3;

  private Image clockImage;

  private byte hitIndex;

  private int bonusCount;

  private boolean hideHud;

  private Timer gameTimer;

  private int curSpan;

  private int nextSpan;

  private int dwellTime;

  private int popupOffset;

  private byte blinkFrame;

  /**
   * Static final with no initializer; the static initializer supplies this table. The inner byte
   * arrays can still be overwritten.
   */
  private static final byte[][] elementTable;

  private byte attackType;
  private byte defenseType;
  private byte boostTick;
  private byte comboCount;

  private byte magicType;

  private boolean isBattleOver;

  private int[][] pathPoints;

  private boolean isFirstRun;

  private static byte animFrame5;

  private int markerX;

  private int loadSlot;
  private static String helpText2;

  private static String aboutText;

  private int baseReward;
  private int bonusReward;

  private int resultC;
  private int resultD;

  public static boolean crashed;

}
