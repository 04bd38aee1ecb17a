/*
 * Loads one stage from a text resource into static state that the rest of the game reads. The
 * constructor reads a fixed header (size, background colour, time, stage type, Erest, Treasure,
 * boss type, two warp triples). It then walks the character grid row by row, turning each
 * character into a terrain chip through chikei or an enemy through enemyset, and for house stages
 * it reads message numbers last. enemyset picks a parameter set by index and passes it to the
 * static enemy method, which fills a free slot of the enemy list or appends a new one. Every field
 * is static, so building a new Map replaces the previous stage's data; the constructor also writes
 * several Panel fields.
 */
package elnoRel;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Map {
	/**
	 * Stage width and height in tiles, taken from the first two lines of the file; they size map
	 * and bound the grid loops.
	 */
	static int WIDTH;
	static int HEIGHT;

	/**
	 * Pixels per tile: every grid position is multiplied by this to get pixel coordinates, e.g.
	 * column 5 starts at x = 60. The literal 12s passed to chikei and enemy, and the 36 px
	 * offsets, are written out rather than derived from this field, so changing it alone does not
	 * rescale them.
	 */
	static int IMAGESIZE = 12;// 凸の大きさ・移動や攻撃のときの、分かれ目のピクセル
	static final double GRAVITY = 1;
	/**
	 * Terrain chips of the loaded stage, recreated empty by each constructor call; chikei appends
	 * to it, so it must exist before the grid loop runs.
	 */
	static ArrayList<Mapchips> mapchips;
	static String stagetype;
	/**
	 * Enemies of the stage, recreated by the constructor and then filled through enemy, which
	 * reuses slots whose isInStorage() is true before appending.
	 */
	static ArrayList<Enemy> enemy;
	/**
	 * Holds exactly one boss, created from bosstype before the grid is read so that a '^' cell can
	 * set its position.
	 */
	static Boss[] boss;
	static int Treasure;
	/**
	 * Message numbers as 3 groups of 17: columns 0 to 15 hold two-digit parts and column 16 holds
	 * a whole line value. Every slot is reset to 64 on each load and is filled only for house
	 * stages.
	 */
	static int[][] messege = new int[3][17];
	static int bosstype;
	/**
	 * Raw tile characters indexed [row][column], kept alongside the chips and enemies built from
	 * them.
	 */
	static char[][] map;
	/**
	 * Two warp connections with three strings each, in file order: destination, arrival tile x,
	 * arrival tile y (see Player.mapchange2).
	 */
	static String[][] warpP=new String[2][3];

	/**
	 * Reads map/world<world>/<stage>.dat, resolved by getResourceAsStream relative to this class's
	 * package, one value per line in a fixed order, so adding or removing a header line shifts
	 * every later read. Any exception is caught and printed, leaving the stage partly loaded. This
	 * covers a missing resource (the reader is then built on a null stream), a non-numeric line,
	 * or a grid row shorter than WIDTH.
	 */
	public Map(int world,String stage) {
		try {
			String str = "map/world";
			str += String.valueOf(world);

			str += "/";

			str += stage;
			str += ".dat";
			BufferedReader br = new BufferedReader(new InputStreamReader(getClass().getResourceAsStream(str)));
			String line;
			// Header order: width, height, world name, red, green, blue, time, stage type,
			// background type, Erest, Treasure, bosstype, warp count, then two warp triples.
			line = br.readLine();
			WIDTH = Integer.parseInt(line) ;
			line = br.readLine();
			HEIGHT = Integer.parseInt(line);

			// Read only to move past it; the value is dropped.
			line = br.readLine();// World name

			line = br.readLine();// red
			// The three colour components go straight into Panel's static fields.
			Panel.red = Integer.parseInt(line);
			line = br.readLine();// green
			Panel.green = Integer.parseInt(line);
			line = br.readLine();// blue
			Panel.blue = Integer.parseInt(line);

			line = br.readLine();// Time
			// Time, and the player start position set by '@', are applied only while Panel.start
			// is false. When it is true, Panel's current time and player position are left as they
			// are.
			if (!Panel.start) {
				Panel.time = Integer.parseInt(line);

			}

			line = br.readLine();// Stage Type
			// The full string is kept; after this block it is compared only against "house" and
			// "clear".
			stagetype = line;
			// The stage type is reduced to one character for the per-tile switches. A type not
			// listed here keeps the space character, which matches none of their cases, so
			// uppercase enemy letters then place nothing (apart from the "clear" check under 'A').
			char stc = ' ';
			if (stagetype.equals("plain"))
				stc = 'p';
			if (stagetype.equals("cave"))
				stc = 'c';
			if (stagetype.equals("sea"))
				stc = 's';
			if (stagetype.equals("fort"))
				stc = 'f';
			if (stagetype.equals("fight"))
				stc = 'F';
			if (stagetype.equals("house"))
				stc = 'h';
			// Skipped like the world name.
			line = br.readLine();// background type
			line = br.readLine();// Erest
			Panel.Erest=Integer.parseInt(line);
			
			line = br.readLine();// Treasure
			Treasure = Integer.parseInt(line);

			line = br.readLine();// bosstype
			bosstype = Integer.parseInt(line);
			// The count on this line is not parsed. The loop below always reads two triples, so
			// the file must contain six warp lines here whatever the count says.
			line = br.readLine();// warptype つながっているコースの数

			for (int i = 0; i < 2; i++) {
				line = br.readLine();// 接続先
				warpP[i][0]=line;
				line = br.readLine();// ワールド
				warpP[i][1]=line;
				line = br.readLine();// コース
				warpP[i][2]=line;
			}
			
			
			// Recreated before the grid is parsed, because chikei, enemyset and the '^' case all
			// write into these collections.
			mapchips = new ArrayList<>();
			enemy = new ArrayList<>();
			boss = new Boss[1];
			// The boss is built from the header's bosstype; its position stays whatever Boss sets
			// unless a '^' cell moves it.
			boss[0] = new Boss(bosstype);
			map = new char[HEIGHT][WIDTH];

			// One file line per row, and x runs 0 to WIDTH-1, so extra characters are ignored. A
			// row shorter than WIDTH, or a missing row (null line), throws and ends the load at
			// that point.
			for (int y = 0; y < HEIGHT; y++) {
				line = br.readLine();
				for (int x = 0; x < WIDTH; x++) {
					map[y][x] = line.charAt(x);
					// Lowercase letters and most symbols become chips, uppercase letters become
					// enemies chosen through stc, and '^' and '@' only set positions. A character
					// without a case reaches default and places nothing. The space character has
					// its own case, so blank cells still get a chip.
					switch (map[y][x]) {
					// Tiles a to f are the same in every world. Tiles g to z pick one chip for
					// worlds up to 4 and another for worlds 5 to 8, and add nothing in higher
					// worlds.
					case 'a':
						chikei(false, false, "block", 12, 12, 12, 12, 0, x * IMAGESIZE, y * IMAGESIZE);

						break;
					case 'b':
						chikei(false, false, "magic", 12, 12, 12, 12, 3, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'c':
						chikei(false, false, "jump", 12, 12, 12, 12, 4, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'd':
						chikei(false, false, "weak", 12, 12, 12, 12, 5, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'e':
						chikei(false, false, "", 12, 12, 12, 12, 10, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'f':
						chikei(false, false, "", 12, 12, 12, 12, 11, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'g':
						// The choice here uses Panel.world, not the constructor's world argument.
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 12, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "castle", 12, 12, 12, 12, 14, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'h':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 13, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false,false,"dirt",12,12,12,12,29,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'i':
						if (Panel.world<=4)
						chikei(false, false, "castle", 12, 12, 12, 12, 14, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 18,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'j':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 15, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 19,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'k':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 16, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 30,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'l':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 17, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "dirt", 12, 12, 12, 12,31,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'm':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 18, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 35,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'n':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 19, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "dirt", 12, 12, 12, 12, 36,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'o':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 20, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 37,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'p':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 21, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 38,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'q':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 22, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 39,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'r':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 26, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 40,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 's':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 27, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "slip", 12, 12, 12, 12, 43,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 't':
						if (Panel.world<=4)
						chikei(false, false, "dirt", 12, 12, 12, 12, 28, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "heat", 12, 12, 12, 12, 44, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'u':
						if (Panel.world<=4)
						chikei(false, false, "dirt", 12, 12, 12, 12, 29, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 45, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'v':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 23, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "dirt", 12, 12, 12, 12, 46, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'w':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 24, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "electric", 12, 12, 12, 12, 41, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'x':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 25, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8)
							chikei(false, false, "", 12, 12, 12, 12, 47,x * IMAGESIZE, y * IMAGESIZE);
						break;
					// 'y' places a chip only in worlds up to 4.
					case 'y':
						if (Panel.world<=4)
						chikei(false, false, "", 12, 12, 12, 12, 33, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case 'z':
						if (Panel.world<=4)
						chikei(false, false, "heat", 12, 12, 12, 12, 34, x * IMAGESIZE, y * IMAGESIZE);
						else if(Panel.world<=8){
								// In worlds 5 to 8 the crack chip gets dir 48 before world 8 and
								// dir 49 in world 8.
								if(Panel.world<8)chikei(false, false, "crack", 12, 12,12, 12, 48, x * IMAGESIZE, y * IMAGESIZE);
								else chikei(false, false, "crack", 12, 12,12, 12, 49, x * IMAGESIZE, y * IMAGESIZE);
						}
						break;
						
					
					// Each uppercase letter selects an enemy parameter set that depends on the
					// stage type: for example 'D' calls enemyset(3) in a cave or fort, 5 on a
					// plain, 6 at sea and 30 in a fight stage. In a house stage, letters A to D
					// place chips instead and E to K spawn enemies.
					case 'A':
						switch (stc) {
						case 'c':
							enemyset(0, x, y);
							break;
						case 's':
							enemyset(0, x, y);
							break;
						case 'f':
							enemyset(0, x, y);
							break;
						case 'p':
							enemyset(0, x, y);
							break;
						case 'F':
							enemyset(11, x, y);
							break;
						case 'h':
							// In a house stage 'A' is a chip with an empty type rather than an
							// enemy.
							chikei(false,false,"",12, 12,12, 12, 101,x * IMAGESIZE, y * IMAGESIZE);
							break;
						}
						// "clear" leaves stc unset, so this line is the only way an 'A' spawns
						// anything in such a stage.
						if(stagetype.equals("clear"))enemyset(0, x, y);
						break;

					case 'B':
						switch (stc) {
						case 'c':
							enemyset(1, x, y);
							break;
						case 's':
							enemyset(1, x, y);
							break;
						case 'f':
							enemyset(1, x, y);
							break;
						case 'p':
							enemyset(1, x, y);
							break;
						case 'F':
							enemyset(12, x, y);
							break;
						case 'h':
							chikei(false,false,"buy1",12, 12,12, 12, 102,x * IMAGESIZE, y * IMAGESIZE);
							break;
						}
						break;

					case 'C':
						switch (stc) {
						case 'c':
							enemyset(2, x, y);
							break;
						case 's':
							enemyset(5, x, y);
							break;
						case 'f':
							enemyset(2, x, y);
							break;
						case 'p':
							enemyset(2, x, y);
							break;
						case 'F':
							enemyset(13, x, y);
							break;
						case 'h':
							chikei(false,false,"buy2",12, 12,12, 12, 103,x * IMAGESIZE, y * IMAGESIZE);
							break;
						}
						
						break;

					case 'D':
						switch (stc) {
						case 'c':
							enemyset(3, x, y);
							break;
						case 's':
							enemyset(6, x, y);
							break;
						case 'f':
							enemyset(3, x, y);
							break;
						case 'p':
							enemyset(5, x, y);
							break;
						case 'F':
							enemyset(30, x, y);
							break;
						case 'h':
							chikei(false,false,"buy3",12, 12,12, 12, 104,x * IMAGESIZE, y * IMAGESIZE);
							break;
						}
						
						break;

					case 'E':
						switch (stc) {
						case 'c':
							enemyset(4, x, y);
							break;
						case 's':
							enemyset(9, x, y);
							break;
						case 'f':
							enemyset(4, x, y);
							break;
						case 'p':
							enemyset(6, x, y);
							break;
						case 'F':
							enemyset(31, x, y);
							break;
						case 'h':
							// House letters E to K call enemyset 41 to 47, which all build the
							// same enemy type and differ only in sprite column.
							enemyset(41, x, y);
							break;
						}
						
						break;

					case 'F':
						switch (stc) {
						case 'c':
							enemyset(5, x, y);
							break;
						case 's':
							enemyset(11, x, y);
							break;
						case 'f':
							enemyset(9, x, y);
							break;
						case 'p':
							enemyset(7, x, y);
							break;
						case 'F':
							enemyset(32, x, y);
							break;
						case 'h':
							enemyset(42, x, y);
							break;
						}
						
						break;

					case 'G':
						switch (stc) {
						case 'c':
							enemyset(6, x, y);
							break;
						case 's':
							enemyset(12, x, y);
							break;
						case 'f':
							enemyset(10, x, y);
							break;
						case 'p':
							enemyset(8, x, y);
							break;
						case 'F':
							enemyset(33, x, y);
							break;
						case 'h':
							enemyset(43, x, y);
							break;
						}
						
						break;

					case 'H':
						switch (stc) {
						case 'c':
							enemyset(9, x, y);
							break;
						case 's':
							enemyset(13, x, y);
							break;
						case 'f':
							enemyset(11, x, y);
							break;
						case 'p':
							enemyset(9, x, y);
							break;
						case 'F':
							enemyset(34, x, y);
							break;
						case 'h':
							enemyset(44, x, y);
							break;
						}
						
						break;

					case 'I':
						switch (stc) {
						case 'c':
							enemyset(10, x, y);
							break;
						case 's':
							enemyset(17, x, y);
							break;
						case 'f':
							enemyset(12, x, y);
							break;
						case 'p':
							enemyset(10, x, y);
							break;
						case 'F':
							enemyset(38, x, y);
							break;
						case 'h':
							enemyset(45, x, y);
							break;
						}
						
						break;

					case 'J':
						switch (stc) {
						case 'c':
							enemyset(11, x, y);
							break;
						case 's':
							// At sea, J to M also lay a chip under the enemy (dir 8 for J and K, 9
							// for L and M); fort letters M to P do the same.
							chikei(false, false, "", 12, 12, 12, 12, 8, x * IMAGESIZE, y * IMAGESIZE);
							enemyset(25, x, y);
							break;
						case 'f':
							enemyset(13, x, y);
							break;
						case 'p':
							enemyset(11, x, y);
							break;
						case 'F':
							enemyset(39, x, y);
							break;
						case 'h':
							enemyset(46, x, y);
							break;
						}
						
						break;

					case 'K':
						switch (stc) {
						case 'c':
							enemyset(12, x, y);
							break;
						case 's':
							chikei(false, false, "", 12, 12, 12, 12, 8, x * IMAGESIZE, y * IMAGESIZE);
							enemyset(26, x, y);
							break;
						case 'f':
							enemyset(17, x, y);
							break;
						case 'p':
							enemyset(12, x, y);
							break;
						case 'F':
							enemyset(40, x, y);
							break;
						case 'h':
							enemyset(47, x, y);
							break;
						}
						
						break;

					// From L onward there is no house or fight case, so these letters place
					// nothing in those stage types.
					case 'L':
						switch (stc) {
						case 'c':
							enemyset(13, x, y);
							break;
						case 's':
							chikei(false, false, "", 12, 12, 12, 12, 9, x * IMAGESIZE, y * IMAGESIZE);
							enemyset(27, x, y);
							break;
						case 'f':
							enemyset(24, x, y);
							break;
						case 'p':
							enemyset(13, x, y);
							break;
						}
						
						break;

					case 'M':
						switch (stc) {
						case 'c':
							enemyset(16, x, y);
							break;
						case 's':
							chikei(false, false, "", 12, 12, 12, 12, 9, x * IMAGESIZE, y * IMAGESIZE);
							enemyset(28, x, y);
							break;
						case 'f':
							chikei(false, false, "", 12, 12, 12, 12, 8, x * IMAGESIZE, y * IMAGESIZE);
							enemyset(25, x, y);
							break;
						case 'p':
							enemyset(14, x, y);
							break;
						}
						
						break;

					case 'N':
						switch (stc) {
						case 'c':
							enemyset(17, x, y);
							break;
						case 's':
							enemyset(30, x, y);
							break;
						case 'f':
							chikei(false, false, "", 12, 12, 12, 12, 8, x * IMAGESIZE, y * IMAGESIZE);
							enemyset(26, x, y);
							break;
						case 'p':
							enemyset(15, x, y);
							break;
						}
						
						break;

					case 'O':
						switch (stc) {
						case 'c':
							enemyset(20, x, y);
							break;
						case 's':
							enemyset(31, x, y);
							break;
						case 'f':
							chikei(false, false, "", 12, 12, 12, 12, 9, x * IMAGESIZE, y * IMAGESIZE);
							enemyset(27, x, y);
							break;
						case 'p':
							enemyset(16, x, y);
							break;
						}
						
						break;

					case 'P':

						switch (stc) {
						case 'c':
							enemyset(21, x, y);
							break;
						case 's':
							enemyset(35, x, y);
							break;
						case 'f':
							chikei(false, false, "", 12, 12, 12, 12, 9, x * IMAGESIZE, y * IMAGESIZE);
							enemyset(28, x, y);
							break;
						case 'p':
							enemyset(20, x, y);
							break;
						}
						
						break;

					case 'Q':

						switch (stc) {
						case 'c':
							enemyset(22, x, y);
							break;
						case 's':
							enemyset(36, x, y);
							break;
						case 'f':
							enemyset(29, x, y);
							break;
						case 'p':
							enemyset(21, x, y);
							break;
						}
						
						break;

					case 'R':

						switch (stc) {
						case 'c':
							enemyset(23, x, y);
							break;
						case 's':
							enemyset(37, x, y);
							break;
						case 'f':
							enemyset(30, x, y);
							break;
						case 'p':
							enemyset(22, x, y);
							break;
						}
						
						break;

					case 'S':

						switch (stc) {
						case 'c':
							enemyset(24, x, y);
							break;
						case 's':
							enemyset(38, x, y);
							break;
						case 'f':
							enemyset(31, x, y);
							break;
						case 'p':
							enemyset(23, x, y);
							break;
						}
						
						break;

					case 'T':

						switch (stc) {
						case 'c':
							enemyset(30, x, y);
							break;
						case 's':
							enemyset(39, x, y);
							break;
						case 'p':
							enemyset(30, x, y);
							break;
						case 'f':
							enemyset(32, x, y);
							break;
						}
						
						break;

					case 'U':

						switch (stc) {
						case 'c':
							enemyset(31, x, y);
							break;
						case 's':
							enemyset(40, x, y);
							break;
						case 'p':
							enemyset(31, x, y);
							break;
						case 'f':
							enemyset(33, x, y);
							break;
						}
						
						break;

					case 'V':

						// At sea, V to Z hit an empty case and spawn nothing.
						switch (stc) {
						case 's':
							break;
						case 'c':
							enemyset(35, x, y);
							break;
						case 'f':
							enemyset(34, x, y);
							break;
						case 'p':
							enemyset(32, x, y);
							break;
						}
						break;

					case 'W':
						switch (stc) {
						case 's':
							break;
						case 'c':
							enemyset(36, x, y);
							break;
						case 'f':
							enemyset(35, x, y);
							break;
						case 'p':
							enemyset(33, x, y);
							break;
						}
						
						break;

					case 'X':

						switch (stc) {
						case 's':
							break;
						case 'c':
							enemyset(38, x, y);
							break;
						case 'f':
							enemyset(36, x, y);
							break;
						case 'p':
							enemyset(34, x, y);
							break;
						}
						
						break;

					case 'Y':

						switch (stc) {
						case 's':
							break;
						case 'c':
							enemyset(39, x, y);
							break;
						case 'f':
							enemyset(39, x, y);
							break;
						case 'p':
							enemyset(35, x, y);
							break;
						}
						
						break;

					case 'Z':
						switch (stc) {
						case 's':
							break;
						case 'c':
							enemyset(40, x, y);
							break;
						case 'f':
							enemyset(40, x, y);
							break;
						case 'p':
							enemyset(36, x, y);
							break;
						}
						break;

					case '^':
						// Only moves the single boss created earlier; if several cells hold '^',
						// the last one read wins.
						boss[0].x = x * IMAGESIZE;
						boss[0].y = y * IMAGESIZE;
						break;
					case '<':
						// enemyset 48 builds enemy type 42.
						enemyset(48, x, y);
						break;
					case '|':
						chikei(false, false, "burnerU", 12, 12, 12, 12, 109, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '{':
						chikei(false, false, "burnerL", 12, 12, 12, 12, 98, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '}':
						chikei(false, false, "burnerR", 12, 12, 12, 12, 99, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '_':
						// '_' and '/' test the constructor's world argument, while the lettered
						// tiles test Panel.world.
						if(world<6)chikei(false, false, "canno", 12, 12, 12, 12, 6, x * IMAGESIZE, y * IMAGESIZE);
						else chikei(false, false, "highcanno", 12, 12, 12, 12, 7, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '?':
						chikei(true,true,"snow",12,12,12,12,32,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '`':
						chikei(false,false,"mesh",12,12,12,12,68,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '~':
						chikei(false,true,"moveH",36,12,36,12,90,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case ' ':
						// Space, the most common blank in text grids, places a moveB chip here.
						chikei(true,false,"moveB",12,12,12,12,89,x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '(':
						chikei(true, false, "waterwave", 12, 12, 12, 12, 51, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '"':
						chikei(true, false, "lavawave", 12, 12, 12, 12, 61, x * IMAGESIZE, y * IMAGESIZE);
						// Adds two chips: the wave at this cell and a lava chip one row lower. The
						// cell below therefore gets lava in addition to whatever its own character
						// places.
						chikei(true, false, "lava", 12, 12, 12, 12, 60, x * IMAGESIZE, (y+1) * IMAGESIZE);
						break;
					case ')':
						chikei(true, true, "inkwave", 12, 12, 12, 12, 56, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case ':':
						// Water, ink and '9' use a width or height larger than their 12 px sizeX
						// and sizeY, unlike most chips, where all four values are 12.
						chikei(true, false, "water", 24, 24, 12, 12, 50, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case ';':
						chikei(true, true, "ink", 24, 12, 12, 12, 55, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '9':
						chikei(true, false, "", 24, 24, 12, 12, 55, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '!':
						chikei(true, false, "goal", 12, 12, 12, 12, 84, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '+':
						// Doors use a height and sizeY of 24, twice the usual chip.
						chikei(true, false, "door1", 12, 24, 12,24, 50, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '-':
						chikei(true, false, "door2", 12, 24, 12,24, 50, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '/':
						// chikei splits these dir values into ydir 6 and xdir 0 to 3.
						if(world==4)chikei(true, false, "", 12, 24,12, 24, 61, x * IMAGESIZE, y * IMAGESIZE);
						else if(world==7)chikei(true, false, "", 12, 24,12, 24, 62, x * IMAGESIZE, y * IMAGESIZE);
						else if(world==8)chikei(true, false, "", 12, 24,12, 24, 63, x * IMAGESIZE, y * IMAGESIZE);
						else chikei(true, false, "", 12, 24,12, 24, 60, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case ',':
						chikei(true, false, "ledge", 12, 12, 12, 12, 69, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '*':
						chikei(false, false, "spike", 12, 12, 12, 12, 97, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '=':
						// The fan is 36 px wide and starts one tile left of its cell, so it is
						// centred on it: a fan at column 10 covers x = 108 to 143.
						chikei(true,true,"fan",36,12,36,12,70,x * IMAGESIZE-IMAGESIZE, y * IMAGESIZE);
						break;
					case '%':
						chikei(true, false, "ladder", 12, 12, 12, 12, 88, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '#':
						chikei(true, false, "ladder", 12, 12, 12, 12, 67, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '$':
						chikei(true, false, "ladder", 12, 12, 12, 12, 66, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '[':
						chikei(false, false, "conveyorL", 12, 12, 12, 12, 93, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case ']':
						chikei(false, false, "conveyorR", 12, 12, 12, 12, 95, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '@':
						if (Panel.start == false) {
							// IMAGESIZE / 12 is integer division equal to 1, so the player starts
							// 1 px right of the cell's left edge.
							Panel.px = x * IMAGESIZE + IMAGESIZE / 12;
							Panel.py = y * IMAGESIZE;// 一番上
						}
						break;
					case '&':
						chikei(true, false, "chest", 12, 12, 12, 12, 107, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '0':
						chikei(true, false, "coin", 12, 12, 12, 12, 80, x * IMAGESIZE, y * IMAGESIZE);
						break;
					// default sits between cases, yet Java still matches the digit cases after it;
					// any other character lands here and adds nothing.
					default:
						break;
					case '1':
						// Digits 1 to 7 place item chips that all share dir 1 and differ only in
						// type.
						chikei(false, false, "airP", 12, 12, 12, 12, 1, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '2':
						chikei(false, false, "flameT", 12, 12, 12, 12, 1, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '3':
						chikei(false, false, "waterM", 12, 12, 12, 12, 1, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '4':
						chikei(false, false, "invincibleS", 12, 12, 12, 12, 1, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '5':
						chikei(false, false, "lifeC", 12, 12, 12, 12, 1, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '6':
						chikei(false, false, "miracleC", 12, 12, 12, 12, 1, x * IMAGESIZE, y * IMAGESIZE);
						break;
					case '7':
						chikei(false, false, "coinB", 12, 12, 12, 12, 1, x * IMAGESIZE, y * IMAGESIZE);
						break;
					}
				}
			}
			//メッセージ番号
			for(int y=0;y<3;y++) {
				for(int x=0;x<17;x++) {
					// The reset runs on every load, so non-house stages keep 64 in every slot.
					messege[y][x]=64;
				}
			}
			// House stages append 15 lines after the grid, five per message group: y/5 picks the
			// group and y%5 the line within it.
			if(stagetype.equals("house")) {
				for(int y=0;y<15;y++) {
					line=br.readLine();
					int stint=Integer.parseInt(line);
					for(int x=0;x<4;x++) {
						if(y%5!=4) {
							// Splits the number into four two-digit parts, most significant first,
							// stored in columns (y%5)*4 to (y%5)*4+3. For example 12345678 gives
							// 12, 34, 56 and 78, from 12345678 scaled by 10^-6, 10^-4, 10^-2 and
							// 1, then taken % 100 and floored. Digits above the lowest eight are
							// dropped.
							messege[y/5][x+(y%5)*4]=(int)Math.floor((stint)*Math.pow(100,-3+x)%100);
						}
						else {
							// The fifth line of each group is stored whole in column 16; the x
							// loop simply writes it four times.
							messege[y/5][16]=stint;
						}
					}
				}
			}
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds one terrain chip at pixel position (x, y) and appends it to mapchips. Nothing is
	 * checked or merged, so two calls for the same cell give two chips. dir packs two values: xdir
	 * is its last digit and ydir the rest, e.g. 29 gives xdir 9 and ydir 2, and 101 gives xdir 1
	 * and ydir 10.
	 */
	public void chikei(boolean through, boolean front, String type, int width, int height, int sizeX, int sizeY, int dir,
			int x, int y) {
		Mapchips mapchips0 = new Mapchips();
		mapchips0.through = through;
		mapchips0.front = front;
		mapchips0.type = type;
		mapchips0.width = width;
		mapchips0.height = height;
		mapchips0.sizeX = sizeX;
		mapchips0.sizeY = sizeY;
		mapchips0.xdir = dir % 10;
		mapchips0.ydir = dir / 10;
		mapchips0.x = x;
		mapchips0.y = y;
		mapchips.add(mapchips0);
	}

	/**
	 * Maps a parameter-set index to one call of enemy with fixed size, sprite, score and life,
	 * converting the tile (x, y) to pixels. Indexes without a case (18, 19, negatives and anything
	 * above 48) add no enemy.
	 */
	public void enemyset(int i, int x, int y) {
		switch (i) {
		case 0:
			// Arguments follow enemy's order: type, width, widsub, height, heisub, turn, ghost,
			// shell, xpos, ypos, imgSX, imgSY, score, life, x, y. Literals such as 00 and 05 are
			// octal and equal 0 and 5; a leading zero before 8 or 9 would not compile.
			enemy(0, 12, 0, 7, 5, false, false, false, 0, 0, 12, 12, 100, 00, x * IMAGESIZE,
					y * IMAGESIZE);//雑魚敵、ノーマルノコギリゴー

			break;
		case 1:
			enemy(1, 12, 0, 7, 5, true, false, false, 0, 12, 12, 12, 100, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 2:
			enemy(2, 12, 0, 7, 5, false, false, false, 0, 24, 12, 12, 200, 00, x * IMAGESIZE,
					y * IMAGESIZE);//あかトゲ
			break;
		case 3:
			// Several sets start the enemy 1 px right of the tile edge.
			enemy(3, 10, 14, 11, 1, false, false, false, 0, 36, 24, 12, 100, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);//キノピオ
			break;
		case 4:
			enemy(4, 10, 14, 11, 1, false, false, false, 0, 48, 24, 12, 100, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);
			break;
		case 5://とびケープ
			enemy(5, 12, 12, 10, 2, false, false, true, 0, 60, 24, 12, 100, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 6://トビッピー
			enemy(6, 12, 12, 10, 2, true, false, true, 0, 72, 24, 12, 100, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 7://とびキノコ
			enemy(7, 12, 12, 10, 2, false, false, true, 0, 84, 24, 12, 100, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 8://だいとびパックン
			enemy(8, 12, 12, 10, 2, true, false, true, 0, 96, 24, 12, 100, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 9://だまりケロン
			enemy(9, 12, 12, 10, 2, false, false, true, 0, 108, 24, 12, 250, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 10://だまりバンザイ
			enemy(10, 12, 12, 10, 2, false, false, true, 0, 120, 24, 12, 350, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 11://マリオ
			enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 100, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);
			break;

		case 12://巨大マリオ
			enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 200, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);
			break;
		case 13://破壊マリオ
			enemy(13, 10, 14, 20, 4, false, false, false, 0, 252, 24, 24, 300, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);
			break;
		case 14: // ファイアマリオ
			enemy(14, 12, 12, 20, 4, false, false, false, 0, 348, 24, 24, 200, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 15: // ハンマーマリオ
			enemy(15, 12, 12, 20, 4, false, false, false, 0, 372, 24, 24, 400, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;

		case 16:
			enemy(16, 24, 0, 12, 0, false, false, false, 0, 396, 24, 12, 150, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 17:
			enemy(17, 24, 0, 12, 0, false, false, false, 0, 408, 24, 12, 150, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 20://ホントの神
			enemy(20, 12, 0, 7, 5, true, false, true, 0, 432, 12, 12, 100, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 21://テレポケロン
			enemy(21, 12, 0, 10, 2, true, false, false, 0, 444, 12, 12, 200, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 22:
			enemy(22, 12, 0, 10, 2, true, false, false, 0, 456, 12, 12, 300, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 23:
			enemy(23, 12, 0, 10, 2, true, false, false, 0, 468, 12, 12, 400, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 24:
			enemy(24, 12, 12, 10, 2, false, false, false, 0, 480, 24, 12, 50, 00, x * IMAGESIZE,
					y * IMAGESIZE);//ネッコ
			break;
		case 25:
			// Sets 25 to 28 start three tiles (36 px) left or right of their cell, and enemy
			// stores 26 as 25 and 28 as 27.
			enemy(25, 12, 0, 12, 0, false, true, false, 0, 492, 12, 12, 250, 00, x * IMAGESIZE -36,
					y * IMAGESIZE);
			break;
		case 26:
			enemy(26, 12, 0, 12, 0, false, true, false, 0, 492, 12, 12, 250, 00, x * IMAGESIZE + 36,
					y * IMAGESIZE);//赤コパタ
			break;
		case 27:
			enemy(27, 12, 0, 12, 0, false, true, false, 36, 492, 12, 12, 250, 00, x * IMAGESIZE + 36,
					y * IMAGESIZE);//青パラゴン
			break;
		case 28:
			enemy(28, 12, 0, 12, 0, false, true, false, 36, 492, 12, 12, 250, 00, x * IMAGESIZE - 36,
					y * IMAGESIZE);
			break;
		case 29:
			enemy(29, 12, 0, 12, 0, false, true, false, 72, 492, 12, 12, 500, 00, x * IMAGESIZE,
					y * IMAGESIZE);//ヒィーロ
			break;
		case 30://へいこう
			// Sets 30, 31 and 37 are the only ones with nonzero life: 5, 5 and 10.
			enemy(30, 24, 12, 29, 7, false, false, false, 0, 504, 36, 36, 400, 05, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 31:
			enemy(31, 24, 12, 29, 7, true, false, false, 0, 540, 36, 36, 900, 05, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 32:
			enemy(32, 10, 14, 16, 8, false, false, false, 0, 576, 24, 24, 300, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);
			break;
		case 33:
			enemy(33, 10, 14, 16, 8, false, false, false, 0, 600, 24, 24, 300, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);//ブルーポコ
			break;
		case 34:
			enemy(34, 10, 14, 16, 8, false, false, false, 0, 624, 24, 24, 300, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);//キンポコ
			break;
		case 35:
			enemy(35, 24, 0, 12, 12, false, false, false, 0, 648, 24, 24, 100, 00, x * IMAGESIZE,
					y * IMAGESIZE - 12);
			break;
		case 36:
			enemy(36, 24, 0, 12, 12, false, false, false, 0, 672, 24, 24, 300, 00, x * IMAGESIZE,
					y * IMAGESIZE - 12);//ヘイホー
			break;
		case 37:
			enemy(37, 36, 0, 21, 3, false, false, false, 0, 696, 36, 24, 1000, 10, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 38:
			enemy(38, 10, 14, 18, 6, false, false, false, 0, 720, 24, 24, 150, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 39://テレサ
			enemy(39, 10, 14, 18, 6, false, false, false, 0, 744, 24, 24, 250, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 40:
			enemy(40, 10, 14, 18, 6, false, false, false, 0, 768, 24, 24, 400, 00, x * IMAGESIZE,
					y * IMAGESIZE);
			break;
		case 48:
			// Index 48 builds type 42, not 48.
			enemy(42, 10, 14, 20, 4, false, false, false, 0, 816, 24, 24, 0, 00, x * IMAGESIZE + 1,
					y * IMAGESIZE);
			break;
		case 41:
		case 42:
		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
			// Indexes 41 to 47 share type 41 and a score of 0, and step the sprite column by 24:
			// index 44 gives xpos (44 - 41) * 24 = 72.
			enemy(41, 10, 14, 20, 4, false, false, false, (i - 41) * 24, 792, 24, 24, 0, 00,
					x * IMAGESIZE + 1, y * IMAGESIZE);//ゴースト

			break;
		}
	}

	/**
	 * Static, so it writes straight into the static enemy list, which must already exist. It first
	 * builds a fresh Enemy, then scans for the first slot whose isInStorage() is true and
	 * overwrites that slot's fields with the same values. Only when no slot is free is the fresh
	 * object appended; the loop bound size() + 1 makes the last pass that append.
	 */
	public static void enemy(int type, int width, int widsub, int height, int heisub, boolean turn, boolean ghost,
			boolean shell, int xpos, int ypos, int imgSX, int imgSY, int score, int life, int x, int y) {

		Enemy enemy0 = new Enemy();
		enemy0.type = type;
		// Types 26 and 28 are stored as 25 and 27, but the checks below use the unchanged
		// parameter. So 25 and 26 end with the same stored type and span yet differ in vecright,
		// and likewise 27 and 28.
		if (type == 26 || type == 28)
			enemy0.type -= 1;

		enemy0.width = width;
		enemy0.widsub = widsub;
		enemy0.height = height;
		enemy0.heisub = heisub;
		enemy0.turn = turn;
		enemy0.ghost = ghost;
		enemy0.shell = shell;
		enemy0.xpos = xpos;
		enemy0.ypos = ypos;
		enemy0.imgSX = imgSX;
		enemy0.imgSY = imgSY;
		enemy0.score = score;
		enemy0.life = life;
		enemy0.x = x;
		enemy0.y = y;
		// Types 25 and 26 get span 8, types 27 and 28 span 4, and all four start with vy 9.0.
		if (type == 25 || type == 26) {
			enemy0.span = 8;
			enemy0.vy = 9.0;
		}
		if (type == 27 || type == 28) {
			enemy0.span = 4;
			enemy0.vy = 9.0;
		}
		if (type == 25 || type == 28) {
			enemy0.vecright = true;
		}
		// With Panel.Sitem equal to "clock", types 25 to 28 also get xdir 2.
		if (Panel.Sitem.equals("clock") && type>=25 &&type<=28) {
			enemy0.xdir = 2;
		}
		enemy0.pressed = false;
		enemy0.spin = false;
		enemy0.die = false;
		enemy0.die2 = false;
		// Any type from 35 up, including 41 and 42 from the house and '<' sets, is marked as
		// swimming.
		if(type>=35)enemy0.swim=true;
		for (int i = 0; i < enemy.size() + 1; i++) {
			if (i >= enemy.size()) {
				enemy.add(enemy0);
				break;
			} else if (enemy.get(i).isInStorage()) {
				enemy.get(i).type = type;
				if (type == 26 || type == 28)
					enemy.get(i).type -= 1;

				enemy.get(i).width = width;
				enemy.get(i).widsub = widsub;
				enemy.get(i).height = height;
				enemy.get(i).heisub = heisub;
				enemy.get(i).turn = turn;
				enemy.get(i).ghost = ghost;
				enemy.get(i).shell = shell;
				enemy.get(i).xpos = xpos;
				enemy.get(i).ypos = ypos;
				enemy.get(i).imgSX = imgSX;
				enemy.get(i).imgSY = imgSY;
				enemy.get(i).score = score;
				enemy.get(i).life = life;
				enemy.get(i).x = x;
				enemy.get(i).y = y;
				if (type == 25 || type == 26) {
					enemy.get(i).span = 8;
					enemy.get(i).vy = 9.0;
				}
				if (type == 27 || type == 28) {
					enemy.get(i).span = 4;
					enemy.get(i).vy = 9.0;
				}
				if (type == 25 || type == 28) {
					enemy.get(i).vecright = true;
				}
				if (Panel.Sitem.equals("clock") && type>=25 &&type<=28) {
					enemy.get(i).xdir = 2;
				}
				enemy.get(i).pressed = false;
				enemy.get(i).spin = false;
				enemy.get(i).die = false;
				enemy.get(i).die2 = false;
				if(type>=35)enemy.get(i).swim=true;
				break;
			}
		}
	}
}
