/*
 * Simulates one playable character on a tile stage: its position and speed, its state flags and
 * animation counters, plus effects on the shared static game state in Panel and Map. Input methods
 * such as accLeft, jump, drop, shot and avoidance only set speeds and flags. update() then does
 * the frame's work in order: it counts down timers, resizes the hitbox for the power state,
 * resolves enemy and boss contacts, applies gravity, lets tikeiCollision move the character
 * against tiles, clamps it to the stage, and calls imageUp to pick a sprite cell. draw() renders
 * that cell from a sheet with five rows per power state. On the field map, updateField and
 * imageUp2 take the place of update and imageUp.
 */
package elnoRel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

//******************************************************************************
//★プレイヤークラス
//******************************************************************************
public class Player{

	//★メンバ変数********************************************************************
    public int xdir,ydir;   //プレイヤー画像の切り取り位置
    /**
     * Top-left of the sprite cell in map pixels; the hitbox starts at (x, y+heisub), so x is also
     * the hitbox's left edge.
     */
    double x,y;   //プレイヤーのX,Y座標
    /**
     * Pixels per update; tikeiCollision adds them to x and y after probing tiles, and update adds
     * them directly only while dead.
     */
    double vx,vy; //プレイヤーのX,Y方向速度
    /**
     * Cycles 0..7 in imageUp2, so each of the two field-walk cells shows for four updates.
     */
    public int patfield;   //プレイヤー画像切り取り枠用
    public int pat0mabataki;//停止状態の時のまばたきモーション用
    public int pat1walk;  //歩く時のアニメーション用
    public int pat2tug;   //ジャンプ/飛び降り動作時のアニメーション用
    public int pat3landing;//着地/落下動作時のアニメーション用
    public int pat4slide;//スライディング時のアニメーション用
    public int pat4slidestop;//スライディング停止時のアニメーション用
    public int pat4slidestop2;//スライディング停止時のアニメーション２用
	public int pat5magic;//魔法動作時のアニメーション用
	public int pat6swim;//水中移動時のアニメーション用
	public int pat7swimjump;//水中回避時のアニメーション用
	public int pat8float;//浮遊時のアニメーション用
	public int pat9ladder;//ハシゴ移動時のアニメーション用
	public int pat10emb;//びっくり恥ずかしい動作時のアニメーション用
	public int pat11throw;//投げる動作時のアニメーション用
	public int pat12victory;//勝利モーション時のアニメーション用
	public int pat13warp;//高速スピンの画像アニメーション用
	public int pat14tide;
	public int pat15drained;
	boolean upkey,downkey,dropLong;//↑，↓キー，飛び降り　押しっぱなし判定用
	boolean leftkey,rightkey,zkey;//←，→，Zキー
	/**
	 * While set, jump(), airsliding(), swimJump() and avoidance() all return without acting.
	 */
	boolean jumpLong;//ジャンプ　押しっぱなし判定用
	boolean xkey;//Xキー
	boolean magicLong;//魔法弾　押しっぱなし判定用
	boolean delkey;//DEL　押しっぱなし判定用
	/**
	 * Cleared by drop, avoidance, die, mapchange and the victory, embarrassed and slide
	 * animations; set again by Ddrop, Davoid, press, Vreset, landing from a drop and the ends of
	 * those animations.
	 */
	boolean contr;//操作可能/不能判定用
	/**
	 * The sprite is drawn from x-widsub/2 = x-7, so this 10-pixel hitbox covers columns 7..16 of
	 * the 24-pixel cell, with 7 spare pixels on each side.
	 */
	int width=10;//プレイヤーの幅(当たり判定用)←画像スライドマージン14
	int widsub=14;
	/**
	 * update() picks height and heisub as pairs that always add up to 24 (10+14, 17+7, 12+12,
	 * 18+6, 20+4), so the hitbox bottom stays at y+24, the bottom of the sprite cell.
	 */
	int height;//プレイヤーの高さ(当たり判定用)
	int heisub;//足元の当たり判定を上げる用
	int imgsize=24;//プレイヤー画像のサイズ
	/**
	 * Recomputed each update: 9 plus a third of the horizontal speed on land, 3 in water, and then
	 * overridden to 6 on snow tiles.
	 */
	double jump;//ジャンプ力(横移動速度を足す)
	int chara;//プレイヤーのキャラID
	/**
	 * Invulnerability countdown set to 30 by damage() and decremented in update(); draw() skips
	 * frames where it is odd, which makes the sprite blink.
	 */
	int inv;
	/**
	 * Set to 4 when a stopped shell is kicked, so damage() ignores hits for the four updates while
	 * the shell moves away.
	 */
	int tkinv;//蹴った甲羅との当たり判定無効時間
	/**
	 * Updates since death; drives the pause-then-hop fall in update().
	 */
	int deathC;
	boolean goal;
	/**
	 * Indices into Map.mapchips, or -1 for none: coliX is the wall hit sideways, coliY the floor
	 * or ceiling hit vertically, coli the pass-through tile overlapped, coliC the current
	 * coin/goal/chest entry and coliD a door.
	 */
	int coliX,coliY,coli,coliC,coliD;
	boolean die,nondie;
	boolean vecright;//画像の左右反転
	boolean dush;//ダッシュ状態かどうか
	boolean onGround;//足が地面についてるかどうか
	boolean victory;//クリア状態かどうか
	boolean squad;//しゃがみ状態かどうか
	boolean slide;//スライディング状態かどうか
	boolean drop;//飛び降り中かどうか
	boolean landing1;
	boolean swim;//水中処理状態かどうか
	boolean swimjump;//水中でのキーを使ったジャンプ状態かどうか
	boolean slipM;//すべる状態かどうか
	boolean panicM;//えらいこっちゃ状態かどうか
	boolean embarrassed;//びっくり恥ずかしい状態かどうか
	boolean magic;
	boolean avoid;//緊急回避行動中かどうか
	boolean floating;//空中浮遊処理状態かどうか
	boolean ladder;//ハシゴ登っている状態かどうか
	boolean whistle;
	boolean spin;
	boolean tide;
	boolean furi;
	boolean drained;
	boolean smile;
	/**
	 * Kind of held object: "block" means grap indexes Panel.missile, while "shell" and "bomb" mean
	 * it indexes Map.enemy; "" together with grap = -1 means empty hands.
	 */
	String Gobje;
	int grap;
	/**
	 * Rebuilt at the start of each update from the position before movement.
	 */
	Rectangle atari;
	/**
	 * Scales horizontal acceleration and braking: 1.0 normally, 0.2 on slip and dirt floors; it is
	 * only assigned in update().
	 */
	double slip;
	/**
	 * Gravity scale and the stop2 snap threshold: 1.0 on land, 0.3 in water.
	 */
	double floot;

	//********************************************************************
    //★コンストラクタ(インスタンス作成時に呼び出し)
	//********************************************************************
    public Player(double x, double y, int chara){

        //初期化
		this.x = x;
		this.y = y;
		this.chara = chara;
		this.vx = 0;
		this.vy = 0;
		this.patfield=0;
		this.pat0mabataki=0;
		this.pat1walk=0;
		this.pat2tug=0;
		this.pat3landing=0;
		this.pat4slide=0;
		this.pat4slidestop=0;
		this.pat4slidestop2=0;
		this.pat5magic=0;
		this.pat6swim=0;
		this.pat7swimjump=0;
		this.pat8float=0;
		this.pat9ladder=0;
		this.pat10emb=0;
		this.pat11throw=0;
		this.pat12victory=0;
		this.pat13warp=0;
		this.pat14tide=0;
		this.pat15drained=0;
		this.floot=1.0;
		this.inv=0;
		this.tkinv=0;
		this.deathC=0;
		// The character starts controllable and facing right.
		this.contr=true;
		this.vecright=true;
		this.victory=false;
		this.goal=false;
		this.die=false;
		this.nondie=false;
		this.dush=false;
		this.onGround=false;
		this.squad=false;
		this.slide=false;
		this.drop=false;
		// true means no landing animation is pending; tikeiCollision clears it while airborne so
		// land() plays one on touchdown.
		this.landing1=true;
		this.swim=false;
		this.swimjump=false;
		this.slipM=false;
		this.panicM=false;
		this.embarrassed=false;
		this.magic=false;
		this.avoid=false;
		this.floating=false;
		this.ladder=false;
		this.whistle=false;
		this.spin=false;
		this.tide=false;
		this.furi=false;
		this.drained=false;
		this.smile=false;
		this.Gobje="";
		// -1 means nothing is held and no tile has been touched yet.
		this.grap=-1;
		this.coliX=-1;
		this.coliY=-1;
		this.coli=-1;
		this.coliC=-1;

	}

	//********************************************************************
	//★停止処理
	//********************************************************************
	public void stop(){
		// Brakes by slip per call and snaps to zero once the speed is below slip: with slip 1, vx
		// 2.5 goes to 1.5, then 0.5, then 0; with slip 0.2, vx 8 needs about 40 calls.
		if(vx>0){//右向き
			vx-=1.0*slip;
			if(vx<slip) vx=0; //ある程度まで減速したら停止させる
		}
		else if(vx<0){//左向き
			vx+=1.0*slip;
			if(vx>-slip) vx=0; //ある程度まで減速したら停止させる
		}
	}

	/**
	 * Vertical counterpart of stop(), with a fixed step of 1.0 and floot as the snap threshold, so
	 * in water (floot 0.3) it stops the character within a few calls.
	 */
	public void stop2(){
		if(vy>0){//下向き
			vy-=1.0;
			if(vy<floot) vy=0; //ある程度まで減速したら停止させる
		}
		else if(vy<0){//上向き
			vy+=1.0;
			if(vy>-floot) vy=0; //ある程度まで減速したら停止させる
		}
	}

	//********************************************************************
	//★加速処理(その方向に動かす)
	//********************************************************************
	//左加速
	public void accLeft(){
		// Past the cap the method adds 2*slip back, for a net pull of slip toward the cap, so the
		// speed settles rather than being hard-clamped: with slip 1 and no dash, -4 becomes -5
		// then -3, and later presses alternate between -3 and -4.
		vx-=1.0*slip;
		if(!dush){
			if(vx<-4) vx+=2.0*slip;
		}
		else{
			// The star cap of 12 applies out of water only, or in water while Panel.slime is set;
			// otherwise the dash cap is 8.
			if(Panel.star>0&&(!swim||Panel.slime)){//スター無敵時は速度アップ
				if(vx<-12) vx+=2.0*slip;
			}
			else{
				if(vx<-8) vx+=2.0*slip;
			}
		}
		// In the slime state every grounded horizontal press starts a small hop of vy -4.
		if(Panel.slime&&onGround)  {
			vy=-4.0;
			onGround=false;
		}
		vecright=false;
	}

	//右加速
	public void accRight(){
		// Mirror of accLeft, with the same caps and the same slip-scaled pullback.
		vx+=1.0*slip;
		if(!dush){
			if(vx>4) vx-=2.0*slip;
		}
		else{
			if(Panel.star>0&&(!swim||Panel.slime)){//スター無敵時は速度アップ
				if(vx>12) vx-=2.0*slip;
			}
			else{
				if(vx>8) vx-=2.0*slip;
			}
		}
		if(Panel.slime&&onGround)  {
			vy=-4.0;
			onGround=false;
		}
		vecright=true;
	}

