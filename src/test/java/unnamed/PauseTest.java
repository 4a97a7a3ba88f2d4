/*
 * Starts a race before each test and lets 20 frames pass, then checks the F2 hide overlay and the
 * F1 pause menu; @After ends the loop through Emu.stop, which also clears the static race-over
 * flag.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Pausing a race: the hide overlay and the pause menu. */
public class PauseTest {
    private Emu emu;

    @Before
    public void race() throws Exception {
        emu = Emu.inRace();
        emu.frames(20);
    }

    @After
    public void stop() throws Exception {
        emu.stop();
    }

    private int clock() {
        // Folds the static FrameTimer fields into hundredths, so 1 min 2 s 5 gives 6000 + 200 + 5
        // = 6205 and later times compare larger.
        return FrameTimer.minutes * 6000 + FrameTimer.seconds * 100 + FrameTimer.hundredths;
    }

    @Test
    public void f2HidesTheRaceAndStopsTheClockUntilF2Again() throws Exception {
        emu.key(-7);
        assertTrue((Boolean) emu.field("hidden"));
        int stopped = clock();
        emu.frames(10);
        assertEquals(stopped, clock());
        emu.paint();
        emu.key(-7);
        assertFalse((Boolean) emu.field("hidden"));
        emu.frames(10);
        assertTrue(clock() > stopped);
    }

    @Test
    public void thePauseMenuResumesTheRaceOrLeavesForTheMainMenu() throws Exception {
        emu.key(-6);
        assertEquals(11, emu.state());
        emu.paint();
        emu.key(-6);
        assertEquals(10, emu.state());
        assertNotNull(emu.field("stageBackgroundImage"));
        emu.paint();
        emu.key(-6);
        // From the reopened pause menu three downs reach the leave entry; F1 asks again on screen
        // 11, and the next F1 returns to menu screen 4 with the player car and both item slots
        // cleared.
        for (int i = 0; i < 3; i++) {
            emu.key(-2);
        }
        emu.key(-6);
        assertEquals(11, emu.state());
        emu.key(-6);
        assertEquals(4, emu.state());
        assertNull(emu.field("playerRacer"));
        assertArrayEquals(new byte[2], (byte[]) emu.field("itemSlots"));
        emu.paint();
    }
}
