/*
 * Simulates one map enemy per instance. Each frame, update decides whether the enemy is near the
 * view and whether it is active. It then runs the movement routine picked by type, which usually
 * adds gravity and then calls tikeiCollision and outG. Last, imageUp picks the sprite cell and
 * requests projectiles through Panel.effect.missileInfo. Instances are pooled: init parks an enemy
 * at STORAGE, isInStorage detects that, and store counts it off the Panel.Erest and boss Erest
 * totals. Contact with other enemies in Map.enemy, the boss in Map.boss[0] and the player in
 * Panel.player[0] all goes through shared static state, and draw renders the chosen cell from
 * Panel.effect.enemy.
 */
package elnoRel;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Random;

public class Enemy {// 敵クラス
	/**
	 * Sentinel coordinates for a pooled instance. isInStorage compares the double coordinates
	 * exactly, so an enemy placed anywhere else, even a fraction away, counts as live.
	 */
	private static final Point STORAGE = new Point(-100, -100);// 敵置き場

	/**
	 * Chooses both the movement routine in update and the animation routine in imageUp. Values
	 * with no case there, such as 26 or 28, fall to default and do nothing.
	 */
	int type;
	//位置ベクトル
	double x, y;
	/**
	 * Velocity in pixels per frame. Most routines add Map.GRAVITY and then cap downward vy at 10.
	 */
	double vx, vy;

	/**
	 * Indexes into Map.mapchips found by the last tikeiCollision, with -1 for no hit. coliY is
	 * read again on the next frame to add a conveyor's speed.
	 */
	int coliX, coliY,coli,coliL,coliR;
	/**
	 * width and height are the hit box size, and heisub shifts that box down from y. The type
	 * routines overwrite height and heisub every frame, and draw shifts the sprite left by
	 * widsub/2.
	 */
	int width, widsub, height, heisub;
	/**
	 * xpos and ypos give the origin of this enemy's block in the sprite sheet, and imgSX and imgSY
	 * give the size of one cell.
	 */
	int xpos, ypos, imgSX, imgSY;
	/**
	 * Column and row of the current cell inside the block. draw multiplies them by imgSX and
	 * imgSY.
	 */
	int xdir, ydir;
	/**
	 * pat0press counts frames shown in the pressed pose before store. pat1 and pat2 are animation
	 * counters whose meaning differs per type.
	 */
	int pat0press, pat1, pat2;
	/**
	 * tikeiCollision flips these on walls, floors and ceilings. Several routines also set vecright
	 * to face the player.
	 */
	boolean vecright, vecdown;
	/**
	 * active becomes true the first time the enemy is fully inside the view, and only init clears
	 * it again. gazo and sound are recomputed every frame.
	 */
	boolean active, onGround, swim, turn, ghost, shell, sound;
	boolean grapped,moveright,lookup,cast,back,pressed,spin,die,die2;
	
	int score;//撃破時スコア
	int life;
	/**
	 * General per-type frame counter, for example the time until revival, the attack cycle, or the
	 * circling amplitude.
	 */
	int span;
	/**
	 * Invulnerability frames. damage sets it to 8 and update counts it down, and draw skips odd
	 * values, so the sprite blinks.
	 */
	int inv;
	Random r =new Random();
	/**
	 * Rebuilt at the start of each update. It stays null until the first update, which is why
	 * enemycoli checks other enemies' boxes for null.
	 */
	public Rectangle atari;
	boolean gazo;

	/**
	 * A new instance starts parked in storage and inactive.
	 */
	public Enemy() {
		init();
	}

	/**
	 * Each call lowers Panel.Erest and Map.boss[0].Erest by one before parking. init leaves type,
	 * size, life, score, die, die2, pressed, spin and shell untouched, so they keep their old
	 * values until assigned elsewhere.
	 */
	public void store() {
		Panel.Erest--;
		Map.boss[0].Erest--;
		init();
	}

	public boolean isInStorage() {
		if (x == STORAGE.x && y == STORAGE.y)
			return true;
		else
			return false;
	}

	private void init() {
		x = STORAGE.x;
		y = STORAGE.y;
		vx = 0;
		vy = 0;
		xdir = 0;
		ydir = 0;
		pat0press = 0;
		pat1 = 0;
		pat2 = 0;
		vecright = false;
		vecdown = false;
		active = false;
		onGround = false;
		swim = false;
		turn = false;

		grapped = false;

		lookup = false;
		cast = false;
		back = false;
		span = 0;
		inv = 0;
		coliX = -1;
		coliY = -1;
		coliL = -1;
		coliR = -1;
		gazo = true;
		sound = true;
	}

