package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/** World 2's field enemies: their moves after a stage, the sleep item and a battle. */
public class BattleTest {

	/**
	 * First field chip of the given type, or null when the field has none.
	 */
	static Fieldchips enemy(String type) {
		for (Fieldchips chip : Field.fieldchips) {
			if (chip.type.equals(type)) return chip;
		}
		return null;
	}

	/**
	 * A stage entered and left with Delete, at the cost of a life; the field's enemies move once
	 * the field comes back.
	 */
	static void loseALife() {
		Game.enter();
		Game.press(KeyEvent.VK_DELETE);
		Game.awaitField();
	}

	@Test
	public void aFieldEnemyMovesAfterAStageAndItsBattleGivesItsTreasure() {
		Panel.DW = 2;
		Game.toField();
		Fieldchips e1 = enemy("e1");
		assertEquals(2 * Field.IMAGESIZE, e1.x);
		assertEquals(4 * Field.IMAGESIZE, e1.y);

		// after a stage the enemy takes its one way out: up to the start
		Game.step(KeyEvent.VK_RIGHT);
		loseALife();
		assertEquals(2 * Field.IMAGESIZE, e1.y);

		// the sleep item holds the enemies for three stages
		Fieldchips e2 = enemy("e2");
		// Kept before the sleep item, so the checks below can show that the enemy stayed put.
		int x = e2.x, y = e2.y;
		Panel.nyuusyu(6);
		Game.useItem(0);
		loseALife();
		// Three stages of sleep, one of them used up by the stage just lost.
		assertEquals(2, Panel.Esleep);
		assertEquals(x, e2.x);
		assertEquals(y, e2.y);
		// Reset so that the enemies move again for the rest of the test.
		Panel.Esleep = 0;

		// meeting the enemy starts its battle
		Game.press(KeyEvent.VK_LEFT);
		// crose back at 0 with start set marks the stage's first frame, as in Game.enter.
		Game.await("the battle", 5000, () -> Panel.start && Panel.crose == 0);
		assertEquals("e1plain", Panel.stage);
		assertEquals("fight", Map.stagetype);
		// The met enemy's chip is in storage while its battle runs.
		assertTrue(e1.isInStorage());
		assertEquals(Map.enemy.size(), Panel.Erest);

		// the player's hits reach the enemies through their die()
		Game.await("the enemies to wake", 3000, () -> Map.enemy.stream().allMatch(enemy -> enemy.active));
		for (Enemy enemy : Map.enemy) enemy.die();
		Game.await("the treasure", 5000, () -> Panel.missile.stream().anyMatch(m -> m.type == 32));
		Game.walkTo(2 * Map.IMAGESIZE);
		Game.await("the treasure in the item window", 5000, () -> States.items[0] == Map.Treasure);
		Game.awaitField();
		assertEquals(13, States.items[0]);
	}
}
