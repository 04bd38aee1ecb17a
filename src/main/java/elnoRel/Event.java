/*
 * Runs scripted scenes one step per call: an opening, a walk to the goal for each world, a warp,
 * and three endings. Each method reads the one shared time counter to pick the step of its
 * timeline, then sets input flags, velocities or positions on Panel.player and Map.enemy entries.
 * Most methods increment time before their checks, so a counter at 0 makes the first call see 1.
 * ending3 checks time before it increments, and ending2 counts time down. No method here resets
 * time to 0, so each scene starts from whatever value the counter holds.
 */
package elnoRel;

public class Event {
	/**
	 * Frame counter shared by every scene. ending3 can set it to 301 and ending2 decrements it.
	 */
	int time = 0;
	/**
	 * Upward speed taken from enemy 0's vy in ending2 when its countdown reaches 1. Nothing in
	 * this class assigns it.
	 */
	double jump = 0.0;

	public void opening() {
		// The counter stops at 186, so once the scroll band ends at 150, later calls match no
		// branch.
		if (time < 184 + 2) { time++; }
		// Calls 1 to 56 dash right at speed 8.
		if (time <= 4 + 52) {
			Panel.player[0].vx = 8;
			Panel.player[0].dush = true;
			Panel.player[0].rightkey = true;
			Panel.player[0].accRight();
		} else if (time <= 5 + 52) {
			Panel.player[0].slide = true;
		} else if (time > 45 + 52 && time <= 150) {
			// Scrolls the view 3 pixels left per call while time is 98 to 150. The clamp stops it
			// at Panel.WIDTH - Map.WIDTH * Map.IMAGESIZE; for example, Map.WIDTH 100 gives a floor
			// of -912.
			Panel.panelOffsetX += -3;
			Panel.panelOffsetX = Math.max(Panel.panelOffsetX, Panel.WIDTH - Map.WIDTH * Map.IMAGESIZE);
		}
	}

