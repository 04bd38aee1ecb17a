/*
 * Checks the title's opening before any key, then shows that Z starts world 1 with chara 0 and the
 * player on the start node.
 */
package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

public class OpeningTest {

	@Test
	public void openingPlaysAndZStartsWorldOneWithTheFirstCharacter() {
		Game.start();
		assertEquals(0, Panel.world);
		assertTrue(Panel.start);
		// the opening runs player 0 right and scrolls the view to the map's right end
		Game.await("the opening's scroll", 10000, () -> Panel.event.time >= 186);
		assertTrue(Panel.player[0].x > 10 * Map.IMAGESIZE);
		// At the map's right end the offset is negative: the panel width minus the map's pixel
		// width. This puts the last map column at the panel's right edge.
		assertEquals(Panel.WIDTH - Map.WIDTH * Map.IMAGESIZE, Panel.panelOffsetX);

		Game.press(KeyEvent.VK_Z);
		Game.await("world 1's field", 3000, () -> Panel.world == 1 && !Panel.start);
		assertEquals(0, Panel.chara);
		assertEquals(0, Panel.player[0].chara);
		assertEquals(Field.dx, Field.fx);
		assertFalse(Field.fieldchips.isEmpty());
	}
}