	//上加速
	public void accUp(){
		// Same cap-and-pullback scheme as the horizontal methods but with a fixed step of 1.0,
		// caps of 4 or 8, and no change to facing.
		vy-=1.0;
		if(!dush){
			if(vy<-4) vy+=2.0;
		}
		else{
			if(vy<-8) vy+=2.0;
		}
	}

	//下加速
	public void accDown(){
		vy+=1.0;
		if(!dush){
			if(vy>4) vy-=2.0;
		}
		else{
			if(vy>8) vy-=2.0;
		}
	}

	//********************************************************************
	//★ジャンプ処理
	//********************************************************************
	public void jump(){
		if(jumpLong)  return;//ジャンプキー押しっぱなし時は処理なし

		// A ladder counts as ground, so the character can jump off a ladder.
		if(onGround||ladder){//接地判定状態の時のみ
			// Subtracts instead of assigning, so any existing vertical speed adds to the jump.
			vy-=jump;//ジャンプ力を反映
			// On the "ending2" stage the jump time and strength are also handed to Panel.event.
			if(Map.stagetype.equals("ending2"))  {
				Panel.event.time=8;
				Panel.event.jump=jump;
			}
			// Clearing onGround here stops a second jump until tikeiCollision detects a floor
			// again.
			onGround=false;//ジャンプ中に次のジャンプをさせなくする為
			Panel.effect.jumpSE();//ジャンプ時SE
		}
	}

	//********************************************************************
	//★落下中移動発動処理(フワッと)
	//********************************************************************
	public void floating(){
		// Only character 0 in power state 2, falling, with empty hands can start it; update() then
		// slows the fall, motionreset drops it in other states, and air() ends it after four
		// frames.
		if(chara!=0)  return;//他キャラは処理なし
		if(Panel.states!=2)  return;//状態2以外は処理なし

		if(vy<=0)  return;//上昇中は処理なし
		if(grap>-1)  return;//アイテムを持っている時は処理なし

		floating=true;//フワッと状態にする
	}

	//********************************************************************
	//★空中スライディング発動処理
	//********************************************************************
	public void airsliding(){
		if(jumpLong)  return;//ジャンプキー押しっぱなし時は処理なし
		if(onGround)  return;
		if(chara!=0)  return;//他キャラは処理なし
		if(grap>-1)  return;//アイテムを持ってる時は処理なし

		// Sets a minimum speed of 6 in the facing direction; a faster existing speed is kept.
		slide=true;//スライディング状態にする

		if(vecright){
			if(vx<6) vx=6.0;
		}
		else{
			if(vx>-6) vx=-6.0;
		}

	}

	//********************************************************************
	//★飛び降り移動発動処理
	//********************************************************************
	public void drop(){
		if(dropLong)  return;//ダウンキー押しっぱなし時は処理なし
		if(grap>-1)  return;//アイテムを持ってる時は処理なし

		// Freezes both speeds and control; update() raises the fall cap to 10 while this is set,
		// and control returns through press, Ddrop, a ladder, a jump pad, water, or the end of the
		// landing animation in land().
		drop=true;//飛び降り状態にする
		contr=false;//操作不可にする

		vx=0;
		vy=0;
	}

	//********************************************************************
	//★魔法弾発射
	//********************************************************************
    public void shot(){
    	// Panel.Pmagic counts projectiles released by magicimg; update() resets it to 0 in power
    	// states without projectiles.
    	if(chara==0){
    		if(Panel.Pmagic>=2)  return; //キャラ0は2発まで
    	}
    	else{
    		if(Panel.Pmagic>=3)  return; //他キャラは3発まで
    	}

    	// Outside the slime state only power states 2 to 4 can fire.
    	if(!Panel.slime&&(Panel.states<2||Panel.states>4))  return;

		if(grap>-1)  return; //アイテムを持っている時は処理なし

    	// The starting frame decides the release delay in magicimg, which fires once the counter
    	// passes 2: start 0 fires on the third call, 1 on the second, and 2 on the first.
    	if(chara==1)  pat5magic=1;//キャラ1はちょっとモーション違う
    	if(Panel.slime)  pat5magic=2;//ドライは上向き

    	magic=true; //魔法弾発射状態に

    }

    //********************************************************************
	//★泳ぐジャンプ処理
	//********************************************************************
    public void swimJump(){
    	if(jumpLong)  return;//ジャンプキー押しっぱなし時は処理なし

		// Has no ground check, so every fresh press in water adds another upward push.
		Panel.effect.swim.play();//水中移動音
		vy-=jump;
		onGround=false;
		swimjump=true;//水中でのキーを使ったジャンプ
    }

	//********************************************************************
	//★緊急回避行動処理
	//********************************************************************
	public void avoidance(){
		if(jumpLong)  return;//ジャンプキー押しっぱなし時は処理なし

		// Only character 0 can dodge, and only with empty hands.
		if(chara!=0)  return;//他キャラは処理なし
		if(grap>-1)  return;//アイテムを持ってる時は処理なし

		Panel.effect.swim.play();//水中移動音
		// The dodge ends after 12 frames in swim() for power state 4, through Davoid on landing or
		// leaving water, or in motionreset when the power state is not 4.
		avoid=true;
		contr=false;
		if(vecright){
			vx=8;
		}
		else{
			vx=-8;
		}
		vy=0;

	}

	//********************************************************************
	//★ハシゴを登る
	//********************************************************************
	public void laddergrap(){
		// coli is the pass-through tile found by the last tikeiCollision, so the grab only works
		// while overlapping a ladder tile.
		if(coli<0)  return;
		if(!Map.mapchips.get(coli).type.equals("ladder"))  return;

		x=Map.mapchips.get(coli).x+1;

		vx=0;//横速度リセット
		vy=0;//縦速度リセット
		// While this is set, update() skips gravity and stomp() never reports a stomp.
		ladder=true;//ハシゴを登っている状態にする。
	}

	//********************************************************************
	//★アイテムを持って良い状態かどうか判定
	//********************************************************************
	public boolean grapC(){
		// A pickup needs empty hands and a dash, and is refused while sliding, swimming, dropping,
		// in the slime state or on a ladder.
		if(grap<0&&dush&&!slide&&!swim&&!drop&&!Panel.slime&&!ladder){
			return true;
		}
		else{
			return false;
		}
	}
	//********************************************************************
	//★アイテムを投げる動作
	//********************************************************************
	public void throwth(){
		if(grap<0)  return;//何も持ってなければ処理はなし

		// Blocks live in Panel.missile; shells and bombs are entries of Map.enemy. Each is placed
		// just past the facing edge and given vx ±10 and vy -5.
		if(Gobje.equals("block")){
			Panel.missile.get(grap).grapped=false;
			if(vecright){
				Panel.missile.get(grap).x=x+width;
				Panel.missile.get(grap).vx=10.0;
			}
			else{
				Panel.missile.get(grap).x=x-Panel.missile.get(grap).width;
				Panel.missile.get(grap).vx=-10.0;
			}
			Panel.missile.get(grap).y=y;
			Panel.missile.get(grap).vy=-5.0;
		}
		else if(Gobje.equals("shell")){
			Map.enemy.get(grap).grapped=false;//操作権を戻す
			Map.enemy.get(grap).vecright=vecright;//向きを反映
			// A thrown shell also gets spin set, unlike a thrown bomb.
			Map.enemy.get(grap).spin=true;
			if(vecright){
				Map.enemy.get(grap).x=x+width;
				Map.enemy.get(grap).vx=10.0;
			}
			else{
				Map.enemy.get(grap).x=x-Map.enemy.get(grap).width;
				Map.enemy.get(grap).vx=-10.0;
			}
			// Enemy y is offset by its own heisub so its hitbox lines up with the player's y.
			Map.enemy.get(grap).y=y+Map.enemy.get(grap).heisub;
			Map.enemy.get(grap).vy=-5.0;
		}
		else if(Gobje.equals("bomb")){
			Map.enemy.get(grap).grapped=false;//操作権を戻す
			Map.enemy.get(grap).vecright=vecright;//向きを反映
			if(vecright){
				Map.enemy.get(grap).x=x+width;
				Map.enemy.get(grap).vx=10.0;
			}
			else{
				Map.enemy.get(grap).x=x-Map.enemy.get(grap).width;
				Map.enemy.get(grap).vx=-10.0;
			}
			Map.enemy.get(grap).y=y+Map.enemy.get(grap).heisub;
			Map.enemy.get(grap).vy=-5.0;
		}

		// Frame 1 starts the three-frame throw pose in throwimg.
		pat11throw=1;//投げるモーションを発生させるため
		freehand();//持ってないことに
	}

	/**
	 * Clears only the player's side of the hold; the object's grapped flag is reset in throwth
	 * before this is called.
	 */
	public void freehand(){
		Gobje="";
		grap=-1;
	}

	//********************************************************************
	//★ドアに入る
	//********************************************************************
	public void indoor(){
		// coliD comes from the door scan of the last tikeiCollision; entering also needs ground
		// contact or swimming.
		if(coliD<=-1)  return;
		if(!(swim||onGround))  return;

		// door1 uses warp slot 0 and door2 uses slot 1 of Map.warpP.
		if(Map.mapchips.get(coliD).type.equals("door1")){
			mapchange(0);
		}
		else if(Map.mapchips.get(coliD).type.equals("door2")){
			mapchange(1);
		}
	}

	//********************************************************************
	//★マップ切替処理(フェードアウト設定)
	//********************************************************************
	public void mapchange(int num){
		// Column 0 of a warp slot holds "exit", "next" or a map name; the first two end the stage
		// instead of switching maps.
		if(Map.warpP[num][0].equals("exit")||Map.warpP[num][0].equals("next")){//"exit","next"はゴール扱い
			contr=false;
			Panel.goalC=50;
			// The goal flag is set on Panel.player[0], not on this instance.
			Panel.player[0].goal=true;
			if(Map.warpP[num][0].equals("next"))  Panel.next=Panel.world;
		}
		else{
			// Only records the slot and starts the fade; mapchange2 does the reload using that
			// same slot.
			Panel.Mchange=num;//マップ切替IDを反映
			contr=false;//操作不可にする
			Panel.crose=1;//フェードアウトへ
		}
	}

	//********************************************************************
	//★マップ切替処理(マップ切替)
	//********************************************************************
	public void mapchange2(int num){
		// Tile coordinates become pixels; x gets +1 to match the ladder snap offset, so tile (3,5)
		// gives (37,60).
		Panel.px=Integer.parseInt(Map.warpP[num][1])*Map.IMAGESIZE+1;
		// Rows get no offset, so the new y is the tile's top edge.
		Panel.py=Integer.parseInt(Map.warpP[num][2])*Map.IMAGESIZE;
		Panel.map=new Map(Panel.world,Map.warpP[num][0]);//別マップより作成しなおし
		// Replaces Panel.player[0] with a new Player, so every flag, counter and held object of
		// the old instance is dropped.
		Panel.player[0]=new Player(Panel.px,Panel.py,Panel.chara);//プレイヤーインスタンスの作成
		Panel.missile=new ArrayList<>();
		// Projectiles are cleared with the old map, so the count restarts at 0.
		Panel.Pmagic=0;
		Panel.panelOffsetX=0;
		// Puts the map's bottom row at the bottom of the screen; the offset is negative when the
		// map is taller than the panel.
		Panel.panelOffsetY=Panel.HEIGHT-Map.HEIGHT*Map.IMAGESIZE;
		Panel.crose=0;//フェードイン処理へと初期化してあげる
	}

