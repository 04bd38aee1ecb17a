/*
 * Models one map tile or sprite held in Field.fieldchips, with movement, animation and drawing
 * called from outside. update moves the chip in 4 px steps and advances its frame through imageUp.
 * The enemy types e1, e2 and e3 also choose moves in enemymove, flag overlaps in dob and start a
 * stage in pleene. These three take the chip's own list index, so their scans of the shared list
 * skip the chip itself. A chip leaves the map by moving to a fixed off-screen point instead of
 * being removed, which keeps every index stable.
 */
package elnoRel;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Random;

public class Fieldchips {
	/**
	 * Off-map position that marks a chip as removed; isInStorage tests for exactly this point.
	 */
	private static final Point STORAGE = new Point(-100, -100);
	int x, y;
	/**
	 * Remaining 4 px steps along each axis, signed by direction; update uses up one per call.
	 */
	int vx, vy;
	/**
	 * xdir and ydir are the sheet column and row, pat0 the frame counter and front the layer set
	 * by Field.
	 */
	int xdir, ydir, pat0, front;
	String type;
	/**
	 * When set, draw shows a fixed sheet cell instead of the chip's own cell.
	 */
	boolean clear;
	/**
	 * Set by dob when another chip shares this position, and cleared at the start of enemymove.
	 */
	boolean dob;
	Random random = new Random();
	/**
	 * Visibility flag set by update; draw skips the chip while it is false.
	 */
	boolean gazo;

	public Fieldchips() {
		x = STORAGE.x;
		y = STORAGE.y;
		vx = 0;
		vy = 0;
		pat0 = 0;
		clear = false;
		dob = false;
		gazo = true;
	}

	public void store() {
		x = STORAGE.x;
		y = STORAGE.y;
	}

	public boolean isInStorage() {
		if (x == STORAGE.x && y == STORAGE.y)
			return true;
		return false;
	}

	/**
	 * A chip counts as visible if it lies inside the panel area shifted by the field offsets, plus
	 * one tile of margin on each side.
	 */
	public void update() {
		if (x + Field.IMAGESIZE > -Panel.fieldOffsetX - Field.IMAGESIZE
				&& x < Panel.WIDTH - Panel.fieldOffsetX + Field.IMAGESIZE
				&& y + Field.IMAGESIZE > -Panel.fieldOffsetY - Field.IMAGESIZE
				&& y < Panel.HEIGHT - Panel.fieldOffsetY + Field.IMAGESIZE) {
			gazo = true;
		} else {
			gazo = false;
		}
		// A count of 6 from enemymove moves the chip 24 px, two tiles, over six calls.
		if (vx > 0) {
			x += 4;
			vx--;
		}
		if (vx < 0) {
			x -= 4;
			vx++;
		}
		if (vy > 0) {
			y += 4;
			vy--;
		}
		if (vy < 0) {
			y -= 4;
			vy++;
		}
		imageUp();
	}

	/**
	 * Picks a new direction for an enemy chip and leaves it in vx and vy for update to carry out;
	 * chips that are not enemies or are stored are left alone.
	 */
	public void enemymove(int ownIndex) {
		if (isInStorage())
			return;
		if (type != "e1" && type != "e2" && type != "e3")
			return;
		dob = false;
		int vec = 0;
		// pick random directions until one is not blocked
		do {
			// vec is 2, 4, 6 or 8. The loop runs until some direction passes, so an enemy with no
			// open path on any of its four sides never returns.
			vec = 1 + random.nextInt(4);
			vec *= 2;
			switch (vec) {
			case 2:
				vx = 0;
				vy = 6;
				break;
			case 4:
				vx = -6;
				vy = 0;
				break;
			case 6:
				vx = 6;
				vy = 0;
				break;
			case 8:
				vx = 0;
				vy = -6;
				break;
			}
			boolean blocked = true;
			for (int i = 0; i < Field.fieldchips.size(); i++) {
				if (i != ownIndex) {
					// vx*2 is 12 px, one tile, so this looks at the neighbouring cell. A "-"
					// opens horizontal moves and a "|" vertical ones.
					if (Field.fieldchips.get(i).x == x + vx * 2 && Field.fieldchips.get(i).y == y + vy * 2) {
						if (vec != 2 && vec != 8) {
							if (Field.fieldchips.get(i).type.equals("-")) {
								blocked = false;
								break;
							}
						} else {
							if (Field.fieldchips.get(i).type.equals("|")) {
								blocked = false;
								break;
							}
						}
					}
				}
			}
			// A door or "*" on the neighbouring cell blocks the move even over a path, since
			// combined cells hold both.
			for (int i = 0; i < Field.fieldchips.size(); i++) {
				if (i != ownIndex) {
					if (Field.fieldchips.get(i).x == x + vx * 2 && Field.fieldchips.get(i).y == y + vy * 2) {
						if (Field.fieldchips.get(i).type.equals("*") || Field.fieldchips.get(i).type.equals("d1")
								|| Field.fieldchips.get(i).type.equals("d2")) {
							blocked = true;
							break;
						}
					}
				}
			}
			if (blocked) {
				vec = 0;
			}
		} while (vec == 0);
	}

