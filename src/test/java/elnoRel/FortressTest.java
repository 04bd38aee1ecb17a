/*
 * Opens each stage node at x 4, 8, 12 and 16 with item 12, then shows that a "d1" chip out of
 * storage keeps the player at x 18. Beating the boss of the "f1" node below turns that node to "+"
 * and sends the door to storage. After item 6 is used, the walk up and right reaches x 20.
 */
package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

public class FortressTest {

	/**
	 * A door chip in storage counts as open, so this is true only while some "d1" is still out of
	 * storage.
	 */
	static boolean doorClosed() {
		for (Fieldchips chip : Field.fieldchips) {
			if (chip.type.equals("d1") && !chip.isInStorage()) return true;
		}
		return false;
	}

	@Test
	public void beatingTheFortressBossOpensItsDoor() {
		Game.toField();
		// the clear item opens the stages on the way
		for (int x = 4; x <= 16; x += 4) {
			Game.step(KeyEvent.VK_RIGHT);
			assertEquals(x, Field.fx);
			Panel.nyuusyu(12);
			Game.useItem(0);
			Game.step(KeyEvent.VK_RIGHT);
		}
		assertEquals(18, Field.fx);
		// the door stops the player
		Game.step(KeyEvent.VK_RIGHT);
		assertEquals(18, Field.fx);
		assertTrue(doorClosed());

		Game.step(KeyEvent.VK_DOWN);
		Game.enter();
		assertEquals("f1", Field.fieldchips.get(Field.stageN).type);
		Game.beatTheBoss();
		Game.await("the boss's fall", 10000, () -> Panel.player[0].victory || Panel.player[0].goal);
		Game.awaitField();
		assertEquals("+", Field.fieldchips.get(Field.stageN).type);
		assertTrue(!doorClosed());

		Panel.nyuusyu(6);
		Game.useItem(0);
		Game.step(KeyEvent.VK_UP);
		Game.step(KeyEvent.VK_RIGHT);
		assertEquals(20, Field.fx);
	}
}
