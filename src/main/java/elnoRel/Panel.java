/*
 * Runs the whole game on one Swing panel: a worker thread ticks every 40 ms, and each tick is
 * either a stage transition, side-view stage play, overworld field movement or the game-over
 * count, followed by a repaint. Almost all state is held in static fields that other classes also
 * read and write, so the order of updates within a tick is meaningful. Key events set flags on
 * player[0] and a few mode fields, and the loop reads them on its next tick. paintComponent draws
 * either the field or the map through a camera offset, then a black mask whose opening shrinks as
 * crose grows. The constructor calls init before it starts the thread, so the first tick already
 * has a map and players.
 */
package elnoRel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import javax.swing.JPanel;

public class Panel extends JPanel implements Runnable,KeyListener{

	/**
	 * Logical screen size in pixels; the camera clamps, the mask and the bottom-of-screen death
	 * check all use it.
	 */
	static final int WIDTH=288;
	static final int HEIGHT=216;
	/**
	 * Slot 0 is the controlled character; slot 1 is updated only in world 0 or ending3 and is
	 * drawn only while eventV() is true.
	 */
	static Player[] player;
	/**
	 * px,py are where player[0] is built by fieldLoad and mapLoad; states is the form level 0..4,
	 * which itemuse raises and losing a life resets to 0.
	 */
	static int px,py,chara,states,coin,coinL,star;
	static boolean slime;
	static int wallet,life,score,oneupScore;
	/**
	 * Sitem is the active item effect; in fight and house stages it is parked in SitemB, and
	 * backfield or a "c" clear puts it back.
	 */
	static String Sitem,SitemB;
	/**
	 * When the stage tick finds this at 0 it spawns one treasure and then decrements it to -1, so
	 * the spawn happens once per time something sets it back to 0.
	 */
	static int Erest;
	/**
	 * load starts at 1, so init picks world 0 rather than 99; DW is the world gameStart enters.
	 */
	static int DW=1; static int load=1; static int world;
	static String stage;
	static boolean start;
	/**
	 * backfield treats 5 and 8 as fixed field cursor destinations and resets this to 0 after using
	 * either one.
	 */
	static int next;
	/**
	 * time drops by one each time Tcount reaches 20 ticks.
	 */
	static int time,Tcount;
	/**
	 * Ticks since the goal: the tally runs at 50 and the stage is left at 60.
	 */
	static int goalC;
	/**
	 * crose is 0 outside a transition and counts up by one per tick during it; Wshow counts to 60
	 * on the field and blocks field input until it gets there.
	 */
	static int crose,Wshow;
	/**
	 * -1 reloads the map (or restarts through init when stage is "end"); 0 and 1 go to
	 * player[0].mapchange2. The loop sets it back to -1 after acting on it.
	 */
	static int Mchange;
	/**
	 * Set while any field chip has a nonzero velocity.
	 */
	static boolean fieldEnemyMove;
	/**
	 * Number of returns to the field during which the field enemies stay where they are.
	 */
	static int Esleep;
	/**
	 * Remaining 6-pixel field scroll steps; the sign picks the direction.
	 */
	static int FOM;
	/**
	 * Only honoured during ordinary stage play, because the loop clears it in every other state.
	 */
	static boolean pause;
	/**
	 * Ticks spent with life below 0; from 80 on, Z/L continues and X/K ends the game.
	 */
	static int gameoverC;
	// The character picked on the title by the key handler; the game thread starts the game with
	// it, so the field and players are not swapped in the middle of a frame.
	static volatile int pick = -1;
	static boolean end;
	static Event event;
	static Field field;
	static Map map;
	static int red,green,blue;
	static ArrayList<Missile> missile;
	static int Pmagic;

	/**
	 * Characters of the house message shown so far; steinit fills it with 64, the end-of-line
	 * code.
	 */
	static int[][] messege = new int[3][17];
	/**
	 * Becomes true once the house message has been typed out, so it types only once per stage.
	 */
	boolean messegeC;

	/**
	 * Camera offset used to draw the map; in world 0 panelOffsetXmin only decreases, so that
	 * camera never scrolls back to the left.
	 */
	public static int panelOffsetX, panelOffsetY,panelOffsetXmin;
	public static int fieldOffsetX, fieldOffsetY;
    public static Effect effect;
    public static States stateswindow;

	private Thread gameLoop;




	/**
	 * The thread starts last, after init has built the map and players, because the first tick
	 * reads player[0] and Map straight away.
	 */
	public Panel( ) {
		event = new Event();
		effect = new Effect();

		setPreferredSize(new Dimension(WIDTH, HEIGHT));
		setFocusable(true);

		init();

		addKeyListener(this);

		gameLoop =  new Thread(this);
		gameLoop.start();
	}

	/**
	 * Resets a run to the opening scene: world 0 when load is at least 1, otherwise 99, with stage
	 * "op". mapLoad then builds the players and the map.
	 */
	public void init(){

		player = new Player[2];
		stateswindow = new States();

		chara = 0; states = 1; score = 0; oneupScore = 20000; wallet = 0;
		life = 4; world = 99; if(load >= 1) world = 0;
		steinit();
		Sitem = ""; SitemB = ""; stage = "op"; next = 0;
		gameoverC = 0;
		crose = 0; Wshow = 60; Mchange = -1; fieldEnemyMove = false;
		Esleep = 0;
		end = false;

		mapLoad();
	}

