package unnamed;

import cn.brironor.midlet.Main;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Main canvas for a fixed 240x320 screen. Each paint call draws the screen chosen by screenState
 * and also advances that screen's animation counters, so animation speed follows the repaint rate.
 */
public final class GameCanvas extends Canvas implements Runnable {

    private static int coins = 0;
    private static int tickCounter = 0;
    public static int counter = 0;
    public static int brakeLevel = 0;
    public static int bodyLevel = 0;
    public static int carType = 0;
    public static int bestScore;
    private Main midlet;
    private boolean paused2;
    private boolean exitPending;
    private boolean hidden;
    private boolean hideRequested;
    private SplashScreen loader;
    private Image[] digitImages = new Image[6];
    private Image[] arrowImages = new Image[2];
    private Image logoImage;
    private Image arrowImage;
    private Turret tutorialOpponent;
    private Image titleImage;
    private Image buttonImage;
    private Image panelImage;
    private Image frameImage2;
    private Image frameImage;
    private Image backdropA;
    private Image backdropB;
    private byte theme;
    static byte screenState;
    private byte phase;
    private byte messageState;
    private byte backKeyPending;
    public static int tick = 0;
    private static byte key3;
    private static byte hazardState;
    private byte currentEvent;
    private Racer player;
    private Image[] countdownImages = new Image[15];
    private byte lapIndex;
    public static final byte[][][][] animData;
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
    private Image explosionImage;
    private static Font smallFont;
    private static Font boldFont;
    private Turret[] opponents;
    public static boolean optionFlag;
    private ScrollList animA;
    private ScrollList animB;
    private Image logoAltImage;
    private Image[] itemImages;
    private byte itemIndex;
    private int animFrame3;
    private int popupY;
    private boolean confirmPending;
    private int labelIndex;
    private String confirmText;
    private byte animFrame4;
    private int animPhase;
    private boolean confirmBack;
    private boolean exitAdShown;
    private Image exitAdImage;
    private static MessageQueue menu;
    private byte introTick;
    private byte animFrame6;
    private String messageA;
    private String messageB;
    private int explodeTick;
    private int fadeTarget;
    public static long elapsedMillis;
    private byte hitIndex;
    private boolean hideHud;
    private byte attackType;
    private byte defenseType;
    private byte boostTick;
    private byte comboCount;
    private byte magicType;
    private boolean isBattleOver;
    private int[][] pathPoints;
    private boolean isFirstRun;
    public static boolean crashed;

