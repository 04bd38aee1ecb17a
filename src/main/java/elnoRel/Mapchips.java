/*
 * Represents one map tile that can animate, block movement and run timed hazards. Each frame,
 * update sets gazo (drawable, using a margin) and active (on screen). Unless Panel.Sitem is
 * "clock", it then advances span and runs the per-type behaviours, which spawn effects or enemies.
 * It then rebuilds the atari hit box by type and steps the animation through imageUp. moveF later
 * moves "moveH" tiles against the other chips' atari boxes, so those boxes must already be built.
 * draw picks the sprite cell from xdir, ydir and pat0.
 */
package elnoRel;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public class Mapchips {
	/**
	 * Off-screen sentinel position: store parks the chip here, and isInStorage reports true only
	 * when both coordinates match it exactly.
	 */
	private static final Point STORAGE = new Point(-100, -100);
	int x = STORAGE.x;
	int y = STORAGE.y;
	int vx = 0;
	int vy = 0;
	int xdir;
	int ydir;
	boolean through;
	boolean front;
	String type;
	public int width;
	public int height;
	public int pat0 = 0;
	public int sizeX;
	public int sizeY;
	public boolean vecright = true;
	public boolean vecdown = true;
	public boolean active = false;
	/**
	 * Each timed behaviour compares span with its own window and resets it to 0 at its own period.
	 */
	public int	span = 0;						// レートカウンタ
	int	coliX = -1;
	int coliY = -1;
	Rectangle atari;				// あたり判定ＸＹ
	boolean gazo = true;

	public void store() {
		x = STORAGE.x;
		y = STORAGE.y;
	}
	public boolean isInStorage() {
		if (x == STORAGE.x && y == STORAGE.y) {
			return true;
		}
		return false;
	}

	/** アップデート */
	public void update() {
		// gazo tests a band one IMAGESIZE wider than the panel on every side, so chips partly
		// scrolled in still draw; active below uses the exact panel bounds.
		if(x + width > -Panel.panelOffsetX - Map.IMAGESIZE && x < Panel.WIDTH -Panel.panelOffsetX + Map.IMAGESIZE
		&& y + height > -Panel.panelOffsetY - Map.IMAGESIZE && y < Panel.HEIGHT -Panel.panelOffsetY + Map.IMAGESIZE) {
			gazo = true;
		} else {
			gazo = false;
		}
		// While the player is dead or at the goal, only gazo is refreshed: active, span, atari and
		// pat0 stay frozen.
		if(Panel.player[0].die) return;
		if(Panel.player[0].goal) return;
		if(x + width > -Panel.panelOffsetX && x < Panel.WIDTH -Panel.panelOffsetX
		&& y + height > -Panel.panelOffsetY && y < Panel.HEIGHT -Panel.panelOffsetY) {
			active = true;
		} else {
			active = false;
		}
		
		if(!Panel.Sitem.equals("clock")) {
			span++;
			windblow(); // 風吹
			burner();	// バーナー
			cannofire();// 大砲発射
			conveyor();	// ベルトコンベヤ
			crack();	// ひび割れ
		}
		/* プレイヤ当たり判定 */
		if(type == "waterwave") { 
			waveatari();
		} else if(type == "inkwave") { 
			waveatari();
		} else if(type == "ledge") { 
			atari = new Rectangle(x + 3, y + 9, width - 6, height - 9);
		} else if(type == "mesh") { 
			atari = new Rectangle(x, y, width, height - 8);
		} else if(type == "lavawave" || type == "snow") {
			atari = new Rectangle(x, y + 6, width, height - 6);
		} else {
			atari = new Rectangle(x, y, width, height);
		}
		imageUp();
	}
	public void waveatari() {
		// The box is shortened by the player's height minus one, capped at 11. For example, a
		// 12-high chip and a 10-high player give a box 3 high.
		if(Panel.player[0].height < 12) {
			atari = new Rectangle(x, y, width, height - Panel.player[0].height + 1);			
		} else {
			atari = new Rectangle(x, y, width, height - 11);			
		}
	}
	public void windblow() {							// 風吹
		if(type == "fan" && active) {
			// 風壁
			if(span >= 20 && span < 60){
				if(span == 20) Panel.effect.windblow2.play();
				for(int c = 0; c < 3; c++) {
					Panel.effect.missileInfo(true, 1, 7, 96 + 12 * ((pat0) / 4), 60, 12, 12, x + 12 * c,  0, y, -12 );
				}
			}
			if(span >= 100) span = 0;
		}
	}
	public void burner() {								// バーナー
		if((type == "burnerL" || type == "burnerR" || type == "burnerU" ) && active) {
			// Fires once per 80-frame cycle: a 36-wide flame left of or right of the chip, or a
			// 36-high flame above it.
			if(span == 40) {
				Panel.effect.firewall.play();
				if(type == "burnerL") {
					Panel.effect.missileInfo(false, 1, 30, 0, 240, 36, 12, x - 36, 0, y,0);
				} else if(type == "burnerR") {
					Panel.effect.missileInfo(true, 1, 30, 0, 240, 36, 12, x + width, 0, y,0);
				} else {
					Panel.effect.missileInfo(true, 1, 30, 144, 192, 12, 36, x, 0, y - 36,0);
				}
			}
			if(span >= 80) span = 0;
		}
	}
	public void cannofire() {
		int canT = 0;
		int canX = 0;
		int canx = 0;
		if((type == "canno" || type == "highcanno") && active) { 	// 大砲自動設置
			// Fires every 60 frames toward the player's side, with the spawn point just left of
			// the chip or at its right edge.
			if(span >= 60) {
				Panel.effect.canno1.play();
				if(type == "canno") {
					canT = 18;
					canX = 0;
				} else {
					canT = 19;
					canX = 72;
				}
				if(Panel.player[0].x <= x) {
					canx = x - 12;
				} else {
					canx = x + width;
				}
				// Reuses the first stored enemy slot, or appends when i reaches the list size;
				// afterwards the code addresses the enemy at index i to set its facing and
				// activate it.
				for(int i = 0;; i++) {
					if(i >= Map.enemy.size()) {
						Map.enemy(canT, 12,0, 10, 2, false, false, false, canX, 420, 12, 12, 10, 0, canx, y);
						if(Panel.player[0].x <= x) {
							Map.enemy.get(i).vecright = false;
						} else {
							Map.enemy.get(i).vecright = true;
						}
						Map.enemy.get(i).active = true;
						break;
					}
					if(Map.enemy.get(i).isInStorage()) {
						Map.enemy(canT, 12,0, 10, 2, false, false, false, canX, 420, 12, 12, 10, 0, canx, y);
						if(Panel.player[0].x <= x) {
							Map.enemy.get(i).vecright = false;
						} else {
							Map.enemy.get(i).vecright = true;
						}
						Map.enemy.get(i).active = true;
						break;
					}
				}
				// The muzzle effect is placed on the side opposite the shot.
				if(Panel.player[0].x <= x){
					Panel.effect.missileInfo(true, 0, 4, 96, 192, 12, 12, x + width, 0, y,0);
				} else {
					Panel.effect.missileInfo(false, 0, 4, 96, 192, 12, 12, x - 12, 0, y,0);
				}
				span = 0;
			}
		}
	}
	public void conveyor() {							// ベルトコンベヤ
		// Only sets vx; nothing here moves the chip.
		if(type == "conveyorL"){vx = -3;}
		if(type == "conveyorR"){vx = 3;}
	}
	public void crack() {								// ひび割れ
		if(type == "crack" && active) {
			// Before world 8, frames 10 to 49 of a 70-frame cycle emit puffs whose frame cycles
			// with span % 4; from world 8 on, a single upward flame fires at frame 10 of each
			// 60-frame cycle.
			if(Panel.world < 8) {
				if(span >= 10 && span < 50){
					if(span == 10) Panel.effect.windblow2.play();
					Panel.effect.missileInfo(true, 1, 7, 96 + 12 * ((span) % 4), 60, 12, 12, x,  0, y, -12 );
				}
				if(span >= 70) span = 0;
			} else {
				if(span == 10) {
					Panel.effect.firewall.play();
					Panel.effect.missileInfo(true, 1, 30, 144, 192, 12, 36, x, 0, y - 36,0);
				}
				if(span >= 60) span = 0;
			}
		}
	}
	/**
	 * i is this chip's own index in Map.mapchips, so collision skips itself.
	 */
	public void moveF(int i) {									// 移動床
		if(Panel.player[0].die) return;
		if(Panel.player[0].goal) return;
		if(type == "moveH") {
			if(vecright) {
				vx = 2;
			} else {
				vx = -2;
			}
			tikeiCollision(i);
		}
	}
	public void tikeiCollision(int i) {
		// X and Y are tested separately, each from the starting position, so blocking on one axis
		// doesn't cancel movement on the other.
		int plX = x + vx;
		int plY = y + vy;
		Rectangle atariX = new Rectangle(plX, y, width, height);
		Rectangle atariY = new Rectangle(x, plY, width, height);
		// マップチップとの当たり判定
		for(int c = 0; c < Map.mapchips.size(); c++) {
			if(c != i) {
				if(atariX.intersects(Map.mapchips.get(c).atari)) {
					// A "moveB" chip blocks even when marked through; the first blocker found ends
					// the scan.
					if(!Map.mapchips.get(c).through || Map.mapchips.get(c).type == "moveB") {
						coliX = c;
						break;
					}
				}
				coliX = -1;
			}
		}
		if(coliX > -1) {
			if(vx > 0) {
				// Snaps flush and reverses. For example, moving right into a blocker at x=120 puts
				// a 24-wide chip at x=96 with vecright false, so the next moveF uses vx=-2.
				x = Map.mapchips.get(coliX).x - width;
				vecright = false;
			} else if(vx < 0) {
				x = Map.mapchips.get(coliX).x + Map.mapchips.get(coliX).width;
				vecright = true;
			}
			vx = 0;
		} else {
			x = plX;
		}

		// マップチップとの当たり判定
		for(int c = 0; c < Map.mapchips.size(); c++) {
			if(c != i) {
				if(atariY.intersects(Map.mapchips.get(c).atari)) {
					if(!Map.mapchips.get(c).through || Map.mapchips.get(c).type == "moveBan") {
						coliY = c;
						break;
					}
				}
				coliY = -1;
			}
		}
		if(coliY > -1) {
			if(vy > 0) {
				y = Map.mapchips.get(coliY).y - height;
				vecdown = false;
			} else if(vy < 0) {
				y = Map.mapchips.get(coliY).y + Map.mapchips.get(coliY).height;
				vecdown = true;
			}
			vy = 0;
		} else {
			y = plY;
		}
	}
	//*** アップ処理
	public void imageUp( ) {
		if(type == "fan" && !Panel.Sitem.equals("clock")) {				// 風扇
			// Fan speed: +1 before frame 10 and during frames 70 to 79; +2 during ramps 10 to 19
			// and 60 to 69; +4 during 20 to 59; no change from 80 on.
			if(span >= 10 && (span < 70 || span >= 80)) {
				if((span >= 10 && span < 20) || (span >= 60 && span < 70)) {
					pat0 += 2;
				} else if(span >= 20 && span < 60) {
					pat0 += 4;
				}
			} else {
				pat0++;
			}
		}
		if(type == "coin" || type == "goal" || type == "inkwave" || type == "lavawave") {	// コイン
			pat0 += 2;
		}
		if(type == "electric" && Panel.Sitem != "clock") {				// エレキ
			pat0 += 2;
		}
		if(type == "waterwave") {										// 水滴波
			pat0 += 4;
		}
		if(!Panel.Sitem.equals("clock")) {
			if(type == "conveyorL" || type == "conveyorR") {				// ベルトコンベヤ
				pat0 += 2;
			}
			// Conveyors wrap above 7, so pat0/4 alternates between cells 0 and 1.
			if((type == "conveyorL" || type == "conveyorR") && pat0 > 7) {	// ベルトコンベヤ
				pat0 = 0;
			}
		}
		if(type == "electric" && pat0 > 7) {							// エレキ
				pat0 = 0;
		}
		// Every type wraps above 15, keeping pat0/4 within 0 to 3.
		if(pat0 > 15) pat0 = 0;							// 共通
	}
	
	/** 描画処理 */
	public void draw(Graphics g, int Offsetx, int Offsety) { 

		// The column is xdir plus pat0/4. For example, xdir 2, pat0 9 and sizeX 12 give xoff
		// (2+2)*12=48.
		int xoff = (xdir + pat0 / 4) * sizeX; 
		int yoff = ydir * sizeY; 
		
		if(gazo) { 
			g.drawImage(Panel.effect.Mchip, x + Offsetx, y + Offsety, x + Offsetx + width, y + Offsety + height,
					xoff, yoff, xoff + sizeX, yoff + sizeY, null);
		} 
	}
}
