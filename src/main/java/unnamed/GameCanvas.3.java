package unnamed;

import cn.brironor.midlet.Main;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class GameCanvas extends Canvas implements Runnable {
    private static int coins = 0;
    public static int brakeLevel = 0;
    public static int cameraX = 0;
    public static int cameraY = 0;
    public static int bodyLevel = 0;
    public static int carType = 0;
    public static int counter = 0;
    public static int tick;
    private Main midlet;
    private boolean running;
    private boolean ready;
    private boolean hidden;
    private boolean hideRequested;
    private Image[] digitImages = new Image[6];
    private Image[] arrowImages = new Image[2];
    private Image helpImage;
    private Image titleImage;
    private Image boxImage1;
    private Image boxImage2;
    private Image boxImage4;
    private Image backgroundImage;
    private Image panelImage;
    private Image borderEdgeImage;
    private Image overlayImage;
    private Image boxImage6;
    private Image leftRightImage;
    private Image colorImage;
    private Image nameImage;
    private Image boxImage7;
    private Image boxImage8;
    private Image sWordImage;
    private Image rWordImage;
    private Image rNoImage;
    private Image frameImage;
    private Image uiNumsImage;
    private Image backImage;
    private Image musicSetImage;
    private Image obImage;
    private Image backdropA;
    private Image backdropB;
    private byte theme;
    static byte screenState;
    private byte phase;
    private byte backKeyPending;
    private Image backgroundImage2;
    public static int bestScore = 0;
    private static byte key4;
    private static byte key3;
    private static byte key2;
    private static byte hazardState;
    private static Vector eventQueue = new Vector();
    private Player player;
    public static final byte[][][][] trackData;
    private byte[][] cellGrid;
    private byte emptyRowCount;
    private byte emptyCellCount;
    private Image lockImage;
    private byte[] buttonStates = new byte[2];
    private static int bossHp;
    private static boolean soundOn;
    private static Font smallFont;
    private MusicPlayer soundPlayer;
    public static boolean paused;
    private Image bannerImage2;
    private ScrollList animA;
    private ScrollList animB;
    private Image moreImage0;
    private Image moreImage1;
    private SplashScreen loader;
    private Image logoAltImage;
    private byte itemIndex;
    private int animFrame3;
    private int popupY;
    private boolean confirmPending;
    private Image[] buttonIcons;
    private byte buttonIndex;
    private Image buttonBgImage;
    private int labelIndex;
    private String confirmText;
    private int animPhase;
    private boolean confirmBack;
    private int lineHeight;
    private final String[] carNames2;
    private Vector effectList;
    private Vector effects;
    private boolean autoSteer;
    private int[] damageValues;
    private final byte[] rankThresholds;
    private String[] carImageNames;
    private String[] carDetailNames;
    public static long elapsedMillis;
    private Vector effectList2;
    private boolean hideHud;
    private static String helpText2;
    private static String aboutText;
    public static boolean crashed;

    public GameCanvas(Main midlet) {
        theme = 1;
        // Must run before the ScrollLists below, which take helpText2 and aboutText.
        parseConfig();
        digitImages[0] = DrawUtil.loadImage("/front/word_1.png");
        digitImages[1] = DrawUtil.loadImage("/front/word_2.png");
        digitImages[2] = DrawUtil.loadImage("/front/word_3.png");
        digitImages[3] = DrawUtil.loadImage("/front/word_4.png");
        digitImages[4] = DrawUtil.loadImage("/front/word_5.png");
        digitImages[5] = DrawUtil.loadImage("/front/word_6.png");
        boxImage1 = DrawUtil.loadImage("/front/k_1.png");
        boxImage2 = DrawUtil.loadImage("/front/k_2.png");
        boxImage4 = DrawUtil.loadImage("/front/k_4.png");
        boxImage6 = DrawUtil.loadImage("/front/k_6.png");
        boxImage7 = DrawUtil.loadImage("/front/k_7.png");
        boxImage8 = DrawUtil.loadImage("/front/k_8.png");
        panelImage = DrawUtil.loadImage("/front/rj.png");
        borderEdgeImage = DrawUtil.loadImage("/front/rb.png");
        backgroundImage = DrawUtil.loadImage("/front/background.png");
        arrowImages[0] = DrawUtil.loadImage("/front/p_1.png");
        arrowImages[1] = DrawUtil.loadImage("/front/p_2.png");
        helpImage = DrawUtil.loadImage("/help.png");
        nameImage = DrawUtil.loadImage("/front/name.png");
        leftRightImage = DrawUtil.loadImage("/front/lr.png");
        colorImage = DrawUtil.loadImage("/front/color.png");
        sWordImage = DrawUtil.loadImage("/front/s_word.png");
        rWordImage = DrawUtil.loadImage("/front/r_word.png");
        rNoImage = DrawUtil.loadImage("/front/r_no.png");
        backImage = DrawUtil.loadImage("/front/back.png");
        musicSetImage = DrawUtil.loadImage("/musicset.png");
        bannerImage2 = DrawUtil.loadImage("/bg.png");
        obImage = DrawUtil.loadImage("/ob.png");
        lockImage = DrawUtil.loadImage("/lock.png");
        uiNumsImage = DrawUtil.loadImage("/uinums.png");
        // smallFont is static and not set in this constructor, so it holds whatever was stored
        // before, null on first use.
        animA = new ScrollList(20, 70, 200, 180, smallFont, helpText2, 0);
        animB = new ScrollList(20, 70, 200, 180, smallFont, aboutText, 1);
        running = true;
        ready = false;
        hidden = false;
        loader = new SplashScreen(this);
        // Set before the thread starts so the first run loop pass sees the splash state.
        screenState = 1;
        new Thread(this).start();
        animFrame3 = 0;
        popupY = 0;
        labelIndex = 2589398;
        confirmBack = false;
        lineHeight = 20;
        carNames2 = new String[]{"/front/propimg_0.png", "/front/propimg_1.png", "/front/propimg_2.png"};
        effectList = new Vector();
        effects = new Vector();
        damageValues = new int[]{3, 3, 3, 10, 10, 8, 7, 5, 5, 4, 4, 3, 3, 3, 3, 0, 1, 1, 0, 0, 1, 0, 1, 0, 1, 1, 3, 3, 3, 5};
        rankThresholds = new byte[]{11, 3, 4, 13};
        carImageNames = new String[]{"/front/type_1.png", "/front/type_2.png", "/front/type_3.png", "/front/type_4.png", "/front/type_5.png"};
        carDetailNames = new String[]{"/front/typeframe_1.png", "/front/typeframe_2.png", "/front/typeframe_3.png", "/front/typeframe_4.png", "/front/typeframe_5.png"};
        effectList2 = new Vector();

        this.setFullScreenMode(true);
        this.midlet = midlet;
        this.soundPlayer = MusicPlayer.getInstance();
        // Saved fields in fixed order: coins, counter, brakeLevel, cameraX, cameraY, bodyLevel,
        // carType.
        int[] saved = SaveStorage.loadMoneyProps();
        coins = saved[0];
        counter = saved[1];
        brakeLevel = saved[2];
        cameraX = saved[3];
        cameraY = saved[4];
        bodyLevel = saved[5];
        carType = saved[6];
    }

    public final void loadTitleAssets() {
        titleImage = DrawUtil.loadImage("/title.png");
        moreImage0 = DrawUtil.loadImage("/front/more0.png");
        moreImage1 = DrawUtil.loadImage("/front/more1.png");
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
        helpText2 = help;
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
                byte[] data = byteStream.toByteArray();
                result = new String(data, "UTF-8");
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
        if (running) {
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
                    hazardState = 0;
                    key2 = 0;
                    key3 = 0;
                    key4 = 0;
                    eventQueue.removeAllElements();

                    hidden = true;
                    // On this screen music is stopped only while hideHud is set.
                    if(soundOn && hideHud){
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
                    hazardState = 0;
                    key2 = 0;
                    key3 = 0;
                    key4 = 0;
                    eventQueue.removeAllElements();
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
        bossHp = keyCode;
        switch (gameAction = this.getGameAction(keyCode)) {
            case 5: {
                bossHp = -4;
                break;
            }
            case 6: {
                bossHp = -2;
                break;
            }
            case 1: {
                bossHp = -1;
                break;
            }
            case 2: {
                bossHp = -3;
                break;
            }
            // Last case, so falling out of the switch is enough; a key with no game action keeps
            // its raw code.
            case 8: {
                bossHp = -5;
            }
        }
        // Three raw codes count as the left soft key; they only apply when the key carries no game
        // action, so a mapped key is never taken for a soft key.
        if (gameAction == 0 && (bossHp == '\u0015' || bossHp == -21 || bossHp == -6)) {
            bossHp = -6;
            return;
        } else {
            if (gameAction == 0 && (bossHp == '\u0016' || bossHp == -22 || bossHp == -7)) {
                bossHp = -7;
                return;
            }
            return;
        }
    }

    public static int getKeyCode() {
        return bossHp;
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
                        for (byte i = 0; i < eventQueue.size(); ++i) {
                            // The loop steps i back after each removal so the element shifted into
                            // slot i is checked too; every 4 in the queue goes, not just the
                            // first.
                            if (((Integer)eventQueue.elementAt(i)).byteValue() != 4) continue;
                            eventQueue.removeElementAt(i);
                            if (--i + 1 != 0 || eventQueue.size() != 0) continue;
                            eventQueue.removeAllElements();
                        }
                        // The last entry left in the queue is the most recently pressed direction
                        // still held, so releasing one key hands control back to the other held
                        // key.
                        if (!eventQueue.isEmpty()) {
                            hazardState = ((Integer)eventQueue.elementAt(eventQueue.size() - 1)).byteValue();
                        } else if (!autoSteer) {
                            hazardState = 0;
                            eventQueue.removeAllElements();
                        }
                        key4 = 0;
                        break;
                    }
                    case -3:
                    case '4': {
                        for (byte i = 0; i < eventQueue.size(); ++i) {
                            if (((Integer)eventQueue.elementAt(i)).byteValue() != 3) continue;
                            eventQueue.removeElementAt(i);
                            if (--i + 1 != 0 || eventQueue.size() != 0) continue;
                            eventQueue.removeAllElements();
                        }
                        if (!eventQueue.isEmpty()) {
                            hazardState = ((Integer)eventQueue.elementAt(eventQueue.size() - 1)).byteValue();
                        } else if (!autoSteer) {
                            hazardState = 0;
                            eventQueue.removeAllElements();
                        }
                        key3 = 0;
                        break;
                    }
                    case -2:
                    case '8': {
                        for (byte i = 0; i < eventQueue.size(); ++i) {
                            if (((Integer)eventQueue.elementAt(i)).byteValue() != 2) continue;
                            eventQueue.removeElementAt(i);
                            if (--i + 1 != 0 || eventQueue.size() != 0) continue;
                            eventQueue.removeAllElements();
                        }
                        if (!eventQueue.isEmpty()) {
                            hazardState = ((Integer)eventQueue.elementAt(eventQueue.size() - 1)).byteValue();
                        } else if (!autoSteer) {
                            hazardState = 0;
                            eventQueue.removeAllElements();
                        }
                        key2 = 0;
                    }
                }
                // Runs for every released key on this screen, also ones no case above handles.
                this.player.releaseKeys();
                // The player goes idle only when no direction is left active.
                if (hazardState == 0) {
                    this.player.idle = true;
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
                        for (byte i = 0; i < eventQueue.size(); ++i) {
                            if (((Integer)eventQueue.elementAt(i)).byteValue() != 4) continue;
                            eventQueue.removeElementAt(i);
                            if (--i + 1 != 0 || eventQueue.size() != 0) continue;
                            eventQueue.removeAllElements();
                        }
                        if (!eventQueue.isEmpty()) {
                            hazardState = ((Integer)eventQueue.elementAt(eventQueue.size() - 1)).byteValue();
                        } else if (!autoSteer) {
                            hazardState = 0;
                            eventQueue.removeAllElements();
                        }
                        key4 = 0;
                        break;
                    }
                    case -3:
                    case '4': {
                        for (byte i = 0; i < eventQueue.size(); ++i) {
                            if (((Integer)eventQueue.elementAt(i)).byteValue() != 3) continue;
                            eventQueue.removeElementAt(i);
                            // Steps back after a removal so adjacent duplicates of 3 are all
                            // removed; the size check below has the same effect as the inline
                            // check in the other cases.
                            --i;
                        }
                        if (eventQueue.size() == 0) {
                            eventQueue.removeAllElements();
                        }
                        if (!eventQueue.isEmpty()) {
                            hazardState = ((Integer)eventQueue.elementAt(eventQueue.size() - 1)).byteValue();
                        } else if (!autoSteer) {
                            hazardState = 0;
                            eventQueue.removeAllElements();
                        }
                        key3 = 0;
                        break;
                    }
                    case -2:
                    case '8': {
                        for (byte i = 0; i < eventQueue.size(); ++i) {
                            if (((Integer)eventQueue.elementAt(i)).byteValue() != 2) continue;
                            eventQueue.removeElementAt(i);
                            if (--i + 1 != 0 || eventQueue.size() != 0) continue;
                            eventQueue.removeAllElements();
                        }
                        if (!eventQueue.isEmpty()) {
                            hazardState = ((Integer)eventQueue.elementAt(eventQueue.size() - 1)).byteValue();
                        } else if (!autoSteer) {
                            hazardState = 0;
                            eventQueue.removeAllElements();
                        }

                        key2 = 0;
                    }
                }
                this.player.releaseKeys();
                if (hazardState == 0) {
                    this.player.idle = true;
                }
                break;
            }
            default:
                break;
        }

        // Any release clears the stored key, so a held key is seen only between its press and its
        // release.
        bossHp = 0;
    }

    private void paintPropShop(Graphics g) {
        this.drawBackground(g);
        this.drawTopBorder(g, this.arrowImages[0]);
        int digitH = this.digitImages[0].getHeight() / 14;
        int digitW = this.digitImages[0].getWidth();
        // The digit strip holds 14 stacked glyphs; the clip shows one glyph and the offset of 8
        // heights picks the ninth.
        g.setClip(240 - digitW >> 1, 13, digitW, digitH);
        g.drawImage(this.digitImages[0], 120, 13 - (digitH << 3), 17);
        DrawUtil.setFullClip(g);
        int logoX = 240 - this.logoAltImage.getWidth() >> 1;
        g.drawImage(this.logoAltImage, logoX, 40, 0);
        int x0 = logoX + 16;
        // Spreads four 24-pixel icons over the width symmetric about x=120; e.g. x0=30 gives
        // ((90*2)-96)/3 = 28, so icons sit at 30, 82, 134, 186.
        int spacing = (((120 - x0 << 1) - 96) / 3);
        int i = 0;
        while (i < 4) {
            int x = x0 + i * (spacing + 24);
            g.drawImage(this.frameImage, x - 4, 50, 0);
            g.drawImage(this.buttonIcons[i], x, 54, 0);
            if (this.buttonIndex == i) {
                DrawUtil.drawGlowFrame(g, x0 + i * (spacing + 24), 54, 24, 24, 16711680, 65280, 255, 0, true, this.animFrame3, false);
            }
            ++i;
        }
        // The glow frame advances one step every third paint and wraps after 8, giving nine
        // frames, 0 to 8.
        this.popupY++;
        if (this.popupY % 3 == 0) {
            this.animFrame3 += 1;
            if (this.animFrame3 > 8) {
                this.animFrame3 = 0;
            }
        }
        if (this.buttonBgImage != null) {
            g.drawImage(this.buttonBgImage, 240 - this.buttonBgImage.getWidth() >> 1, 92, 0);
        }
        DrawUtil.drawWrappedText(g, DrawUtil.engineInfo[this.buttonIndex][0], 10, 186, this.labelIndex, smallFont);
        DrawUtil.drawWrappedText(g, DrawUtil.engineInfo[this.buttonIndex][1], 10, 206, this.labelIndex, smallFont);
        DrawUtil.drawCenteredString(g, new StringBuffer("\u4ef7\u683c:").append(DrawUtil.engineUpgrades[this.buttonIndex][0]).toString(), 280, this.labelIndex, smallFont);
        DrawUtil.drawCenteredString(g, new StringBuffer("\u73b0\u6709\u91d1\u5e01:").append(coins).toString(), 262, this.labelIndex, smallFont);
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
        if (coins >= DrawUtil.engineUpgrades[this.buttonIndex][0]) {
            return 1;
        }
        return -1;
    }

    private void loadBackdropSetA() {
        this.animPhase = 0;
        this.backdropA = DrawUtil.loadImage("/front/bk03.png");
        this.backdropB = DrawUtil.loadImage("/front/bk04.png");
    }

    private void unloadBackdropSetA() {
        this.animPhase = 0;
        this.backdropA = null;
        this.backdropB = null;
    }

    /**
     * Returns -1 when coins fall short. Items below 5 give 1 or 2 for the first free button slot,
     * 3 if both are used; other items give 4 when counter is 0, else 5.
     */
    private int checkUnlockState() {
        if (coins >= DrawUtil.weaponPrices[this.itemIndex]) {
            if (this.itemIndex < 5) {
                if (this.buttonStates[0] == 0) {
                    return 1;
                }
                if (this.buttonStates[1] == 0) {
                    return 2;
                }
                return 3;
            }
            if (counter == 0) {
                return 4;
            }
            return 5;
        }
        return -1;
    }

    private void loadBackdropSetB() {
        this.animPhase = 0;
        this.backdropA = DrawUtil.loadImage("/front/bk01.png");
        this.backdropB = DrawUtil.loadImage("/front/bk02.png");
    }

    private void unloadBackdropSetB() {
        this.backdropA = null;
        this.backdropB = null;
        this.animPhase = 0;
    }

    private void openWebsite() {
        try {
            this.resetFlags();
            ((MIDlet)midlet).platformRequest("http://games.example/more");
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
        this.backgroundImage2 = DrawUtil.loadImage(path);
    }

    private void releaseMenuImages() {
        this.backgroundImage = null;
        this.bannerImage2 = null;
    }

    private void loadMenuImages2() {
        this.backgroundImage = DrawUtil.loadImage("/front/background.png");
        this.bannerImage2 = DrawUtil.loadImage("/bg.png");
    }

    private void handleBackAction() {
        switch (bossHp) {
            case -7: {
                this.animA.resetScroll();
                this.backKeyPending = 0;
                bossHp = 0;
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
    private void resetBackKey() {
        switch (bossHp) {
            case -7: {
                this.backKeyPending = 0;
            }
            default:
        }
    }

    /**
     * Left and right both toggle sound; screen 11 starts track 2, other screens track 0.
     */
    private void handleMusicKey() {
        switch (bossHp) {
            case -7: {
                this.backKeyPending = 0;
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
        bossHp = 0;
    }

    private void resetCounters() {
        this.emptyRowCount = 0;
        this.emptyCellCount = 0;
    }

    private void countEmptyRows() {
        for (byte i = 0; i < cellGrid.length; ++i) {
            // Counts rows that are non-empty and start with 0; empty rows are skipped so index 0
            // is never read out of range.
            if (0 >= this.cellGrid[i].length || this.cellGrid[i][0] != 0) continue;
            ++this.emptyRowCount;
        }
    }

    private void countEmptyCells() {
        // Scans the row for the current theme; theme is 1-based, hence the minus one.
        for (byte i = 0; i < this.cellGrid[this.theme - 1].length; ++i) {
            if (this.cellGrid[this.theme - 1][i] != 0) continue;
            ++this.emptyCellCount;
        }
    }
}
