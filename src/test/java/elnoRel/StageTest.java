/*
 * Five ordered tests share one world 1 run: a stage cleared by running right, pause and Delete,
 * the clock, and both game-over choices. Life goes 4, 3, 2 over tests 2 and 3. Test 4 sets life 0
 * so one more death brings the game-over box. Each test assumes the node and lives the previous
 * one left.
 */
package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** World 1's field and its stages, played in order on the one Panel of this JVM. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class StageTest {

	/**
	 * Tile numbers are scaled by Field.IMAGESIZE to match chip pixel positions. Only a chip with
	 * front 1 counts, and null is returned when none matches.
	 */
	static Fieldchips node(int x, int y) {
		for (Fieldchips chip : Field.fieldchips) {
			if (chip.x == x * Field.IMAGESIZE && chip.y == y * Field.IMAGESIZE && chip.front == 1) return chip;
		}
		return null;
	}

	@Test
	@Order(1)
	public void reachingTheGoalClearsTheNodeAndBanksTheCoins() {
		Game.toField();
		Game.step(KeyEvent.VK_RIGHT);
		assertEquals(4, Field.fx);
		// an uncleared stage lets the player leave only the way he came
		Game.step(KeyEvent.VK_RIGHT);
		assertEquals(4, Field.fx);

		Game.enter();
		assertEquals("plain", Map.stagetype);
		// The one-element array lets the lambda keep the last coin count seen before the goal,
		// since a lambda may only capture effectively final locals.
		int[] coins = new int[1];
		Game.runRight(30000, () -> {
			if (!Panel.player[0].goal) coins[0] = Panel.coin;
			return Panel.player[0].goal;
		}, 80, 265, 355);
		assertTrue(coins[0] > 0);
		Game.awaitField();
		assertEquals(coins[0], Panel.wallet);
		assertTrue(Panel.score > 0);
		assertTrue(node(4, 2).clear);

		Game.step(KeyEvent.VK_RIGHT);
		assertEquals(6, Field.fx);
	}

	@Test
	@Order(2)
	public void pauseHoldsTheStageAndDeleteCostsALife() {
		Game.step(KeyEvent.VK_RIGHT);
		assertEquals(8, Field.fx);
		Game.enter();
		Game.press(KeyEvent.VK_P);
		assertTrue(Panel.pause);
		// Holding RIGHT for 400 ms while paused must leave x exactly unchanged.
		double x = Panel.player[0].x;
		Game.down(KeyEvent.VK_RIGHT);
		Game.sleep(400);
		Game.up(KeyEvent.VK_RIGHT);
		assertEquals(x, Panel.player[0].x);
		Game.press(KeyEvent.VK_P);
		assertFalse(Panel.pause);

		Game.press(KeyEvent.VK_DELETE);
		Game.awaitField();
		assertEquals(3, Panel.life);
		assertEquals(8, Field.fx);
		assertFalse(node(8, 2).clear);
	}

	@Test
	@Order(3)
	public void theClockRunningOutCostsALife() {
		Game.enter();
		Panel.time = 0;
		Game.await("the clock's death", 5000, () -> Panel.player[0].die);
		Game.awaitField();
		assertEquals(2, Panel.life);
	}

	@Test
	@Order(4)
	public void gameOverThenZContinuesFromTheStart() {
		Panel.life = 0;
		Game.enter();
		Game.press(KeyEvent.VK_DELETE);
		// The death at life 0 drops life below 0. gameoverC at 80 or more is taken as the box
		// being ready for Z or X.
		Game.await("the game-over box", 10000, () -> Panel.life < 0 && Panel.gameoverC >= 80);
		Game.press(KeyEvent.VK_Z);
		assertEquals(4, Panel.life);
		assertEquals(Field.dx, Field.fx);
		assertEquals(Field.dy, Field.fy);
		assertFalse(node(4, 2).clear);
	}

	@Test
	@Order(5)
	public void gameOverThenXEndsToTheTitle() {
		Game.awaitField();
		Panel.life = 0;
		Game.step(KeyEvent.VK_RIGHT);
		Game.enter();
		Game.press(KeyEvent.VK_DELETE);
		Game.await("the game-over box", 10000, () -> Panel.life < 0 && Panel.gameoverC >= 80);
		Game.press(KeyEvent.VK_X);
		Game.await("the title", 3000, () -> Panel.world == 0 && Panel.start);
	}
}
