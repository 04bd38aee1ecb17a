/*
 * Three ordered tests share one world 1 run. They cover the shop house below the start node, the
 * item window filled through Panel.nyuusyu, and a stage opened with item 12 before the "h1"
 * house's chest. Each test starts from the node and window contents the one before left, so the
 * order matters.
 */
package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The shop, the item window and a house's chest on world 1's field. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class ItemTest {

	/**
	 * Jumps with Z at x, then waits 600 ms so its effect on the wallet and window has settled
	 * before the asserts read them.
	 */
	static void bump(double x) {
		Game.walkTo(x);
		Game.press(KeyEvent.VK_Z);
		Game.sleep(600);
	}

	@Test
	@Order(1)
	public void theShopSellsOnlyWhatTheWalletAndTheWindowAllow() {
		Game.toField();
		Panel.wallet = 8;
		Game.step(KeyEvent.VK_DOWN);
		Game.enter();
		assertEquals("house", Map.stagetype);
		Game.await("the shop's message", 5000, () -> Panel.messege[0][2] == 52);

		// B sells item 5 for 10: not enough money
		bump(8 * Map.IMAGESIZE);
		assertEquals(8, Panel.wallet);
		assertEquals(-1, States.items[0]);
		// C sells item 8 for 5
		bump(12 * Map.IMAGESIZE);
		assertEquals(3, Panel.wallet);
		assertEquals(8, States.items[0]);
		// a full window buys nothing
		int[] kept = States.items.clone();
		java.util.Arrays.fill(States.items, 6);
		bump(16 * Map.IMAGESIZE);
		assertEquals(3, Panel.wallet);
		System.arraycopy(kept, 0, States.items, 0, kept.length);
		// D sells item 0 for 3
		Game.walkTo(14 * Map.IMAGESIZE);
		bump(16 * Map.IMAGESIZE);
		assertEquals(0, Panel.wallet);
		assertEquals(0, States.items[1]);

		// The player leaves the house near the left edge. fy 4 shows the player back on the house
		// node, which test 3 leaves by stepping up.
		Game.walkTo(Map.IMAGESIZE + 1);
		Game.press(KeyEvent.VK_UP);
		Game.awaitField();
		assertEquals(4, Field.fy);
	}

	@Test
	@Order(2)
	public void anItemFromTheWindowTakesEffectAndTheWindowCloses() {
		// Slot 1 holds the item 0 bought in test 1. Using it sets states to 1 and empties that
		// slot, while slot 0 keeps item 8.
		Game.useItem(1);
		assertEquals(1, Panel.states);
		assertEquals(8, States.items[0]);
		assertEquals(-1, States.items[1]);

		Panel.nyuusyu(6);
		Game.useItem(1);
		assertEquals(3, Panel.Esleep);
		Panel.nyuusyu(4);
		Game.useItem(1);
		assertEquals(300, Panel.star);
		Panel.nyuusyu(9);
		Game.useItem(1);
		assertEquals("wing", Panel.Sitem);
		assertEquals(2, Panel.states);
		// a second held item waits until the first is gone
		Panel.nyuusyu(10);
		// The keys are typed by hand instead of through useItem, because the refused item leaves
		// the window open and useItem would wait for it to close.
		Game.press(KeyEvent.VK_X);
		Game.press(KeyEvent.VK_RIGHT);
		Game.press(KeyEvent.VK_Z);
		assertEquals("wing", Panel.Sitem);
		assertEquals(10, States.items[1]);
		Game.press(KeyEvent.VK_X);
		Game.await("the window to close", 2000, () -> States.windowtype == 0);
	}

	@Test
	@Order(3)
	public void theClearItemOpensAStageAndAHouseChestGivesItsTreasure() {
		Game.step(KeyEvent.VK_UP);
		Game.step(KeyEvent.VK_RIGHT);
		assertEquals(4, Field.fx);
		Panel.nyuusyu(12);
		Game.useItem(2);
		Game.step(KeyEvent.VK_RIGHT);
		assertEquals(6, Field.fx);

		Game.step(KeyEvent.VK_DOWN);
		Game.enter();
		assertEquals("h1", Field.fieldchips.get(Field.stageN).type);
		Game.walkTo(20 * Map.IMAGESIZE);
		Game.await("the chest", 3000, () -> States.items[2] == 9);
		// the chest ends the visit
		Game.awaitField();
		assertTrue(Field.fieldchips.get(Field.stageN).clear);
	}
}