	//********************************************************************
	//★よごれ処理
	//********************************************************************
	public void dirt(){
		if(Panel.star>0)  return; //スター無敵中はよごれない
		if(victory)  return; //クリア状態の時はよごれない
		if(Panel.Sitem.equals("clean"))  return; //汚れ防止装備時はよごれない

		// Dirtying cancels any pending shot.
		magic=false;//弾発射状態を解除
		pat5magic=0;

		// States 0..4 are clean and 5 and up are dirty: state 0 maps to 5 and every other state
		// maps to 6, so a dirtied powered state comes back from clean() as state 1 (for example 3
		// becomes 6, then 1).
		if(Panel.states==0||Panel.states==5){
			Panel.states=5;
		}
		else{
			Panel.states=6;
		}//よごれ状態にする
	}

	//********************************************************************
	//★清潔処理
	//********************************************************************
	public void clean(){
		// Undoes dirt(): 5 returns to 0 and 6 returns to 1.
		if(Panel.states>4)  Panel.states-=5;//普通状態にする
	}

	//********************************************************************
	//★びっくり＆恥ずかしい処理
	//********************************************************************
	public void embarrassed(double pow){
		if(Panel.star>0)  return; //スター無敵中はびっくり恥ずかしい状態にならない
		if(victory)  return; //クリア状態の時はびっくり恥ずかしい状態にならない
		if(drop)  return; //飛び降り時ははずかしい状態とかになんないように
		// Only the late slide frames (7 and up) can be interrupted.
		if(slide&&pat4slide<7)  return; //スライディング時ははずかしい状態とかになんないように
		if(Panel.slime)  return; //ドライ状態の時はびっくり恥ずかしい状態にならない

		if(Panel.states==2)  return; //状態2はびっくり恥ずかしい状態にならない
		if(Panel.states==4&&swim)  return; //アフロさんは水中でびっくり恥ずかしい状態にならない

		magic=false;//弾発射状態を解除
		pat5magic=0;

        if(pow>0){  //positiveな動きなら
            // Shrinks the push by 1 toward zero: a pow of 5 gives vx 4, and -3 gives -2.
            vx=pow-1.0;
        }
        else if(pow<0){ //negativeな動きなら
            vx=pow+1.0;
        }
        embarrassed=true;
        // A hit during an ongoing reaction rewinds to frame 2 rather than restarting it.
        if(pat10emb>3)  pat10emb=2;//戻り処理調整

	}

	//********************************************************************
	//★ダメージ処理
	//********************************************************************
    public void damage(){
        // Any of star, the post-hit window or the kick window blocks damage.
        if(Panel.star>0||inv>0||tkinv>0)  return; //スター無敵中はダメージを受けない＆無敵時間はダメージ受けない
        if(victory)  return; //クリア状態の時はダメージ受けない
        if(nondie)  return;//ダメージ死しない状態の時はダメージを受けない

    	magic=false;//弾発射状態を解除
		pat5magic=0;

        // Outcomes are checked in order: losing slime first, then character 0 dropping from power
        // states 1..4 to state 0, and death otherwise, which includes character 0 in state 0 or a
        // dirty state and any damage to other characters outside slime.
        if(Panel.slime){//ドライ状態
    		Panel.effect.Edamage.play();//ダメージ音
        	Panel.effect.missileInfo(vecright,1,11,12,192,12,12,x,0,y+12,-8);//ダメージエファクト(魔法属性着弾エフェクトを使用)
    		Panel.slime=false;//ドライ状態を解除する
    		// 30 updates of invulnerability: draw() shows the sprite on the 15 even values.
    		inv=30;//無敵時間を設定
            return;//即効処理
        }

        else if(chara==0&&(Panel.states>0&&Panel.states<5))  {//キャラ0は初期状態に戻るだけで済む
    		Panel.effect.damage1.play();//ダメージ音
        	Panel.states=0;//初期状態に戻す
        	inv=30;//無敵時間を設定
            return;//即効処理
        }

        die();
    }

    //********************************************************************
	//★死亡処理
	//********************************************************************
    public void die(){
        // die, goal, grounded victory and nondie each block death.
        if(die)  return; //連続死亡阻止
        if(goal)  return; //無敵＆連続死亡阻止
        if(victory&&onGround)  return; //クリア状態の時はダメージ受けない
        if(nondie)  return;//ダメージ死しない状態の時は死亡しない

		inv=0;//無敵時間を解除
		// The star is cancelled as well so it cannot carry over.
		Panel.star=0;//スター状態を解除

		vx=0;
		vy=0;
		die=true;
		// From here update() runs its death branch instead of collisions.
		contr=false;
    }

    //********************************************************************
	//★コイン消失処理
	//********************************************************************
    public void coinlost(int s){
    	if(Panel.star>0)  return; //スター無敵中はコインなくならない
       if(victory)  return; //クリア状態の時はコインなくならない

    	//s回分コイン消失を進める(40回で1枚消失)
       for(int i=0;i<s;i++){
        	if(Panel.coin>0){//コインが残ってたら
        		Panel.coinL++;
        	}
        	else{//タイムカウントを進める
        		Panel.Tcount+=3;
        	}

        	while(Panel.coinL>=40){
        		if(Panel.coin>0)  Panel.coin--;
        		Panel.coinL-=40;
        	}

       }

    }

	//********************************************************************
	//★更新処理
	//********************************************************************
    public void update(){
    	// Once goal is set, nothing updates, not even the sprite cell.
    	if(goal)  return; //無敵＆連続死亡阻止

    	if(inv>0)  inv--;//無敵時間カウント
    	if(tkinv>0)  tkinv--;//無敵時間カウント
    	if(Panel.star>0){
    		// The sparkle effect is spawned on every fourth star count.
    		if(Panel.star%4==0)  flash();//スター状態エフェクト発動
    		Panel.star--;//スター状態カウント
    	}

    	// A star count started at 597 or above cycles between 600 and 596 and never runs out.
    	if(Panel.star==596)  Panel.star=600;//596まで来たら600に戻す

    	motionreset();//モーション状態の初期化

    	// The hitbox shape depends on power state, swimming, the early slide frame, and crouching.
    	if(Panel.states==0||Panel.states==5){
	    	if(Panel.slime){//ドライ状態の時の当たり判定
	        	height=17;
	        	heisub=7;
	    	}
	    	else{
	        	height=10;
	        	heisub=14;
	    	}
    	}
    	else if(swim&&Panel.states==4&&!Panel.slime){ //ドライ状態ではない&&アフロ状態の時のみ
         	height=12;
         	heisub=12;
    	}
    	else if(slide&&pat4slide==3){
        	height=10;
        	heisub=14;
    	}
    	else{
	    	if(squad){
	    		height=18;
	    		heisub=6;
	    		}
	    	else{
	        	height=20;
	        	heisub=4;
	    	}
    	}

    	// Built before movement; tikeiCollision uses this box for its coin, door and pass-through
    	// scans, so those scans see the position from the start of the update.
    	atari=new Rectangle((int)x,(int)y+heisub,width,height);//当たり判定取得

    	//生存時処理
    	if(!die){
    		// Enemies are resolved before gravity and terrain, using a probe one step below.
    		enemyCollision();//敵との当たり判定

    		// In water, power state 4 gets no gravity at all; other states sink at 0.3 gravity
    		// with vy held between -8 and 3.
    		if(swim&&!Panel.slime){//水中移動
	    		slip=1.0;
	    		floot=0.3;
	    		jump=3;
	    		if(Panel.states!=4){
		    		vy+=Map.GRAVITY*floot;
			    		if(vy>3) vy=3;
			    		if(vy<-8) vy=-8;
	    		}
	            if(embarrassed){//びっくりモーションなどの時は完全減速
	            	this.stop2();
	            }
    		}
    		else{//通常時
	    		if(slipM)  {
	    			slip=0.2;//滑っている時は滑らせる
	    		}
	    		else{
		    		slip=1.0;
	    		}
	    		floot=1.0;
	    		if(vx<0){
	    			// The cast truncates: vx 8 gives 9+2.67, which is 11; vx 12 gives 13.
	    			jump=(int)(9+(-vx)/3);//横移動速度に応じてジャンプ力を上げる
	    		}
	    		else{
	    			jump=(int)(9+(vx)/3);//横移動速度に応じてジャンプ力を上げる
	    		}

	    		if(!ladder){
		    		vy+=Map.GRAVITY*floot;
	    		}
	    		// With the "wing" item, floating makes the character rise at a steady 2; otherwise
	    		// it takes 2 off any fall faster than 2.
	    		if(floating){
	    			if(Panel.Sitem.equals("wing")){
	    				vy=-2;
	    			}
	    			else{
			    		if(vy>2){//フワッと落下を遅くする
			    			vy-=2;
			    		}
	    			}
	    		}
	    		// A drop falls at up to 10 per update; a normal fall is capped at 8.
	    		if(drop){
	    			if(vy>10) vy=10;
	    		}
	    		else{
	    			if(vy>8) vy=8;
	    		}
    		}

    		// This call actually moves x and y, so the clamps below act on the moved position.
    		tikeiCollision();//地形との当たり判定
    		// During a boss fight the character is held inside the visible screen, whose left edge
    		// in map pixels is -panelOffsetX; otherwise it is held inside the map.
    		if(Map.boss[0].active){//ボス戦だけプレイヤー移動範囲制限　
                //横左
                if(x<-Panel.panelOffsetX){
                	vx=0;
                	x=-Panel.panelOffsetX;
                }
                //横右
                if(x>Panel.WIDTH-Panel.panelOffsetX-width){
                	vx=0;
                	x=Panel.WIDTH-Panel.panelOffsetX-width;
                }
    		}
    		else{
                //横左
                if(x<0){
                	vx=0;
                	x=0;
                }
                //横右
                if(x>Map.WIDTH*Map.IMAGESIZE-width){
                	vx=0;
                	x=Map.WIDTH*Map.IMAGESIZE-width;
                }
    		}
            //縦上
            if(y<-72){
            	vy=0;
            	y=-72;
            }

            if(ladder){
            	// Grabbing a ladder cancels a drop or slide and gives control back.
            	if(drop||slide){//ハシゴから手を離している状態の時
                	drop=false;
                	slide=false;
                	contr=true;
            	}
            }

            if(!Panel.slime){
				//ミサイル発射回数を初期化
		    	if(Panel.states<2||Panel.states>4||Panel.Pmagic<0) Panel.Pmagic=0;
            }

			//汚れている時はコインが減る処理
        	if(Panel.states>4) coinlost(2);
    	}
    	//死亡時処理
    	else{
    		// The corpse stays still for 9 updates, hops with vy -8 on the 10th, then falls under
    		// gravity with no tile collision.
    		deathC++;

    		vx=0;
    		if(deathC<10)  vy=0;
    		if(deathC==10)  vy=-8;
    		if(deathC>=10)  vy+=Map.GRAVITY;

    		x+=vx;
    		y+=vy;

    	}

		//画像切り取り枠更新
    	imageUp();
    }