	/**
	 * Per-stage reset: blanks the message, clears coins, star and the timer, and sets start false.
	 * Because of that last step, the loop falls back to field mode unless mapLoad runs next.
	 */
	public void steinit(){
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 17; x++) {
				messege[y][x] = 64;
			}
		}
		messegeC = false;
		coin = 0;coinL = 0; star = 0;time = 0; Tcount = 0;
		slime = false;
		start = false;
	}

	/**
	 * Builds the overworld for the current world and puts player[0] at px,py, with slot 1 parked
	 * off-screen. Setting Wshow to 0 starts the 60-tick world display.
	 */
	public void fieldLoad() {
		fieldOffsetX = 0; fieldOffsetY = 0;

		field = new Field(world);

		player[0] = new Player(px, py, chara);
		player[1] = new Player(-100, -100, 1);

		Wshow = 0;
		start = false;
	}
	/**
	 * Builds the side-view map for world and stage and switches the loop and paint into stage
	 * mode.
	 */
	public static void mapLoad() {
		map = new Map(world, stage);

		player[0] = new Player(px, py, chara);

		if(world == 0){
			// The opening scene puts the second figure at column 68, facing left.
			player[1] = new Player(68 * Map.IMAGESIZE -1, 13 * Map.IMAGESIZE, 1);
			player[1].vecright = false;
			panelOffsetXmin = 0;
		}
		if(Map.stagetype.equals("ending3")){
			player[1] = new Player(21 * Map.IMAGESIZE + 1, 11 * Map.IMAGESIZE, 1-chara);
		}

		missile = new ArrayList<Missile>();
		start = true; Pmagic = 0;
		goalC = 0;
		// Fight and house stages run without the active item effect; backfield or a "c" clear
		// restores it.
		if(Map.stagetype.equals("fight") || Map.stagetype.equals("house")){
			SitemB = Sitem; Sitem = "";
		}
		pause = false;
		panelOffsetX = 0;
		// Puts the bottom of the map at the bottom of the screen.
		panelOffsetY = HEIGHT - Map.HEIGHT * Map.IMAGESIZE;
		crose = 0;
		// After a world-99 start has loaded once, load reaches 1, so the next init chooses world
		// 0.
		if(load<1) load++;
	}


	/**
	 * The outer loop restarts the tick loop if a sleep is interrupted.
	 */
	public void run() {
		while(true){
			try {
				GAMELOOP:
				while(true){
					setSize(WIDTH,HEIGHT);
					setPreferredSize(new Dimension(WIDTH,HEIGHT));
					// The title pick is applied here on the game thread, between ticks, rather
					// than inside the key handler.
					if(pick >= 0){
						gameStart(pick);
						pick = -1;
					}

					// pause survives only in ordinary play (started, no victory or goal, no
					// transition, no event); anywhere else a P press is cleared at once.
					if(start && !player[0].victory && !player[0].goal && crose <= 0 && !eventV() ){
					}else{
						pause = false;
					}
					if (pause) {
						repaint();
						Thread.sleep(40);
						continue GAMELOOP;
					}

					if(crose >0){
						crose++;

						// crose is set to 1 and is 2 after the first tick, so the load comes on
						// the tick it reaches 19. By then the mask opening has already closed: at
						// 16, its height is 216-192-24 = 0.
						if(crose > 18){
							switch (Mchange) {
							case -1:
								// "end" is set by the game-over X key and leads back to the
								// opening through a full init.
								if(stage.equals("end")) init();
								else mapLoad();
								break;
							case 0:
								player[0].mapchange2(Mchange); break;
							case 1:
								player[0].mapchange2(Mchange); break;
							default:
								break;
							}
							Mchange = -1;
						}
					}else if(start){
						// Event stages run their scripted steps here, alongside the normal updates
						// below.
						if (eventV()) {
							if(world == 0) event.opening();
							if(Map.stagetype.equals("clear")) event.worldClear();
							if(Map.stagetype.equals("warp")) event.warp();
							if(Map.stagetype.equals("ending1")) event.ending1();
							if(Map.stagetype.equals("ending2")) event.ending2();
							if(Map.stagetype.equals("ending3")) event.ending3();
						}
						// Delete kills the player anywhere except in a house stage and outside
						// events.
						if (player[0].delkey && !eventV() && !Map.stagetype.equals("house")) player[0].die();
						if (player[0].contr && !eventV() && world != 99) {
							playerControle1();
						}
						if(Map.stagetype.equals("ending2")) winning();
						// Every chip runs update before any chip runs moveF, so no chip moves on
						// data that is half a tick old.
						for (int i = 0; i < Map.mapchips.size(); i++) {
							Map.mapchips.get(i).update();
						}
						for (int i = 0; i < Map.mapchips.size(); i++) {
							Map.mapchips.get(i).moveF(i);
						}
						Map.boss[0].update();
						// Enemies that are not held update before the player; held ones update
						// after, so they follow the player's position for this tick.
						for (int i = 0; i < Map.enemy.size(); i++) {
							if(!Map.enemy.get(i).grapped){
								Map.enemy.get(i).update(i);
							}
						}
						player[0].update();
						if(world == 0 || Map.stagetype.equals("ending3")) player[1].update();
						for (int i = 0; i < Map.enemy.size(); i++) {
							if(Map.enemy.get(i).grapped){
								Map.enemy.get(i).update(i);
							}
						}
						for (int i = 0; i < missile.size(); i++) {
							missile.get(i).update();
						}

						showMessege();

						if (Erest == 0) {
							// One past the last missile, missileInfo appends the treasure, so
							// missile.get(i) is the new one.
							for(int i = 0; i<missile.size()+1; i++){
								if(i>=missile.size()){
									effect.missileInfo(true, 1, 32, 180, 252, 12, 12,
											24, 0, -12, 10);
									missile.get(i).pat0 = 0;
									break;
								}
								// The loop stops at the first missile that reports being in
								// storage and gives that slot the treasure.
								if(missile.get(i).isInStorage()){
									effect.missileInfo(true, 1, 32, 180, 252, 12, 12,
											24, 0, -12, 10);
									missile.get(i).pat0 = 0;
									break;
								}
							}
							Erest--;
						}
						oneupScore();
						// goalC is set to 59 so the next seisan tick reaches 60 and leaves without
						// the tally at 50.
						if(world == 99 || Map.stagetype.equals("pass")){
							player[0].goal = true;
							goalC = 59;
						}
						// The "time" item freezes the clock by not counting ticks.
						if(!Sitem.equals("time"))Tcount++;
						if(player[0].die || player[0].victory || player[0].goal || Map.stagetype.equals("house") || eventV() ) Tcount = 0;
						// At 40 ms a tick, 20 ticks take about 0.8 s per time unit. Below 50 each
						// step plays a sound, and below 0 the player dies.
						while(Tcount>=20){
							time--;
							if(time < 0){
								player[0].die();
							}else if(time < 50){
								effect.seisan.play();
							}
							Tcount -= 20;
						}
						// HEIGHT - panelOffsetY is the bottom edge of the visible screen in map
						// coordinates; within one tile of it, the player is pushed 5 tiles down
						// and killed.
						if (player[0].y >= HEIGHT - panelOffsetY - Map.IMAGESIZE){
							player[0].y += Map.IMAGESIZE * 5;
							player[0].die();
						}
						// Once the death counter passes 50 below the screen, a life is lost, the
						// form drops to 0 and play returns to the field.
						if(player[0].y >= HEIGHT - panelOffsetY && player[0].deathC > 50){
							life--;
							states = 0;
							backfield();
						}
						seisan();

					}else if (life >= 0){
						boolean moveE = true;
						fieldEnemyMove = false;

						// Field input and enemy steps wait while any chip is still sliding.
						for (int i = 0; i < Field.fieldchips.size(); i++) {
							if (Field.fieldchips.get(i).vx != 0 || Field.fieldchips.get(i).vy != 0) {
								moveE = false;
								fieldEnemyMove = true;
							}
						}
						// FOM of 22 scrolls 22 x 6 = 132 pixels over 22 ticks; 46 scrolls 276.
						if(FOM != 0){
							if(FOM > 0) {
								fieldOffsetX -= 6;
								FOM--;
							}else{
								fieldOffsetX += 6;
								FOM++;
							}
							moveE = false;
						}
						if(Wshow < 60){
							Wshow++;
							moveE = false;
						}
						for (int i = 0; i < Field.fieldchips.size(); i++) {
							// pleene runs on every chip only in a tick with no motion, no scroll
							// and no world display.
							if(moveE)Field.fieldchips.get(i).pleene(i);
						}
						if (player[0].contr && moveE) {
							playerControle2();
						}
						for (int i = 0; i < Field.fieldchips.size(); i++) {
							Field.fieldchips.get(i).update();
						}
						player[0].updateField();
						fieldOffMove();
						for (int i = 0; i < Field.fieldchips.size(); i++) {
							Field.fieldchips.get(i).dob(i);
						}
						// Only chips that have stopped and have their dob flag set take an enemy
						// move.
						for (int i = 0; i < Field.fieldchips.size(); i++) {
							if (Field.fieldchips.get(i).vx == 0 && Field.fieldchips.get(i).vy == 0
									&& Field.fieldchips.get(i).dob) Field.fieldchips.get(i).enemymove(i);
						}
					}else gameoverC++;

					repaint();
					Thread.sleep(40);
				}

			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Grants a life for each threshold the score has passed. The step grows with the threshold:
	 * 20000, 60000, 120000, 200000, then every 100000. Starting from 20000 with a score of 130000,
	 * three lives are given and the threshold ends at 200000. When the threshold reaches 1000000
	 * the loop stops, so the last life comes at 900000.
	 */
	public void oneupScore(){
		while(score >= oneupScore){
			if(oneupScore >= 1000000) break;

			effect.oneup.play();
			life++;
			if(oneupScore<200000){
				if (oneupScore>=120000) {
					oneupScore +=80000;
					continue;
				}
				if (oneupScore>=60000) {
					oneupScore += 60000;
					continue;
				}
				oneupScore += 40000;
				continue;
			}
			oneupScore += 100000;

		}
	}

	/**
	 * Starts a screen scroll only when the cursor is standing still and no scroll is already
	 * running. It triggers once the cursor tile is wholly past either edge of the view.
	 */
	public void fieldOffMove() {
		if(player[0].vx != 0) return;
		if(FOM != 0) return;

		if (Field.fx * Field.IMAGESIZE + Field.IMAGESIZE <= -fieldOffsetX) {
			if(world>6) FOM = -46;
			else FOM = -22;
		} else if (Field.fx * Field.IMAGESIZE >= WIDTH - fieldOffsetX) {

			if(world>6) FOM = 46;
			else FOM = 22;
		}
	}

	/**
	 * Returns from a stage to the field. Field enemies take one move unless the stage was a fight
	 * or house stage, or a sleep count is still being spent. Then the cursor's tile position is
	 * turned into player pixels (x + 1, y - 6).
	 */
	public void backfield(){
		player[0].clean();
		event.time = 0;
		if (!Map.stagetype.equals("fight") && !Map.stagetype.equals("house")) {
			if (Esleep <= 0){
				for (int i = 0; i < Field.fieldchips.size(); i++) {
					if (Field.fieldchips.get(i).vx == 0 && Field.fieldchips.get(i).vy == 0)
					Field.fieldchips.get(i).enemymove(i);
				}
			} else Esleep--;
		}
		player[0].vx = 0;player[0].vy = 0;

		if(next == 5){
			// next 5 shifts the field one full screen to the right.
			fieldOffsetX = - WIDTH;
			Field.fx = 38; Field.fy = 3;
			next = 0;
		}
		if(next == 8){
			fieldOffsetX = -564;
			Field.fx = 50; Field.fy = 7;
			next = 0;
		}
		player[0].x = Field.fx * Field.IMAGESIZE +1;
		player[0].y = Field.fy * Field.IMAGESIZE -6;

		// The item held in SitemB before a fight or house stage is put back and the backup
		// emptied.
		Sitem = SitemB; SitemB = "";
		steinit();
	}

	/**
	 * Opens the first door chip that matches the stage chip: "d1" for "f1", "d2" for "f2".
	 */
	public void dooropen(){
		for (int i = 0; i < Field.fieldchips.size(); i++) {
			if(Field.fieldchips.get(Field.stageN).type.equals("f1")){
				if (Field.fieldchips.get(i).type.equals("d1")) {
					Field.fieldchips.get(i).store();
					return;
				}
			}else if(Field.fieldchips.get(Field.stageN).type.equals("f2")){
				if (Field.fieldchips.get(i).type.equals("d2")) {
					Field.fieldchips.get(i).store();
					return;
				}
			}
		}
	}

	/**
	 * Called each stage tick. After the goal it counts goalC, and at 50 it runs the whole tally in
	 * a blocking loop on the game thread, 8 ms per step. For example, 10 coins and 30 time give 30
	 * steps, 1500 points and 10 coins added to the wallet. At 60 it marks the stage chip and
	 * leaves the stage.
	 */
	public void seisan() throws InterruptedException{
		if(!player[0].goal) return;

		goalC++;
		if(goalC == 50 ){
			while(coin>0 || time > 0){
				effect.seisan.play();
				if(coin>0){
					coin--;
					wallet++;
				}
				if(time>0){
					time--;
					score +=50;
					oneupScore();
				}
				repaint();
				Thread.sleep(8);
			}
			goalC++;
			return;
		}
		// goalC++ after the tally moves it to 51, so the exit comes 9 ticks later.
		if(goalC >= 60){
			if(world == 99){
				init();
				return;
			}
			wallet += coin;
			coin = 0;
			// World 9 chips are left unchanged. Otherwise "f1"/"f2" become "+" (opening a door if
			// the boss is dead), "t" becomes "tt", "h4" becomes "+", and all others except "s" are
			// marked clear.
			if(world != 9){
				if(Field.fieldchips.get(Field.stageN).type.equals("f1") || Field.fieldchips.get(Field.stageN).type.equals("f2")){
					if (Map.boss[0].die) dooropen();
					Field.fieldchips.get(Field.stageN).xdir = 1;
					Field.fieldchips.get(Field.stageN).type = "+";
				}else if(Field.fieldchips.get(Field.stageN).type.equals("t")){
					Field.fieldchips.get(Field.stageN).type = "tt";
				}else if(Field.fieldchips.get(Field.stageN).type.equals("h4")){
					Field.fieldchips.get(Field.stageN).xdir = 8;
					Field.fieldchips.get(Field.stageN).type = "+";
				}else if(!Field.fieldchips.get(Field.stageN).type.equals("s")){
					Field.fieldchips.get(Field.stageN).clear = true;
				}
			}
			event.time = 0;

			if(Map.stagetype.equals("clear")){
				world++;
				fieldLoad();
			}else
			if(Map.stagetype.equals("warp")){
				Field.fx = 6;
				// The warp row depends on the world: world 3 gives fy 7, so py = 7 *
				// Field.IMAGESIZE - 6.
				if(world <= 1) Field.fy = 5;
				else if(world <= 4) Field.fy = 7;
				else Field.fy = 9;
				px = Field.fx * Field.IMAGESIZE +1; py = Field.fy * Field.IMAGESIZE -6;
				world = 9;
				fieldLoad();
				Wshow = 60;
			}else
			if(Map.stagetype.equals("pass")){
				// The stage chip's type must be a decimal number here, because Integer.valueOf
				// throws NumberFormatException on anything else.
				world = Integer.valueOf(Field.fieldchips.get(Field.stageN).type);
				fieldLoad();
				Map.stagetype = "";
			}else
			if(Map.stagetype.equals("ending1")){
				steinit();
				stage = "ending2";
				mapLoad();
			}else
			if(Map.stagetype.equals("ending2")){
				steinit();
				stage = "ending3";
				mapLoad();
			}else
			if(Field.fieldchips.get(Field.stageN).type.equals("c")){
				Sitem = SitemB; SitemB = "";
				steinit();
				// A "c" clear before world 8 plays the "clear" stage, which moves to the next
				// world. From world 8 on, it starts the ending chain ending1, ending2, ending3
				// with form 1.
				if(world < 8) stage = "clear";
				else {
					states = 1;
					world = 1;
					stage = "ending1";
				}
				mapLoad();
			}else
				backfield();

		}



	}


	/**
	 * Reached from the game-over screen. It restores 4 lives, the score and the thresholds, moves
	 * the cursor to Field.dx,dy and marks every chip uncleared. Since life is no longer below 0,
	 * the next tick runs the field branch.
	 */
	public void Continue(){
		effect.coin.play();

		gameoverC = 0;
		life = 4; score = 0; oneupScore = 20000;
		fieldOffsetX = 0;
		Field.fx = Field.dx; Field.fy = Field.dy;
		player[0].x = Field.fx * Field.IMAGESIZE +1;
		player[0].y = Field.fy * Field.IMAGESIZE -6;
		for (int i = 0; i < Field.fieldchips.size(); i++) {
			Field.fieldchips.get(i).clear = false;
		}

	}

	/**
	 * Ladder, then slime, then swimming, then ground: the first state that applies takes the
	 * input.
	 */
	public void playerControle1() {
		if (player[0].ladder) ladder();
		else if(slime) slime();
		else if(player[0].swim) swim();
		else land();
	}

	/**
	 * With the window closed, keys move the cursor, enter a stage (Z) or open the item window (X).
	 * With it open, arrows move through 3 pages of 9 slots with wraparound. keylong lets one press
	 * move only one step until every key is released.
	 */
	public void playerControle2() throws  InterruptedException{
		if(States.windowtype == 0){

			if (player[0].upkey) {
				moveIf(8);
			} else if (player[0].downkey) {
				moveIf(2);
			} else if (player[0].leftkey) {
				moveIf(4);
			} else if (player[0].rightkey) {
				moveIf(6);
			} else if (player[0].zkey) {
				inStage();
			} else if (player[0].xkey) {
				kirikae1();
			}

		}else{
			if (player[0].upkey) {
				if(States.keylong) return;
				effect.select2.play();
				if(States.page == 0) States.page = 2;
					else States.page--;
				States.keylong = true;
			}else if (player[0].downkey) {
				if(States.keylong) return;
				effect.select2.play();
				if(States.page == 2) States.page = 0;
					else States.page++;
				States.keylong = true;
			}else if (player[0].leftkey) {
				if(States.keylong) return;
				effect.select2.play();
				if(States.select == 0) States.select = 8;
					else States.select--;
				States.keylong = true;
			}else if (player[0].rightkey) {
				if(States.keylong) return;
				effect.select2.play();
				if(States.select == 8) States.select = 0;
					else States.select++;
				States.keylong = true;
			}else if (player[0].zkey) {
				itemuse();
			} else if (player[0].xkey) {
				kirikae2();
			} else{
				States.keylong = false;
			}
		}
	}

	/**
	 * Opens the item window over 4 blocking ticks, with controls off, so game updates stop while
	 * it animates.
	 */
	public void kirikae1() throws InterruptedException {
		while(States.windowtype < 4){
			States.windowtype++;
			if(States.windowtype == 1) effect.select1.play();

			player[0].contr = false;
			repaint();
			Thread.sleep(40);
		}
		States.page = 0;
		States.select = 0;
		player[0].contr = true;
	}

	/**
	 * Closes the window the same way as kirikae1, with its sound at step 3.
	 */
	public void kirikae2() throws InterruptedException {
		while(States.windowtype > 0){
			States.windowtype--;
			if(States.windowtype == 3) effect.select1.play();

			player[0].contr = false;
			repaint();
			Thread.sleep(40);
		}
		States.page = 0;
		States.select = 0;
		player[0].contr = true;
	}

	/**
	 * Types the house message once, one character per 80 ms with a sound, blocking the tick. pause
	 * is forced off at each step.
	 */
	public void showMessege() throws InterruptedException {
		if(!Map.stagetype.equals("house") || messegeC) return;

		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 17; x++) {
				pause = false;
				// 64 marks the end of a message line
				if(Map.messege[y][x] == 64) x = 17;
				else {
					effect.select2.play();
					messege[y][x] = Map.messege[y][x];
				}
				repaint();
				Thread.sleep(80);
			}
		}
		messegeC = true;
	}

	/**
	 * The slot is select + page * 9, so page 1, select 4 is slot 13. An item is used up through
	 * shouhi only when it takes effect. Most items return early in world 9, which leaves the
	 * window open.
	 */
	public void itemuse() throws InterruptedException {
		int use = States.select + States.page * 9;

		switch (States.items[use]) {
		// Code 0 only raises form 0 to 1; codes 1-3 set forms 2-4 unless already there.
		case 0:
			if(states == 0){
				states++;
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 1:
			if(states != 2){
				states = 2;
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 2:
			if(states != 3){
				states = 3;
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 3:
			if(states != 4){
				states = 4;
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 4:
			if(world == 9) return;
			if(star == 0){
				if(chara == 0) star = 300;
				if(chara == 1) star = 200;
				effect.itemR.play();
				shouhi(use);
			}
			break;
		// The warp item has no world-9 check; it starts a transition into the "warp" stage.
		case 5://warp
			event.time = 0;
			star = 0;Sitem = "";
			effect.itemR.play();
			shouhi(use);
			stage = "warp";
			player[0].contr = false;
			crose = 1;
			break;
		case 6:
			if(world == 9) return;
			if(Esleep == 0){
				Esleep = 3;
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 7:
			if(world == 9) return;
			if(star == 0){
				star = 600;
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 8:
			// Breaks the first "*" chip on a tile next to the cursor (up, down, left or right).
			if (world == 9) return;
			for(int i = 0; i < Field.fieldchips.size(); i++){
				if( (Field.fieldchips.get(i).x == (Field.fx -1)* Field.IMAGESIZE && Field.fieldchips.get(i).y == Field.fy * Field.IMAGESIZE)
						|| (Field.fieldchips.get(i).x == (Field.fx +1)* Field.IMAGESIZE && Field.fieldchips.get(i).y == Field.fy * Field.IMAGESIZE)
						|| (Field.fieldchips.get(i).x == Field.fx * Field.IMAGESIZE && Field.fieldchips.get(i).y == (Field.fy -1)* Field.IMAGESIZE)
						|| (Field.fieldchips.get(i).x == Field.fx * Field.IMAGESIZE && Field.fieldchips.get(i).y == (Field.fy +1)* Field.IMAGESIZE) ){
					if(Field.fieldchips.get(i).type.equals("*")){
						Field.fieldchips.get(i).store();
						effect.blockbreak1.play();
						shouhi(use);
						break;
					}
				}
			}
			break;
		case 9:
			if (world == 9) return;
			if(Sitem == ""){
				Sitem = "wing";
				states = 2;
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 10:
			if (world == 9) return;
			if(Sitem == ""){
				Sitem = "clean";
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 11:
			if (world == 9) return;
			if(Sitem == ""){
				Sitem = "coin";
				effect.itemR.play();
				shouhi(use);
			}
			break;
		// Clears the uncleared numbered stage 1-8 the cursor stands on.
		case 12:
			if (world == 9) return;
			for(int i = 0; i < Field.fieldchips.size(); i++){
				if(Field.fieldchips.get(i).x == Field.fx * Field.IMAGESIZE && Field.fieldchips.get(i).y == Field.fy * Field.IMAGESIZE){
					if(Field.fieldchips.get(i).type.equals("1") || Field.fieldchips.get(i).type.equals("2")
							|| Field.fieldchips.get(i).type.equals("3") || Field.fieldchips.get(i).type.equals("4")
							|| Field.fieldchips.get(i).type.equals("5") || Field.fieldchips.get(i).type.equals("6")
							|| Field.fieldchips.get(i).type.equals("7") || Field.fieldchips.get(i).type.equals("8")){
						if(!Field.fieldchips.get(i).clear){
							Field.fieldchips.get(i).clear = true;
							effect.goal.play();
							shouhi(use);
							break;
						}
					}
				}
			}
			break;
		case 13:
			if (world == 9) return;
			if(Sitem == ""){
				Sitem = "time";
				effect.itemR.play();
				shouhi(use);
			}
			break;
		case 14:
			if (world == 9) return;
			if(Sitem == ""){
				Sitem = "clock";
				effect.itemR.play();
				shouhi(use);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Empties the used slot and shifts later items down one slot in a single forward pass. This
	 * reads items[26], so the array must hold at least 27 slots. It then closes the window over up
	 * to 4 ticks.
	 */
	public void shouhi(int use) throws InterruptedException {
		States.items[use] = -1;
		for(int i = 0; i<26; i++){
			if(States.items[i]<0 && States.items[i+1] > -1){
				States.items[i] = States.items[i+1];
				States.items[i+1] = -1;
			}
		}

		while(States.windowtype > 0){
			States.windowtype--;
			if(States.windowtype == 3) player[0].contr = false;

			repaint();
			Thread.sleep(40);
		}
		States.page = 0;
		States.select = 0;

		player[0].contr = true;
	}

	/**
	 * Writes the item into the last slot and walks it down through empty slots. With the packed
	 * list that shouhi keeps, [a, b, -1, ...] becomes [a, b, item, ...]; when all 27 slots are
	 * full, it replaces the last one.
	 */
	public static void nyuusyu(int item) {
		States.items[26] = item;
		for(int i =26 ; i>0; i--){
			if(States.items[i-1]<0){
				States.items[i] = -1;
				States.items[i-1] = item;
			}
		}
	}

	/**
	 * On Z over an uncleared stage chip, the stage name becomes its type plus "a" ("3" gives
	 * "3a"). The chip index is kept in stageN for seisan, and a transition starts.
	 */
	public void inStage() {
		for (int i = 0; i < Field.fieldchips.size(); i++) {
			if (Field.fieldchips.get(i).x == Field.fx * Field.IMAGESIZE
					&& Field.fieldchips.get(i).y == Field.fy * Field.IMAGESIZE) {
				if (Field.fieldchips.get(i).type.equals("1")
						|| Field.fieldchips.get(i).type.equals("2")
						|| Field.fieldchips.get(i).type.equals("3")
						|| Field.fieldchips.get(i).type.equals("4")
						|| Field.fieldchips.get(i).type.equals("5")
						|| Field.fieldchips.get(i).type.equals("6")
						|| Field.fieldchips.get(i).type.equals("7")
						|| Field.fieldchips.get(i).type.equals("8")
						|| Field.fieldchips.get(i).type.equals("f1")
						|| Field.fieldchips.get(i).type.equals("f2")
						|| Field.fieldchips.get(i).type.equals("c")
						|| Field.fieldchips.get(i).type.equals("h1")
						|| Field.fieldchips.get(i).type.equals("h2")
						|| Field.fieldchips.get(i).type.equals("h3")
						|| Field.fieldchips.get(i).type.equals("h4")
						|| Field.fieldchips.get(i).type.equals("s")
						|| Field.fieldchips.get(i).type.equals("t")
						|| Field.fieldchips.get(i).type.equals("tt")) {
					if(Field.fieldchips.get(i).clear) continue;

					Panel.stage = Field.fieldchips.get(i).type; Panel.stage += "a";
					Field.stageN = i;
					player[0].contr = false;
					crose = 1;
					break;
				}
			}
		}
	}

	/**
	 * vec is a keypad direction: 2 down, 4 left, 6 right, 8 up, with 6 pixels per tick. On an
	 * uncleared stage chip, only the reverse of the last move is allowed: (moveV - 10) * -1 turns
	 * 6 into 4. A "*" or door chip next to the cursor blocks it. A "|" or "-" path chip there
	 * moves the cursor two tiles.
	 */
	public void moveIf(int vec) {
		int vx = 0, vy = 0, fx = 0, fy = 0;
		switch (vec) {
		case 2:
			vx = 0; vy = 6; fx = 0; fy = 1;
			break;
		case 4:
			vx = -6; vy = 0; fx = -1; fy = 0;
			break;
		case 6:
			vx = 6; vy = 0; fx = 1; fy = 0;
			break;
		case 8:
			vx = 0; vy = -6; fx = 0; fy = -1;
			break;
		default:
			break;
		}
		for (int i = 0; i < Field.fieldchips.size(); i++) {
			if (Field.fieldchips.get(i).x == Field.fx * Field.IMAGESIZE
					&& Field.fieldchips.get(i).y == Field.fy * Field.IMAGESIZE
					&& world != 9) {
				if (Field.fieldchips.get(i).type.equals("1")
						|| Field.fieldchips.get(i).type.equals("2")
						|| Field.fieldchips.get(i).type.equals("3")
						|| Field.fieldchips.get(i).type.equals("4")
						|| Field.fieldchips.get(i).type.equals("5")
						|| Field.fieldchips.get(i).type.equals("6")
						|| Field.fieldchips.get(i).type.equals("7")
						|| Field.fieldchips.get(i).type.equals("8")
						|| Field.fieldchips.get(i).type.equals("f1")
						|| Field.fieldchips.get(i).type.equals("f2")
						|| Field.fieldchips.get(i).type.equals("c")
						|| Field.fieldchips.get(i).type.equals("t")
						|| Field.fieldchips.get(i).type.equals("tt")) {
					if(Field.fieldchips.get(i).clear) continue;
					if (vec == (Field.moveV -10) *-1) continue;
					vx = 0;vy = 0;fx = 0;fy = 0; break;
				}
			}
		}
		for (int i = 0; i < Field.fieldchips.size(); i++) {
			if (Field.fieldchips.get(i).x == (Field.fx + fx) * Field.IMAGESIZE
					&& Field.fieldchips.get(i).y == (Field.fy + fy)
					* Field.IMAGESIZE) {
				if (Field.fieldchips.get(i).type.equals("*")
						|| Field.fieldchips.get(i).type.equals("d1")
						|| Field.fieldchips.get(i).type.equals("d2")) {
					vx = 0;vy = 0;fx = 0;fy = 0; break;
				}
			}
		}
		for (int i = 0; i < Field.fieldchips.size(); i++) {
			if (Field.fieldchips.get(i).x == (Field.fx + fx) * Field.IMAGESIZE
					&& Field.fieldchips.get(i).y == (Field.fy + fy)
					* Field.IMAGESIZE) {
				if(vec == 2 || vec == 8){
					if (Field.fieldchips.get(i).type.equals("|")) {
						player[0].vy = vy;
						Field.fy += fy * 2;
						Field.moveV = vec;
						return;
					}
				}else{
					if (Field.fieldchips.get(i).type.equals("-")) {
						player[0].vx = vx;
						Field.fx += fx * 2;
						Field.moveV = vec;
						return;
					}
				}
			}
		}
	}

	/**
	 * Climbs 3 pixels per tick, stepping the frame 0..7. Z jumps off and X lets go.
	 */
	public void ladder(){
		player[0].vx = 0; player[0].throwth();
		if (player[0].upkey) {
			player[0].vy = - 3; player[0].pat9ladder++;
		} else if (player[0].downkey) {
			player[0].vy = 3; player[0].pat9ladder++;
		}else player[0].vy = 0;
		if(player[0].pat9ladder > 7) player[0].pat9ladder = 0;
		if (player[0].leftkey) {
			player[0].vecright = false;
		}
		if (player[0].rightkey) {
			player[0].vecright = true;
		}
		if (player[0].zkey){
			player[0].jump();
			player[0].ladder = false;
			player[0].jumpLong = true;
		}else
			player[0].jumpLong = false;
		if(player[0].xkey) player[0].ladder = false;

	}

	public void slime(){
		player[0].squad = false; player[0].throwth();
		if (player[0].upkey) {
			player[0].indoor();
		}
		if (player[0].xkey) {
			player[0].dush = true;
			// magicLong lets X fire only on the first tick it is held.
			if(!player[0].magicLong&&!player[0].magic && !player[0].squad){
				player[0].shot();
			}
			player[0].magicLong = true;
		} else{
			player[0].dush = false;
			player[0].magicLong = false;
		}
		if (player[0].leftkey && !player[0].squad) {
			player[0].accLeft();
		} else if (player[0].rightkey && !player[0].squad) {
			player[0].accRight();
		}else player[0].stop();

		if (player[0].zkey){
			player[0].jump();
			player[0].jumpLong = true;
		}else
			player[0].jumpLong = false;
	}

	/**
	 * Form 4 allows free vertical movement and a Z avoidance; other forms use swimJump and cannot
	 * dash.
	 */
	public void swim(){
		if (player[0].upkey) {
			player[0].indoor();
		}
		if (player[0].leftkey) {
			player[0].accLeft();
		} else if (player[0].rightkey) {
			player[0].accRight();
		}else player[0].stop();
		if (player[0].xkey) {
			player[0].dush = true;
			if(!player[0].magicLong&&!player[0].magic){
				player[0].shot();
			}
			player[0].magicLong = true;
		} else{
			player[0].throwth();
			player[0].dush = false;
			player[0].magicLong = false;
		}

		if(states == 4){
			if (player[0].upkey) {
				player[0].accUp();
			} else if (player[0].downkey) {
				player[0].accDown();
			}else player[0].stop2();
			if (player[0].zkey){
				player[0].avoidance();
				player[0].jumpLong = true;
			}else
				player[0].jumpLong = false;
		}else{
			player[0].dush = false;

			if (player[0].zkey){
				player[0].swimJump();
				player[0].jumpLong = true;
			}else
				player[0].jumpLong = false;
		}
	}

	public void land() {
		if (player[0].upkey){
			player[0].laddergrap();
			player[0].indoor();
		}
		if (player[0].downkey){
			// On the ground, character 0 slides when faster than 5 and not holding anything, and
			// otherwise crouches. In the air, down drops once.
			if(player[0].onGround){
				if(player[0].chara == 0){
					if((player[0].vx > 5 || player[0].vx <-5) && player[0].grap <0){
						player[0].slide = true;
					}else{
						player[0].squad = true;
					}
				}else{
					player[0].squad = true;
				}
			}else if(!player[0].drop) player[0].drop();
			player[0].dropLong = true;
		}else {player[0].squad = false;player[0].dropLong = false;}
		if (player[0].xkey){
			player[0].dush = true;
			if(!player[0].magicLong&&!player[0].magic && !player[0].squad){
				player[0].shot();
			}
			player[0].magicLong = true;
		} else{
			player[0].throwth();
			player[0].dush = false;
			player[0].magicLong = false;
		}
		if (player[0].leftkey && !player[0].squad) {
			player[0].accLeft();
		} else if (player[0].rightkey && !player[0].squad) {
			player[0].accRight();
		}else player[0].stop();

		if(player[0].zkey){
			if(!player[0].squad){
				// With "wing" in form 2 and nothing held, Z floats; otherwise up plus Z air-slides
				// before the jump.
				if (Sitem.equals("wing") && states == 2 && player[0].grap < 0 ){
					player[0].floating = true;
				}else{
					if (player[0].upkey)
						player[0].airsliding();
					player[0].jump();player[0].floating();
				}
			}
			player[0].jumpLong = true;
		}else player[0].jumpLong = false;
		if(player[0].grap> -1) player[0].squad = false;
	}

	/**
	 * During ending2 only dash and jump are read.
	 */
	public void winning() {
		if (player[0].xkey) {
			player[0].dush = true;
		} else
			player[0].dush = false;

		if (player[0].zkey) {
			player[0].jump();
			player[0].jumpLong = true;
		} else
			player[0].jumpLong = false;
	}

	/**
	 * Field mode draws chips by front layer 0, then 1, then the player, then 2. Stage mode centres
	 * the camera on the player within the map, unless the boss is active; at low x the offset is
	 * positive and is clamped to 0. The vertical camera holds still while the player is dead.
	 */
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		Color color = new Color(red, green, blue);
		g.setColor(color);
		g.fillRect(0, 0, getWidth(), getHeight());

		if(!start){
			for(int i = 0; i < Field.fieldchips.size(); i++){
				if(Field.fieldchips.get(i).front == 0)
				Field.fieldchips.get(i).draw(g,fieldOffsetX,fieldOffsetY);
			}
			for(int i = 0; i < Field.fieldchips.size(); i++){
				if(Field.fieldchips.get(i).front == 1)
				Field.fieldchips.get(i).draw(g,fieldOffsetX,fieldOffsetY);
			}
			player[0].draw(g,fieldOffsetX,fieldOffsetY);
			for(int i = 0; i < Field.fieldchips.size(); i++){
				if(Field.fieldchips.get(i).front == 2)
				Field.fieldchips.get(i).draw(g,fieldOffsetX,fieldOffsetY);
			}

		}else{
			if(!Map.boss[0].active){
				int offsetX = WIDTH/2 -(int)player[0].x+1 - Map.IMAGESIZE/2;
				offsetX = Math.min(offsetX, 0);
				offsetX = Math.max(offsetX, WIDTH-Map.WIDTH*Map.IMAGESIZE);
				if(world == 0){
					if(panelOffsetXmin > panelOffsetX) panelOffsetXmin = panelOffsetX;
					panelOffsetX = Math.min(offsetX,panelOffsetXmin);
				}else if(Map.stagetype.equals("ending1")){
					// Ending stages keep 4 or 8 tiles of the map edges out of view.
					offsetX = Math.min(offsetX,- 4 * Map.IMAGESIZE);
					panelOffsetX = offsetX;
				}else if(Map.stagetype.equals("ending2")){
					offsetX = Math.min(offsetX, - 8 * Map.IMAGESIZE);
					offsetX = Math.max(offsetX, WIDTH - Map.WIDTH * Map.IMAGESIZE + 8 * Map.IMAGESIZE);
					panelOffsetX = offsetX;
				}else if(Map.stagetype.equals("ending3")){
					offsetX = Math.min(offsetX, - 8 * Map.IMAGESIZE);
					offsetX = Math.max(offsetX, WIDTH - Map.WIDTH * Map.IMAGESIZE + 8 * Map.IMAGESIZE);
					panelOffsetX = offsetX;
				}
				else panelOffsetX = offsetX;

			}
			if(!player[0].die){
				int offsetY = HEIGHT/2 -(int)player[0].y -Map.IMAGESIZE -12;
				offsetY = Math.min(offsetY, 0);
				offsetY = Math.max(offsetY, HEIGHT-Map.HEIGHT*Map.IMAGESIZE);
				panelOffsetY = offsetY;

			}

			// Drawing order: back chips, then doors, then type-32 missiles, so these stay behind
			// the characters; front chips go last.
			for(int i = 0; i < Map.mapchips.size(); i++){
				if(!Map.mapchips.get(i).front && Map.mapchips.get(i).type != "door1" && Map.mapchips.get(i).type != "door2")
					Map.mapchips.get(i).draw(g,panelOffsetX,panelOffsetY);
			}
			for(int i = 0; i < Map.mapchips.size(); i++){
				if(Map.mapchips.get(i).type == "door1" || Map.mapchips.get(i).type == "door2")
					Map.mapchips.get(i).draw(g,panelOffsetX,panelOffsetY);
			}
			for(int i = 0; i < missile.size(); i++){
				if(missile.get(i).type == 32)
					missile.get(i).draw(g,panelOffsetX,panelOffsetY);
			}
			player[0].draw(g,panelOffsetX,panelOffsetY);
			if(eventV()) player[1].draw(g,panelOffsetX,panelOffsetY);
			Map.boss[0].draw(g,panelOffsetX,panelOffsetY);
			for (int i = 0; i < Map.enemy.size(); i++) {
				Map.enemy.get(i).draw(g,panelOffsetX,panelOffsetY);
			}
			for(int i = 0; i < missile.size(); i++){
				if(missile.get(i).type != 32)
					missile.get(i).draw(g,panelOffsetX,panelOffsetY);
			}
			for(int i = 0; i < Map.mapchips.size(); i++){
				if(Map.mapchips.get(i).front)
					Map.mapchips.get(i).draw(g,panelOffsetX,panelOffsetY);
			}
		}
		// At crose 0 the opening is 288 by 192, so the bottom 24 rows stay black. Each crose step
		// trims 6 pixels from every side.
		if((!eventV() || Map.stagetype.equals("ending2") || Map.stagetype.equals("ending3")) && world != 99){

			Rectangle2D screen = new Rectangle2D.Double(0, 0, WIDTH, HEIGHT);
			Rectangle2D cut = new Rectangle2D.Double(crose * 6, crose * 6, WIDTH-crose * 6 * 2, HEIGHT-crose * 6 * 2 -24);

			Area mask = new Area(screen);
			mask.subtract(new Area(cut));
			Graphics2D g2 = (Graphics2D) g;
			g2.setColor(Color.BLACK);
			g2.fill(mask);
		}

		stateswindow.draw(g,panelOffsetX);
	}

	/**
	 * True in world 0, or while a clear, warp or ending stage is running.
	 */
	public static boolean eventV(){
		if(world == 0 || (Map.stagetype.equals("clear") && start) || (Map.stagetype.equals("warp") && start)
				|| (Map.stagetype.equals("ending1") && start) || (Map.stagetype.equals("ending2") && start)
				|| (Map.stagetype.equals("ending3") && start))
			return true;
		else
			return false;
	}

	/**
	 * Starts play from the title with form 0 in world DW, on the field.
	 */
	public void gameStart(int c) {
		effect.coin.play();
		chara = c;
		states = 0;
		world = DW;
		fieldLoad();
	}

	@Override
	public void keyTyped(KeyEvent e) {
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int key = e.getKeyCode();

		if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_A) {
			player[0].leftkey = true;
		}
		if (key == KeyEvent.VK_RIGHT || key == KeyEvent.VK_D) {
			player[0].rightkey = true;
		}
		if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W) {
			player[0].upkey = true;
		}
		if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S) {
			player[0].downkey = true;
		}

		// Z/L and X/K choose the character on the title, continue or end after 80 game-over ticks,
		// and otherwise act as action keys.
		if (key == KeyEvent.VK_Z || key == KeyEvent.VK_L) {
			if(world == 0) pick = 0;
			else if(gameoverC >= 80){
				player[0].inv = 0;
				Continue();
			}else
				player[0].zkey = true;
		}
		if (key == KeyEvent.VK_X || key == KeyEvent.VK_K) {
			if(world == 0) pick = 1;
			else if(gameoverC >= 80){
				stage = "end";
				crose = 1;
			}else
				player[0].xkey = true;
		}
		if(key == KeyEvent.VK_DELETE)player[0].delkey = true;

		if(key == KeyEvent.VK_P){
			if(pause)pause = false; else pause = true;
		}
	}

	@Override
	public void keyReleased(KeyEvent e) {
		int key = e.getKeyCode();

		if (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_A) {
			player[0].leftkey = false;
		}
		if (key == KeyEvent.VK_RIGHT || key == KeyEvent.VK_D) {
			player[0].rightkey = false;
		}
		if (key == KeyEvent.VK_UP || key == KeyEvent.VK_W) {
			player[0].upkey = false;
		}
		if (key == KeyEvent.VK_DOWN || key == KeyEvent.VK_S) {
			player[0].downkey = false;
		}

		if (key == KeyEvent.VK_Z || key == KeyEvent.VK_L) {
			player[0].zkey = false;
		}
		if (key == KeyEvent.VK_X || key == KeyEvent.VK_K) {
			player[0].xkey = false;
		}
		if(key == KeyEvent.VK_DELETE)player[0].delkey = false;
	}

}