	public void update(int index) {
		// Visibility test with a margin of one Map.IMAGESIZE tile around the Panel.WIDTH by
		// Panel.HEIGHT view, whose world origin is minus panelOffset. The bottom edge uses y +
		// height + heisub. For example, with panelOffsetX at -320 the view starts at world x 320,
		// so an enemy is still drawn while x + width is above 320 - IMAGESIZE.
		if (x + width > -Panel.panelOffsetX - Map.IMAGESIZE && x < Panel.WIDTH - Panel.panelOffsetX + Map.IMAGESIZE&&
				y + height + heisub > -Panel.panelOffsetY - Map.IMAGESIZE && y < Panel.HEIGHT - Panel.panelOffsetY + Map.IMAGESIZE) {
			gazo = true;
			sound = true;
		} else {
			gazo = false;
			sound = false;
		}
		// Freezes all enemies while the player is at the goal or dying. gazo and sound have
		// already been updated at this point, but atari has not.
		if(Panel.player[0].goal)return;
		if (Panel.player[0].die)return;
		// Built before the storage check, so a parked enemy still gets a box at the storage point.
		atari =new Rectangle((int)x, (int)y + heisub, width, height);
		if(isInStorage())return;
		// Strict view test with no margin. Once active is set it stays set. Types 18 and 19 are
		// parked whenever they are outside the view, including at their first update, before they
		// were ever active.
		if (x + width > -Panel.panelOffsetX&&x < Panel.WIDTH - Panel.panelOffsetX&&
				y + height + heisub > -Panel.panelOffsetY && y < Panel.HEIGHT - Panel.panelOffsetY) {
			active = true;
		}else if(type==18||type==19) {
			store();
		}
		if (!active)return;
		// Counts down even while the clock freeze below returns early.
		if (inv > 0) {
			inv--;
		}
		
		if (!die&&!die2) {
			// While Panel.Sitem equals "clock" and the boss is inactive, enemies that are not
			// pressed skip both movement and imageUp. Their animation therefore freezes as well.
			if (Panel.Sitem.equals("clock")&&!pressed&&!Map.boss[0].active)return;
			
			switch (type) {
			case 0:
			case 1:
			case 2:
				gelun();
				break;
			case 3:
			case 4:
				bat();
				break;
			case 5:
			case 6:
				shellman(index);
				break;
			case 7:
			case 8:
				featherman();
				break;
			case 9:
			case 10:
				shellman(index);
				break;
			case 11:
			case 12:
			case 13:
				combatation();
				break;
			case 14:
			case 15:
				slimebox();
				break;
			case 16:
			case 17:
				robot();
				break;
			case 18:
			case 19:
				canno();
				break;
			case 20:
				bomb(index);
				break;
			case 21:
			case 22:
			case 23:
				magman();
				break;
			case 24:
				skeru();
				break;
			case 25:
				circle();
				break;
			case 27:
				squea();
				break;
			
			case 29:
				obagin();
				break;
			case 30:
			case 31:
				mussle();
				break;
			case 32:
			case 33:
			case 34:
				robe();
				break;
			case 35:
			case 36:
				pacgyo();
				break;
			case 37:
				shark();
				break;
			case 38:
			case 39:
			case 40:
				marman();
				break;
			case 41:
			case 42:
				// Types 41 and 42 have no horizontal drive here. They only fall and collide, so vx
				// changes only through collisions.
				vy += Map.GRAVITY;
				if (vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				outG();
				break;
			default:
				break;
			}

			// Parks the enemy once it leaves the map by more than five tiles on the left, right or
			// bottom, or by six tiles above. For example, with IMAGESIZE 16 the left cutoff is x +
			// width <= -80.
			if (x + width <= -Map.IMAGESIZE * 5 || x >= Map.WIDTH * Map.IMAGESIZE + Map.IMAGESIZE * 5
					|| y + height + heisub <= -Map.IMAGESIZE * 6
					|| y >= Map.HEIGHT * Map.IMAGESIZE + Map.IMAGESIZE * 5) {
				store();
			}
		} else {
			// Dying branch: vx is zeroed and gravity is added without the cap of 10 and without
			// terrain collision. die() set vy to -8, so the enemy pops up first, then falls until
			// y reaches the map bottom and is parked.
			vy += Map.GRAVITY;
			vx = 0;
			y += vy;
			x += vx;
			if (y >= Map.HEIGHT * Map.IMAGESIZE) {
				store();
			}
		}
		// Runs in both the living and dying branches, so dying cells are chosen here too.
		imageUp();
	}

	/**
	 * Walks at 2 px per frame in the facing direction. When pressed it only stops; gelunimg is
	 * what removes it.
	 */
	public void gelun() {
		height = 7;
		heisub = 5;

		if (!pressed) {
			if (vecright) {
				vx = 2.0;
			} else {
				vx = -2.0;
			}
			vy += Map.GRAVITY;
			if (vy > 10) {
				vy = 10;
			}
			tikeiCollision();
			outG();
		} else {
			vy = 0;
			vx = 0;
			y += vy;
			x += vx;
		}

	}

	/**
	 * Type 3 flies horizontally with no gravity. Type 4 turns to face the player and moves only
	 * vertically, bouncing because tikeiCollision flips vecdown at floors and ceilings. vx is
	 * never assigned for type 4, so it keeps its prior value.
	 */
	public void bat() {
		switch (type) {
		case 3:
			height = 11;
			heisub = 1;
			if (!pressed) {
				if (vecright) {
					vx = 2.0;
				} else {
					vx = -2.0;
				}
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
			break;
		case 4:
			height = 11;
			heisub = 1;
			if (!pressed) {
				// Center-alignment test: player.x <= x + (width - player width)/2 means the
				// player's center is at or left of this enemy's center. The halving is integer
				// division. Example: width 12, player width 8, x 100 gives a threshold of 102, so
				// a player at x 102 makes it face left.
				if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				if (vecdown) {
					vy = 2.0;
				} else {
					vy = -2.0;
				}
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Three states. Not pressed, it walks at 2 px per frame. Pressed and not spinning, it lies
	 * still or follows the player's hand while held. Spinning, it slides at 10 px per frame and
	 * hits enemies and the boss.
	 */
	public void shellman(int index) {
		if (!pressed) {
			height = 10;
			heisub = 2;
			if(vecright) {
				vx = 2.0;
			}else {
				vx = -2.0;
			}
		} else {
			if (!spin) {
				height = 8;
				heisub = 4;
				//shellOFF
				span++;
				// After 300 pressed frames it revives. If held, the player's hand is freed first
				// so the player does not keep holding a walking enemy.
				if(span >= 300) {
					pressed=false;
					if(grapped) {
						grapped=false;
						Panel.player[0].freehand();
					}
					span=0;
				}
				if (grapped) {
					grapped(index);
				}else {
					// A shell that is not held loses its horizontal speed.
					vx=0;
				}
			} else {
				height = 8;
				heisub = 4;
				span = 0;
				//投法
				
				enemycoli(index);
				bosscoli();
				if(vecright) {
					vx=10.0;
				}else {
					vx=-10.0;
				}
			}
		}
		// Skipped while held, because grapped() sets the position directly each frame.
		if (!grapped) {
			vy += Map.GRAVITY;
			if (vy > 10) {
				vy = 10;
			}
			tikeiCollision();
			outG();
		}
	}

	/**
	 * Type 7 hops. onGround comes from the previous frame's collision, so span grows only while
	 * landed; at 11 it sets vy to -10, and once airborne span resets and it flies at 5 px per
	 * frame. Type 8 has no gravity and accelerates horizontally toward the player by 0.2 per
	 * frame, capped at 3.
	 */
	public void featherman() {
		switch (type) {
		case 7:
			height = 10;
			heisub = 2;
			span++;
			if (span > 10) {
				vy = -10;
				
			}
			if (!onGround) {
				span = 0;
				if(vecright) {
					vx = 5.0;
				}else {
					vx = -5.0;
				}
			} else {
				vx = 0;
			}
			vy += Map.GRAVITY;
			if (vy > 10) {
				vy = 10;
			}
			tikeiCollision();
			outG();
			break;
		case 8:
			height = 10;
			heisub = 2;
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
				vx -= 0.2;
				if(vx<=-3.0) {
					vx=-3.0;
				}
			} else {
				vecright = true;
				vx +=0.2;
				if(vx>=3.0) {
					vx=3.0;
				}
			}
			tikeiCollision();
			outG();
			break;
		default:
			break;
		}
	}

	/**
	 * Type 11 stands facing the player. Type 12 paces at 1 px per frame. Type 13 chases at up to 6
	 * px per frame and looks up when the player is above. When pressed, all three stop.
	 */
	public void combatation() {
		switch (type) {
		case 11:
			height = 20;
			heisub = 4;
			if (!pressed) {
				if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				vy += Map.GRAVITY;
				if (vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
			break;
		case 12:
			height = 20;
			heisub = 4;
			if (!pressed) {
				// A vx of 0 means tikeiCollision stopped it against a wall, which zeroes vx for
				// this type, so the pacing direction reverses. It also fires on the first frame
				// after init, when vx is still 0.
				if (vx == 0) {
					moveright = !moveright;
					span = 0;
				}
				if (moveright) {
					vx = 1;
				} else {
					vx = -1;
				}
				span++;
				// Without a wall, the pacing reverses every 48 frames.
				if (span >= 48) {
					moveright = !moveright;
					span = 0;
				}
				if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				vy += Map.GRAVITY;
				if (vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
			break;
		case 13:
			height = 20;
			heisub = 4;
			if (!pressed) {
				if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
					vecright = false;
					vx -= 0.5;
					if(vx<=-6.0) {
						vx=-6.0;
					}
				} else {
					vecright = true;
					vx +=0.5;
					if(vx>=6.0) {
						vx=6.0;
					}
				}
				// lookup is set when the player is within 30 px horizontally of x and at or above
				// y + heisub. combatantimg then shoots upward instead.
				if(Panel.player[0].x >= x - 30&&Panel.player[0].x <= x + 30&&Panel.player[0].y <= y + heisub) {
					lookup = true;
				}else {
					lookup = false;
				}
				vy += Map.GRAVITY;
				if (vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Only faces the player and stops on landing. The hops themselves set vx and vy in
	 * slimeboximg, and tikeiCollision reflects vx off walls for types 14 and 15. Being pressed
	 * kills it at once through die().
	 */
	public void slimebox() {
		height = 20;
		heisub = 4;
		if (!pressed) {
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
			if(onGround) {
				vx=0;
			}
			vy += Map.GRAVITY;
			if (vy > 10) {
				vy = 10;
			}
			tikeiCollision();
			outG();
		}else {
			die();
		}
	}

	/**
	 * Type 16 drives at 4 px per frame with no gravity. span cycles 0 to 29, and frames 25 to 29
	 * each request a missile, five per cycle. Type 17 walks at 2 px per frame with gravity, and
	 * span cycles 0 to 99.
	 */
	public void robot() {
		switch (type) {
		case 16:
			height = 12;
			heisub = 0;
			if (!pressed) {
				if (vecright) {
					vx = 4.0;
				} else {
					vx = -4.0;
				}
				span++;
				if(span >= 30) {
					span = 0;
				}else if(span>=25) {
					Panel.effect.missileInfo(true, 1, 20, 120, 38, 12, 12,
	        		x + 6, 0, y + 12, 0);
				}
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
			break;

		case 17:
			height = 12;
			heisub = 0;
			if (!pressed) {
				if (vecright) {
					vx = 2.0;
				} else {
					vx = -2.0;
				}
				span++;
				if(span >= 100) {
					span = 0;
				}else if(span>=60) {
					vx=0;
					if(span==60&&sound) {
			    		Panel.effect.windblow2.play();
			    		}
					for (int c = 0; c < 2; c++) {
		        		Panel.effect.missileInfo(true, 0, 7, 96 + 12 * (span % 4), 60, 12, 12,
		        		x + 12 * c, 0, y, -12);
					}
				}
				vy += Map.GRAVITY;
				if (vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Moves without gravity or terrain collision. Type 18 keeps a constant 5 px per frame. Type 19
	 * moves at 10 until the player gets behind it; then it flips once and sets turn, after which
	 * vx changes by 1 per frame toward the new direction. Example: from vx 10, after turning left,
	 * vx goes 9, 8 and so on down to -10 over 20 frames.
	 */
	public void canno() {
		height = 10;
		heisub = 2;
		if (!pressed) {
			if (turn) {
				if(vecright) {
					vx+=1.0;
					if(vx>10.0) {
						vx=10.0;
					}
				}else {
					vx-=1.0;
					if(vx<-10.0) {
						vx=-10.0;
					}
				}
			} else {
				if(type==19) {
					if (vecright) {
						vx = 10.0;
					} else {
						vx = -10.0;
					}
				}else {
					if(vecright) {
					vx = 5.0;
					}else {
					vx = -5.0;
					}
				}
			}
			if((Panel.player[0].x <= x + (width - Panel.player[0].width) / 2 && vecright||
					Panel.player[0].x > x + (width - Panel.player[0].width) / 2 && !vecright) && !turn && type==19) {
				vecright = !vecright;
				turn = true;
			}
			y += vy;
			x += vx;
		}else {
			vy = 0;
			vx = 0;
			y += vy;
			x += vx;
		}
	}

	/**
	 * Walks at 2 px per frame only while on the ground and keeps its speed in the air. Once
	 * pressed it counts span and explodes at 120. While held it follows the player; otherwise
	 * ground friction moves vx 1 toward zero each frame. Type 20 also bounces off walls in
	 * tikeiCollision.
	 */
	public void bomb(int index) {
		height = 7;
		heisub = 5;

		// When the boss is type 16, the bomb tests boss contact every frame. bosscoli then damages
		// only the bomb.
		if(Map.boss[0].type == 16) {
		bosscoli();
		}
		if (!die&&!die2) {
			if (!pressed) {
				if (onGround) {
					if (vecright) {
						vx = 2;
					} else {
						vx = -2;
					}
				}
			} else {
				turn = false;
				span++;
				if (span == 120) {
					die();
					Panel.effect.bomb2.play();
					// Requests four blasts in a 2 by 2 grid, at x-24 and x by y-24 and y. die()
					// has already set die, so update takes the falling branch from the next frame.
					for (int yy = 0; yy < 2; yy++) {
			        	for (int xx = 0; xx < 2; xx++) {
			        		Panel.effect.missileInfo(true, 1, 14, 0, 108, 36, 36,
			        		x - 24 + 24 * xx, 0, y - 24 + 24 * yy, 0);
			        		
			        	}
					}
				}
				if (grapped) {
					grapped(index);
				} else {
					if(onGround) {
					if (vx > 0) {
						vx-=1.0;
					}else if(vx<0) {
						vx+=1.0;
					}
					}
				}
			}
			if (!grapped) {
				vy += Map.GRAVITY;
				if (vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				outG();
			}
		}
	}

	/**
	 * Walks at 3 px per frame. Once span reaches 20 it stands still, and magmanimg handles the
	 * attack and resets span. Type 21 zeroes span each frame, so it never stops. Type 23 stops
	 * every 20 frames.
	 */
	public void magman() {

		height = 10;
		heisub = 2;
		if (!pressed) {
			if (vecright) {
				vx = 3;
			} else {
				vx = -3;
			}
			span++;
			if(type==21) {
				span=0;
			}
			// Type 22 only stops to attack while facing the player. If the player is behind at
			// span 19, span drops back to 18 and rises again next frame, so it stays in that loop
			// until the player is in front.
			if(span==19&&type==22) {
				if((Panel.player[0].x <= x + (width - Panel.player[0].width) / 2 && vecright ||
				   Panel.player[0].x > x + (width - Panel.player[0].width) / 2 && !vecright)) {
					span--;
				}
			}
			if(span>=20) {
				vx=0;
			}
			vy += Map.GRAVITY;
			if (vy > 10) {
				vy = 10;
			}
			tikeiCollision();
			outG();
		} else {
			vy = 0;
			vx = 0;
			y += vy;
			x += vx;
		}
	}

	/**
	 * Walks at 1 px per frame. When pressed it stops horizontally but still falls and collides.
	 * skeruimg clears pressed after about 80 frames, and it walks again.
	 */
	public void skeru() {
		height = 10;
		heisub = 2;

		if (!pressed) {
			if (vecright) {
				vx = 1.0;
			} else {
				vx = -1.0;
			}
		}else {
			vx = 0;
		}
		vy += Map.GRAVITY;
		if (vy > 10) {
			vy = 10;
		}
		tikeiCollision();
		outG();
	}

	/**
	 * No collision. vx and vy each ramp by 1 per frame between -span and +span and reverse at the
	 * limits, so it travels a loop whose size is set by span; with span 0 it stays still. Example
	 * with span 3 and vx 0: vx goes 1, 2, 3, holds 3 for one frame while the flag flips, then 2,
	 * 1, 0, -1, -2, -3.
	 */
	public void circle() {
		height = 12;
		heisub = 0;

		if (vecright) {
			if(vx >= span ) {
				vecright = false;
			}else {
				vx += 1.0;
			}
		}else {
			if(vx <= -span) {
			vecright = true;
			}else {
			vx -=1.0;
			}
		}
		if(vecdown) {
			if(vy >= span ) {
				vecdown = false;
			}else {
				vy += 1.0;
			}
		}else {
			if(vy <= -span) {
			vecdown = true;
			}else {
			vy -=1.0;
			}
		}
		y += vy;
		x += vx;
	}

	/**
	 * Traces a 72 px square with no collision. Eight frames move vertically at 9 px per frame and
	 * eight move horizontally at 9. vecdown flips after the vertical leg and vecright after the
	 * horizontal one, so four legs over 32 frames close the square.
	 */
	public void squea() {
		height = 12;
		heisub = 0;

		if(span < 8) {
			vx = 0;
			if(vecdown) {
			vy = 9;
			}else {
			vy = -9;
			}
		}else {
			vy = 0;
			if(vecright) {
			vx = 9;
			}else {
			vx = -9;
			}
		}
		span++;
		if(span==8) {
			vecdown = !vecdown;
		}
		if(span==16) {
			vecright = !vecright;
			span=0;
		}
		y += vy;
		x += vx;
	}

	/**
	 * Faces the player, but chases only when its facing equals the player's, that is, while the
	 * player looks away. It then accelerates by 0.25 per frame on both axes toward the player,
	 * aiming at player y + 6, capped at 4. Otherwise it stops dead. There is no terrain collision.
	 */
	public void obagin() {
		height = 12;
		heisub = 0;

		if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
			vecright = false;
		} else {
			vecright = true;
		}
		if(vecright == Panel.player[0].vecright) {
		if (Panel.player[0].x > x + (width - Panel.player[0].width) / 2) {
			vx += 0.25;
			if(vx > 4.0) {
				vx = 4.0;
			}
			vecright = true;
		} else {
			vx -= 0.25;
			if(vx < -4.0) {
				vx = -4.0;
			}
			vecright = false;
		}
		if(Panel.player[0].y + 6 > y) {
			vy += 0.25;
			if(vy > 4.0) {
				vy = 4.0;
			}
		}else {
			vy -= 0.25;
			if(vy < -4.0) {
				vy = -4.0;
			}
		}
		}else {
			vx = 0;
			vy = 0;
		}
		y += vy;
		x += vx;
	}

	/**
	 * Type 30 walks at 4 px per frame. Type 31 runs at 6 and jumps with vy -10 whenever span has
	 * reached 30 and it is on the ground, then resets span.
	 */
	public void mussle() {
		height = 29;
		heisub = 7;
		if(type==30){
		if (vecright) {
			vx = 4.0;
		}else {
			vx = -4.0;
		}
		}else {
			if (vecright) {
				vx = 6.0;
			}else {
				vx = -6.0;
			}
			
		}
		span++;
		if (span >= 30) {
			if(type==31) {
			if(onGround) {
				vy = -10;
				span=0;
			}
			}
		}
		vy += Map.GRAVITY;
			if (vy > 10) {
				vy = 10;
			}
		tikeiCollision();
		outG();
	}

	
	/**
	 * While back is set it moves 8 px per frame away from the player, otherwise it stands. At span
	 * 20 it picks a reaction by horizontal distance: within 80 px it backs away, and from 80 to
	 * 200 px it casts. Further away, span keeps growing and the check repeats each frame. Off
	 * screen, span is held at 18, so it never acts there.
	 */
	public void robe() {
		height = 16;
		heisub = 8;
		if (!pressed) {
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
			if(back) {
				if (vecright) {
					vx = -8.0;
				}else {
					vx = 8.0;
				}
			}else {
				vx = 0.0;
			}
			span++;
			if (span == 19 && !sound) {
				span--;
			}
			if (span >= 20) {
				if (Panel.player[0].x >= x - 80 && Panel.player[0].x <= x + 80) {
					back = true;
					span=0;
				} else if (Panel.player[0].x >= x - 200 && Panel.player[0].x < x - 80 ||
				           Panel.player[0].x > x + 80 && Panel.player[0].x <= x + 200) {
					cast = true;
					span=0;
				}
			}
			vy += Map.GRAVITY;
			if (vy > 10) {
				vy = 10;
			}
			tikeiCollision();
			outG();
		}else {
			vy = 0;
			vx = 0;
			y += vy;
			x += vx;
		}
	}

	/**
	 * Type 35 patrols at 2 px per frame with no gravity, reversing every 60 frames. Type 36
	 * accelerates toward the player by 0.2 per frame, capped at 4. Its span keeps counting, and
	 * pacgyoimg fires and resets span at 30.
	 */
	public void pacgyo() {
		switch(type) {
		case 35:
			height = 12;
			heisub = 12;
			if (!pressed) {
				if(vecright) {
				vx = 2.0;	
				}else {
				vx = -2.0;
				}
				span++;
				if (span >= 60) {
					vecright = !vecright;
					span = 0;
				} 
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
		break;
		case 36:
			height = 12;
			heisub = 12;
			if (!pressed) {
				if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
					vx -= 0.2;
					if(vx < -4) {
						vx=-4;
					}
					vecright = false;
				} else {
					vx += 0.2;
					if(vx > 4) {
						vx=4;
					}
					vecright = true;
				}
				span++;
				tikeiCollision();
				outG();
			} else {
				vy = 0;
				vx = 0;
				y += vy;
				x += vx;
			}
		break;
		}
	}

	/**
	 * Ignores being pressed. It steers toward the player on both axes by 0.2 per frame, capped at
	 * 6, comparing the player's y with its own y directly. Out of water it also sinks by 0.5 per
	 * frame, capped at 10 downward.
	 */
	public void shark() {
		height = 21;
		heisub = 3;
		
			int spd =6;
			
				if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
					vx -= 0.2;
					if(vx < -spd) {
						vx=-spd;
					}
					vecright = false;
				} else {
					vx += 0.2;
					if(vx > spd) {
						vx=spd;
					}
					vecright = true;
				}
				int spd2 =6;
				if(Panel.player[0].y <= y) {
					vy -= 0.2;
					if(vy < -spd2) {
						vy=-spd2;
					}
				}else {
					vy += 0.2;
					if(vy > spd2) {
						vy=spd2;
					}
				}
			if (!swim) {
				vy += 0.5;
				if (vy > 10) {
					vy = 10;
				}
			}
			tikeiCollision();
			outG();
		
	}

	/**
	 * Faces the player. In water, type 39 moves vertically at 2 toward the player, while type 40
	 * steers on both axes by 0.2 per frame, capped at 3. Gravity applies only out of water. span
	 * drives the attacks in marmanimg.
	 */
	public void marman() {
		height = 18;
		heisub = 6;
		if (!pressed) {
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
			if(type==39&&swim) {
				if(Panel.player[0].y <= y) {
					vy = -2;
				}else {
					vy = 2;
				}
			}
			if(type==40) {
				if(!vecright) {
					vx-=0.2;
					if(vx<-3.0) {
						vx=-3.0;
					}
				}else {
					vx+=0.2;
					if(vx>3.0) {
						vx=3.0;
					}
				}
				if (Panel.player[0].y <= y) {
					vy -= 0.2;
					if(vy < -3.0) {
						vy=-3.0;
					}
				}else {
					vy += 0.2;
					if(vy > 3.0) {
						vy=3.0;
					}
				}
			}
			span++;
			if(!swim) {
			vy += Map.GRAVITY;
			if (vy > 10) {
				vy = 10;
			}
			}
			tikeiCollision();
			outG();
		}else {
			vy = 0;
			vx = 0;
			y += vy;
			x += vx;
		}
	}
	
	/**
	 * Pins the held enemy in front of the player. In states 0 and 5, and in the fallback, its
	 * center sits 3 px beyond the player's leading edge, at player y + 12 or y + 6. While swimming
	 * in state 4 it sits flush against that edge. Example: player x 100, width 16, facing right,
	 * enemy width 12 gives x = 100 + 16 - 6 + 3 = 113.
	 */
	public void grapped(int index) {
		vecright=Panel.player[0].vecright;
		if (Panel.states==0||Panel.states==5) {
			if(Panel.player[0].vecright) {
				x=Panel.player[0].x+Panel.player[0].width-width/2+3;
			}else {
				x=Panel.player[0].x-width/2-3;
			}
			y=Panel.player[0].y+12;
		}else {
			if(Panel.states==4&&Panel.player[0].swim) {
				if(Panel.player[0].vecright) {
					x=Panel.player[0].x+Panel.player[0].width;
				}else {
					x=Panel.player[0].x-width;
				}
				y=Panel.player[0].y+12;
			   }else{
				if(Panel.player[0].vecright) {
					x=Panel.player[0].x+Panel.player[0].width-width/2+3;
				}else {
					x=Panel.player[0].x-width/2-3;
				}
				y=Panel.player[0].y+6;
			}
		}
		enemycoli(index);
		bosscoli();
	}
	/**
	 * Scans every other enemy's box against this one. The first overlapping enemy that is dying,
	 * or pressed without shell, ends the whole scan through return. Otherwise the other enemy
	 * takes 1 damage. This one also takes 1 if the other is spinning or held, this one is held, or
	 * the other still has life left after its hit.
	 */
	public void enemycoli(int index) {
		for(int i=0;i<Map.enemy.size();i++) {
			if(i!=index) {
				if(Map.enemy.get(i).atari != null) {
					if (this.atari.intersects(Map.enemy.get(i).atari)) {
						if(Map.enemy.get(i).die||Map.enemy.get(i).die2)return;
						if(Map.enemy.get(i).pressed&&Map.enemy.get(i).shell==false)return;
						Map.enemy.get(i).damage(1);
						if(Map.enemy.get(i).spin||Map.enemy.get(i).grapped||this.grapped||Map.enemy.get(i).life>0) {
							damage(1);
						}
					}
				}
			}
		}
		
	}
	/**
	 * On overlap with a living boss, both take 1 damage, except that a type 16 boss is not
	 * damaged.
	 */
	public void bosscoli() {
		if (this.atari.intersects(Map.boss[0].atari)) {
			if(Map.boss[0].die)return;
			if(Map.boss[0].type != 16) {
			Map.boss[0].damage(1);
			}
			damage(1);
		}
	}
	
	/**
	 * Ignored while inactive or invulnerable. A hit of at least the remaining life kills. Example:
	 * life 3 with d 1 leaves life 2 and 8 frames of invulnerability, which draw shows as blinking.
	 */
	public void damage(int d) {
		if(active==false)return;
		if(inv > 0)return;
		Panel.effect.Edamage.play();
		if(this.life <= d) {
			die();
			}else {
				life -= d;
				inv = 8;
			}
	}
	
	/**
	 * Takes effect only once per life because of the die check, so score is added once. A held
	 * enemy frees the player's hand, and the upward vy of -8 starts the falling animation run by
	 * update.
	 */
	public void die() {
		if(active == false || die)return;
		Panel.score+=score;
		if(this.grapped) {
			Panel.player[0].freehand();
		}
		vy=-8.0;
		die=true;
	}
	


	// 地形との当たり判定
	public void tikeiCollision() {
		// Moves on each axis separately. It first tests a box shifted by vx alone, then one
		// shifted by vy alone, clamped to plus or minus 10, against solid (non-through) chips.
		// Math.ceil rounds the target up; for example x 10.2 with vx -2 gives 9. A conveyor chip
		// stood on last frame adds its own vx.
		double newX = Math.ceil(x + vx);
		if (this.coliY > -1) {
			if(Map.mapchips.get(this.coliY).type.equals("conveyorL")||Map.mapchips.get(this.coliY).type.equals("conveyorR")) {
				newX = Math.ceil(x + vx + Map.mapchips.get(this.coliY).vx);
			}
		}
		double newY = Math.ceil(y + Math.min(10, Math.max(vy, -10)));

		Rectangle atariX = new Rectangle((int) newX, (int) y + heisub, width, height);
		Rectangle atariY = new Rectangle((int) x, (int) newY + heisub, width, height);
		// One-pixel probes just below the bottom-left and bottom-right corners. They detect
		// missing floor for the ledge turn at the end.
		Rectangle atariL = new Rectangle((int) x - 1,(int) y + height + heisub + 1, 1, 1);
		Rectangle atariR = new Rectangle((int) x + width,(int) y  + height + heisub + 1, 1, 1);

		// Each scan keeps the first matching chip index in list order, or -1 if none matches.
		for (int i = 0; i < Map.mapchips.size(); i++) {
			if (atariX.intersects(Map.mapchips.get(i).atari)&&!Map.mapchips.get(i).through) {
				coliX = i;
				break;
			} else {
				coliX = -1;
			}
		}
		for (int i = 0; i < Map.mapchips.size(); i++) {
			if (atariL.intersects(Map.mapchips.get(i).atari)&&!Map.mapchips.get(i).through) {
				coliL = i;
				break;
			} else {
				coliL = -1;
			}
		}
		for (int i = 0; i < Map.mapchips.size(); i++) {
			if (atariR.intersects(Map.mapchips.get(i).atari)&&!Map.mapchips.get(i).through) {
				coliR = i;
				break;
			} else {
				coliR = -1;
			}
		}
		// On a horizontal hit the enemy snaps to the chip's side and faces away from it. A
		// spinning shell also triggers block-break and item effects on that chip. Types 14, 15 and
		// 20 reflect vx; the rest stop.
		if (coliX > -1) {
			if (vx > 0) {
				x = Map.mapchips.get(coliX).x - width;
				vecright=false;
			} else if (vx < 0) {
				x = Map.mapchips.get(coliX).x + Map.mapchips.get(coliX).width;
				vecright=true;
			}
			if(this.spin) {
				if(Map.mapchips.get(this.coliX).type=="block")
	        		Panel.effect.blockbreak(this.coliX);
				if(Map.mapchips.get(this.coliX).type=="weak")
					Panel.effect.blockbreak(this.coliX);
	        	Panel.effect.itemblock(this.coliX);
			}
				
			if(type==14||type==15||type==20) {
			vx*=-1.0;
			}else {
			vx = 0;
			}
	    }else {
	    x = newX;
	    }

		for (int i = 0; i < Map.mapchips.size(); i++) {
			if (atariY.intersects(Map.mapchips.get(i).atari)&&!Map.mapchips.get(i).through) {
				coliY = i;
				break;
			} else {
				coliY = -1;
			}
		}
		if (coliY > -1) {
			// Falling onto a chip puts the box bottom flush with its top and sets onGround. A
			// moveH chip carries the enemy by its vx. Rising into a chip places it against the
			// chip's underside and points vecdown downward.
			if (vy > 0) {
				y = Map.mapchips.get(coliY).y - height-heisub;
				if(Map.mapchips.get(coliY).type=="moveH") {
					x+=Map.mapchips.get(coliY).vx;
				}
				vecdown=false;
				onGround = true;
			} else if (vy < 0) {
				y = Map.mapchips.get(coliY).y + Map.mapchips.get(coliY).height-heisub;
				vecdown=true;
			}
			vy = 0;
		} else {
			y = newY;
			onGround = false;
		}
		// Water test uses atari built in update at the start of the frame, so it reflects the
		// position before this move. Only through chips typed water or ink set swim.
		for (int i = 0; i < Map.mapchips.size(); i++) {
			if (atari.intersects(Map.mapchips.get(i).atari)&&Map.mapchips.get(i).through) {
				coli = i;
				break;
			} else {
				coli = -1;
			}
		}
		if (coli > -1) {
				if (!(Map.mapchips.get(this.coli).type=="water"||Map.mapchips.get(this.coli).type=="ink")) {
					swim = false;
				}else {
					swim = true;
				}
		}else {
			swim = false;
		}
		// Turning enemies on the ground face away from a side with no floor under it. If it
		// already faces away from that edge, the method returns unchanged.
		if(turn&&!spin&&onGround) {
			if(coliL < 0 &&onGround) if(vecright) {
			  return;
			}else {
			   vecright=true;
			}
		    if(coliR < 0 && onGround) if(!vecright) {
			  return;
			}else {
			   vecright=false;
			}
		}
	}
	/**
	 * Only in stages whose stagetype is "fight", it clamps x to the map width, stops the enemy and
	 * turns it back inward.
	 */
	public void outG() {
			if(Map.stagetype.equals("fight")) {
		    if(this.x < 0) {
		    	this.x = 0;
		    	this.vecright=true;
		    	this.vx = 0;
		    }
		    if(this.x > (Map.WIDTH * Map.IMAGESIZE) - this.width) {
		    	this.x = (Map.WIDTH * Map.IMAGESIZE) - this.width;
		    	this.vecright=false;
		    	this.vx = 0;
		    }
			}
	}
	/**
	 * Types 25 and 27 share one routine. Type 42 is animated inline: in the air it shows cells 6,
	 * 7, or 8 and 9 by rising, level or falling. On the ground, moving faster than 4 uses row 2
	 * with pat1 stepping 2, cycling 4 cells over 8 frames; slower uses row 0 cells 1 to 4, four
	 * frames each; standing uses cell 0.
	 */
	public void imageUp() {
		switch (type) {
		case 0:
		case 1:
		case 2:
			gelunimg();
			break;
		case 3:
		case 4:
			batimg();
			break;
		case 5:
		case 6:
			shellmanimg();
			break;
		case 7:
		case 8:
			feathermanimg();
			break;
		case 9:
		case 10:
			shellmanimg();
			break;
		case 11:
		case 12:
		case 13:
			combatantimg();
			break;
		case 14:
		case 15:
			slimeboximg();
			break;
		case 16:
		case 17:
			robotimg();
			break;
		case 18:
		case 19:
			cannoimg();
			break;
		case 20:
			bombimg();
			break;
		case 21:
		case 22:
		case 23:
			magmanimg();
			break;
		case 24:
			skeruimg();
			break;
		case 25:
		case 27:
			sawimg();
			break;
		case 29:
			obaginimg();
			break;
		case 30:
		case 31:
			mussleimg();
			break;
		case 32:
		case 33:
		case 34:
			robeimg();
			break;
		case 35:
		case 36:
			pacgyoimg();
			break;
		case 37:
			sharkimg();
			break;
		case 38:
		case 39:
		case 40:
			marmanimg();
			break;
		case 42:
			if(!spin) {
			if(!onGround) {
				pat1=0;
				if(vy < 0.0) {
					xdir=6;
					ydir=1;
				}else if(vy == 0.0) {
					xdir=7;
					ydir=1;
				}else {
					xdir=8+pat2;
					ydir=1;
					pat2++;
					if(pat2>=2)pat2=0;
				}
			}else {
				pat2=0;
				if(vx != 0) {
					if(vx < -4 || vx > 4) {
					xdir=pat1/4;
					ydir=2;
					pat1+=2;
					}else {
					xdir=pat1/4+1;
					ydir=0;
					pat1++;
					}
					if(pat1 >=16)pat1=0;
			}else {
				pat1 = 0;
				xdir=0;
				ydir=0;
			}
			}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Walking cycles cells 0 to 3, four frames each. A pressed type 2 plays a sound, requests an
	 * effect and is parked on the same frame. Other types show cell 4 and are parked on the sixth
	 * pressed frame, when pat0press passes 5.
	 */
	public void gelunimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 5;
		} else {
			if (!pressed) {
				xdir = pat1 / 4;
				pat1++;
				if (pat1 >= 16)
					pat1 = 0;
			} else {
				if (type == 2) {
					Panel.effect.nyusui.play();
					Panel.effect.missileInfo(true, 0, 13, 0, 156, 24, 12,
	        		x - 6, 0, y, 0);
					store();
				}else {
				xdir = 4;
				pat0press++;
				if (pat0press > 5) {
					store();
				}
				}
			}
		}
	}

	/**
	 * Two flying cells alternate every 2 frames, and the pressed pose is parked after 6 frames.
	 */
	public void batimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 3;
		} else {
			if (!pressed) {
				xdir = pat1 / 2;
				pat1++;
				if (pat1 >= 4)
					pat1 = 0;
			} else {
				xdir = 2;
				pat0press++;
				if (pat0press > 5) {
					store();
				}
			}
		}
	}

	/**
	 * Pressed shows cell 4, and while spinning it cycles cells 4 to 7 every frame.
	 */
	public void shellmanimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 8;
		} else {
			if (!pressed) {
				pat2 = 0;
				xdir = pat1/4;
				pat1++;
				if (pat1 >=16)
					pat1 = 0;
			} else {
				pat1 = 0;
				xdir = 4+pat2;
				if(spin) {
				pat2++;
				if(pat2>=4)pat2=0;
				}
			}
		}
	}
	
	public void feathermanimg() {
		switch (type) {
		
		// Type 7 cycles cells 1 to 4 every 2 frames while airborne and shows cell 0 when landed.
		case 7:
			
			ydir = 0;
			if (die||die2) {
				xdir = 5;
			} else {
				if (!onGround) {
					xdir=1+pat1/2;
					pat1++;
					if(pat1>=8)pat1=0;
				}else{
				pat1=0;
				xdir=0;
				}
			}
			break;
		case 8:
			ydir = 0;
			if (die||die2) {
				xdir = 4;
			} else {
				xdir=pat1/2;
					pat1++;
					if(pat1>=8)pat1=0;
			}
			break;
		default:
			break;
			}
	}

	public void combatantimg() {
		switch (type) {
		// 90-frame cycle. Frames 1 to 30 idle, 31 and 32 wind up, and 33 to 69 cycle cells 3 to 6,
		// attacking every 4 frames (10 attacks; the sound plays only on screen). Frames 70 to 89
		// recover, and frame 90 restarts the cycle.
		case 11:
			ydir = 0;
			if (die||die2) {
				xdir = 9;
			} else {
				if (!pressed) {
					
				pat1++;
				if(pat1 <= 30) {
					xdir = 0;
				}else if(pat1 <= 32) {
					xdir= 1+(pat1-31);
				}else if(pat1 <= 69) {
					xdir= 3+(pat1-33)%4;
					if((pat1-33)%4 == 0) {
					if(sound) {
					Panel.effect.windblow1.play();
					}
			    	if(vecright) {
				    			Panel.effect.missileInfo(vecright, 0, 15, 120, 0, 12, 8,
				    			x + width, 4, y + 16, 0);
				    			}else {
				    			Panel.effect.missileInfo(vecright, 0, 15, 120, 0, 12, 8,
				    			x - 12, -4, y + 16, 0);
				    			}	
					}
				}else if(pat1 <= 89) {
				    	xdir= 7;
				}else pat1=0;
				} else {
					xdir = 8;
					pat0press++;
					if (pat0press > 5) {
						store();
					}
				}
			}
			break;
		case 12:
			if (die||die2) {
				xdir = 6;
			} else {
				if (!pressed) {
					pat1++;
				// Idles for 20 frames. Then within each 8-frame group it shows cells 0 to 4 and
				// throws on the fifth frame, at pat1 24, 32, 40 and 48. At pat1 49 it jumps if
				// grounded and restarts.
				if(pat1 <= 20) {
					xdir = 0;
				}else if(pat1 <= 48) {
				    if((pat1-20)%8 <= 4) {
				    	xdir= (pat1-20)%8;
				    	if((pat1-20)%8 == 4) {
				    	if(vecright) {
				    		Panel.effect.missileInfo(vecright, 1, 16, 120, 8, 10, 10,
				    		x, 3, y+4, -10);
				    		}else {
				    	    Panel.effect.missileInfo(vecright, 1, 16, 120, 8, 10, 10,
				    	    x, -3, y+4, -10);
				    	    }	
				    	}
					}else {
				    	xdir= 0;
					}
				}else {
					if(this.onGround)vy = -10.0;
					pat1=0;
				}
			} else {
					xdir = 5;
					pat0press++;
					if (pat0press > 5) {
						store();
					}
				}
			}
			// For types 12 and 13 the row cycles 0 to 3 every frame on top of the column
			// animation.
			ydir = pat2;
			pat2++;
			if(pat2>=4) pat2=0;
			break;
		case 13:
			if (die||die2) {
				xdir = 5;
			} else {
				if (!pressed) {
					pat1++;
				// Fires at pat1 5, 15, 25 and 35, upward when lookup is set and sideways
				// otherwise. At pat1 41 it jumps if grounded and restarts.
				if(pat1 <= 40) {
					if(pat1 %10 == 5) {			
						if(lookup) {
							xdir= 3;
							Panel.effect.missileInfo(true, 1, 17, 120, 18, 8, 8,
				    				x+2, 0, y-2, -10);
				    			}else {
				    			xdir= 1;
				    			if(vecright) {
				    			Panel.effect.missileInfo(true, 1, 17, 120, 18, 8, 8,
					    			x+width+4, 10, y+10, 0);
					    			}else {
					    			Panel.effect.missileInfo(true, 1, 17, 120, 18, 8, 8,
					    			x-8-4, -10, y+10, 0);
					    		}
				    			}
				    		}else {
				    			if(lookup) {
				    			xdir= 2;
				    			}else {
				    			xdir= 0;
				    			}
				    		}
				}else {
					if(onGround)vy = -10.0;
					pat1=0;
				}
				} else {
					xdir = 4;
					pat0press++;
					if (pat0press > 5) {
						store();
					}
				}
			}
			ydir = pat2;
			pat2++;
			if(pat2>=4) pat2=0;
			break;
		default:
			break;
		}
	}

	/**
	 * pat1 counts grounded frames, and each step of the pat2 sequence runs once 20 is reached.
	 * Type 14 makes three hops, each slower and higher, then shoots; the third hop sets pat1 to
	 * 10, so the shot waits only 10 grounded frames. Type 15 alternates a high hop, a shot, a long
	 * hop and a shot.
	 */
	public void slimeboximg() {
		ydir = 0;
		if (die2) {
			xdir = 3;
		} else if (die) {
			xdir = 2;
		} else {
			// The shooting cell 1 lasts one frame before returning to 0.
			if (xdir == 1) xdir=0;
			
			if(onGround) {
			pat1++;
			}
			if(pat1 >= 20) {
				switch(type) {
					case 14:
						switch(pat2) {
							case 0:
								xdir = 0;
								if(vecright) {
					        		vx=9.0;
								}else {
					        		vx=-9.0;
								}
				        		vy = -8.0;
				        		onGround = false;
								pat2++;
								pat1 =0;
							break;
							case 1:
								xdir = 0;
								if(vecright) {
					        		vx=6.0;
								}else {
					        		vx=-6.0;
								}
				        		vy = -10.0;
				        		onGround = false;
								pat2++;
								pat1 =0;
							break;
							case 2:
								xdir = 0;
								if(vecright) {
					        		vx=3.0;
								}else {
					        		vx=-3.0;
								}
				        		vy = -12.0;
				        		onGround = false;
								pat2++;
								pat1 =10;
							break;
							case 3:
								xdir = 1;
								if(sound) {
						    		Panel.effect.bomb1.play();
						    		}
								if(vecright) {
					        		Panel.effect.missileInfo(true, 1, 18, 0, 60, 12, 12,
					        		x, 10, y + 12, 0);
								}else {
					        		Panel.effect.missileInfo(true, 1, 18, 0, 60, 12, 12,
					        		x, -10, y + 12, 0);
								}
								pat2 =0;
								pat1 =0;
							break;
						}
					break;
					case 15:
						switch(pat2) {
							case 0:
								xdir = 0;
								if(vecright) {
					        		vx=3.0;
								}else {
					        		vx=-3.0;
								}
				        		vy = -12.0;
				        		onGround = false;
								pat2++;
								pat1 =10;
							break;
							case 1:
								xdir = 1;
								if(sound) {
						    		Panel.effect.bomb1.play();
						    		}
								if(vecright) {
					        		Panel.effect.missileInfo(true, 0, 19, 48, 60, 12, 12,
					        		x, 3, y + 12, 0);
								}else {
					        		Panel.effect.missileInfo(true, 0, 19, 48, 60, 12, 12,
					        		x, -3, y + 12, 0);
								}
								pat2++;
								pat1 =10;
							break;
							case 2:
								xdir = 0;
								if(vecright) {
					        		vx=9.0;
								}else {
					        		vx=-9.0;
								}
				        		vy = -8.0;
				        		onGround = false;
								pat2++;
								pat1 =10;
							break;
							case 3:
								xdir = 1;
								if(sound) {
						    		Panel.effect.bomb1.play();
						    		}
								if(vecright) {
					        		Panel.effect.missileInfo(true, 0, 19, 48, 60, 12, 12,
					        		x, 3, y + 12, 0);
								}else {
					        		Panel.effect.missileInfo(true, 0, 19, 48, 60, 12, 12,
					        		x, -3, y + 12, 0);
								}
								pat2 =0;
								pat1 =10;
							break;
						}
					break;
				}
	        return;
	        }
		}
	}
	
	public void robotimg() {
		switch (type) {
		case 16:
			ydir = 0;
			if (die||die2) {
				xdir = 3;
			} else {
				if (!pressed) {
				xdir = pat1 / 2;
				pat1++;
				if (pat1 >= 4)
					pat1 = 0;
				} else {
					xdir = 2;
					pat0press++;
					if (pat0press > 5) {
						store();
					}
				}
			}
			break;
		case 17:
			ydir = 0;
			if (die||die2) {
				xdir = 7;
			} else {
				if (!pressed) {
					// Type 17 cycles cells 2 to 5 every frame while firing at span 60 or more, and
					// walks on cells 0 to 1 otherwise.
					if(span>=60) {
					pat1=0;
					xdir = 2+pat2;
					pat2++;
					if(pat2>=4)
						pat2=0;
					}else{
					pat2=0;
					xdir = pat1 / 2;
					pat1++;
					if (pat1 >= 4)
						pat1 = 0;
					}
				} else {
					xdir = 6;
					pat0press++;
					if (pat0press > 5) {
						store();
					}
				}
			}
			break;
		default:
			break;
		}
	}

	public void cannoimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 5;
		} else {
			if (!pressed) {
					// Cycles cells 0 to 3, changing every frame.
					xdir = pat1;
			pat1++;
				if (pat1 >= 4)
					pat1 = 0;
			} else {
				xdir = 4;
				pat0press++;
				if (pat0press > 5) {
					store();
				}
			}
		}
	}

	public void bombimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 8;
		} else {
			if (!pressed) {
				xdir = pat1;
				pat1++;
				if (pat1 >= 4)
					pat1 = 0;

			} else {
				// The two-cell flicker switches to cells 6 and 7 from span 100, twenty frames
				// before the explosion at 120.
				if(span>=100) {
				xdir = 6+pat2;
				pat2++;
				if(pat2 >= 2)pat2=0;
				}else {
				xdir =  4+pat2;
				pat2++;
				if(pat2 >= 2)pat2=0;
				}
			}
		}
	}

	public void magmanimg() {

		ydir = 0;
		if (die||die2) {
			switch(type) {
			case 21:
			xdir = 5;
			break;
			case 22:
			xdir = 8;
			break;
			case 23:
			xdir = 7;
			break;
			}
		} else {
			if (!pressed) {
				// Type 22 fires one fireball on its second attack frame and ends the attack after
				// the third by resetting span. Type 23 fires on odd pat2, 1 through 21, which
				// makes 11 shots, each with a random sideways argument from -3 to 3. Walking
				// cycles 4 cells, three frames each.
				if(span>=20&&type!=21) {
					pat1 = 0;
					if(type==22) {
					xdir = 4+pat2;
					pat2++;
					if(pat2==2) {
						if(sound) {
						Panel.effect.fireball1.play();
						}
						if(vecright) {
						Panel.effect.missileInfo(vecright, 0, 21, 120, 50, 6, 6,
							   x + width, 10, y, 10);
						}else {
						Panel.effect.missileInfo(vecright, 0, 21, 120, 50, 6, 6,
						       x - 6, -10, y, 10);
						}
					}
					if(pat2 > 2) {
					span = 0;
					}
					}else {
					xdir = 4+pat2%2;
					pat2++;
					if(pat2%2== 1) {
						if(sound) {
						Panel.effect.fireball1.play();
						}
						Panel.effect.missileInfo(vecright, 0, 22, 120, 50, 6, 6,
							                 x + 3, -3+r.nextInt(7), y-6, -10);
					}
					if(pat2 > 20) {
						span = 0;
					}
					}
					} else {
					pat2=0;
					xdir = pat1 / 3;
					pat1++;
					if (pat1 >= 12)
						pat1 = 0;
				}
			} else {
				switch(type) {
				case 21:
				xdir = 4;
				break;
				case 22:
				xdir = 7;
				break;
				case 23:
				xdir = 6;
				break;
				}
				pat0press++;
				if (pat0press > 5) {
					store();
				}
			}
		}
	}
	
	/**
	 * Pressed sequence: pat2 1 to 3 shows cells 4 to 6, it holds cell 7 until 77, steps 6, 5, 4
	 * through 80, and at 81 clears pressed so it walks again.
	 */
	public void skeruimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 8;
		} else {
			if (!pressed) {
				pat2=0;
				xdir = pat1 / 6;
				pat1++;
				if (pat1 >= 24)
					pat1 = 0;
			} else {
				pat1=0;
				pat2++;
				if(pat2<=3) {
				xdir = 3+pat2;
				}else if(pat2<=77) {
				xdir = 7;
				}else if(pat2<=80) {
				xdir = 7-(pat2-77);
				}else {
				pat2 = 0;
				pressed = false;
				}
			}
		}
	}
	
	public void sawimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 2;
		} else {
			
			xdir = pat1 / 2;
			pat1++;
			if (pat1 >= 4)
				pat1 = 0;
			
		}
	}

	/**
	 * Animates only while chasing, that is, while its facing equals the player's.
	 */
	public void obaginimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 3;
		} else {
			if(vecright == Panel.player[0].vecright) {
			xdir = 0+pat1 / 2;
			pat1++;
			if(pat1 >= 4)pat1 = 0;
			}else {
			xdir = 0;
			}
		}
	}

	public void mussleimg() {
		ydir = 0;
		if (die||die2) {
			switch(type) {
			case 30:
			xdir = 4;
			break;
			case 31:
			xdir = 5;
			break;
			}
		} else {
			// Type 31 shows a fixed cell 4 while airborne.
			if(type==31&&!onGround) {
				pat1=0;
				xdir = 4;
			}else {
				xdir = pat1 / 2;
				pat1++;
				if (pat1 >= 8)
					pat1 = 0;
			}
		}
	}

	public void robeimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 4;
		} else {
			if (!pressed) {
				// Backing off lasts 10 frames and ends with pat1 set to 1 and cast started. A cast
				// started directly by robe keeps pat1 at 0. So pat1 1 selects the attack after a
				// retreat and 0 selects the other attack. A cast lasts until pat2 passes 20.
				if(back) {
					span=0;
					pat2=0;
					xdir = 1;
					pat1++;
					if(pat1 > 10) {
						pat1 = 1;
						back = false;
						cast = true;
					}
				}else if(cast) {
					span=0;
					xdir = 2;
					pat2++;
				switch(type) {
				  case 32:
				    //boomeran
					if(pat1 == 1) {
						if(pat2 <= 5) {
							if(sound) {
				    		Panel.effect.airboomerang1.play();
				    		}
			    			if(vecright) {
			    		Panel.effect.missileInfo(vecright, 0, 24, 168, 144, 12, 12,
			    			x, 9-pat2, y + 12, 1-pat2);
			    			}else {
			    		Panel.effect.missileInfo(vecright, 0, 24, 168, 144, 12, 12,
			    			x-2, -9+pat2, y + 12, 1-pat2);
			    			}	
				    	}
					break;
					    }else {
					    if(pat2==1) {
					    	if(vecright) {
			    		Panel.effect.missileInfo(vecright, 0, 23, 144, 72, 24, 36,
					       		x, 4, y-12, 0);
					    	}else {
				    	Panel.effect.missileInfo(vecright, 0, 23, 144, 72, 24, 36,
				    		    x-14, -4, y-12, 0);
					    	}
						}
				  }
					break;
				  case 33:
					   //fire
					if(pat1 == 1) {
						   // Type 33 after a retreat fires at pat2 1, 4 and 7. pat2/3 gives 0, 1
						   // and 2, so the three fires land 24 px further out each time. The
						   // direct cast fires five shots at pat2 1, 3, 5, 7 and 9.
						   if(pat2 <= 7) {
					        if(pat2%3==1) {
					        	if(sound) {
					   	    	Panel.effect.firewall.play();
					   	    	}
					        	if(vecright) {
					   	    Panel.effect.missileInfo(vecright, 0, 26, 144, 112, 24, 32,
					   	    	x + width + pat2/3*24, 0, y-8, 0);
					        	}else {
					   	Panel.effect.missileInfo(vecright, 0, 26, 144, 112, 24, 32,
					   	    	 x-24 - pat2/3*24, 0, y-8, 0);
					        	}
					        }
						   }
					}else {
						if(pat2 <= 9) {
							if(pat2%2==1) {
					        	if(sound) {
								Panel.effect.bomb1.play();
								}
								if(vecright) {
							Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12,
							x, pat2/2+1, y + 12, -10);
								}else {
					   Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12,
									   x-2, -(pat2/2)-1, y + 12, -10);
								}
				    			}
						}
					}
					break;
				  case 34:
					  //bubble
					if(pat1 == 1) {
						   // Type 34 after a retreat fires at pat2 1 and 9. The direct cast fires
						   // every frame through pat2 20, with a random horizontal argument from 3
						   // to 8.
						   if(pat2 <= 9) {
					       if(pat2%8==1) {
					   		if(vecright) {
					   		Panel.effect.missileInfo(true, 0, 28, 24, 144, 24, 12,
					   		x, 8, y + 12, 0);
				    			}else {
				        	Panel.effect.missileInfo(true, 0, 28, 24, 144, 24, 12,
							x-14, -8, y + 12, 0);
				    			}
					       }
						   }
					}else {
					   if(pat2 <= 20) {
					if(sound) {
					   	   	    Panel.effect.bubble1.play();
					    	}
					   	    if(vecright) {
					        Panel.effect.missileInfo(true, 0, 27, 0, 40, 10, 10,
					   	    x, 3+r.nextInt(6), y + 12, 4);
				    			}else {
				        Panel.effect.missileInfo(true, 0, 27, 0, 40, 10, 10,
					    x, -3-r.nextInt(6), y + 12, 4);
				    			}
					      }
					}
					break;
				  }
					if(pat2 > 20) {
						cast = false;
					}
				}else {
					pat1=0;
					pat2=0;
					xdir = 0;
				}
			} else {
				xdir = 3;
				pat0press++;
				if (pat0press > 5) {
					store();
				}
			}
		}
	}

	public void pacgyoimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 6;
		} else {
			if (!pressed) {
				// Type 36 shows cell 4 and shoots upward once span reaches 30, then resets span.
				if(span>=30&&type==36) {
					xdir = 4;
					if(sound) {
					Panel.effect.bomb1.play();
					}
					Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12,
							x+6, 0, y - 12, -10);
					span = 0;
				}else {
				xdir = pat1 / 2;
				pat1++;
				if (pat1 >= 8)pat1 = 0;
				}
			} else {
				xdir = 5;
				pat0press++;
				if (pat0press > 5) {
					store();
				}
			}
		}
	}
	
	public void sharkimg() {
		ydir = 0;
		if (die||die2) {
			xdir = 4;
		} else {
				xdir = pat1 / 2;
				pat1++;
				if (pat1 >= 8)pat1 = 0;
		}
	}
	
	public void marmanimg() {
		ydir = 0;
		if (die||die2) {
			if(type<40)
			xdir = 7;
			else xdir = 3;
		} else {
			if (!pressed) {
				if(type<40) {
				// For types 38 and 39, span 40 to 79 requests a missile every frame. The nested if
				// makes the sound play only at span 40 on screen, and span resets at 80. Type 40
				// fires once every 20 frames.
				if(span>=40) {
					if(span>=80) {
					span = 0;
					}else{
				  if(span==40)
					  if(sound) {
					  Panel.effect.windblow2.play();
					  }
		        		if(vecright) {
					    	Panel.effect.missileInfo(vecright, 0, 7, 144+12*(span%4), 60, 12, 12,
		        		    x + width-7, 12, y + 9, 0);
		        		    }else {
		        		    Panel.effect.missileInfo(vecright, 0, 7, 144+12*(span%4), 60, 12, 12,
		        		    x - 5, -12, y + 9, 0);
		        		    }
		        		    xdir = 2+pat2;
		        		    pat2++;
		        		    if(pat2 >= 4)pat2=0;
				}
				}else {
				pat2=0;
				xdir = pat1 / 2;
				pat1++;
				if (pat1 >= 4)pat1 = 0;
				}
				}else {
				if(span>=20) {
					span = 0;
					if(vecright) {
   	    		    Panel.effect.missileInfo(vecright, 1, 29, 144, 50, 6, 6,
   	    		 			x+width+2, 8, y + 12, 0);
				    }else {
   	    	        Panel.effect.missileInfo(vecright, 1, 29, 144, 50, 6, 6,
   	    		 					x-8, -8, y + 12, 0);
				    }
				}else {
				pat2=0;
				xdir = pat1 / 2;
				pat1++;
				if (pat1 >= 4)pat1 = 0;
				}
				}
			} else {
				if(type<40)
				xdir = 6;
				else xdir = 2;
				pat0press++;
				if (pat0press > 5) {
					store();
				}
			}
		}
	}

	/**
	 * The source cell is xdir*imgSX + xpos and ydir*imgSY + ypos; for example, xdir 2, imgSX 24
	 * and xpos 48 give 96. The destination is the same size, so there is no scaling. Facing left
	 * swaps the destination x corners, which mirrors the sprite. Drawing is skipped when far off
	 * screen and on odd inv frames.
	 */
	public void draw(Graphics g, int offsetX, int offsetY) {
		int xoff = xdir * imgSX + xpos;
		int yoff = ydir * imgSY + ypos;
		if (inv % 2 == 0&&gazo) {
			if (vecright) {
				g.drawImage(Panel.effect.enemy, (int)x - widsub / 2 + offsetX, (int)y + offsetY,
						(int)x - widsub / 2 + offsetX + imgSX, (int)y + offsetY + imgSY, xoff, yoff,
						xoff + imgSX, yoff + imgSY, null);

			} else {
				g.drawImage(Panel.effect.enemy, (int)x - widsub / 2 + offsetX + imgSX, (int)y + offsetY,
						(int)x - widsub / 2 + offsetX, (int)y + offsetY + imgSY, xoff, yoff,
						xoff + imgSX, yoff + imgSY, null);
			}
		}
	}
}
