package elnoRel;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Test helper: starts the one Panel of this JVM, paints it into an image every frame as Swing
 * would on a display (the view offsets are worked out in paintComponent), and types keys into
 * its key handler.
 */
public class Game {
	/**
	 * The one Panel of this JVM. Every test class shares it and its static state, so an ordered
	 * test starts where the one before it stopped.
	 */
	static Panel panel;

	/**
	 * Synchronized, and returns the panel already made, so a second call starts neither a second
	 * Panel nor a second painter.
	 */
	static synchronized Panel start() {
		if (panel != null) return panel;
		panel = new Panel();
		Thread painter = new Thread(() -> {
			// One image the size of the panel, reused for every frame.
			BufferedImage image = new BufferedImage(Panel.WIDTH, Panel.HEIGHT, BufferedImage.TYPE_INT_RGB);
			while (true) {
				Graphics g = image.getGraphics();
				try {
					panel.paintComponent(g);
				} catch (RuntimeException e) {
					// a frame painted while the game thread swaps a map; the next one is whole
				}
				g.dispose();
				try {
					// 40 ms a frame, about 25 frames a second.
					Thread.sleep(40);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// Daemon, so the endless loop does not keep the JVM alive after the tests.
		painter.setDaemon(true);
		painter.start();
		return panel;
	}

	/**
	 * Calls the key handler directly, with no event queue in between.
	 */
	static void down(int key) {
		panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	static void up(int key) {
		panel.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/** Holds the key for a few frames, so the game loop sees it. */
	static void press(int key) {
		down(key);
		// 160 ms held, then 80 ms before the next key, so that two presses do not run together.
		sleep(160);
		up(key);
		sleep(80);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** From the title, Z and then the field's world title has shown: the player can walk. */
	static void toField() {
		start();
		// World 0 is the title.
		await("the title", 3000, () -> Panel.world == 0);
		press(KeyEvent.VK_Z);
		awaitField();
	}

	static void awaitField() {
		await("the field", 15000, () -> !Panel.start && Panel.crose == 0 && Panel.Wshow >= 60 && Panel.FOM == 0 && fieldStill()
				&& Panel.player[0].vx == 0 && Panel.player[0].vy == 0 && Panel.player[0].contr);
	}

	/**
	 * No field chip moves. Panel.fieldEnemyMove is worked out only at the start of a field frame,
	 * so it is stale for the frame in which backfield sets an enemy moving.
	 */
	static boolean fieldStill() {
		// Caught because the list can change under this thread while a field loads.
		try {
			for (Fieldchips chip : Field.fieldchips) {
				if (chip.vx != 0 || chip.vy != 0) return false;
			}
			return true;
		} catch (RuntimeException e) {
			return false; // the field is being loaded
		}
	}

	/**
	 * One step on the field: the key, pressed again if it moved nothing (Field.fx and fy change
	 * as the walk starts), then the walk to the next node.
	 */
	static void step(int key) {
		awaitField();
		// Read before the press, so any move at all counts as the step starting.
		int x = Field.fx, y = Field.fy;
		pressUntil(key, () -> Field.fx != x || Field.fy != y);
		awaitField();
	}

	/** Z on the field's node, then the stage's first frame. */
	static void enter() {
		pressUntil(KeyEvent.VK_Z, () -> Panel.crose > 0 || Panel.start);
		await("the stage", 3000, () -> Panel.start && Panel.crose == 0);
	}

	/** Runs right through a stage, jumping as the player passes each x, until the condition. */
	static void runRight(long timeoutMs, BooleanSupplier until, double... jumpAt) {
		down(KeyEvent.VK_RIGHT);
		int next = 0;
		long end = System.currentTimeMillis() + timeoutMs;
		try {
			while (!until.getAsBoolean()) {
				// Fails rather than running forever when the condition never comes.
				assertTrue(System.currentTimeMillis() < end, "timed out running right at x " + Panel.player[0].x);
				// jumpAt must rise in x, since each value is used once and in order.
				if (next < jumpAt.length && Panel.player[0].x >= jumpAt[next]) {
					press(KeyEvent.VK_Z);
					next++;
				}
				sleep(20);
			}
		} finally {
			// Released even on failure, so the next test does not start with the key held.
			up(KeyEvent.VK_RIGHT);
		}
	}

	/** Walks on a stage until the player's x passes the given x. */
	static void walkTo(double x) {
		// The direction is fixed once; a player already at or past x ends the wait at once.
		boolean right = Panel.player[0].x < x;
		int key = right ? KeyEvent.VK_RIGHT : KeyEvent.VK_LEFT;
		down(key);
		try {
			await("the player at x " + x, 10000, () -> right ? Panel.player[0].x >= x : Panel.player[0].x <= x);
		} finally {
			up(key);
		}
		// Lets the player come to rest after the release.
		sleep(300);
	}

	/** Opens the field's item window, moves right to the slot and uses its item with Z. */
	static void useItem(int slot) {
		// Any window first, then the item window; X is pressed again if none opened.
		pressUntil(KeyEvent.VK_X, () -> States.windowtype > 0);
		await("the item window", 2000, () -> States.windowtype == 4);
		for (int i = 0; i < slot; i++) press(KeyEvent.VK_RIGHT);
		press(KeyEvent.VK_Z);
		await("the window to close", 2000, () -> States.windowtype == 0 && Panel.player[0].contr);
	}

	/** Runs right until the boss wakes. */
	static void wakeTheBoss() {
		down(KeyEvent.VK_RIGHT);
		await("the boss to wake", 10000, () -> Map.boss[0].active);
		up(KeyEvent.VK_RIGHT);
	}

	/**
	 * Wakes the boss, then hits it for all its life through its damage(), the method that the
	 * player's stomps and shots call.
	 */
	static void beatTheBoss() {
		wakeTheBoss();
		// Damage equal to the whole remaining life, in a single hit.
		Map.boss[0].damage(Map.boss[0].life);
	}

	/**
	 * Presses the key on the still field until the condition comes within a second, up to three
	 * times: the field takes keys only between the enemies' moves.
	 */
	static void pressUntil(int key, BooleanSupplier started) {
		// Three tries at most; if none works it returns quietly, and the caller's next wait fails.
		for (int i = 0; i < 3; i++) {
			awaitField();
			press(key);
			if (within(1000, started)) return;
		}
	}

	/** Waits at most ms for the condition and tells whether it came. */
	static boolean within(long ms, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			// The condition is checked before the clock, so one that is met at the deadline still
			// counts.
			if (System.currentTimeMillis() >= end) return false;
			sleep(20);
		}
		return true;
	}

	/** Waits at most timeoutMs for the condition, and fails with the message past it. */
	static void await(String what, long timeoutMs, BooleanSupplier condition) {
		assertTrue(within(timeoutMs, condition), "timed out waiting for " + what);
	}
}
