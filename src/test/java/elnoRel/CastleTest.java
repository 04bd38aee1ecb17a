/*
 * Two ordered tests share one run on the single Panel. The first starts in world 7, opens a stage
 * with item 12 and beats a castle boss to reach world 8. The second starts from that world 8
 * field, where a stage's door leads to the last castle, and beats its boss to play the ending.
 * Test 2 starts where test 1 left the player, so the Order annotations must stay.
 */
package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The castles of the last worlds, the world-clear scene and the ending, from world 7 on. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class CastleTest {

	/**
	 * Checks that the entered node's chip is "c", so a step that landed on the wrong node fails
	 * here and not in a later timed wait.
	 */
	static void beatTheCastleBoss() {
		Game.enter();
		assertEquals("c", Field.fieldchips.get(Field.stageN).type);
		Game.beatTheBoss();
	}

	@Test
	@Order(1)
	public void beatingACastleBossPlaysTheClearSceneAndLandsOnTheNextWorld() {
		// the title starts the game in world DW
		Panel.DW = 7;
		Game.toField();
		assertEquals(7, Panel.world);
		Game.step(KeyEvent.VK_RIGHT);
		Panel.nyuusyu(12);
		Game.useItem(0);
		Game.step(KeyEvent.VK_RIGHT);
		beatTheCastleBoss();
		Game.await("the clear scene", 15000, () -> Panel.start && Map.stagetype.equals("clear"));
		Game.await("world 8's field", 20000, () -> !Panel.start && Panel.world == 8);
		// An fx equal to Field.dx shows the new world put the player on its start node.
		assertEquals(Field.dx, Field.fx);
	}

	@Test
	@Order(2)
	public void aNextDoorLeadsToTheCastleAndItsBossToTheEnding() {
		Game.awaitField();
		Game.step(KeyEvent.VK_RIGHT);
		Game.enter();
		// At 30 tiles the player stands at the door, and UP there leaves the stage onto node (50,
		// 7).
		Game.walkTo(30 * Map.IMAGESIZE);
		Game.press(KeyEvent.VK_UP);
		Game.awaitField();
		assertEquals(50, Field.fx);
		assertEquals(7, Field.fy);
		Game.step(KeyEvent.VK_RIGHT);
		beatTheCastleBoss();
		Game.await("the first ending scene", 15000, () -> Panel.start && Map.stagetype.equals("ending1"));
		assertEquals(1, Panel.world);
		Game.await("the second ending scene", 30000, () -> Map.stagetype.equals("ending2"));
		Game.await("the last ending scene", 15000, () -> Map.stagetype.equals("ending3"));
		Game.await("the last scene's end", 20000, () -> Panel.event.time >= 400);
	}
}
