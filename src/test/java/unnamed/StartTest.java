/*
 * Checks the first run from the splash: F1 on the sound question turns sound on, the title follows
 * as screen 3, and down reaches main menu screen 4 with the cursor on the first entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;

public class StartTest {
    private Emu emu;

    @After
    public void stop() throws Exception {
        if (emu != null) {
            emu.stop();
        }
    }

    @Test
    public void splashSoundQuestionAndTitleLeadToThePaintedMainMenu() throws Exception {
        emu = new Emu();
        emu.soundQuestion();
        emu.key(-6);
        emu.await(3, 200);
        assertEquals(Boolean.TRUE, emu.field("soundOn"));
        assertNotNull(emu.field("titleImage"));
        emu.key(-2);
        emu.await(4, 50);
        emu.paint();
        assertEquals((byte) 0, emu.field("menuIndex"));
        assertFalse((Boolean) emu.field("hideRequested"));
    }
}