	/**
	 * Calls clean() on every call, then runs the timeline chosen by Panel.world. In most cases
	 * frame 1 sets the starting vx (8 when dashing, 4 when walking), and later bands press right,
	 * stop, or act on a single frame. Worlds outside 1 to 7 only get clean() and the increment.
	 * After a world's last band, calls match no branch of its case.
	 */
	public void worldClear() {
		Panel.player[0].clean();
		time++;
		switch (Panel.world) {
		case 1:
			if (time <= 1) {
				Panel.player[0].vx = 8;
			} else if (time <= 59) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 60) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
				Panel.player[0].jump();
			} else if (time <= 70) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} break;
		case 2:
			if (time <= 1) {
				Panel.player[0].vx = 8;
			} else if (time <= 38) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 39) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
				Panel.player[0].jump();
			} else if (time <= 48) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} break;
		case 3:
			if (time <= 1) {
				Panel.player[0].vx = 8;
				// The score change happens once, on frame 1.
				Panel.score += -500;
			} else if (time <= 20) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 40) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = false;
				Panel.player[0].stop();
			} else if (time <= 41) {
				// throwth runs only on frame 41, after the player has stood still from frame 21 to
				// 40.
				Panel.player[0].throwth();
			} else if (time <= 85) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 86) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
				Panel.player[0].jump();
			} else if (time <= 96) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} break;
		case 4:
			if (time <= 1) {
				Panel.player[0].vx = 4;
			} else if (time <= 16) {
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 41) {
				Panel.player[0].rightkey = false;
				Panel.player[0].stop();
			} else if (time <= 42) {
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
				Panel.player[0].jump();
			} else if (time <= 51) {
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 60) {
				Panel.player[0].rightkey = false;
				Panel.player[0].stop();
			} else if (time <= 68) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 69) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
				Panel.player[0].jump();
			} else if (time <= 124) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 125) {
				// Frame 125 releases dash and right, then calls stop and drop once.
				Panel.player[0].dush = false;
				Panel.player[0].rightkey = false;
				Panel.player[0].stop();
				Panel.player[0].drop();
			} break;
		case 5:
			if (time <= 1) {
				Panel.player[0].vx = 4;
				Panel.score += -20;
			} else if (time <= 38) {
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 42) {
				Panel.player[0].rightkey = false;
				Panel.player[0].stop();
			} else if (time <= 43) {
				Panel.player[0].jump();
			} else if (time > 50 && time <= 51) {
				Panel.player[0].drop();
			} break;
		case 6:
			if (time <= 1) {
				Panel.player[0].vx = 4;
			} else if (time <= 30) {
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 50) {
				Panel.player[0].rightkey = false;
				Panel.player[0].stop();
			} else if (time <= 58) {
				Panel.player[0].tide = true;
			} else if (time <= 118) {
				// Frames 59 to 118 find, each frame, the first chip that is not in storage and is
				// water or waterwave. For that chip the code plays the sound, spawns an effect at
				// its x minus 6, and checks the chip Map.WIDTH entries later. If that later chip
				// is water or waterwave, it becomes a 12 by 12 waterwave with xdir raised by 1.
				// The found chip is then stored, and the labelled break limits the work to one
				// chip per frame.
				loop:
				for (int i = 0; i < Map.mapchips.size(); i++) {
					if (!Map.mapchips.get(i).isInStorage() && (Map.mapchips.get(i).type.equals("waterwave") || Map.mapchips.get(i).type.equals("water"))) {
						Panel.effect.nyusui.play();
						Panel.effect.missileInfo(true, 1, 4, 0, 144, 24, 12, Map.mapchips.get(i).x - 6, 0, Map.mapchips.get(i).y, 0);
						if (Map.mapchips.get(i + Map.WIDTH).type.equals("waterwave") || Map.mapchips.get(i + Map.WIDTH).type.equals("water")) {
							Map.mapchips.get(i + Map.WIDTH).type = "waterwave";
							Map.mapchips.get(i + Map.WIDTH).xdir += 1;
							Map.mapchips.get(i + Map.WIDTH).width = 12;
							Map.mapchips.get(i + Map.WIDTH).height = 12;
						}
						Map.mapchips.get(i).store();
						break loop;
					}
				}
			} else if (time > 121 + 5) {
				if (time <= 6 + 121) {
					Panel.player[0].dush = true;
					Panel.player[0].rightkey = true;
					Panel.player[0].accRight();
					Panel.player[0].jump();
				} else if (time <= 15 + 121) {
					Panel.player[0].dush = true;
					Panel.player[0].rightkey = true;
					Panel.player[0].accRight();
				}
			} break;
		case 7:
			if (time <= 1) {
				Panel.player[0].vx = 8;
			} else if (time <= 14) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 15) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
				Panel.player[0].jump();
			} else if (time <= 46) {
				Panel.player[0].dush = true;
				Panel.player[0].rightkey = true;
				Panel.player[0].accRight();
			} else if (time <= 99) {
				// Frames 47 to 99 release dash and right without calling stop, and frame 100
				// jumps.
				Panel.player[0].dush = false;
				Panel.player[0].rightkey = false;
			} else if (time <= 100) {
				Panel.player[0].jump();
			} break;
		}
	}

	/**
	 * The timeline runs the whistle on frames 1 to 159, then a pause, the plate on frame 200, spin
	 * on frames 210 to 229, a climb on frames 230 to 269 and the goal on frame 270.
	 */
	public void warp() {
		time++;
		if (time <= 159) { //whistle
			Panel.player[0].whistle = true;
			// This fires at 32, 64, 96 and 128, and the fourth argument alternates. At time 32 it
			// is 204 - (32 / 32) * 12 = 192, and at time 64 it is 204 - 0 = 204.
			if (time % 32 == 0) {
				Panel.effect.missileInfo(true, 0, 47, 204 - (time % 64 / 32) * 12, 60, 12, 12, Panel.player[0].x - 1, +2, Panel.player[0].y + Panel.player[0].heisub - 2, -2);
			}
		} else if (time <= 199) {
			Panel.player[0].whistle = false;
		} else if (time <= 209) { //drop plate
			if (time == 200) {
				// The loop body runs at most once, and only when Panel.missile already has an
				// entry, so at most one plate is added.
				for (int i = 0; i < Panel.missile.size(); i++) {
					Panel.effect.missileInfo(true, 1, 48, 168, 14, 12, 24, Panel.player[0].x - 1, 0, Panel.player[0].y, 0);
					break;
				}
			}
		} else if (time <= 229) {
			Panel.player[0].spin = true;
		} else if (time <= 269) { //rising
			if (time == 230) Panel.effect.windblow2.play();
			// Each frame puts the first Panel.missile entry 6 pixels above the player while the
			// player's vy drops by 6, so the two rise together.
			Panel.missile.get(0).y = Panel.player[0].y - 6;
			Panel.player[0].vy += -6;
		} else if (time <= 270) {
			// The goal is set on frame 270 with goalC 59, and later calls match no branch.
			Panel.player[0].goal = true;
			Panel.goalC = 59;
		}
	}

	/**
	 * Plays a long scene for enemy 0 and player 0. From band 289 on, each bound has 11 added.
	 * Frames 311 to 334 fall between bands and do nothing. Every call from frame 421 on sets the
	 * goal.
	 */
	public void ending1() {
		time++;
		if (time <= 20) {
			Map.enemy.get(0).vx = -3;
		} else if (time <= 40) {
			Map.enemy.get(0).vx = 0;
		} else if (time <= 60) {
			Map.enemy.get(0).vecright = true;
			Map.enemy.get(0).vx = 3;
		} else if (time <= 80) {
			Map.enemy.get(0).vx = 0;
		} else if (time <= 82) { //land
			Map.enemy.get(0).spin = true;
			Map.enemy.get(0).xdir = 6;
			Map.enemy.get(0).ydir = 0;
		} else if (time <= 130) {
			Map.enemy.get(0).spin = true;
			Map.enemy.get(0).xdir = 5;
			Map.enemy.get(0).ydir = 0;
		} else if (time <= 131) {
			// Frame 131 moves the player to x = IMAGESIZE * 9 + 1, and the player then walks right
			// until frame 160.
			Panel.player[0].x = Map.IMAGESIZE * 9 + 1;
			Panel.player[0].rightkey = true;
			Panel.player[0].accRight();
		} else if (time <= 160) {
			Panel.player[0].rightkey = true;
			Panel.player[0].accRight();
		} else if (time <= 180) {
			Panel.player[0].rightkey = false;
			Panel.player[0].stop();
		} else if (time <= 190) {
			Map.enemy.get(0).spin = true;
			Map.enemy.get(0).xdir = 6;
			Map.enemy.get(0).ydir = 0;
		} else if (time <= 192) {
			Map.enemy.get(0).spin = true;
			Map.enemy.get(0).xdir = 7;
			Map.enemy.get(0).ydir = 0;
		} else if (time <= 194) {
			Map.enemy.get(0).spin = true;
			Map.enemy.get(0).xdir = 0;
			Map.enemy.get(0).ydir = 0;
		} else if (time <= 200) {
			Map.enemy.get(0).vecright = false;
		} else if (time <= 212) {
			Map.enemy.get(0).spin = false;
			Map.enemy.get(0).vx = -3;
		} else if (time <= 222) {
			Map.enemy.get(0).vx = 0;
		} else if (time <= 232) {
			Panel.player[0].furi = true;
		} else if (time <= 233) {
			Map.enemy.get(0).spin = false;
			Map.enemy.get(0).vx = -3;
		} else if (time <= 234) { //drained
			Map.enemy.get(0).spin = true;
			Map.enemy.get(0).vx = -1;
			Map.enemy.get(0).xdir = 0;
			Map.enemy.get(0).ydir = 1;
		} else if (time <= 235) {
			Map.enemy.get(0).vx = -1;
			Map.enemy.get(0).xdir = 1;
			Map.enemy.get(0).ydir = 1;
		} else if (time <= 236) {
			Panel.player[0].furi = false;
			Panel.player[0].drained = true;
			Map.enemy.get(0).vx = -1;
			Map.enemy.get(0).xdir = 2;
			Map.enemy.get(0).ydir = 1;
		} else if (time <= 275) {
			Map.enemy.get(0).vx = 0;
		} else if (time <= 276) {
			Map.enemy.get(0).vx = 1;
			Map.enemy.get(0).xdir = 1;
			Map.enemy.get(0).ydir = 1;
		} else if (time <= 277) {
			Map.enemy.get(0).vx = 0;
			Map.enemy.get(0).xdir = 3;
			Map.enemy.get(0).ydir = 1;
		} else if (time <= 278) {
			Map.enemy.get(0).vx = 1;
			Map.enemy.get(0).xdir = 4;
			Map.enemy.get(0).ydir = 1;
		} else if (time <= 279) {
			Map.enemy.get(0).vx = 1;
			Map.enemy.get(0).xdir = 0;
			Map.enemy.get(0).ydir = 0;
		} else if (time <= 285) {
			Map.enemy.get(0).vx = 0;
		} else if (time <= 288) { //hide
			Map.enemy.get(0).spin = false;
			Map.enemy.get(0).vx = 3;
		} else if (time <= 289 + 11) {
			Panel.player[0].drained = false;
			Map.enemy.get(0).vx = 0;
		} else if (time <= 294 + 11) {
			Map.enemy.get(0).spin = true;
			Map.enemy.get(0).xdir = 5;
			Map.enemy.get(0).ydir = 1;
		} else if (time <= 299 + 11) {
			Panel.player[0].smile = true;
		} else if (time > 323 + 11) { //chase
			if (time <= 324 + 11) {
				Map.enemy.get(0).spin = false;
			} else if (time <= 349 + 11) {
				Panel.player[0].smile = false;
			} else if (time <= 354 + 11) {
				Panel.player[0].leftkey = true;
				Panel.player[0].accLeft();
			} else if (time <= 379 + 11) {
				Panel.player[0].leftkey = true;
				Panel.player[0].accLeft();
				// Each frame lowers the enemy's vx by 1 and adds 2 back when it falls below -4.
				// From 0 it goes -1, -2, -3, -4, then -5 becomes -3, so it swings between -3 and
				// -4.
				Map.enemy.get(0).vx += -1;
				if (Map.enemy.get(0).vx < -4) Map.enemy.get(0).vx += 2;
			} else if (time <= 389 + 11) {
				// Frames 391 to 400 hold the player at x = IMAGESIZE * 2 while the enemy keeps
				// speeding up. Frames 401 to 420 then hold the enemy at that same x.
				Panel.player[0].x = Map.IMAGESIZE * 2;
				Panel.player[0].leftkey = false;
				Panel.player[0].stop();
				Map.enemy.get(0).vx += -1;
				if (Map.enemy.get(0).vx < -4) Map.enemy.get(0).vx += 2;
			} else if (time <= 409 + 11) {
				Map.enemy.get(0).x = Map.IMAGESIZE * 2;
				Map.enemy.get(0).vx = 0;
			} else {
				Panel.player[0].goal = true;
				Panel.goalC = 59;
			}
		}
	}

	/**
	 * Each call walks the player left and gives enemy 0 the player's vx, so the two move together.
	 * A positive time counts down one per call, and the enemy jumps on the call that finds 1. For
	 * example, time 5 gives counts of 5, 4, 3, 2, 1, so the jump comes on the fifth call. The goal
	 * is set once the enemy's x is below IMAGESIZE * 6.
	 */
	public void ending2() { //escape
		Panel.player[0].leftkey = true;
		Panel.player[0].accLeft();
		Map.enemy.get(0).active = true;
		Map.enemy.get(0).vx = Panel.player[0].vx;
		if (time > 0) {
			if (time == 1) {
				Map.enemy.get(0).vy += -jump;
				Map.enemy.get(0).onGround = false;
				Panel.effect.jumpSE();
			}
			time += -1;
		}
		if (Map.enemy.get(0).x < Map.IMAGESIZE * 6) {
			Panel.player[0].goal = true;
			Panel.goalC = 59;
		}
	}
	
	/**
	 * The first call, with time 0, does the setup. Frames 1 to 60 only count, and frames 61 to 90
	 * stop both walkers. Inside the 91 to 300 band the increment comes first, so the inner checks
	 * see 92 to 301. Panel.chara chooses whether player[0] or player[1] acts first. Both branches
	 * give the enemy the same steps: vx -3 on frames 111 to 136 and a jump with vy -9 on frame
	 * 137.
	 */
	public void ending3() {
		if (time <= 0 + 0) {
			time++;
			// The effect appears at (IMAGESIZE * 16, IMAGESIZE * 12).
			Panel.effect.missileInfo(true, 2, 54, 0, 300, 48, 24, Map.IMAGESIZE * 16, 0, Map.IMAGESIZE * 12, 0);
			Panel.player[0].vecright = false;
			Panel.player[0].leftkey = true;
			Panel.player[0].vx = -2;
			Map.enemy.get(0).active = true;
			Map.enemy.get(0).vx = -2;
		} else if (time <= 60 + 0) {
			time++;
		} else if (time <= 90 + 0) {
			time++;
			Panel.player[0].leftkey = false;
			Panel.player[0].vx = 0;
			Map.enemy.get(0).vx = 0;
		} else if (time <= 300 + 0) {
			time++;
			if (Panel.chara == 0) {
				if (time <= 96 + 0) {
					Panel.player[0].leftkey = true;
					Panel.player[0].vx = -4;
				} else if (time <= 97 + 0) {
					Panel.player[0].jump();
				} else if (time > 105 + 0) {
					if (time <= 106 + 0) {
						Panel.player[1].vecright = false;
					} else if (time > 110 + 0) {
						if (time <= 136 + 0) {
							Map.enemy.get(0).vx = -3;
						} else if (time <= 137 + 0) {
							Map.enemy.get(0).vy = -9;
							Panel.effect.jumpSE();
						} else if (time > 150 + 0) {
							if (time <= 151 + 0) {
								Panel.player[1].leftkey = true;
								Panel.player[1].vx = -3;
							} else if (time <= 152 + 0) {
								Panel.player[1].leftkey = true;
								Panel.player[1].vx = -1;
								Panel.player[1].jump();
							} else if (time > 180 + 0) {
								// The counter jumps to 301 at frame 181, so the next call runs the
								// 301 step once.
								time = 301 + 0;
							}
						}
					}
				}
			} else {
				if (time <= 92 + 0) {
					Panel.player[1].vecright = false;
					Panel.player[1].leftkey = true;
					Panel.player[1].vx = -3;
					Panel.player[1].jump();
				} else if (time > 110 + 0) {
					if (time <= 136 + 0) {
						Map.enemy.get(0).vx = -3;
					} else if (time <= 137 + 0) {
						Map.enemy.get(0).vy = -9;
						Panel.effect.jumpSE();
					} else if (time > 150 + 0) {
						if (time <= 155 + 0) {
							Panel.player[0].leftkey = true;
							Panel.player[0].vx = -3;
						} else if (time <= 156 + 0) {
							Panel.player[0].jump();
						} else if (time > 180 + 0) {
							time = 301 + 0;
						}
					}
				}
			}
		} else if (time <= 301 + 0) {
			time++;
			// Sets xpos, ydir and vx on the first Panel.missile entry. The call that finds time
			// 301 is the only one that enters this branch.
			Panel.missile.get(0).xpos = 0;
			Panel.missile.get(0).ydir = 1;
			Panel.missile.get(0).vx = -3;
		} else if (time < 400 + 0) {
			// Counting stops at 400, after which calls match no branch.
			time++;
		}
		
	}

}