    //********************************************************************
	//★更新処理(フィールド移動用)
	//********************************************************************
    public void updateField(){
    	// Each unit of vx or vy moves 4 pixels and is used up, so setting vx to 6 moves 24 pixels
    	// over 6 updates.
    	if(vx>0){//右向き
    		x+=4;
    		vx-=1;
    	}
    	if(vx<0){//左向き
    		x-=4;
    		vx+=1;
    	}
    	if(vy>0){//下向き
    		y+=4;
    		vy-=1;
    	}
    	if(vy<0){//上向き
    		y-=4;
    		vy+=1;
    	}
    	// Control only returns once both counters reach zero.
    	if(vx==0&&vy==0){
    		contr=true;//停止したら操作可能に戻す
    	}
    	else{
    		contr=false;
    	}
		//画像切り取り枠更新
    	imageUp2();
    }

	//********************************************************************
	//★毎フレームモーション状態の初期化
	//********************************************************************
    public void motionreset(){
		if(Panel.states!=2){
           // Floating exists only in power state 2, so any other state clears it.
           floating=false;//状態2以外はフワッとできない
        	pat8float=0;//フワッとポーズ用カウンター　初期化
		}

		// Dodges exist only in power state 4; in any other state an active dodge is cancelled and
		// control restored.
		if(Panel.states!=4&&avoid){//アフロ以外は水中回避は不可能、かつ回避中だったら
    		this.avoid=false;
    		this.pat7swimjump=0;
    		contr=true;
		}
    }

	//********************************************************************
	//★敵との当たり判定
	//********************************************************************
    public void enemyCollision(){
    	double newY;
    	double vt;

    	// The probe looks only downward, at most 10 pixels: a rising character is tested where it
    	// stands, and a faller at its next position.
    	vt=Math.max(vy,0);
    	vt=Math.min(10,vt);
    	newY=Math.ceil(y+vt);

 		Rectangle atari2=new Rectangle((int)x,(int)newY+heisub,width,height);//当たり判定取得

		for(int i=0;i<Map.enemy.size();i++){

			if(atari2.intersects(Map.enemy.get(i).atari)){
				// The enemy type picks the handler; types 26, 28 and any above 40 have no case and
				// get no reaction.
				switch(Map.enemy.get(i).type){
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
					hannyou(i);break;
				case 5:
				case 6:
					shellman(i);break;
				case 7:
				case 8:
					featherman(i);break;
				case 9:
				case 10:
					shellman(i);break;
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
					hannyou(i);break;
				case 16:
					robot1(i);break;
				case 17:
					robot2(i);break;
				case 18:
				case 19:
					robot1(i);break;
				case 20:
					bomb(i);break;
				case 21:
				case 22:
				case 23:
					magman(i);break;
				case 24:
					hannyou(i);break;
				case 25:
				case 27:
				case 29:
					ghost(i);break;
				case 30:
				case 31:
					mussle(i);break;
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
					hannyou(i);break;
				case 37:
					shark(i);break;
				case 38:
				case 39:
				case 40:
					hannyou(i);break;
				}
			}
		}

		// The boss is tested once per update after all enemies.
		if(atari2.intersects(Map.boss[0].atari)){
			boss();
		}


    }

