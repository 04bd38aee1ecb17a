/*
 * Runs one boss enemy of a side-scrolling game. The constructor loads size and sprite data for the
 * type, then resets the boss to an off-map storage spot. Each frame, update checks visibility,
 * waits until the view has scrolled to the map's right end, then runs the type's movement routine,
 * which sets velocities and flags and ends by moving the boss against Map.mapchips in
 * tikeiCollision. imageUp then runs the matching animation routine, which advances frame counters,
 * fires projectiles through Panel.effect and usually clears the attack flag when its frames run
 * out. The special flags, the pat counters, span and wait are shared by each movement/animation
 * pair, so movement reads the counters as the previous frame's animation or a damage call left
 * them.
 */
package elnoRel;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Random;

public class Boss {

	/**
	 * Off-map coordinates that mark the boss as stored; init moves it here and isInStorage
	 * compares both values exactly.
	 */
	private static final Point STORAGE = new Point(-100, -100);

	/**
	 * Selects the row in bossdata and the routines in update and imageUp; types that share a
	 * sprite row in bossdata, such as 0 and 1, still dispatch to different movement routines.
	 */
	int type;

	/**
	 * Left edge of the hitbox and top of the sprite frame, in map pixels; heisub pushes the hitbox
	 * down from y.
	 */
	double x;
	double y;
	/**
	 * Per-frame velocity; tikeiCollision adds it to the position, rounds up, and zeroes the
	 * component that runs into a solid chip.
	 */
	double vx;
	double vy;
	/**
	 * Indexes into Map.mapchips of the chips hit by the last horizontal move, the last vertical
	 * move and the pass-through overlap, or -1 for none; the previous frame's coliY selects
	 * conveyor drift, and coliX triggers the wall crash in the dash attacks.
	 */
	int coliX;
	int coliY;
	int coli;
	/**
	 * Hitbox size. For every type in bossdata widsub equals imgSX minus width and heisub equals
	 * imgSY minus height, so the hitbox is centred horizontally in the sprite frame and its bottom
	 * sits on the frame's bottom.
	 */
	int width;
	int widsub;
	int height;
	int heisub;
	/**
	 * Pixel origin of this type's block in the shared boss sheet; imgSX and imgSY are one frame's
	 * size, and draw offsets the source by xdir columns and ydir rows of that size.
	 */
	int xpos;
	int ypos;
	int imgSX;
	int imgSY;
	/**
	 * Column and row of the current frame, set each frame by the animation routines; kanbu also
	 * reads ydir as its summon tier, gslime as its phase marker and witch as a timer gate.
	 */
	int xdir;
	int ydir;
	/**
	 * Counters owned mostly by the animation routines: pat0 usually steps the walk loop, while
	 * pat1, pat2 and pat3 time attack frames that the movement routines read to stop, hop or
	 * lunge.
	 */
	int pat0;// 動作パターン
	int pat1;
	int pat2;
	int pat3;
	boolean needle;// 針・ドリルに接触判定有無
	boolean windres;// 風無効
	boolean fireres;// 火無効
	boolean waterres;// 水無効
	boolean vecright;// 左向き0、右向き1
	boolean vecdown;
	/**
	 * Set once the view reaches the map's right end; damage and die ignore the boss while it is
	 * false, and within this class only init clears it.
	 */
	boolean active;
	boolean onGround;
	boolean swim;
	boolean Pstomp;// プレイヤーに踏まれるか
	/**
	 * Attack flags. In most routines they are exclusive modes and all false means walking or idle;
	 * kaijin6 instead sets special2 as a second stage while special1 stays set.
	 */
	boolean special1;// 特殊動作用
	boolean special2;
	boolean special3;
	/**
	 * Set by die(); from then on update only applies gravity and imageUp shows the fixed
	 * knocked-out frame.
	 */
	boolean die;

	int life;
	/**
	 * General frame counter whose meaning depends on the type: time to the next attack, time spent
	 * on the ground, or a crash marker during a dash.
	 */
	int span;
	/**
	 * Remaining invulnerability frames; damage ignores hits while it is above zero and draw skips
	 * odd values, so the boss blinks.
	 */
	int inv;
	/**
	 * Starts at -1. summon sets it to the size of the wave it spawns and kanbu releases its hover
	 * when it reaches 0; srowinimg adds one per spawned enemy and srowin's attack choice reads it.
	 */
	int Erest;// よびだし体力
	/**
	 * Cooldown when negative: update raises it by one per frame, and since Random.nextInt never
	 * returns a negative number, the r.nextInt(n) == wait triggers cannot fire until it is back to
	 * zero. orcer uses it as the charge stage and witch as a frame count.
	 */
	int wait;
	/**
	 * Random order of the codes 1 to 6 that orcer works through, one per attack.
	 */
	int[] moves;// こうどうパターン
	/**
	 * Next index into moves; orcer wraps it to 0 after the last slot.
	 */
	int movenum;
	/**
	 * orcer's current action, 0 for walking; orcerimg sets it back to 0 when most attack sequences
	 * end.
	 */
	int movetype;

	/**
	 * Shared source of randomness for attack timing, jumps, summon waves and projectile spread.
	 */
	Random r = new Random();

	/**
	 * Hitbox rebuilt at the start of each update from the position before moving; tikeiCollision's
	 * pass-through scan uses it, so swim reflects where the boss was when the frame began.
	 */
	public Rectangle atari;

	/**
	 * True while the box overlaps the panel widened by one tile on each side; draw renders only
	 * then, but movement runs either way.
	 */
	boolean gazo;// 画面内にあるかないかの判断用

	/**
	 * Loads the fixed data first, then resets the moving state and parks the boss in storage.
	 */
	public Boss(int type) {
		this.type = type;
		bossdata();
		init();
	}

	/**
	 * Fills life, hitbox, sprite and resistance fields from a fixed table keyed by type; a type
	 * with no case keeps Java's defaults of 0 and false. Example for type 10: the 36 by 46 hitbox
	 * sits in a 48 by 48 frame, widsub 12 leaves 6 pixels of frame on each side in draw, and
	 * heisub 2 puts the hitbox bottom on the frame bottom.
	 */
	public void bossdata() {
		Erest = -1;
		switch (type) {
		case 0:
		case 1:
			// カイジン１のとき
			life = 9;
			width = 24;
			widsub = 12;
			height = 36;
			heisub = 0;
			xpos = 0;
			ypos = 0;
			imgSX = 36;
			imgSY = 36;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 2:
		case 3:
			// カイジン２のとき
			life = 9;
			width = 24;
			widsub = 12;
			height = 36;
			heisub = 0;
			xpos = 0;
			ypos = 36;
			imgSX = 36;
			imgSY = 36;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 4:
		case 5:
			// カイジン３のとき
			life = 9;
			width = 24;
			widsub = 12;
			height = 36;
			heisub = 0;
			xpos = 0;
			ypos = 72;
			imgSX = 36;
			imgSY = 36;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 10:
			// MegaTのとき
			life = 15;
			width = 36;
			widsub = 12;
			height = 46;
			heisub = 2;
			xpos = 0;
			ypos = 108;
			imgSX = 48;
			imgSY = 48;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 11:
			// カンブのとき
			life = 15;
			width = 18;
			widsub = 12;
			height = 34;
			heisub = 2;
			xpos = 0;
			ypos = 204;
			imgSX = 30;
			imgSY = 36;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 12:
			// スクーパーのとき
			life = 15;
			width = 24;
			widsub = 12;
			height = 36;
			heisub = 12;
			xpos = 0;
			ypos = 348;
			imgSX = 36;
			imgSY = 48;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 13:
			// ウィッチーのとき
			life = 15;
			width = 24;
			widsub = 24;
			height = 48;
			heisub = 0;
			xpos = 0;
			ypos = 396;
			imgSX = 48;
			imgSY = 48;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 14:
			// じゅじゅスライムのとき
			life = 30;
			width = 52;
			widsub = 8;
			height = 52;
			heisub = 8;
			xpos = 0;
			ypos = 492;
			imgSX = 60;
			imgSY = 60;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 15:
			// うみんスラのとき
			life = 15;
			width = 24;
			widsub = 24;
			height = 44;
			heisub = 4;
			xpos = 0;
			ypos = 672;
			imgSX = 48;
			imgSY = 48;
			needle = false;
			windres = false;
			fireres = false;
			waterres = false;
			break;
		case 16:
			// スロウのとき
			life = 15;
			width = 30;
			widsub = 18;
			height = 48;
			heisub = 0;
			xpos = 0;
			ypos = 768;
			imgSX = 48;
			imgSY = 48;
			needle = true;
			windres = true;
			fireres = true;
			waterres = true;
			break;
		case 17:
			// カイジン・オークのとき
			life = 30;
			width = 24;
			widsub = 24;
			height = 48;
			heisub = 12;
			xpos = 0;
			ypos = 864;
			imgSX = 48;
			imgSY = 60;
			needle = false;
			windres = true;
			fireres = true;
			waterres = true;
			break;
		}
	}

	/**
	 * Runs once the dead boss has fallen below the map: clears Panel.slime and sets the first
	 * player's victory flag.
	 */
	public void store() {
		Panel.slime = false;
		Panel.player[0].victory = true;
	}

	/**
	 * Both coordinates must match exactly, so any move away from STORAGE counts as out of storage.
	 */
	public boolean isInStorage() {
		if (x == STORAGE.x && y == STORAGE.y)
			return true;
		return false;
	}

	/* 敵の消去/再生成 */
	private void init() {
		// Parks the boss at STORAGE; update then stops right after refreshing atari until the
		// position changes.
		x = STORAGE.x;
		y = STORAGE.y;
		vx = 0;
		vy = 0;
		xdir = 0;
		ydir = 0;
		pat0 = 0;
		pat1 = 0;
		pat2 = 0;
		pat3 = 0;
		vecright = false;
		vecdown = false;
		active = false;
		onGround = false;
		swim = false;
		Pstomp = false;
		special1 = false;
		special2 = false;
		special3 = false;
		span = 0;
		inv = 0;
		Erest = -1;
		wait = 0;
		// -1 means no chip; tikeiCollision reads coliY on its first call, before any chip has been
		// recorded.
		coliX = -1;
		coliY = -1;
		coli = -1;
		gazo = true;

		// roulette only fills zero slots, so it needs this fresh all-zero array; it loops until it
		// has filled a zero slot for every number, so it would never finish on a full array.
		moves = new int[6];
		roulette();
		movenum = 0;
		movetype = 0;
	}

	/* オークのランダムうごきのためのルーレット */
	public void roulette() {
		// Builds a random permutation: each number from 1 to moves.length goes into a randomly
		// drawn empty slot, redrawing when the slot is taken. With six slots the loop ends after 6
		// is placed, giving for example {3, 6, 1, 5, 2, 4}.
		int num = 1;
		while (num <= moves.length) {
			int slot = r.nextInt(moves.length);
			if (moves[slot] == 0) {
				moves[slot] = num;
				num++;
			}
		}
	}

