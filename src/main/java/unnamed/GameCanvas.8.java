package unnamed;

import cn.brironor.midlet.Main;
import java.util.Timer;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main game canvas that draws the game screens.
 */
public final class GameCanvas extends Canvas implements Runnable {
    private static int stateTime = 0;
    private static int subStateTime = 0;
    public static int counter = 0;
    public static int score = 0;
    private Main midlet;
    private Image[] arrowImages = new Image[2];
    private Image arrowImage2;
    private Image frameImage;
    private Image panelImage;
    private Image boxImage;
    private Image gateImage;
    private Image headerImage;
    private Image itemIconImage;
    private Image rNoImage;
    private Image digitImage;
    private Image placedImage;
    private Image winImage;
    private Image loseImage;
    private byte theme;
    static byte screenState;
    private byte phase;
    private byte pendingKey = -1;
    private Image backgroundImage2;
    private int backgroundWidth;
    public static int X = 0;
    private PlayerCar player;
    private byte lap;
    private byte emptyCellCount;
    private Image arrowImage4;
    private byte[] buttonStates = new byte[2];
    private Image rivalMarkerImage;
    private Image beginImage;
    private Image beginNumsImage;

    // ===== Sound =====
    private static boolean soundOn;
    private static Font font;
    private MusicPlayer soundPlayer;
    private RivalCar[] opponents;
    private boolean showWin;
    private boolean showPlaced;
    private boolean showLose;
    public static boolean paused;
    private static byte[][][] levelData;
    private boolean introDone;
    private static final String[] menuLabels;
    private static String[] messages;
    public static long elapsedMillis;
    private Vector effectList2;
    private int effectFrame;
    private Image star1Image;
    private Image star2Image;
    private Image star3Image;
    private Image star4Image;
    private byte closeRivalIndex;
    private int frameCount;
    private boolean raceStarted;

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
        drawTopBorder(g, arrowImages[1]);

        int logoWidth = headerImage.getWidth();
        int logoHeight = headerImage.getHeight() / 5;
        g.setClip(89, 13, logoWidth, logoHeight);
        // The header is a vertical strip of five frames; shifting it up by (theme - 1) frame
        // heights shows the frame for the theme, so theme must be between 1 and 5.
        g.drawImage(headerImage, 89 + 31, 13 - (theme - 1) * logoHeight, Graphics.TOP | Graphics.HCENTER);

