package unnamed;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameState extends Canvas implements Runnable {
    public static int counter = 0;

    private Image[] digitImages = new Image[6];
    private Image[] arrowImages = new Image[2];
    private Image logoImage;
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
    private Image headImage;
    private Image carSprite;
    private Image carImage;
    private Image carDetailImage;

    /** 当前选中的车辆索引 0-4 */
    private byte selectedIndex = 0;

    private static byte[] mapData;

    private Image bannerImage;
    private Image boxImage;
    private Image gateImage;
    private Image doorImage;
    private Image backImage;
    private Image debuffImage;
    private Image loadingBarImage;
    private Image dustImage;

    private byte messageState;

    private byte selectedIndex2 = -1;
    private byte itemCount = 8;
    private byte highlightIndex = -1;
    public static int tick = 0;
    public static final byte[][][][] animData;
    private byte emptyRowCount;
    private Image arrowImage4;
    private static Font boldFont;
    public static boolean paused;
    private Image bannerImage2;
    private Image itemIconOff;
    private Image faceImage;
    private String[] carImageNames;
    private String[] carDetailNames;
    private byte animFrame6;
    private byte hintMode;
    private int progress;
    private int pauseCount;
    private byte musicTrack;
    private byte pendingStep;


    private void drawBanner(Graphics g) {
        DrawUtil.setFullClip(g);
        g.drawImage(bannerImage2, 120, 60, 17);
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, 0, 53, this.bannerImage2.getWidth() + 14, this.bannerImage2.getHeight() + 14);
        DrawUtil.setFullClip(g);
    }

    private void drawCarPanel(Graphics g, ScrollList lst) {
        drawBackground(g);
        drawTopBorder(g, this.arrowImages[0]);
        // The digitImages sheets are vertical strips of 14 equal frames. The clip shows one frame,
        // chosen by shifting the image up: frame 5 for style 1, frame 4 otherwise.
        int h = this.digitImages[1].getHeight() / 14;
        int w = this.digitImages[1].getWidth();
        int tx = 240 - w >> 1;
        g.setClip(tx, 13, w, h);
        if (lst.style == 1) {
            g.drawImage(this.digitImages[0], tx, 13 - h * 5, 20);
        } else {
            g.drawImage(this.digitImages[0], tx, 13 - (h << 2), 20);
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
    private static void drawFramedPanel(Graphics g, Image top, Image edge, int x, int y, int w, int h) {
        DrawUtil.setFullClip(g);
        int sw = 0, sh = 0, sm = 0, sn = 0;
        // number of 10px edge tiles, rounded up
        int edgeW = (w - 14) / 10;
        int colRem = (w - 14) % 10;
        if (colRem != 0) {
            edgeW++;
        }
        int edgeH = (h - 14) / 10;
        int rowRem = (h - 14) % 10;
        if (rowRem != 0) {
            edgeH++;
        }
        int topW = top.getWidth(), topH = top.getHeight();
        int edgeW2 = edge.getWidth(), edgeH2 = edge.getHeight();
        for (int col = 0; col < edgeW; col++) {
            if (col == edgeW - 1 && colRem != 0) {
                g.setClip(x + topW + col * 10, y, colRem, edgeH2);
                g.drawImage(edge, x + topW + col * 10, y, 0);
                g.setClip(x + topW + col * 10, y + h - edgeH2, colRem, edgeH2);
                g.drawImage(edge, x + topW + col * 10, y + h - edgeH2, 0);
                break;
            }
            g.drawImage(edge, x + topW + col * 10, y, 0);
            g.drawImage(edge, x + topW + col * 10, y + h - edgeH2, 0);
        }
        DrawUtil.setFullClip(g);
        for (int row = 0; row < edgeH; row++) {
            if (row == edgeH - 1 && rowRem != 0) {
                // Vertical edges reuse the horizontal tile through DrawUtil's transform arguments
                // 5 and 6. The clipped last piece passes rowRem as the region width, and the
                // transform turns that into the partial height.
                DrawUtil.drawImageRegion(g, edge, 0, 0, rowRem, edgeH2, 5, x, y + topH + row * 10, 0);
                DrawUtil.drawImageRegion(g, edge, 0, 0, rowRem, edgeH2, 6, x + w - topW, y + topH + row * 10, 0);
                break;
            }
            DrawUtil.drawImageRegion(g, edge, 0, 0, edgeW2, edgeH2, 5, x, y + topH + row * 10, 0);
            DrawUtil.drawImageRegion(g, edge, 0, 0, edgeW2, edgeH2, 6, x + w - topW, y + topH + row * 10, 0);
        }
        DrawUtil.setFullClip(g);
        // Corners are drawn last so they cover the ends of the edge tiles.
        g.drawImage(top, x, y, 0);
        DrawUtil.drawImageRegion(g, top, 0, 0, topW, topH, 2, x + w - topW, y, 0);
        DrawUtil.drawImageRegion(g, top, 0, 0, topW, topH, 1, x, y + h - topH, 0);
        DrawUtil.drawImageRegion(g, top, 0, 0, topW, topH, 3, x + w - topW, y + h - topH, 0);
        DrawUtil.setFullClip(g);
    }

    private void drawItemMenu(Graphics g) {
        drawBackground(g);
        g.drawImage(this.backgroundImage, 240 - this.backgroundImage.getWidth() >> 1, 320 - this.backgroundImage.getHeight() >> 1, 20);
        int ox = 240 - this.backgroundImage.getWidth() >> 1;
        int oy = 320 - this.backgroundImage.getHeight() >> 1;
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, ox - 7, oy - 7, this.backgroundImage.getWidth() + 14, this.backgroundImage.getHeight() + 14);
        int h = this.digitImages[0].getHeight() / 14;
        int w = this.digitImages[0].getWidth();
        int lh = h + 8;
        int tx = (240 - w) >> 1;
        // Rows 0 and 2..7 each show one frame of the selected or unselected strip. Row 2 onwards
        // uses frame i-1, so strip frames run 0..6 across the seven rows. Row 1 has no strip
        // frame; it is drawn below from faceImage or itemIconOff.
        for (int i = 0; i < this.itemCount; i++) {
            g.setClip(ox + 20, oy + 10 + i * lh, 146, 31);
            Image ic;
            if (this.selectedIndex2 == i) {
                // The selected row shows the lower half of arrowImage2, shifted up by the 31px row
                // clip.
                g.drawImage(this.arrowImage2, ox + 20, oy + 10 + i * lh - 31, 20);
                ic = this.digitImages[1];
            } else {
                g.drawImage(this.arrowImage2, ox + 20, oy + 10 + i * lh, 20);
                ic = this.digitImages[0];
            }
            if (i == 0) {
                g.setClip(tx, oy + 10 + i * lh + 4, w, h);
                g.drawImage(ic, tx, oy + 10 + i * lh - h * i + 4, 20);
            } else if (i > 1) {
                g.setClip(tx, oy + 10 + i * lh + 4, w, h);
                g.drawImage(ic, tx, oy + 10 + i * lh - h * (i - 1) + 4, 20);
            }
        }
        g.setClip(tx, oy + 10 + lh * 1 + 4, w, h);
        if (this.selectedIndex2 == 1) {
            g.drawImage(this.faceImage, tx, oy + 10 + lh * 1 + 4, 20);
        } else {
            g.drawImage(this.itemIconOff, tx, oy + 10 + lh * 1 + 4, 20);
        }
        g.setClip(0, 300, 18, 20);
        g.drawImage(this.debuffImage, 0, 300, 20);
        DrawUtil.setFullClip(g);
    }

    private void loadMenuImages() {
        this.backgroundImage = DrawUtil.loadImage("/front/background.png");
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
        drawTopBorder(g, this.arrowImages[0]);
        g.drawImage(this.digitImages[4], 120, 13, 17);
        int top = 0;
        g.drawImage(this.selectBackground, 120, 125, 17);
        int ew = 125 + this.selectBackground.getHeight();
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, 0, 125, 240, this.selectBackground.getHeight());
        DrawUtil.setFullClip(g);
        int bh = this.digitImages[3].getHeight() / 3;
        g.drawImage(this.digitImages[3], 20, 135, 20);
        for (int i = 0; i < 3; i++) {
            switch (i) {
                case 0: ew = 136; break;
                case 1: ew = bh + 135 + 2; break;
                case 2: ew = 135 + (bh << 1) + 3; break;
            }
            for (int j = 0; j < 19; j++) {
                if (j == 0) {
                    g.setClip(76, ew, 2, 12);
                    g.drawImage(this.barImage, 76, ew, 20);
                } else if (j == 18) {
                    g.setClip(78 + (j - 1) * 5, ew, 2, 12);
                    g.drawImage(this.barImage, 78 + (j - 1) * 5 + 2, ew, 24);
                } else {
                    g.setClip(78 + (j - 1) * 5, ew, 5, 12);
                    g.drawImage(this.barImage, 76 + (j - 1) * 5, ew, 20);
                }
            }
            // A stat is scaled to 85% and then divided into 5px segments. Example: a stat of 100
            // gives 85/5 = 17 filled segments, which fits between the end caps of the 19-cell
            // track.
            int fill = Vehicle.carStats[this.selectedIndex][i] * 85 / 100 / 5;
            for (byte k = 0; k < fill; k++) {
                g.setClip(78 + k * 5, ew + 2, 5, 8);
                // Each stat row takes its fill colour from a different 5px column of barFillImage,
                // offset by i*5.
                g.drawImage(this.barFillImage, 78 + k * 5 - i * 5, ew + 2, 20);
            }
        }
        DrawUtil.setFullClip(g);
        g.drawImage(this.bgImage, 120, 36, 17);
        int hw = this.headImage.getWidth();
        int hh = this.headImage.getHeight() / 5;
        g.setClip(92, 43, hw, hh);
        // headImage and carSprite hold 5 stacked frames, one per car. selectedIndex must stay
        // within 0..4, or the clip shows empty area. carImageNames, carDetailNames, mapData and
        // Vehicle.carStats are all indexed the same way.
        g.drawImage(this.headImage, 120, 43 - this.selectedIndex * hh, 17);
        // A zero mapData entry for this car draws arrowImage4 over its portrait.
        if (mapData[this.selectedIndex] == 0) {
            g.setClip(128, 74, 20, 29);
            g.drawImage(this.arrowImage4, 128, 74, 20);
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
        // The detail overlay blinks: it is drawn only when animFrame6 is a multiple of 4.
        if (this.animFrame6 % 4 == 0 && this.carDetailImage != null) {
            g.drawImage(this.carDetailImage, 120, detY, 17);
        }
        int sw = this.carSprite.getWidth();
        int sh = this.carSprite.getHeight() / 5;
        g.setClip(98, 106, sw, sh);
        g.drawImage(this.carSprite, 98, 106 - sh * this.selectedIndex, 20);
        DrawUtil.setFullClip(g);
        int fx = 0, fy = 0;
        // animFrame6 cycles 1..7 and is reset to 0 after frame 7. It moves the two flicker sprites
        // outward over three steps and shows the caption from frame 4 on.
        this.animFrame6++;
        if (this.animFrame6 <= 2) {
            fx = 44; fy = 168;
        } else if (this.animFrame6 <= 5) {
            fx = 46; fy = 166;
        } else if (this.animFrame6 <= 7) {
            fx = 47; fy = 165;
        }
        g.setClip(fx, 64, 28, 25);
        g.drawImage(this.flickerImage, fx, 64, 20);
        g.setClip(fy, 64, 28, 25);
        g.drawImage(this.flickerImage, fy - 28, 64, 20);
        DrawUtil.setFullClip(g);
        if (this.animFrame6 > 3) {
            DrawUtil.drawWrappedText(g, "改装后的终极车型", 10, 304, 11010111, boldFont);
        }
        if (this.animFrame6 == 7) this.animFrame6 = 0;
        drawCorner(g);
        DrawUtil.setFullClip(g);
    }

    private void drawCorner(Graphics g) {
        DrawUtil.setFullClip(g);
        // hintMode wraps every 5 frames. Both branches draw backImage at the bottom-right corner
        // (anchor 40).
        this.hintMode++;
        if (this.hintMode % 5 == 0) {
            g.drawImage(this.backImage, 240, 320, 40);
            this.hintMode = 0;
        } else {
            g.drawImage(this.backImage, 240, 320, 40);
        }
    }

    private void unloadSceneImages() {
        this.backgroundImage = null;
        this.doorImage = null;
        this.gateImage = null;
    }

    private void loadSceneImages() {
        this.backgroundImage = DrawUtil.loadImage("/front/background.png");
        this.doorImage = DrawUtil.loadImage("/front/star.png");
        this.gateImage = DrawUtil.loadImage("/front/scene.png");
    }

    private void drawSceneScreen(Graphics g) {
        drawBackground(g);
        drawTopBorder(g, this.arrowImages[1]);
        g.drawImage(this.digitImages[5], 120, 13, 17);
        g.drawImage(this.backgroundImage, 120, 46, 17);
        int bx = (240 - this.backgroundImage.getWidth() >> 1) - 7;
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, bx, 39, this.backgroundImage.getWidth() + 14, this.backgroundImage.getHeight() + 7);
        int sw = this.gateImage.getWidth() / 5;
        int sh = this.gateImage.getHeight();
        byte pad = 0;
        // Five scene slots. Each clips one of five equal-width frames out of gateImage by shifting
        // the image left by pad*sw. Slots 1 and 4 also draw doorImage.
        while (pad < 5) {
            g.setClip(0, 0, 240, 320);
            switch (pad) {
                case 0:
                    g.drawImage(this.bannerImage, 111, 59, 20);
                    g.setClip(119, 67, sw, sh);
                    g.drawImage(this.gateImage, 119 - pad * sw, 67, 20);
                    break;
                case 1:
                    g.drawImage(this.bannerImage, 55, 92, 20);
                    g.drawImage(this.doorImage, 75, 63, 20);
                    g.setClip(63, 100, sw, sh);
                    g.drawImage(this.gateImage, 63 - pad * sw, 100, 20);
                    break;
                case 2:
                    g.drawImage(this.bannerImage, 107, 135, 20);
                    g.setClip(115, 143, sw, sh);
                    g.drawImage(this.gateImage, 115 - pad * sw, 143, 20);
                    break;
                case 3:
                    g.drawImage(this.bannerImage, 60, 186, 20);
                    g.setClip(68, 194, sw, sh);
                    g.drawImage(this.gateImage, 68 - pad * sw, 194, 20);
                    break;
                case 4:
                    g.drawImage(this.bannerImage, 110, 232, 20);
                    g.drawImage(this.doorImage, 136, 203, 20);
                    g.setClip(118, 240, sw, sh);
                    g.drawImage(this.gateImage, 118 - pad * sw, 240, 20);
                    break;
            }
            pad++;
        }
        int bw = this.boxImage.getWidth();
        int bh = this.boxImage.getHeight();
        // highlightIndex outside 0..4, including the initial -1, draws no highlight box.
        switch (this.highlightIndex) {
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
        // Slots numbered from 5 down to emptyRowCount+1 get arrowImage4 centred under their box.
        // Slot 1 has no case, so the first slot is never marked.
        for (byte t = 5; t > this.emptyRowCount; t--) {
            switch (t) {
                case 2:
                    g.setClip(55 + (bw - 20) / 2, 123, 20, 29);
                    g.drawImage(this.arrowImage4, 55 + (bw - 20) / 2, 123, 20);
                    break;
                case 3:
                    g.setClip(107 + (bw - 20) / 2, 166, 20, 29);
                    g.drawImage(this.arrowImage4, 107 + (bw - 20) / 2, 166, 20);
                    break;
                case 4:
                    g.setClip(60 + (bw - 20) / 2, 217, 20, 29);
                    g.drawImage(this.arrowImage4, 60 + (bw - 20) / 2, 217, 20);
                    break;
                case 5:
                    g.setClip(110 + (bw - 20) / 2, 263, 20, 29);
                    g.drawImage(this.arrowImage4, 110 + (bw - 20) / 2, 263, 20);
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
    private void drawProgressBar(Graphics g, int x, int y, int w, int maxH, String label, int fr, int fg, Font font) {
        DrawUtil.setFullClip(g);
        // pendingStep 0 opens the panel, 1 closes it again
        if (this.pendingStep == 0) {
            // While opening, the step size pauseCount rises by one every second frame, so the
            // panel speeds up. Example: steps run 0,1,1,2,2,3..., and with maxH 74 the clamp stops
            // it at 60.
            if (this.progress < maxH - 14) {
                this.musicTrack++;
                int div = this.musicTrack % 2;
                if (div == 0) {
                    this.pauseCount++;
                    this.musicTrack = 0;
                }
                this.progress += this.pauseCount;
                if (this.progress >= maxH - 14) {
                    this.progress = maxH - 14;
                }
            }
        } else if (this.pendingStep == 1 && this.progress >= 0) {
            this.musicTrack++;
            int div2 = this.musicTrack % 2;
            if (div2 == 0) {
                this.pauseCount--;
                if (this.pauseCount <= 0) {
                    // While closing, the step shrinks every second frame. Once it reaches zero it
                    // is reset to progress%4+1, so the panel always keeps moving and finishes
                    // closing.
                    this.pauseCount = this.progress % 4 + 1;
                }
                this.musicTrack = 0;
            }
            this.progress -= this.pauseCount;
            if (this.progress <= 0) {
                this.progress = 0;
            }
            // Fully closed: all counters reset, which also sets pendingStep back to 0, and
            // messageState drops one level (3 to 2, 2 to 1). Other states are left unchanged.
            if (this.progress == 0) {
                this.progress = 0;
                this.pauseCount = 0;
                resetProgress();
                switch (this.messageState) {
                    case 2: this.messageState = 1; break;
                    case 3: this.messageState = 2; break;
                }
            }
        }
        // The clip is centred on y+maxH/2 with height progress, so the fill and label show only
        // inside the open band. When progress is 0, nothing but the frame is drawn.
        g.setClip(x, y + maxH / 2 - this.progress / 2, w, this.progress);
        int tx = x + (w - font.stringWidth(label)) / 2;
        int ty = y + (maxH - font.getHeight()) / 2;
        g.setColor(1072082);
        g.fillRect(x, y, w, maxH);
        DrawUtil.drawOutlinedString(g, font, label, fr, fg, tx, ty, 20);
        // The frame is drawn 7px above the band and 14px taller, so its 7px border surrounds the
        // visible area.
        drawFramedPanel(g, this.panelImage, this.borderEdgeImage, x, y + maxH / 2 - this.progress / 2 - 7, w, this.progress + 14);
    }

    private void resetProgress() {
        this.progress = 0;
        this.pauseCount = 0;
        this.musicTrack = 0;
        this.pendingStep = 0;
    }

}
