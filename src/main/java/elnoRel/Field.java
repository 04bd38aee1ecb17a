/*
 * Builds the shared tile map for one world from a text resource and turns each map character into
 * a Fieldchips sprite, which the rest of the game reads through static fields. The constructor
 * reads a header first: the size, a background colour and the shop entries. It then reads two
 * grids of HEIGHT rows: a ground layer whose chips get front 0, and an object layer whose chips
 * get front 1, or 2 for overlays such as doors, enemies and "*". Both grids append through
 * fieldchipset1 or fieldchipset2, so every ground chip comes before every object chip in the list.
 * Constructing a new Field replaces the map and the chip list for every reader.
 */
package elnoRel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Field {
	/**
	 * Map size in tiles, read from the first two lines of the resource; the rows and columns of
	 * field use these bounds.
	 */
	static int HEIGHT;
	static int WIDTH;
	/**
	 * Pixel size of one tile: map cell (x, y) becomes a chip at pixel (x * 12, y * 12), and draw
	 * cuts 12 by 12 cells out of the sprite sheet.
	 */
	static int IMAGESIZE = 12;
	/**
	 * Tile coordinates of the '@' start cell; the constructor sets fx, fy and dx, dy to the same
	 * cell.
	 */
	static int fx, fy, dx, dy;
	static int moveV;
	static int stageN;
	/**
	 * Every chip of the current map in load order, ground layer first; Fieldchips methods scan it
	 * by index and skip their own index.
	 */
	static ArrayList<Fieldchips> fieldchips;
	/**
	 * Indexed [row][column]; once loading ends it holds each cell's object-layer character, since
	 * the second grid overwrites the first.
	 */
	static char[][] field;
	/**
	 * Three pairs of strings read as they stand from the header; the array is kept across loads
	 * and only overwritten.
	 */
	static String[][] shopI = new String[3][2];

	/**
	 * Loads field/field<world>.dat relative to this class's package, so world 3 reads
	 * field/field3.dat. Any failure, such as a missing resource, a non-numeric header line or a
	 * row shorter than WIDTH, is caught and printed, which can leave the static fields partly
	 * filled.
	 */
	public Field(int world) {
		moveV = 0;
		try {
			String str = "field/field";
			str += world;
			str += ".dat";
			BufferedReader br = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(str)));
			String line = br.readLine();

			WIDTH = Integer.parseInt(line);

			line = br.readLine();

			HEIGHT = Integer.parseInt(line);

			// The line after HEIGHT is read and dropped; the next three lines set Panel's red,
			// green and blue.
			line = br.readLine();
			line = br.readLine();
			Panel.red = Integer.parseInt(line);
			line = br.readLine();
			Panel.green = Integer.parseInt(line);
			line = br.readLine();
			Panel.blue = Integer.parseInt(line);
			// Another skipped line separates the colour from the three shop pairs.
			line = br.readLine();

			for (int i = 0; i < 3; i++) {
				line = br.readLine();
				shopI[i][0] = line;
				line = br.readLine();
				shopI[i][1] = line;
			}

			// A fresh list, so chips from an earlier map are not carried over.
			fieldchips = new ArrayList<Fieldchips>();
			field = new char[HEIGHT][WIDTH];
			for (int y = 0; y < HEIGHT; y++) {
				line = br.readLine();
				for (int x = 0; x < WIDTH; x++) {
					field[y][x] = line.charAt(x);
					// Ground layer: each letter picks a sheet cell and a type, and the choice
					// depends on Panel.world being at most 4, not on the constructor argument.
					// Both branches of 'a' and 'b' give the same chip; 's' adds a chip only past
					// world 4, and 't' and any unlisted character add none.
					switch (field[y][x]) {
					case 'a':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 0, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 0, "plain");
						}
						break;
					case 'b':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 1, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 1, "plain");
						}
						break;
					case 'c':
						if (Panel.world <= 4) {
							// Tiles typed "pool" animate, because Fieldchips.imageUp steps their
							// frame counter.
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 2, "pool");
						} else {
							// dir packs the sheet cell as a row digit and a column digit: 27 gives
							// xdir 7 and ydir 2.
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 27, "plain");
						}
						break;
					case 'd':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 4, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 20, "mount");
						}
						break;
					case 'e':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 5, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 21, "mount");
						}
						break;
					case 'f':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 6, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 22, "plain");
						}
						break;
					case 'g':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 7, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 8, "pool");
						}
						break;
					case 'h':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 8, "pool");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 23, "pool");
						}
						break;
					case 'i':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 10, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 25, "plain");
						}
						break;
					case 'j':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 11, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 26, "plain");
						}
						break;
					case 'k':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 12, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 28, "snow");
						}
						break;
					case 'l':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 13, "mount");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 29, "plain");
						}
						break;
					case 'm':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 14, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 30, "ice");
						}
						break;
					case 'n':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 15, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 31, "plain");
						}
						break;
					case 'o':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 16, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 32, "plain");
						}
						break;
					case 'p':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 17, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 33, "pool");
						}
						break;
					case 'q':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 18, "pool");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 35, "plain");
						}
						break;
					case 'r':
						if (Panel.world <= 4) {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 27, "plain");
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 36, "plain");
						}
						break;
					case 's':
						if (Panel.world <= 4) {
						} else {
							fieldchipset1(x * IMAGESIZE, y * IMAGESIZE, 37, "pool");
						}
						break;
					case 't':
						switch (Panel.world) {
						case 1:
							break;
						case 2:
							break;
						}
					}
				}
			}
			// One separator line between the grids is skipped.
			line = br.readLine();
			for (int y = 0; y < HEIGHT; y++) {
				line = br.readLine();
				for (int x = 0; x < WIDTH; x++) {
					field[y][x] = line.charAt(x);
					// Object layer: front is 1 for map pieces and 2 for overlays. The letters A to
					// D and F to J add two chips to one cell: a path or junction first, then a
					// door, "*" or enemy. This is the pairing that Fieldchips.enemymove tests on a
					// neighbouring cell.
					switch (field[y][x]) {

					case '+':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 68, 1, "+");
						break;
					case '-':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 66, 1, "-");
						break;
					case '|':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 67, 1, "|");
						break;
					// Several pieces swap their sheet cell when Panel.world is 8 but keep the same
					// type string.
					case 'u':
						if (Panel.world != 8) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 62, 1, "c");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 77, 1, "c");
						}
						break;
					case 'v':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 63, 1, "h1");
						break;
					case 'w':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 63, 1, "h2");
						break;
					case 'x':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 63, 1, "h3");
						break;
					case 'y':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 64, 1, "h4");
						break;
					case 'z':
						if (Panel.world != 8) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 65, 1, "s");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 68, 1, "s");
						}
						break;
					case 'K':

						if (Panel.world != 8) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 76, 1, "t");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 62, 1, "t");
						}
						break;
					case 'N':
						// 'N', 'L' and 'M' get an empty type, so none of the type tests in
						// Fieldchips match them.
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 78, 1, "");
						break;
					case 'L':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 47, 1, "");
						break;
					case 'M':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 48, 1, "");
						break;
					case 'A':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 66, 1, "-");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 71, 2, "d1");
						break;
					case 'B':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 67, 1, "|");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 71, 2, "d1");
						break;
					case 'C':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 66, 1, "-");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 71, 2, "d2");
						break;
					case 'D':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 67, 1, "|");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 71, 2, "d2");
						break;
					case '1':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 50, 1, "1");
						break;
					case '2':
						// Digit stages 2 to 8 use the constructor's world argument: below 9 they
						// take sheet row 5, otherwise row 4, so '2' gets 51 or 40.
						if (world < 9) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 51, 1, "2");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 40, 1, "2");
						}
						break;
					case '3':
						if (world < 9) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 52, 1, "3");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 41, 1, "3");
						}
						break;
					case '4':
						if (world < 9) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 53, 1, "4");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 42, 1, "4");
						}
						break;
					case '5':
						if (world < 9) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 54, 1, "5");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 43, 1, "5");
						}
						break;
					case '6':
						if (world < 9) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 55, 1, "6");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 44, 1, "6");
						}
						break;
					case '7':
						if (world < 9) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 56, 1, "7");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 45, 1, "7");
						}
						break;
					case '8':
						if (world < 9) {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 57, 1, "8");
						} else {
							fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 46, 1, "8");
						}
						break;
					case '0':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 60, 1, "f2");
						break;
					case '9':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 60, 1, "f1");
						break;
					
					
					// Start cell: besides a junction chip, it records the tile position and places
					// the player 1 px right of and 6 px above the tile's pixel corner.
					// Fieldchips.pleene reverses this offset when it compares positions.
					case '@':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 69, 1, "+");
						fx = x;
						fy = y;
						dx = fx;
						dy = fy;
						Panel.px = x * IMAGESIZE + 1;
						Panel.py = y * IMAGESIZE -6;
						break;
					// 'E' places only the "*" overlay, with no path chip under it.
					case 'E':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 70, 2, "*");
						break;
					case 'F':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 66, 1, "-");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 70, 2, "*");
						break;
					case 'G':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 67, 1, "|");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 70, 2, "*");
						break;
					// Enemies sit on a "+" junction; their types e1 to e3 are what the movement
					// and stage checks in Fieldchips look for.
					case 'H':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 68, 1, "+");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 72, 2, "e1");
						break;
					case 'I':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 68, 1, "+");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 72, 2, "e2");
						break;
					case 'J':
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 68, 1, "+");
						fieldchipset2(x * IMAGESIZE, y * IMAGESIZE, 72, 2, "e3");
						break;
					}
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds a ground chip with front 0 at pixel position (x, y). dir % 10 is the sheet column and
	 * dir / 10 the row, so 20 gives column 0, row 2.
	 */
	public void fieldchipset1(int x, int y, int dir, String type) {
		Fieldchips chip = new Fieldchips();
		chip.front = 0;
		chip.type = type;
		chip.xdir = dir % 10;
		chip.ydir = dir / 10;
		chip.x = x;
		chip.y = y;
		fieldchips.add(chip);
	}

	/**
	 * Works like fieldchipset1, but the caller gives the layer; 71 with front 2 gives column 1,
	 * row 7 on the overlay layer.
	 */
	public void fieldchipset2(int x, int y, int dir, int front, String type) {
		Fieldchips chip = new Fieldchips();
		chip.front = front;
		chip.type = type;
		chip.xdir = dir % 10;
		chip.ydir = dir / 10;
		chip.x = x;
		chip.y = y;
		fieldchips.add(chip);
	}
}
