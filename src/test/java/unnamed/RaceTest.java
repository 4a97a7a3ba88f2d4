/*
 * Tests driving, rivals, place and items during a race, each on a fresh race started in @Before.
 * Many values they touch are static on GameCanvas (passive item, shield, road rows) or Turret
 * (missile target), so @After releases the brake key, stops the loop and resets direction, passive
 * item and shield for the next test. layUnderTheCar is the shared way to place a prop under a
 * stopped car by rewriting column 5 of the road grid and setting a one-row card grid.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Racing on screen 10: driving, rivals, place, items. */
public class RaceTest {
    private Emu emu;
    private Racer car;

    @Before
    public void race() throws Exception {
        emu = Emu.inRace();
        car = (Racer) emu.field("playerRacer");
    }

    @After
    public void stop() throws Exception {
        // layUnderTheCar leaves down pressed, so it is released here in case a test ends while
        // holding it.
        emu.release(-2);
        emu.stop();
        emu.set("activeDirection", (byte) 0);
        GameCanvas.passiveItem = 0;
        GameCanvas.shieldActive = false;
    }

    private Turret[] rivals() throws Exception {
        return (Turret[]) emu.field("opponents");
    }

    /** Brakes to a stop, then lays one row of props of the given type under the car. */
    private void layUnderTheCar(byte type) throws Exception {
        emu.press(-2);
        emu.frames(2);
        // Waits at most 100 frames for speed 0 while the brake stays held.
        for (int i = 0; i < 100 && car.currentSpeed > 0; i++) {
            emu.frames(1);
        }
        emu.set("activeDirection", (byte) 0);
        // Each row is cloned before the edit, so the row arrays the grid held before stay
        // unchanged.
        int[][] grid = GameCanvas.roadRows;
        for (int r = 0; r < 30; r++) {
            grid[r] = grid[r].clone();
            // Only row 28 gets a prop, coded type*10+1 (type 4 gives 41); every other row of
            // column 5 becomes -1.
            grid[r][5] = r == 28 ? type * 10 + 1 : -1;
        }
        emu.set("cardGrid", new Prop[][] {{new Prop(type), new Prop(type), new Prop(type)}});
        emu.frames(4);
    }

    @Test
    public void theCarSpeedsUpSteersBrakesAndCountsLapsAmongMovingRivals() throws Exception {
        int[] start = new int[4];
        for (int i = 0; i < 4; i++) {
            start[i] = rivals()[i].distanceTravelled;
        }
        emu.frames(60);
        // After 60 frames the car must pass speed 100, and every rival must have moved from its
        // start.
        assertTrue("speed " + car.currentSpeed, car.currentSpeed > 100);
        assertTrue(car.distanceTravelled > 0);
        for (int i = 0; i < 4; i++) {
            assertTrue(rivals()[i].distanceTravelled > start[i]);
        }
        byte place = (Byte) emu.field("racePlace");
        assertTrue(place >= 1 && place <= 5);
        int offset = GameCanvas.lateralOffset;
        // Holding key -3 for 6 frames must shift the shared lateral offset.
        emu.press(-3);
        emu.frames(6);
        emu.release(-3);
        assertNotEquals(offset, GameCanvas.lateralOffset);
        int speed = car.currentSpeed;
        emu.press(-2);
        emu.frames(10);
        assertTrue(car.currentSpeed < speed);
        emu.release(-2);
        // Segment 590 is near the end of lap 1, so 60 frames bring lapIndex from 0 to 1.
        car.lapSegment = 590;
        emu.frames(60);
        assertEquals((byte) 1, emu.field("lapIndex"));
        emu.paint();
    }

    @Test
    public void anItemIsPickedUpFiredAtTheRivalAheadAndSlotsSwap() throws Exception {
        layUnderTheCar((byte) 3);
        assertEquals(3, ((byte[]) emu.field("itemSlots"))[0]);
        emu.release(-2);
        ((byte[]) emu.field("itemSlots"))[1] = 5;
        // Key 49 (MIDP's number 1 key) swaps the slots, {3,5} becoming {5,3}; key 51 (number 3)
        // and two frames then give a target index.
        emu.key(49);
        assertArrayEquals(new byte[] {5, 3}, (byte[]) emu.field("itemSlots"));
        emu.key(51);
        emu.frames(2);
        byte target = (Byte) emu.field("targetIndex");
        assertTrue(target >= 0);
        emu.key(-5);
        assertTrue(rivals()[target].stunned);
        assertEquals(5, ((byte[]) emu.field("itemSlots"))[0]);
        emu.paint();
    }

    @Test
    public void aLightningWithNoRivalAheadEnds() throws Exception {
        for (Turret rival : rivals()) {
            rival.distanceTravelled += 300;
        }
        ((byte[]) emu.field("itemSlots"))[0] = 7;
        // Item 7 in slot 0 starts the lightning with target -1, and it ends within 45 frames.
        emu.key(-5);
        assertTrue((Boolean) emu.field("lightningActive"));
        assertEquals((byte) -1, emu.field("targetIndex"));
        emu.frames(45);
        assertFalse((Boolean) emu.field("lightningActive"));
    }

    /** Fits a passive item as the race loader does when one was bought. */
    private void fit(int passiveItem) throws Exception {
        // Passive item ids 8 and 9 load propimg_0 and propimg_1, the id minus 8.
        emu.set("armorIcon", DrawUtil.loadImage("/front/propimg_" + (passiveItem - 8) + ".png"));
        GameCanvas.passiveItem = passiveItem;
    }

    /** Uses a shield (item 5) from slot 0. */
    private void shield() throws Exception {
        ((byte[]) emu.field("itemSlots"))[0] = 5;
        emu.key(-5);
        assertTrue(GameCanvas.shieldActive);
    }

    @Test
    public void aSpikeSpinsTheCarOutUnlessShieldedOrOnChains() throws Exception {
        // Three passes: with the shield, then with item 9, then with nothing; only the last leaves
        // spin direction 3 or 4.
        shield();
        layUnderTheCar((byte) 4);
        assertFalse((Boolean) emu.field("outOfControl"));
        GameCanvas.shieldActive = false;
        fit(9);
        layUnderTheCar((byte) 4);
        assertEquals((byte) 0, emu.field("activeDirection"));
        GameCanvas.passiveItem = 0;
        layUnderTheCar((byte) 4);
        // The spin-out itself (autoSteer) ends at random, so the spin direction is what is checked.
        byte spin = (Byte) emu.field("activeDirection");
        assertTrue(spin == 3 || spin == 4);
    }

    @Test
    public void aRivalMissileStopsTheCarUnlessShieldedOrArmoured() throws Exception {
        emu.frames(60);
        shield();
        // missileTarget 1 sends a rival missile at the player; each pass checks speed after 2
        // frames and waits 8 more before the next setup.
        Turret.missileTarget = 1;
        emu.frames(2);
        assertTrue(car.currentSpeed > 100);
        emu.frames(8);
        GameCanvas.shieldActive = false;
        // Item 8 protects like the shield, so speed stays above 100.
        fit(8);
        Turret.missileTarget = 1;
        emu.frames(2);
        assertTrue(car.currentSpeed > 100);
        emu.frames(8);
        GameCanvas.passiveItem = 0;
        // With no protection the missile drops speed below 100.
        Turret.missileTarget = 1;
        emu.frames(2);
        assertTrue(car.currentSpeed < 100);
    }
}
