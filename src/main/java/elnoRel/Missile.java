/*
 * Runs reusable projectiles and collectibles. Each Missile is one slot whose int type selects its
 * movement, hit and animation rules, and the slot counts as free while it sits at the STORAGE
 * point that init and store put it on. Each call to update sets the on-screen flags and returns
 * early while the player is dead or at the goal. It stores the missile once it leaves the screen
 * or the map, then runs enemycoli, playercoli, missileMove and imageUp in that order. Most
 * movement goes through tikeiCollision, which tests Map.mapchips, snaps to tiles and fires
 * per-type reactions such as blast, BB or tile breaking. All interaction goes through static state
 * in Panel and Map, and draw copies the current frame from Panel.effect.missileImg.
 */
package elnoRel;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Random;

public class Missile{
//	###########ミサイル種類一覧############
//
// 0 ブーメラン
// 1 火の玉
// 2 泡
// 3 爆弾
// 4 ピラニア
// 5 骨
// 6 流れ星(シューティング)
// 7 拡散泡
// 8 山なり火の玉
// 9 ヘルメット
//10 回復アイテム
//11 ドクロ
//12 鉄球
//13 矢印
//14 インカリ砲ミサイル(横)
//15 ファイアバー
//16 火の矢
//17 コウモリブーメラン
//18 コウモリ爆弾
//19 コウモリ追尾弾
//20 パワーボンボン爆弾
//21 鉄の玉
//22 バズーカ弾
//23 竜巻
//24 氷の玉
//25 地雷
//26 コウテツ炎
//27 バルーン撃つ
//28 防御壁
//29 ダイナマイト
//30 月打つミサイル
//31 月
//32 宝ミサイル
//33 パワーアップアイテム
//34 ボロボロ博士ミサイル
//35 陸にあげさせるだけのミサイル
//36 地底人の即死ミサイル
//37 サメ
//38 グリーンスライム(エスカレート)
//39 釣り爆弾
//40 コイン爆弾
//41 UFO
//42 ロボット追尾弾
//43 ジグザグマン
//44 ロボ1時限爆弾
//45 ロボ2時限爆弾
//46 ロボ2防御壁
//47 電撃槍水平
//48 電撃槍撃つ
//49 大岩落とすブーメラン
//50 小岩
//51 ミニ爆弾3兄弟フェードアウト
//52 ＵＦＯ2
//53 ジグザグマン3
//54 カボタバグ

	
	private static final Point STORAGE = new Point(-100,-100);//ミサイル格納場所の座標
	
	/************ミサイル状態************/
	int type;//種類			 	0:ブーメラン,1:ファイアボール,2:泡,3:固有専用ファイアボール....
	/**
	 * World coordinates in pixels. draw adds the panel offset, and tikeiCollision rounds the
	 * candidate position up with Math.ceil before testing tiles.
	 */
	double x;//X座標
	double y;//Y座標
	/**
	 * Frame column. draw multiplies it by width and adds xpos to find the source x on the sheet,
	 * so a value of 2 with width 12 and xpos 40 reads from x 64.
	 */
	int xdir;//移動X画像位置
	/**
	 * Frame row, used like xdir: the source y is ydir times height plus ypos. For type 54, imageUp
	 * reads it to decide whether to animate.
	 */
	int ydir;//画像Y
	/**
	 * Steps the animation in imgloop, imgstore and several imageUp cases. It also serves as a
	 * one-shot flag for type 32 and selects the effect of type 10 in playercoli.
	 */
	int pat0;//汎用タイマー①
	/**
	 * Counts the explosion frames in imageUp and is cleared on every frame that is not exploding.
	 */
	int pat1;//汎用タイマー②
	/**
	 * Top-left corner of this missile's area on the sprite sheet. blast replaces it for several
	 * types, type 54 shifts it by 48 on each touching frame, and playercoli picks the type 9
	 * effect by its value.
	 */
	int xpos;//生成画像位置
	int ypos;
	/**
	 * Size of both the hit box and the sprite frame. blast enlarges both for several types.
	 */
	int width;//横幅
	int height;//高さ
	double vx;//X速度
	double vy;//Y速度
	/**
	 * Index into Map.mapchips of the tile that blocked the last probe set by tikeiCollision, or -1
	 * when none blocked. coliY plays the same role for the vertical probe.
	 */
	int coliX;//X方向ブロック衝突
	int coliY;//Y方向ブロック衝突
	
	/**
	 * While true, most movement cases hold velocity at zero, tikeiCollision skips the vertical
	 * probe and imageUp plays the explosion frames before storing. Callers test it before calling
	 * blast() so the resize runs once.
	 */
	boolean blast;//ミサイル無敵状態
	
	/**
	 * Frame counter for timed behaviour: lifetimes, fuses, the grip time of type 12 and the bob
	 * cycle of type 52.
	 */
	int span;//消滅までのタイマー
	
	/**
	 * draw mirrors the sprite when false. For types 0, 41 and 52 it also sets the pull direction:
	 * true pulls vx down toward the negative cap.
	 */
	boolean vecright;//右方向
	
	/**
	 * Rebuilt from x, y, width and height at the start of each update. enemycoli, playercoli and
	 * bombatari read it, and it is not rebuilt after the move.
	 */
	public Rectangle atari;//当たり判定
	
	/**
	 * Selects the removal bounds in update: 0 uses the visible panel area, 1 uses the whole map
	 * with 72 pixels of room above row 0.
	 */
	public int scr;//0ならステージ、1ならアニメーションに登場する
	
	/**
	 * While true, missileMove pins a type 12 missile to the player through grapped() instead of
	 * moving it.
	 */
	public boolean grapped;//ブーメランで敵に引っ付かれているか
	
	/**
	 * Only type 37 uses it, to pick a respawn column.
	 */
	Random r = new Random();
	
	/**
	 * Set by update from a one-tile margin around the visible area. gazo gates drawing and sound
	 * gates every effect sound this class plays.
	 */
	boolean gazo;
	boolean sound;
	
	/** 一回限り ミサイルオブジェクト生成
	 *　クラスミサイルのコンストラクタ
	 */
	public Missile() {
		// A new object goes straight to storage, so it is free until a caller sets it up.
		init();
	}
	/** ミサイル初期化
	 *　初期化
	 */
	public void init() {
		// Putting the missile at STORAGE is what marks it free, since isInStorage tests for
		// exactly these coordinates. init leaves type, width, height, xpos, ypos, vecright and scr
		// as they were.
		x = STORAGE.x;//X座標
		y = STORAGE.y;//Y座標
		vx = 0;//X方向速度
		vy = 0;//Y方向速度
		xdir = 0;//画像X
		ydir = 0;//画像およびmapchip重なりY
		pat0 = 0;//回転画像パタンも兼ねる
		pat1 = 0;//画像
		blast = false;//爆発アニメーションさせる場合のトリガー true　で爆発画像に切り替わり
		span = 0;
		grapped = false;
		// -1 means no tile index.
		coliX = -1;
		coliY = -1;
		// Both are reset to true, and update recomputes them on its next call.
		gazo = true;
		sound = true;
	}
	/** ミサイル収容
	 * 収容してまた使えるようにする
	 */
	public void store() {
		
		// Only types 0 to 3 lower Panel.Pmagic, and only while it is positive, so this never takes
		// it below zero. The type is read before the UFO reset below.
		if(type <= 3 && Panel.Pmagic > 0) {
			Panel.Pmagic--;
		}
		// init does not reset type, so other types keep their number while stored. Only 41 and 52
		// fall back to type 0 here.
		if(type == 41 || type == 52) {//UFOは種類と速度をリセット
			type = 0;
			span = 0;
			vx = 0;
			vy = 0;
		}
		init();//ミサイルパラメータ初期化
	}
	
	/**
	 * ストレージに格納されているか
	 * @return boolean 格納されていればtrue
	 */
	public boolean isInStorage() {
		// An exact double comparison works because init assigns these values directly from
		// STORAGE. Any other position counts as active.
		if(x == STORAGE.x && y == STORAGE.y) {
			return true;
		} else {
			return false;
		}
	}
	
	/** ミサイル更新
	 *　移動、衝突、画像パタンで一括更新
	 */
	public void update() {
		//ミサイル画像、サウンドの有効無効判定
		if(x+width > -Panel.panelOffsetX-Map.IMAGESIZE &&
				x < Panel.WIDTH-Panel.panelOffsetX+Map.IMAGESIZE &&
				y+height > -Panel.panelOffsetY-Map.IMAGESIZE &&
				y < Panel.HEIGHT-Panel.panelOffsetY+Map.IMAGESIZE) {
			// The test widens the visible world area, which runs from -panelOffsetX to
			// WIDTH-panelOffsetX, by one tile on each side, so a missile just off screen still
			// draws and plays sounds.
			gazo = true;
			sound = true;
		} else {
			gazo = false;
			sound = false;
		}
		
		// These returns freeze every missile while the player is dead or at the goal. They come
		// after gazo and sound are set, so drawing still uses current flags.
		if(Panel.player[0].die) return;
		if(Panel.player[0].goal) return;
		
		// atari is rebuilt before the storage check, so the hit tests below use the position
		// reached at the end of the previous call.
		atari = new Rectangle((int)x,(int)y,width,height);
		if(isInStorage()) return;//格納中のミサイルは処理しない
		//フィールド外の場合は格納
		if(scr == 0) {
			// Unlike the visibility test this one has no margin, so a missile is stored as soon as
			// it lies wholly outside the visible area. Example: with panelOffsetX -200 and width
			// 12, any x of 188 or less is stored on the left.
			if(x + width <= -Panel.panelOffsetX ||
					x >= Panel.WIDTH-Panel.panelOffsetX ||
					y + height <= -Panel.panelOffsetY ||
					y >= Panel.HEIGHT-Panel.panelOffsetY) {
				store();
				return;
			}
		} else if(scr == 1) {
			// Map bounds in pixels are the tile counts times IMAGESIZE, and the top edge allows 72
			// pixels above row 0.
			if(
					x + width <= 0 ||
					x >= Map.WIDTH*Map.IMAGESIZE ||
					y + height <= -72 ||
					y >= Map.HEIGHT*Map.IMAGESIZE) {
				store();
				return;
			}
		}
		
		// Enemy hits are checked before player hits. A missile stored by an enemy hit, such as a
		// UFO that its boss catches, stops here, so it is not moved off the storage point.
		enemycoli();//敵との接触判定
		if(isInStorage()) return;
		playercoli();//自機との接触判定
		
		// Movement runs after both hit tests, so hits use the previous position. imageUp then
		// advances the frame, and either step may store the missile.
		missileMove();//ミサイルの移動
		
		imageUp();//ミサイルの画像パタン更新
	}//ミサイル更新終わり

