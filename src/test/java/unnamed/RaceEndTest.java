/*
 * Forces the end of a race by putting the player's car on the last segment of lap 3, then checks
 * the place, the coin reward and what SaveStorage keeps. lockSecondTrack rewrites the stage record
 * so an unlock becomes visible, and finish sets the distance that decides a win or a loss. The
 * @After hook stops the loop and puts the static difficulty back to 1, since choosing mode 2
 * changes it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;
import org.junit.After;
import org.junit.Test;

/** The end of a race: place, rewards, saves, unlocks, the result screen and what follows. */
public class RaceEndTest {
    private Emu emu;
    private Racer car;

    @After
    public void stop() throws Exception {
        if (emu != null) {
            emu.stop();
        }
        GameCanvas.difficulty = 1;
    }

    /** Locks track 2 of scene 1 for car 1 again in the stage store. */
    private static void lockSecondTrack() throws Exception {
        Emu.boot();
        // loadStage(1) runs first so the stage store exists; byte 1 of record 1 is read back as
        // scene 1, track 2, and the value 1 marks it locked.
        SaveStorage.loadStage(1);
        RecordStore store = RecordStore.openRecordStore("stage000", false);
        byte[] stages = store.getRecord(1);
        stages[1] = 1;
        store.setRecord(1, stages, 0, stages.length);
        store.closeRecordStore();
    }

    /** Races to the end of lap 3 with the car at the given distance. */
    private void finish(int distance) throws Exception {
        emu = Emu.inRace();
        car = (Racer) emu.field("playerRacer");
        // Distance decides the place: 5000 ends in place 1, while 0 ends in a loss.
        car.distanceTravelled = distance;
        // lapIndex counts from 0, so 2 is the third lap, and segment 599 is its end; the next
        // frames cross the line and set raceOver.
        emu.set("lapIndex", (byte) 2);
        car.lapSegment = 599;
        for (int i = 0; i < 200 && !GameCanvas.raceOver; i++) {
            emu.frames(1);
        }
        assertTrue(GameCanvas.raceOver);
    }

    @Test
    public void aWinSavesCoinsScoreTimeAndOpensTheNextTrack() throws Exception {
        lockSecondTrack();
        // coins is static, so the balance before the race is read from the class itself.
        int coins = (Integer) Emu.get(GameCanvas.class, null, "coins");
        finish(5000);
        assertEquals((byte) 1, emu.field("racePlace"));
        int total = (Integer) emu.field("totalReward");
        // Place 1 pays at least 900, and the whole reward is added to the static coins and saved
        // as the first money value.
        assertTrue(total >= 900);
        assertEquals(coins + total, Emu.get(GameCanvas.class, null, "coins"));
        assertEquals(coins + total, SaveStorage.loadMoneyProps()[0]);
        boolean saved = false;
        for (String[] row : SaveStorage.loadScores()) {
            // The score row uses vehicleNames[0], the car chosen first, with the total reward as
            // its score.
            saved |= row[0].equals(DrawUtil.vehicleNames[0]) && row[1].equals(String.valueOf(total));
        }
        assertTrue(saved);
        byte[] time = SaveStorage.getTimeRecord((byte) 1, (byte) 1);
        assertTrue(time[0] + time[1] + time[2] > 0);
        // Value 0 for scene 1, car 1, track 2 means the track closed by lockSecondTrack is open
        // again.
        assertEquals(0, SaveStorage.getStageValue(1, (byte) 1, (byte) 2));
        assertEquals((byte) 2, emu.field("messageState"));
    }

    @Test
    public void theResultScreenShowsTheWin() throws Exception {
        finish(5000);
        assertTrue((Boolean) emu.field("wonFirst"));
        emu.frames(5);
        emu.paint();
        // The frames before paint fill starEffects; screen 13 is reached afterwards.
        assertFalse(((java.util.Vector) emu.field("starEffects")).isEmpty());
        emu.await(13, 100);
        emu.paint();
    }

    @Test
    public void afterTheRaceF2ReturnsToTheTrackListWithTheNewTrackOpen() throws Exception {
        lockSecondTrack();
        finish(5000);
        emu.await(13, 100);
        // Key -5 on the result screen leads to screen 21, and F2 then returns to the track list on
        // screen 9 with two tracks open.
        emu.key(-5);
        assertEquals(21, emu.state());
        emu.key(-7);
        assertEquals(9, emu.state());
        assertEquals((byte) 2, emu.field("unlockedTrackCount"));
        emu.paint();
        // After key -5 and 20 frames message state 1 is set, and down moves the cursor to
        // trackIndex 1, the second track.
        emu.key(-5);
        emu.frames(20);
        assertEquals((byte) 1, emu.field("messageState"));
        emu.key(-2);
        assertEquals((byte) 1, emu.field("trackIndex"));
    }

    @Test
    public void aLossOpensNothing() throws Exception {
        lockSecondTrack();
        finish(0);
        assertTrue((Boolean) emu.field("raceLost"));
        assertEquals((byte) 1, emu.field("messageState"));
        assertEquals(1, SaveStorage.getStageValue(1, (byte) 1, (byte) 2));
    }

    @Test
    public void onlyAFasterTimeSetsTheRecordFlag() throws Exception {
        emu = new Emu();
        // Both calls share the same first two bytes, and the last three are a time: 1:00.00 is
        // stored first; 2:00.00 is slower and leaves newRecord false, while 0:59.00 is faster and
        // sets it.
        SaveStorage.updateTime((byte) 5, (byte) 3, (byte) 1, (byte) 0, (byte) 0);
        GameCanvas.newRecord = false;
        SaveStorage.updateTime((byte) 5, (byte) 3, (byte) 2, (byte) 0, (byte) 0);
        assertFalse(GameCanvas.newRecord);
        SaveStorage.updateTime((byte) 5, (byte) 3, (byte) 0, (byte) 59, (byte) 0);
        assertTrue(GameCanvas.newRecord);
    }

    @Test
    public void inModeTwoRunningOutOfHpLoses() throws Exception {
        emu = Emu.inRace(2);
        ((Racer) emu.field("playerRacer")).setHitPoints(0);
        // In mode 2, zero hit points end the race as lost within five frames.
        emu.frames(5);
        assertTrue(GameCanvas.raceOver);
        assertTrue((Boolean) emu.field("raceLost"));
    }

    @Test
    public void inModeTwoDestroyingTheFourRivalsWins() throws Exception {
        emu = Emu.inRace(2);
        // Mode 2 has four Turret opponents; health 0 on each ends the race in place 1.
        for (Turret rival : (Turret[]) emu.field("opponents")) {
            rival.setHealth(0);
        }
        emu.frames(5);
        assertTrue(GameCanvas.raceOver);
        assertEquals((byte) 1, emu.field("racePlace"));
        assertTrue((Boolean) emu.field("wonFirst"));
    }
}