	/* 更新 */
	public void update() {
		/* 画面外にあるとき何もしないフラグ */
		if (x + width > -Panel.panelOffsetX - Map.IMAGESIZE
				&& x < Panel.WIDTH - Panel.panelOffsetX + Map.IMAGESIZE
				&& y + height + heisub > -Panel.panelOffsetY - Map.IMAGESIZE
				&& y < Panel.HEIGHT - Panel.panelOffsetY + Map.IMAGESIZE) {
			// A point's screen position is its map position plus the panel offset, so this tests
			// overlap with the panel widened by Map.IMAGESIZE on every side; it runs before the
			// goal check so visibility stays current.
			gazo = true;
		} else {
			gazo = false;
		}
		/* プレイヤーがゴールまたは脱落したときは処理しない */
		if (Panel.player[0].goal) {
			// Once the first player has reached the goal or dropped out, every boss freezes; atari
			// is not refreshed then either.
			return;
		} else if (Panel.player[0].die) {
			return;
		}

		/* あたり判定の移動 */
		atari = new Rectangle((int) x, (int) y + heisub, width, height);

		/* 敵が保管庫にあるときは処理しない */
		if (isInStorage()) {
			return;
		}

		/* 動き出すタイミングの判断 */
		if (Panel.panelOffsetX <= Panel.WIDTH
				- Map.WIDTH
				* Map.IMAGESIZE) {
			// panelOffsetX <= Panel.WIDTH - Map.WIDTH * Map.IMAGESIZE means offset plus map pixel
			// width fits inside the panel, so the map's right edge is on screen; only init clears
			// active again.
			active = true;
		}
		if (!active) {
			return;
		}

		if (inv > 0) {
			inv--;
		}

		/* 移動 */
		if (die) {
			// A dead boss drops straight down with no terrain collision; once y passes the map's
			// pixel height, store runs, and it runs again on each later frame while the boss stays
			// there.
			vy += Map.GRAVITY;
			vx = 0;
			y = y + vy;
			x = x + vx;
			if (y >= Map.HEIGHT * Map.IMAGESIZE) {
				store();
			}
		} else {
			// Counts a negative cooldown back toward zero before the movement routine reads it.
			if (wait < 0) {
				wait++;
			}
			// Every movement routine ends by calling tikeiCollision, so the position changes
			// inside the routine; a type with no case here never moves.
			switch (type) {
			case 0:
				kaijin1();
				break;
			case 1:
				kaijin2();
				break;
			case 2:
				kaijin3();
				break;
			case 3:
				kaijin4();
				break;
			case 4:
				kaijin5();
				break;
			case 5:
				kaijin6();
				break;
			case 10:
				// megaT
				megaT();
				break;
			case 11:
				// 復命兵カンブ
				kanbu();
				break;
			case 12:
				// スクーパー
				scooper();
				break;
			case 13:
				// ウィッチー
				witch();
				break;
			case 14:
				// じゅじゅスライム
				gslime();
				break;
			case 15:
				// うみんスラ
				uminsyura();
				break;
			case 16:
				// スロウ
				srowin();
				break;
			case 17:
				// カイジン・オーク
				orcer();
				break;
			}
		}

		/* アニメーション画像の変更 */
		imageUp();
	}

	/* カイジン１の動き */
	public void kaijin1() {
		// kaijinimg1 advances pat1 while special1 is set: at 0 the boss walks at 6, from 1 to 23
		// it stands for the wind attack, and from 24 it lunges at 15 until landing ends the
		// attack.
		if (pat1 >= 24) {
			if (vecright) {
				vx = 15.0;
			} else {
				vx = -15.0;
			}
		} else if (pat1 >= 1) {
			vx = 0;
		} else {
			if (vecright) {
				vx = 6.0;
			} else {
				vx = -6.0;
			}
		}
		// span counts while grounded, and also while below 39 in the air, so the attack starts
		// exactly when span reaches 40; kaijinimg1 sets span back to 0 on landing after the lunge.
		if (onGround || span < 39) {
			span++;
		}
		if (span == 40) {
			// Turns toward the player: left when the player's x is at or left of the x that would
			// centre the player on the boss. Example: boss x 100, width 24 and player width 12
			// give a threshold of 106.
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
			special1 = true;
		}
		// A 1 in 25 chance of a hop on each grounded frame, never during the attack.
		if (r.nextInt(25) == 0 && onGround && !special1)
			vy = -12.0;
		vy += Map.GRAVITY;
		// Falling speed is capped at 10 per frame.
		if (vy > 10.0) {
			vy = 10.0;
		}
		tikeiCollision();
	}

	/* カイジン２の動き */
	public void kaijin2() {
		// 移動
		if (special1) {
			vx = 0;
		} else if (vecright) {
			vx = 6.0;
		} else {
			vx = -6.0;
		}
		// 特殊攻撃移行
		if (r.nextInt(10) == wait && onGround && !special1) {
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
			special1 = true;
		}
		vy += Map.GRAVITY;
		if (vy > 10.0) {
			vy = 10.0;
		}
		tikeiCollision();
	}

	/* カイジン３の動き */
	public void kaijin3() {
		// Same scheme as kaijin1 with shorter timings: the boss stands while kaijinimg3 throws
		// through pat1 15, lunges at 15 from pat1 16, and attacks when span reaches 30.
		if (pat1 >= 16) {
			if (vecright) {
				vx = 15.0;
			} else {
				vx = -15.0;
			}
		} else if (pat1 >= 1) {
			vx = 0;
		} else {
			if (vecright) {
				vx = 7.0;
			} else {
				vx = -7.0;
			}
		}
		if (onGround || span < 29) {
			span++;
		}
		if (span == 30) {
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
			special1 = true;
		}
		if (r.nextInt(20) == 0 && onGround && !special1)
			vy = -12;
		vy += Map.GRAVITY;
		if (vy > 10.0) {
			vy = 10.0;
		}
		tikeiCollision();
	}

	/* カイジン４の動き */
	public void kaijin4() {
		// In the air the boss stops horizontally. If vy is exactly 0 there, the attack starts, and
		// the gravity step below is skipped until kaijinimg4 has pushed pat1 to 5, so the boss
		// hangs in place for the volley.
		if (!onGround) {
			vx = 0;
			if (vy == 0 && !special1) {
				special1 = true;
			}
		} else {
			// Landing clears the attack and kaijinimg4 resets pat1, ready for the next hop every
			// tenth grounded frame.
			special1 = false;
			span++;
			if (vecright) {
				vx = 7.0;
			} else {
				vx = -7.0;
			}
		}
		if (span >= 10 && onGround) {
			span = 0;
			vy = -12.0;
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
		}
		// 重力
		if (!special1 || pat1 >= 5) {
			vy += Map.GRAVITY;
		}
		if (vy > 10.0) {
			vy = 10.0;
		}
		tikeiCollision();
	}

	/* カイジン５の動き */
	public void kaijin5() {
		// Stands still while kaijinimg5 runs the landing shockwave, which keeps pat1 between 1 and
		// 9.
		if (pat1 >= 1) {
			vx = 0;
		} else if (vecright) {
			vx = 8.0;
		} else {
			vx = -8.0;
		}
		if (r.nextInt(10) == 0 && onGround && !special1) {
			// The jump speed is -10, -11 or -12, because nextInt(3) returns 0 to 2; special1 then
			// waits for the landing, where kaijinimg5 releases the shockwave.
			vy = -10 - r.nextInt(3);
			special1 = true;
		}
		vy += Map.GRAVITY;
		if (vy > 10.0) {
			vy = 10.0;
		}
		tikeiCollision();
	}

	/* カイジン６の動き */
	public void kaijin6() {
		// 移動と特殊攻撃
		if (special1) {
			// Two-stage attack. After the trigger the boss backs away at 12 against its facing; at
			// span 8, or earlier when tikeiCollision reports a wall hit, special2 stops it while
			// kaijinimg6 fires. kaijinimg6 then clears both flags and sets a -4 cooldown.
			span++;
			if (span >= 8) {
				special2 = true;
			}
			if (special2) {
				vx = 0;
			} else if (vecright) {
				vx = -12;
			} else {
				vx = 12;
			}
		} else {
			span = 0;
			if (vecright) {
				vx = 8;
			} else {
				vx = -8;
			}
		}
		// 特殊攻撃移行
		if (r.nextInt(10) == wait && onGround && !special1) {
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
			special1 = true;
		}
		vy += Map.GRAVITY;
		if (vy > 10.0) {
			vy = 10.0;
		}
		tikeiCollision();
	}

	/* megaTの動き */
	public void megaT() {
		// Stomp exposure and the hitbox are reset every frame, so only the branch for the current
		// attack changes them.
		Pstomp = false;
		height = 46;
		heisub = 2;
		// ジャンプふみつけ落ちてくるときなど
		if (special1 && !special2 && !special3) {
			Pstomp = true;
			if (life <= 10 && !onGround) {
				if (vecright) {
					vx = 6.0;
				} else {
					vx = -6.0;
				}
			} else {
				vx = 0;
			}
		}
		// 地上ふみつけ
		if (!special1 && special2 && !special3) {
			Pstomp = true;
			// The low dash hitbox keeps the bottom edge where it was: 23 + 25 = 48 = 46 + 2.
			height = 23;
			heisub = 25;
			if (onGround) {
				// The dash starts with a -10 hop and only runs at 15 on the ground. span stays 0
				// until Tcrash bumps it on a wall hit; after the crash bounce, the first landing
				// ends the dash with a -5 cooldown.
				if (span >= 1) {
					special2 = false;
					wait = -5;
				} else {
					if (vecright) {
						vx = 15;
					} else {
						vx = -15;
					}
				}
			} else {
				vx = 0;
			}
			if (coliX > -1) {
				Tcrash();
			}
		}
		// ミサイル攻撃
		if (!special1 && !special2 && special3) {
			Pstomp = true;
			vx = 0;
		}
		if (!special1 && !special2 && !special3) {
			// 移動
			if (vecright) {
				vx = 3.0;
			} else {
				vx = -3.0;
			}
		}
		if (!special1 && !special2 && !special3) {
			// 特殊攻撃移行
			// ジャンプふみつけinミサイル
			if (r.nextInt(20) == wait && onGround && !special2 && !special3) {
				span = 0;
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				vy = -12.0;
				special1 = true;
			}
			// 地上用inミサイル
			if (r.nextInt(20) == wait && onGround && life <= 10 && !special1
					&& !special3) {
				span = 0;
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				vy = -10;
				special2 = true;
			}
			// ミサイル攻撃
			if (r.nextInt(20) == wait && onGround && life <= 5 && !special1
					&& !special2) {
				span = 0;
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				special3 = true;
			}
		}
		vy += Map.GRAVITY;
		// Falls faster than the smaller bosses, up to 16 per frame.
		if (vy > 16.0) {
			vy = 16.0;
		}
		tikeiCollision();
	}

	/* カンブの動き */
	public void kanbu() {
		Pstomp = false;
		windres = false;
		fireres = false;
		waterres = false;
		// Once the sprite's bottom is more than 72 pixels above the top of the map, the boss
		// switches between the two fixed x values, facing right at the first and left at the
		// second, and calls summon. special1 then holds it still, with vy 0, until Erest reaches
		// 0.
		if (y + imgSY < -72 && !special1) {
			special1 = true;
			span = 0;
			if (x == 804) {
				x = 606;
				vecright = true;
			} else if (x == 606) {
				x = 804;
				vecright = false;
			}
			summon();
		}
		// Erest drops to -1 right away, so the release runs only once per wave.
		if (Erest == 0) {
			special1 = false;
			Erest--;
		}
		if (onGround) {
			span++;
		}
		// By default the boss falls at 12. Each tier's case switches it to rising at -12 once span
		// passes its threshold, and ydir 0, the state before the first summon, rises at once.
		vy = 12;
		switch (ydir) {
		case 0:
			Pstomp = true;
			vy = -12;
			break;
		case 1:
			windres = true;
			// Per tier, the boss becomes stompable at span 55, 37 or 43 and rises 10 frames later;
			// kanbuimg's attack for each tier finishes one frame before those values.
			if (span >= 55) {
				Pstomp = true;
				if (span >= 65) {
					vy = -12;
				}
			}
			break;
		case 2:
			waterres = true;
			if (span >= 37) {
				Pstomp = true;
				if (span >= 47) {
					vy = -12;
				}
			}
			break;
		case 3:
			fireres = true;
			if (span >= 43) {
				Pstomp = true;
				if (span >= 53) {
					vy = -12;
				}
			}
			break;
		}
		if (special1) {
			vy = 0;
		}
		tikeiCollision();
	}