	/**
	 * ミサイル移動パタン
	 */
	public  void missileMove() {
		// Each case updates velocity and position for one type. Cases that call tikeiCollision let
		// it apply vx and vy against tiles, while the others add them directly and pass through
		// tiles.
		switch(type) {
		
		/**************-------協力ココから--------***************/
			/** 0:ブーメラン */
			case 0://戻ってくる
				 // vx is pulled by 1 per frame toward -12 when vecright is true, or toward +12
				 // otherwise. Example: launched at vx 12 with vecright true, it reaches 0 after 12
				 // frames and -12 after 24, so it turns back.
				 if(vecright == true) {
					 vx-=1;
					 if(vx < -12) {
						 vx = -12;
					 }
				 } else {
					 vx+=1;
					 if(vx > 12) {
						 vx = 12;
					 }
				 }
				 // Once exploded it stops and skips tile checks until imageUp stores it.
				 if(blast) {
					 vx = 0;
					 vy = 0;
				 } else {
					 tikeiCollision();
				 }
				break;
				
			/** 1:ファイアボール */
			case 1://地面衝突で上に吹っ飛ぶ
				// Gravity of 1 per frame, capped at 10, is the common fall rule here. On landing,
				// tikeiCollision sets vy to -5 for this type, which makes it bounce.
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					vx = 0;
					vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 2:泡ミサイル */
			case 2:
				// Accelerates upward by 1 per frame up to -10 and moves without tile checks.
				vy-=1;
				if(vy < -10) {
					vy = -10;
				}
				if(blast) {
					vx = 0;
					vy = 0;
				} else {
					x+=vx;
					y+=vy;
				}
				break;
				
			/** 3:行動停止爆弾 */
			case 3:
				if(blast) {
					vx = 0;
					vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 4:ピラニアミサイル */
			case 4:
				// Moves in a straight line with no tile checks. imgstore(4) in imageUp stores it
				// after five frames.
				x += vx;
				y += vy;
				break;
				
			/** 5:ジャンプ投げ骨 */
			case 5:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				x += vx;
				y += vy;
				break;
				
			/** 6:シューティング流れ星 */
			case 6:
				// imageUp stores this type on its second frame, when pat0 passes 1.
				x += vx;
				y += vy;
				break;
				
			/** 7:散弾スライム */
			case 7:
					// Stored once span passes 8. tikeiCollision also stores it on any blocking
					// tile.
					span++;
					if(span > 8) {//8で爆発アイテム
						store();
					}
					tikeiCollision();
				break;
				
			/** 8:マグマ放射 */
			case 8:
					// Same gravity as above with no tile checks. It is stored once span passes 16.
					vy++;
					if(vy > 10) {
						vy = 10;
					}
					span++;
					if(span > 16) {//16で爆発アイテム
						store();
					}
					x += vx;
					y += vy;
				break;
				
			/** 9:ヘルメット転がり */
			case 9:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				break;
				
			/** 10:伸びアイテム出現 */
			case 10:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				break;
				
			/** 11:スカル攻撃 */
			case 11:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				x += vx;
				y += vy;
				break;
				
			/** 12:鉄球転がり */
			case 12:
				// While held, grapped() keeps it at the player's hand. Once span passes 100, BB
				// breaks and stores it, then the player's hand is freed.
				if(grapped) {//鉄球が引っ付かれている場合
					grapped();
					span++;
					if(span > 100) {//一定時間で鉄球が砕ける
						BB();
						grapped = false;
						// ↓鉄球収容イベントを実行
						Panel.player[0].freehand();
					}
				} else {//鉄球が引っ付かれていない場合
					vy++;
					if(vy > 10) {
						vy = 10;
					}
					tikeiCollision();
					// Falling past the bottom row of the map stores it.
					if(y >= (Map.HEIGHT)*Map.IMAGESIZE){
						store();
					}
				}
				break;
				
			/** 13:矢印 */
			case 13: 
				x += vx;
				y += vy;
				break;
				
			/** 14:インカリ砲 */
			case 14:
				// bombatari breaks block and weak tiles under the current rectangle and moves
				// without stopping, so this type passes through walls.
				bombatari();
				break;
				
			/** 15:ファイアバー */
			case 15:
				x += vx;
				y += vy;
				break;
				
			/** 16:火の矢 */
			case 16:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				x += vx;
				y += vy;
				break;
				
			/************-------協力 ココまで-----------****************/
				
				
			/** 17:コウモリスライム */
			case 17:
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 18:コウモリ爆弾 */
			case 18:
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 19:コウモリ追尾弾 */
			case 19:
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					// Steers toward a point 1 pixel left of the player's x and 6 below the
					// player's y, changing each velocity by 0.5 per frame within ±3. From rest it
					// takes 6 frames to reach full speed.
					if(Panel.player[0].x - 1 <= x) {
						vx-=0.5;
						if(vx < -3) {
							vx = -3;
						}
					} else {
						vx+=0.5;
						if(vx > 3) {
							vx = 3;
						}
					}
					if(Panel.player[0].y + 6 <= y) {
						vy-=0.5;
						if(vy < -3) {
							vy = -3;
						}
					} else {
						vy+=0.5;
						if(vy > 3) {
							vy = 3;
						}
					}
					x += vx;
					y += vy;
					span++;
					// An exact match is enough: span only rises while not exploded, so this fires
					// once.
					if(span == 40) {
						blast();
					}
				}
				break;
				
			/** 20:窯剛段 */
			case 20:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 21:窯炎 */
			case 21:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
			/** 22:窯バズーカ */
			case 22:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
			/** 23:窯竜巻 */
			case 23:
				x += vx;
				y += vy;
				break;
				
			/** 24:氷井藻(こおりいも) */
			case 24:
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 25:氷地雷 */
			case 25:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 26:氷荒魂 */
			case 26:
				// No velocity is applied, so it stays where it was spawned until span passes 40.
				// playercoli damages the player while it overlaps.
				span++;
				if(span > 40) {
					store();
				}
				
				break;
				
			/** 27:上昇する泡ミサイル */
			case 27:
				vy-=1;
				if(vy < -10) {
					vy = -10;
				}
				if(blast) {
					vx = 0;
					vy = 0;
				} else {
					x+=vx;
					y+=vy;
				}
				break;
				
			//************岩オジ*********
				
			/** 28:岩オジの防御壁 */
			case 28:
				// Each frame spawns one more missile through missileInfo at this position and sets
				// pat0 of that slot to 1. The loop looks for the first stored slot, and the final
				// pass with i equal to size runs when none was found.
				if(sound) {
					Panel.effect.nyusui.play();
				}
				for(int i = 0; i < Panel.missile.size()+1; i++) {
					if(i >= Panel.missile.size()) {
						Panel.effect.missileInfo(true, 0 ,4, 0, 144, 24, 12, x, 0, y, 0);
						Panel.missile.get(i).pat0 = 1;
						break;
					}
					if(Panel.missile.get(i).isInStorage()) {
						Panel.effect.missileInfo(true, 0 ,4, 0, 144, 24, 12, x, 0, y, 0);
						Panel.missile.get(i).pat0 = 1;
						break;
					}
				}
				// Falls with gravity. tikeiCollision stops it on floors and stores it on walls and
				// ceilings.
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				break;
				
			/** 29:岩オジのダイナマイト */
			case 29:
				tikeiCollision();
				break;
				
			/** 30:岩オジの月撃ミサイル */
			case 30:
				// Stationary, and stored once span passes 40. imageUp picks its frame from span,
				// and playercoli only damages while span is between 3 and 38.
				span++;
				if(span > 40) {
					store();
				}
				break;
				
			/** 31:岩オジの月 */
			case 31:
				// Every frame it makes the player unkillable and zeroes coinL and Tcount. vy rises
				// by 1 to a cap of 0, so an upward launch slows to a stop. After span 40 it sets
				// goal, and update then returns early for every missile, this one included.
				Panel.player[0].nondie = true;//死なない
				vy++;
				if(vy > 0) {
					vy = 0;//停止
				}
				span++;
				if(span > 40) {
					Panel.goalC = 50;
					Panel.player[0].goal = true;
				}
				Panel.coinL = 0;
				Panel.Tcount = 0;
				x += vx;
				y += vy;
				break;
				
			/** 32 お宝ミサイル */
			case 32:
				// Lands with vy set to 0, which playercoli requires before it can be collected.
				// coinL and Tcount are zeroed on every frame it exists.
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				Panel.coinL = 0;
				Panel.Tcount = 0;
				tikeiCollision();
				break;
				
			/** 33:アイテム放出 */
			case 33:
				// Like type 31 it slows an upward launch to a stop, and it is stored once span
				// passes 20.
				vy++;
				if(vy > 0) {
					vy = 0;
				}
				span++;
				if(span > 20) {
					store();
				}
				x += vx;
				y += vy;
				break;
				
			/** 34:ボロボロ博士の広域ミサイル */
			case 34:
				// Uses the same spawning loop as type 28 with another sprite area, once per frame.
				// tikeiCollision stores this missile on any blocking tile.
				for(int i = 0; i < Panel.missile.size()+1; i++) {
					if(i >= Panel.missile.size()) {
						Panel.effect.missileInfo(true, 0 ,4, 144, 228, 12, 24, x, 0, y, 0);
						Panel.missile.get(i).pat0 = 1;
						break;
					}
					if(Panel.missile.get(i).isInStorage()) {
						Panel.effect.missileInfo(true, 0 ,4, 144, 228, 12, 24, x, 0, y, 0);
						Panel.missile.get(i).pat0 = 1;
						break;
					}
				}
				tikeiCollision();
				break;
				
			/** 35:陸にあげさせるだけのミサイル  */
			case 35:
				tikeiCollision();
				break;
				
			/** 36:地底人即死跳ね返す爆弾 */
			case 36:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 37:トビウオ */
			case 37:
				// After rising above -72 it reappears at a random column from 48 to 70, since
				// nextInt(23) gives 0 to 22. x is that column times IMAGESIZE, and vy becomes 12.
				if(y < -72) {
					x = (48+r.nextInt(23))*Map.IMAGESIZE;
					vy = 12;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 38:大スライム８番目*/
			case 38:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				
				tikeiCollision();
				break;
				
			/** 39: 釣り爆弾 */
			case 39:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				// A fixed fuse of 40 frames, whatever the tiles do. Tile hits only slow it or
				// reverse it.
				span++;
				if(span == 40) {
					blast();
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 40: コイン爆弾 */
			case 40:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				// Stored at span 100 if not collected first. On the floor it loses 1 of horizontal
				// speed per landing frame.
				span++;
				if(span == 100) {
					store();
				}
				tikeiCollision();
				break;
				
			/** 41: UFO */
			case 41:
				// Same pull as type 0 but capped at ±15, with no tile checks.
				if(vecright == true) {
					 vx-=1;
					 if(vx < -15) {
						 vx = -15;
					 }
				 } else {
					 vx+=1;
					 if(vx > 15) {
						 vx = 15;
					 }
				 }
				x += vx;
				y += vy;
				break;
				
			/** 42:ロボット追尾弾 */
			case 42:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 43:ジグザグマン */
			case 43:
				tikeiCollision();
				break;
				
			/** 44:ロボ1 時限爆弾 */
			case 44:
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					// Same homing as type 19 but with steps of 0.25 and a cap of 4, so it takes 16
					// frames to reach full speed from rest. It explodes at span 60.
					if(Panel.player[0].x - 1 <= x) {
						vx-=0.25;
						if(vx < -4) {
							vx = -4;
						}
					} else {
						vx+=0.25;
						if(vx > 4) {
							vx = 4;
						}
					}
					if(Panel.player[0].y + 6 <= y) {
						vy-=0.25;
						if(vy < -4) {
							vy = -4;
						}
					} else {
						vy+=0.25;
						if(vy > 4) {
							vy = 4;
						}
					}
					x += vx;
					y += vy;
					span++;
					if(span == 60) {
						blast();
					}
				}
				break;
				
			/** 45:ロボ2 時限爆弾 */
			case 45:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 46:ロボ2の防御壁 */
			case 46:
				if(sound) {
					Panel.effect.nyusui.play();
				}
				for(int i = 0; i < Panel.missile.size()+1; i++) {
					if(i >= Panel.missile.size()) {
						Panel.effect.missileInfo(true, 0 ,4, 0, 156, 24, 12, x, 0, y, 0);
						Panel.missile.get(i).pat0 = 1;
						break;
					}
					if(Panel.missile.get(i).isInStorage()) {
						Panel.effect.missileInfo(true, 0 ,4, 0, 156, 24, 12, x, 0, y, 0);
						Panel.missile.get(i).pat0 = 1;
						break;
					}
				}
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				tikeiCollision();
				break;
				
				/** 47:電撃槍 水平投げ収容*/
			case 47:
				x += vx;
				y += vy;
				// vx flips sign every tenth frame, and the missile is stored once span passes 40.
				// Example: with vx 3 it moves 30 pixels out over frames 1 to 10 and 30 back over
				// frames 11 to 20.
				span++;
				if(span%10 == 0) {
					vx*=-1;
				}
				if(span > 40) {
					store();
				}
				break;
				
			/** 48:電撃槍 打ち上げ */
			case 48:
				x += vx;
				y += vy;
				break;
				
				
			/** 49:上下しか動かないコウモリ爆弾 */
			case 49:
				vy++;
				if(vy > 10) {
					vy = 10;
				}
				if(blast) {
					 vx = 0;
					 vy = 0;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 50:小岩 */
			case 50:
				x += vx;
				y += vy;
				break;
				
			/** 51: ミニ爆弾 */
			case 51:
				if(blast == false) {
					// Coasts for 6 frames, stops once span passes 6, and explodes when span passes
					// 30. The blast test keeps span from counting after that.
					span++;
					if(span > 6) {
						vx = 0;
						vy = 0;
					}
					if(span > 30) {
						blast();
					}
				}
				
				x += vx;
				y += vy;
				break;
				
			/** 52:UFO2 上下に揺れながら進む */
			case 52:
				// Same horizontal pull as type 41. span drives a 26-frame bob: vy rises by 1 on
				// spans 1 to 12, holds on 13 and falls by 1 on 14 to 25, so vy returns to its
				// starting value each cycle.
				if(vecright == true) {
					 vx-=1;
					 if(vx < -15) {
						 vx = -15;
					 }
				 } else {
					 vx+=1;
					 if(vx > 15) {
						 vx = 15;
					 }
				 }
				x += vx;
				y += vy;
				span++;
				
				if(span >= 1 && span <= 12) {
					vy++;
				}
				if(span >= 14 && span <= 25) {
					vy--;
				}
				if(span > 25) {
					span = 0;
				}
				
				break;
				
			/** 53 ジグザグ3 */
			case 53:
				// Gravity of 0.5 with no cap. For the first 180 frames tiles bounce it, with a
				// landing setting vy to -12; after that it moves through tiles until update stores
				// it.
				vy+=0.5;
				
				span++;
				if(span > 180) {
					x += vx;
					y += vy;
				} else {
					tikeiCollision();
				}
				break;
				
			/** 54:カボタバグ */
			case 54:
				tikeiCollision();
				break;
		}//switchここまで
	}//moveここまで
	
	/* ************grappedとき************
	 * 鉄球を引っつかれているとき毎フレーム実行
	 */
	public void grapped() {
		//自機の位置に近づく
		if(Panel.states == 0 || Panel.states == 5) {//陸
			// Facing right, x = player x + player width - width/2 + 3; facing left, x = player x -
			// width/2 - 3. Example: a player at 100 with width 24 and a 12-wide missile gives 121
			// or 91.
			if(Panel.player[0].vecright) {
				x = Panel.player[0].x+Panel.player[0].width-width/2+3;
			} else {
				x = Panel.player[0].x-width/2-3;
			}
			y = Panel.player[0].y+12;
		} else if(Panel.states == 4) {//水
			// On the ground in water it uses the standing offsets with y + 6. While swimming it
			// sits flush against the player's edge with y + 12.
			if(!Panel.player[0].swim) {//地面にいる場合
				if(Panel.player[0].vecright) {
					x = Panel.player[0].x+Panel.player[0].width-width/2+3;
				} else {
					x = Panel.player[0].x-width/2-3;
				}
				y = Panel.player[0].y+6;
			} else {//水中
				if(Panel.player[0].vecright) {
					x = Panel.player[0].x+Panel.player[0].width;
				} else {
					x = Panel.player[0].x-width;
				}
				y = Panel.player[0].y+12;
			}
			
		} else {
			// Every other state uses the standing offsets with y + 6.
			if(Panel.player[0].vecright) {
				x = Panel.player[0].x+Panel.player[0].width-width/2+3;
			} else {
				x = Panel.player[0].x-width/2-3;
			}
			y = Panel.player[0].y+6;
		}
	}
	
	/** 自機との当たり判定処理
	 * 自機と接触しているとき無敵状態がなければ実行
	 */
	public void playercoli() {
		// Player 0's atari must already be current. Most harmful cases also need avoid() to be
		// true before they affect the player.
		if (atari.intersects(Panel.player[0].atari)){
			switch(type) {
				// A catch needs !blast and vx below 10 in magnitude on the launch side. Example:
				// launched at vx 12, it becomes catchable on the fourth update, after missileMove
				// has slowed it to 9.
				case 0:
					//減速して戻ってきたブーメランを回収
					if(!blast && (vecright == true &&  vx < 10 ||
							vecright == false &&  vx > -10)) {
						// store lowers Pmagic again for type 0, so a catch leaves Pmagic at the
						// value it had before.
						Panel.Pmagic++;
						store();
					}
					break;
				case 7:
					// Pushes the player only when the missile's bottom edge is more than 16 pixels
					// below the player's top. avoid() is not consulted.
					if(y+height > Panel.player[0].y+16) {
						Panel.player[0].embarrassed(0);
					}
					break;
				case 9:
					// The sprite x xpos picks the effect. Values 60, 72 and 84 give bro() in
					// states 0 and 5 and a different effect elsewhere. Any other value gives no
					// effect, but the missile is still stored.
					switch(xpos) {
						case 0://緑
							Panel.slime = true;
							break;
						case 48://赤
							Panel.effect.bro();
							break;
						case 60://ピンク
							if(Panel.states != 0 && Panel.states != 5) {//陸以外
								Panel.effect.pa();//パパイア
							} else {
								Panel.effect.bro();
							}
							break;
						case 72://赤緑ストライプ
							if(Panel.states != 0 && Panel.states != 5) {//陸以外
								Panel.effect.toma();//トマト
							} else {
								Panel.effect.bro();
							}
							break;
						case 84://おれんじ
							if(Panel.states != 0 && Panel.states != 5) {//陸以外
								Panel.effect.mel();//メロン
							} else {
								Panel.effect.bro();
							}
							break;
						case 96://水色
							Panel.effect.spi();
							break;
						case 108://オレンジ
							Panel.effect.cari();
							break;
					}
					store();//格納
					break;
				case 10:
					// pat0 picks one of five effects. Values outside 0 to 4 apply nothing before
					// the missile is stored.
					switch(pat0) {
						case 0:
							Panel.effect.pa();//パパイア
							break;
						case 1:
							Panel.effect.toma();//トマト
							break;
						case 2:
							Panel.effect.mel();//メロン
							break;
						case 3:
							Panel.effect.spi();
							break;
						case 4:
							Panel.effect.cari();
							break;
					}
					store();//格納
					break;
				case 13:
					if(avoid()) {
						Panel.player[0].dirt();
					}
					break;
				case 14:
					if(avoid()) {
						Panel.player[0].damage();
					}
					break;
				case 15:
					if(y+height > Panel.player[0].y+16) {
						Panel.player[0].embarrassed(0);
					}
					break;
				case 16:
					if(avoid()) {
						Panel.player[0].dirt();
						store();
					}
					break;
				case 17:
					if(avoid()) {
						Panel.player[0].dirt();
						if(blast == false)blast();
					}
					break;
				case 18:
					if(avoid()) {
						Panel.player[0].damage();
						if(blast == false)blast();
					}
					break;
				case 19:
					if(avoid()) {
						Panel.player[0].damage();
						if(blast == false)blast();
					}
					break;
				case 20:
					if(avoid()) {
						Panel.player[0].dirt();
						if(blast == false)blast();
					}
					break;
				case 21:
					if(avoid()) {
					// Several cases skip damage while Panel.states is 3 but still explode on
					// contact.
					if(Panel.states != 3)Panel.player[0].damage();
						if(blast == false)blast();
					}
					break;
				case 22:
					if(avoid()) {
						if(Panel.states != 3)Panel.player[0].damage();
						if(blast == false)blast();
					}
					break;
				case 23:
					if(y+height > Panel.player[0].y+16) {
						Panel.player[0].embarrassed(vx);
					}
					break;
				case 24:
					if(avoid()) {
						Panel.player[0].damage();
				        if(blast == false)blast();
					}
				case 25:
					
					if(avoid()) {
						if(Panel.states != 3)Panel.player[0].damage();
				        if(blast == false)blast();
					}
					break;
				case 26:
					if(avoid()) {
						if(Panel.states != 3)Panel.player[0].damage();
					}
					break;
				case 27:
					if(avoid()) {
						Panel.player[0].damage();
				        if(blast == false)blast();
					}
					break;
				case 28:
					// clean() runs on any contact. The push also needs avoid() and excludes state
					// 4, ladders and victory. The player turns to face against vx and takes vx
					// plus one in the same sign; for example, a wall vx of 2 gives the player vx 3
					// facing left.
					Panel.player[0].clean();
					if(avoid() && Panel.states != 4 && !Panel.player[0].ladder &&
							!Panel.player[0].victory) {
						if(vx > 0) {
							Panel.player[0].vecright = false;
							Panel.player[0].vx = vx+1;
						} else if(vx < 0) {
							Panel.player[0].vecright = true;
							Panel.player[0].vx = vx-1;
						}
					}
					break;
				case 29:
					if(avoid()) {
				        Panel.player[0].damage();
					}
					break;
				case 30:
					if(avoid()) {
						// Damage applies only while span is 3 to 38, roughly the span range in
						// which imageUp shows frames 2 and 3.
						if(span >= 3 && span <= 38) {
							if(Panel.states != 3)Panel.player[0].damage();
						}
					}
					break;
				case 32:
					// vy is 0 only after tikeiCollision has landed the missile, and pat0 rises to
					// 1 here, so the treasure is taken once. The fourth missileInfo argument is
					// Map.Treasure times 12, for example 36 for treasure 3.
					if(vy == 0 && pat0 < 1) {
						if(sound) {
							Panel.effect.itemS.play();
						}
						Panel.nyuusyu(Map.Treasure);
						pat0++;
						Panel.effect.missileInfo(true, 1, 31, Map.Treasure*12, 252, 12, 12, x, 0, y, -10);
					}
					break;
					
				case 34://ボロミサイル 
					if(avoid()) {
				        Panel.player[0].damage();
					}
					break;
					
				case 35://ボロミサイル 
						
					if(y+height > Panel.player[0].y+16) {
						Panel.player[0].embarrassed(vx/3);
					}
					
					break;	
					
				case 36://アローンマン
					if(avoid()) {
						Panel.player[0].clean();
						if(Panel.states != 4 )Panel.player[0].damage();
						
						if(blast == false)blast();
					}
					break;
					 
				case 37://トビウオ 
					if(avoid()) {
						if(Panel.states != 3)Panel.player[0].damage();
						if(blast == false)blast();
					}
					break;
					
				case 38://大スライム
					if(avoid()) {
						BB();
				        Panel.player[0].damage();
					}
					break;
					
				case 39://つりサイクル
					if(avoid()) {
						Panel.player[0].damage();
				        if(blast == false)blast();
					}
					break; 
					
				case 40:
					if(sound) {
						Panel.effect.coin.play();
					}
					// Pays 50 times doublecoin() on contact with no avoid() check, then stores the
					// coin.
					Panel.coin += 50*Panel.effect.doublecoin();
					store();
					break;
					
				case 41:
				case 52://UFO
					if(avoid()) {
						Panel.player[0].damage();
					}
					break;
					
				case 42:
					if(avoid()) {
						Panel.player[0].dirt();
						if(blast == false)blast();
					}
					break;
				// Type 43 falls through and shares the handling of type 53.
				case 43:
					
				case 53:
					if(avoid()) {
						Panel.player[0].dirt();
						Panel.player[0].coinlost(5);
					}
					break;
				case 44:
					if(avoid()) {
						if(Panel.states != 3)Panel.player[0].damage();
						if(blast == false)blast();
					}
					break;
					
				case 45:
					if(avoid()) {
						Panel.player[0].dirt();
					}
					break; 
					
				case 46:
					// Same push as type 28, but dirt() is applied on any contact instead of
					// clean().
					Panel.player[0].dirt();
					if(avoid() && Panel.states != 4 && !Panel.player[0].ladder &&
							!Panel.player[0].victory) {
						if(vx > 0) {
							Panel.player[0].vecright = false;
							Panel.player[0].vx = vx+1;
						} else if(vx < 0) {
							Panel.player[0].vecright = true;
							Panel.player[0].vx = vx-1;
						}
					}
					break;
					
				case 49:
					if(avoid()) {
						Panel.player[0].damage();
				        if(blast == false)blast();
					}
					break;
					
				case 50:
					if(avoid()) {
						Panel.player[0].damage();
				        
					}
					break;
					
				case 51:
					if(avoid()) {
						Panel.player[0].damage();
						if(blast == false)blast();
					}
					break;
					
				case 54:
					// Each overlapping frame adds 48 to xpos, so the sprite area keeps moving
					// while contact repeats. The player is sent to (IMAGESIZE, IMAGESIZE) with
					// zero velocity.
					xpos+=48;
					Panel.player[0].x = Map.IMAGESIZE;
					Panel.player[0].y = Map.IMAGESIZE;
					Panel.player[0].vx = 0;
					Panel.player[0].vy = 0;
					break;
			}
		}
		// The stage test comes first, so player[1] is only read on the "ending3" stage.
		if(Map.stagetype .equals("ending3") &&
				atari.intersects(Panel.player[1].atari)) {
			switch(type) {
				case 54:
					xpos+=48;
					Panel.player[1].x = Map.IMAGESIZE;
					Panel.player[1].y = Map.IMAGESIZE;
					Panel.player[1].vx = 0;
					Panel.player[1].vy = 0;
					break;
			}
		}
		
	}
	
	/**
	 * 接触を避けられない状態か（スライディング直後や回避中はfalse）
	 */
	public boolean avoid() {
		// Returns false, so the touch is ignored, while the player is in the first slide frames
		// (pat4slide up to 3) in states below 5, or while the player's avoid flag is set.
		if(Panel.player[0].slide && Panel.player[0].pat4slide <= 3 &&
				Panel.states < 5) { 
			return false;
		} else if (Panel.player[0].avoid){
			return false;
		} else {
			return true;
		}
	}
	/**
	 * 敵キャラとの当たり判定処理
	 * mapにあるそれぞれの敵に対しループでぶつかっているか
	 */
	public void enemycoli() {
		//そのフィールドにいる敵全員に対する輪
		for(int i = 0; i < Map.enemy.size(); i++) {
			// Each overlapping enemy is routed to a handler by its own type. Enemy types with no
			// case, such as 26, 28 and 41, ignore missiles. A handler may store or explode this
			// missile, but the loop still visits the remaining enemies.
			if(atari.intersects(Map.enemy.get(i).atari)) {
				switch(Map.enemy.get(i).type) {
					case 0:case 1://キノコ・スコープドッグ
						hannyou(i);
						break;
					case 2://ビー
						inker(i);
						break;
					case 3:case 4:case 5:case 6:case 7:case 8:
						hannyou(i);
						break;
					case 9:case 10://じゅげむ・パックン
						arman(i);
						break;
					case 11:case 12:case 13://ピエモン・ドッガー・ブーモン
						hannyou(i);
						break;
					case 14://緑スライム
						greenslime(i);
						break;
					case 15://サボテン
						arman(i);
						break;
					case 16://EXモン・EXるおモン
						robot1(i);
						break;
					case 17://オクトプス・デジモン
						robot2(i);
						break;
					case 18:case 19://PIXAL・MIDORIモン
						robot1(i);
						break;
					case 20://ボム兵・ボムファイター
						bomb(i);
						break;
					case 21:case 22:case 23://ブレンカ・ブレンカ（天）・ブレンカ（完）
						magman(i);
						break;
					case 24://クンバ・クンバ(赤)
						arman(i);
						break;
					case 25:case 27://チェーンソー・シルバー
						saw(i);
						break;
					case 29://ガルーダ
						obagin(i);
						break;
					case 30:case 31://マッスル二等兵・ミサイル兵
						mussle(i,Map.enemy.get(i).type);
						break;
					case 32:case 33:case 34:case 35://冬ドッガー種
						hannyou(i);
						break;
					case 36://ジルマン
						magman(i);
						break;
					case 37://サメ
						shark(i);
						break;
					case 38:case 39:case 40://マッスルりぃた・駅員・ぱうぱうＭＡＮ
						hannyou(i);
						break;
					case 42:
						switch(type) {
							case 54:
								// Enemy type 42 reacts only to missile type 54, which sends it to
								// (IMAGESIZE, IMAGESIZE) and shifts the sprite area by 48.
								xpos+=48;
								Map.enemy.get(i).x = Map.IMAGESIZE;
								Map.enemy.get(i).y = Map.IMAGESIZE;
								Map.enemy.get(i).vx = 0;
								Map.enemy.get(i).vy = 0;
								break;
						}
						break;
				}
			}
		}
		//boss
		if(atari.intersects(Map.boss[0].atari)) {
			//すでに倒れているとき判定無し
			if(Map.boss[0].die) {
				//判定無し
			} else {//生きているとき
				switch(Map.boss[0].type) {
					case 13://マンカイン生きてるとき
						// This return leaves enemycoli entirely, so a type 13 boss with ydir 1
						// takes no hit. Enemies have already been handled by this point.
						if(Map.boss[0].ydir == 1) {//降臨中は無敵
							//破壊されない
							return; 
						}
				}
				// Boss damage by missile type: 0 to 2 deal 1 unless the matching resistance flag
				// is set, 3 deals 3, 12 deals 1 and breaks, 14 deals 5.
				switch(type) {
					case 0://風属性耐性
						kantsu();
						if(Map.boss[0].windres) {
							//ノーダメージ
						} else {
							Map.boss[0].damage(1);
						}
					break;
					case 1://火属性耐性
						kantsu();
						if(Map.boss[0].fireres) {
							//ノーダメージ
						} else {
							Map.boss[0].damage(1);
						}
					break;
					case 2://水属性耐性
						kantsu();
						if(Map.boss[0].waterres) {
							//ノーダメージ
						} else {
							Map.boss[0].damage(1);
						}
					break;
					case 3://爆弾
						if(blast == false)blast();
						Map.boss[0].damage(3);
						break;
					case 12://鉄球
						if(grapped) {
							grapped = false;
							Panel.player[0].freehand();
						}
						BB();
						Map.boss[0].damage(1);
						break;
					case 14://インカリ
						Map.boss[0].damage(5);
						break;
					case 41:
					case 52://UFO
						// A catch raises the boss's pat1 and stores the missile, which also turns
						// it back into type 0. It fails only while vx is 15 or more with vecright
						// true, or -15 or less otherwise.
						if(vecright == true &&  vx < 15 
							||
							(vecright == false &&  vx > -15)) {
							 Map.boss[0].pat1++;
							store();
						}
						break;
				}
			}
		}//boss
	}
	
	/** 敵を倒す
	 *普通に死亡入倒されマッシュルーム化
	 */
	public void hannyou(int i) {
		// Dead enemies, and pressed enemies without a shell, are skipped. Most handlers below open
		// with the same two guards.
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// kantsu explodes types 0 to 2 only when the player's chara is 0. Otherwise the missile
		// survives and damage(1) repeats on every frame it still overlaps. Types 3, 6 and 14 deal
		// 10, and other types do nothing.
		switch(type) {
			case 0:
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 1:
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 2:
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 3:
				if(blast == false)blast();
				Map.enemy.get(i).damage(10);
				break;
			case 6:
				Map.enemy.get(i).damage(10);
				break;
			case 12://鉄球
				// Only a held ball breaks and frees the hand. A loose one deals 1 and keeps
				// moving.
				if(grapped) {
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14:
				Map.enemy.get(i).damage(10);
				break;
				
				
				
		}
	}
	
	/** 敵を落とす
	 *つきさされ落下(off screen)
	 */
	public void inker(int i) {
		// This guard skips any pressed enemy, shell or not, so the score added below counts once
		// per enemy.
		if(Map.enemy.get(i).pressed || Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		switch(type) {
			// Types 0, 1, 3, 6 and 14 mark the enemy pressed and add its score directly instead of
			// calling damage. Types 2 and 12 call damage(1).
			case 0://風属性刺突
				kantsu();
				Map.enemy.get(i).pressed = true;
				Panel.score += Map.enemy.get(i).score;
				break;
			case 1://火属性刺突
				kantsu();
				Map.enemy.get(i).pressed = true;
				Panel.score += Map.enemy.get(i).score;
				break;
			case 2://水属性刺突
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 3://爆弾
				if(blast == false)blast();
				Map.enemy.get(i).pressed = true;
				Panel.score += Map.enemy.get(i).score;
				break;
			case 6://流れ星
				Map.enemy.get(i).pressed = true;
				Panel.score += Map.enemy.get(i).score;
				break;
			case 12://鉄球
				if(grapped) {
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ
				Map.enemy.get(i).pressed = true;
				Panel.score += Map.enemy.get(i).score;
				break;
		}
	}
	
	/**アーマー装備付き敵を倒す
	 * 風・火・水は貫通判定のみでダメージなし
	 */
	public void arman(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// Types 0 to 2 only go through kantsu and deal no damage. Types 3, 6 and 14 deal 10, and
		// type 12 deals 1.
		switch(type) {
		//アーマー存外
			case 0:
				kantsu();
			break;
			case 1:
				kantsu();
			break;
			case 2://ビー
				kantsu();
				break;
			case 3://爆弾
				if(blast == false)blast();
				Map.enemy.get(i).damage(10);
				break;
			case 6://流れ星
				Map.enemy.get(i).damage(10);
				break;
			case 12://鉄球
				if(grapped) {//鉄球が引っ付かれている場合
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ
				Map.enemy.get(i).damage(10);
		}
	}
	
	/**スライム
	 * 倒される
	 */
	public void greenslime(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		switch(type) {
			case 0:
				kantsu();
				Map.enemy.get(i).damage(1);
			break;
			case 1:
				kantsu();
				Map.enemy.get(i).damage(1);
			break;
			case 2://ビー
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 3://爆弾
				if(blast == false)blast();
				Map.enemy.get(i).damage(10);
				break;
			case 6://流れ星
				// Type 6 also sets die2 and spawns a missile through missileInfo 12 pixels below
				// the enemy's y, facing the enemy's way.
				Map.enemy.get(i).damage(10);
				Map.enemy.get(i).die2 = true;
				Panel.effect.missileInfo(Map.enemy.get(i).vecright, 1, 9, 0, 192, 12,
						12, Map.enemy.get(i).x, 0, Map.enemy.get(i).y+12, 0);
				break;
			case 12://鉄球
				if(grapped) {//鉄球が引っ付かれている場合
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ
				Map.enemy.get(i).damage(10);
		}
	}
	
	/**ロボット
	 * 倒される
	 */
	public void robot1(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// Types 0 and 1 deal nothing here, while type 2 deals 1.
		switch(type) {
		//バリア存外
			case 0:
				kantsu();
			break;
			case 1:
				kantsu();
			break;
			case 2://ビー
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 3://爆弾
				if(blast == false)blast();
				Map.enemy.get(i).damage(10);
				break;
			case 6://流れ星
				Map.enemy.get(i).damage(10);
				break;
			case 12://鉄球
				if(grapped) {//鉄球が引っ付かれている場合
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ
				Map.enemy.get(i).damage(10);
		}
	}
	
	/**ロボット２
	 * 倒される
	 */
	public void robot2(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// Unlike robot1, type 1 deals 1 here and type 2 deals nothing.
		switch(type) {
		//バリア存外
			case 0:
				kantsu();
			break;
			case 1:
				kantsu();
				Map.enemy.get(i).damage(1);
			break;
			case 2://ビー
				kantsu();
				break;
			case 3://爆弾
				if(blast == false)blast();
				Map.enemy.get(i).damage(10);
				break;
			case 6://流れ星
				Map.enemy.get(i).damage(10);
				break;
			case 12://鉄球
				if(grapped) {//鉄球が引っ付かれている場合
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ
				Map.enemy.get(i).damage(10);
		}
	}
	
	/**ボム兵 
	 * 連鎖爆発
	 */
	public void bomb(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// Types 1, 3 and 14 mark the enemy pressed and set its span to 119. Type 6 marks it
		// pressed with vy -5. Types 2 and 12 deal 1, and type 0 only goes through kantsu.
		switch(type) {
			case 0://風ダストボール
				kantsu();
			break;
			case 1://ボムファイターの連鎖リアクター
				kantsu();
				Map.enemy.get(i).pressed = true;
				Map.enemy.get(i).span = 119;
			break;
			case 2://水を吹きかけ消火
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 3://爆弾
				if(blast == false)blast();
				Map.enemy.get(i).pressed = true;
				Map.enemy.get(i).span = 119;
				break;
			case 6://流れ星は落下
				Map.enemy.get(i).vy = -5;
				Map.enemy.get(i).pressed = true;
				break;
			case 12://鉄球
				if(grapped) {//鉄球が引っ付かれている場合
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ
				Map.enemy.get(i).pressed = true;
				Map.enemy.get(i).span = 119;
				break;
		}
	}
	
	/**マグマ系
	 * 倒される
	 */
	public void magman(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// Types 0 and 2 deal 1 and type 1 deals nothing. Types 3, 6 and 14 deal 10.
		switch(type) {
			case 0://風属性:水蒸気に
				kantsu();
				Map.enemy.get(i).damage(1);
			break;
			case 1://火属性:炎に
				kantsu();
			break;
			case 2://水属性:消火
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 3://爆弾:広範囲爆破
				if(blast == false)blast();
				Map.enemy.get(i).damage(10);
				break;
			case 6://流れ星:流星落下
				Map.enemy.get(i).damage(10);
				break;
			case 12://鉄球:鉄球合体
				if(grapped) {//鉄球が引っ付かれている場合
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ:流れ星合体
				Map.enemy.get(i).damage(10);
				break;
		}
	}
	
	/**ノコギリ系
	 * 倒される
	 */
	public void saw(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// Only types 3, 12 and 14 affect these enemies. Other missiles overlap with no effect, not
		// even kantsu.
		switch(type) {
			case 3://爆弾:広範囲爆破
				if(blast == false)blast();
				Map.enemy.get(i).damage(10);
				break;
			case 12://鉄球:鉄球合体
				if(grapped) {//鉄球が引っ付かれている場合
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ:流れ星合体
				Map.enemy.get(i).damage(10);
				break;
		}
	}
	
	/**ボムベア
	 * 倒される
	 */
	public void obagin(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// Type 6 has no case here, and types 0 to 2 only go through kantsu.
		switch(type) {
			case 0://風属性
				kantsu();
			break;
			case 1://火属性
				kantsu();
			break;
			case 2://水属性
				kantsu();
				break;
			case 3://爆弾:広範囲爆破
				if(blast == false)blast();
				Map.enemy.get(i).damage(10);
				break;
			case 12://鉄球:鉄球合体
				if(grapped) {//鉄球が引っ付かれている場合
					BB();
					grapped = false;
					Panel.player[0].freehand();
				}
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ:流れ星合体
				Map.enemy.get(i).damage(10);
				break;
		}
	}
	
	/**マッスル系
	 * 倒される
	 */
	public void mussle(int i,int t) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// t is the enemy type from enemycoli. With 30, types 0 to 2 deal 1 and type 3 deals 10;
		// with 31, types 0 to 2 deal nothing and type 3 deals 1.
		switch(type) {
			case 0://風属性
				kantsu();
				if(t == 30)Map.enemy.get(i).damage(1);
			break;
			case 1://火属性
				kantsu();
				if(t == 30)Map.enemy.get(i).damage(1);
			break;
			case 2://水属性
				kantsu();
				if(t == 30)Map.enemy.get(i).damage(1);
				break;
			case 3://爆弾:広範囲爆破
				if(blast == false)blast();
				if(t == 30)Map.enemy.get(i).damage(10);
				else Map.enemy.get(i).damage(1);
				break;
			case 12://鉄球:鉄球合体
				if(grapped) {//鉄球が引っ付かれている場合
					grapped = false;
					Panel.player[0].freehand();
				}
				// Here the ball breaks on any hit, held or not.
				BB();
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ:流れ星合体
				Map.enemy.get(i).damage(10);
				break;
		}
	}
	
	/** サメ
	 * 倒される
	 */
	public void shark(int i) {
		if(Map.enemy.get(i).die || Map.enemy.get(i).die2) {
			return;
		}
		if(Map.enemy.get(i).pressed && Map.enemy.get(i).shell == false) {
			return;
		}
		// Damage is lower here: 1 for types 0 to 2 and 6, 2 for type 3, and the ball always
		// breaks.
		switch(type) {
			case 0://風属性
				kantsu();
				Map.enemy.get(i).damage(1);
			break;
			case 1://火属性
				kantsu();
				Map.enemy.get(i).damage(1);
			break;
			case 2://水属性
				kantsu();
				Map.enemy.get(i).damage(1);
				break;
			case 3://爆弾:広範囲爆破
				if(blast == false)blast();
				Map.enemy.get(i).damage(2);
				break;
			case 6://流れ星:流星落下
				Map.enemy.get(i).damage(1);
				break;
			case 12://鉄球:鉄球合体
				if(grapped) {//鉄球が引っ付かれている場合
					grapped = false;
					Panel.player[0].freehand();
				}
				BB();
				Map.enemy.get(i).damage(1);
				break;
			case 14://インカリ:流れ星合体
				Map.enemy.get(i).damage(10);
				break;
		}
	}
	
	
	
	//************共通ミサイルアクション************
	
	/**
	 * 敵に当たったとき
	 */
	public void kantsu() {
		//主人公がchara 0のときだけ消滅、それ以外は貫通
		if(Panel.player[0].chara == 0) {
			// The guard keeps blast() from running twice, which for several types would shift x
			// and y again.
			if(blast == false)blast();
		}
	}
	
	/**当たり判定処理
	 * 壁などとの衝突判定
	 */
	public void tikeiCollision(){
		// Both candidates round up, even when moving left or up. Example: x 10.2 with vx -1.5
		// gives 8.7, which ceil makes 9.
		double newX = Math.ceil(x+vx);//移動後のX座標(切り上げ)
		double newY = Math.ceil(y+vy);//移動後のY座標(切り上げ)
		
		// atariY is built from the old x before x is updated, so the vertical probe ignores this
		// frame's horizontal move.
		Rectangle atariX = new Rectangle((int)newX,(int)y,width,height);
		Rectangle atariY = new Rectangle((int)x,(int)newY,width,height);
		
		//X方向
		if(vx < 0) {
			// Moving left scans the tile list from the end and moving right scans from the start,
			// so the chip found first depends on the direction. A "through" chip never blocks. A
			// "mesh" chip blocks only type 12. A "crack" chip blocks every type except 7.
			for(int i = Map.mapchips.size()-1; i >= 0; i--) {
				if(atariX.intersects(Map.mapchips.get(i).atari)) {
					if(Map.mapchips.get(i).through == false &&
							(Map.mapchips.get(i).type != "mesh" || type == 12) &&
							(Map.mapchips.get(i).type != "crack" || type != 7)) {
						//すり抜け以外のmapchipと重なったとき
						coliX = i;
						break;
					}
				}
				// Reset on each pass that does not break out, so after the loop coliX is the
				// matched index or -1.
				coliX = -1;
			}
		} else {
			for(int i = 0; i < Map.mapchips.size(); i++) {
				if(atariX.intersects(Map.mapchips.get(i).atari)) {
					if(Map.mapchips.get(i).through == false &&
							(Map.mapchips.get(i).type != "mesh" || type == 12) &&
							(Map.mapchips.get(i).type != "crack" || type != 7)) {
						//すり抜け以外のmapchipと重なったとき
						coliX = i;
						break;
					}
				}
				coliX = -1;
			}
		}
		
		
        // On a hit, x snaps flush against the tile instead of taking newX. With vx 0 no snap
        // happens.
        if(coliX > -1) {
        	//Xのサイズ数値のズレをなくす
        	if(vx > 0) {
        		x = Map.mapchips.get(coliX).x-width;
        	} else if(vx < 0){
        		x = Map.mapchips.get(coliX).x+Map.mapchips.get(coliX).width;
        	}
	        //ミサイル消滅アクション
	        switch(type) {
		        // Reaction to a side hit by type. "weak" tiles break for 0, 1, 3, 12, 17, 18, 20
		        // to 22, 24, 25, 29 and 49, while "block" tiles break only for 3, 18 and 49.
		        case 0:case 1: 
		        	blast();
		        	if(Map.mapchips.get(coliX).type == "weak") {
						Panel.effect.blockbreak(coliX);
					}
		        	break;
		        case 3:
		        	blast();
		        	if(Map.mapchips.get(coliX).type == "block") {
						Panel.effect.blockbreak(coliX);
					}
		        	if(Map.mapchips.get(coliX).type == "weak") {
						Panel.effect.blockbreak(coliX);
					}
		        	break;
		        case 7:
		        	store();
		        	break;
		        case 9:
		        	// Types 9, 39, 40, 43 and 53 bounce off walls by reversing vx.
		        	vx*=-1;
		        	break;
		        case 12:
		        	if(Map.mapchips.get(coliX).type == "weak") {
						Panel.effect.blockbreak(coliX);
					}
		        	BB();
		        	break;
		        case 17:
		        	blast();
		        	if(Map.mapchips.get(coliX).type == "weak") {
						Panel.effect.blockbreak(coliX);
					}
		        	break;
		        case 18:
		        	blast();
		        	if(Map.mapchips.get(coliX).type == "block") {
						Panel.effect.blockbreak(coliX);
					}
		        	if(Map.mapchips.get(coliX).type == "weak") {
						Panel.effect.blockbreak(coliX);
					}
		        	break;
		        case 20:case 21:case 22: case 24: case 25:
		        	blast();
		        	if(Map.mapchips.get(coliX).type == "weak") {
						Panel.effect.blockbreak(coliX);
					}
		        	break;
		        case 28:case 46://岩オジ防壁
		        	store();
		        break;
		        case 29://岩オジダイナマイト
		        	if(Map.mapchips.get(coliX).type == "weak") {
						Panel.effect.blockbreak(coliX);
					}
		        	store();
		        	break;
		        case 34:case 35:
		        	store();
		        	break;
		        case 36:
		        	blast();
		        	break;
		        
		        case 37:
		        	blast();
		        	break;
		        case 38:
		        	BB();
		        	break;
		        case 39:case 40:
		        	vx*=-1;
		        	break;
		        case 42:
		        	blast();
		        	break;
		        case 43:case 53:
		        	vx*=-1;
		        	break;
		        case 49:
		        	blast();
		        	if(Map.mapchips.get(coliX).type == "block") {
						Panel.effect.blockbreak(coliX);
					}
		        	if(Map.mapchips.get(coliX).type == "weak") {
						Panel.effect.blockbreak(coliX);
					}
		        	break;
		        case 54:
		        	vx = 0;
		        	break;
		        
	        }
        } else {           
        	// With no hit, x takes the rounded candidate.
        	x = newX;
        }
        
      //爆発状態じゃなければ土台重なり
        if(blast == false) {
	        // Skipped once blasting, so a missile that exploded on a side hit keeps its y this
	        // frame.
	        if(vy < 0) {
				for(int i = Map.mapchips.size()-1; i >= 0; i--) {
					if(atariY.intersects(Map.mapchips.get(i).atari)) {
						if(Map.mapchips.get(i).through == false &&
								(Map.mapchips.get(i).type != "mesh" || type == 12) &&
								(Map.mapchips.get(i).type != "crack" || type != 7)) {
							//すり抜け以外のmapchipと重なったとき
							coliY = i;
							break;
						}
					}
					coliY = -1;
				}
			} else {
				for(int i = 0; i < Map.mapchips.size(); i++) {
					if(atariY.intersects(Map.mapchips.get(i).atari)) {
						if(Map.mapchips.get(i).through == false &&
								(Map.mapchips.get(i).type != "mesh" || type == 12) &&
								(Map.mapchips.get(i).type != "crack" || type != 7)) {
							//すり抜け以外のmapchipと重なったとき
							coliY = i;
							break;
						}
					}
					coliY = -1;
				}
			}
	        // When coliY is set but vy is 0, neither branch runs and y is left unchanged.
	        if(coliY > -1) {
	        	if(vy > 0) {
	        		// Landing puts the bottom edge on the tile top. Bounces follow by type: 1 sets
	        		// vy -5, 21 sets -4, 53 sets -12 and 43 reverses vy. 39 and 40 lose 1 of vx
	        		// per landing frame, so vx 3 stops after three frames.
	        		y = Map.mapchips.get(coliY).y-height;
	        		switch(type) {
						case 0: 
							blast();
							blockB(coliY,0);
						break;
						case 1:
							vy = -5;
							blockB(coliY,0);
						break;
						case 3:
							blast();
							blockB(coliY,1);
						break;
						case 7:
							store();
							break;
						case 9:case 12:
							vy = 0;
							break;
						case 17:
							blockB(coliY,0);
							blast();
					        break;
					    case 18:
							blast();
							blockB(coliY,1);
				        break;
					    case 20:
							blast();
							blockB(coliY,0);
				        break;
					    case 21:
							vy = -4;
							blockB(coliY,0);
				        break;
					    case 22: case 24://ちんり
					    case 25:
							blast();
							blockB(coliY,0);
				        break;
					    case 28:
					    	vy = 0;//岩オジガード
				        break;
					    case 29://岩オジダイナマイト
					    	blockB(coliY,0);
					    	store();
					    	break;
					    case 32:
					    	vy = 0;
					    	break;
					    case 34:case 35:
					    	store();
					    	break;
					    case 36:
					    	blast();
					    	break;
					    case 37:
					    	blast();
					    	break;
					    case 38:
					    	BB();
					    	break;
					    case 39:case 40:
					    	vy = 0;
					    	if(vx > 0)vx-=1;
					    	if(vx < 0)vx+=1;
					    	break;
					    case 42:
					    	blast();
					    	break;
					    case 43:
					    	vy*= -1;
					    	break;
					    case 45:
				        	//ダミーミサイル小爆発
					    	for(int s = 0; s < 2; s++) {
				        		// Spawns two missiles at x - 6 that differ only in the +6 or -6
				        		// that follows, then explodes.
				        		switch(s) {
				        			case 0:
				        				Panel.effect.missileInfo(true, 0, 46, 0, 156, 24, 12,
				        						x-6, 6, y, 1);
				        				break;
				        			case 1:
				        				Panel.effect.missileInfo(true, 0, 46, 0, 156, 24, 12,
				        						x-6, -6, y, 1);
				        				break;
				        		}
				        	}
					    	blast();
					    	break;
					    case 46:
					    	// A "castle" tile under type 46 becomes "dirt" and shows frame (9, 2).
					    	if(Map.mapchips.get(coliY).type == "castle") {
					    		Map.mapchips.get(coliY).type = "dirt";
					    		Map.mapchips.get(coliY).xdir = 9;
					    		Map.mapchips.get(coliY).ydir = 2;
					    	}
					    	//右隣のブロックにもまたがっている場合
					    	if(coliY < Map.mapchips.size()-1 &&
					    			x+width > Map.mapchips.get(coliY).x+Map.mapchips.get(coliY).width&&
					    			Map.mapchips.get(coliY+1).x <= Map.mapchips.get(coliY).x+
					    			Map.IMAGESIZE &&
					    			Map.mapchips.get(coliY+1).y == Map.mapchips.get(coliY).y &&
					    			Map.mapchips.get(coliY+1).type == "castle") {
					    		// The next list entry counts as the right neighbour only when the
					    		// missile reaches past this tile's right edge, the entry starts
					    		// within one tile of this tile's x, and it lies on the same row.
					    		Map.mapchips.get(coliY+1).type = "dirt";
					    		Map.mapchips.get(coliY+1).xdir = 9;
					    		Map.mapchips.get(coliY+1).ydir = 2;
					    	}
					    	vy = 0;
					    	break;
					    case 49:
					    	blast();
							blockB(coliY,1);
				        break;
					    case 53:
					    	vy = -12;
					    	break;
					    case 54:
					    	vy = 0;
					        break;
					}
	        	} else if(vy < 0){
	        		// A ceiling hit puts the top edge at the tile's bottom.
	        		y = Map.mapchips.get(coliY).y+Map.mapchips.get(coliY).height;
	        		switch(type) {
						case 0: case 1:
							blast();
							blockB(coliY,0);
					    break;
						case 3:
							blast();
							blockB(coliY,1);
					    break;
						case 7:
							store();
							break;
						case 9:
							vy = 0;
							break;
						case 12:
							blockB(coliY,0);
							BB();
							break;
						case 17:
							blast();
							blockB(coliY,0);
					        break;
					    case 18:
							blast();
							blockB(coliY,1);
					        break;
					    case 20:
							blast();
					        break;
					    case 21:case 22: case 24://ちんり
					    case 25:
							blast();
							blockB(coliY,0);
					        break;
					    case 28:
					    	store();
					        break;
					    case 29:
					    	 blockB(coliY,0);
					    	store();
					    	break;
					    case 34:case 35:
					    	store();
					    	break;
					    case 36:
					    	blast();
					    	break;
					    case 37:
					    	blast();
					    	break;
					    case 38:
					    	BB();
					    	break;
					    case 39:case 40:
					    	vy = 0;
					    	break;
					    case 42:
					    	blast();
					    	break;
					    case 43:
					    	vy*= -1;
					    	break;
					    case 49:
					    	blast();
							blockB(coliY,1);
					        break;
					    case 54:
					    	vy = 0;
					    	break;
					}
	        	}
	        	
	            
	            
	        } else {
	        	y = newY;
	        }
        }
	}
	//岩壁処理
	public void blockB(int coliY, int pow) {
		// pow 0 breaks only "weak" tiles, and pow above 0 also breaks "block". Floor and ceiling
		// hits pass 1 for types 3, 18 and 49.
		if(Map.mapchips.get(coliY).type == "weak") {
			Panel.effect.blockbreak(coliY);
		}
		if(pow > 0) {
			if(Map.mapchips.get(coliY).type == "block") {
				Panel.effect.blockbreak(coliY);
			}
		}
    	//右隣のブロックにもまたがっている場合
    	if(coliY < Map.mapchips.size()-1 &&
    			x+width > Map.mapchips.get(coliY).x+Map.mapchips.get(coliY).width &&
    			Map.mapchips.get(coliY+1).x <= Map.mapchips.get(coliY).x+Map.IMAGESIZE &&
    			Map.mapchips.get(coliY+1).y == Map.mapchips.get(coliY).y) {
    		// Uses the same neighbour test as type 46, so a missile spanning two tiles can break
    		// both.
    		if(Map.mapchips.get(coliY+1).type == "weak") {
    			Panel.effect.blockbreak(coliY+1);
    		}
    		if(pow > 0) {
	    		if(Map.mapchips.get(coliY+1).type == "block") {
					Panel.effect.blockbreak(coliY+1);
				}
    		}
        }
	}
	
	/**
	 * インカリ砲当たり判定（岩を壊せる用）
	 */
	public void bombatari() {
		// Uses atari from update, that is, the position before this frame's move.
		for(int i = 0; i < Map.mapchips.size(); i++) {
			if(atari.intersects(Map.mapchips.get(i).atari) &&
					(Map.mapchips.get(i).type == "block" || 
					Map.mapchips.get(i).type == "weak")) {
				Panel.effect.blockbreak(i);
			}
		}
		x+=vx;
		y+=vy;
	}
	
	/** ミサイル消滅
	 * 爆発。アニメーション、当たり判定
	 */
	public void blast() {
		// Velocity is zeroed and the flag set for every type. Listed types then move and resize
		// the box, and unlisted types keep their size and sprite area. Example: for type 3, x - 12
		// with width 36 keeps the centre fixed when the missile was 12 wide.
		vx = 0;
		vy = 0;
		blast = true;
		
		switch(type) {
		case 0://ブーメラン
			if(sound) {
				Panel.effect.airboomerang2.play();
			}
			// The shift of 5 with width 20 keeps the centre fixed for a missile 10 wide.
			x-=5;
			y-=5;
			xpos = 40;
			ypos = 0;
			width = 20;
			height = 20;
			break;
		case 1://ファイアボール:ファイア（縮）
			if(sound) {
				Panel.effect.fireball2.play();
			}
			x-=5;
			y-=5;
			xpos = 40;
			ypos = 20;
			width = 20;
			height = 20;
			break;
		case 2://泡
		case 27://泡うつ
			if(sound) {
				Panel.effect.bubble2.play();
			}
			x-=5;
			y-=5;
			xpos = 40;
			ypos = 40;
			width = 20;
			height = 20;
			break;
		case 3://爆弾(shock)
			if(sound) {
				Panel.effect.bomb2.play();
			}
			x-=12;
			y-=12;
			xpos = 0;
			ypos = 72;
			width = 36;
			height = 36;
			break;
		case 17:
			//骨小
			x-=2;
			y-=2;
			xpos = 120;
			ypos = 26;
			width = 12;
			height = 12;
			break;
		case 19:case 39:case 51://コウモリ爆弾・釣り爆弾・ミニ爆弾
			if(sound) {
				Panel.effect.bomb2.play();
			}
			x-=12;
			y-=12;
			xpos = 0;
			ypos = 108;
			width = 36;
			height = 36;
			break;
		case 18://コウモリ爆弾:shock
			if(sound) {
				Panel.effect.bomb2.play();
			}
			x-=12;
			y-=12;
			xpos = 0;
			ypos = 72;
			width = 36;
			height = 36;
			break;
		case 49://コウモリ爆弾:岩破
			if(sound) {
				Panel.effect.bomb2.play();
			}
			x-=12;
			y-=12;
			xpos = 0;
			ypos = 72;
			width = 36;
			height = 36;
			break;
		case 20://窯水蒸気
		case 42://ロボ追尾弾
		case 45://ロボ2爆弾
			if(sound) {
				Panel.effect.nyusui.play();
			}
			x-=6;
			y-=0;
			xpos = 0;
			ypos = 156;
			width = 24;
			height = 12;
			break;
		case 21://窯炎
			if(sound) {
				Panel.effect.fireball2.play();
			}
			x-=3;
			y-=3;
			xpos = 132;
			ypos = 38;
			width = 12;
			height = 12;
			break;
		case 22://窯バズーカ
			if(sound) {
				Panel.effect.fireball2.play();
			}
			x-=3;
			y-=3;
			xpos = 132;
			ypos = 38;
			width = 12;
			height = 12;
			break;
		case 24://氷衣藻
			//エアゲール
			if(sound) {
				Panel.effect.airboomerang2.play();
			}
			x-=4;
			y-=4;
			xpos = 40;
			ypos = 0;
			width = 20;
			height = 20;
			break;
		case 25:case 37://ちんり
		case 44://ロボ1爆弾
			if(sound) {
				Panel.effect.bomb2.play();
			}
			x-=12;
			y-=12;
			xpos = 0;
			ypos = 204;
			width = 36;
			height = 36;
			break;
		case 36://アローンマン
			if(sound) {
				Panel.effect.nyusui.play();
			}
			x-=6;
			y-=0;
			xpos = 0;
			ypos = 144;
			width = 24;
			height = 12;
			break;
		}
	}//void爆発終わり
	
	/**
	 * 鉄球破裂アクション
	 */
	public void BB() {
		//破片を左右に飛ばして格納
		if(sound) {
			Panel.effect.blockbreak1.play();
		}
		// Two 6 by 6 pieces start on each side of the missile, one at x - 6 and one at the right
		// edge, before the missile is stored.
		Panel.effect.missileInfo(true, 0, 5, 108, 144, 6, 6, x-6, -6, y, -6);
		Panel.effect.missileInfo(true, 0, 5, 108, 144, 6, 6, x+width, 6, y, -6);
		store();
	}
	
	
	/**
	 * ミサイル画像パタン更新
	 * moveの画像パタンの一括更新
	 */
	public void imageUp() {
		//画像パタンのアップ/type別・blast別で変える
		if(blast) {//blastしてるとき
			// xdir runs 0 to 4 over five frames from the xpos, ypos area set by blast, and the
			// missile is stored on the fifth.
			pat0 = 0;
			xdir = pat1;
			ydir = 0;
			pat1++;
			if(pat1 > 4) {
				store();
			}
		} else {//：blastしてないとき
			// Clearing pat1 on every normal frame makes a later blast always start at frame 0.
			pat1 = 0;
			//指定された配列だけloop
			switch(type) {
				case 0://ブーメランループ(3パタン)
					// imgloop(3) cycles xdir through 0, 1, 2, 3, which is four frames.
					imgloop(3);
					break;
				case 1://fireballループ(3パタン)
					imgloop(3);
					break;
				case 2://bubbleループ(3パタン)
					imgloop(3);
					break;
				case 3://爆弾ループ(3パタン)
					imgloop(3);
					break;
				case 4://ピラニアミサイル
					imgstore(4);
					break;
				case 5://スカル投げ
					xdir = 0;
					ydir = 0;
					break;
				case 6://シューティング流れ星
					xdir = 0;
					ydir = 0;
					pat0++;
					if(pat0 > 1) {
						store();
					}
					break;
				case 7://散弾スライム
					xdir = 0;
					ydir = 0;
					break;
				case 8://噴火初期パターン
					imgloop(3);
					break;
				case 9://グリンヘルメット
					xdir = 0;
					ydir = 0;
					break;
				case 10://回復アイテムループ
					imgloop(4);
					break;
				case 11://スカルガンカン
					xdir = 0;
					ydir = 0;
					break;
				case 12://鉄球
					// xdir cycles 0, 0, 1, 1.
					xdir = pat0/2;
					ydir = 0;
					pat0++;
					if(pat0 > 3) {
						pat0 = 0;
					}
					break;
				case 13://矢印
					imgstore(4);
					break;
				case 14://インカリ
					imgstore(4);
					break;
				case 15://ファイアバー
					imgstore(4);
					break;
				case 16://火の矢
					imgloop(3);
					break;
				case 17://骨スライム
					imgloop(3);
					break;
				case 18://骨コウモリループ(3パタン)
					imgloop(3);
					break;
				case 19://骨コウモリ追尾弾ループ(3パタン)
					imgloop(3);
					break;
				case 20://窯剛段
					xdir = 0;
					ydir = 0;
					break;
				case 21://窯ファイアボールループ(3パタン)
					imgloop(3);
					break;
				case 22://窯バズーカループ(3パタン)
					imgloop(3);
					break;
				case 23://窯竜巻
					imgloop(3);
					// After imgloop, pat0 of 1 or 3 means frame 0 or 2 was just shown, so the
					// sound plays twice per cycle.
					if(pat0 == 1 || pat0 == 3) {
						if(sound) {
							Panel.effect.tornade.play();
						}
					}
					break;
				case 24://氷衣藻ループ(3パタン)
					imgloop(3);
					break;
				case 25://氷ちんりループ(3パタン)
					imgloop(3);
					break;
				case 26://氷こおり荒魂
					imgloop(3);
					break;
				case 27://バルーン泡ループ(3パタン)
					imgloop(3);
					break;
				case 28://岩オジ盾
					xdir = 0;
					ydir = 0;
					break;
				case 29://岩オジダイナマイト
					xdir = 0;
					ydir = 0;
					break;
				case 30://岩オジ月
					//複数パタン 
					ydir = 0;
					// For span 1 and 2, xdir is 0 then 1. For 3 to 38 it alternates 3 on odd spans
					// and 2 on even ones, and for 39 and 40 it counts back to 1 then 0.
					if(span <= 2) {
						xdir = span-1;
					} else if(span <= 38) {
						xdir = 2+span%2;
					} else {
						xdir = 40-span;
					}
						
					break;
				case 31:
					xdir = 0;
					ydir = 0;
					break;
				case 32:
					ydir = 0;
					// pat0 becomes 1 on pickup in playercoli, so the frame moves one column over.
					xdir = pat0;
					break;
				case 33:
					xdir = 0;
					ydir = 0;
					break;
				case 34://ボロミサイル 
					xdir = 0;
					ydir = 0;
					break;
				case 35://ボロミサイル 
					xdir = 0;
					ydir = 0;
					break;
				case 36://ターボ星
					// imgloop(1) alternates two frames.
					imgloop(1);
					break;
				case 37://トビウオ
					imgloop(3);
					break;
				case 38://ＭＡＧＭＡＷ
					xdir = 0;
					ydir = 0;
					break;
				case 39://つりサイクル
					imgloop(1);
					break;
				case 40://コイン
					imgloop(1);
					break;
				case 41://UFO
					imgloop(3);
					break;
				case 42://追尾ミサイル
					imgloop(1);
					break;
				case 43://ジグザグマン
				case 53://ジグザグ3
					// xdir cycles 0, 0, 1, 1, 2, 2, 3, 3.
					xdir = pat0/2;//2回ずつ位置変える
					ydir = 0;
					pat0++;
					if(pat0 > 7) {
						pat0 = 0;
					}
					break;
				case 44://ロボ1時限爆弾
					imgloop(3);
					break;
				case 45://ロボ2時限爆弾
					xdir = 0;
					ydir = 0;
					break;
				case 46://ロボ2防壁
					xdir = 0;
					ydir = 0;
					break;
				case 47://ロボ2電撃槍 水平投げ
					xdir = 0;
					ydir = 0;
					break;
				case 48://ロボ2電撃
					imgloop(3);
					break;
				case 49://岩コウモリ骨撃ち
					imgloop(3);
					break;
				case 50://小岩
					xdir = 0;
					ydir = 0;
					break;
				case 51://ミニ爆弾 ループ
					xdir = pat0/2;
					ydir = 0;
					pat0++;
					if(pat0 > 3) {
						pat0 = 0;
					}
					break;
				case 52://ＵＦＯ２
					imgloop(3);
					break;
				case 54://カボちゃ
					// Animates only while ydir is 1, which this method does not set, holding each
					// of frames 0 to 3 for three calls. Otherwise it shows frame 0.
					if(ydir == 1) {
						xdir = pat0/3;
						pat0++;
						if(pat0 > 11) {
							pat0 = 0;
						}
					} else {
						pat0 = 0;
						xdir = 0;
					}
					break;
			}
		}
	}
	/**
	 * Shows pat0 and then advances it, wrapping after i, so i + 1 frames repeat.
	 */
	public void imgloop(int i) {
		xdir = pat0;
		ydir = 0;
		pat0++;
		if(pat0 > i) {
			pat0 = 0;
		}
	}
	/**
	 * Same stepping as imgloop, but it stores the missile after frame i is shown, giving a
	 * one-shot run of i + 1 frames.
	 */
	public void imgstore(int i) {
		xdir = pat0;
		ydir = 0;
		pat0++;
		if(pat0 > i) {
			store();
		}
	}
	
	//描画
	public void draw(Graphics g,int panelOffsetX,int panelOffsetY){
		
		// Example: type 3 exploding has xpos 0, ypos 72 and width 36, so xdir 2 reads source x 72
		// to 108 and y 72 to 108.
		int xoff = xdir * width + xpos;//画像パタン位置
		int yoff = ydir * height + ypos;
		//画面外では描画しない
		if(gazo) {
			// The screen position is the world position plus the offsets passed in, not the static
			// Panel offsets used in update.
			if(vecright) {
				g.drawImage(Panel.effect.missileImg, (int)x+panelOffsetX, (int)y+panelOffsetY,
						 (int)x+panelOffsetX+width, (int)y+panelOffsetY+height,
		    			 xoff, yoff, xoff+width, yoff+height, null);
			} else {
				//左向きは左右反転
				g.drawImage(Panel.effect.missileImg,(int)x+panelOffsetX+width,
						(int)y+panelOffsetY,(int)x+panelOffsetX,(int)y+panelOffsetY+height,
		    			xoff, yoff, xoff+width, yoff+height, null);
			}
		}
	}
}
