/*
 * X on the title, not Z, starts world 1 with chara 1 set on both Panel and player 0.
 */
package elnoRel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

public class OpeningSecondCharacterTest {

	@Test
	public void xOnTheTitleStartsWorldOneWithTheSecondCharacter() {
		Game.start();
		Game.press(KeyEvent.VK_X);
		Game.await("world 1's field", 3000, () -> Panel.world == 1 && !Panel.start);
		assertEquals(1, Panel.chara);
		assertEquals(1, Panel.player[0].chara);
	}
}
