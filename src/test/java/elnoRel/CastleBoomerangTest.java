package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/** World 3's castle, whose boss throws its boomerang and catches it again. */
public class CastleBoomerangTest {

	@Test
	public void theCaughtBoomerangGoesBackToStorage() {
		Panel.DW = 3;
		Game.toField();
		Game.step(KeyEvent.VK_RIGHT);
		// The clear item, as in FortressTest, opens the stage before the castle.
		Panel.nyuusyu(12);
		Game.useItem(0);
		// the star item holds for the whole stage, so the boss's touch and throws do no harm
		Panel.nyuusyu(7);
		Game.useItem(0);
		Game.step(KeyEvent.VK_RIGHT);
		Game.enter();
		assertEquals(12, Map.boss[0].type);
		Game.wakeTheBoss();
		// The catch is awaited only after the throw is seen, so the boomerang has surely been out
		// before the check.
		Game.await("the throw", 10000, () -> Map.boss[0].special1 && Map.boss[0].pat1 == 12);
		Game.await("the catch", 5000, () -> !Map.boss[0].special1);
		assertTrue(Panel.missile.stream().noneMatch(m -> m.scr == 2 && !m.isInStorage()));
	}
}
