/*
 * Plays the tutorial on screen 15 by pressing, every five frames, the key its current phase waits
 * for, and records each phase seen in a BitSet until the screen changes. The test then needs
 * phases 1 to 12 all seen and the race to start on theme 1, track 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.BitSet;
import org.junit.After;
import org.junit.Test;

/** The tutorial offered on scene 1, track 1 (F2 there goes straight to the race: SelectionTest). */
public class TutorialTest {
    private Emu emu;

    @After
    public void stop() throws Exception {
        emu.stop();
    }

    @Test
    public void theTutorialIsPlayedThroughIntoTheRaceOnTrackOne() throws Exception {
        emu = Emu.atMainMenu();
        for (int i = 0; i < 5; i++) {
            emu.key(-6);
        }
        assertEquals(14, emu.state());
        emu.key(-6);
        emu.await(15, 100);
        BitSet seen = new BitSet();
        for (int i = 0; i < 300 && emu.state() == 15; i++) {
            emu.frames(5);
            byte phase = (Byte) emu.field("phase");
            seen.set(phase);
            // Phases 4, 5 and 6 take keys -3, -4 and -2; phase 8 fires once slot 0 holds an item;
            // phase 2, and phase 8 with an empty slot, get no key, and every other phase is passed
            // with F2.
            if (phase == 4) {
                emu.key(-3);
            } else if (phase == 5) {
                emu.key(-4);
            } else if (phase == 6) {
                emu.key(-2);
            } else if (phase == 8 && ((byte[]) emu.field("itemSlots"))[0] != 0) {
                emu.key(-5);
            } else if (phase != 2 && phase != 8) {
                emu.key(-7);
            }
        }
        for (int phase = 1; phase <= 12; phase++) {
            assertTrue("phase " + phase, seen.get(phase));
        }
        emu.await(10, 100);
        assertEquals((byte) 1, emu.field("theme"));
        assertEquals((byte) 1, emu.field("trackNumber"));
        emu.paint();
    }
}
