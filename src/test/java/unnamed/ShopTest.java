/*
 * Seeds the money store with coins, walks from the main menu into the shop screens and buys with
 * F1, then checks the static coins and what SaveStorage kept. Every test goes through shop(),
 * which opens screen 18 and then 19 for items or 20 for engines. @After stops the game and zeroes
 * the money store, passive item and engine so no purchase leaks into later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.After;
import org.junit.Test;

/** The shops from the main menu: the choice, the item shop and the engine shop. */
public class ShopTest {
    private Emu emu;

    @After
    public void stop() throws Exception {
        emu.stop();
        SaveStorage.saveMoneyProps(0, 0, 0, 0, 0, 0, 0);
        GameCanvas.passiveItem = 0;
        GameCanvas.car1Engine = 0;
    }

    /** Starts the game with these coins in the money store and opens shop 0 (items) or 1 (engines). */
    private void shop(int coins, int which) throws Exception {
        Emu.boot();
        // The balance is written before the game starts, so the new game reads it.
        SaveStorage.saveMoneyProps(coins, 0, 0, 0, 0, 0, 0);
        emu = Emu.atMainMenu();
        for (int i = 0; i < 3; i++) {
            emu.key(-2);
        }
        emu.key(-6);
        assertEquals(18, emu.state());
        emu.paint();
        if (which == 1) {
            emu.key(-2);
        }
        emu.key(-6);
        assertEquals(19 + which, emu.state());
        emu.paint();
    }

    /** Leaves the shop for the main menu and moves the cursor back up to Start. */
    private void backToStart() throws Exception {
        // Two F2 presses leave the shop and then the shop choice, landing on menu screen 4; three
        // ups move the cursor from the shop entry back to Start.
        emu.key(-7);
        emu.key(-7);
        assertEquals(4, emu.state());
        for (int i = 0; i < 3; i++) {
            emu.key(-1);
        }
    }

    private int coins() throws Exception {
        return (Integer) Emu.get(GameCanvas.class, null, "coins");
    }

    @Test
    public void aBoughtItemGoesIntoTheNextRaceAndTheCoinsAreSaved() throws Exception {
        shop(1000, 0);
        // The first F1 asks for confirmation and the second buys; item 0 costs 100, so 1000
        // becomes 900 in the field and in the store.
        emu.key(-6);
        emu.paint();
        emu.key(-6);
        assertEquals(900, coins());
        assertEquals(900, SaveStorage.loadMoneyProps()[0]);
        backToStart();
        emu.toRace(1);
        assertEquals(DrawUtil.remapByte((byte) 0), ((byte[]) emu.field("itemSlots"))[0]);
    }

    @Test
    public void aBoughtPassiveItemSetsTheCarType() throws Exception {
        shop(2000, 0);
        // Down then key -4 reaches itemIndex 5, the passive item stored as 8, which costs 1500 of
        // the 2000.
        emu.key(-2);
        emu.key(-4);
        assertEquals((byte) 5, emu.field("itemIndex"));
        emu.key(-6);
        emu.key(-6);
        assertEquals(8, GameCanvas.passiveItem);
        assertEquals(8, SaveStorage.loadMoneyProps()[1]);
        assertEquals(500, coins());
    }

    @Test
    public void aBoughtEngineIsFittedToTheNextCarChosenAndSaved() throws Exception {
        shop(3000, 1);
        // The engine takes all 3000 coins; it only becomes car1Engine 11 when a car is chosen,
        // three F1 presses later on screen 6.
        emu.key(-6);
        emu.key(-6);
        assertEquals(0, coins());
        backToStart();
        emu.key(-6);
        emu.key(-6);
        emu.key(-6);
        assertEquals(6, emu.state());
        assertEquals(11, GameCanvas.car1Engine);
        assertEquals(11, SaveStorage.loadMoneyProps()[2]);
    }

    @Test
    public void withTooFewCoinsNothingIsBought() throws Exception {
        shop(99, 0);
        // 99 coins is below the price of 100, so F1 sets no confirmation, the second F1 buys
        // nothing and slot 0 stays 0.
        emu.key(-6);
        assertFalse((Boolean) emu.field("confirmPending"));
        emu.key(-6);
        assertEquals(99, coins());
        assertEquals((byte) 0, emu.field("shopItemSlot0"));
    }

    @Test
    public void exactlyEnoughCoinsBuyTheItem() throws Exception {
        // 100 coins is exactly the price, so the purchase goes through and leaves 0.
        shop(100, 0);
        emu.key(-6);
        emu.key(-6);
        assertEquals(0, coins());
        assertEquals(DrawUtil.remapByte((byte) 0), emu.field("shopItemSlot0"));
        assertNotNull(emu.field("shopPanelImage"));
    }
}