	/**
	 * Sets dob when any other chip at exactly this pixel position has one of the listed types; it
	 * never clears the flag, so enemymove is what resets it.
	 */
	public void dob(int ownIndex) {
		if (isInStorage())
			return;
		if (type != "e1" && type != "e2" && type != "e3")
			return;
		for (int i = 0; i < Field.fieldchips.size(); i++) {
			if (i != ownIndex) {
				if (Field.fieldchips.get(i).x == x && Field.fieldchips.get(i).y == y) {
					if (Field.fieldchips.get(i).type.equals("1") || Field.fieldchips.get(i).type.equals("2")
							|| Field.fieldchips.get(i).type.equals("3") || Field.fieldchips.get(i).type.equals("4")
							|| Field.fieldchips.get(i).type.equals("5") || Field.fieldchips.get(i).type.equals("6")
							|| Field.fieldchips.get(i).type.equals("7") || Field.fieldchips.get(i).type.equals("8")
							|| Field.fieldchips.get(i).type.equals("f1") || Field.fieldchips.get(i).type.equals("f2")
							|| Field.fieldchips.get(i).type.equals("c") || Field.fieldchips.get(i).type.equals("t")
							|| Field.fieldchips.get(i).type.equals("tt") || Field.fieldchips.get(i).type.equals("h1")
							|| Field.fieldchips.get(i).type.equals("h2") || Field.fieldchips.get(i).type.equals("h3")
							|| Field.fieldchips.get(i).type.equals("h4") || Field.fieldchips.get(i).type.equals("s")
							|| Field.fieldchips.get(i).type.equals("e1") || Field.fieldchips.get(i).type.equals("e2")
							|| Field.fieldchips.get(i).type.equals("e3")) {
						dob = true;
						break;
					}
				}

			}
		}
	}

	/**
	 * Starts a stage when an awake enemy reaches the player's position.
	 */
	public void pleene(int ownIndex) {
		if (isInStorage())
			return;
		if (type != "e1" && type != "e2" && type != "e3")
			return;
		if (Panel.Esleep > 0)
			return;
		// Reverses the player offset set at the '@' cell, so this matches the tile the player
		// stands on.
		if (x == Panel.player[0].x - 1.0 && y == Panel.player[0].y + 6.0) {
			Panel.stage = type;
			// Appends the type of the first other front-0 chip on that cell, which in list order
			// is the ground tile, so "e2" on a "pool" tile gives "e2pool"; with no ground chip the
			// stage is only the enemy type.
			for (int i = 0; i < Field.fieldchips.size(); i++) {
				if (i != ownIndex) {
					if (Field.fieldchips.get(i).front == 0) {
						if (Field.fieldchips.get(i).x == Panel.player[0].x - 1.0
								&& Field.fieldchips.get(i).y == Panel.player[0].y + 6.0) {
							Panel.stage += Field.fieldchips.get(i).type;
							break;
						}
					}
				}
			}
			// The enemy's index is kept and the enemy is moved to storage, so it stops acting but
			// its list slot remains.
			Field.stageN = ownIndex;
			Panel.player[0].contr = false;
			Panel.crose = 1;
			store();
			return;
		}
	}

	/**
	 * Pool tiles loop pat0 through 0 to 7; enemies do the same while Panel.Esleep is 0 and loop
	 * through 0 to 15 otherwise.
	 */
	public void imageUp() {
		if (type == "pool") {
			pat0++;
			if (pat0 > 7) {
				pat0 = 0;
			}
		}
		if (type == "e1" || type == "e2" || type == "e3") {
			pat0++;
			if (Panel.Esleep == 0) {
				if (pat0 > 7) {
					pat0 = 0;
				}
			} else {
				if (pat0 > 15) {
					pat0 = 0;
				}
			}
		}
	}

	public void draw(Graphics g, int offsetX, int offsetY) {
		int xoff = 0;
		int yoff = 0;
		if (clear) {
			if (type != "h1" && type != "h2" && type != "h3") {
				xoff = 8 * Field.IMAGESIZE;
			} else {
				xoff = 9 * Field.IMAGESIZE;
			}
			yoff = 5 * Field.IMAGESIZE;
		} else {
			// Each counter gives a frame offset of 0 or 1: pat0 / 4 over 0 to 7 while awake, pat0
			// / 8 over 0 to 15 while asleep, with the sleeping frames two columns to the right.
			if (Panel.Esleep > 0 && (type == "e1" || type == "e2" || type == "e3")) {
				xoff = (xdir + 2 + pat0 / 8) * Field.IMAGESIZE;
				yoff = ydir * Field.IMAGESIZE;
			} else {
				xoff = (xdir + pat0 / 4) * Field.IMAGESIZE;
				yoff = ydir * Field.IMAGESIZE;
			}
		}
		// Copies one 12 by 12 sheet cell from Panel.effect.Fchip to the chip's position, shifted
		// by the given offsets.
		if (gazo == true)
			g.drawImage(Panel.effect.Fchip, x + offsetX, y + offsetY, x + offsetX + Field.IMAGESIZE,
					y + offsetY + Field.IMAGESIZE, xoff, yoff, xoff + Field.IMAGESIZE, yoff + Field.IMAGESIZE, null);
	}
}
