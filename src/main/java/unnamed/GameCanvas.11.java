package unnamed;

import cn.brironor.midlet.Main;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {

	private static int coins = 0;
	private static int tickCounter = 0;

	public static int counter = 0;
	public static int brakeLevel = 0;
	public static int cameraX = 0;
	public static int cameraY = 0;
	public static int bodyLevel = 0;

	public static int carType = 0;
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
	private Image arrowImage2;
	private Image buttonImage;

	private Image titleImage2;
	private Image backgroundImage;

	private Image panelImage;
	private Image borderEdgeImage;
	private Image bgImage;
	private Image carImage;
	private Image carDetailImage;
	private byte selectedIndex = 0;

	private static byte[] mapData;
	private Image shadingImage1;
	private Image shadingImage2;
	private Image frameImage;
	private Image panelImage2;
	private Image chestImage;
	private Image floorImage;

	private Image buttonImage2;
	private Image counterImage;
	private Image successImage;
	private Image firstImage;
	private Image failImage;

	private byte theme;
	private byte dirY;

	private byte animFrame;
	static byte screenState;
	private byte phase;
	private byte messageState;
	private byte backKeyPending;
	private byte selectedIndex2 = -1;
	private byte itemCount = 8;
	private byte highlightIndex = -1;
	private byte pendingKey = -1;

	private Image backgroundImage2;
	public static int tick = 0;

	private static byte key4;
	private static byte key3;
	private static byte key2;
	private static byte hazardState;
	private static Vector eventQueue = new Vector();

	private byte currentEvent;

	private Racer player2;
	public static int[][] gridData;
	private int[][] collisionMap;
	private int[][] heightMap;
	private int[][] layer3;
	private Image[] countdownImages = new Image[15];
	private byte cursorRow;
	private byte cameraDepth = 15;

	public static int bonusTime;

	private int lastMeter;
	private byte lapIndex;
	public static final byte[][][] mapData2;
	public static final byte[][][][] animData;

	private byte[][] cellGrid;

	private byte emptyRowCount;
	private byte emptyCellCount;
	private int currentKey;

	private byte[] buttonStates = new byte[2];
	private byte fadeStep;
	private byte fadeLevel;
	private Image wordImage;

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
	private int delay;

	private static int bossHp;
	private static boolean soundOn;
	private byte bossPhase;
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

	private ScrollList animA;
	private ScrollList animB;
	private static byte[][][] levelData;
	private SplashScreen loader;
	private Image wordImage2;

	private Image[] itemImages;
	private byte itemIndex;
	private boolean confirmPending;
	private Image[] buttonIcons;
	private byte buttonIndex;
	private Image buttonBgImage;
	private static final String[] carNames;
	private String confirmText;
	private int animPhase;
	public static byte gameMode;
	private boolean confirmBack;
	private boolean isShifting;
	private int resultTimer;
	private byte animTick;
	private byte inventoryMode;
	private byte animFrame2;
	private Image armorIcon;
	private Image counterImage1;

	private final String[] carNames2;

	private boolean autoSteer;

	private int loadProgress;

	private boolean exitAdShown;
	private Image exitAdImage;
	private static MessageQueue menu;
	private boolean dirty2;
	private byte rankStars;
	private String[][] helpText;
	private String[] carImageNames;
	private String[] carDetailNames;
	private byte pendingStep;
	private String messageB;
	private String messageA;

	public static long elapsedMillis;
	private Vector effectList2;
	private Image minimapImage;
	private Image mapIconImage;
	private Image backgroundImage3;
	private Image clockImage;
	private byte hitIndex;
	private boolean hideHud;
	private int baseReward;
	private int bonusReward;
	private int resultC;
	private int resultD;
	public static boolean crashed;

	public final void run() {

		try {

			// The loop runs while paused2 holds; each pass handles at most one pending key,
			// updates the current screen and then sleeps to keep a steady frame period.
			while (paused2) {
				// Taken before any work so that the sleep at the end only fills the rest of the
				// frameDelay period.
				long startTime = System.currentTimeMillis();
				// key codes: -6 left soft, -7 right soft, -5 fire, -1 up, -2 down, -3 left, -4 right
				if (hideRequested) {
					// bossHp holds the last key code pressed, and zero means no key. While
					// hideRequested is set, every key except the right soft key is ignored and
					// left in place.
					if (bossHp == -7) {
						// Resuming restarts the music that belongs to the screen being returned
						// to. Only screens 10, 13, 15 and 21 to 23 clear hidden here.
						hideRequested = false;
						bossHp = 0;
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
							// In a race, music resumes only when hideHud is set. The race clock
							// restarts whether or not sound is on.
							if (soundOn && hideHud)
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
							case 1:
								// The first loader stage asks about sound. Left soft turns it on
								// and right soft turns it off, and either answer advances the
								// loader.
								if (bossHp == -6) {
									soundOn = true;
									loader.nextStage();
								} else if (bossHp == -7) {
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
							if (bossHp != 0) {
								titleImage = null;
								loader = null;
								selectedIndex2 = 0;
								screenState = 4;
							}
							break;
						case 4:
							// A nonzero backKeyPending means a sub-panel (20, 21, 22 or 23) is
							// open over the main menu, and it takes the key instead of the menu.
							switch (backKeyPending) {
							case 20:
								resetBackKey();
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
								switch (bossHp) {
								case -6:
								case -5:
									switch (selectedIndex2) {
									case 0:
										releaseMenuImages();
										loadBackdropSetB();
										// animFrame records the screen to return to when the next
										// screen is backed out of.
										animFrame = screenState;
										screenState = 17;
										break;
									case 1:
										animFrame = screenState;
										screenState = 25;
										soundPlayer.stop();
										break;
									case 2:
										helpText = SaveStorage.loadScores();
										backKeyPending = 20;
										break;
									case 3:
										releaseMenuImages();
										loadBackdropSetA();
										animFrame = screenState;
										screenState = 18;
										break;
									case 4:
										backKeyPending = 21;
										break;
									case 5:
										backKeyPending = 22;
										break;
									case 6:
										backKeyPending = 23;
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
									// Main menu selection wraps within 0..itemCount-1, which is
									// 0..7 with the default itemCount of 8.
									selectedIndex2++;
									if (selectedIndex2 > itemCount - 1)
										selectedIndex2 = 0;
									break;
								case -1:
									selectedIndex2--;
									if (selectedIndex2 < 0)
										selectedIndex2 = (byte) (itemCount - 1);
									break;
								default:
									break;
								}
								break;
							}
							break;
						case 5:
							switch (bossHp) {
							case -7:
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(0, "audio/midi", true);
								}
								loadSceneImages();
								loadBackdropSetB();
								screenState = animFrame;
								break;
							case -6:
							case -5:
								// A car can be chosen only where its mapData entry is nonzero.
								// currentEvent is the 1-based car number, so selectedIndex 0..4
								// becomes 1..5.
								if (mapData[selectedIndex] != 0) {
									highlightIndex = 0;
									loadSceneImages();
									loadTrackSelectImages();
									currentEvent = (byte) (selectedIndex + 1);
									cellGrid = SaveStorage.loadStage(currentEvent);
									countEmptyRows();
									animFrame = screenState;
									screenState = 6;
									// A pending engine bought earlier (tickCounter > 0) is fitted
									// to the chosen car's slot, saved at once, then cleared so it
									// is applied only once.
									if (tickCounter > 0) {
										switch (selectedIndex) {
										case 0:
											counter = tickCounter;
											break;
										case 1:
											brakeLevel = tickCounter;
											break;
										case 2:
											cameraX = tickCounter;
											break;
										case 3:
											cameraY = tickCounter;
											break;
										case 4:
											bodyLevel = tickCounter;
											break;
										default:
											break;
										}
										SaveStorage.saveMoneyProps(coins, carType,
												counter, brakeLevel, cameraX,
												cameraY, bodyLevel);
										tickCounter = 0;
										menu.enqueue("新引擎已装备！");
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
							switch (bossHp) {
							case -7:
								releaseImages();
								unloadSceneImages();
								loadSelectImages();
								mapData = SaveStorage.loadSms(1);
								screenState = animFrame;
								break;
							case -6:
							case -5:
								messageState = 1;
								pendingKey = 0;
								// theme is the 1-based row picked on this screen.
								theme = (byte) (highlightIndex + 1);
								levelData = SaveStorage.loadTimes();
								// Both counts are refreshed for the next screen, where the cursor
								// wraps over emptyCellCount.
								countEmptyCells();
								countEmptyRows();
								screenState = 9;
								break;
							case -4:
							case -2:
								highlightIndex++;
								if (highlightIndex > (byte) (emptyRowCount - 1))
									highlightIndex = 0;
								break;
							case -3:
							case -1:
								highlightIndex--;
								if (highlightIndex < 0)
									highlightIndex = (byte) (emptyRowCount - 1);
								break;
							default:
								break;
							}
							break;
						case 9:
							switch (messageState) {
							case 1:
								switch (bossHp) {
								case -7:
									releaseImages();
									countEmptyRows();
									loadTrackSelectImages();
									screenState = animFrame;
									break;
								case -6:
								case -5:
									switch (pendingKey) {
									case 0:
										// pendingKey 0..2 maps to dirY 1..3.
										dirY = 1;
										break;
									case 1:
										dirY = 2;
										break;
									case 2:
										dirY = 3;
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
									prepareRace();
									// Theme 1, track 1 goes through screen 14 before loading.
									// Every other pick goes straight to loading screen 7.
									if (theme == 1 && dirY == 1)
										screenState = 14;
									else
										screenState = 7;
									break;
								case -2:
									pendingKey++;
									if (pendingKey > (byte) (emptyCellCount - 1))
										pendingKey = 0;
									break;
								case -1:
									pendingKey--;
									if (pendingKey < 0)
										pendingKey = (byte) (emptyCellCount - 1);
									break;
								default:
									break;
								}
								break;
							case 2:
								switch (bossHp) {
								case -7:
								case -5:
									// On the unlock messages, back or fire only sets pendingStep.
									// The move on happens elsewhere.
									pendingStep = 1;
									break;
								default:
									break;
								}
								break;
							case 3:
								switch (bossHp) {
								case -7:
								case -5:
									pendingStep = 1;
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
							if (hideHud)
								switch (bossHp) {
								case -7:
									hideNotify();
									bossHp = 0;
									break;
								case -6:
									bossHp = 0;
									// Opening the pause menu, and firing an item, are refused
									// while paused is set, which covers the result phase.
									if (!paused) {
										hideRequested = false;
										hidden = false;
										backgroundImage2 = null;
										loadMenuImages();
										animFrame = 10;
										screenState = 11;
										selectedIndex2 = 0;
										System.gc();
									}
									break;

								case -5:
									if (!paused) {
										bossHp = 0;
										// buttonStates is a two-slot item queue with zero meaning
										// empty. Firing uses slot 0, moves slot 1 forward and
										// empties slot 1.
										if (buttonStates[0] != 0) {
											currentKey = buttonStates[0];
											buttonStates[0] = buttonStates[1];
											buttonStates[1] = 0;
											switch (currentKey) {
											case 3:
												// Item 3 takes effect only while no boost is active.
												// When an opponent is targeted (hitIndex != -1),
												// that opponent is flagged.
												if (!boostActive) {
													boostActive = true;
													if (hitIndex != -1)
														opponents[hitIndex].flagged = true;
												}
												break;

											case 4:
												crashActive = true;
												break;

											case 5:
												if (!cue5Played) {
													cue5Played = true;
													// The time of first use is kept so the effect can be
													// timed from it. Items 5 to 7 fire at most once
													// while their flags are set.
													cue5Time = System
															.currentTimeMillis();
												}
												break;

											case 6:
												if (!cue6Played) {
													player2.boosting = true;
													cue6Played = true;
													cue6Time = System
															.currentTimeMillis();
												}
												break;

											case 7:
												if (!cue7Played)
													cue7Played = true;
												break;

											default:
												break;
											}
										}
									}
									bossHp = 0;
									break;
								case -4:
									// Steering keys are ignored while autoSteer is on. Each press
									// is queued on eventQueue, and hazardState keeps the latest
									// direction.
									if (!paused && !autoSteer) {
										key4 = 4;
										hazardState = 4;
										eventQueue.addElement(new Integer(key4));
										player2.nearGoal = false;
									}
									break;
								case -3:
									if (!paused && !autoSteer) {
										key3 = 3;
										hazardState = 3;
										eventQueue.addElement(new Integer(key3));
										player2.nearGoal = false;
									}
									break;
								case -2:
									if (!paused && !autoSteer) {
										key2 = 2;
										hazardState = 2;
										eventQueue.addElement(new Integer(key2));
									}
									break;
								case -1:
									if (!paused) {
										// Up clears the held down state and drops all queued
										// steering events.
										key2 = 0;
										eventQueue.removeAllElements();
									}
									break;
								case 49:
								case 51:
									if (!paused) {
										// Keys 1 and 3 swap the two item slots, but only when both
										// are filled.
										int filled = 0;
										for (int slot = 0; slot < buttonStates.length; slot++)
											if (buttonStates[slot] != 0)
												filled++;

										if (filled > 1) {
											byte first = buttonStates[0];
											buttonStates[0] = buttonStates[1];
											buttonStates[1] = first;
										}
									}
									break;
								default:
									break;
								}
							else
								switch (bossHp) {
								case -7:
									hideNotify();
									break;
								default:
									break;
								}
							break;
						case 11:
							switch (backKeyPending) {
							case 20:
								resetBackKey();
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
								switch (bossHp) {
								case -7:
									if (confirmBack)
										confirmBack = false;
									else
										resume = true;
									break;

								case -6:
								case -5:
									switch (selectedIndex2) {
									case 0:
										animFrame = 11;
										hideRequested = false;
										hidden = false;
										resume = true;
										break;

									case 1:
										backKeyPending = 21;
										break;

									case 2:
										backKeyPending = 22;
										break;

									case 3:
										// Returning to the main menu takes two presses. The first
										// only sets confirmBack, and the second resets the game,
										// clears both item slots and frees the race images.
										if (confirmBack) {
											confirmBack = false;
											selectedIndex2 = 0;
											soundPlayer.stop();
											if (soundOn)
												soundPlayer.play(0, "audio/midi",
														true);
											resetGame();
											screenState = 4;
											buttonStates[0] = 0;
											buttonStates[1] = 0;
											releaseRaceImages();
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
									selectedIndex2++;
									// The pause menu has four entries, 0..3.
									if (selectedIndex2 > 3)
										selectedIndex2 = 0;
									break;

								case -1:
									selectedIndex2--;
									if (selectedIndex2 < 0)
										selectedIndex2 = 3;
									break;

								default:
									break;
								}
								if (resume) {
									// Leaving the pause menu frees its images and returns to the
									// race screen.
									prepareResume();
									releaseMenuImages();
									selectedIndex2 = 0;
									screenState = 10;
								}
								break;
							}
							break;
						case 13:
							if (bossHp != 0) {
								releaseRaceImages();
								loadBackdropSetA();
								screenState = 21;
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(0, "audio/midi", true);
								}
							}
							break;
						case 14:
							switch (bossHp) {
							case -7:
								// On screen 14, back resets scroll and progress and starts loading
								// (7). Left soft opens screen 8 instead.
								resetScroll();
								resetProgress();
								screenState = 7;
								break;
							case -6:
								resetScroll();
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
								switch (bossHp) {
								case -7:
								case -5:
									// On these phases of screen 15, back or fire only sets
									// rankStars.
									rankStars = 1;
									break;
								default:
									break;
								}
								bossHp = 0;
								break;

							case 4:
							case 5:
							case 6:
							case 8:
								switch (bossHp) {
								case -5:
									if (buttonStates[0] != 0) {
										currentKey = buttonStates[0];
										buttonStates[0] = buttonStates[1];
										buttonStates[1] = 0;
										switch (currentKey) {
										case 3:
											if (!boostActive) {
												boostActive = true;
												isShifting = true;
											}
											break;
										case 4:
											crashActive = true;
											break;

										case 5:
											if (!cue5Played) {
												cue5Played = true;
												cue5Time = System
														.currentTimeMillis();
											}
											break;

										case 6:
											if (!cue6Played) {
												player2.boosting = true;
												cue6Played = true;
												cue6Time = System
														.currentTimeMillis();
											}
											break;

										case 7:
											if (!cue7Played) {
												cue7Played = true;
												cue7Time = System
														.currentTimeMillis();
											}
											break;

										default:
											break;
										}
									}
									break;

								case -4:
									key4 = 4;
									hazardState = 4;
									eventQueue.addElement(new Integer(key4));
									player2.nearGoal = false;
									// Steering in this screen also advances the phase: left moves
									// 4 to 5, right moves 5 to 6, and down moves 6 to 7.
									if (phase == 5)
										phase = 6;
									break;

								case -3:
									key3 = 3;
									hazardState = 3;
									eventQueue.addElement(new Integer(key3));
									player2.nearGoal = false;
									if (phase == 4)
										phase = 5;
									break;

								case -2:
									key2 = 2;
									hazardState = 2;
									eventQueue.addElement(new Integer(key2));
									player2.nearGoal = false;
									if (phase == 6)
										phase = 7;
									break;

								case 49:
								case 51:
									int filled = 0;
									for (int slot = 0; slot < buttonStates.length; slot++)
										if (buttonStates[slot] != 0)
											filled++;

									if (filled > 1) {
										byte first = buttonStates[0];
										buttonStates[0] = buttonStates[1];
										buttonStates[1] = first;
									}
									break;

								default:
									break;
								}
								// The key is cleared here as well as after the switch.
								bossHp = 0;
								break;

							case 11:
								switch (bossHp) {
								case -7:
								case -5:
									rankStars = 1;
									break;
								default:
									break;
								}
								bossHp = 0;
								break;

							default:
								break;
							}
							break;
						case 17:
							switch (bossHp) {
							case -7:
								loadMenuImages();
								unloadBackdropSetB();
								screenState = 4;
								break;
							case -6:
							case -5:
								// animPhase 0 selects gameMode 1, and any other value selects
								// gameMode 2.
								if (animPhase == 0)
									gameMode = 1;
								else
									gameMode = 2;
								loadSelectImages();
								unloadBackdropSetB();
								animFrame = screenState;
								selectedIndex = 0;
								mapData = SaveStorage.loadSms(1);
								screenState = 5;
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(1, "audio/midi", true);
								}
								break;
							case -2:
								animPhase++;
								if (animPhase > 1)
									animPhase = 0;
								break;
							case -1:
								animPhase--;
								if (animPhase < 0)
									animPhase = 1;
								break;

							default:
								break;
							}
							break;
						case 18:
						case 21:
							switch (bossHp) {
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
									buttonStates[0] = 0;
									buttonStates[1] = 0;
									loadTrackSelectImages();
									soundPlayer.stop();
									if (soundOn)
										soundPlayer.play(1, "audio/midi", true);
									releaseRaceImages();
									resetGame();
									levelData = SaveStorage.loadTimes();
									cellGrid = SaveStorage.loadStage(currentEvent);
									countEmptyCells();
									countEmptyRows();
									screenState = 9;
								}
								break;
							case -6:
							case -5:
								animFrame = screenState;
								if (animPhase == 0) {
									// items.png is a strip of 24x24 icons
									Image strip = DrawUtil.loadImage("/front/items.png");
									itemImages = new Image[8];
									for (int icon = 0; icon < 8; icon++)
										itemImages[icon] = Image.createImage(strip,
												icon * 24, 0, 24, 24, 0);
									wordImage2 = DrawUtil.loadImage("/front/propbk.png");
									frameImage = DrawUtil.loadImage("/prop/frame.png");
									// The shop screen keeps the origin: 18 leads to 19/20 and 21
									// leads to 22/23.
									if (screenState == 18)
										screenState = 19;
									else
										screenState = 22;
								} else {
									buttonBgImage = DrawUtil.loadImage(carNames[0]);
									wordImage2 = DrawUtil.loadImage("/front/propbk.png");
									Image strip = DrawUtil.loadImage("/front/items_2.png");
									buttonIcons = new Image[4];
									for (int icon = 0; icon < 4; icon++)
										buttonIcons[icon] = Image.createImage(strip,
												icon * 24, 0, 24, 24, 0);
									frameImage = DrawUtil.loadImage("/prop/frame.png");
									if (screenState == 18)
										screenState = 20;
									else
										screenState = 23;
								}
								// animPhase is reset so the backdrop screen opens on its first
								// entry when returned to.
								animPhase = 0;
								unloadBackdropSetA();
								break;
							case -2:
								animPhase++;
								if (animPhase > 1)
									animPhase = 0;
								break;
							case -1:
								animPhase--;
								if (animPhase < 0)
									animPhase = 1;
								break;

							default:
								break;
							}
							break;
						case 19:
						case 22:
							switch (bossHp) {
							case -7:
								// Back first cancels an open purchase confirmation. Only a second
								// back leaves the shop.
								if (confirmPending) {
									confirmPending = false;
									break;
								}
								loadBackdropSetA();
								wordImage2 = null;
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
									coins -= DrawUtil.weaponPrices[itemIndex];
									// The unlock state is read after the price is deducted, so it
									// reflects the new coin total.
									int unlockState = checkUnlockState();
									menu.enqueue("购买成功");
									switch (unlockState) {
									case 1:
									case 3:
										// Active items fill fadeStep first and then fadeLevel.
										// These become the race's two item slots when the race
										// loads.
										if (fadeStep == 0)
											fadeStep = DrawUtil.remapByte(itemIndex);
										else
											fadeLevel = DrawUtil.remapByte(itemIndex);
										break;

									case 2:
										if (fadeStep == 0)
											fadeStep = DrawUtil.remapByte(itemIndex);
										else
											fadeLevel = DrawUtil.remapByte(itemIndex);
										break;
									case 4:
									case 5:
										// States 4 and 5 store a passive item in carType.
										carType = DrawUtil.remapByte(itemIndex);
										break;
									default:
										break;
									}
									SaveStorage.saveMoneyProps(coins, carType,
											counter, brakeLevel, cameraX, cameraY, bodyLevel);
									break;
								}
								if (!confirmPending) {
									switch (checkUnlockState()) {
									case -1:
										menu.enqueue("金币不足");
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
							switch (bossHp) {
							case -7:
								if (confirmPending) {
									confirmPending = false;
									break;
								}
								loadBackdropSetA();
								wordImage2 = null;
								buttonIcons = null;
								frameImage = null;
								buttonIndex = 0;
								buttonBgImage = null;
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
									coins -= DrawUtil.engineUpgrades[buttonIndex][0];
									int priceState = compareCoinsToPrice();
									menu.enqueue("购买成功");
									switch (priceState) {
									case 1:
									case 2:
										// Engine indices 0..3 are stored as tickCounter 11..14.
										tickCounter = buttonIndex + 11;
										break;
									default:
										break;
									}
									// Only when the shop is reached from screen 21 (now 23) is the
									// new engine fitted to the current car at once. Otherwise it
									// waits for the next car choice on screen 5.
									if (screenState == 23 && tickCounter > 0) {
										switch (selectedIndex) {
										case 0:
											counter = tickCounter;
											break;
										case 1:
											brakeLevel = tickCounter;
											break;
										case 2:
											cameraX = tickCounter;
											break;
										case 3:
											cameraY = tickCounter;
											break;
										case 4:
											bodyLevel = tickCounter;
											break;
										default:
											break;
										}
										SaveStorage.saveMoneyProps(coins, carType,
												counter, brakeLevel, cameraX,
												cameraY, bodyLevel);
										tickCounter = 0;
										menu.enqueue("新引擎已装备！");
									}
									SaveStorage.saveMoneyProps(coins, carType,
											counter, brakeLevel, cameraX, cameraY, bodyLevel);
									break;
								}
								if (!confirmPending) {
									switch (compareCoinsToPrice()) {
									case -1:
										menu.enqueue("金币不足");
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
								buttonIndex++;
								if (buttonIndex > 3)
									buttonIndex = 0;
								buttonBgImage = null;
								buttonBgImage = DrawUtil
										.loadImage(carNames[buttonIndex]);
								break;
							case -3:
								buttonIndex--;
								if (buttonIndex < 0)
									buttonIndex = 3;
								buttonBgImage = null;
								buttonBgImage = DrawUtil
										.loadImage(carNames[buttonIndex]);
								break;
							default:
								break;
							}
							break;
						case 25:
							if (bossHp == -6) {
								openWebsite();
							} else if (bossHp == -7) {
								screenState = 4;
								if (soundOn)
									soundPlayer.play(0, "audio/midi", true);
							}
							break;
						case 26:
							// The exit screen needs two steps. Left soft first shows an image, and
							// after that, right soft quits.
							if (exitAdShown) {
								if (bossHp == -6) {
									openWebsite();
								} else if (bossHp == -7) {
									exitGame();
								}
							} else if (bossHp == -6) {
								exitAdImage = DrawUtil.loadImage("/logo/last.png");
								exitAdShown = true;
							} else if (bossHp == -7) {
								screenState = 4;
								if (soundOn)
									soundPlayer.play(0, "audio/midi", true);
							}
							break;
						default:
							break handleInput;
						}
						bossHp = 0;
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
						switch (backKeyPending) {
						case 22:
							animA.updateScroll();
							break;
						case 23:
							animB.updateScroll();
							break;
						default:
							break;
						}
						break;
					case 5:
						animFrame = 17;
						break;
					case 6:
						animFrame = 5;
						break;
					case 7:
						// resources are loaded a few steps at a time while the loading screen animates
						animTick++;
						if (inventoryMode == 3) {
							counterImage1 = DrawUtil.loadImage("/counter_01.png");
							// carType values above zero are offset by 8 into carNames2.
							if (carType > 0)
								armorIcon = DrawUtil.loadImage(carNames2[carType - 8]);
							// Items bought in the shop move into the race slots here and are then
							// cleared.
							buttonStates[0] = fadeStep;
							buttonStates[1] = fadeLevel;
							fadeLevel = 0;
							fadeStep = 0;
							inventoryMode++;
						}
						if (inventoryMode == 5) {
							// The array holds defaultGear - 1 opponents: every car except the
							// player's.
							opponents = new Turret[Vehicle.defaultGear - 1];
							loadStageImages();
							inventoryMode++;
						}
						if (inventoryMode == 8) {
							countdownImages[theme] = DrawUtil.loadImage(new StringBuffer("/rm/road_")
									.append(theme).append(dirY).append(".png").toString());
							successImage = DrawUtil.loadImage("/success.png");
							firstImage = DrawUtil.loadImage("/first.png");
							failImage = DrawUtil.loadImage("/fail.png");
							chestImage = DrawUtil.loadImage("/tc.png");
							floorImage = DrawUtil.loadImage("/dk.png");
							panelImage2 = DrawUtil.loadImage("/head.png");
							counterImage = DrawUtil.loadImage("/counter.png");
							counterImage1 = DrawUtil.loadImage("/counter_01.png");
							buttonImage2 = DrawUtil.loadImage("/button.png");
							wordImage = DrawUtil.loadImage("/prop/word.png");
							beginImage = DrawUtil.loadImage("/begin.png");
							beginNumsImage = DrawUtil.loadImage("/beginnums.png");
							inventoryMode++;
						}
						if (inventoryMode == 10) {
							cancelImage = DrawUtil.loadImage("/prop/effect_eat.png");
							shadingImage1 = DrawUtil.loadImage("/prop/shading_1.png");
							shadingImage2 = DrawUtil.loadImage("/prop/shading_2.png");
							frameImage = DrawUtil.loadImage("/prop/frame.png");
							aimImage = DrawUtil.loadImage("/prop/aim.png");
							effectLighting = DrawUtil.loadImage("/prop/effect_lighting.png");
							effectShield = DrawUtil.loadImage("/prop/effect_shield.png");
							explosionImage = DrawUtil.loadImage("/prop/baozha.png");
							inventoryMode++;
						}
						if (inventoryMode == 12) {
							// The three layers come from the table entry for this theme and track,
							// both 1-based.
							collisionMap = buildFrames((int) mapData2[theme - 1][dirY - 1][0]);
							heightMap = buildFrames((int) mapData2[theme - 1][dirY - 1][1]);
							layer3 = buildFrames((int) mapData2[theme - 1][dirY - 1][2]);
							loadProgress = 3;
							inventoryMode++;
						}
						if (inventoryMode == 14) {
							byte rows;
							// gridData shares the row arrays of collisionMap and does not copy
							// them.
							gridData = new int[rows = (byte) collisionMap.length][];
							for (byte row = 0; row < rows; row++)
								gridData[row] = collisionMap[row];

							rebuildGrid();
							int slot = 0;
							for (byte car = 1; car <= Vehicle.defaultGear; car++) {
								// The player's own car number is skipped, so slot fills exactly
								// defaultGear - 1 entries when currentEvent is within
								// 1..defaultGear.
								if (car != currentEvent)
									opponents[slot++] = new Turret(car, theme,
											dirY, player2);
							}

							inventoryMode++;
						}
						if (animTick % 2 == 0) {
							inventoryMode++;
							animFrame2++;
							if (animFrame2 > 4)
								animFrame2 = 0;
						}
						// At step 20 loading ends and the race screen (10) starts with counters
						// reset.
						if (inventoryMode == 20) {
							animTick = 0;
							inventoryMode = 0;
							animFrame2 = 0;
							lastMeter = 0;
							screenState = 10;
						}
						break;
					case 8:
						runLoadSteps();
						break;
					case 9:
						if (messageState == 1)
							animFrame = 6;
						break;
					case 10:
						advanceRace();
						if (gameMode == 2) {
							// Running out of gas ends a gameMode 2 race as a loss with only the
							// small reward. The result is saved at once.
							if (player2.getGas() <= 0 && !paused) {
								// out of gas
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(4, "audio/midi", false);
								}
								messageState = 1;
								finishFlag = true;
								baseReward = 0;
								bonusReward = 0;
								resultC = DrawUtil.randomInt(100) + 100;
								paused = true;
								FrameTimer.pause();
								lastMeter = 0;
								isDialogOpen = false;
								isHalted = false;
								resultD = baseReward + bonusReward + resultC;
								resultD += bestScore;
								// coins is increased inside the call, so the saved total already
								// includes the reward.
								SaveStorage.saveMoneyProps(coins += resultD,
										carType, counter, brakeLevel,
										cameraX, cameraY, bodyLevel);
								player2.totalReward = player2.totalReward
										+ resultD;
								SaveStorage.saveScores(player2.scoreSlot, resultD);
								paused = true;
								SaveStorage.updateTime(theme, dirY,
										FrameTimer.minutes, FrameTimer.seconds,
										FrameTimer.hundredths);
							} else if (Turret.isOverrun() && !paused) {
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(6, "audio/midi", false);
								}
								FrameTimer.pause();
								paused = true;
								byte[] record = SaveStorage.getTimeRecord(theme, dirY);
								byte minutes = FrameTimer.minutes;
								byte seconds = FrameTimer.seconds;
								byte hundredths = FrameTimer.hundredths;
								// Compares minutes, then seconds, then hundredths against the
								// stored record. crashed is set only when the new time is lower.
								if (minutes < record[0]) {
									crashed = true;
								} else if (minutes == record[0]) {
									if (seconds < record[1])
										crashed = true;
									else if (seconds == record[1] && hundredths < record[2])
										crashed = true;
								}
								bossPhase = 1;
								isDialogOpen = true;
								baseReward = DrawUtil.randomInt(100) + 500;
								if (crashed)
									bonusReward = DrawUtil.randomInt(200) + 600;
								else
									bonusReward = 0;
								resultC = DrawUtil.randomInt(200) + 400;
								// Finishing tracks 1 or 2 clears the next track's flag. A value of
								// 1 there before clearing selects the unlock message.
								if (dirY < 3) {
									if (SaveStorage.getStageValue(currentEvent,
											theme, (byte) (dirY + 1)) == 1) {
										messageB = getTrackName((byte) (dirY + 1));
										messageState = 2;
									} else {
										messageState = 1;
									}
									SaveStorage.clearStageFlag(currentEvent,
											theme, (byte) (dirY + 1));
								} else {
									// After track 3, the first track of the next theme is
									// unlocked, up to theme 5. Themes 3 and up are also marked.
									if (theme < 5) {
										if (SaveStorage.getStageValue(currentEvent,
												(byte) (theme + 1), (byte) 1) == 1) {
											messageA = getRaceName((byte) (theme + 1));
											messageB = getTrackName((byte) 1);
											messageState = 3;
										} else {
											messageState = 1;
										}
										SaveStorage.clearStageFlag(currentEvent,
												(byte) (theme + 1), (byte) 1);
									}
									if (theme >= 3)
										SaveStorage.markSms(1, theme);
								}
								resultD = baseReward + bonusReward + resultC;
								if (gameMode == 2) {
									resultD += bestScore;
									SaveStorage.saveMoneyProps(coins += resultD,
											carType, counter, brakeLevel,
											cameraX, cameraY, bodyLevel);
								}
								player2.totalReward = player2.totalReward
										+ resultD;
								SaveStorage.saveScores(player2.scoreSlot, resultD);
								SaveStorage.updateTime(theme, dirY,
										FrameTimer.minutes, FrameTimer.seconds,
										FrameTimer.hundredths);
							}
						}
						delay = 1000;
						cursorRow = (byte) gridData[28][4];
						// The divisor is delay*cameraDepth*1.5 + 28*delay. With delay 1000 and
						// cameraDepth 15, that is 15000 + 7500 + 28000 = 50500, so each value is
						// scaled by 120000/50500, about 2.38. Row 28 of gridData supplies the
						// values.
						curLeftX = (gridData[28][1] * 120000)
								/ (delay * cameraDepth + delay
										* cameraDepth / 2 + 28 * delay);
						accelValue = (gridData[28][2] * 120000)
								/ (delay * cameraDepth + delay
										* cameraDepth / 2 + 28 * delay);
						curCenterX = ((gridData[28][3] + bonusTime) * 120000)
								/ (delay * cameraDepth + delay
										* cameraDepth / 2 + 28 * delay);
						player2.setFrame(hazardState);
						if (hazardState == 3 || hazardState == 4)
							player2.steer(hazardState, curCenterX, curLeftX);
						int hitWidth = player2.hitBox.width;
						player2.balance(curCenterX, curLeftX);
						// 120 is the centre x. When the left edge (centre minus half width) lies
						// within hitWidth to the right of centre, or the right edge lies within
						// hitWidth to the left, meterValue is forced to 80.
						if ((120 + curCenterX) - (curLeftX >> 1) >= 120
								&& (120 + curCenterX) - (curLeftX >> 1) <= hitWidth + 120)
							player2.meterValue = 80;
						if ((120 + curCenterX) + (curLeftX >> 1) >= 120 - hitWidth
								&& (120 + curCenterX) + (curLeftX >> 1) <= 120)
							player2.meterValue = 80;
						if (hideHud) {
							// Gas refills only while both edges lie outside the hit box and the
							// car is not crashed.
							if ((120 + curCenterX) - (curLeftX >> 1) < 120 - hitWidth
									&& (120 + curCenterX) + (curLeftX >> 1) > hitWidth + 120
									&& !player2.crashed)
								player2.refillGas();
							if (key2 == 2) {
								player2.crashed = true;
								if (key2 == 2)
									player2.drainGas();
							} else {
								player2.crashed = false;
							}
							if (autoSteer) {
								player2.drainGas();
								int chance = 0;
								// Each car number is paired with its row in carStats. The pairing
								// is not in order: cars 3, 4 and 5 use rows 3, 4 and 2.
								switch (currentEvent) {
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
								// Each frame, autoSteer turns off when randomInt(chance) is below
								// 5, so a lower stat gives a longer run.
								if (DrawUtil.randomInt(chance) < 5)
									autoSteer = false;
							}
						}
						if (!isDialogOpen || !isHalted)
							lastMeter = player2.meterValue;
						// The third lap ends the race once, because paused is set below. A
						// bossPhase other than 1 or 2 counts as a loss.
						if (lapIndex == 3 && !paused) {
							FrameTimer.pause();
							if (bossPhase != 1 && bossPhase != 2) {
								messageState = 1;
								finishFlag = true;
								baseReward = 0;
								bonusReward = 0;
								resultC = DrawUtil.randomInt(100) + 100;
								if (soundOn) {
									soundPlayer.stop();
									soundPlayer.play(4, "audio/midi", false);
								}
							} else {
								lastMeter = 0;
								byte[] record = SaveStorage.getTimeRecord(theme, dirY);
								byte minutes = FrameTimer.minutes;
								byte seconds = FrameTimer.seconds;
								byte hundredths = FrameTimer.hundredths;
								if (minutes < record[0]) {
									crashed = true;
								} else if (minutes == record[0]) {
									if (seconds < record[1])
										crashed = true;
									else if (seconds == record[1] && hundredths < record[2])
										crashed = true;
								}
								if (bossPhase == 1) {
									if (soundOn) {
										soundPlayer.stop();
										soundPlayer.play(6, "audio/midi", false);
									}
									isDialogOpen = true;
									baseReward = DrawUtil.randomInt(100) + 500;
									if (crashed)
										bonusReward = DrawUtil.randomInt(200) + 600;
									else
										bonusReward = 0;
									resultC = DrawUtil.randomInt(200) + 400;
								} else if (bossPhase == 2) {
									if (soundOn) {
										soundPlayer.stop();
										soundPlayer.play(5, "audio/midi", false);
									}
									isHalted = true;
									baseReward = DrawUtil.randomInt(100) + 400;
									if (crashed)
										bonusReward = DrawUtil.randomInt(200) + 600;
									else
										bonusReward = 0;
									resultC = DrawUtil.randomInt(100) + 300;
								}
								if (dirY < 3) {
									if (SaveStorage.getStageValue(currentEvent,
											theme, (byte) (dirY + 1)) == 1) {
										messageB = getTrackName((byte) (dirY + 1));
										messageState = 2;
									} else {
										messageState = 1;
									}
									SaveStorage.clearStageFlag(currentEvent,
											theme, (byte) (dirY + 1));
								} else {
									if (theme < 5) {
										if (SaveStorage.getStageValue(currentEvent,
												(byte) (theme + 1), (byte) 1) == 1) {
											messageA = getRaceName((byte) (theme + 1));
											messageB = getTrackName((byte) 1);
											messageState = 3;
										} else {
											messageState = 1;
										}
										SaveStorage.clearStageFlag(currentEvent,
												(byte) (theme + 1), (byte) 1);
									}
									if (theme >= 3)
										SaveStorage.markSms(1, theme);
								}
							}
							// Rewards are saved on every finish. The best score is added only in
							// gameMode 2.
							resultD = baseReward + bonusReward + resultC;
							if (gameMode == 2)
								resultD += bestScore;
							SaveStorage.saveMoneyProps(coins += resultD,
									carType, counter, brakeLevel,
									cameraX, cameraY, bodyLevel);
							player2.totalReward = player2.totalReward
									+ resultD;
							SaveStorage.saveScores(player2.scoreSlot, resultD);
							paused = true;
							SaveStorage.updateTime(theme, dirY,
									FrameTimer.minutes, FrameTimer.seconds,
									FrameTimer.hundredths);
						}
						updateEnemies();
						updateEffects();
						updateItems();
						if (paused) {
							// result screen: images are loaded at fixed ticks, then the screen moves on
							buttonStates[0] = 0;
							buttonStates[1] = 0;
							resultTimer++;
							switch (resultTimer) {
							// Result images are loaded a few ticks apart to spread the load time.
							case 30:
								if (bossPhase == 1)
									coinIcon = DrawUtil.loadImage("/fw.png");
								else if (bossPhase == 2)
									coinIcon = DrawUtil.loadImage("/guoguan.png");
								else
									coinIcon = failImage;
								break;
							case 35:
								bannerImage2 = DrawUtil.loadImage("/bg.png");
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
								if ((bossPhase == 1 || bossPhase == 2) && dirY == 3
										&& theme < 5) {
									theme++;
									dirY = 1;
									highlightIndex = (byte) (theme - 1);
									pendingKey = (byte) (dirY - 1);
								}
								resultTimer = 0;
								// After 60 result frames the game moves to screen 13, and the
								// race-only images are released.
								screenState = 13;
								minimapImage = null;
								mapIconImage = null;
								backgroundImage3 = null;
								clockImage = null;
								effectList2.removeAllElements();
							}
						}
						detectLane();
						break;
					case 15:
						advanceSegments();
						// Screen 15 runs the same road projection as the race, but only when
						// dirty2 is set, and mirrors the meter onto player.
						if (dirty2) {
							delay = 1000;
							cursorRow = (byte) gridData[28][4];
							curLeftX = (gridData[28][1] * 120000)
									/ (delay * cameraDepth + delay
											* cameraDepth / 2 + 28 * delay);
							accelValue = (gridData[28][2] * 120000)
									/ (delay * cameraDepth + delay
											* cameraDepth / 2 + 28 * delay);
							curCenterX = ((gridData[28][3] + bonusTime) * 120000)
									/ (delay * cameraDepth + delay
											* cameraDepth / 2 + 28 * delay);
							player2.setFrame(hazardState);
							if (hazardState == 3 || hazardState == 4)
								player2.steer(hazardState, curCenterX,
										curLeftX);
							int boxWidth = player2.hitBox.width;
							player2.balance(curCenterX, curLeftX);
							if ((120 + curCenterX) - (curLeftX >> 1) >= 120
									&& (120 + curCenterX)
											- (curLeftX >> 1) <= boxWidth + 120)
								player2.meterValue = 80;
							if ((120 + curCenterX) + (curLeftX >> 1) >= 120
									- boxWidth
									&& (120 + curCenterX)
											+ (curLeftX >> 1) <= 120)
								player2.meterValue = 80;
							if ((120 + curCenterX) - (curLeftX >> 1) < 120
									- boxWidth
									&& (120 + curCenterX)
											+ (curLeftX >> 1) > boxWidth + 120
									&& !player2.crashed)
								player2.refillGas();
							if (key2 == 2) {
								player2.crashed = true;
								if (key2 == 2)
									player2.drainGas();
							} else {
								player2.crashed = false;
							}
							player.meterValue = player2.meterValue;
							lastMeter = player2.meterValue;
						}
						switch (phase) {
						// Opponents and road view advance only in phase 8.
						case 8:
							updateEnemies();
							updateRoadView();
							break;
						default:
							break;
						}
						break;
					case 17:
						animFrame = 4;
						break;
					case 18:
						animFrame = 4;
						break;
					case 19:
					case 20:
						animFrame = 18;
						break;
					case 21:
						animFrame = 9;
						break;
					case 22:
					case 23:
						animFrame = 21;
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

}
