package unnamed;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameCanvas extends Canvas implements Runnable {
    public static int counter = 0, brakeLevel = 0, bodyLevel = 0, carType = 0, bestScore;
    private boolean paused2, exitPending;
    private boolean hidden, hideRequested;
    private static byte frameDelay = 70;
    private Image[] images = new Image[6];
    private Image bgImage, counterImage, counterImage1, floorImage, frameImage, wordImage, cancelImage, buttonImage2,
            shadingImage1, shadingImage2, panelImage2, chestImage, digitImage, armorIcon;
    private byte theme, dirY, lapIndex, cameraDepth = 15, bossPhase, currentEvent;
    private static byte hazardState;
    public static final byte[][][][] animData;
    private Racer player2;
    private Turret[] opponents;
    private Prop[][] cardGrid;
    private Vector effectList, effects;
    private int dwellTime, popupOffset, markerX, loadSlot;
    private byte[] buttonStates = new byte[2];
    private byte blinkFrame;
    private static boolean dirty;
    public static boolean paused;
    private static byte animFrame5;
    private static final byte[][] elementTable;

    private final void resetFlags() {
        paused2 = false;
        exitPending = true;
    }

    /**
     * Draws one left rail segment in perspective: a far post, a connecting edge, then a near post,
     * painted in that order so the near post covers the edge end. Colours depend on theme, with
     * themes 1 and 3 getting their own palette.
     */
    private void drawLeftBar(Graphics graphics, int xPos, int barHeight1, int yPos, int y2, int barH,
            int y3, int y4, int x1, int x2) {
        // Only segments in front of the camera are drawn; x2 <= 0 would divide by zero or flip the
        // projection.
        if (x2 > 0) {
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
            // Far post of the left rail: sizes shrink as 1/((x2+500)*(cameraDepth*3>>1)), and the
            // 500 offset places it one step further than the near post. With cameraDepth 15 the
            // scale is 22, so at x2=500 the height is 720000/22000 = 32 px and the width
            // 240000/22000 = 10 px.
            graphics.fillRect(xPos + 120 - (barHeight1>>1) - (y4 - barHeight1), yPos + 175 - 720000/((x2+500)*(cameraDepth*3>>1)),
                    240000/((x2+500)*(cameraDepth*3>>1)), 720000/((x2+500)*(cameraDepth*3>>1)));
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
            // Loop runs up to 360000/(x2*depthScale) times but only the first six iterations draw,
            // so the rail edge is at most 6 px thick however near the segment is.
            for (int i = 0; i < 360000/(x2*(cameraDepth*3>>1)); i++) {
                if (i < 6)
                    graphics.drawLine(y2 + 120 - (barH>>1) - (x1 - barH), y3 + 175 - 600000/(x2*(cameraDepth*3>>1)) + i,
                            xPos + 120 - (barHeight1>>1) - (y4 - barHeight1), yPos + 175 - 600000/((x2+500)*(cameraDepth*3>>1)) + i);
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
            graphics.fillRect(y2 + 120 - (barH>>1) - (x1 - barH), y3 + 175 - 720000/(x2*(cameraDepth*3>>1)),
                    240000/(x2*(cameraDepth*3>>1)), 720000/(x2*(cameraDepth*3>>1)));
        }
    }

    /**
     * Right-side twin of drawLeftBar; the same projection and the same draw order, mirrored
     * horizontally.
     */
    private void drawRightBar(Graphics graphics, int xPos, int barHeight1, int yPos, int y2, int barH,
            int y3, int y4, int x1, int x2) {
        if (x2 > 0) {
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
            graphics.fillRect(xPos + 120 + (barHeight1>>1) + (y4 - barHeight1), yPos + 175 - 720000/((x2+500)*(cameraDepth*3>>1)),
                    240000/((x2+500)*(cameraDepth*3>>1)), 720000/((x2+500)*(cameraDepth*3>>1)));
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
            for (int i = 0; i < 360000/(x2*(cameraDepth*3>>1)); i++) {
                if (i < 6)
                    graphics.drawLine(y2 + 120 + (barH>>1) + (x1 - barH), y3 + 175 - 600000/(x2*(cameraDepth*3>>1)) + i,
                            xPos + 120 + (barHeight1>>1) + (y4 - barHeight1), yPos + 175 - 600000/((x2+500)*(cameraDepth*3>>1)) + i);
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
            graphics.fillRect(y2 + 120 + (barH>>1) + (x1 - barH), y3 + 175 - 720000/(x2*(cameraDepth*3>>1)),
                    240000/(x2*(cameraDepth*3>>1)), 720000/(x2*(cameraDepth*3>>1)));
        }
    }

    /**
     * Paints the cards of one grid row over a road segment; the clip is reset on both sides
     * because Prop.draw may narrow it.
     */
    private void drawCards(Graphics graphics, int xPos, int barW, int y2, int barX, int x1) {
        DrawUtil.setFullClip(graphics);
        // A barX of -1 means there are no cards on this segment.
        if (barX != -1) {
            // Row comes from the tens digit above 99, otherwise from the units digit
            int row;
            // Example: barX 123 gives row 1, barX 7 gives row 6. The row index is digit minus one,
            // so a zero digit yields -1 and throws on cardGrid.
            if (barX > 99) {
                row = barX%100/10-1;
            } else {
                row = barX%10-1;
            }
            for (int col = 0, length = cardGrid[row].length; col < length; col++) {
                if (!cardGrid[row][col].paused) {
                    int w = cardGrid[row][col].frameWidth;
                    int h = cardGrid[row][col].frameHeight;
                    switch (cardGrid[row][col].type) {
                        case 1:
                        case 2:
                            // x1 picks a frame by distance: only the exact values 25, 18, 13
                            // (types 1-2) or 10 (types 3-7) and 0 switch frames, and any other
                            // value keeps the current sequence.
                            if (x1 == 25) {
                                cardGrid[row][col].setSequence(new byte[1]);
                            } else if (x1 == 18) {
                                cardGrid[row][col].setSequence(new byte[]{1});
                            } else if (x1 == 13) {
                                cardGrid[row][col].setSequence(new byte[]{2});
                            } else if (x1 == 0) {
                                cardGrid[row][col].setSequence(new byte[]{3});
                            }
                            break;
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            if (x1 == 25) {
                                cardGrid[row][col].setSequence(new byte[1]);
                            } else if (x1 == 18) {
                                cardGrid[row][col].setSequence(new byte[]{1});
                            } else if (x1 == 10) {
                                cardGrid[row][col].setSequence(new byte[]{2});
                            } else if (x1 == 0) {
                                cardGrid[row][col].setSequence(new byte[]{3});
                            }
                            break;
                    }
                    // Cards sit at quarter steps across the road width, centred on their frame,
                    // with their bottom 2 px below the horizon line at y 175.
                    cardGrid[row][col].setPosition(xPos + 120 - (barW>>1) + (barW>>2)*(col+1) - (w>>1),
                            y2+ 175 + 2 - h);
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
        // The player sprite variant follows hazardState: 3 and 4 each pick their own variant, and
        // every other state uses variant 3.
        if (hazardState == 3) {
            this.player2.render(g, 1);
        } else if (hazardState == 4) {
            this.player2.render(g, 2);
        } else {
            this.player2.render(g, 3);
        }

        int size;
        if ((size = effects.size()) != 0) {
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
        if (dirty) {
            {
                int imageWidth = cancelImage.getWidth()/4, imageHeight = cancelImage.getHeight();
                int shX = 240-imageWidth>>1, shY = player2.hitBox.y - 50;
                dwellTime++;
                g.setClip(shX, shY, imageWidth, imageHeight);
                // dwellTime>>1 picks the strip frame: ticks 0-1 show frame 0 and ticks 6-7 frame
                // 3.
                g.drawImage(cancelImage, shX - (dwellTime>>1)*imageWidth, shY, Graphics.TOP | Graphics.LEFT);
                if (dwellTime == 9) {
                    dwellTime = 0;
                    dirty = false;
                    popupOffset = 0;
                    effectList.removeAllElements();
                }
            }

            DrawUtil.setFullClip(g);
            {
                byte b;
                int frameHeight = wordImage.getHeight()/6;
                int w, x, y;
                w = wordImage.getWidth();
                x = 240 - w >> 1;
                y = player2.hitBox.y - 40;
                if ((b=(byte)effectList.size()) != 0) {
                    // The word rises 2 px per frame. Its top is always drawn, and the second line
                    // is chosen by the first queued code, which indexes a 6-row word strip.
                    popupOffset += 2;
                    g.setClip(x, y - 30 - popupOffset, w, frameHeight);
                    g.drawImage(wordImage, x, y - 30 - popupOffset, Graphics.TOP | Graphics.LEFT);
                    // Unboxing assumes every entry is a Byte; codes outside 3-7 draw only the
                    // header line.
                    switch ((Byte) effectList.elementAt(0)) {
                        case 3:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - (frameHeight<<1) - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 4:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - (frameHeight<<2) - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 5:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - frameHeight - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 6:
                            g.setClip(x, y - popupOffset, w, frameHeight);
                            g.drawImage(wordImage, x, y - frameHeight * 5 - popupOffset, Graphics.TOP | Graphics.LEFT);
                            break;
                        case 7:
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
        byte lane;
        for (lane = 0; lane < opponents.length; lane++) {
            opponents[lane].render(g);
        }
    }

    private void drawHud(Graphics g) {
        DrawUtil.setFullClip(g);
        int hY = digitImage.getHeight();
        int hug = floorImage.getWidth();
        g.drawImage(chestImage, 6, 6, Graphics.TOP | Graphics.LEFT);
        // The HUD tile is a vertical strip of square frames, so event N shows the square at offset
        // (N-1)*width; currentEvent must be 1 or higher.
        g.setClip(9, 9, hug, hug);
        g.drawImage(floorImage, 9, 9 - (currentEvent-1) * (hug), Graphics.TOP | Graphics.LEFT);
        DrawUtil.setFullClip(g);
        DrawUtil.drawNumber(g, digitImage, 16, bossPhase, 44, 20);
        g.setClip(54, 20, 10, hY);
        // The digit strip is 10 px per glyph with 16 glyphs passed to drawNumber; drawing the
        // image at x-110 through a 10 px clip shows one glyph past the digits, used as a
        // separator.
        g.drawImage(digitImage,- 56, 20, Graphics.TOP | Graphics.LEFT);
        DrawUtil.drawNumber(g, digitImage, 16, 5, 64, 20);
        {
            int iwidth, iheight;
            iwidth = panelImage2.getWidth();
            iheight = panelImage2.getHeight()>>1;
            g.setClip(112, 0, iwidth, iheight);
            g.drawImage(panelImage2, 112, 0, Graphics.TOP | Graphics.LEFT);
            g.setClip(iwidth + 120 - 8, 2, 10, hY);
            g.drawImage(digitImage, iwidth + 120 - 100 - 8, 2, Graphics.TOP | Graphics.LEFT);
            // Values up to 9 get a leading zero so each field stays two digits wide. A value of
            // 100 or more is not clamped.
            if (FrameTimer.minutes <= 9) {
                DrawUtil.drawNumber(g, digitImage, 16, 0, 156, 2);
                DrawUtil.drawNumber(g, digitImage, 16, FrameTimer.minutes, 166, 2);
            } else {
                DrawUtil.drawNumber(g, digitImage, 16, FrameTimer.minutes, 156, 2);
            }
            g.setClip(176, 2, 10, hY);
            g.drawImage(digitImage, 76, 2, Graphics.TOP | Graphics.LEFT);
            if (FrameTimer.seconds <= 9) {
                DrawUtil.drawNumber(g, digitImage, 16, 0, 186, 2);
                DrawUtil.drawNumber(g, digitImage, 16, FrameTimer.seconds, 196, 2);
            } else {
                DrawUtil.drawNumber(g, digitImage, 16, FrameTimer.seconds, 186, 2);
            }
            g.setClip(206, 2, 10, hY);
            g.drawImage(digitImage,106, 2, Graphics.TOP | Graphics.LEFT);
            if (FrameTimer.hundredths <= 9) {
                DrawUtil.drawNumber(g, digitImage, 16, 0, 216, 2);
                DrawUtil.drawNumber(g, digitImage, 16, FrameTimer.hundredths, 226, 2);
            } else {
                DrawUtil.drawNumber(g, digitImage, 16, FrameTimer.hundredths, 216, 2);
            }
            DrawUtil.setFullClip(g);
            int nextY = iheight;
            g.setClip(112, nextY, iwidth, iheight);
            // The lower half of panelImage2 is shown by clipping to the second row and keeping the
            // image origin at 0.
            g.drawImage(panelImage2, 112, 0, Graphics.TOP | Graphics.LEFT);
            g.setClip(146, nextY + 2, 10, hY);
            g.drawImage(digitImage, 46, nextY + 2, Graphics.TOP | Graphics.LEFT);
            // Draw laps
            DrawUtil.drawNumber(g, digitImage, 16, lapIndex, 156, nextY + 2);
            g.setClip(166, nextY + 2, 10, hY);
            g.drawImage(digitImage, 56, nextY + 2, Graphics.TOP | Graphics.LEFT);
            DrawUtil.drawNumber(g, digitImage, 16, 3, 176, nextY + 2);
        }
        DrawUtil.setFullClip(g);
        // Blink runs over 6 frames and shows the highlight on frames 0-3 only while the first slot
        // holds an item.
        if (buttonStates[0] != 0) {
            blinkFrame++;
            if (blinkFrame >= 6) {
                blinkFrame = 0;
            }
        }
        g.drawImage(shadingImage1, 203, 234, Graphics.TOP | Graphics.LEFT);
        g.drawImage(shadingImage2, 203, 276, Graphics.TOP | Graphics.LEFT);
        if (buttonStates[0] != 0 && blinkFrame <= 3) {
            g.drawImage(shadingImage1, 203, 276, Graphics.TOP | Graphics.LEFT);
        }
        g.drawImage(frameImage, 199, 230, Graphics.TOP | Graphics.LEFT);
        g.drawImage(frameImage, 199, 272, Graphics.TOP | Graphics.LEFT);
        g.drawImage(shadingImage1, 9, 220, Graphics.TOP | Graphics.LEFT);
        g.drawImage(frameImage, 5, 216, Graphics.TOP | Graphics.LEFT);
        if (carType > 0) {
            g.drawImage(counterImage1, 9, 220, Graphics.TOP | Graphics.LEFT);
        }

        for (int i = 0; i < buttonStates.length; i++) {
            int frameWidth = 0, frameHeight = 0;
            int frame, x;
            // Item icons are 4-frame strips: the clip keeps frame 0, centred in a 24 px slot. Slot
            // 0 is the lower button, and the bomb sits 1 px right and 2 px lower than the other
            // items.
            switch (buttonStates[i]) {
                case 3:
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
                case 4:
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
                case 5:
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
                case 6:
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
                case 7:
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
            int imageWidth = buttonImage2.getWidth(), iY = buttonImage2.getHeight();
            // The left and right soft keys are the two halves of one image: each is clipped to
            // half its width and anchored to its own screen corner.
            g.setClip(frameX, 320 - iY, imageWidth >> 1, iY);
            g.drawImage(buttonImage2, frameX, 320, Graphics.BOTTOM | Graphics.LEFT);
            g.setClip(frameX + (240 - (imageWidth >> 1)), 320 - iY, imageWidth >> 1, iY);
            g.drawImage(buttonImage2, frameX + 240, 320, Graphics.BOTTOM | Graphics.RIGHT);
            DrawUtil.setFullClip(g);
        }
    }

    private void drawDial(Graphics graphics) {
        DrawUtil.setFullClip(graphics);
        int frameY = 320 - counterImage.getHeight() - 5;
        graphics.drawImage(counterImage, 7, frameY, Graphics.TOP | Graphics.LEFT);
        int g;
        // The needle index grows as gas drops: 20 - gas/(maxGas/20), clamped to the table. For
        // example maxGas 200 and gas 150 gives 20-15 = index 5. A maxGas below 20 makes range zero
        // and the division throws.
        int range = player2.maxGas/20;
        if ((g=20 - player2.gas / range) < 0) {
            g = 0;
        }
        if (g >= elementTable.length) {
            g = elementTable.length-1;
        }
        graphics.setColor(8917248);
        // Nine lines fanned around the pivot at (41, 35) give the needle roughly 5 px of
        // thickness.
        graphics.drawLine(41, frameY + 35, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawLine(40, frameY + 35, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawLine(41, frameY + 35 + 1, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawLine(41, frameY + 35 - 1, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawLine(42, frameY + 35, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawLine(41, frameY + 35 + 2, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawLine(41, frameY + 35 - 2, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawLine(39, frameY + 35, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawLine(43, frameY + 35, 7 + elementTable[g][0], frameY + elementTable[g][1]);
        graphics.drawImage(armorIcon, 0, 320, Graphics.BOTTOM | Graphics.LEFT);
        // One-digit values move right by 10 px so the number keeps its right edge.
        DrawUtil.drawNumber(graphics, digitImage, 16, player2.gas, player2.gas > 9 ? 26 : 36, 304);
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
        // animData is indexed by theme and dirY, both 1-based, then by the current frame; it gives
        // the minimap dot's offset from (175, 80).
        markerX = animData[theme - 1][dirY - 1][animFrame5][0];
        loadSlot = animData[theme - 1][dirY - 1][animFrame5][1];
        g.setColor(65280);
        g.fillArc(175 + markerX, 80 + loadSlot, 6, 6, 0, 360);
    }
}