	/* スクーパーの動き */
	public void scooper() {
		// The spin keeps the boss still with needle set; scooperimg ends it after 40 frames.
		if (!special1 && special2) {
			span = 0;
			needle = true;
			vx = 0;
		}

		// During the throw the boss stands, can be stomped and keeps turning toward the player
		// until scooperimg ends it.
		if (special1 && !special2) {
			span = 0;
			Pstomp = true;
			vx = 0;
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
		}
		if (!special1 && !special2) {
			Pstomp = false;
			needle = false;
			// 移動
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				// While chasing, speed changes by 0.2 per frame toward the player; once it passes
				// 3 it is set to 4.
				vx = vx - 0.2;
				if (vx < -3.0)
					vx = -4.0;
				vecright = false;
			} else {
				vx = vx + 0.2;
				if (vx > 3.0)
					vx = 4.0;
				vecright = true;
			}
		}
		span++;
		// span is zeroed on every attack frame, so it only counts up while chasing; the stomp
		// window opens sooner as pat3 rises with lost life.
		switch (pat3) {
		case 0:
			if (span > 40) {
				Pstomp = true;
			}
			break;
		case 1:
			if (span > 30) {
				Pstomp = true;
			}
			break;
		case 2:
			if (span > 24) {
				Pstomp = true;
			}
			break;
		}
		if (!special1 && !special2) {
			if (span > 60) {
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				span = 0;
				// After 60 chase frames an attack is picked. The spin needs r.nextInt(15) to be at
				// least life - 1: 1 in 15 at life 15, 11 in 15 at life 5, certain at life 1 or
				// below.
				if (r.nextInt(15) >= life - 1) {
					special2 = true;
				} else {
					special1 = true;
				}
			}
		}
		vy = vy + 1.0;
		if (vy > 10.0)
			vy = 10.0;
		tikeiCollision();
	}

	public void witch() {
		// Floats with no gravity: 4 per frame along its facing, and vertically in a direction that
		// flips every 26 frames; any attack freezes it.
		if (!special1 && !special2 && !special3) {
			// 移動
			if (vecright) {
				vx = 4;
			} else {
				vx = -4;
			}
			if (vecdown) {
				vy = 4;
			} else {
				vy = -4;
			}
			pat2++;
			if (pat2 > 25) {
				vecdown = !vecdown;
				pat2 = 0;
			}
		} else {
			vx = 0;
			vy = 0;
		}
		if (!special1 && !special2 && !special3) {
			// 特殊
			// 竜巻
			if (!special3 && life <= 5 && pat3 <= 3) {
				special3 = true;
				span = 0;
			}
			span++;
			// Attacks once span passes 10 + life, for example on the 26th frame at life 15 and the
			// 16th at life 5; at life 10 or below each attack is special2 half the time.
			if (span > 10 + life) {
				if (r.nextInt(2) > 0 && life <= 10) {
					special2 = true;
				} else {
					special1 = true;
				}
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				span = 0;
			}
		}
		// While ydir is 1, wait counts frames; after 41 of them both return to 0.
		if (ydir == 1) {
			wait++;
		}
		if (wait > 40) {
			ydir = 0;
			wait = 0;
		}
		tikeiCollision();
	}

	/* じゅじゅスライムの動き */
	public void gslime() {
		// Three phases by life: above 20, 11 to 20, and 10 or below. gslimeD resets the shared
		// counters when a hit crosses into a new phase.
		Pstomp = false;
		if (life > 20) {
			// ふみつけ
			if (special1 && !special2) {
				Pstomp = true;
				vx = 0;
			}
			if (!special1 && special2) {
				Pstomp = true;
				if (onGround) {
					if (span >= 1) {
						special2 = false;
						wait = -5;
					} else {
						if (Panel.player[0].x <= x
								+ (width - Panel.player[0].width) / 2) {
							vecright = false;
							vx -= 0.5;
							if (vx < -16)
								vx = -16;
						} else {
							vecright = true;
							vx += 0.5;
							if (vx > 16)
								vx = 16;
						}
					}
				} else {
					vx = 0;
				}
				if (coliX > -1) {
					Tcrash();
				}
			}
			if (!special1 && !special2) {
				// 移動
				if (vecright) {
					vx = 2.0;
				} else {
					vx = -2.0;
				}
			}
			if (!special1 && !special2) {
				// 特殊移行
				if (r.nextInt(5) == wait && onGround && !special2) {
					span = 0;
					if (Panel.player[0].x <= x
							+ (width - Panel.player[0].width) / 2) {
						vecright = false;
					} else {
						vecright = true;
					}
					vy = -16.0;
					special1 = true;
				}
				if (r.nextInt(10) == wait && onGround && !special1) {
					span = 0;
					if (Panel.player[0].x <= x
							+ (width - Panel.player[0].width) / 2) {
						vecright = false;
					} else {
						vecright = true;
					}
					vy = -10.0;
					special2 = true;
				}
			}
			vy += Map.GRAVITY;
			if (vy > 16.0) {
				vy = 16.0;
			}
			// フォール
			if (special1 && vy > 0) {
				vy = 16;
			}
		} else if (life > 10) {
			// ふみつけ
			if (!special1 && !special2) {
				// Phase two: the boss walks while span counts. At 20 it stops for the special1
				// volley and at 40 for the special2 volley; span does not move during a volley and
				// wraps to 0 once it passes 40.
				if (vecright) {
					vx = 3;
				} else {
					vx = -3;
				}
				span++;
			} else {
				Pstomp = true;
				vx = 0;
			}
			// ミサイル
			if (span == 20 && !special1) {
				special1 = true;
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
			}
			// 自動小
			if (span == 40 && !special2) {
				special2 = true;
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
			}
			if (span > 40) {
				span = 0;
			}

			// 重力
			vy += Map.GRAVITY;
			if (vy > 16.0) {
				vy = 16.0;
			}
		} else {
			// ふみつけなし
			windres = true;
			// Phase three: the boss cannot be stomped and resists all three elements; it moves
			// diagonally at 4 with no gravity.
			fireres = true;
			waterres = true;
			// ダッシュ
			if (coliY > -1) {
				// coliY is the chip hit by the previous frame's vertical move, so touching a floor
				// or ceiling reverses the vertical direction; walls reverse the horizontal one
				// through tikeiCollision.
				vecdown = !vecdown;
			}
			if (vecright) {
				vx = 4.0;
			} else {
				vx = -4.0;
			}
			if (vecdown) {
				vy = 4.0;
			} else {
				vy = -4.0;
			}
			// span cycles through 31 values; gslimeimg fires only when it is exactly 20.
			span++;
			if (span > 30) {
				span = 0;
			}
		}
		tikeiCollision();
	}

	/* うみんすら水龍の動き */
	public void uminsyura() {
		// The normal hitbox is restored every frame; the dive below swaps in a shorter one with
		// the same bottom edge (30 + 18 = 44 + 4).
		height = 44;
		heisub = 4;
		// 飛び込み
		if (vecdown) {
			height = 30;
			heisub = 18;
			special1 = false;
			special2 = false;
			special3 = false;
			vx = 0;
			vy = 12;
			span = 0;
		} else if (!special1 && !special2 && !special3) {
			// Idle: speeds up by 0.2 per frame toward the player on both axes, capped at 3. The
			// vertical test compares the player's y with the y that would centre the player's
			// image on the sprite.
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
				vx -= 0.2;
				if (vx < -3)
					vx = -3;
			} else {
				vecright = true;
				vx += 0.2;
				if (vx > 3)
					vx = 3;
			}
			if (Panel.player[0].y <= y + (imgSY - Panel.player[0].imgsize) / 2) {
				vy -= 0.2;
				if (vy < -3)
					vy = -3;
			} else {
				vy += 0.2;
				if (vy > 3)
					vy = 3;
			}
		} else {
			vx = 0;
			vy = 0;
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
		}
		// Attack timing by life: above 10, special1, and from 6 to 10, special2, after more than
		// 30 idle frames; at 5 or below, special3 after more than 20. uminsyuraimg clears each
		// flag when its frames run out.
		if (!special1 && !special2 && !special3) {
			span++;
			if (span > 30 && life > 5) {
				if (life > 10) {
					special1 = true;
				} else {
					special2 = true;
				}
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				span = 0;
			} else if (span > 20 && life <= 5) {
				special3 = true;
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				span = 0;
			}
		}
		// 重力
		if (!swim) {
			// In water or ink there is no gravity, and the idle steering alone moves the boss
			// vertically.
			vy += Map.GRAVITY;
			if (vy > 12.0) {
				vy = 12.0;
			}
		}
		tikeiCollision();
		if (onGround) {
			// Landing ends a dive.
			vecdown = false;
		}
	}

	/* スロウの動き */
	public void srowin() {
		// Walks left, faster as life drops (2, 4, 6), and walks right at the same speed while
		// special3 is set. tikeiCollision flips special3 on every wall hit, so the boss paces
		// between walls.
		if (!special1 && !special2) {
			if (special3) {
				// ミサイル中はプレイヤーよりすこしにげる
				if (life > 10) {
					vx = 2.0;
				} else if (life > 5) {
					vx = 4.0;
				} else {
					vx = 6.0;
				}
			} else if (life > 10) {
				// 移動
				vx = -2.0;
			} else if (life > 5) {
				vx = -4.0;
			} else {
				vx = -6.0;
			}
		} else {
			vx = 0;
		}
		if (!special1 && !special2) {
			// 特殊攻撃タイミング
			// イエローがたくさんいるとなりやすい
			span++;
			// Attack choice. Above life 10, special2 needs Erest above 8; from 6 to 10 it needs
			// r.nextInt(15) + Erest above 13, which is 1 in 15 at Erest 0 and 6 in 15 at Erest 5.
			// At 5 or below only special1 is used. The waits are 31, 21 and 11 idle frames.
			if (life > 10) {
				if (span > 30) {
					if (Erest > 8) {
						special2 = true;
					} else {
						special1 = true;
					}
					span = 0;
				}
			} else if (life > 5) {
				if (span > 20) {
					if (r.nextInt(15) + Erest > 13) {
						special2 = true;
					} else {
						special1 = true;
					}
					span = 0;
				}
			} else {
				if (span > 10) {
					special1 = true;
					span = 0;
				}
			}
		}
		// フォール
		vy += Map.GRAVITY;
		if (vy > 12.0) {
			vy = 12.0;
		}
		tikeiCollision();
		// Facing is forced left after collision, overriding the turn tikeiCollision makes, so the
		// sprite always faces left.
		vecright = false;
	}

	/* カイジン・オークの動き */
	public void orcer() {
		/*------moves------
		 0=移動
		 1=キャノン小・追加
		 2=小兵召喚
		 3=風ダッシュ
		 4=ブーメランボール
		 5=水ダッシュ
		 6=突進
		 7=炎キャノン
		 8=イエロースライム呼び出し
		 9=BIG風ダッシュ(3⇒9)
		 10=BIGボール(4⇒10)
		 11=BIG水ダッシュ(5⇒11)
		 12=BIG突進(6⇒12)
		 */
		switch (movetype) {
		// Walking: the boss can be stomped and resists all three elements. wait is cleared because
		// the charge attack uses it as its stage number.
		case 0:
			height = 48;
			heisub = 12;
			Pstomp = true;
			windres = true;
			fireres = true;
			waterres = true;
			wait = 0;
			if (vecright) {
				vx = 3.0;
			} else {
				vx = -3.0;
			}
			break;
		// These attacks fire from a standstill; orcerimg returns movetype to 0 when each one ends.
		case 1:
		case 2:
		case 4:
		case 7:
		case 8:
		case 10:
			vx = 0;
			break;
		// The dash attacks stand still and keep turning toward the player while orcerimg plays
		// them.
		case 3:
		case 5:
		case 9:
		case 11:
			vx = 0;
			if (Panel.player[0].x <= x + (width - Panel.player[0].width) / 2) {
				vecright = false;
			} else {
				vecright = true;
			}
			break;
		case 6:
		case 12:
			// Charge. Stage 1 sets vy to -17 every frame, so the boss rises at a steady speed.
			// Stage 2 drops at 16 with a lower hitbox that keeps the normal bottom (38 + 22 = 48 +
			// 12). Stage 3 keeps that hitbox on the ground.
			vx = 0;
			switch (wait) {
			case 1://ジャンプ
				vy = -17;
				break;
			case 2://落下
				height = 38;
				heisub = 22;
				vy = 16;
				break;
			case 3://着地ちゃく
				height = 38;
				heisub = 22;
				break;
			}
			break;
		default:
			break;
		}

		if (movetype == 0) {
			// Walks for more than 20 + life / 3 frames, for example 31 at life 30 and 26 at life
			// 15. It then takes the next code from moves, and at life 15 or below adds 6, so 1 to
			// 6 become 7 to 12.
			span++;
			if (span > 20 + life / 3) {
				Pstomp = false;
				windres = false;
				fireres = false;
				waterres = false;
				movetype = moves[movenum];
				if (life <= 15) {
					movetype += 6;
				}
				if (Panel.player[0].x <= x
						+ (width - Panel.player[0].width) / 2) {
					vecright = false;
				} else {
					vecright = true;
				}
				movenum++;
				if (movenum >= moves.length)
					movenum = 0;
				span = 0;
			}
		}
		vy += Map.GRAVITY;
		if (vy > 16.0) {
			vy = 16.0;
		}
		tikeiCollision();
		// Landing during the drop moves the charge to stage 3; this runs after tikeiCollision so
		// onGround reflects this frame's move.
		if (wait == 2 && onGround) {
			wait++;
		}
	}

	/**
	 * Ignored before activation and during invulnerability. A hit of at least the remaining life
	 * kills. Otherwise kanbuD runs before the subtraction and gslimeD after it, so a hit of 1 at
	 * life 21 leaves 20 and starts phase two; invulnerability then lasts 6 + 2 * d frames, 8 for a
	 * hit of 1.
	 */
	public void damage(int d) {
		if (!active)
			return;
		if (inv > 0)
			return;
		Panel.effect.Edamage.play();

		if (life <= d) {
			die();
		} else {
			kanbuD();
			life -= d;
			gslimeD();
			inv = 6 + d * 2;
		}
	}

	/**
	 * Awards 5000 points, plus 5000 more for types 10 and above, and sends the boss up at -8; from
	 * the next update it falls through the map until store runs.
	 */
	public void die() {
		if (!active)
			return;
		Panel.score += 5000;
		if (type >= 10)
			Panel.score += 5000;
		vy = -8.0;
		die = true;
	}

	/* 以下ボスの変身 */
	public void kanbuD() {
		// A hit while span is above 0, that is, after the boss has spent grounded frames in this
		// cycle, pushes span to the tier's stomp threshold. This cuts the attack short, and the
		// boss rises 10 frames later.
		if (type != 11)
			return;
		if (span == 0) {
			return;
		} else {
			switch (ydir) {
			case 1:
				if (span < 55) {
					span = 55;
				}
				break;
			case 2:
				if (span < 37) {
					span = 37;
				}
				break;
			case 3:
				if (span < 43) {
					span = 43;
				}
				break;
			}
		}
	}

	public void gslimeD() {
		if (type != 14)
			return;
		// ydir records the phase already entered, 1 for life 11 to 20 and 2 for 10 or below, so
		// the reset runs only on the hit that crosses into a phase. A single hit from above 20 to
		// 10 or below goes straight to phase three.
		if (life <= 10) {
			if (ydir == 2)
				return;
			ydir = 2;
			special1 = false;
			special2 = false;
			special3 = false;
			span = 0;
			wait = 0;
			pat0 = 0;
			pat1 = 0;
			pat2 = 0;
			pat3 = 0;
		} else if (life <= 20) {
			if (ydir == 1)
				return;
			ydir = 1;
			special1 = false;
			special2 = false;
			special3 = false;
			span = 0;
			wait = 0;
			pat0 = 0;
			pat1 = 0;
			pat2 = 0;
			pat3 = 0;
		}
	}

	/* 以下 簡易地形あたり判定 */
	public void tikeiCollision() {
		// Each axis is handled on its own: the horizontal probe uses the new x with the old y, and
		// the vertical probe uses the old x with the new y; both targets are rounded up with
		// Math.ceil.
		double newX = Math.ceil(x + vx);
		// When the boss stands on a conveyor chip, found through the previous frame's coliY, that
		// chip's vx is added to the horizontal move.
		if (coliY > -1 && (Map.mapchips.get(coliY).type == "conveyorL"
				|| Map.mapchips.get(coliY).type == "conveyorR")) {
			newX = Math.ceil(x + vx + Map.mapchips.get(coliY).vx);
		}
		double newY = Math.ceil(y + vy);
		Rectangle atariX = new Rectangle((int) newX, (int) y + heisub, width,
				height);
		Rectangle atariY = new Rectangle((int) x, (int) newY + heisub, width,
				height);

		// マップチップとの当たり判定
		// X 方向への移動
		if (vx < 0) {
			// A chip blocks when it is not pass-through or has type moveB. Moving left scans from
			// the end of the list and moving right from the start, so with several overlaps the
			// chip picked depends on direction; with an empty list the loop never runs and coliX
			// keeps its old value.
			for (int i = Map.mapchips.size() - 1; i >= 0; i--) {
				if (atariX.intersects(Map.mapchips.get(i).atari)
						&& (Map.mapchips.get(i).through == false
								|| Map.mapchips.get(i).type.equals("moveB"))) {
					coliX = i;
					break;
				} else {
					coliX = -1;
				}
			}
		} else {
			for (int i = 0; i < Map.mapchips.size(); i++) {
				if (atariX.intersects(Map.mapchips.get(i).atari)
						&& (Map.mapchips.get(i).through == false
								|| Map.mapchips.get(i).type.equals("moveB"))) {
					coliX = i;
					break;
				} else {
					coliX = -1;
				}
			}
		}

		// On a horizontal hit the boss is placed flush against the chip's side and its facing
		// reversed; with vx 0 the position is left as it was. Type 5 turns a wall hit during its
		// back-off into the firing stage, and type 16 flips its walking direction.
		if (coliX > -1) {
			// ぶつかったチップに接する位置へ戻して向きを反転
			if (vx > 0) {
				x = Map.mapchips.get(coliX).x - width;
				vecright = false;
			} else if (vx < 0) {
				x = Map.mapchips.get(coliX).x + Map.mapchips.get(coliX).width;
				vecright = true;
			}
			if (type == 5 && special1) {
				special2 = true;
			}
			if (type == 16) {
				special3 = !special3;
			}
			// x方向への移動を接触しない距離に
			vx = 0;
		} else {
			// x方向への移動
			x = newX;
		}

		// Y 方向への移動
		if (vy < 0) {
			for (int i = Map.mapchips.size() - 1; i >= 0; i--) {
				if (atariY.intersects(Map.mapchips.get(i).atari)
						&& (Map.mapchips.get(i).through == false
								|| Map.mapchips.get(i).type.equals("moveB"))) {
					coliY = i;
					break;
				} else {
					coliY = -1;
				}
			}
		} else {
			for (int i = 0; i < Map.mapchips.size(); i++) {
				if (atariY.intersects(Map.mapchips.get(i).atari)
						&& (Map.mapchips.get(i).through == false
								|| Map.mapchips.get(i).type.equals("moveB"))) {
					coliY = i;
					break;
				} else {
					coliY = -1;
				}
			}
		}

		if (coliY > -1) {
			// Landing puts the hitbox bottom on the chip's top (y = chip.y - height - heisub) and
			// carries the boss by a moveH chip's vx; a head hit puts the hitbox top at the chip's
			// bottom.
			if (vy > 0) {
				y = Map.mapchips.get(coliY).y - height - heisub;
				if (Map.mapchips.get(coliY).type == "moveH") {
					x += Map.mapchips.get(coliY).vx;
				}
				onGround = true;
			} else if (vy < 0) {
				y = Map.mapchips.get(coliY).y + Map.mapchips.get(coliY).height
						- heisub;
			}
			// Y方向への移動を接触しない距離に
			vy = 0;
		} else {
			// Y方向への移動
			y = newY;
			onGround = false;
		}

		//すいせんとの当たり判定
		for (int i = 0; i < Map.mapchips.size(); i++) {
			if (atari.intersects(Map.mapchips.get(i).atari)
					&& Map.mapchips.get(i).through) {
				coli = i;
				break;
			} else {
				coli = -1;
			}
		}
		if (coli > -1) {
			if (Map.mapchips.get(coli).type == "water"
					|| Map.mapchips.get(coli).type == "ink") {
				swim = true;
			} else {
				swim = false;
			}
		} else {
			swim = false;
		}

	}

	/* 以下アニメーション画像変更 */
	public void imageUp() {
		if(die){
			//「脱落」の場合はカダーンするだけ
			xdir = 1;
			ydir = 0;
		}else{
			// Each routine sets xdir and ydir for draw and advances the counters that the movement
			// routines read on the next frame.
			switch (type) {
			case 0:
				kaijinimg1();
				break;
			case 1:
				kaijinimg2();
				break;
			case 2:
				kaijinimg3();
				break;
			case 3:
				kaijinimg4();
				break;
			case 4:
				kaijinimg5();
				break;
			case 5:
				kaijinimg6();
				break;
			case 10:
				megaTimg();
				break;
			case 11:
				kanbuimg();
				break;
			case 12:
				scooperimg();
				break;
			case 13:
				witchimg();
				break;
			case 14:
				gslimeimg();
				break;
			case 15:
				uminsyuraimg();
				break;
			case 16:
				srowinimg();
				break;
			case 17:
				orcerimg();
				break;
			}
		}
	}

	public void kaijinimg1() {
		ydir = 0;
		// Wind attack by pat1: frames 1 and 2 wind up, 3 to 22 fire two shots per frame at y + 12
		// and y + 24 with a sound on 3, 23 recovers, 24 hops at -4 as kaijin1 begins its lunge,
		// and the rest hold until landing ends the attack.
		if (special1) {
			pat0 = 0;
			pat1++;
			if (pat1 <= 2) {
				xdir = 6 + pat1;
			} else if (pat1 <= 22) {
				xdir = 9;
				if (pat1 == 3) {
					Panel.effect.windblow2.play();
				}
				for (int s = 0; s < 2; s++) {
					if (vecright) {
						double tvx = 12.0;
						Panel.effect
								.missileInfo(vecright, 0, 7, 144 + pat1 % 4 * 12, 60, 12, 12, x + width - 12.0,
										tvx, y + s * 12 + 12.0, 0.0);
					} else {
						double tvx = -12.0;
						Panel.effect.missileInfo(vecright, 0, 7, 144 + pat1 % 4 * 12, 60, 12, 12, x, tvx,
								y + s * 12 + 12.0, 0.0);
					}
				}
			} else if (pat1 <= 23) {
				xdir = 8;
			} else if (pat1 <= 24) {
				xdir = 10;
				vy = -4.0;
			} else {
				xdir = 10;
				if (onGround) {
					span = 0;
					special1 = false;
				}
			}
		} else {
			// Walk cycle: pat0 runs 0 to 7, showing columns 2 to 5 for two frames each; column 6
			// is shown in the air.
			if (onGround) {
				pat1 = 0;
				xdir = 2 + pat0 / 2;
				pat0++;
				if (pat0 >= 8) {
					pat0 = 0;
				}
			} else {
				xdir = 6;
			}
		}
	}

	public void kaijinimg2() {
		ydir = 0;
		if (special1) {
			pat0 = 0;
			pat1++;
			// pat1 1 to 4 show columns 11 to 14, with one projectile launched on frame 3 just in
			// front of the boss; frame 5 ends the attack with a -6 cooldown.
			if (pat1 <= 4) {
				xdir = 10 + pat1;
				if (pat1 == 3) {
					Panel.effect.windblow1.play();
					if (vecright) {
						Panel.effect.missileInfo(vecright, 0, 23, 144, 72, 24, 36, x + 12.0, 6.0, y, 0.0);
					} else {
						Panel.effect.missileInfo(vecright, 0, 23, 144, 72, 24, 36, x - 12.0, -6.0, y, 0.0);
					}
				}
			} else {
				special1 = false;
				wait = -6;
			}
		} else {
			pat1 = 0;
			xdir = 2 + pat0 / 2;
			pat0++;
			if (pat0 >= 8) {
				pat0 = 0;
			}
		}
	}

	public void kaijinimg3() {
		ydir = 0;
		if (special1) {
			pat0 = 0;
			pat1++;
			// For pat1 1 to 15 the frame cycles 7, 8, 9, and every third frame (3, 6 and so on up
			// to 15) throws a shot at -10 vertically with horizontal speed pat1 / 3, from 1 up to
			// 5. Frame 16 hops at -4 while kaijin3 lunges.
			if (pat1 <= 15) {
				xdir = 7 + (pat1 - 1) % 3;
				if ((pat1 - 1) % 3 == 2) {
					if (vecright) {
						Panel.effect.missileInfo(vecright, 1, 16, 120, 8, 10, 10, x + width, pat1 / 3, y + 8.0,
								-10.0);
					} else {
						Panel.effect.missileInfo(vecright, 1, 16, 120, 8, 10, 10, x - 10.0, -pat1 / 3, y + 8.0,
								-10.0);
					}
				}
			} else if (pat1 <= 16) {
				xdir = 10;
				vy = -4.0;
			} else {
				xdir = 10;
				if (onGround) {
					span = 0;
					special1 = false;
				}
			}
		} else {
			if (onGround) {
				pat1 = 0;
				xdir = 2 + pat0 / 2;
				pat0++;
				if (pat0 >= 8) {
					pat0 = 0;
				}
			} else {
				xdir = 6;
			}
		}
	}

	public void kaijinimg4() {
		if (!onGround) {
			pat0 = 0;
			if (special1) {
				// One shot per frame until pat1 reaches 5; the nth has horizontal speed 2n and
				// vertical speed -n, so the volley spreads from (2, -1) to (10, -5), mirrored when
				// facing left.
				if (pat1 < 5) {
					pat1++;
					xdir = 10 + pat1;
					if (vecright) {
						Panel.effect.missileInfo(true, 0, 42, 168, 156, 12, 12, x + width - 12.0, pat1 * 2,
								y + 15.0, -pat1);
					} else {
						Panel.effect.missileInfo(true, 0, 42, 168, 156, 12, 12, x, -pat1 * 2,
								y + 15.0, -pat1);
					}
				} else {
					xdir = 6;
				}
			} else {
				xdir = 6;
			}
		} else {
			pat1 = 0;
			xdir = 2 + pat0 / 2;
			pat0++;
			if (pat0 >= 8) {
				pat0 = 0;
			}
		}
	}

	public void kaijinimg5() {
		ydir = 0;
		if (!onGround) {
			pat1 = 0;
			// The airborne frame follows the sign of vy: rising, exactly 0, or falling.
			if (vy < 0) {
				xdir = 6;
			} else if (vy == 0) {
				xdir = 7;
			} else {
				xdir = 8;
			}
		} else {
			// With special1 set on the ground, the shockwave starts on the first grounded frame
			// and the attack ends on the 10th.
			if (special1) {
				xdir = 9;
				pat1++;
				if (pat1 == 1) {
					Panel.effect.shockwave(x, y, width, imgSY, 12);
				}
				if (pat1 >= 10) {
					special1 = false;
					pat1 = 0;
				}
			} else {
				xdir = 2 + pat0 / 2;
				pat0++;
				if (pat0 >= 8) {
					pat0 = 0;
				}
			}
		}
	}

	public void kaijinimg6() {
		ydir = 0;
		if (special1) {
			if (special2) {
				pat1++;
				// Firing stage: two wind-up frames, then on each frame from pat1 3 to 22 a sound
				// and one shot whose speed is pat1 - 2, from 1 to 20; after that both flags clear
				// and a -4 cooldown starts.
				if (pat1 <= 2) {
					xdir = 11;
				} else if (pat1 <= 22) {
					xdir = 12;
					Panel.effect.bomb1.play();
					if (vecright) {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x + 15.0, pat1 - 2, y + 14.0, 0.0);
					} else {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x - 3.0, -pat1 + 2, y + 14.0, 0.0);
					}
				} else {
					special1 = false;
					special2 = false;
					wait = -4;
				}
			} else {
				xdir = 10;
			}
		} else {
			pat1 = 0;
			xdir = 2 + pat0 / 2;
			pat0++;
			if (pat0 >= 8) {
				pat0 = 0;
			}
		}
	}

	public void megaTimg() {
		// Missile attack: pat3 1 to 10 wind up, 11 to 30 fire one shot per frame at speed pat3 -
		// 10, and the next frame ends the attack with a -5 cooldown.
		if (!special1 && !special2 && special3) {
			pat1 = 0;
			pat2 = 0;
			pat0 = 0;
			pat3++;
			if (pat3 <= 8) {
				xdir = 4;
				ydir = 1;
			} else if (pat3 <= 10) {
				xdir = 5;
				ydir = 1;
			} else if (pat3 <= 30) {
				xdir = 6;
				ydir = 1;
				Panel.effect.bomb1.play();
				if (vecright) {
					Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x + 30.0, pat3 - 10, y + 14.0, 0.0);
				} else {
					Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x - 6.0, -pat3 + 10, y + 14.0, 0.0);
				}
			} else {
				special3 = false;
				wait = -5;
			}
		}
		// The dash loops columns 0 to 3 on row 1.
		if (!special1 && special2 && !special3) {
			pat1 = 0;
			pat0 = 0;
			pat3 = 0;
			xdir = pat2;
			ydir = 1;
			pat2++;
			if (pat2 >= 4) {
				pat2 = 0;
			}
		}
		if (special1 && !special2 && !special3) {
			pat0 = 0;
			pat2 = 0;
			pat3 = 0;
			// pat1 only counts on the ground, so the shockwave appears on the first grounded frame
			// after the jump, and the attack ends on the 15th with a -5 cooldown.
			if (!onGround) {
				xdir = 6;
				ydir = 0;
			} else {
				pat1++;
				xdir = 7;
				ydir = 0;
			}
			if (pat1 == 1) {
				Panel.effect.shockwave(x, y, width, imgSY, 12);
			}
			if (pat1 >= 15) {
				special1 = false;
				wait = -5;
			}
		}
		if (!special1 && !special2 && !special3) {
			pat1 = 0;
			pat2 = 0;
			pat3 = 0;
			// Walk cycle: pat0 runs 0 to 11, showing columns 2 to 5 for three frames each.
			xdir = 2 + pat0 / 3;
			ydir = 0;
			pat0++;
			if (pat0 >= 12) {
				pat0 = 0;
			}
		}
	}

	public void kanbuimg() {
		if (!onGround) {
			xdir = 2;
		} else {
			// The frame follows span, which kanbu counts while grounded, with ydir as the tier.
			// Tier 1 fires two wind shots per frame for spans 17 to 52; tier 2 fires a bubble on
			// every third span from 9 to 36, with random forward speed 0 to 9; tier 3 fires a
			// rising shot on every other span from 9 to 37.
			switch (ydir) {
			case 1:
				if (span <= 10) {
					xdir = 0;
				} else if (span <= 16) {
					xdir = 3 + (span - 11) / 2;
				} else if (span <= 52) {
					xdir = 6 + (span - 17) % 4;
					if (span == 17) {
						Panel.effect.windblow2.play();
					}
					if ((span - 17) % 4 == 1) {
						Panel.effect.windblow1.play();
					}
					for (int s = 0; s < 2; s++) {
						if (vecright) {
							Panel.effect.missileInfo(vecright, 0, 35, 144 + (span - 17) % 4 * 12, 60,
									12, 12, x + width - 12.0, 12, y + s * 12 + 12.0, 0);
						} else {
							Panel.effect.missileInfo(vecright, 0, 35, 144 + (span - 17) % 4 * 12, 60,
									12, 12, x, -12, y + s * 12 + 12.0, 0);
						}
					}
				} else if (span <= 54) {
					xdir = 10;
				} else {
					xdir = 0;
				}
				break;
			case 2:
				if (span <= 6) {
					xdir = 0;
				} else if (span <= 36) {
					xdir = 3 + (span - 7) % 3;
					if ((span - 7) % 3 == 2) {
						Panel.effect.bubble1.play();
						if (vecright) {
							Panel.effect.missileInfo(true, 0, 36, 144, 156, 12, 12, x + width - 6.0,
									r.nextInt(10), y + 6, -10.0);
						} else {
							Panel.effect.missileInfo(true, 0, 36, 144, 156, 12, 12, x - 6.0,
									-r.nextInt(10), y + 6, -10.0);
						}
					}
				} else {
					xdir = 0;
				}
				break;
			case 3:
				if (span <= 2) {
					xdir = 0;
				} else if (span <= 8) {
					xdir = 3 + (span - 3) / 2;
				} else if (span <= 38) {
					xdir = 6 + (span - 9) % 2;
					if ((span - 9) % 2 == 0) {
						Panel.effect.bomb1.play();
						Panel.effect.missileInfo(vecright, 1, 37, 48, 192, 12, 12, x + 3.0, 0, y - 4.0,
								-12);
					}
				} else if (span <= 40) {
					xdir = 4;
				} else if (span <= 42) {
					xdir = 3;
				} else {
					xdir = 0;
				}
				break;
			}
		}
	}

	public void scooperimg() {
		if (!special1 && special2) {
			// The spin lasts 40 frames of two upward shots each; after it, patC sets the next
			// stage from life.
			pat1++;
			if (pat1 <= 40) {
				if (pat1 == 1) {
					Panel.effect.windblow2.play();
				}
				for (int s = 0; s < 2; s++) {
					Panel.effect.missileInfo(true, 0, 7, 96 + pat1 % 4 * 12, 60, 12, 12, x + s * 12, 0.0,
							y + 12.0, -12.0);
				}
				xdir = 6 + pat1 % 4;
			} else {
				special2 = false;
				pat1 = 0;
				patC();
			}
		}

		if (special1 && !special2) {
			// The throw fires its single projectile on the step that takes pat1 from 11 to 12.
			if (pat1 <= 8) {
				pat1++;
				xdir = 10;
			} else if (pat1 <= 9) {
				pat1++;
				xdir = 11;
			} else if (pat1 <= 10) {
				pat1++;
				xdir = 12;
			} else if (pat1 <= 11) {
				pat1++;
				xdir = 13;
				Panel.effect.airboomerang1.play();
				if (vecright) {
					Panel.effect.missileInfo(vecright, 2, 41, 0, 264, 20, 20, x + width / 2, 18.0,
							y + 28.0, 0.0);
				} else {
					Panel.effect.missileInfo(vecright, 2, 41, 0, 264, 20, 20, x - 10.0, -18.0, y + 28.0,
							0.0);
				}
			} else if (pat1 <= 12) {
				xdir = 13;
			} else if (pat1 <= 13) {
				pat1++;
				xdir = 12;
			} else if (pat1 <= 14) {
				pat1++;
				xdir = 11;
			} else {
				special1 = false;
				pat1 = 0;
				patC();
			}

		}

		if (!special1 && !special2) {
			pat1 = 0;
			// The walk-and-dig cycle repeats every 20, 15 or 12 span frames for pat3 0, 1 or 2,
			// and dig fires once per cycle, at phase 12, 9 or 7.
			switch (pat3) {
			case 0:
				if (span % 20 >= 0 && span % 20 <= 10) {
					xdir = 2;
				} else if (span % 20 == 11 || span % 20 == 19) {
					xdir = 3;
				} else if (span % 20 == 12) {
					xdir = 4;
					dig();
				} else if (span % 20 >= 13 && span % 20 <= 17) {
					xdir = 5;
				} else if (span % 20 == 18) {
					xdir = 4;
				}
				break;
			case 1:
				if (span % 15 >= 0 && span % 15 <= 7) {
					xdir = 2;
				} else if (span % 15 == 8 || span % 15 == 14) {
					xdir = 3;
				} else if (span % 15 == 9) {
					xdir = 4;
					dig();
				} else if (span % 15 >= 10 && span % 15 <= 12) {
					xdir = 5;
				} else if (span % 15 == 13) {
					xdir = 4;
				}
				break;
			case 2:
				if (span % 12 >= 0 && span % 12 <= 5) {
					xdir = 2;
				} else if (span % 12 == 6 || span % 12 == 11) {
					xdir = 3;
				} else if (span % 12 == 7) {
					xdir = 4;
					dig();
				} else if (span % 12 >= 8 && span % 12 <= 9) {
					xdir = 5;
				} else if (span % 12 == 10) {
					xdir = 4;
				}
				break;
			}
		}
	}

	public void witchimg() {
		// special1 winds up to frame 24, with a sound only on frame 5, fires one large projectile
		// on frame 26, recovers to 35, and then clears so witch resumes floating.
		if (special1 && !special2 && !special3) {
			pat1++;
			if (pat1 <= 2) {
				xdir = 2;
			} else if (pat1 <= 4) {
				xdir = 3;
			} else if (pat1 <= 24) {
				xdir = 7 + pat1 % 2;
				if (pat1 <= 5) {
					Panel.effect.itemS.play();
				}
			} else if (pat1 <= 25) {
				xdir = 9;
			} else if (pat1 <= 26) {
				xdir = 10;
				Panel.effect.bubble1.play();
				if (vecright) {
					Panel.effect.missileInfo(true, 0, 43, 96, 264, 36, 36, x + width - 12.0, 1.0,
							y + 24.0, 1.0);
				} else {
					Panel.effect.missileInfo(true, 0, 43, 96, 264, 36, 36, x - 24.0, -1.0, y + 24.0,
							1.0);
				}
			} else if (pat1 <= 35) {
				xdir = 10;
			} else {
				special1 = false;
			}
		}

		// special2 follows the same timing but fires a different, smaller projectile from lower on
		// the body.
		if (!special1 && special2 && !special3) {
			pat1++;
			if (pat1 <= 2) {
				xdir = 2;
			} else if (pat1 <= 4) {
				xdir = 3;
			} else if (pat1 <= 24) {
				xdir = 4 + pat1 % 2;
				if (pat1 <= 5) {
					Panel.effect.itemS.play();
				}
			} else if (pat1 <= 25) {
				xdir = 6;
			} else if (pat1 <= 26) {
				xdir = 10;
				Panel.effect.bomb1.play();
				if (vecright) {
					Panel.effect.missileInfo(true, 0, 44, 48, 192, 12, 12, x + width, 4.0, y + 36.0,
							4.0);
				} else {
					Panel.effect.missileInfo(true, 0, 44, 48, 192, 12, 12, x - 12.0, -4.0, y + 36.0,
							4.0);
				}
			} else if (pat1 <= 35) {
				xdir = 10;
			} else {
				special2 = false;
			}
		}

		// special3 fires one downward shot on its third frame and ends on the fourth, leaving pat3
		// at 4.
		if (!special1 && !special2 && special3) {
			pat3++;
			if (pat3 <= 1) {
				xdir = 3;
			} else if (pat3 <= 2) {
				xdir = 10;
			} else if (pat3 <= 3) {
				xdir = 11;
				Panel.effect.missileInfo(true, 0, 45, 120, 38, 12, 12, x + 6.0, 0, y + height, 10);
			} else {
				special3 = false;
			}
		}

		if (!special1 && !special2 && !special3) {
			pat1 = 0;
			xdir = 0;
		}
	}

	public void gslimeimg() {
		if (life > 20) {
			if (!special1 && special2) {
				pat0 = 0;
				pat1 = 0;
				xdir = 6 + pat2;
				pat2++;
				if (pat2 >= 4) {
					pat2 = 0;
				}
			}
			// Two shockwaves of different sizes appear on the first grounded frame after the slam;
			// the slam ends on the 15th with a -5 cooldown.
			if (special1 && !special2) {
				pat0 = 0;
				pat2 = 0;
				if (!onGround) {
					xdir = 4;
				} else {
					pat1++;
					xdir = 2;
				}
				if (pat1 == 1) {
					Panel.effect.shockwave(x, y, width, imgSY, 6);
					Panel.effect.shockwave(x, y, width, imgSY, 12);
				}
				if (pat1 >= 15) {
					special1 = false;
					wait = -5;
				}
			}
			if (!special1 && !special2) {
				pat1 = 0;
				pat2 = 0;
				xdir = 2 + pat0 / 4;
				pat0++;
				if (pat0 >= 16) {
					pat0 = 0;
				}
			}
		} else if (life > 10) {
			// Phase two special2 winds up to pat1 6, fires on each odd frame from 7 to 25 with
			// random horizontal speed -5 to 5 (nextInt(11) - 5), and winds down to 32.
			if (!special1 && special2) {
				pat0 = 0;
				pat1++;
				if (pat1 <= 6) {
					xdir = 7 + (pat1 - 1) / 2;
				} else if (pat1 <= 26) {
					xdir = 9;
					if (pat1 % 2 == 1) {
						Panel.effect.bomb1.play();
						Panel.effect.missileInfo(vecright, 1, 49, 0, 60, 12, 12, x + 24.0,
								r.nextInt(11) - 5, y + 8.0, -10.0);
					}
				} else if (pat1 <= 32) {
					xdir = 9 - (pat1 - 27) / 2;
				} else {
					special2 = false;
				}
			}
			// special1 fires on the same frames with vertical speed (pat1 - 11) / -2 in integer
			// division: 2 at pat1 7, 0 at 11, -7 at 25, so the shots sweep across the volley.
			if (special1 && !special2) {
				pat0 = 0;
				pat1++;
				if (pat1 <= 6) {
					xdir = 4 + (pat1 - 1) / 2;
				} else if (pat1 <= 26) {
					xdir = 6;
					if (pat1 % 2 == 1) {
						Panel.effect.bomb1.play();
						if (vecright) {
							Panel.effect.missileInfo(vecright, 1, 18, 0, 60, 12, 12, x + 44.0, 10.0,
									y + 28.0, ((pat1 - 11) / -2));
						} else {
							Panel.effect.missileInfo(vecright, 1, 18, 0, 60, 12, 12, x + 4.0, -10.0,
									y + 28.0, ((pat1 - 11) / -2));
						}
					}
				} else if (pat1 <= 32) {
					xdir = 6 - (pat1 - 27) / 2;
				} else {
					special1 = false;
				}
			}
			if (!special1 && !special2) {
				pat1 = 0;
				xdir = pat0 / 3;
				pat0++;
				if (pat0 >= 12) {
					pat0 = 0;
				}
			}
		} else {
			// Phase three fires once per 31-frame span cycle, when span is exactly 20; pat0 cycles
			// 0 to 7 for the idle frames.
			if (span == 20) {
				xdir = 4 + pat0 / 2;
				Panel.effect.bomb1.play();
				if (vecright) {
					Panel.effect.missileInfo(true, 2, 19, 48, 60, 12, 12, x + 33.0, 3.0, y + 31.0,
							0);
				} else {
					Panel.effect.missileInfo(true, 2, 19, 48, 60, 12, 12, x + 15.0, -3.0, y + 31.0,
							0);
				}
			} else {
				xdir = pat0 / 2;
			}
			pat0++;
			if (pat0 >= 8) {
				pat0 = 0;
			}
		}
	}

	public void uminsyuraimg() {
		// The dive shows one fixed frame and clears the counters.
		if (vecdown) {
			pat0 = 0;
			pat1 = 0;
			ydir = 0;
			xdir = 2;
		} else if (!special1 && !special2 && !special3) {
			pat1 = 0;
			ydir = 0;
			xdir = 3 + pat0 / 2;
			pat0++;
			if (pat0 >= 4) {
				pat0 = 0;
			}
		} else {
			pat0 = 0;
			pat1++;
			// special1 winds up to pat1 8, fires a bubble with random speeds on each frame from 9
			// to 28, recovers to 31, then clears.
			if (special1 && !special2 && !special3) {
				if (pat1 <= 8) {
					ydir = 0;
					xdir = 5 + pat1 / 3;
				} else if (pat1 <= 28) {
					Panel.effect.bubble1.play();
					ydir = 0;
					xdir = 8 + (pat1 - 8) % 2;
					if (vecright) {
						Panel.effect.missileInfo(true, 0, 27, 0, 40, 10, 10, x + 31.0,
								3 + r.nextInt(6), y + 12.0, 4 - r.nextInt(4));
					} else {
						Panel.effect.missileInfo(true, 0, 27, 0, 40, 10, 10, x - 14.0,
								-3 - r.nextInt(6), y + 12.0, 4 - r.nextInt(4));
					}
				} else if (pat1 <= 31) {
					ydir = 0;
					xdir = 5;
				} else {
					special1 = false;
				}
			}

			// special2 fires six shots at once on frame 13, with horizontal speeds 8, 9, 10, 10,
			// 9, 8 and vertical speeds -5 to 5 in steps of 2, from six heights.
			if (!special1 && special2 && !special3) {
				if (pat1 <= 3) {
					ydir = 0;
					xdir = 10;
				} else if (pat1 <= 9) {
					ydir = 0;
					xdir = 11;
				} else if (pat1 <= 12) {
					ydir = 1;
					xdir = 0;
				} else if (pat1 <= 14) {
					ydir = 1;
					xdir = 1;
					if (pat1 == 13) {
						Panel.effect.airboomerang1.play();
						for (int s = 0; s < 6; s++) {
							int tvx = 0;
							switch (s) {
							case 0:
								tvx = 8;
								break;
							case 1:
								tvx = 9;
								break;
							case 2:
								tvx = 10;
								break;
							case 3:
								tvx = 10;
								break;
							case 4:
								tvx = 9;
								break;
							case 5:
								tvx = 8;
								break;
							}
							if (vecright) {
								Panel.effect.missileInfo(vecright, 0, 50, 180, 168, 12, 8, x + width - 6.0,
										tvx, y + s * 2 + 5.0, s * 2 - 5);
							} else {
								Panel.effect.missileInfo(vecright, 0, 50, 180, 168, 12, 8, x - 6.0, -tvx,
										y + s * 2 + 5.0, s * 2 - 5);
							}
						}
					}
				} else {
					special2 = false;
				}
			}

			// special3 fires six shots on frame 7 in fixed directions around the boss: two up, two
			// sideways and two down.
			if (!special1 && !special2 && special3) {
				if (pat1 <= 3) {
					ydir = 0;
					xdir = 10;
				} else if (pat1 <= 6) {
					ydir = 1;
					xdir = 2;
				} else if (pat1 <= 9) {
					ydir = 1;
					xdir = 3;
					if (pat1 == 7) {
						for (int s = 0; s < 6; s++) {
							int tvx = 0;
							int tvy = 0;
							switch (s) {
							case 0:
								tvx = -6;
								tvy = -10;
								break;
							case 1:
								tvx = 6;
								tvy = -10;
								break;
							case 2:
								tvx = -12;
								tvy = 0;
								break;
							case 3:
								tvx = 12;
								tvy = 0;
								break;
							case 4:
								tvx = -6;
								tvy = 10;
								break;
							case 5:
								tvx = 6;
								tvy = 10;
								break;
							}
							Panel.effect.missileInfo(true, 2, 51, 216, 144, 12, 12, x + 6.0, tvx, y + 12.0,
									tvy);
						}
					}
				} else {
					special3 = false;
				}
			}
		}
	}

	public void srowinimg() {
		if (!special1 && !special2) {
			pat1 = 0;
			ydir = 0;
			xdir = 2 + pat0 / 2;
			pat0++;
			if (pat0 >= 4) {
				pat0 = 0;
			}
		} else {
			pat0 = 0;
			pat1++;
			if (special1) {
				ydir = 0;
				if (pat1 <= 3) {
					xdir = 3 + pat1;
				} else if (pat1 <= 4) {
					// On frame 4, Erest grows by one and an enemy is launched from the boss's left
					// at (-10, -5); at life 10 or below it starts pressed, and at 5 or below it
					// flies flat with span 100.
					xdir = 7;
					Erest++;
					// The loop finds the first stored enemy or the end of the list, calls
					// Map.enemy, then configures Map.enemy.get(i), so it relies on the new enemy
					// taking exactly that index.
					for (int i = 0; i < Map.enemy.size() + 1; i++) {
						if (i >= Map.enemy.size()
								|| Map.enemy.get(i).isInStorage()) {
							Map.enemy(20, 12, 0, 7, 5, false, false, true, 0, 432,
									12, 12, 0, 0, (int) (x - 12.0), (int) y);
							Map.enemy.get(i).active = true;
							Map.enemy.get(i).vx = -10;
							Map.enemy.get(i).vy = -5;
							if (life <= 10) {
								Map.enemy.get(i).pressed = true;
								if (life <= 5) {
									Map.enemy.get(i).vy = 0;
									Map.enemy.get(i).span = 100;
								}
							}
							break;
						}
					}
				} else if (pat1 <= 5) {
					xdir = 8;
				} else {
					special1 = false;
				}
			} else {
				ydir = 1;
				if (pat1 <= 6) {
					xdir = (pat1 - 1) / 3;
				} else if (pat1 <= 24) {
					xdir = 2;
				} else if (pat1 <= 25) {
					xdir = 3;
					// On frame 25, every enemy in play and not dead whose type is 20 becomes
					// pressed with span 119.
					for (int i = 0; i < Map.enemy.size(); i++) {
						if (!Map.enemy.get(i).isInStorage() && !Map.enemy.get(i).die) {
							if (Map.enemy.get(i).type == 20) {
								Map.enemy.get(i).pressed = true;
								Map.enemy.get(i).span = 119;
							}
						}
					}
				} else if (pat1 <= 48) {
					xdir = 3;
				} else {
					special2 = false;
				}
			}
		}
	}

	public void orcerimg() {
		switch (movetype) {
		// Walk cycle: pat0 runs 0 to 11, showing columns 2 to 5 for three frames each, and the
		// attack counters are cleared for the next attack.
		case 0:
			pat1 = 0;
			pat2 = 0;
			pat3 = 0;
			xdir = 2 + pat0 / 3;
			ydir = 0;
			pat0++;
			if (pat0 >= 12) {
				pat0 = 0;
			}
			break;
		// Cannon: two streams fire one shot per frame, the first for pat1 11 to 30 and the second
		// for 21 to 40, each with speed counting up from 1, so frames 21 to 30 fire two shots.
		case 1:
			pat0 = 0;
			pat1++;
			if (pat1 <= 8) {
				xdir = 6;
				ydir = 0;
			} else if (pat1 <= 10) {
				xdir = 7;
				ydir = 0;
			} else if (pat1 <= 40) {
				xdir = 8;
				ydir = 0;
				Panel.effect.bomb1.play();
				if(pat1>10&&pat1<=30){
					if (vecright) {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x + 15.0, pat1 - 10, y + 27.0, 0);
					} else {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x - 3.0, -pat1 + 10, y + 27.0, 0);
					}
				}
				if(pat1>20&&pat1<=40){
					if (vecright) {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x + 15.0, pat1 - 20, y + 27.0, 0);
					} else {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x - 3.0, -pat1 + 20, y + 27.0, 0);
					}
				}
			} else {
				movetype = 0;
			}
			break;
		// On frame 5, Map.enemy is called twice, 12 pixels apart, above the top of the map.
		case 2:
			pat0 = 0;
			pat1++;
			if (pat1 <= 3) {
				xdir = 9;
				ydir = 0;
			} else if (pat1 <= 4) {
				xdir = 10;
				ydir = 0;
			} else if (pat1 <= 5) {
				xdir = 11;
				ydir = 0;
				//ここヨビダシ
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						(int)x+1, -Map.IMAGESIZE*2+6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						(int)x+13, -Map.IMAGESIZE*2+6);
			} else {
				movetype = 0;
			}
			break;
		// Spins with needle set for 30 frames, sending two upward shots per frame, and throws on
		// frame 33. Below life 16 the throw uses a different projectile with vertical speed -6;
		// movetype 9 only comes up at life 15 or below, so it always takes that form.
		case 3:
		case 9:
			pat0 = 0;
			needle = false;
			if (pat1 <= 30) {
				needle = true;
				pat1++;
				xdir = pat1 % 4;
				ydir = 1;
				if (pat1 == 1) {
					Panel.effect.windblow2.play();
				}
				for (int s = 0; s < 2; s++) {
					Panel.effect
							.missileInfo(true, 0, 7, 96 + pat1 % 4 * 12, 60, 12, 12, x + s * 12,
									0.0, y + 12.0, -12.0);
				}
			} else if (pat1 <= 32) {
				pat1++;
				xdir = 3 + pat1 - 30;
				ydir = 1;
			} else if (pat1<=33){
				pat1++;
				xdir = 6;
				ydir = 1;
				Panel.effect.airboomerang1.play();
				// These locals shadow the fields vy and y, so the position below reads this.y.
				int vy = 0;
				int Mtype = 41;
				int y = 40;
				if (life <= 15) {
					vy = -6;
					Mtype = 52;
					y = 38;
				}
				if (vecright) {
					Panel.effect
							.missileInfo(vecright, 2, Mtype, 0, 264, 20, 20, x + width / 2, 18.0, this.y + y, vy);
				} else {
					Panel.effect.missileInfo(vecright, 2, Mtype, 0, 264, 20, 20, x - 10.0, -18.0, this.y
							+ y, vy);
				}
			}else if(pat1<=34){
				xdir = 7;
				ydir = 1;				
			}else{
				movetype = 0;
			}
			break;
		// Winds up to frame 20 with a sound on frame 5, fires one large projectile on frame 22,
		// and recovers to 30. The projectile's last argument is 2 above life 15 and 12 at life 15
		// or below.
		case 4:
		case 10:
			pat0 = 0;
			pat1++;
			if (pat1 <= 2) {
				xdir = 8;
				ydir = 1;
			} else if (pat1 <= 4) {
				xdir = 9;
				ydir = 0;
			} else if (pat1 <= 20) {
				xdir = 9 + pat1 % 2;
				ydir = 1;
				if (pat1 <= 5) {
					Panel.effect.itemS.play();
				}
			} else if (pat1 <= 21) {
				xdir = 11;
				ydir = 1;
			} else if (pat1 <= 22) {
				xdir = 11;
				ydir = 0;
				Panel.effect.bubble1.play();
				if (life > 15) {
					if (vecright) {
						Panel.effect.missileInfo(true, 0, 43, 96, 264, 36, 36, x + width - 12.0,
								2.0, y + 24.0, 2.0);
					} else {
						Panel.effect.missileInfo(true, 0, 43, 96, 264, 36, 36, x - 24.0, -2.0,
								y + 24.0, 2.0);
					}
				} else {
					if (vecright) {
						Panel.effect.missileInfo(true, 0, 53, 96, 264, 36, 36, x + width - 12.0,
								2.0, y + 24.0, 12.0);
					} else {
						Panel.effect.missileInfo(true, 0, 53, 96, 264, 36, 36, x - 24.0, -2.0,
								y + 24.0, 12.0);
					}
				}
			} else if (pat1 <= 30) {
				xdir = 11;
				ydir = 0;
			} else {
				movetype = 0;
			}
			break;
		// Winds up to frame 11, fires six shots forward at 10 on frame 12, stacked 6 pixels apart,
		// then ends after frame 13.
		case 5:
			pat0 = 0;
			pat1++;
			if (pat1 <= 2) {
				xdir = 0;
				ydir = 2;
			} else if (pat1 <= 4) {
				xdir = 1;
				ydir = 2;
			} else if (pat1 <= 10) {
				xdir = 2;
				ydir = 2;
			} else if (pat1 <= 11) {
				xdir = 3;
				ydir = 2;
			} else if (pat1 <= 12) {
				xdir = 4;
				ydir = 2;
				Panel.effect.airboomerang1.play();
				for (int s = 0; s < 6; s++) {
					if (vecright)
						Panel.effect.missileInfo(vecright, 0, 50, 180, 168, 12, 8, x + width - 6.0,
								10, y + s * 6 + 22.0, 0.0);
					else
						Panel.effect.missileInfo(vecright, 0, 50, 180, 168, 12, 8, x - 6.0, -10,
								y + s * 6 + 22.0, 0.0);
				}
			} else if (pat1 <= 13) {
				xdir = 5;
				ydir = 2;
			} else {
				movetype = 0;
			}
			break;
		case 6:
		case 12:
			pat0 = 0;
			// wait is the charge stage. Stage 0 spawns 2 enemies, or 3 at life 15 or below, on
			// frame 3 at horizontal speeds 4, 8 and 12 away from the boss, and moves to stage 1 on
			// frame 4. Stage 1 lasts until pat2 passes 25; stage 2 waits for orcer's landing
			// check; stage 3 makes the shockwaves on its first frame and ends on its 10th.
			switch (wait) {
			case 0:
				pat1++;
				if (pat1 <= 1) {
					xdir = 9;
					ydir = 2;
				} else if (pat1 <= 2) {
					xdir = 10;
					ydir = 2;
				} else if (pat1 <= 3) {
					xdir = 11;
					ydir = 2;
					int vs = 2;
					if (life <= 15) {
						vs = 3;
					}
					for (int s = 0; s < vs; s++) {
						// Uses the same slot search as srowinimg, so the new enemy must take index
						// i.
						for (int i = 0; i < Map.enemy.size() + 1; i++) {
							if (i >= Map.enemy.size()
									|| Map.enemy.get(i).isInStorage()) {
								if (vecright) {
									Map.enemy(20, 12, 0, 7, 5, false, false, true, 0, 432,
										12, 12, 0, 0, (int) (x + width), (int) y + 12);
									Map.enemy.get(i).vx = (s + 1) * 4;
								} else {
									Map.enemy(20, 12, 0, 7, 5, false, false, true, 0, 432,
										12, 12, 0, 0, (int) (x - 12.0), (int) y + 12);
									Map.enemy.get(i).vx = -(s + 1) * 4;
								}
								Map.enemy.get(i).active = true;
								Map.enemy.get(i).vecright = vecright;
								Map.enemy.get(i).vy = -10;
								Map.enemy.get(i).pressed = true;
								Map.enemy.get(i).span = 80;
								break;
							}
						}
					}
				} else {
					wait++;
				}
				break;
			case 1:
				xdir = 0;
				ydir = 3;
				pat2++;
				if (pat2 > 25) {
					wait++;
				}
				break;
			case 2:
				xdir = 1;
				ydir = 3;
				break;
			case 3:
				xdir = 1;
				ydir = 3;
				pat3++;
				if (pat3 <= 1) {
					if (life > 15) {
						Panel.effect.shockwave(x, y, width, imgSY, 6);
						Panel.effect.shockwave(x, y, width, imgSY, 12);
					} else {
						Panel.effect.shockwave(x, y, width, imgSY, 4);
						Panel.effect.shockwave(x, y, width, imgSY, 8);
						Panel.effect.shockwave(x, y, width, imgSY, 12);
					}
				}
				if(pat3>=10){
					movetype=0;
				}
				break;
			}
			break;
		// Three streams fire for pat1 6 to 25, 16 to 35 and 26 to 45, each with speed counting up
		// from 1, so frames 16 to 35 fire two shots each.
		case 7:
			pat0 = 0;
			pat1++;
			if (pat1 <= 4) {
				xdir = 6;
				ydir = 0;
			} else if (pat1 <= 5) {
				xdir = 7;
				ydir = 0;
			} else if (pat1 <= 45) {
				xdir = 8;
				ydir = 0;
				Panel.effect.bomb1.play();
				if(pat1>5&&pat1<=25){
					if (vecright) {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x + 15.0, pat1 - 5, y + 27.0,-1);
					} else {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x - 3.0, -pat1 + 5, y + 27.0,-1);
					}
				}
				if(pat1>15&&pat1<=35){
					if (vecright) {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x + 15.0, pat1 - 15, y + 27.0,-1);
					} else {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x - 3.0, -pat1 + 15, y + 27.0,-1);
					}
				}
				if(pat1>25&&pat1<=45){
					if (vecright) {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x + 15.0, pat1 - 25, y + 27.0,-1);
					} else {
						Panel.effect.missileInfo(vecright, 0, 25, 48, 192, 12, 12, x - 3.0, -pat1 + 25, y + 27.0,-1);
					}
				}
			} else {
				movetype = 0;
			}
			break;
		case 8:
			pat0 = 0;
			pat1++;
			if (pat1 <= 3) {
				xdir = 9;
				ydir = 0;
			} else if (pat1 <= 4) {
				xdir = 10;
				ydir = 0;
			} else if (pat1 <= 5) {
				xdir = 11;
				ydir = 0;
				//ヨビダシポイント
				int summonP = (int)Panel.player[0].x - 24;
				if(summonP < Map.IMAGESIZE){
					summonP = Map.IMAGESIZE;
				}
				if(summonP+48 >= Map.IMAGESIZE * 23){
					summonP = Map.IMAGESIZE * 23 - 49;
				}
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
							summonP, -Map.IMAGESIZE*2+6);
			} else {
				movetype = 0;
			}
			break;
		// Two volleys. Frame 12 fires three shots forward at 8, 10, 8 with vertical speeds -2, 0,
		// 2; frame 13 fires three upward at -8, -10, -8 with horizontal speeds -2, 0, 2.
		case 11:
			pat0 = 0;
			pat1++;
			if (pat1 <= 2) {
				xdir = 0;
				ydir = 2;
			} else if (pat1 <= 4) {
				xdir = 1;
				ydir = 2;
			} else if (pat1 <= 10) {
				xdir = 2;
				ydir = 2;
			} else if (pat1 <= 11) {
				xdir = 3;
				ydir = 2;
			} else if (pat1 <= 12) {
				xdir = 6;
				ydir = 2;
				Panel.effect.airboomerang1.play();
				for (int s = 0; s < 3; s++) {
					int tvx = 0;
					if(s==0){
						tvx = 8;
					}else if(s==1){
						tvx = 10;
					}else{
						tvx = 8;
					}
					if (vecright)
						Panel.effect.missileInfo(vecright, 0, 50, 180, 168, 12, 8, x + width - 6.0,
								tvx, y + s * 2 + 34.0, (s*2)-2);
					else
						Panel.effect.missileInfo(vecright, 0, 50, 180, 168, 12, 8, x - 6.0, -tvx,
								y + s * 2 + 34.0, (s*2)-2);
				}
			} else if (pat1 <= 13) {
				xdir = 7;
				ydir = 2;
				Panel.effect.airboomerang1.play();
				for (int s = 0; s < 3; s++) {
					int tvy = 0;
					if(s==0){
						tvy = 8;
					}else if(s==1){
						tvy = 10;
					}else{
						tvy = 8;
					}
					Panel.effect.missileInfo(vecright, 0, 50, 180, 180, 8, 12, x + ((s*2)+6.0), (s*2)-2,
							y + 6.0, -tvy);
				}
			} else if (pat1 <= 14) {
				xdir = 8;
				ydir = 2;
			} else {
				movetype = 0;
			}
			break;
		}
	}

	/**
	 * Wall-crash reaction for the dashes in megaT and gslime. span becomes non-zero, which their
	 * next landing reads as the end of the dash, and the boss bounces up at -10 with a shockwave.
	 */
	public void Tcrash() {
		span++;
		vy = -10.0;
		Panel.effect.shockwave(x, y, width, imgSY, 12);
	}

	/**
	 * Picks a wave by life tier, stores the tier in ydir for kanbu and kanbuimg, and sets Erest to
	 * the number of enemies the chosen case spawns. That is 5, 3, 3 or 2 at life 5 or below, 4, 3
	 * or 2 from 6 to 10, and 3 or 1 above; each enemy appears at a fixed tile column above the
	 * map.
	 */
	public void summon() {
		if (life <= 5) {
			ydir = 3;
			switch (r.nextInt(4)) {
			case 0:
				Erest = 5;
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						51 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						55 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						59 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						63 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						67 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			case 1:
				Erest = 3;
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
						52 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
						59 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
						66 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			case 2:
				Erest = 3;
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						51 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
						59 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(13, 10, 14, 20, 4, false, false, false, 0, 252, 24, 24, 0, 0,
						67 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			case 3:
				Erest = 2;
				Map.enemy(13, 10, 14, 20, 4, false, false, false, 0, 252, 24, 24, 0, 0,
						50 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(13, 10, 14, 20, 4, false, false, false, 0, 252, 24, 24, 0, 0,
						68 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			}
		} else if (life <= 10) {
			ydir = 2;
			switch (r.nextInt(3)) {
			case 0:
				Erest = 4;
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						50 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						56 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						62 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						68 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			case 1:
				Erest = 3;
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						52 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
						59 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						66 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			case 2:
				Erest = 2;
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
						54 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
						64 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			}
		} else {
			ydir = 1;
			switch (r.nextInt(2)) {
			case 0:
				Erest = 3;
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						54 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						59 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				Map.enemy(11, 10, 14, 20, 4, false, false, false, 0, 132, 24, 24, 0, 0,
						64 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			case 1:
				Erest = 1;
				Map.enemy(12, 10, 14, 20, 4, false, false, false, 0, 156, 24, 24, 0, 0,
						59 * Map.IMAGESIZE + 1, -Map.IMAGESIZE * 2 + 6);
				break;
			}
		}
	}

	public void dig() {
		Panel.effect.airboomerang1.play();
		// rnd runs 0 to 24. At pat3 2, 1 in 25 gives the first special shot and 4 in 25 the
		// second; at pat3 1, 5 in 25 give the second; otherwise pat3 + 1 regular shots fan out, so
		// pat3 0 always fires exactly one.
		int rnd = r.nextInt(25);
		if (rnd < 1 && pat3 >= 2) {
			if (vecright) {
				Panel.effect.missileInfo(true, 0, 40, 216, 156, 12, 12, x + width, 5.0, y + 36.0,
						-12);
			} else {
				Panel.effect.missileInfo(true, 0, 40, 216, 156, 12, 12, x - 12.0, -5.0, y + 36.0,
						-12);
			}
		} else if (rnd < 5 && pat3 >= 1) {
			if (vecright) {
				Panel.effect.missileInfo(true, 0, 39, 192, 156, 12, 12, x + width, 9.0, y + 36.0,
						-7.0);
			} else {
				Panel.effect.missileInfo(true, 0, 39, 192, 156, 12, 12, x - 12.0, -10.0, y + 36.0,
						-6.0);
			}
		} else {
			// pat3 の段階に応じて 1～3 発
			for (int s = 0; s <= pat3; s++) {
				switch (s) {
				case 0:
					if (vecright) {
						Panel.effect.missileInfo(true, 0, 38, 168, 168, 12, 12, x + width, 9.0,
								y + 36.0, -7.0);
					} else {
						Panel.effect.missileInfo(true, 0, 38, 168, 168, 12, 12, x - 12.0,
								-9.0, y + 36.0, -7.0);
					}
					break;
				case 1:
					if (vecright) {
						Panel.effect.missileInfo(true, 0, 38, 168, 168, 12, 12, x + width, 8.0,
								y + 36.0, -8.0);
					} else {
						Panel.effect.missileInfo(true, 0, 38, 168, 168, 12, 12, x - 12.0,
								-8.0, y + 36.0, -8.0);
					}
					break;
				case 2:
					if (vecright) {
						Panel.effect.missileInfo(true, 0, 38, 168, 168, 12, 12, x + width, 7.0,
								y + 36.0, -9.0);
					} else {
						Panel.effect.missileInfo(true, 0, 38, 168, 168, 12, 12, x - 12.0,
								-7.0, y + 36.0, -9.0);
					}
					break;
				}
			}
		}
	}

	public void patC() {
		// Sets scooper's stage from life: 0 above 10, 1 from 6 to 10, 2 at 5 or below; pat3 sets
		// the stomp window, the length of the walk cycle and the dig volley.
		if (life <= 5) {
			pat3 = 2;
		} else if (life <= 10) {
			pat3 = 1;
		} else {
			pat3 = 0;
		}
	}

	/* 描画 */
	public void draw(Graphics g, int offsetX, int offsetY) {
		// The source frame is column xdir and row ydir of the type's block; for type 0 with xdir 3
		// and ydir 0 it reads x 108 to 144 and y 0 to 36.
		int xoff = xdir * imgSX + xpos;
		int yoff = ydir * imgSY + ypos;
		// Odd inv values skip drawing so the boss blinks while invulnerable.
		if (inv % 2 == 0 && gazo) {
			// The frame is drawn widsub / 2 left of x so the hitbox sits centred in it: for type 0
			// the 36-wide frame starts at x - 6 and the 24-wide hitbox at x. Facing left swaps the
			// destination x corners, which makes drawImage mirror the frame horizontally.
			if (vecright)// 右向き
				g.drawImage(Panel.effect.boss, (int) x - widsub / 2 + offsetX, (int) y + offsetY,
						(int) x - widsub / 2 + offsetX + imgSX, (int) y + offsetY + imgSY, xoff, yoff,
						xoff + imgSX, yoff + imgSY, null);
			else
				g.drawImage(Panel.effect.boss, (int) x - widsub / 2 + offsetX + imgSX, (int) y + offsetY,
						(int) x - widsub / 2 + offsetX, (int) y + offsetY + imgSY, xoff, yoff,
						xoff + imgSX, yoff + imgSY, null);
		}
	}
}
