/*
 * Draws the on-screen status bar and overlay panels by copying rectangles from one sprite sheet,
 * Panel.effect.states, onto the given Graphics. The static fields hold an inventory of 27 item
 * slots and the cursor for the item window, so every instance shares them and the constructor
 * resets them for all. draw reads the rest of its input from static fields of Panel, Map and
 * Field. It picks which layers to paint from the window type, stage type, world and counters.
 * Numbers are drawn digit by digit from a row of 8-pixel glyphs.
 */
package elnoRel;

import java.awt.Graphics;

public class States {
	
	/**
	 * Item ids by slot, with -1 for an empty slot; the item window shows nine per page, so the 27
	 * slots make pages 0 to 2.
	 */
	static int[] items = new int[27];
	/**
	 * Picks the 24-pixel-high band of the sheet used as the status bar background; only 0 and 4
	 * also get contents drawn over it here.
	 */
	static int windowtype;
	/**
	 * Current page of the item window, used as items[i + page*9] and shown as the digit page+1.
	 */
	static int page;
	/**
	 * Slot 0 to 8 on the current page that is drawn highlighted.
	 */
	static int select;
	static boolean keylong;
	
	/**
	 * Because the fields are static, creating any States empties the shared inventory and resets
	 * the cursor.
	 */
	public States() {
		for (int i = 0; i < 27; ++i) {
			items[i] = -1;
		}
		windowtype = 0;
		page = 0;
		select = 0;
		keylong = false;
	}
	
