/*
 * Item 5 from slot 0 plays the warp scene and lands on world 9 at node (6, 5). Three steps right
 * reach x 12, where Z loads world 3 with the player on its start node.
 */
package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

public class WarpTest {

	@Test
	public void theWarpItemLeadsToWorldNineWhosePassNodesLoadTheirWorlds() {
		Game.toField();
		Panel.nyuusyu(5);
		Game.useItem(0);
		Game.await("the warp scene", 3000, () -> Panel.start && Map.stagetype.equals("warp"));
		Game.await("world 9's field", 20000, () -> Panel.world == 9 && !Panel.start);
		Game.awaitField();
		assertEquals(6, Field.fx);
		assertEquals(5, Field.fy);

		for (int i = 0; i < 3; i++) Game.step(KeyEvent.VK_RIGHT);
		assertEquals(12, Field.fx);
		Game.press(KeyEvent.VK_Z);
		Game.await("world 3's field", 5000, () -> Panel.world == 3 && !Panel.start);
		Game.awaitField();
		assertEquals(Field.dx, Field.fx);
		assertEquals(Field.dy, Field.fy);
	}
}