        int gateWidth = gateImage.getWidth() / 5;
        g.setClip((240 - gateWidth) >> 1, 50, gateWidth, gateImage.getHeight());
        // The gate is a horizontal strip of five frames, and it is shifted left by (theme - 1)
        // frame widths inside a centred clip.
        g.drawImage(gateImage, ((240 - gateWidth) >> 1) - (theme - 1) * gateWidth, 50, Graphics.TOP | Graphics.LEFT);
        g.setClip(0, 0, 240, 320);
        g.drawImage(boxImage, 83, 36, Graphics.TOP | Graphics.LEFT);
        int arrowH = arrowImage2.getHeight() >> 1;
        int arrowW = arrowImage2.getWidth();
        int iconW = itemIconImage.getWidth();
        int iconH = itemIconImage.getHeight() >> 1;
        int rNoCharW = rNoImage.getWidth() / 6;
        int rNoCharH = rNoImage.getHeight();
        for (int i = 0; i < 3; i++) {
            // Precedence makes this (240 - arrowW) >> 1, which centres the arrow on the
            // 240-pixel-wide screen. Rows are 37 pixels apart, starting at y 117.
            g.setClip(240 - arrowW >> 1, 117 + i * 37, arrowW, arrowH);
            if (pendingKey == i) {
                // The selected row draws the lower half of each two-row sheet by moving the image
                // up one half height inside the same clip.
                g.drawImage(arrowImage2, 240 - arrowW >> 1, 117 + i * 37 - arrowH, Graphics.TOP | Graphics.LEFT);
                g.setClip(101, 117 + i * 37 + 5, iconW, iconH);
                g.drawImage(itemIconImage, 101, 117 + i * 37 + 5 - iconH, Graphics.TOP | Graphics.LEFT);
                g.setClip(139, 117 + i * 37 + 10, rNoCharW, rNoCharH);
                // The rNo sheet holds six glyphs. Unselected rows show glyph i and the selected
                // row shows glyph i + 3, so pendingKey only highlights rows 0 to 2.
                g.drawImage(rNoImage, 139 - (rNoCharW * 3 + i * rNoCharW), 117 + i * 37 + 10, Graphics.TOP | Graphics.LEFT);
            } else {
                g.drawImage(arrowImage2, 240 - arrowW >> 1, 117 + i * 37, Graphics.TOP | Graphics.LEFT);
                g.setClip(101, 117 + i * 37 + 5, iconW, iconH);
                g.drawImage(itemIconImage, 101, 117 + i * 37 + 5, Graphics.TOP | Graphics.LEFT);
                g.setClip(139, 117 + i * 37 + 10, rNoCharW, rNoCharH);
                g.drawImage(rNoImage, 139 - i * rNoCharW, 117 + i * 37 + 10, Graphics.TOP | Graphics.LEFT);
            }
        }
        DrawUtil.setFullClip(g);
        g.setColor(1072082);
        g.fillRect(7, 233, 228, 87);
        drawFramedPanel(g, frameImage, panelImage, 0, 226, 240, 60 + 34);
        DrawUtil.setFullClip(g);
        // pendingKey is used as an index here, so it must be 0 to 2 when the menu is painted; its
        // default of -1 would throw.
        byte bWood = levelData[theme - 1][pendingKey][0];
        byte bStone = levelData[theme - 1][pendingKey][1];
        byte bGold = levelData[theme - 1][pendingKey][2];
        DrawUtil.drawOutlinedString(g, font, menuLabels[0], 0x883000, 0xFAB700, 15, 250, 20);
        DrawUtil.drawOutlinedString(g, font, menuLabels[1], 0x883000, 0xFAB700, 225, 280, 24);

