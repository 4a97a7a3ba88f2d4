/*
 * Drives the real game from the main menu through Emu and checks each entry by reading GameCanvas
 * fields reflectively. Each test builds its own Emu, and the @After hook stops its game loop so
 * the next test's canvas runs alone. open(entry) is the shared path: it reaches the menu, steps
 * into Start and back, presses down entry times and selects, so entry 1 to 5 picks the rows below
 * Start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import org.junit.After;
import org.junit.Test;

/** The main-menu jobs: F1 selects, F2 goes back, up and down move the cursor. */
public class MainMenuTest {
    private Emu emu;

    @After
    public void stop() throws Exception {
        // emu stays null when a test never creates one, as in the scroll-list test.
        if (emu != null) {
            emu.stop();
        }
    }

    private void open(int entry) throws Exception {
        emu = Emu.atMainMenu();
        // A visit to Start and back first, which drops and reloads the menu images.
        emu.key(-6);
        emu.key(-7);
        // With entry 2 this presses down twice from Start, so the final F1 selects the second row
        // below it.
        for (int i = 0; i < entry; i++) {
            emu.key(-2);
        }
        emu.key(-6);
    }

    @Test
    public void recordsShowTheScoreStore() throws Exception {
        // Booting first gives SaveStorage an in-memory store before any MIDlet exists; boot()
        // returns early once it has run, so atMainMenu later reads the same stores.
        Emu.boot();
        SaveStorage.saveScores((byte) 2, 4321);
        open(2);
        // Sub-panel 20 is the records view; the byte 2 passed to saveScores shows as
        // vehicleNames[1] in the first of five rows.
        assertEquals((byte) 20, emu.field("subPanel"));
        String[][] rows = (String[][]) emu.field("highScores");
        assertEquals(5, rows.length);
        assertEquals(DrawUtil.vehicleNames[1], rows[0][0]);
        assertEquals("4321", rows[0][1]);
        emu.paint();
        emu.key(-7);
        assertEquals((byte) 0, emu.field("subPanel"));
    }

    @Test
    public void soundSettingTogglesSound() throws Exception {
        open(4);
        emu.paint();
        // Sound starts off because atMainMenu answered with F2; key -4 turns it on and key -3
        // turns it off again.
        emu.key(-4);
        assertEquals(Boolean.TRUE, emu.field("soundOn"));
        emu.key(-3);
        assertEquals(Boolean.FALSE, emu.field("soundOn"));
    }

    @Test
    public void helpAndAboutShowTheTextsOfTt() throws Exception {
        open(5);
        emu.paint();
        ScrollList help = (ScrollList) emu.field("helpScroll");
        assertTrue(String.join(" ", (String[]) Emu.get(ScrollList.class, help, "lines")).contains("F1"));
        emu.key(-7);
        emu.key(-2);
        emu.key(-6);
        assertEquals((byte) 23, emu.field("subPanel"));
        emu.paint();
        ScrollList about = (ScrollList) emu.field("aboutScroll");
        assertTrue(String.join(" ", (String[]) Emu.get(ScrollList.class, about, "lines")).contains("Racing"));
    }

    @Test
    public void theScrollingTextDrawsItsFirstLine() throws Exception {
        Emu.boot();
        Font font = Font.getDefaultFont();
        Image screen = Image.createImage(240, 320);
        new ScrollList(20, 70, 200, 180, font, "first&second&third", 1).paint(screen.getGraphics());
        // Style 1 starts line 0 three line heights above the bottom of the 180 px list at y 70.
        boolean drawn = false;
        // y covers one font height, starting at 250 (70 + 180) minus three heights of font height
        // plus 3; a 15 px font gives rows 196 to 210.
        for (int y = 250 - 3 * (font.getHeight() + 3), end = y + font.getHeight(); y < end; y++) {
            for (int x = 20; x < 220; x++) {
                int[] px = new int[1];
                screen.getRGB(px, 0, 1, x, y, 1, 1);
                drawn |= (px[0] & 0xffffff) != 0xffffff;
            }
        }
        assertTrue(drawn);
    }

    @Test
    public void moreGamesOpensTheLinkAndQuits() throws Exception {
        // Emu.quits is static and shared by all tests, so it is read first and checked as a rise
        // of one.
        int quits = Emu.quits;
        open(1);
        assertEquals(25, emu.state());
        emu.paint();
        emu.key(-6);
        emu.frames(3);
        assertEquals("http://games.example/more", Emu.lastRequest);
        assertEquals(quits + 1, Emu.quits);
    }

    @Test
    public void exitAsksThenQuitsFromTheAdvert() throws Exception {
        int quits = Emu.quits;
        emu = Emu.atMainMenu();
        // Up from Start reaches the exit entry; F1 there opens screen 26, and the next F1 leads on
        // to the advert.
        emu.key(-1);
        emu.key(-6);
        assertEquals(26, emu.state());
        emu.key(-6);
        emu.paint();
        emu.key(-7);
        emu.frames(3);
        assertEquals(quits + 1, Emu.quits);
    }

    @Test
    public void aQueuedMessageIsDrawnOverTheScreen() throws Exception {
        emu = Emu.atMainMenu();
        ((MessageQueue) Emu.get(GameCanvas.class, null, "noticeQueue")).enqueue("message");
        // noticeQueue is static and was read with a null instance; the next paint draws the queued
        // message over the menu.
        emu.paint();
        boolean box = false;
        // Only column 8 is scanned, top to bottom, for a pixel of colour 0xd7e7f6.
        for (int y = 0; y < 320; y++) {
            int[] px = new int[1];
            emu.screen.getRGB(px, 0, 1, 8, y, 1, 1);
            box |= (px[0] & 0xffffff) == 0xd7e7f6;
        }
        assertTrue(box);
    }
}