    /**
     * Layouts use literal 240 and 320 throughout, so a different screen size will not be centred.
     * Many branches change the clip, and TextLabels.setFullClip restores it before full-screen
     * drawing continues.
     */
    protected final void paint(Graphics g) {
        // The hide overlay returns early, so neither the current screen nor the message-queue box
        // is drawn while it shows, and no animation counter advances.
        if (hideRequested) {
            g.setColor(0);
            g.fillRect(0, 0, 240, 320);
            TextLabels.drawWrappedText(g, "\u6682\u505c..", 4, 160, -1, smallFont);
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
                    TextLabels.drawOutlinedString(g, smallFont, "\u6309\u4efb\u610f\u952e\u8fdb\u5165\u6e38\u620f", 217954, labelIndex, 120, 280, 17);
                }
                break;

            case 4:
                switch (backKeyPending) {
                    case 20:
                        drawRankTable(g);
                        break;

                    case 21:
                        drawTitleScreen(g);
                        break;

                    case 22:
                        drawCarPanel(g, animA);
                        break;

                    case 23:
                        drawCarPanel(g, animB);
                        break;

                    default:
                        drawItemMenu(g);
                        break;
                }
                break;

            case 5:
                drawSelectScreen(g);
                break;

            case 6:
                drawSceneScreen(g);
                break;

            case 7: // '\007'
            case 8: // '\b'
                drawHeader(g);
                break;

            case 9:
                switch (messageState) {
                    case 1:
                        paintMenu(g);
                        break;

                    case 2:
                        paintMenu(g);
                        TextLabels.setFullClip(g);
                        // Subtraction binds tighter than >>, so x is (240 - boxWidth) / 2 and the
                        // box is centred. For a text 100 px wide the box is 160 wide at x = 40.
                        drawProgressBar(g, 240 - (smallFont.stringWidth(messageA) + 60) >> 1, 75, smallFont.stringWidth(messageA) + 60, smallFont.getHeight() + 20, messageA, 8864003, 16437678, smallFont);
                        break;

                    case 3:
                        paintMenu(g);
                        drawProgressBar(g, 240 - (smallFont.stringWidth(messageB) + 60) >> 1, 75, smallFont.stringWidth(messageB) + 60, smallFont.getHeight() + 20, messageB, 8864003, 16437678, smallFont);
                        break;
                }
                break;

            case 10:
                paintBackground(g);
                TextLabels.setFullClip(g);
                g.drawImage(countdownImages[theme], 175, 80, 20);
                drawMarker(g);
                paintScene(g);
                drawUnits(g);
                drawPopups(g);
                paintMarkers(g);
                if (cue5Played) {
                    // The cast applies to the millisecond difference before the division, so the
                    // elapsed time must stay within int range. The effect stays active for up to
                    // 15 whole seconds after cue5Time.
                    int elapsed = (int) (System.currentTimeMillis() - cue5Time) / 1000;
                    if (elapsed <= 15) {
                        attackType++;
                        int slotX = player.getCarX() - 2;
                        int slotY = player.getCarY();
                        int clipX = 0;
                        int width = effectShield.getWidth();
                        // effectShield holds two frames stacked vertically. The clip is one frame
                        // tall, and shifting the image up by halfHeight shows the lower frame.
                        int halfHeight = effectShield.getHeight() >> 1;
                        int clipY = 0;
                        switch (currentEvent) {
                            case 1: // '\001'
                            case 2: // '\002'
                            case 3: // '\003'
                            case 4: // '\004'
                            case 5: // '\005'
                                // The 7-step cycle shows the top frame on steps 1..2 and the
                                // bottom frame on steps 3..6. Step 7 draws nothing and resets the
                                // counter. Only events 1..5 draw the effect at all.
                                if (attackType < 3) {
                                    g.setClip(slotX, slotY - 44 + 20, width, halfHeight);
                                    g.drawImage(effectShield, slotX, slotY - 44 + 20, 20);
                                } else if (attackType < 7) {
                                    g.setClip(slotX, slotY - 44 + 20, width, halfHeight);
                                    g.drawImage(effectShield, slotX, slotY - 44 - halfHeight + 20, 20);
                                }
                                if (attackType >= 7) {
                                    attackType = 0;
                                }
                                break;
                        }
                    } else {
                        cue5Played = false;
                        attackType = 0;
                    }
                }
                if (cue6Played) {
                    int seconds = (int) (System.currentTimeMillis() - cue6Time) / 1000;
                    // In a race the boost flag clears 8 s after cue6Time. The tutorial uses 4 s
                    // instead.
                    if (seconds >= 8) {
                        cue6Played = false;
                        player.boosting = false;
                    }
                }
                if (cue7Played) {
                    // The projectile state runs in three stages. isBattleOver means a projectile
                    // is in flight along pathPoints. isFirstRun means it has arrived and the hit
                    // effect is playing. Both false means a new path is built here.
                    if (!isFirstRun && !isBattleOver) {
                        isBattleOver = true;
                        if (hitIndex != -1) {
                            // The path runs from the car's launch point to the target opponent.
                            // With no target (hitIndex -1) it runs 64 px straight up from the
                            // launch point.
                            pathPoints = createRow(player.getCarX() + 24, player.getCarY() + 16, opponents[hitIndex].getX() + 24, opponents[hitIndex].getY() + 8);
                        } else {
                            pathPoints = createRow(player.getCarX() + 24, player.getCarY() + 16, player.getCarX() + 24, player.getCarY() - 48);
                        }
                    }
                    if (isFirstRun && hitIndex != -1) {
                        // The lightning hit lasts under 2 s from arrival, because cue7Time is set
                        // when the path finishes.
                        int seconds = (int) (System.currentTimeMillis() - cue7Time) / 1000;
                        if (seconds < 2) {
                            defenseType++;
                            if (hitIndex != -1) {
                                // effectLighting is four frames side by side. defenseType 1..3
                                // shows frame 0, 4..5 frame 1, 6..7 frame 2 and 8..9 frame 3. It
                                // resets at 9, so the next frame is 1 again.
                                int regionW = effectLighting.getWidth() >> 2;
                                // The effect is centred horizontally on the opponent's image.
                                // Subtraction binds before >>, so the offset is (regionW -
                                // imageWidth) / 2.
                                int regionX = opponents[hitIndex].getX() - (regionW - opponents[hitIndex].image.getWidth() >> 1);
                                int regionY = opponents[hitIndex].getY() - 35;
                                g.setClip(regionX, regionY, regionW, effectLighting.getHeight());
                                switch (defenseType) {
                                    case 0: // '\0'
                                    case 1: // '\001'
                                    case 2: // '\002'
                                    case 3: // '\003'
                                        g.drawImage(effectLighting, regionX, regionY, 20);
                                        break;

                                    case 4: // '\004'
                                    case 5: // '\005'
                                        g.drawImage(effectLighting, regionX - regionW, regionY, 20);
                                        break;

                                    case 6: // '\006'
                                    case 7: // '\007'
                                        g.drawImage(effectLighting, regionX - regionW - regionW, regionY, 20);
                                        break;

                                    case 8: // '\b'
                                    case 9: // '\t'
                                        g.drawImage(effectLighting, regionX - regionW - regionW - regionW, regionY, 20);
                                        break;
                                }
                                // On step 6 the opponent's hit timer is set to 80, unless the
                                // opponent is already hit.
                                if (defenseType == 6 && !opponents[hitIndex].isHit) {
                                    opponents[hitIndex].hitTimer = 80;
                                }
                                if (defenseType == 9) {
                                    defenseType = 0;
                                }
                            }
                        } else {
                            defenseType = 0;
                            cue7Played = false;
                            // Damage Prop.costs[7] is applied once, when the 2 s lightning window
                            // ends, and the target is then released.
                            opponents[hitIndex].setHealth(opponents[hitIndex].getHealth() - Prop.costs[7]);
                            hitIndex = -1;
                            isFirstRun = false;
                        }
                    }
                }
                if (boostActive) {
                    if (!isFirstRun && !isBattleOver) {
                        isBattleOver = true;
                        if (hitIndex != -1) {
                            pathPoints = createRow(player.getCarX() + 24, player.getCarY() + 16, opponents[hitIndex].getX() + 24, opponents[hitIndex].getY() + 8);
                        } else {
                            pathPoints = createRow(player.getCarX() + 24, player.getCarY() + 16, player.getCarX() + 24, player.getCarY() - 48);
                        }
                    }
                    if (isFirstRun) {
                        boostTick++;
                        int zeroA = 0;
                        int zeroB = 0;
                        // Distance is reduced to the position inside the current lap, with 600
                        // units per lap. For example, distance 1450 on lap 2 gives 250. The
                        // opponent is reduced the same way using its own round.
                        int laneDiff = player.distance - 600 * lapIndex;
                        int zeroC = 0;
                        if (hitIndex != -1) {
                            int opponentDiff = opponents[hitIndex].distance - 600 * opponents[hitIndex].round;
                            int gapDiff = opponentDiff - laneDiff;
                            // The explosion is drawn only while the target is 2..39 units ahead in
                            // lap-relative distance. Damage still applies on tick 5 regardless of
                            // the gap.
                            if (gapDiff >= 2 && gapDiff < 40) {
                                int fxX = opponents[hitIndex].getX() - 8;
                                int fxY = opponents[hitIndex].getY() - 32;
                                // explosionImage is five frames side by side. boostTick 1..5
                                // selects frames 0..4 by shifting the image left under a one-frame
                                // clip.
                                int fxW = explosionImage.getWidth() / 5;
                                g.setClip(fxX, fxY, fxW, explosionImage.getHeight());
                                g.drawImage(explosionImage, fxX - fxW * (boostTick - 1), fxY, 20);
                            }
                            if (boostTick == 5) {
                                opponents[hitIndex].setHealth(opponents[hitIndex].getHealth() - Prop.costs[3]);
                            }
                        }
                        // The hit effect ends on tick 6, one tick after the damage tick, which
                        // clears the target and the stage flags.
                        if (boostTick >= 6) {
                            boostActive = false;
                            boostTick = 0;
                            hitIndex = -1;
                            isFirstRun = false;
                        }
                    }
                }
                if (crashActive) {
                    // The nail falls 8 px per frame and stops once its top passes y 320. Only the
                    // first of the four horizontal frames in nailImage is shown through the clip.
                    comboCount += 8;
                    int carX = player.getCarX();
                    int carY = player.getCarY();
                    g.setClip(carX + 15, carY + 10 + comboCount, Prop.nailImage.getWidth() / 4, Prop.nailImage.getHeight());
                    g.drawImage(Prop.nailImage, carX + 15, carY + 10 + comboCount, 20);
                    if (carY + 10 + comboCount > 320) {
                        comboCount = 0;
                        crashActive = false;
                    }
                }
                TextLabels.setFullClip(g);
                // Moves the projectile along its path; once it arrives, the hit effect starts.
                drawPath: {
                    if (isBattleOver) {
                        if (pathPoints != null) {
                            int length = pathPoints.length;
                            int carX = player.getCarX();
                            int carY = player.getCarY();
                            int width = Prop.sendBombImage.getWidth();
                            int regionH = Prop.sendBombImage.getHeight() >> 2;
                            g.setClip(carX + pathPoints[magicType][0], carY + pathPoints[magicType][1], width, regionH);
                            // sendBombImage is four frames stacked vertically. The frame is
                            // min(magicType / 2, 3), so path steps 0..1 use frame 0 and steps 6
                            // and later use frame 3. For example, step 5 gives frame 2.
                            g.drawImage(Prop.sendBombImage, carX + pathPoints[magicType][0], carY + pathPoints[magicType][1] - (magicType / 2 > 3 ? 3 : magicType / 2) * regionH, Graphics.TOP | Graphics.LEFT);
                            magicType++;
                            if (magicType <= length - 1) {
                                break drawPath;
                            }
                        }
                        magicType = 0;
                        isBattleOver = false;
                        pathPoints = null;
                        cue7Time = System.currentTimeMillis();
                        isFirstRun = true;
                    }
                }
                TextLabels.setFullClip(g);
                // The stop explosion plays for six ticks. On every tick the car's speed is forced
                // to 0 unless the cue5 shield is active or carType is 8.
                if (Turret.stopEvent == currentEvent) {
                    explodeTick++;
                    int carX = player.getCarX();
                    int carY = player.getCarY() - 24;
                    int regionW = explosionImage.getWidth() / 5;
                    g.setClip(carX, carY, regionW, explosionImage.getHeight());
                    g.drawImage(explosionImage, carX - regionW * (explodeTick - 1), carY, 20);
                    if (!cue5Played && carType != 8) {
                        player.speed = 0;
                        hazardState = key3;
                    }
                    if (explodeTick == 6) {
                        Turret.stopEvent = 0;
                        explodeTick = 0;
                    }
                } else {
                    explodeTick = 0;
                }
                // The slow effect lasts under 2 s from elapsedMillis. During it, speed is capped
                // at 80 unless the shield is active or carType is 10. The same four-frame
                // lightning cycle as the opponent effect is drawn over the player's car.
                if (Turret.slowEvent == currentEvent) {
                    int seconds = (int) (System.currentTimeMillis() - elapsedMillis) / 1000;
                    if (seconds < 2) {
                        fadeTarget++;
                        int carX = player.getCarX();
                        int carY = player.getCarY() - 35;
                        int regionW = effectLighting.getWidth() >> 2;
                        g.setClip(carX, carY, regionW, effectLighting.getHeight());
                        switch (fadeTarget) {
                            case 0: // '\0'
                            case 1: // '\001'
                            case 2: // '\002'
                            case 3: // '\003'
                                g.drawImage(effectLighting, carX, carY, 20);
                                break;

                            case 4: // '\004'
                            case 5: // '\005'
                                g.drawImage(effectLighting, carX - regionW, carY, 20);
                                break;

                            case 6: // '\006'
                            case 7: // '\007'
                                g.drawImage(effectLighting, carX - regionW - regionW, carY, 20);
                                break;

                            case 8: // '\b'
                            case 9: // '\t'
                                g.drawImage(effectLighting, carX - regionW - regionW - regionW, carY, 20);
                                break;
                        }
                        if (fadeTarget == 9) {
                            fadeTarget = 0;
                        }
                        if (!cue5Played && carType != 10 && player.speed > 80) {
                            player.speed = 80;
                        }
                    } else {
                        fadeTarget = 0;
                        Turret.slowEvent = 0;
                    }
                } else {
                    fadeTarget = 0;
                    // elapsedMillis is cleared whenever no slow event matches, so a later slow
                    // event must set it again.
                    elapsedMillis = 0L;
                }
                paintMessages(g);
                drawHud(g);
                paintStars(g);
                // hideHud suppresses only the transition layer. Messages, the HUD and stars are
                // still drawn.
                if (!hideHud) {
                    paintTransition(g);
                }
                break;

            case 11:
                if (confirmBack) {
                    g.setColor(0);
                    g.fillRect(0, 0, 240, 320);
                    g.setColor(-1);
                    TextLabels.drawWrappedText(g, "\u786e\u8ba4\u8fd4\u56de\uff1f", 5, 80, -1, smallFont);
                    g.drawString("\u53d6\u6d88", 240, 318, 40);
                    g.drawString("\u786e\u5b9a", 0, 318, 36);
                } else {
                    switch (backKeyPending) {
                        case 21:
                            drawTitleScreen(g);
                            break;

                        case 22:
                            drawCarPanel(g, animA);
                            break;

                        default:
                            drawMenu(g);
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
                drawProgressBar(g, 240 - (labelW + 70) >> 1, 320 - (boldFont.getHeight() + 20) >> 1, labelW + 70, boldFont.getHeight() + 20, "\u662f\u5426\u8fdb\u5165\u6559\u5b66\u5173\u5361?", 8864003, 16437678, boldFont);
                drawFooter(g, 0, 300, 220, 300);
                break;

            case 15:
                paintBackground(g);
                paintScene(g);
                drawPopups(g);
                paintMessages(g);
                switch (phase) {
                    case 1: // '\001'
                        String[] s = ScrollList.wrapText("\u8fd9\u662f\u65b0\u624b\u6559\u5b66\u5173\u5361\uff0c\u6559\u4f1a\u4f60\u6e38\u620f\u4e2d\u7684\u57fa\u672c\u64cd\u4f5c\uff0c\u8ba9\u4f60\u7684\u6e38\u620f\u65c5\u7a0b\u66f4\u52a0\u6109\u5feb\u3002", smallFont, 220);
                        int msgH = smallFont.getHeight() * s.length + 20;
                        // Tutorial message boxes are 254 wide at x -7, so the frame overhangs both
                        // screen edges. Text is wrapped to 220 px and the box height grows by one
                        // font line per wrapped line.
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 2: // '\002'
                        paintTransition(g);
                        break;

                    case 3: // '\003'
                        s = ScrollList.wrapText("\u9996\u5148\u5b66\u4e60\u9a7e\u9a76\u8d5b\u8f66\u7684\u64cd\u4f5c\uff0c\u5bfc\u822a\u5de6\u952e\u62164\u952e\u63a7\u5236\u8d5b\u8f66\u5411\u5de6\uff0c\u5bfc\u822a\u53f3\u952e\u62166\u952e\u63a7\u5236\u8d5b\u8f66\u5411\u53f3\uff0c\u5bfc\u822a\u4e0b\u952e\u62168\u952e\u964d\u4f4e\u8f66\u901f\u3002\u5f00\u59cb\u8bd5\u8f66\u5427\uff01", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 4: // '\004'
                        animFrame6++;
                        int arrowX2 = 0;
                        // The tutorial arrow nudges through a 7-frame cycle: 2 frames at rest, 3
                        // frames offset by 2 px, then 2 frames offset by 1 px.
                        if (animFrame6 <= 2) {
                            arrowX2 = 120;
                        } else if (animFrame6 <= 5) {
                            arrowX2 = 118;
                        } else if (animFrame6 <= 7) {
                            arrowX2 = 119;
                        }
                        g.drawImage(arrowImage, arrowX2, 160, 17);
                        if (animFrame6 == 7) {
                            animFrame6 = 0;
                        }
                        TextLabels.setFullClip(g);
                        break;

                    case 5: // '\005'
                        animFrame6++;
                        int arrowX = 0;
                        if (animFrame6 <= 2) {
                            arrowX = 120;
                        } else if (animFrame6 <= 5) {
                            arrowX = 122;
                        } else if (animFrame6 <= 7) {
                            arrowX = 121;
                        }
                        TextLabels.drawImageRegion(g, arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 2, arrowX, 160, 17);
                        if (animFrame6 == 7) {
                            animFrame6 = 0;
                        }
                        TextLabels.setFullClip(g);
                        break;

                    case 6: // '\006'
                        animFrame6++;
                        int arrowY = 0;
                        if (animFrame6 <= 2) {
                            arrowY = 160;
                        } else if (animFrame6 <= 5) {
                            arrowY = 158;
                        } else if (animFrame6 <= 7) {
                            arrowY = 159;
                        }
                        TextLabels.drawImageRegion(g, arrowImage, 0, 0, arrowImage.getWidth(), arrowImage.getHeight(), 6, 120, arrowY, 17);
                        if (animFrame6 == 7) {
                            animFrame6 = 0;
                        }
                        TextLabels.setFullClip(g);
                        break;

                    case 7: // '\007'
                        drawButtons(g);
                        s = ScrollList.wrapText("\u611f\u89c9\u5f88\u597d\u5427\uff01\u4f60\u5728\u8d5b\u9053\u4e0a\u4f1a\u78b0\u5230\u4e00\u4e9b\u7269\u54c1\uff0c1\u62163\u952e\u9009\u62e9\u7269\u54c1\uff0c\u6309\u5bfc\u822a\u4e2d\u952e\u62165\u952e\u4f7f\u7528\u7269\u54c1\uff0c\u4e0b\u9762\u6559\u4f60\u4f7f\u7528\u5b83\u4eec\u3002", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 8: // '\b'
                        drawActor(g);
                        drawPopups(g);
                        drawCursorItem(g);
                        drawButtons(g);
                        TextLabels.setFullClip(g);
                        break;

                    case 9: // '\t'
                        drawActor(g);
                        drawPopups(g);
                        drawCursorItem(g);
                        drawButtons(g);
                        TextLabels.setFullClip(g);
                        s = ScrollList.wrapText("\u770b\u89c1\u524d\u9762\u6321\u9053\u7684\u5bb6\u4f19\u4e86\u5417\uff1f\u6309\u5bfc\u822a\u4e2d\u952e\u62165\u952e\u4f7f\u7528\u98de\u5f39\u3002", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 10: // '\n'
                        drawActor(g);
                        drawPopups(g);
                        drawCursorItem(g);
                        drawButtons(g);
                        TextLabels.setFullClip(g);
                        s = ScrollList.wrapText("\u6309\u5bfc\u822a\u4e2d\u952e\u62165\u952e\u4f7f\u7528\u63a8\u8fdb\u5242\uff0c\u8d5b\u8f66\u77ac\u95f4\u52a0\u5927\u5230\u6781\u9650\u901f\u5ea6\u3002", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 11: // '\013'
                        drawButtons(g);
                        s = ScrollList.wrapText("\u78b0\u5230\u8d5b\u9053\u4e0a\u7684\u5730\u523a\uff0c\u4f1a\u8ba9\u8d5b\u8f66\u6682\u65f6\u5931\u53bb\u63a7\u5236\uff0c\u524d\u9762\u6709\u5730\u523a\u51fa\u73b0\uff0c\u611f\u53d7\u4e00\u4e0b\u5427\uff01", smallFont, 220);
                        msgH = smallFont.getHeight() * s.length + 20;
                        drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                        break;

                    case 12: // '\f'
                        drawButtons(g);
                        s = ScrollList.wrapText("\u4f60\u5df2\u7ecf\u638c\u63e1\u4e86\u6e38\u620f\u7684\u57fa\u672c\u64cd\u4f5c\uff0c\u66f4\u591a\u7684\u6781\u901f\u4f53\u9a8c\u548c\u4e50\u8da3\uff0c\u7b49\u5f85\u4f60\u53bb\u6e38\u620f\u4e2d\u53d1\u73b0\u3002\u5f00\u59cb\u4f60\u7684\u8f66\u624b\u751f\u6daf\u5427\uff01", smallFont, 220);
                    msgH = smallFont.getHeight() * s.length + 20;
                    drawMessageBox(g, -7, 320 - msgH >> 1, 254, msgH, s, 8864003, 16437678, smallFont);
                    break;

                }
                if (cue6Played) {
                    int seconds = (int) (System.currentTimeMillis() - cue6Time) / 1000;
                    // The tutorial boost ends after 4 s and moves the tutorial on to phase 11.
                    if (seconds >= 4) {
                        cue6Played = false;
                        player.boosting = false;
                        phase = 11;
                    }
                }
                if (boostActive) {
                    int carX = player.getCarX();
                    int carY = player.getCarY();
                    if (!isBattleOver) {
                        isBattleOver = true;
                        // In the tutorial the projectile path always goes straight up from the
                        // car, and the sprite is drawn 16 px higher than in a race.
                        pathPoints = createRow(carX + 24, carY + 16, carX + 24, carY - 48);
                    }
                    int width = Prop.sendBombImage.getWidth();
                    int regionH = Prop.sendBombImage.getHeight() >> 2;
                    if (!isFirstRun) {
                        g.setClip(carX + pathPoints[magicType][0], carY + pathPoints[magicType][1] - 16, width, regionH);
                        g.drawImage(Prop.sendBombImage, carX + pathPoints[magicType][0], carY + pathPoints[magicType][1] - (magicType / 2 > 3 ? 3 : magicType / 2) * regionH - 16, Graphics.TOP | Graphics.LEFT);
                        magicType++;
                        if (magicType > pathPoints.length - 1) {
                            magicType = 0;
                            isFirstRun = true;
                        }
                    }
                    if (isFirstRun) {
                        boostTick++;
                        int zeroA = 0;
                        int zeroB = 0;
                        // Tutorial distances are compared without the per-lap reduction used in a
                        // race.
                        int distance = player.distance;
                        int zeroC = 0;
                        int diffDist = tutorialOpponent.distance;
                        int gapDiff = diffDist - distance;
                        if (gapDiff >= 2 && gapDiff < 40) {
                            int fxX = tutorialOpponent.getX() - 8;
                            int fxY = tutorialOpponent.getY() - 32;
                            int fxW = explosionImage.getWidth() / 5;
                            g.setClip(fxX, fxY, fxW, explosionImage.getHeight());
                            g.drawImage(explosionImage, fxX - fxW * (boostTick - 1), fxY, 20);
                        }
                        // The tutorial hit effect applies no damage. It only clears the state on
                        // tick 6, including isBattleOver, which the race path clears on arrival
                        // instead.
                        if (boostTick == 6) {
                            boostActive = false;
                            boostTick = 0;
                            hitIndex = -1;
                            isFirstRun = false;
                            isBattleOver = false;
                        }
                    }
                }
                break;

            case 17:
                animFrame4++;
                if (animFrame4 > 5) {
                    animFrame4 = 0;
                }
                drawBackground(g);
                drawTopBorder(g, arrowImages[0]);
                // digitImages[0] is a strip of 14 equal rows. Row n is shown by clipping to one
                // row and drawing the image n row-heights higher. For example, row 12 is drawn at
                // 13 - 12 * digitH.
                int digitH = digitImages[0].getHeight() / 14;
                int digitW = digitImages[0].getWidth();
                g.setClip(240 - digitW >> 1, 13, digitW, digitH);
                g.drawImage(digitImages[0], 120, 13 - digitH * 12, 17);
                TextLabels.setFullClip(g);
                // The two backdrops are stacked and centred vertically, then pushed 16 px down.
                // For example, a backdrop 80 px tall starts at y 96.
                int indicatorH = (320 - (backdropB.getHeight() << 1) >> 1) + 16;
                int indicatorX = 240 - backdropB.getWidth() >> 1;
                g.drawImage(backdropB, indicatorX, indicatorH, Graphics.TOP | Graphics.LEFT);
                g.drawImage(backdropA, indicatorX, 176, Graphics.TOP | Graphics.LEFT);
                int arrowW = buttonImage.getWidth();
                int arrowH = buttonImage.getHeight() >> 1;
                int arrowYTop = 150 - arrowH;
                int arrowYBottom = 291 - arrowH;
                int arrowX = 240 - arrowW >> 1;
                int digitX = 240 - digitW >> 1;
                // animPhase 0 highlights the top button, drawing the lower half of buttonImage
                // with its label blinking between digitImages[1] and [0]. The bottom button is
                // drawn plain. Any other value swaps the roles.
                if (animPhase == 0) {
                    g.setClip(arrowX, arrowYTop, arrowW, arrowH);
                    g.drawImage(buttonImage, arrowX, arrowYTop - arrowH, 20);
                    g.setClip(digitX, arrowYTop + 3, digitW, digitH);
                    // The label blinks three frames in each six, following animFrame4's 0..5
                    // cycle.
                    if (animFrame4 < 3) {
                        g.drawImage(digitImages[1], digitX, arrowYTop - digitH * 9 + 3, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(digitImages[0], digitX, arrowYTop - digitH * 9 + 3, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setClip(arrowX, arrowYBottom, arrowW, arrowH);
                    g.drawImage(buttonImage, arrowX, arrowYBottom, 20);
                    g.setClip(digitX, arrowYBottom + 3, digitW, digitH);
                    g.drawImage(digitImages[0], digitX, arrowYBottom - digitH * 10 + 3, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setClip(arrowX, arrowYBottom, arrowW, arrowH);
                    g.drawImage(buttonImage, arrowX, arrowYBottom - arrowH, 20);
                    g.setClip(digitX, arrowYBottom + 3, digitW, digitH);
                    if (animFrame4 < 3) {
                        g.drawImage(digitImages[1], digitX, arrowYBottom - digitH * 10 + 3, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(digitImages[0], digitX, arrowYBottom - digitH * 10 + 3, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setClip(arrowX, arrowYTop, arrowW, arrowH);
                    g.drawImage(buttonImage, arrowX, arrowYTop, 20);
                    g.setClip(digitX, arrowYTop + 3, digitW, digitH);
                    g.drawImage(digitImages[0], digitX, arrowYTop - digitH * 9 + 3, Graphics.TOP | Graphics.LEFT);
                }
                drawFooter(g, 0, 300, 220, 300);
                TextLabels.setFullClip(g);
                break;

            case 18: // '\022'
            case 21: // '\025'
                animFrame4++;
                if (animFrame4 > 5) {
                    animFrame4 = 0;
                }
                drawBackground(g);
                drawTopBorder(g, arrowImages[0]);
                // Same layout as screen 17, but the buttons use strip rows 7 and 8 instead of 9
                // and 10.
                int digitH2 = digitImages[0].getHeight() / 14;
                int digitW2 = digitImages[0].getWidth();
                g.setClip(240 - digitW2 >> 1, 13, digitW2, digitH2);
                g.drawImage(digitImages[0], 120, 13 - digitH2 * 12, 17);
                TextLabels.setFullClip(g);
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
                if (animPhase == 0) {
                    g.setClip(arrowX_2, arrowYTop_2, arrowW_2, arrowH_2);
                    g.drawImage(buttonImage, arrowX_2, arrowYTop_2 - arrowH_2, 20);
                    g.setClip(digitX_2, arrowYTop_2 + 3, digitW2, digitH2);
                    if (animFrame4 < 3) {
                        g.drawImage(digitImages[1], digitX_2, arrowYTop_2 - digitH2 * 7 + 3, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(digitImages[0], digitX_2, arrowYTop_2 - digitH2 * 7 + 3, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setClip(arrowX_2, arrowYBottom_2, arrowW_2, arrowH_2);
                    g.drawImage(buttonImage, arrowX_2, arrowYBottom_2, 20);
                    g.setClip(digitX_2, arrowYBottom_2 + 3, digitW2, digitH2);
                    g.drawImage(digitImages[0], digitX_2, arrowYBottom_2 - digitH2 * 8 + 3, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.setClip(arrowX_2, arrowYBottom_2, arrowW_2, arrowH_2);
                    g.drawImage(buttonImage, arrowX_2, arrowYBottom_2 - arrowH_2, 20);
                    g.setClip(digitX_2, arrowYBottom_2 + 3, digitW2, digitH2);
                    if (animFrame4 < 3) {
                        g.drawImage(digitImages[1], digitX_2, arrowYBottom_2 - digitH2 * 8 + 3, Graphics.TOP | Graphics.LEFT);
                    } else {
                        g.drawImage(digitImages[0], digitX_2, arrowYBottom_2 - digitH2 * 8 + 3, Graphics.TOP | Graphics.LEFT);
                    }
                    g.setClip(arrowX_2, arrowYTop_2, arrowW_2, arrowH_2);
                    g.drawImage(buttonImage, arrowX_2, arrowYTop_2, 20);
                    g.setClip(digitX_2, arrowYTop_2 + 3, digitW2, digitH2);
                    g.drawImage(digitImages[0], digitX_2, arrowYTop_2 - digitH2 * 7 + 3, Graphics.TOP | Graphics.LEFT);
                }
                drawFooter(g, 0, 300, 220, 300);
                TextLabels.setFullClip(g);
                break;

            case 19: // '\023'
            case 22: // '\026'
                drawBackground(g);
                drawTopBorder(g, arrowImages[0]);
                int digitH3 = digitImages[0].getHeight() / 14;
                int digitW3 = digitImages[0].getWidth();
                g.setClip(240 - digitW3 >> 1, 13, digitW3, digitH3);
                g.drawImage(digitImages[0], 120, 13 - digitH3 * 7, 17);
                TextLabels.setFullClip(g);
                int logoX = 240 - logoAltImage.getWidth() >> 1;
                int logoY = 40;
                g.drawImage(logoAltImage, logoX, logoY, Graphics.TOP | Graphics.LEFT);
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
                            TextLabels.drawGlowFrame(g, gridStartX + column * (gridSpacing + 24), rowStartY + row * 34, 24, 24, 0xff0000, 0xff00, 255, 0, true, animFrame3, false);
                        }
                    }
                }
                popupY++;
                // animFrame3 advances on every third paint and wraps after 8, which slows the glow
                // frame's animation.
                if (popupY % 3 == 0) {
                    animFrame3++;
                    if (animFrame3 > 8) {
                        animFrame3 = 0;
                    }
                }
                int descY = 145;
                TextLabels.drawWrappedText(g, TextLabels.engineInfo[itemIndex], 10, descY, labelIndex, smallFont);
                TextLabels.drawWrappedText(g, TextLabels.weaponDescriptions[itemIndex], 10, descY + 25, labelIndex, smallFont);
                TextLabels.drawCenteredString(g, (new StringBuffer()).append("\u4ef7\u683c :").append(TextLabels.weaponPrices[itemIndex]).toString(), 250, labelIndex, smallFont);
                TextLabels.drawCenteredString(g, (new StringBuffer()).append("\u73b0\u6709\u91d1\u5e01:").append(coins).toString(), 267, labelIndex, smallFont);
                // The confirmation panel covers the price and coin lines while confirmPending is
                // set.
                if (confirmPending) {
                    g.setColor(0xeef7ff);
                    g.fillRect(4, 264, 232, 52);
                    int panelW = 240;
                    int panelH = 60;
                    drawFramedPanel(g, panelImage, frameImage2, 0, 260, panelW, panelH);
                    TextLabels.drawWrappedText(g, (new StringBuffer()).append(confirmText).toString(), 10, 270, 1150207, smallFont);
                }
                drawFooter(g, 0, 300, 220, 300);
                TextLabels.setFullClip(g);
                break;

            case 20: // '\024'
            case 23: // '\027'
                paintPropShop(g);
                break;

            case 25: // '\031'
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                TextLabels.drawWrappedText(g, "\u662f\u5426\u8bbf\u95ee\u94fe\u63a5\u5e76\u9000\u51fa\uff1f", 10, 80, -1, smallFont);
                g.drawString("\u786e\u5b9a", 0, 320, 36);
                g.drawString("\u8fd4\u56de", 240, 320, 40);
                break;

            case 26: // '\032'
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                if (exitAdShown) {
                    g.drawImage(exitAdImage, 120, 160, 3);
                    TextLabels.drawWrappedText(g, "\u66f4\u591a\u7cbe\u5f69\u6e38\u620f\u5c3d\u5728\u6e38\u620f\u9891\u9053", 6, 140, -1, smallFont);
                    g.drawString("\u9000\u51fa", 240, 320, 40);
                } else {
                    TextLabels.drawWrappedText(g, "\u786e\u8ba4\u9000\u51fa\uff1f", 5, 80, -1, smallFont);
                    g.drawString("\u8fd4\u56de", 240, 320, 40);
                }
                g.drawString("\u786e\u5b9a", 0, 320, 36);
                break;
        }
        // While the queue holds a message, its box is drawn on top of every screen except the hide
        // overlay.
        if (!menu.isReady()) {
            Font font = smallFont;
            g.setFont(font);
            int charWidth = font.charWidth('\u4f60');
            int height = font.getHeight();
            // Characters per line come from the width of one CJK character. Rows are rounded up.
            // For example, with 12 px characters there are 20 per line, and a 45-character message
            // needs 3 rows.
            int perLine = 240 / charWidth;
            int rows = menu.firstLength() % perLine != 0 ? menu.firstLength() / perLine + 1 : menu.firstLength() / perLine;
            int boxH = rows * height + 14;
            // The box sits a quarter of the free height from the top, because the shift is >> 2
            // rather than centring.
            int boxY = 320 - boxH >> 2;
            g.setColor(0xd7e7f6);
            g.fillRect(7, boxY + 7, 226, boxH - 14);
            drawFramedPanel(g, panelImage, frameImage2, 0, boxY, 240, boxH);
            TextLabels.drawWrappedText(g, menu.toString(), perLine, boxY + 7, 1150207, font);
            // The queue advances once per paint, so how long a message shows depends on the
            // repaint rate.
            menu.advance();
        }
    }

}
