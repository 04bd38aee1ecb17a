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
	static Panel panel;

	static synchronized Panel start() {
		if (panel != null) return panel;
		panel = new Panel();
		Thread painter = new Thread(() -> {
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
					Thread.sleep(40);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		painter.setDaemon(true);
		painter.start();
		return panel;
	}

	static void down(int key) {
		panel.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	static void up(int key) {
		panel.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	/** Holds the key for a few frames, so the game loop sees it. */
	static void press(int key) {
		down(key);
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

	/** Waits at most timeoutMs for the condition, and fails with the message past it. */
	static void await(String what, long timeoutMs, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out waiting for " + what);
			sleep(20);
		}
	}
}