        DrawUtil.setFullClip(g);
        // Values of 9 and below are padded with a leading zero drawn at the tens position, so each
        // field is always two digits wide.
        if (bWood <= 9) {
            DrawUtil.drawNumber(g, digitImage, 16, 0, 126, 250);
            DrawUtil.drawNumber(g, digitImage, 16, bWood, 136, 250);
        } else {
            DrawUtil.drawNumber(g, digitImage, 16, bWood, 126, 250);
        }
        // Separator glyph between the numbers
        g.setClip(146, 250 + 1, 10, 8 + 5);
        // The separator is the glyph 100 pixels into the digit sheet, shown through a 10x13 clip.
        g.drawImage(digitImage, 146 - 100, 250 + 1, Graphics.TOP | Graphics.LEFT);
        if (bStone <= 9) {
            DrawUtil.drawNumber(g, digitImage, 16, 0, 156, 250);
            DrawUtil.drawNumber(g, digitImage, 16, bStone, 166, 250);
        } else {
            DrawUtil.drawNumber(g, digitImage, 16, bStone, 156, 250);
        }
        g.setClip(176, 250 + 1, 10, 8 + 5);
        g.drawImage(digitImage, 176 - 100, 250 + 1, Graphics.TOP | Graphics.LEFT);
        if (bGold <= 9) {
            DrawUtil.drawNumber(g, digitImage, 16, 0, 186, 250);
            DrawUtil.drawNumber(g, digitImage, 16, bGold, 196, 250);
        } else {
            DrawUtil.drawNumber(g, digitImage, 16, bGold, 186, 250);
        }
        DrawUtil.setFullClip(g);
        // Counts down from 3 and stops above emptyCellCount, so an emptyCellCount of 3 or more
        // draws nothing, 2 draws row 3, and 1 or less draws rows 3 and 2.
        for (byte ss = 3; ss > emptyCellCount; ss--) {
            switch (ss) {
                case 2:
                    g.setClip(200 - 39, 117 + 43, 12, 15);
                    g.drawImage(arrowImage4, 200 - 39 - 20, 117 + 43, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.setClip(200 - 39, 117 + 43 + 37, 12, 15);

                    g.drawImage(arrowImage4, 200 - 39 - 20, 117 + 43 + 37, Graphics.TOP | Graphics.LEFT);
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
        int lineHeight = font.getHeight();
        DrawUtil.setFullClip(g);
        // Lines are drawn from the last to the first, and each index gets its own fill colour.
        // Only indices 0 to 2 are drawn, which matches the three slots pushMessage fills.
        for (byte line = (byte) (messages.length - 1); line >= 0; line--) {
            switch (line) {
                case 0:
                    DrawUtil.drawOutlinedString(g, font, messages[line], 7734140, 16574461, 3, 70 + line * lineHeight, 20);
                    break;
                case 1:
                    DrawUtil.drawOutlinedString(g, font, messages[line], 7734140, 16430845, 3, 70 + line * lineHeight, 20);
                    break;
                case 2:
                    DrawUtil.drawOutlinedString(g, font, messages[line], 7734140, 16006909, 3, 70 + line * lineHeight, 20);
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
        if (effectList2.size() > 0) {
            for (int k = 0; k < effectList2.size(); k++) {
                FlyingEffect effect = (FlyingEffect) effectList2.elementAt(k);
                if (effect.isAlive()) {
                    effect.paint(g);
                } else {
                    // Decrementing k after removal re-checks the element that moved into this
                    // slot, so no effect is skipped.
                    effectList2.removeElementAt(k);
                    k--;
                }
            }
        }
        if (showWin) {
            g.drawImage(winImage, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
            // A burst repeats every 18 frames; new stars appear only on odd frames from 1 to 15,
            // and the other frames let the earlier stars fly.
            switch (effectFrame % 18) {
                case 1:
                    effectList2.addElement(new FlyingEffect(120, 140, 5, -19, star1Image));
                    break;
                case 3:
                    effectList2.addElement(new FlyingEffect(120, 140, 5, -19, star2Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -5, -19, star1Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -16, -9, star1Image));
                    break;
                case 5:
                    effectList2.addElement(new FlyingEffect(120, 140, 5, -19, star3Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -5, -19, star2Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -16, -9, star2Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 16, -9, star1Image));
                    break;
                case 7:
                    effectList2.addElement(new FlyingEffect(120, 140, 5, -19, star4Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -5, -19, star3Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -12, -15, star1Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -16, -9, star3Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 16, -9, star2Image));
                    break;
                case 9:
                    effectList2.addElement(new FlyingEffect(120, 140, -5, -19, star4Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -12, -15, star2Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -16, -9, star4Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 12, -15, star1Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 16, -9, star3Image));
                    break;
                case 11:
                    effectList2.addElement(new FlyingEffect(120, 140, -12, -15, star3Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 12, -15, star2Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 16, -9, star4Image));
                    break;
                case 13:
                    effectList2.addElement(new FlyingEffect(120, 140, -12, -15, star4Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 12, -15, star3Image));
                    break;
                case 15:
                    effectList2.addElement(new FlyingEffect(120, 140, 12, -15, star4Image));
                    break;
                default:
                    break;
            }
        }
        // The placed overlay uses a smaller burst than the win overlay with the same 18-frame
        // cycle, so both can add stars in the same frame if both flags are set.
        if (showPlaced) {
            g.drawImage(placedImage, 120, 153, Graphics.HCENTER | Graphics.VCENTER);
            switch (effectFrame % 18) {
                case 3:
                    effectList2.addElement(new FlyingEffect(120, 140, -16, -9, star1Image));
                    break;
                case 5:
                    effectList2.addElement(new FlyingEffect(120, 140, -16, -9, star2Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 16, -9, star1Image));
                    break;
                case 7:
                    effectList2.addElement(new FlyingEffect(120, 140, -12, -15, star1Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -16, -9, star3Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 16, -9, star2Image));
                    break;
                case 9:
                    effectList2.addElement(new FlyingEffect(120, 140, -12, -15, star2Image));
                    effectList2.addElement(new FlyingEffect(120, 140, -16, -9, star4Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 12, -15, star1Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 16, -9, star3Image));
                    break;
                case 11:
                    effectList2.addElement(new FlyingEffect(120, 140, -12, -15, star3Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 12, -15, star2Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 16, -9, star4Image));
                    break;
                case 13:
                    effectList2.addElement(new FlyingEffect(120, 140, -12, -15, star4Image));
                    effectList2.addElement(new FlyingEffect(120, 140, 12, -15, star3Image));
                    break;
                case 15:
                    effectList2.addElement(new FlyingEffect(120, 140, 12, -15, star4Image));
                    break;
                default:
                    break;
            }
        }
        if (showLose) {
            g.drawImage(loseImage, 120, 160, Graphics.TOP | Graphics.HCENTER);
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
        if (buttonStates[0] == 3 || buttonStates[0] == 7) {
            // Distance less 600 per lap completed gives the position within the current lap, so
            // player and rival are compared on one 600-unit track length.
            int playerOffset = player.distance - 600 * lap;
            for (byte k = 0; k < opponents.length; k++) {
                if (!opponents[k].isInactive()) {
                    int rivalOffset = opponents[k].distance - 600 * opponents[k].lap;
                    // The remainder keeps the sign of the dividend, so a rival behind the player
                    // gives a negative gap and is never marked; for example 620 - 590 = 30 marks
                    // the rival, 590 - 620 = -30 does not.
                    int gap = (rivalOffset - playerOffset) % 600;
                    if (gap >= 2 && gap < 40) {
                        int x = opponents[k].getX();
                        int y = opponents[k].getY();
                        // The index is stored before the y-band checks, so it is updated even when
                        // y is below 175 and no marker is drawn.
                        closeRivalIndex = k;
                        // The y bands pick a crop and offset of the marker sheet: full 28x28 at y
                        // 231 and above, the frame at -28 cropped to 19x18 for 203 to 230, and the
                        // frame at -47 cropped to 13x13 for 175 to 202. Each band breaks the loop,
                        // so at most one rival is marked.
                        if (y >= 231) {
                            g.setClip(x + 16, y, 28, 28);
                            g.drawImage(rivalMarkerImage, x + 16, y, Graphics.TOP | Graphics.LEFT);
                            break;
                        }
                        if (y >= 217 && y < 231) {
                            g.setClip(x + 16, y + 8, 19, 18);
                            g.drawImage(rivalMarkerImage, x + 16 - 28, y + 8, Graphics.TOP | Graphics.LEFT);
                            break;
                        }
                        if (y >= 203 && y < 217) {
                            g.setClip(x + 16, y + 10, 19, 18);
                            g.drawImage(rivalMarkerImage, x + 16 - 28, y + 10, Graphics.TOP | Graphics.LEFT);
                            break;
                        }
                        if (y >= 175 && y < 203) {
                            g.setClip(x + 16, y + 10, 13, 13);
                            g.drawImage(rivalMarkerImage, x + 16 - 47, y + 10, Graphics.TOP | Graphics.LEFT);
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
            introDone = true;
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
        // X is reset once it moves a full background width either way, which keeps the two drawn
        // copies covering the screen.
        if (X <= -backgroundWidth || X >= backgroundWidth) {
            X = 0;
        }
        // A copy is added on the right when scrolled left and on the left when scrolled right; at
        // X 0 both are drawn. Anchor 20 is TOP | LEFT.
        if (X <= 0) {
            g.drawImage(backgroundImage2, X + backgroundWidth, 0, 20);

        }
        if (X >= 0) {
            g.drawImage(backgroundImage2, X - backgroundWidth, 0, 20);
        }
        g.drawImage(backgroundImage2, X, 0, 20);
    }

}