	/**
	 * Layers are painted in a fixed order, so later ones (panels, pause tag, ending strips) land
	 * over the status bar. offsetX is only used to place the ending2 strips.
	 */
	public void draw(Graphics g, int offsetX) {
		int windowY = 192;
		int numsize = 8;
		int left = 0;
		
		// The status bar at y 192 is skipped while Panel.eventV() is true and in world 99; its
		// background comes from sheet row windowtype*24.
		if (!Panel.eventV() && Panel.world != 99) {
			g.drawImage(Panel.effect.states,
					0, 192, 288, 192+24,
					0, 0+windowtype*24, 288, 24+windowtype*24,
					null);
			if (windowtype == 0) {
				g.drawImage(Panel.effect.states,
						36+left + 8, 4+windowY, 36+left + 8 + numsize, 4+numsize+windowY,
						0+Panel.world*numsize, 128, 0+Panel.world*numsize+numsize, 128+numsize,
						null);
				g.drawImage(Panel.effect.states,
						4+left, 12+windowY, 4+left + 24, 20+windowY,
						0+Panel.chara*24, 120, 0+Panel.chara*24+24, 128,
						null);
				// Lives are only drawn while life is not negative; a negative life brings up the
				// game-over panel further down instead.
				if (Panel.life >= 0) {
					for (int i = 0; i < 2; ++i) {
						// Digit i from the right: with life 42 and i 1, 42*0.1 is 4.2, mod 10
						// stays 4.2, and the int cast gives 4, which picks the glyph at source x
						// 32 in row 128. Each value is first clamped to what its digit count can
						// show.
						double num = (Math.min(Panel.life,99))*Math.pow(10, -i)%10;
						g.drawImage(Panel.effect.states,
								36+left + 8 - i*numsize, 12+windowY, 36+left + 8 + numsize - i*numsize, 12+numsize+windowY,
								(int)num*numsize, 128, (int)num*numsize+numsize, 128+numsize,
								null);
					}
				}
				for (int i = 0; i < 8; ++i) {
					// Eight score digits, the rightmost at x 164 and each next one 8 pixels
					// further left; larger scores show as 99999999.
					double num = (Math.min(Panel.score,99999999))*Math.pow(10, -i)%10;
					g.drawImage(Panel.effect.states,
							36+left +128 -i*numsize, 4+windowY, 36+left +128 -i*numsize +numsize, 4+numsize+windowY,
							(int)num*numsize, 128, (int)num*numsize+numsize, 128+numsize,
							null);
				}
				for (int i = 0; i < 3; ++i) {
					double num = (Math.min(Panel.coin,999))*Math.pow(10, -i)%10;
					g.drawImage(Panel.effect.states,
							36+left +56 -i*numsize, 12+windowY, 36+left +56 -i*numsize +numsize, 12+numsize+windowY,
							(int)num*numsize, 128, (int)num*numsize+numsize, 128+numsize,
							null);
				}
				for (int i = 0; i < 4; ++i) {
					double num = (Math.min(Panel.wallet,9999))*Math.pow(10, -i)%10;
					g.drawImage(Panel.effect.states,
							36+left +112 -i*numsize, 12+windowY, 36+left +112 -i*numsize +numsize, 12+numsize+windowY,
							(int)num*numsize, 128, (int)num*numsize+numsize, 128+numsize,
							null);
				}
				// A time of -1 or below replaces the three digits with a single 24-pixel sprite.
				if (Panel.time > -1) {
					for (int i = 0; i < 3; ++i) {
						double num = (Math.min(Panel.time,999))*Math.pow(10, -i)%10;
						g.drawImage(Panel.effect.states,
								36+left +200 -i*numsize, 4+windowY, 36+left +200 -i*numsize +numsize, 4+numsize+windowY,
								(int)num*numsize, 128, (int)num*numsize+numsize, 128+numsize,
								null);
					}
				}else {
					g.drawImage(Panel.effect.states,
							36+left +184, 4+windowY, 36+left +184+24, 4+windowY+8,
							18*8, 120, 18*8+24, 128,
							null);
				}
				// Star counts up to 500 use the digit row at y 136; higher counts show a fixed
				// sprite instead.
				if (Panel.star > 0) {
					g.drawImage(Panel.effect.states,
							36+left +144, 12+windowY, 36+left +144+32, 12+8+windowY,
							6*8, 120, 6*8+32, 128,
							null);
					if (Panel.star <= 500) {
						for (int i = 0; i < 3; ++i) {
							double num = Panel.star*Math.pow(10, -i)%10;
							g.drawImage(Panel.effect.states,
									36+left +200 -i*numsize, 12+windowY, 36+left +200 -i*numsize +numsize, 12+numsize+windowY,
									(int)num*numsize, 128+8, (int)num*numsize+numsize, 128+8+numsize,
									null);
						}
					}else {
						g.drawImage(Panel.effect.states,
								36+left +184, 12+windowY, 36+left +184+24, 12+windowY+8,
								10*8, 120, 10*8+24, 128,
								null);
					}
				}
				// Drawn at the same spot as the star label, so it covers that label when both
				// apply.
				if (Panel.fieldEnemyMove) {
					g.drawImage(Panel.effect.states,
						36+left +144, 12+windowY, 36+left +144+32, 12+8+windowY,
						27*8, 280, 27*8+32, 280+8,
						null);
				}
				// xd picks a column by the first name found in either Sitem or SitemB, checked in
				// the order wing, clean, coin, time, clock; any other name keeps column 0. When
				// SitemB is empty the next column is used, so Sitem "clean" alone gives xd 3 and
				// source x 48.
				if (!Panel.Sitem.equals("") || !Panel.SitemB.equals("")) {
					int xd = 0;
					int yd = 1;
					if (Panel.Sitem.equals("wing") || Panel.SitemB.equals("wing")) {
						xd = 0;
					}else if (Panel.Sitem.equals("clean") || Panel.SitemB.equals("clean")) {
						xd = 2;
					}else if (Panel.Sitem.equals("coin") || Panel.SitemB.equals("coin")) {
						xd = 4;
					}else if (Panel.Sitem.equals("time") || Panel.SitemB.equals("time")) {
						xd = 8;
					}else if (Panel.Sitem.equals("clock") || Panel.SitemB.equals("clock")) {
						xd = 10;
					}
					if (Panel.SitemB.equals("")) {
						++xd;
					}
					g.drawImage(Panel.effect.states,
							36+208+3*8, 4+windowY, 36+208+3*8+16, 4+windowY+16,
							xd*16, 8*18+yd*16, xd*16+16, 8*18+yd*16+16,
							null);
				}
			}else if (windowtype == 4) {
				// Type 4 repeats the world, character and lives parts of the type 0 bar, then
				// shows the item page.
				g.drawImage(Panel.effect.states,
						36+left + 8, 4+windowY, 36+left + 8 + numsize, 4+numsize+windowY,
						0+Panel.world*numsize, 128, 0+Panel.world*numsize+numsize, 128+numsize,
						null);
				g.drawImage(Panel.effect.states,
						4+left, 12+windowY, 4+left + 24, 20+windowY,
						0+Panel.chara*24, 120, 0+Panel.chara*24+24, 128,
						null);
				if (Panel.life >= 0) {
					for (int i = 0; i < 2; ++i) {
						double num = (Math.min(Panel.life,99))*Math.pow(10, -i)%10;
						g.drawImage(Panel.effect.states,
								36+left + 8 - i*numsize, 12+windowY, 36+left + 8 + numsize - i*numsize, 12+numsize+windowY,
								(int)num*numsize, 128, (int)num*numsize+numsize, 128+numsize,
								null);
					}
				}
				// Item id n maps to source x n%9*32 and y 144 + n/9*16, so id 11 gives x 64 and y
				// 160; the selected slot takes the copy 16 pixels to the right. Empty slots draw
				// nothing over the background.
				int selectI = 0;
				for (int i = 0; i < 9; ++i) {
					if (select == i) {
						selectI=16;
					}else {
						selectI=0;
					}
					if (items[i+page*9] >= 0) {
						g.drawImage(Panel.effect.states,
								21+36+19*i, 4+windowY, 21+36+19*i+16, 4+windowY+16,
								items[i+page*9]%9*2*16+selectI, 8*18+items[i+page*9]/9*16, items[i+page*9]%9*2*16+16+selectI, 8*18+items[i+page*9]/9*16+16,
								null);
					}
				}
				g.drawImage(Panel.effect.states,
						36+left +147+7*8, 12+windowY, 36+left +147+7*8 + numsize, 12+numsize+windowY,
						(page+1)*numsize, 128, (page+1)*numsize+numsize, 128+numsize,
						null);
				// Same held-item icon rule as in the type 0 bar.
				if (!Panel.Sitem.equals("") || !Panel.SitemB.equals("")) {
					int xd = 0;
					int yd = 1;
					if (Panel.Sitem.equals("wing") || Panel.SitemB.equals("wing")) {
						xd = 0;
					}else if (Panel.Sitem.equals("clean") || Panel.SitemB.equals("clean")) {
						xd = 2;
					}else if (Panel.Sitem.equals("coin") || Panel.SitemB.equals("coin")) {
						xd = 4;
					}else if (Panel.Sitem.equals("time") || Panel.SitemB.equals("time")) {
						xd = 8;
					}else if (Panel.Sitem.equals("clock") || Panel.SitemB.equals("clock")) {
						xd = 10;
					}
					if (Panel.SitemB.equals("")) {
						++xd;
					}
					g.drawImage(Panel.effect.states,
							36+208+3*8, 4+windowY, 36+208+3*8+16, 4+windowY+16,
							xd*16, 8*18+yd*16, xd*16+16, 8*18+yd*16+16,
							null);
				}
			}
		}
		if (Panel.start && Map.stagetype.equals("house")) {
			g.drawImage(Panel.effect.states,
					36, 2*18, 36+216, 2*18+48,
					0, 88*2, 216, 28*8,
					null);
			// On an "s" stage three offers are laid out 60 pixels apart. Each Field.shopI row
			// holds an item id and a price as strings, parsed on every call, so a non-numeric
			// entry throws NumberFormatException.
			if (Field.fieldchips.get(Field.stageN).type.equals("s")) {
				for (int i = 0; i < 3; ++i) {
					int xpos = i*60;
					int shouX = Integer.parseInt(Field.shopI[i][0])%9*2*16;
					int shouY = 8*18+Integer.parseInt(Field.shopI[i][0])/9*16;
					g.drawImage(Panel.effect.states,
							36+6+xpos, 2*18+5, 36+6+xpos+numsize, 2*18+5+numsize,
							(i+1)*numsize, 8*17, (i+1)*numsize+numsize, 8*17+numsize,
							null);

					// Affordable offers use the sprite 16 pixels to the right, the same shift the
					// item window uses for the selected slot.
					if (Panel.wallet >= Integer.parseInt(Field.shopI[i][1])) {
						shouX += 16;
					}
					g.drawImage(Panel.effect.states,
							36+14+xpos, 2*18+5, 36+14+xpos+16, 2*18+5+16,
							shouX, shouY, shouX+16, shouY+16,
							null);
					
					g.drawImage(Panel.effect.states,
							36+30+xpos, 2*18+5, 36+30+xpos+32, 2*18+13,
							27*8, 176, 27*8+32, 184,
							null);
					for (int j = 0; j < 4; ++j) {
						// Prices are shown as four digits, clamped to 9999.
						double num = (Math.min(Integer.parseInt(Field.shopI[i][1]),9999))*Math.pow(10, -j)%10;
						g.drawImage(Panel.effect.states,
								36+54+xpos-j*numsize, 2*18+13, 36+54+xpos-j*numsize+numsize, 2*18+13+numsize,
								(int)num*numsize, 128, (int)num*numsize+numsize, 128+numsize,
								null);
					}
					int stock = 0;
					g.drawImage(Panel.effect.states,
							36+186, 2*18+5, 36+194, 2*18+13,
							27*8, 23*8+0, 28*8, 24*8,
							null);
					g.drawImage(Panel.effect.states,
							36+186, 2*18+13, 36+210, 2*18+21,
							28*8, 23*8, 31*8, 24*8,
							null);
					// Stock is the number of filled slots in items, counted again for each offer
					// and shown as two digits clamped to 99.
					for (int j = 0; j < 27; ++j) {
						if (items[j] > -1) {
							++stock;
						}
					}
					for (int j = 0; j < 2; ++j) {
						double num = (Math.min(stock,99))*Math.pow(10, -j)%10;
						g.drawImage(Panel.effect.states,
								36+202+xpos-j*numsize, 2*18+5, 36+202+xpos-j*numsize+numsize, 2*18+5+numsize,
								(int)num*numsize, 128, (int)num*numsize+numsize, 128+numsize,
								null);
					}
				}
				
				
			}

			// The message is a 3 by 17 grid of glyph codes, and code 64 leaves its cell blank.
			// Code c maps to source x c%24*12 and y 224 + c/24*12, so 30 gives x 72 and y 236.
			for (int y = 0; y < 3; ++y) {
				for (int x = 0; x < 17; ++x) {
					if (Panel.messege[y][x] == 64);
					else {
					g.drawImage(Panel.effect.states,
							36+6+x*12, 2*18+5+y*13, 36+6+x*12+12, 2*18+5+y*13+12,
							(Panel.messege[y][x])%24*12, (8*28)+((Panel.messege[y][x])/24)*12, (Panel.messege[y][x])%24*12+12, (8*28)+((Panel.messege[y][x])/24)*12+12,
							null);
					}
				}
			}
		}
		// The title slides down 3 pixels per unit of Panel.event.time from y -522; at time 186 its
		// top reaches y 36, and from then on the second sprite is drawn under it.
		if (Panel.world == 0) {
			int siX = 36;
			int siY = -522+Panel.event.time*3;
			g.drawImage(Panel.effect.states,
					siX, siY, siX+216, siY+72,
					0, 17*16, 216, 17*16+72,
					null);
			if (Panel.event.time >= 186) {
				g.drawImage(Panel.effect.states,
						96, 124, 192, 164,
						0, 43*8, 96, 43*8+40,
						null);
			}
		}
		
		// The stage-clear panel also shows the world digit.
		if (Panel.start && Map.stagetype.equals("clear")) {
			g.drawImage(Panel.effect.states,
					36, 2*18, 36+216, 2*18+48,
					0, 51*8, 216, 57*8,
					null);
			g.drawImage(Panel.effect.states,
					168+36, 60, 168+36+numsize, 60+numsize,
					Panel.world*numsize, 128, Panel.world*numsize+numsize, 128+numsize,
					null);
		}
		if (Panel.start && Map.stagetype.equals("warp")) {
			g.drawImage(Panel.effect.states,
					36+28, 2*18, 36+28+160, 2*18+8,
					0, 57*8, 160, 58*8,
					null);

		}
		
		// While Wshow is under 60 a world-intro panel shows the world digit and an 8-pixel row
		// chosen by world, starting at source y 336.
		if (Panel.Wshow < 60) {
			int siX = 36;
			int siY = 36;
			g.drawImage(Panel.effect.states,
					siX, siY, siX+216, siY+48,
					0, 22*8, 216, 28*8,
					null);
			g.drawImage(Panel.effect.states,
					104-36+siX, 12+siY, 104-36+siX+40, 12+siY+8,
					27*8, 34*8, 32*8, 35*8,
					null);
			g.drawImage(Panel.effect.states,
					140+siX, 12+siY, 140+numsize+siX, 12+numsize+siY,
					Panel.world*numsize, 128, Panel.world*numsize+numsize, 128+numsize,
					null);
			g.drawImage(Panel.effect.states,
					44+siX, 28+siY, 44+siX+128, 28+siY+8,
					12*8, 42*8+Panel.world*8, 28*8, 42*8+Panel.world*8+8,
					null);
		}
		// Drawing this panel also sets player 0's inv to 1 on every call that shows it, so this
		// method changes game state as well as painting. The two option sprites appear once
		// gameoverC reaches 80.
		if (Panel.life < 0 && Panel.crose == 0) {
			int siX = 36;
			int siY = 36;
			Panel.player[0].inv = 1;
			g.drawImage(Panel.effect.states,
					siX, siY, siX+216, siY+48,
					0, 22*8, 216, 28*8,
					null);
			g.drawImage(Panel.effect.states,
					28+36+siX, 8+siY, 28+36+siX+32, 8+siY+8,
					31*8, 22*8, 35*8, 23*8,
					null);
			g.drawImage(Panel.effect.states,
					84+36+siX, 8+siY, 84+36+siX+32, 8+siY+8,
					31*8, 23*8, 35*8, 24*8,
					null);
			if (Panel.gameoverC >= 80) {
				g.drawImage(Panel.effect.states,
						-20+36+siX, 24+siY, -20+36+siX+64, 24+siY+16,
						27*8, 24*8, 35*8, 26*8,
						null);
				g.drawImage(Panel.effect.states,
						100+36+siX, 24+siY, 100+36+siX+64, 24+siY+16,
						27*8, 26*8, 35*8, 28*8,
						null);
			}
		}
		if (Panel.pause) {
			g.drawImage(Panel.effect.states,
					248, 184, 288, 184+8,
					13*8, 15*8, 18*8, 16*8,
					null);
		}
		// Four 288-wide strips sit at every other screen width from 288 onward, shifted by offsetX
		// and IMAGESIZE*8. They take sheet rows 61 down to 58, so they come into view one after
		// another as offsetX changes.
		if (Map.stagetype.equals("ending2")) {
			g.drawImage(Panel.effect.states,
					288+offsetX+Map.IMAGESIZE*8, 200, 288*2+offsetX+Map.IMAGESIZE*8, 200+8,
					0, 61*8, 36*8, 62*8,
					null);
			g.drawImage(Panel.effect.states,
					288*3+offsetX+Map.IMAGESIZE*8, 200, 288*4+offsetX+Map.IMAGESIZE*8, 200+8,
					0, 60*8, 36*8, 61*8,
					null);
			g.drawImage(Panel.effect.states,
					288*5+offsetX+Map.IMAGESIZE*8, 200, 288*6+offsetX+Map.IMAGESIZE*8, 200+8,
					0, 59*8, 36*8, 60*8,
					null);
			g.drawImage(Panel.effect.states,
					288*7+offsetX+Map.IMAGESIZE*8, 200, 288*8+offsetX+Map.IMAGESIZE*8, 200+8,
					0, 58*8, 36*8, 59*8,
					null);
		}
		if (Map.stagetype.equals("ending3")) {
			// The first strip slides in from the left at 8 pixels per time unit, reaching x 0 at
			// time 36. It holds until time 96, then slides off to the right.
			if (Panel.event.time <= 36) {
				g.drawImage(Panel.effect.states,
						-288+Panel.event.time*8, 200, 0+Panel.event.time*8, 200+8,
						0, 62*8, 36*8, 63*8,
						null);
			}else if (Panel.event.time <= 40*2+16) {
				g.drawImage(Panel.effect.states,
						0, 200, 288, 200+8,
						0, 62*8, 36*8, 63*8,
						null);
			}else {
				g.drawImage(Panel.effect.states,
						(Panel.event.time-(40*2+16))*8, 200, 288+(Panel.event.time-(40*2+16))*8, 200+8,
						0, 62*8, 36*8, 63*8,
						null);
			}
			// The second strip's x is (time-400)*8, so it starts entering at time 364 and is fully
			// in place at time 400.
			g.drawImage(Panel.effect.states,
					(Panel.event.time-400)*8, 200, 288+(Panel.event.time-400)*8, 200+8,
					0, 63*8, 36*8, 64*8,
					null);
			
		}
	}

}