	//********************************************************************
	//★汎用敵処理
	//********************************************************************
    public void hannyou(int i){
        // Enemies already squashed or dying are skipped.
        if(Map.enemy.get(i).pressed||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
    		}
    		else{
    			Map.enemy.get(i).pressed=true;//敵潰し状態にする
            	if(Map.enemy.get(i).type==2)  dirt();//type2の敵だけよごれ感染
    			Panel.score+=Map.enemy.get(i).score;//スコア加算
    		}
            // The target y puts the player's feet on the enemy's hitbox top: with enemy y 100 and
            // heisub 10, and a player height of 10 plus heisub 14, the player's y becomes 86.
            press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    	}
    	else{
    		sawaru(i);
    	}

    }

	//********************************************************************
	//★甲羅系敵処理
	//********************************************************************
    public void shellman(int i){
        // Shells are skipped while held; a squashed shell stays in play.
        if(Map.enemy.get(i).grapped||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
        		press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    		}
    		else{
    			// Type 10 hurts when stomped and does not bounce the player.
    			if(Map.enemy.get(i).type==10){//type10は踏むとダメージ
            		sawaru(i);
    				return;
    			}
        		// The first stomp squashes the enemy into a shell and scores; later stomps toggle
        		// its spin.
        		if(Map.enemy.get(i).pressed){//潰している状態から回る状態になる
        			Map.enemy.get(i).spin=!Map.enemy.get(i).spin;
        			vecset(i);
        		}
        		else{//甲羅状態になる
	    			Map.enemy.get(i).pressed=true;//敵潰し状態にする
	    			Panel.score+=Map.enemy.get(i).score;//スコア加算
        		}
            	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    		}
    	}
    	else{
    		// Touching a stopped shell either picks it up or kicks it away from the player.
    		if(Map.enemy.get(i).pressed&&!Map.enemy.get(i).spin){//潰してる状態での当たり判定
    			if(grapC()){//掴み状態にする
    				Map.enemy.get(i).grapped=true;
    				this.magic=false;//魔法弾状態を解除
    				this.pat5magic=0;
    				Gobje="shell";
    				grap=i;
    			}
    			else{
    				tkinv=4;
    				Map.enemy.get(i).spin=true;
    				vecset(i);
    			}
    		}
    		else{
    			sawaru(i);
    		}
    	}


    }

	//********************************************************************
	//★パタパタ処理
	//********************************************************************
    public void featherman(int i){
        if(Map.enemy.get(i).pressed||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
    		}
    		else{
    			// Drops the wings by shifting the type down two (7 to 5, 8 to 6), which turns it
    			// into a shell type for later contacts.
    			Map.enemy.get(i).type-=2;//羽なしの種類にする
    			Map.enemy.get(i).ypos-=24;//敵の画像を切り替え
    			Map.enemy.get(i).span=0;
    			Map.enemy.get(i).pat1=0;
    			Map.enemy.get(i).vy=0;
    			// Only a drop stomp squashes it outright.
    			if(drop)  Map.enemy.get(i).pressed=true;//飛び降り潰しなら死亡
        		Panel.score+=Map.enemy.get(i).score;//スコア加算
    		}
        	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    	}
    	else{
    		sawaru(i);
    	}

    }

	//********************************************************************
	//★ロボット1処理
	//********************************************************************
    public void robot1(int i){
        if(Map.enemy.get(i).pressed||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
    		}
    		else{
    			// A normal stomp only bounces; only a drop or superD defeats it.
    			if(drop){//ドロップ時のみ倒せる
	    			Map.enemy.get(i).pressed=true;
	        		Panel.score+=Map.enemy.get(i).score;//スコア加算
    			}
    		}
        	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    	}
    	else{
    		sawaru(i);
    	}
    }

	//********************************************************************
	//★ロボット2処理
	//********************************************************************
    public void robot2(int i){
        if(Map.enemy.get(i).pressed||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
            	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    		}
    		else{
	    		// From span 60 on it hurts like a touch and cannot be stomped.
	    		if(Map.enemy.get(i).span>=60){//span60以上なら踏めない
            		sawaru(i);
	    			return;//処理しない
	    		}
    			if(drop){//ドロップ時のみ倒せる
	    			Map.enemy.get(i).pressed=true;
	        		Panel.score+=Map.enemy.get(i).score;//スコア加算
    			}
            	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    		}
    	}
    	else{
    		sawaru(i);
    	}

    }

	//********************************************************************
	//★爆弾敵処理
	//********************************************************************
    public void bomb(int i){
        // The guard is on grapped rather than pressed, so a squashed bomb can still be stomped,
        // grabbed or kicked.
        if(Map.enemy.get(i).grapped||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
    		}
    		else{
				// Only the first stomp scores.
				if(!Map.enemy.get(i).pressed){//初回の踏みだけスコア加算
					Map.enemy.get(i).pressed=true;
					Panel.score+=Map.enemy.get(i).score;
				}
    		}
        	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    	}
    	else{
    		if(Map.enemy.get(i).pressed){
    			if(grapC()){//掴み状態にする
    				Map.enemy.get(i).grapped=true;
    				this.magic=false;//魔法弾状態を解除
    				this.pat5magic=0;
    				Gobje="bomb";
    				grap=i;
    			}
    			else{
            		// When it cannot be picked up, the touch launches it like a throw.
            		Map.enemy.get(i).vy=-5.0;
            		if(vecright){
                    	Map.enemy.get(i).vx=10.0;
            		}
            		else{
                    	Map.enemy.get(i).vx=-10.0;
            		}
    				vecset(i);
    			}
    		}
    		else{
        		sawaru(i);
    		}
    	}


    }

	//********************************************************************
	//★マグマ系敵処理
	//********************************************************************
    public void magman(int i){
        if(Map.enemy.get(i).pressed||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
            	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    		}
    		else{
				// Only power state 3 can squash these; every other state takes a touch.
				if(Panel.states==3){//状態3だけ倒せる
					Map.enemy.get(i).pressed=true;
					Panel.score+=Map.enemy.get(i).score;
	            	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
				}
				else{
            		sawaru(i);
				}
    		}
    	}
    	else{
    		sawaru(i);
    	}

    }

	//********************************************************************
	//★ゴースト系敵処理
	//********************************************************************
    public void ghost(int i){
        if(Map.enemy.get(i).pressed||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

		// Ghosts cannot be stomped; with the "clock" item they are ignored entirely.
		if(Panel.Sitem.equals("clock"))  return; //clock装備時は敵との当たり判定なし

    	sawaru(i);

    }

	//********************************************************************
	//★貝系敵処理
	//********************************************************************
    public void mussle(int i){
        if(Map.enemy.get(i).pressed||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
    		}
    		else{
    			if(drop){
					// Only type 30 dies to a drop stomp; other stomps just bounce.
					if(Map.enemy.get(i).type==30){//type30だけ飛び降りで倒せる
						Map.enemy.get(i).damage(10);
					}
    			}
    		}
        	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    	}
    	else{
    		sawaru(i);
    	}

    }

	//********************************************************************
	//★サメ処理
	//********************************************************************
    public void shark(int i){
        if(Map.enemy.get(i).pressed||Map.enemy.get(i).die||Map.enemy.get(i).die2)  return;

    	if(stomp(i)){
    		if(superD()){
    			Map.enemy.get(i).damage(10);
    		}
    		else{
				if(drop){
					// A drop stomp does 2 damage and a plain stomp 1.
					Map.enemy.get(i).damage(2);//飛び降り踏み2ダメージ
				}
				else{
					Map.enemy.get(i).damage(1);
				}
    		}
        	press(Map.enemy.get(i).y+Map.enemy.get(i).heisub-height-heisub);
    	}
    	else{
    		sawaru(i);
    	}

    }

	//********************************************************************
	//★大ボス処理
	//********************************************************************
    public void boss(){
        if(Map.boss[0].die)  return;//死亡済みなら処理なし
		// A type 13 boss with ydir 1 cannot be touched; stomping it sets that value.
		if(Map.boss[0].type==13&&Map.boss[0].ydir==1)  return; //type13がydir1の時は当たり判定なし

    	if(bossstomp()){
    		if(superD()){
    			// A superD stomp does 5; a drop stomp does 3 unless Pstomp is set, which a type 17
    			// boss gets after any damaging stomp; a plain stomp only bounces.
    			Map.boss[0].damage(5);
            	press(Map.boss[0].y+Map.boss[0].heisub-height-heisub);
            	if(Map.boss[0].type==13)  Map.boss[0].ydir=1;
            	if(Map.boss[0].type==15)  Map.boss[0].vecdown=true;
                if(Map.boss[0].type==17)  Map.boss[0].Pstomp=true;
    		}
    		else{
    			// While needle is set a stomp becomes a touch.
    			if(Map.boss[0].needle){//針状態の時は踏めない
    				bosssawaru();
    				return;
    			}
    			if(drop&&!Map.boss[0].Pstomp){//ドロップ時のみ他ボスは倒せる
	    			Map.boss[0].damage(3);
	            	press(Map.boss[0].y+Map.boss[0].heisub-height-heisub);
	            	if(Map.boss[0].type==13)  Map.boss[0].ydir=1;
	            	if(Map.boss[0].type==15)  Map.boss[0].vecdown=true;
	                if(Map.boss[0].type==17)  Map.boss[0].Pstomp=true;
	    			return;
    			}
            	press(Map.boss[0].y+Map.boss[0].heisub-height-heisub);
            	if(Map.boss[0].type==13)  Map.boss[0].ydir=1;
            	if(Map.boss[0].type==15)  Map.boss[0].vecdown=true;
    		}
    	}
    	else{
    		bosssawaru();
    	}
    }

	//********************************************************************
	//★蹴った敵の向き設定
	//********************************************************************
    public void vecset(int i){

		// Sends the enemy away from the player; a tie counts as the player being on the left.
		if(x<=Map.enemy.get(i).x){//自分が敵より左にいるなら
			Map.enemy.get(i).vecright=true;
		}
		else{//自分が敵より右にいるなら
			Map.enemy.get(i).vecright=false;
		}

    }

	//********************************************************************
	//★踏んだ敵の当たり判定取得
	//********************************************************************
    public boolean stomp(int i){

		// A stomp is either feet above the enemy hitbox bottom or any contact while falling; it
		// never counts while swimming outside slime or while on a ladder.
		if((y+height+heisub<Map.enemy.get(i).y+Map.enemy.get(i).height+Map.enemy.get(i).heisub||vy>0)&&!(swim&&!Panel.slime)&&!ladder){//敵よりも上の時

			return true;
		}
 		else{
			return false;
 		}

    }

	//********************************************************************
	//★大ボス踏んだ敵の当たり判定取得
	//********************************************************************
    public boolean bossstomp(){

		// Same rule as stomp(), measured against the boss hitbox.
		if((y+height+heisub<Map.boss[0].y+Map.boss[0].height+Map.boss[0].heisub||vy>0)&&!(swim&&!Panel.slime)&&!ladder){//敵よりも上の時

			return true;
		}
 		else{
			return false;
 		}

    }

	//********************************************************************
	//★敵潰し処理
	//********************************************************************
    public void press(double y){
        Panel.effect.press1.play();//敵潰しSE
        // Moves the player straight onto the target to stop overlap, then bounces with vy -9.
        this.y=y;//踏まれキャラに被らないようにする
        vy=-9.0;//踏みジャンプ
		if(drop){//飛び降り踏みから復帰する処理
    		drop=false;
    		contr=true;
		}
		pat2tug=0;//アニメーション初期化
    }

	//********************************************************************
	//★super度判定
	//********************************************************************
    public boolean superD(){

		// By precedence this is (character 0 in state 3 and dropping or in the early slide frames
		// 0..3) or slime.
		if(chara==0&&Panel.states==3&&(drop||(slide&&pat4slide<=3))||Panel.slime){
			return true;
		}
		else{
			return false;
		}


    }

	//********************************************************************
	//★触った敵の当たり判定取得
	//********************************************************************
    public void sawaru(int i){

        //スター状態の時、大半の敵を倒す
		if(Panel.star>0){
			Map.enemy.get(i).damage(10);
		}
		else if(slide&&pat4slide<=3){//スライドしてる時は退治かダメージ

        	// An early slide kills only as character 0 in state 3, and never ghosts; a clean slide
        	// in other states does nothing.
        	if(Panel.states==3&&chara==0&&!Map.enemy.get(i).ghost){//状態3のキャラ0じゃないと倒せない
        		Map.enemy.get(i).damage(10);
        	}

			// A dirty slide still squashes type 2 but takes damage from anything else.
			if(Panel.states>=5){
				if(Map.enemy.get(i).type==2){
					Map.enemy.get(i).pressed=true;
				}
				else{
	            	damage();//ダメージ
				}
			}
		}
		else if(avoid){//回避中なら何もしない
		}
    	else{
    		// Type 2 is squashed by any plain touch; all other types hurt.
    		if(Map.enemy.get(i).type==2){
    			Map.enemy.get(i).pressed=true;
    		}
    		else{
            	damage();//ダメージ
    		}
    	}


    }

	//********************************************************************
	//★触った敵の当たり判定取得(大ボス専用)
	//********************************************************************
    public void bosssawaru(){

        //スター状態の時、大半の敵を倒す
		if(Panel.star>0){
			// Under a star only boss types below 10 take 30 damage; the others are unharmed and do
			// not hurt the player.
			if(Map.boss[0].type<10){//type10未満のボスのみ
				Map.boss[0].damage(30);
			}
		}
		else if(slide&&pat4slide<=3){

        	// An early slide hurts the boss for 5 only as character 0 in state 3, and hurts the
        	// player when dirty.
        	if(Panel.states==3&&chara==0){//状態3のキャラ0じゃないと倒せない
        		Map.boss[0].damage(5);
        	}

			if(Panel.states>=5){
            	damage();//ダメージ
			}
		}
		else if(avoid){//回避中なら何もしない
		}
    	else{
        	damage();//ダメージ
    	}
    }

	//********************************************************************
	//★地形との当たり判定取得
	//********************************************************************
    public void tikeiCollision(){
        double newX,newY;
        Rectangle atariX,atariY;
        int subX=-100,subY=-100,subW=0;
        boolean ddrop=false;

        // x and y are probed separately: the horizontal probe keeps the old y and the vertical
        // probe keeps the old x.
        newX=Math.ceil(x+vx);
		// coliY still holds the tile stood on in the last update, so standing on a moving or
		// conveyor tile adds that tile's vx to the move.
		if(coliY>-1&&(Map.mapchips.get(coliY).type.equals("moveH")||Map.mapchips.get(coliY).type.equals("conveyorL")||Map.mapchips.get(coliY).type.equals("conveyorR"))){
			newX=Math.ceil(x+vx+Map.mapchips.get(coliY).vx);//自身が移動床の上にいるとき横移動に微調整が必要
		}
    	// The vertical move is clamped to ±10: vy 14 moves only 10 pixels.
    	double vt=Math.max(vy,-10);
    	vt=Math.min(10,vt);
		newY=Math.ceil(y+vt);

        atariX=new Rectangle((int)newX,(int)y+heisub,width,height);//当たり判定取得
        atariY=new Rectangle((int)x,(int)newY+heisub,width,height);//当たり判定取得

        // The first non-through tile in list order wins, and the search stops there.
        for(int i=0;i<Map.mapchips.size();i++){
        	if(atariX.intersects(Map.mapchips.get(i).atari)&&!Map.mapchips.get(i).through){//すり抜け地形は除外
        		coliX=i;
        		break;}
        	else
        		coliX=-1;
        }

        // The hitbox snaps flush to the wall face on the side it was moving toward; with vx 0 only
        // a platform pushed it, and x is left as is.
        if(coliX>-1){
        	if(vx>0)
        		x=Map.mapchips.get(coliX).x-width;
        	else if(vx<0)
        		x=Map.mapchips.get(coliX).x+Map.mapchips.get(coliX).width;
			// Side contact with heat or electric tiles hurts as well as floor contact.
			if(Map.mapchips.get(coliX).type.equals("heat")&&Panel.states!=3&&!Panel.slime)  damage();//状態3以外はダメージのマグマ地形
			if(Map.mapchips.get(coliX).type.equals("electric")&&!Panel.slime&&!Panel.Sitem.equals("clock"))  damage();//雷属性の地形
			// Touching a magic block while able to pick up turns it into a held missile: the
			// search takes the first slot reporting isInStorage, or the index just past the end
			// when none does, and removes the tile from the map.
			if(Map.mapchips.get(coliX).type.equals("magic")&&grapC()){//魔法ブロックを掴む
				for(int i=0;i<Panel.missile.size()+1;i++){
					if(i>=Panel.missile.size()){//空きがなければ新しく作る
						Map.mapchips.get(coliX).through=true;
						Map.mapchips.get(coliX).store();//魔法ブロック削除
	 		        	Panel.effect.missileInfo(true,1,12,24,192,12,12,x,0,y,0);//魔法ブロック発動処理
						Panel.missile.get(i).grapped=true;
						this.magic=false;//魔法弾状態を解除
						this.pat5magic=0;
						Gobje="block";
						grap=i;
						break;
					}
					else if(Panel.missile.get(i).isInStorage()){
						Map.mapchips.get(coliX).through=true;
						Map.mapchips.get(coliX).store();//魔法ブロック削除
	 		        	Panel.effect.missileInfo(true,1,12,24,192,12,12,x,0,y,0);//魔法ブロック発動処理
						Panel.missile.get(i).grapped=true;
						this.magic=false;//魔法弾状態を解除
						this.pat5magic=0;
						Gobje="block";
						grap=i;
						break;
					}
				}

			}

			// Any side hit stops horizontal movement.
			vx=0;
        }
        else
        	x=newX;

        // Rising scans the list from the end and falling from the start, so when several tiles
        // overlap a different one is chosen for each direction.
        if(vy<0)//上昇時は下から
        for(int i=Map.mapchips.size()-1;i>=0;i--){
        	if(atariY.intersects(Map.mapchips.get(i).atari)&&!Map.mapchips.get(i).through){//すり抜け地形は除外
        		coliY=i;
        		break;}
        	else
        		coliY=-1;
        }
        else//下降時は上から
        for(int i=0;i<Map.mapchips.size();i++){
        	if(atariY.intersects(Map.mapchips.get(i).atari)&&!Map.mapchips.get(i).through){//すり抜け地形は除外
        		coliY=i;
        		break;}
        	else
        		coliY=-1;
        }

        if(coliY>-1){
        	// The tile's position and width are kept for the neighbour checks below.
        	subX=Map.mapchips.get(coliY).x;
			subW=Map.mapchips.get(coliY).width;//次地形判定用にX幅を取得
        	subY=Map.mapchips.get(coliY).y;

        	if(vy>0){//下降時のみめりこみ防止
        		// Puts the hitbox bottom on the tile's top edge.
        		y=Map.mapchips.get(coliY).y-height-heisub;
        		// Drop landings break gold blocks only in clean powered states (not 0 or 5); weak
        		// blocks break on any drop.
        		if(Map.mapchips.get(coliY).type.equals("block")&&Panel.states!=0&&Panel.states!=5&&drop){//金ブロ破壊処理
 		        	Panel.effect.blockbreak(coliY);
 		        	ddrop=true;
        		}
        		if(Map.mapchips.get(coliY).type.equals("weak")&&drop){//もろブロ破壊処理
 		        	Panel.effect.blockbreak(coliY);
 		        	ddrop=true;
        		}
				// When the hitbox overhangs the tile's right edge and the next list entry is on
				// the same row within one tile to the right, that neighbour gets the same
				// drop-break check, so straddling two blocks breaks both.
				if((coliY<Map.mapchips.size()-1&&x+width>subX+subW&&Map.mapchips.get(coliY+1).x<=subX+Map.IMAGESIZE&&Map.mapchips.get(coliY+1).y==subY)){
					if(Map.mapchips.get(coliY+1).type.equals("block")&&Panel.states!=0&&Panel.states!=5&&drop){//金ブロ破壊処理
	 		        	Panel.effect.blockbreak(coliY+1);
	 		        	ddrop=true;
					}
					if(Map.mapchips.get(coliY+1).type.equals("weak")&&drop){//もろブロ破壊処理
	 		        	Panel.effect.blockbreak(coliY+1);
	 		        	ddrop=true;
					}
				}
				// A drop that broke something ends the drop state.
				if(ddrop)  Ddrop();//飛び降り状態なら復帰する
				if(Map.mapchips.get(coliY).type.equals("heat")&&Panel.states!=3&&!Panel.slime)  damage();//状態3以外はダメージのマグマ地形
				if(Map.mapchips.get(coliY).type.equals("electric")&&!Panel.slime&&!Panel.Sitem.equals("clock"))  damage();//雷属性の地形
				if(Map.mapchips.get(coliY).type.equals("spike")&&!Panel.slime)  damage();//スパイク地形
				// Landing on a jump pad also ends a slide or drop.
				if(Map.mapchips.get(coliY).type.equals("jump")){//ジャンプ台処理
		        	Panel.effect.shougeki(coliY);
		        	Panel.effect.jumpSE();
					if(slide||drop){
						pat4slide=0;
						slide=false;
						drop=false;
						contr=true;
					}
				}


				//滑る床・汚れ床の処理
				if(Map.mapchips.get(coliY).type.equals("slip")&&!Panel.slime){
					slipM=true;
					panicM=false;
				}
				else if(Map.mapchips.get(coliY).type.equals("dirt")&&!Panel.slime){
					coinlost(1);
					slipM=true;
					panicM=true;
					squad=false;
				}
				else{
					slipM=false;
					panicM=false;
				}
        		// Landing also ends ladder climbing and any dodge.
        		onGround=true;
        		ladder=false;
        		Davoid();
        	}
        	else if(vy<0){//上昇時のみめりこみ防止
        		// Puts the hitbox top right under the tile.
        		y=Map.mapchips.get(coliY).y+Map.mapchips.get(coliY).height-heisub;
        		// Head bumps break blocks without needing a drop.
        		if(Map.mapchips.get(coliY).type.equals("block")&&Panel.states!=0&&Panel.states!=5){//金ブロ破壊処理
 		        	Panel.effect.blockbreak(coliY);
        		}
        		if(Map.mapchips.get(coliY).type.equals("weak")){//もろブロ破壊処理
 		        	Panel.effect.blockbreak(coliY);
        		}
				// When the hitbox starts left of the tile, the list entry before it on the same
				// row is bumped too.
				if((coliY>0&&x<subX&&Map.mapchips.get(coliY-1).x>=subX-Map.IMAGESIZE&&Map.mapchips.get(coliY-1).y==subY)){
					if(Map.mapchips.get(coliY-1).type.equals("block")&&Panel.states!=0&&Panel.states!=5){//金ブロ破壊処理
	 		        	Panel.effect.blockbreak(coliY-1);
					}
					if(Map.mapchips.get(coliY-1).type.equals("weak")){//もろブロ破壊処理
	 		        	Panel.effect.blockbreak(coliY-1);
					}
				}
				if(Map.mapchips.get(coliY).type.equals("jump")){//ジャンプ台処理
		        	Panel.effect.shougeki(coliY);
		        	// A jump pad hit from below pushes the player down one pixel.
		        	y+=1;
				}
				if(Map.mapchips.get(coliY).type.equals("heat")&&Panel.states!=3)  damage();//状態3以外はダメージのマグマ地形
				if(Map.mapchips.get(coliY).type.equals("electric")&&!Panel.Sitem.equals("clock"))  damage();//雷属性の地形
    			// Both are called for every ceiling tile hit, whatever its type.
    			Panel.effect.itemblock(coliY);//アイテムブロック発動処理
    			Panel.effect.buyitem(coliY);//アイテムショップあたり判定
				if((coliY>0&&x<subX&&Map.mapchips.get(coliY-1).x>=subX-Map.IMAGESIZE&&Map.mapchips.get(coliY-1).y==subY)){
	    			Panel.effect.itemblock(coliY-1);//アイテムブロック発動処理
	    			Panel.effect.buyitem(coliY-1);//アイテムショップあたり判定
				}
        	}
        	// This reads the vy from before the snap, so a landing on a pad launches with -12, and
        	// any other contact stops vertical motion.
        	if(Map.mapchips.get(coliY).type.equals("jump")&&vy>=0){//ジャンプ台で跳ねる
        		onGround=false;
        		vy=-12.0;
        	}
        	else{
        		vy=0;
        	}

        }
        else{
        	// With no vertical contact the character is airborne; clearing landing1 arms land()'s
        	// touchdown animation.
        	y=newY;
        	onGround=false;
        	landing1=false;
        	squad=false;
        	slipM=false;
    		panicM=false;
        }

		// The scan does not stop at the first hit, so several coins touched in one update are all
		// collected; coliC is set back to -1 after each entry and only means something inside the
		// loop body.
		for(int i=0;i<Map.mapchips.size();i++){//コインとゴールとチェストの個別判定
        	if(atari.intersects(Map.mapchips.get(i).atari)&&(Map.mapchips.get(i).type.equals("coin")||Map.mapchips.get(i).type.equals("goal")||Map.mapchips.get(i).type.equals("chest"))){
        		coliC=i;
				if(Map.mapchips.get(coliC).type.equals("coin")){//コイン取得処理
					Panel.effect.coin.play();
					// The coin gain is multiplied by whatever doublecoin() returns.
					Panel.coin+=1*Panel.effect.doublecoin();//コイン倍増効果
	        		Map.mapchips.get(coliC).store();//コイン消去
				}

				if(Map.mapchips.get(coliC).type.equals("goal")){//ゴール
					Panel.effect.goal.play();
					Panel.slime=false;
	        		contr=false;
	        		victory=true;
	        		vx=0;
	        		Map.mapchips.get(coliC).store();//ゴール消去
				}

				if(Map.mapchips.get(coliC).type.equals("chest")){//宝箱取得
					Panel.effect.itemS.play();
					Panel.nyuusyu(Map.Treasure);//宝箱の種類で処理を分岐
		 		    Panel.effect.missileInfo(true,1,31,Map.Treasure*12,252,12,12,Map.mapchips.get(coliC).x,0,Map.mapchips.get(coliC).y,-10);//宝箱取得処理
					// The chest is emptied by clearing its type, so it cannot match again, and
					// xdir advances its tile image.
					Map.mapchips.get(coliC).type="";//宝箱を空にする
					Map.mapchips.get(coliC).xdir++;
				}

        	}
        	coliC=-1;
        }

		for(int i=0;i<Map.mapchips.size();i++){//ドアの個別判定
        	if(atari.intersects(Map.mapchips.get(i).atari)&&(Map.mapchips.get(i).type.equals("door1")||Map.mapchips.get(i).type.equals("door2"))){
        		coliD=i;
        		break;
        	}
        	// coliD keeps the first door found, or -1, for indoor().
        	coliD=-1;
        }


		for(int i=0;i<Map.mapchips.size();i++){//すり抜け地形判定
        	// Pass-through tiles (through), except moveB; while swimming only water-type tiles
        	// count, so the player stays "in" water until leaving its area.
        	if(atari.intersects(Map.mapchips.get(i).atari)&&(Map.mapchips.get(i).through&&!Map.mapchips.get(i).type.equals("moveB"))&&(!swim||Map.mapchips.get(i).type.equals("waterwave")||Map.mapchips.get(i).type.equals("water")||Map.mapchips.get(i).type.equals("inkwave")||Map.mapchips.get(i).type.equals("ink"))){
        		coli=i;
        		break;}
        	else
        		coli=-1;
        }

        if(coli>-1){

        	// Leaving ladder tiles ends climbing; this check only sees the first pass-through tile
        	// found.
        	if(!Map.mapchips.get(coli).type.equals("ladder"))  ladder=false;//ハシゴ用解除処理

        	// Running over a ledge faster than 5 starts a slide.
        	if(Map.mapchips.get(coli).type.equals("ledge")&&!Panel.slime&&(vx>5||vx<-5))  slide=true;
        	if(Map.mapchips.get(coli).type.equals("lavawave")||Map.mapchips.get(coli).type.equals("lava"))  die();
        	if(Map.mapchips.get(coli).type.equals("snow")){//雪地形処理
        		if(vx>1)  vx=1;
        		if(vx<-1)  vx=-1;
        		// This overrides the jump strength update() set just before, so a jump from snow
        		// uses 6.
        		jump=6.0;
        	}
        	if(Map.mapchips.get(coli).type.equals("water")||Map.mapchips.get(coli).type.equals("ink")){

	        	// The splash and the state-4 vy reset happen only on the update that enters the
	        	// water.
	        	if(swim==false){//水しぶき発生させる
					Panel.effect.nyusui.play();
					if(Map.mapchips.get(coli).type.equals("ink")){
	        			dirt();//水状態でよごれ処理
			        	Panel.effect.missileInfo(true,1,4,0,156,24,12,x-widsub/2,0,Map.mapchips.get(coli).y-18,0);
					}
					else{
	        			clean();//水状態で清潔処理
			        	Panel.effect.missileInfo(true,1,4,0,144,24,12,x-widsub/2,0,Map.mapchips.get(coli).y-18,0);
					}


					if(Panel.states==4&&!Panel.slime)  vy=0;//アフロさんは入水時に縦速度リセット
	        	}


    			// These run every update inside the body: water keeps cleaning, while ink keeps
    			// dirtying and drains 3 steps, which together with update()'s 2 makes one coin per
    			// 8 updates.
    			if(Map.mapchips.get(coli).type.equals("water")){
        			clean();//水状態で浄化処理
    			}
    			else if(Map.mapchips.get(coli).type.equals("ink")){
        			dirt();//水状態でよごれ処理
        			coinlost(3);//水状態でコイン消失処理
    			}
	        	swim=true;
	        	squad=false;

				// Entering water ends a slide or drop.
				if(slide||drop){//スライディング・飛び降りを解除する処理
		    		pat4slide=0;
					slide=false;
		    		drop=false;
		    		contr=true;
				}

        	}
        	else{
        		// Reaching a surface or other pass-through tile from inside the water ends
        		// swimming and hops out with at least vy -7.
        		if(swim){//水面から出る時に水しぶき発生させる
					Panel.effect.nyusui.play();
					if(Map.mapchips.get(coli).type.equals("inkwave")){
			        	Panel.effect.missileInfo(true,1,4,0,156,24,12,x-widsub/2,0,Map.mapchips.get(coli).y-6,0);
					}
					else{
			        	Panel.effect.missileInfo(true,1,4,0,144,24,12,x-widsub/2,0,Map.mapchips.get(coli).y-6,0);
					}
					swim=false;
					if(vy>-7&&!Panel.slime)  vy=-7;//水面から飛び出す
        		}
    			Davoid();
    			swimjump=false;//水中でのスペースを使ったジャンプ防止
        	}
        }
        else{
	    	swim=false;
    		Davoid();
    		swimjump=false;//水中でのスペースを使ったジャンプ防止
    		ladder=false;
        }

    }

	//********************************************************************
	//★飛び降り状態解除
	//********************************************************************
	public void Ddrop(){
		// Returns control only if a drop was active.
		if(drop){
    		drop=false;
    		contr=true;
		}
	}

	//********************************************************************
	//★緊急回避状態解除
	//********************************************************************
	public void Davoid(){
		// Returns control only if a dodge was active.
		if(avoid){
    		avoid=false;
    		contr=true;
		}
	}

	//********************************************************************
	//★エフェクトを出す処理
	//********************************************************************
	public void flash(){
		// The spark is placed relative to the current x and y.
		Panel.effect.missileInfo(true,1,4,0,180,12,12,x-1,0,y+8,0);
	}

	//********************************************************************
	//★画像切り取り枠更新処理
	//********************************************************************
	public void imageUp(){
		// Priority, highest first: death, smile, drained, furi, tide, spin, whistle, grounded
		// victory, embarrassed, ladder, magic, slime, swim, slide, then air or land.
		if(die){
			xdir=23;
			ydir=0;
		}
		else{
			if(smile){
				xdir=27;
				ydir=2;
			}
			else if(drained){
				pat15drained++;
				// Alternates two cells for 30 updates, then holds a third; the counter keeps
				// rising.
				if(pat15drained<=30){
			        xdir=25+pat15drained%2;
			        ydir=3;
				}
				else{
			        xdir=27;
			        ydir=3;
				}

			}
			else if(furi){
				xdir=24;
				ydir=3;
			}
			else if(tide){
				pat14tide++;
				// A 76-update sequence: updates 1-8 step through cells 24..27 two at a time (8
				// gives 24+7/2 = 27), 9-68 alternate and play the item sound on 9, 69-76 step back
				// from 27 to 24, and 77 ends it while keeping the previous cell.
				if(pat14tide<=8){
					xdir=24+(pat14tide-1)/2;
					ydir=1;
				}
				else if(pat14tide<=68){
					if(pat14tide==9)  Panel.effect.itemS.play();
					xdir=24+pat14tide%2;
					ydir=2;
				}
				else if(pat14tide<=76){
					xdir=27-(pat14tide-69)/2;
					ydir=1;
				}
				else{
					pat14tide=0;
					tide=false;
				}
			}
			else{
				if(spin){
					// Cells 13..20, one per update.
					xdir=13+pat13warp;
					ydir=3;
					pat13warp++;
					if(pat13warp>=8)  pat13warp=0;
				}
				else{
					if(whistle){
						// Cells 24..27, eight updates each.
						xdir=24+pat13warp/8;
						ydir=0;
						pat13warp++;
						if(pat13warp>=32)  pat13warp=0;
					}
					else{
						// The victory pose waits for ground or water, and never interrupts a drop
						// or slide.
						if(victory&&(onGround||swim)&&!drop&&!slide)  victoryimg();//飛び降り・スライディング中は勝利モーションにしない
						else{
							if(embarrassed){
								embarrassedimg();
							}
							else{
								if(ladder){
							      // A ladder throws any held object and cancels throw, magic and
							      // float poses.
							      throwth();//ハシゴ中は持っている物を投げる
							    	pat11throw=0;
							    	magic=false;//魔法弾状態解消
							    	pat5magic=0;
							      floating=false;//フワッと術を封じる
							      pat8float=0;
								  xdir=20+pat9ladder/2;
								  ydir=1;
								}
								else{
									if(magic){
										magicimg();
									}
									else{
								    	if(Panel.slime){
								    		// Slime resets every motion each update and shows one
								    		// fixed cell.
								    		Vreset();
								    		xdir=11;
								    		ydir=3;
								    	}
								    	else{
									    	if(swim){
									    		swim();
									    	}
									    	else{
            		                            // Leaving spin or whistle restarts their shared
            		                            // counter.
            		                            pat13warp=0;//スピン用カウンタをリセットする
												if(slide)  slide();
												else{
													if(!onGround)  air();
													else  land();
												}
									    	}
								    	}
									}
								}
							}
						}
					}
				}
			}
		}

	}

	//********************************************************************
	//★画像切り取り枠更新処理(フィールド移動用)
	//********************************************************************
	public void imageUp2(){
		// Shows cell 22 for counts 0..3 and cell 23 for counts 4..7.
		xdir=22+patfield/4;
		ydir=4;

		patfield++;
		if(patfield>7){
			patfield=0;
		}
	}

	//********************************************************************
	//★モーション用変数をすべて初期化
	//********************************************************************
	public void Vreset(){
		// Clears every motion state and counter and restores control; the throwth() call below
		// throws any held object.
		pat0mabataki=0;
		squad=false;
		pat1walk=0;
		pat2tug=0;
		drop=false;
		landing1=true;
		pat3landing=0;
		slide=false;
		pat4slide=0;
		pat4slidestop=0;
		pat4slidestop2=0;
		magic=false;
		pat5magic=0;
		avoid=false;
		pat6swim=0;
		pat7swimjump=0;
        floating=false;//風ワザ解除
    	pat8float=0;
    	ladder=false;
    	pat9ladder=0;
		contr=true;
    	// A held object is thrown here, so any branch that calls Vreset also drops what is
    	// carried.
    	throwth();
    	pat11throw=0;
	}

	//********************************************************************
	//★画像リソース計算：victory
	//********************************************************************
	public void victoryimg(){

		// Vreset gives control back, so it is taken away right after.
		Vreset();

		contr=false;
		vx=0;
		stop();
		ydir=3;
		pat12victory++;
		// Updates 1-16 step cells 13..20 two at a time, 17-20 show 21, 21-23 show 22, 24-30 show
		// 23, and the 31st sets goal, which freezes update().
		if(pat12victory<=16){
			xdir=13+(pat12victory-1)/2;
		}
		else if(pat12victory<=20){
			xdir=21;
		}
		else if(pat12victory<=23){
			xdir=22;
		}
		else if(pat12victory<=30){
			xdir=23;
		}
		else{
			goal=true;
		}
	}

	//********************************************************************
	//★画像リソース計算：embarrassed
	//********************************************************************
	public void embarrassedimg(){
		Vreset();

        // Control stays off until the reaction finishes.
        contr=false;
        stop();
        ydir=4;
        pat10emb++;
        // Updates 1-6 step cells 0..5 (7..12 in water), 7-15 hold 5 (or 12), 16 shows 6 (or 13),
        // and 17 ends it.
        if(pat10emb<=6){
        	if(swim)  xdir=6+pat10emb;
        	else  xdir=-1+pat10emb;
        }
        else if(pat10emb<=15){
        	if(swim)  xdir=12;
        	else  xdir=5;
        }
        else if(pat10emb<=16){
        	if(swim)  xdir=13;
        	else  xdir=6;
        }
        else{
            pat10emb=0;
            contr=true;
            embarrassed=false;
        }
	}

	//********************************************************************
	//★画像リソース計算：magic
	//********************************************************************
	public void magicimg(){

		// The cell comes from pat5magic before it is incremented.
		if(Panel.slime){
			xdir=12;
			ydir=3;
		}
		else{
			if(swim){
				xdir=3+pat5magic;
				ydir=3;
			}
			else{
				xdir=0+pat5magic;
				ydir=3;
			}
		}
		pat5magic++;
		// The projectile leaves when the counter passes 2, and its kind follows the power state:
		// state 2, 3 or 4 each spawns a different shot, and slime spawns its own.
		if(pat5magic>2){
			if(Panel.slime){
				Panel.effect.bomb1.play();
				if(vecright){
					Panel.effect.missileInfo(true,0,3,0,60,12,12,x,10,y+12,0);
				}
				else{
					Panel.effect.missileInfo(true,0,3,0,60,12,12,x-2,-10,y+12,0);
				}
			}
			else{
				switch(Panel.states){
				case 2:
					Panel.effect.airboomerang1.play();
					if(vecright)  Panel.effect.missileInfo(vecright,0,0,0,0,10,10,x+width/2,12,y+14,0);//ブーメラン投げ
					else  Panel.effect.missileInfo(vecright,0,0,0,0,10,10,x-5,-12,y+14,0);//ブーメラン投げ
					break;
				case 3:
					Panel.effect.fireball1.play();
					if(vecright)  Panel.effect.missileInfo(vecright,0,1,0,20,10,10,x+width/2,10,y+8,10);
					else  Panel.effect.missileInfo(vecright,0,1,0,20,10,10,x-5,-10,y+8,10);
					break;
				case 4:
					Panel.effect.bubble1.play();
					if(vecright)  Panel.effect.missileInfo(true,0,2,0,40,10,10,x+width/2,vx+4,y+8,4);
					else  Panel.effect.missileInfo(true,0,2,0,40,10,10,x-5,vx-4,y+8,4);
					break;
				}
			}
			// Counted toward the per-character limit checked in shot().
			Panel.Pmagic++;
    		magic=false;//魔法弾状態解消
    		pat5magic=0;
		}
	}

	//********************************************************************
	//★画像リソース計算：swim
	//********************************************************************
	public void swim(){

		pat0mabataki=0;
		pat1walk=0;
		pat2tug=0;
		pat3landing=0;
		pat4slide=0;
		pat4slidestop=0;
		pat4slidestop2=0;
        floating=false;//風ワザ解除
    	pat8float=0;
    	pat9ladder=0;
		// Power state 4 has its own swim set: the dodge pose and a stroke cycle.
		if(Panel.states==4){//アフロの場合
    		if(avoid){
		    	pat11throw=0;
    			// The dodge shows cells 6..9, three updates each, and ends after 12 updates.
    			xdir=6+pat7swimjump/3;
    			ydir=3;
        		pat7swimjump++;
        		if(pat7swimjump>11){
        			pat7swimjump=0;
        			avoid=false;
        			contr=true;
        		}
    		}
    		else{
    			if(pat11throw>0){//投げる動作の方が優先度が高い
    				throwimg();
    			}
    			else{
		    		// Hovering at zero speed shows the idle cell.
		    		if(vx==0&&vy==0){
		    			xdir=0;
		    			ydir=2;
		    		}
		    		else{
		        		// Cells 1..4 over counts 0..7; dashing steps by 2, doubling the stroke
		        		// rate, and subtracting 8 keeps the remainder while the stroke sound plays
		        		// each cycle.
		        		xdir=1+pat6swim/2;
		        		ydir=2;
		        		if(dush)  pat6swim+=2;
		        		else  pat6swim++;
		        		if(pat6swim>7){
		        			Panel.effect.swim.play();
		        			pat6swim-=8;
		        		}
		    		}
    			}
    		}
		}
		else{//アフロ以外の場合
			if(pat11throw>0){//投げる動作の方が優先度が高い
				throwimg();
			}
			else{
		        // A held object suppresses the swim-jump pose.
		        if(swimjump&&grap<0){//アイテムを持っている場合、泳ぎジャンプモーションを妨げる
		        	// Three frames, cells 2..4, then the flag clears.
		        	xdir=2+pat7swimjump;
		        	ydir=2;
		        	pat7swimjump++;
		        	if(pat7swimjump>2){
		        		pat7swimjump=0;
		        		swimjump=false;
		        	}
		        }
		        else{
		        	// The idle paddle shows cells 0,0,1,1.
		        	xdir=0+pat6swim/2;
		        	ydir=2;
		        	pat6swim++;
		        	if(pat6swim>3)  pat6swim=0;
		        }
			}
		}
	}

	//********************************************************************
	//★画像リソース計算：slide
	//********************************************************************
	public void slide(){

    	// Sliding throws any held object and cancels float and the ground poses.
    	throwth();
    	pat11throw=0;
		pat0mabataki=0;
		pat1walk=0;
		pat2tug=0;
		pat3landing=0;
        floating=false;//風ワザ解除
    	pat8float=0;
    	pat9ladder=0;

		contr=false;
		landing1=true;
		// Frames 0..3 advance one per update; frame 3 holds until stopped on the ground, frames
		// 4..10 advance every other update with one rewind from past 9 back to 7, and past 10 the
		// slide ends.
		xdir=13+pat4slide;
		ydir=2;
		if(pat4slide>10){
			xdir=0;
			ydir=0;
			slide=false;
			contr=true;
			pat4slide=0;
			pat4slidestop=0;
			pat4slidestop2=0;
		}
		else if(pat4slide>3){
			pat4slidestop++;
			if(pat4slidestop>1){
				pat4slide++;
				pat4slidestop=0;
			}
			if(pat4slide>9&&pat4slidestop2==0){
				pat4slide=7;
				pat4slidestop2++;
			}
		}
		else if(pat4slide==3){
			// Frame 3 only advances on the ground with no speed left; in the air it just holds.
			if(vx==0&&onGround){
				pat4slide++;
				pat4slidestop=0;
			}
			else if(onGround){
				// On the ground the slide brakes every second update, spawning dust; on dirt it
				// also dirties and drains a coin.
				pat4slidestop++;
				if(pat4slidestop>1){
					// coliY is the floor tile found by tikeiCollision this update.
					if(Map.mapchips.get(coliY).type.equals("dirt")){//汚れ床の上ならよごれる
						Panel.effect.slip2.play();
    					dirt();
    					coinlost(1);
    					if(vecright){
				        	Panel.effect.missileInfo(vecright,1,4,96,162,12,6,x+5,0,y+18,0);
    					}
    					else{
				        	Panel.effect.missileInfo(vecright,1,4,96,162,12,6,x-7,0,y+18,0);
    					}
					}
					else{
    					if(vecright){
				        	Panel.effect.missileInfo(vecright,1,4,96,156,6,6,x-6,0,y+18,0);
    					}
    					else{
				        	Panel.effect.missileInfo(vecright,1,4,96,156,6,6,x+width,0,y+18,0);
    					}
					}

	        		stop();
					pat4slidestop=0;
				}
			}
		}
		else{
			pat4slide++;
		}

    }

	//********************************************************************
	//★画像リソース計算：throwth
	//********************************************************************
	public void throwimg(){

		if(swim){
			ydir=2;
		}
		else{
			ydir=1;
		}
		// The throw starts at counter 1, so it shows cells 5, 6 and 7, then resets.
		xdir=4+pat11throw;
    	pat11throw++;
    	if(pat11throw>3){
    		pat11throw=0;
    	}
	}

	//********************************************************************
	//★画像リソース計算：air
	//********************************************************************
	public void air(){

		pat0mabataki=0;
		pat1walk=0;
		pat3landing=0;
		pat6swim=0;
		pat7swimjump=0;
    	pat9ladder=0;
		if(floating){
        	pat11throw=0;
    		// The float pose shows cells 7..10 and then ends floating, so a float lasts four
    		// updates per start.
    		xdir=7+pat8float;
    		ydir=3;
    		pat8float++;
        	if(pat8float>3){
        		pat8float=0;
        		floating=false;
        	}
		}
		else{
        	if(drop){
            	pat11throw=0;
        		stop();//空中で飛び降りてる時は滑らないように
				// The first drop frame holds one cell; after that the cells alternate between 14
				// and 15.
				if(pat2tug==0){
					xdir=13;
					ydir=1;
				}
				else{
					xdir=13+pat2tug;
					ydir=1;
    				// Adds 10 after update() has capped the fall; the next update caps it back to
    				// 10, so a drop falls at that cap.
    				vy+=10.0;
    				vx=0;
				}
            	pat2tug++;
            	if(pat2tug>2)  pat2tug=1;
        	}
        	else{
		    	if(pat11throw>0){//投げる動作の方が優先度が高い
		    		throwimg();
		    	}
		    	else{
		        	// The pose follows vy: rising, apex, or falling, where falling alternates two
		        	// cells; a held object uses its own cells.
		        	if(vy<0){
		        		if(grap>-1){
				    		xdir=8;
				    		ydir=1;
		        		}
		        		else{
				    		xdir=15;
				    		ydir=0;
		        		}
		        	}
		        	else if(vy==0){
		        		if(grap>-1){
				    		xdir=9;
				    		ydir=1;
		        		}
		        		else{
				    		xdir=16;
				    		ydir=0;
		        		}
		        	}
		        	else{
		        		if(grap>-1){
			                xdir=10+pat2tug;
			                ydir=1;
		        		}
		        		else{
			                xdir=17+pat2tug;
			                ydir=0;
		        		}
		                pat2tug++;
		                if(pat2tug>1)  pat2tug=0;
		        	}
		    	}
	    	}
		}
	}

	//********************************************************************
	//★慌て走行時のスリップエフェクト
	//********************************************************************
	public void paintslip(){
		// In the panicked run the counter steps by 4, so it hits 0 or 8 on every second update,
		// and the slip sound and dust come then.
		if(pat1walk>=0&&pat1walk<=3||pat1walk>=8&&pat1walk<=11){
	    	Panel.effect.slip1.play();
			if(vecright){
		    	Panel.effect.missileInfo(vecright,1,4,120,156,6,6,x-6,0,y+18,0);
			}
			else{
		    	Panel.effect.missileInfo(vecright,1,4,120,156,6,6,x+width,0,y+18,0);
			}
		}
	}

	//********************************************************************
	//★画像リソース計算：land
	//********************************************************************
	public void land(){

		pat2tug=0;
		pat6swim=0;
		pat7swimjump=0;
    	floating=false;//風ワザ解除
    	pat8float=0;
    	pat9ladder=0;

		// Set right after an airborne update, so this branch plays the touchdown.
		if(!landing1){
            if(drop){
				stop();
            	// A drop landing runs 8 updates over cells 16..19, two each, and returns control
            	// at the end.
            	xdir=16+pat3landing/2;
            	ydir=1;
            	pat3landing++;
				if(pat3landing==1){

					// The first frame picks the splash by surface: a wave tile cleans or dirties,
					// a dirt floor dirties, and anything else just gives dust.
					if(coli>-1&&(Map.mapchips.get(coli).type.equals("waterwave")||Map.mapchips.get(coli).type.equals("inkwave"))){
						if(Map.mapchips.get(coli).type.equals("waterwave")){
							Panel.effect.nyusui.play();
							clean();//水状態で浄化処理
	 		        		Panel.effect.missileInfo(true,1,4,0,144,24,12,x-widsub/2,0,Map.mapchips.get(coli).y-6,0);

						}
						else if(Map.mapchips.get(coli).type.equals("inkwave")){
							Panel.effect.nyusui.play();
							dirt();//水状態でよごれ処理
	 		        		Panel.effect.missileInfo(true,1,4,0,156,24,12,x-widsub/2,0,Map.mapchips.get(coli).y-6,0);
						}

					}
					else{

						if(Map.mapchips.get(coliY).type.equals("dirt")){//汚れ床に着地したらよごれる
							Panel.effect.nyusui.play();
	    					dirt();
				        	Panel.effect.missileInfo(true,1,4,96,168,18,12,x-4,0,y+12,0);

						}
						else{
							Panel.effect.drop.play();
				        	Panel.effect.missileInfo(true,1,4,0,168,24,8,x-widsub/2,0,y+16,0);
						}
					}
				}
				if(pat3landing>7){
					pat3landing=0;
					landing1=true;
            		contr=true;
            		drop=false;
				}
            }
            else{
	            if(grap>-1){
					xdir=12;
					ydir=1;
	            }
	            else{
					xdir=19;
					ydir=0;
	            }
				// An ordinary landing shows one frame and finishes at once.
				pat3landing++;
				if(pat3landing>0){
					pat3landing=0;
					landing1=true;
				}
            }
		}
        else if(squad){
        	pat0mabataki=0;
        	pat1walk=0;
	    	pat11throw=0;
			xdir=20;
			ydir=0;
        }
		else if(pat11throw>0){
			throwimg();
		}
		else{
			// The walk speed picks both the cell range and the counter step (4 above 8, 2 above 4,
			// otherwise 1); the counter wraps past 15, so the cell is base + 0..3. For example vx
			// 6 steps by 2 and shows cells 6,6,7,7,8,8,9,9.
			if(vx!=0){
				pat0mabataki=0;
            	if(grap>-1){
					xdir=1+pat1walk/4;
					ydir=1;
					if(panicM){//慌て走行
						paintslip();
						pat1walk+=4;
					}
					else if(vx<-8||vx>8){
						pat1walk+=4;
					}
					else if(vx<-4||vx>4){
						pat1walk+=2;
					}
					else{
						pat1walk+=1;
					}
	            }
	            else{
					if(panicM){//慌て走行
						xdir=9+pat1walk/4;
						ydir=2;
						paintslip();
						pat1walk+=4;
					}
					else if(vx<0&&vecright||vx>0&&!vecright){
						xdir=14;
						ydir=0;
					}
					else{
						ydir=0;
						if(vx<-8||vx>8){
							xdir=10+pat1walk/4;
							pat1walk+=4;
						}
						else if(vx<-4||vx>4){
							xdir=6+pat1walk/4;
							pat1walk+=2;
						}
						else{
							xdir=2+pat1walk/4;
							pat1walk+=1;
						}
					}
	            }
				if(pat1walk>15) pat1walk=0;

			}
			else{
				pat1walk=0;
            	if(grap>-1){
					xdir=0;
					ydir=1;
            	}
            	else if(panicM){//慌て待機
					xdir=8;
					ydir=2;
            	}
            	else{
					// The counter runs 0..40 and only 40/40 gives cell 1, so the blink lasts one
					// update in every 41.
					xdir=0+pat0mabataki/40;
					ydir=0;

					pat0mabataki++;
					if(pat0mabataki>40)  pat0mabataki=0;
            	}
			}
		}
	}


	//********************************************************************
	//★描画処理
	//********************************************************************
    public void draw(Graphics g, int offsetX, int offsetY){
    	int xoff=xdir*imgsize;
    	// Each power state owns five sheet rows: state 3 with ydir 2 uses row 17, which is 408
    	// pixels down.
    	int yoff=(ydir+Panel.states*5)*imgsize;

    	Image player=Panel.effect.celery;
    	if(chara==1)  player=Panel.effect.jun;

    	// Frames where inv is odd are skipped to make the blink, and nothing is drawn in world 99
    	// or on "pass" stages.
    	if(inv%2==0&&Panel.world!=99&&!Map.stagetype.equals("pass")){//無敵中は点滅表示
	    	if(vecright){
	            g.drawImage(player, (int)x-widsub/2+offsetX, (int)y+offsetY, (int)x-widsub/2+offsetX+imgsize, (int)y+offsetY+imgsize, xoff, yoff, xoff+imgsize, yoff+imgsize, null);
	    	}
	    	else{
	            // Swapping the destination x coordinates mirrors the cell to face left.
	            g.drawImage(player, (int)x-widsub/2+offsetX+imgsize, (int)y+offsetY, (int)x-widsub/2+offsetX, (int)y+offsetY+imgsize, xoff, yoff, xoff+imgsize, yoff+imgsize, null);
	    	}
    	}
    }


}
