/*
 * Walks the selection screens from the main menu with F1 and F2 and checks the screen reached at
 * each step: 17 mode, 5 car, 6 scene, 9 track, 14 tutorial offer, 10 race. Static GameCanvas
 * values set here outlive one game, so @After stops the loop and resets difficulty, and the
 * restart test clears what it saved.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** From the main menu to a race: mode, car, scene, track, loading, countdown. */
public class SelectionTest {
    private Emu emu;

    @After
    public void stop() throws Exception {
        if (emu != null) {
            emu.stop();
        }
        GameCanvas.difficulty = 1;
    }

    /** Main menu → mode 1 → car select. */
    private void toCarSelect() throws Exception {
        emu = Emu.atMainMenu();
        emu.key(-6);
        assertEquals(17, emu.state());
        emu.key(-6);
        assertEquals(5, emu.state());
    }

    @Test
    public void theModeChoiceReachesDifficulty() throws Exception {
        emu = Emu.atMainMenu();
        emu.key(-6);
        // Down on the mode screen picks mode 2, which sets difficulty 2 on the way to car select.
        emu.key(-2);
        emu.key(-6);
        assertEquals(5, emu.state());
        assertEquals(2, GameCanvas.difficulty);
    }

    @Test
    public void onlyAnOpenCarCanBeChosen() throws Exception {
        toCarSelect();
        emu.paint();
        // Key -4 moves to a locked car, so F1 stays on screen 5; key -3 moves back to the open
        // one, and F1 then passes to screen 6.
        emu.key(-4);
        emu.key(-6);
        assertEquals(5, emu.state());
        emu.key(-3);
        emu.key(-6);
        assertEquals(6, emu.state());
    }

    @Test
    public void aFittedEngineAndAPassiveItemReadBackAfterARestart() throws Exception {
        toCarSelect();
        // pendingEngine stands for an engine bought in the shop; choosing the car makes it
        // car1Engine and saves it with the passive item.
        emu.set("pendingEngine", 12);
        GameCanvas.passiveItem = 9;
        emu.key(-6);
        assertEquals(6, emu.state());
        // The statics are zeroed before a new Emu, so reading 12 and 9 back proves they came from
        // the money store, which is reset afterwards.
        emu.stop();
        GameCanvas.car1Engine = 0;
        GameCanvas.passiveItem = 0;
        emu = new Emu();
        assertEquals(12, GameCanvas.car1Engine);
        assertEquals(9, GameCanvas.passiveItem);
        SaveStorage.saveMoneyProps(0, 0, 0, 0, 0, 0, 0);
        GameCanvas.car1Engine = 0;
        GameCanvas.passiveItem = 0;
    }

    @Test
    public void revisitingTheSceneScreenKeepsTheCursorOnOpenScenes() throws Exception {
        toCarSelect();
        emu.key(-6);
        emu.key(-6);
        assertEquals(9, emu.state());
        // F2 from the track list returns to scene select, where down must keep themeIndex at 0,
        // the only open scene.
        emu.key(-7);
        assertEquals(6, emu.state());
        emu.key(-2);
        assertEquals((byte) 0, emu.field("themeIndex"));
        emu.paint();
    }

    @Test
    public void theTrackScreenShowsTheStoredBestTime() throws Exception {
        Emu.boot();
        // Stores 1:02.03 for scene 1, track 1 before the game loads, so the track screen shows it
        // in bestTimes[0][0].
        SaveStorage.updateTime((byte) 1, (byte) 1, (byte) 1, (byte) 2, (byte) 3);
        toCarSelect();
        emu.key(-6);
        emu.key(-6);
        assertEquals(9, emu.state());
        assertArrayEquals(new byte[] {1, 2, 3}, ((byte[][][]) emu.field("bestTimes"))[0][0]);
        emu.paint();
    }

    @Test
    public void theRaceStartsAfterOneCountdownAndTheClockRuns() throws Exception {
        toCarSelect();
        emu.key(-6);
        emu.key(-6);
        emu.key(-6);
        assertEquals(14, emu.state());
        emu.key(-7);
        emu.await(10, 100);
        for (int i = 0; i < 150 && !(Boolean) emu.field("raceStarted"); i++) {
            emu.frames(1);
        }
        Object timer = emu.field("gameTimer");
        assertNotNull(timer);
        emu.paint();
        emu.frames(100);
        // The same timer object after 100 frames shows that only one countdown started it.
        assertSame(timer, emu.field("gameTimer"));
        assertTrue(FrameTimer.seconds >= 1);
    }
}
