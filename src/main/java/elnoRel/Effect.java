/*
 * Loads the game's images and sound clips, and carries out the effects of game events by writing
 * to static state held in Panel, Map, States and Field. Block hits go through blockbreak,
 * itemblock or buyitem, each of which calls shougeki and then missileInfo to spawn objects.
 * missileInfo reuses a stored slot in Panel.missile before it grows the list. Shop hits run
 * buyitem, then buy, then one of three routines that fill row 2 of Panel.messege. Item pickups
 * (bro through cari) play a clip and change score, states, star or life.
 */
package elnoRel;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Image;

import javax.swing.ImageIcon;

public class Effect {
    //画像格納
    Image celery;   //セロリ
    Image jun;  //主人公
    Image enemy;    //雑魚敵
    Image boss;    //ボス
    Image missileImg;   //ミサイル
    Image Mchip;    //マップチップ
    Image Fchip;    //フィールドチップ
    Image states;   //ステータス(アイコン)
    
    //音声格納
    AudioClip oneup = Applet.newAudioClip(getClass().getResource("se/1up.wav"));
    /**
     * Clips are opened when the object is constructed, one per file under the se folder, which
     * getResource resolves relative to this class's package.
     */
    AudioClip airboomerang1 = Applet.newAudioClip(getClass().getResource("se/airboomerang1.wav"));
    AudioClip airboomerang2 = Applet.newAudioClip(getClass().getResource("se/airboomerang2.wav"));
    AudioClip blockbreak1 = Applet.newAudioClip(getClass().getResource("se/blockbreak1.wav"));
    AudioClip bossdrop = Applet.newAudioClip(getClass().getResource("se/bossdrop.wav"));
    AudioClip bubble1 = Applet.newAudioClip(getClass().getResource("se/bubble1.wav"));
    AudioClip bubble2 = Applet.newAudioClip(getClass().getResource("se/bubble2.wav"));
    AudioClip canno1 = Applet.newAudioClip(getClass().getResource("se/canno1.wav"));
    AudioClip coin = Applet.newAudioClip(getClass().getResource("se/coin.wav"));
    AudioClip damage1 = Applet.newAudioClip(getClass().getResource("se/damage1.wav"));
    AudioClip drop = Applet.newAudioClip(getClass().getResource("se/drop.wav"));
    AudioClip Edamage = Applet.newAudioClip(getClass().getResource("se/Edamage.wav"));
    AudioClip fireball1 = Applet.newAudioClip(getClass().getResource("se/fireball1.wav"));
    AudioClip fireball2 = Applet.newAudioClip(getClass().getResource("se/fireball2.wav"));
    AudioClip firewall = Applet.newAudioClip(getClass().getResource("se/firewall.wav"));
    AudioClip bomb1 = Applet.newAudioClip(getClass().getResource("se/bomb1.wav"));
    AudioClip bomb2 = Applet.newAudioClip(getClass().getResource("se/bomb2.wav"));
    AudioClip goal = Applet.newAudioClip(getClass().getResource("se/goal.wav"));
    AudioClip itemR = Applet.newAudioClip(getClass().getResource("se/itemR.wav"));
    AudioClip itemS = Applet.newAudioClip(getClass().getResource("se/itemS.wav"));
    AudioClip jump1 = Applet.newAudioClip(getClass().getResource("se/jump1.wav"));
    AudioClip jump2 = Applet.newAudioClip(getClass().getResource("se/jump2.wav"));
    AudioClip laser = Applet.newAudioClip(getClass().getResource("se/laser.wav"));
    AudioClip nyusui = Applet.newAudioClip(getClass().getResource("se/nyusui.wav"));
    AudioClip press1 = Applet.newAudioClip(getClass().getResource("se/press1.wav"));
    AudioClip seisan = Applet.newAudioClip(getClass().getResource("se/seisan.wav"));
    AudioClip select1 = Applet.newAudioClip(getClass().getResource("se/select1.wav"));
    AudioClip select2 = Applet.newAudioClip(getClass().getResource("se/select2.wav"));
    AudioClip slip1 = Applet.newAudioClip(getClass().getResource("se/slip1.wav"));
    AudioClip slip2 = Applet.newAudioClip(getClass().getResource("se/slip2.wav"));
    AudioClip swim = Applet.newAudioClip(getClass().getResource("se/swim.wav"));
    AudioClip tornade = Applet.newAudioClip(getClass().getResource("se/tornade.wav"));
    AudioClip windblow1 = Applet.newAudioClip(getClass().getResource("se/windblow1.wav"));
    AudioClip windblow2 = Applet.newAudioClip(getClass().getResource("se/windblow2.wav"));
    
    /**
     * Each image is read from the image folder next to this class, and ImageIcon waits for loading
     * to finish, so every Image field is set once the constructor returns.
     */
    public Effect(){
        ImageIcon icon = new ImageIcon(getClass().getResource("image/enemy.gif"));
        enemy = icon.getImage();
        icon = new ImageIcon(getClass().getResource("image/celery1.gif"));
        celery = icon.getImage();
        icon = new ImageIcon(getClass().getResource("image/jun1.gif"));
        jun = icon.getImage();
        icon = new ImageIcon(getClass().getResource("image/boss.gif"));
        boss = icon.getImage();
        icon = new ImageIcon(getClass().getResource("image/missile.gif"));
        missileImg = icon.getImage();
        icon = new ImageIcon(getClass().getResource("image/mapchip.gif"));
        Mchip = icon.getImage();
        icon = new ImageIcon(getClass().getResource("image/fieldchip.gif"));
        Fchip = icon.getImage();
        icon = new ImageIcon(getClass().getResource("image/state.gif"));
        states = icon.getImage();
    }
    
    /**
     * Panel.states 0 and 5 share the first jump clip, and every other state plays the second.
     */
    public void jumpSE(){
        //ジャンプの音
        if(Panel.states == 0 || Panel.states == 5){
            jump1.play();
        }else{
            jump2.play();
        }
    }
    
    //新しく発生するミサイルをリストに追加か、書き換える
    public void missileInfo(boolean vecright,int scr,int type,int xpos
                           ,int ypos,int width,int height,double x
                           ,double vx,double y,double vy){
        //一時的にインスタンスを作成して持たせる
        Missile newMissile = new Missile();
        // This copy is used only if no stored slot is found; when one is found, that slot's
        // existing Missile object is rewritten and this copy is dropped.
        newMissile.vecright = vecright;
        newMissile.scr = scr;
        newMissile.type = type;
        newMissile.xpos = xpos;
        newMissile.ypos = ypos;
        newMissile.width = width;
        newMissile.height = height;
        newMissile.x = x;
        newMissile.vx = vx;
        newMissile.y = y;
        newMissile.vy = vy;
        //どこかに格納されている（発動していない）場合は
        //その場所にインスタンスを代入する
        int i=0;
        // The bound is size + 1 so that i can reach size, which means every slot is active and the
        // new missile is appended. Example: with three missiles where only slot 1 is stored, i
        // skips 0, stops at 1 and rewrites it; if none were stored, i reaches 3 and the list grows
        // to four.
        while(i < Panel.missile.size() +1){
            if(i >= Panel.missile.size()){
                Panel.missile.add(newMissile);
                break;
            }else if(!Panel.missile.get(i).isInStorage()){
                i++;
                continue;
            }
            // Only these eleven fields are set on the reused object, and anything else it holds
            // keeps its old value.
            Panel.missile.get(i).vecright = vecright;
            Panel.missile.get(i).scr = scr;
            Panel.missile.get(i).type = type;
            Panel.missile.get(i).xpos = xpos;
            Panel.missile.get(i).ypos = ypos;
            Panel.missile.get(i).width = width;
            Panel.missile.get(i).height = height;
            Panel.missile.get(i).x = x;
            Panel.missile.get(i).vx = vx;
            Panel.missile.get(i).y = y;
            Panel.missile.get(i).vy = vy;
            break;
        }
    }
    
    //ブロックが壊れる処理
    public void blockbreak(int coli){
        // The impact effect is spawned before the fragments, so it takes the first stored slot.
        // The fragments start beside the block: for x 120 and width 12, one starts at 114 with vx
        // -6 and the other at 132 with vx 6, both with vy -6.
        shougeki(coli);
        blockbreak1.play();
        //マップチップの飛んでいくかけら(ミサイル)を２つ生み出す
        missileInfo(true,0,5,108,144,6,6
                ,Map.mapchips.get(coli).x-6
                ,-6,Map.mapchips.get(coli).y,-6);
          missileInfo(true,0,5,108,144,6,6
                ,Map.mapchips.get(coli).x + Map.mapchips.get(coli).width
                ,6,Map.mapchips.get(coli).y,-6);
          Panel.score += 10;
          //ブロックを消す処理
          Map.mapchips.get(coli).through = true;
          Map.mapchips.get(coli).store();
    }
    
    //ブロックをたたいた時の処理
    public void shougeki(int coli){
        // Spawns a single type 6 missile, 12 wide and 2 high, sitting 2 above the block's top edge
        // with zero velocity on both axes.
        missileInfo(true,0,6,96,154,12,2
                ,Map.mapchips.get(coli).x
                ,0,Map.mapchips.get(coli).y-2,0);
    }
    
    //アイテムブロックをたたいた時の処理
    public void itemblock(int coli){
        //アイテムブロックの時の処理(通常レンガ以外なら)
        if(Map.mapchips.get(coli).xdir == 1
                && Map.mapchips.get(coli).ydir == 0){
            // Only a chip with xdir 1 and ydir 0 reaches this point. The end of this branch clears
            // type and raises xdir to 2, so a second hit on the same block does nothing. Every
            // contained item appears 12 above the block.
            shougeki(coli);
            //アイテムのタイプ
            if(Map.mapchips.get(coli).type.equals("airP")){
                itemS.play();
                // In states 0 and 5 the three power-up blocks all spawn the same item (xpos 48);
                // in any other state each block has its own xpos of 60, 72 or 84.
                if(Panel.states == 0 || Panel.states == 5){
                    //状態によって出現させるアイテムの種類を変える
                    missileInfo(true,1,9,48,180,12,12
                            ,Map.mapchips.get(coli).x
                            ,0,Map.mapchips.get(coli).y-12,0);
                }else{
                    missileInfo(true,1,9,60,180,12,12
                            ,Map.mapchips.get(coli).x
                            ,0,Map.mapchips.get(coli).y-12,0);
                }
            }else if(Map.mapchips.get(coli).type.equals("flameT")){
                itemS.play();
                if(Panel.states == 0 || Panel.states == 5){
                    missileInfo(true,1,9,48,180,12,12
                            ,Map.mapchips.get(coli).x
                            ,0,Map.mapchips.get(coli).y-12,0);
                }else{
                    missileInfo(true,1,9,72,180,12,12
                            ,Map.mapchips.get(coli).x
                            ,0,Map.mapchips.get(coli).y-12,0);
                }
            }else if(Map.mapchips.get(coli).type.equals("waterM")){
                itemS.play();
                if(Panel.states == 0 || Panel.states == 5){
                    missileInfo(true,1,9,48,180,12,12
                            ,Map.mapchips.get(coli).x
                            ,0,Map.mapchips.get(coli).y-12,0);
                }else{
                    missileInfo(true,1,9,84,180,12,12
                            ,Map.mapchips.get(coli).x
                            ,0,Map.mapchips.get(coli).y-12,0);
                }
            }else if(Map.mapchips.get(coli).type.equals("invincibleS")){
                itemS.play();
                missileInfo(true,1,9,96,180,12,12
                        ,Map.mapchips.get(coli).x
                        ,0,Map.mapchips.get(coli).y-12,0);
            }else if(Map.mapchips.get(coli).type.equals("lifeC")){
                itemS.play();
                missileInfo(true,1,9,108,180,12,12
                        ,Map.mapchips.get(coli).x
                        ,0,Map.mapchips.get(coli).y-12,0);
            }else if(Map.mapchips.get(coli).type.equals("miracleC")){
                itemS.play();
                missileInfo(true,1,10,120,180,12,12
                        ,Map.mapchips.get(coli).x
                        ,0,Map.mapchips.get(coli).y-12,0);
            }else if(Map.mapchips.get(coli).type.equals("coinB")){
                coin.play();
                // doublecoin makes this 2 while the coin item is held. The coin is also the only
                // item here given a starting vy, of -8; the others start still.
                Panel.coin += 1*doublecoin();
                missileInfo(true,1,8,120,144,12,12
                        ,Map.mapchips.get(coli).x
                        ,0,Map.mapchips.get(coli).y-12,-8);
            }
            // Every type reaches this line, including one that matches no branch, so an unknown
            // type uses up the block without spawning anything beyond the impact effect.
            Map.mapchips.get(coli).type = "";  //もう出現しない
            Map.mapchips.get(coli).xdir++;
        }
    }
    
    //購入ブロックをたたいた時の処理
    public void buyitem(int coli){
        // This check runs before shougeki, so a non-shop block gets no impact effect from this
        // method.
        if(!Map.mapchips.get(coli).type.equals("buy1")
                && !Map.mapchips.get(coli).type.equals("buy2")
                && !Map.mapchips.get(coli).type.equals("buy3")){
            return;
        }
        shougeki(coli);
        // Buying is allowed only while States.items[26] is negative; otherwise the block shows the
        // mochimono message and nothing is charged. buy1, buy2 and buy3 map to shop rows 0, 1 and
        // 2.
        if(States.items[26] < 0){
            if(Map.mapchips.get(coli).type.equals("buy1")){
                buy(coli,0);
            }else if(Map.mapchips.get(coli).type.equals("buy2")){
                buy(coli,1);
            }else if(Map.mapchips.get(coli).type.equals("buy3")){
                buy(coli,2);
            }
        }else{
            mochimono();
        }
    }
    
    /**
     * Column 1 of the shop row is parsed as the price and column 0 as the item number, and
     * parseInt throws NumberFormatException on non-numeric text. Equal funds are enough: a wallet
     * of 50 and a price of 50 buys the item and leaves 0. The item's xpos is its number times 12
     * (3 gives 36). It starts at the block's own y rather than 12 above, and is launched with vy
     * -10.
     */
    public void buy(int coli,int num){
        //購入可能な時(お金が足りている時)
        if(Panel.wallet >= Integer.parseInt(Field.shopI[num][1])){
            itemS.play();
            //マップチップの上にアイテムを出現
                    missileInfo(true,1,33
                            ,Integer.parseInt(Field.shopI[num][0])*12
                            ,252,12,12
                            ,Map.mapchips.get(coli).x
                            ,0,Map.mapchips.get(coli).y,-10);
            //お金を払った時のハテナブロックの処理(お金の消費とショップの情報を変える)
            Panel.wallet -= Integer.parseInt(Field.shopI[num][1]);
            // The wallet is charged before Panel.nyuusyu receives the item number.
            Panel.nyuusyu(Integer.parseInt(Field.shopI[num][0]));
            //お礼のメッセージ
            arigato();
        }else{
            //お金が足りない時
            okane();
        }
    }
    
    //お礼のメッセージを設定する
    public void arigato(){
        // Writes 17 codes into row 2 of Panel.messege. okane and mochimono write the same 17
        // entries, so whichever routine ran last decides what row 2 holds; the trailing slots are
        // filled with 64.
        Panel.messege[2][0] = 1;
        Panel.messege[2][1] = 42;
        Panel.messege[2][2] = 6;
        Panel.messege[2][3] = 62;
        Panel.messege[2][4] = 20;
        Panel.messege[2][5] = 3;
        Panel.messege[2][6] = 10;
        Panel.messege[2][7] = 62;
        Panel.messege[2][8] = 11;
        Panel.messege[2][9] = 62;
        Panel.messege[2][10] = 2;
        Panel.messege[2][11] = 31;
        Panel.messege[2][12] = 13;
        Panel.messege[2][13] = 64;
        Panel.messege[2][14] = 64;
        Panel.messege[2][15] = 64;
        Panel.messege[2][16] = 64;
    }
    
    //お金が足りない時のメッセージを設定する
    public void okane(){
        // Same layout as arigato, covering entries 0 to 16 of row 2, used when the wallet holds
        // less than the price.
        Panel.messege[2][0] = 5;
        Panel.messege[2][1] = 6;
        Panel.messege[2][2] = 24;
        Panel.messege[2][3] = 0;
        Panel.messege[2][4] = 6;
        Panel.messege[2][5] = 62;
        Panel.messege[2][6] = 16;
        Panel.messege[2][7] = 42;
        Panel.messege[2][8] = 31;
        Panel.messege[2][9] = 14;
        Panel.messege[2][10] = 50;
        Panel.messege[2][11] = 64;
        Panel.messege[2][12] = 64;
        Panel.messege[2][13] = 64;
        Panel.messege[2][14] = 64;
        Panel.messege[2][15] = 64;
        Panel.messege[2][16] = 64;
    }
    
    //購入できない持ち物の時のメッセージを設定する
    public void mochimono(){
        // Same layout again, used when the States.items[26] check in buyitem fails.
        Panel.messege[2][0] = 35;
        Panel.messege[2][1] = 17;
        Panel.messege[2][2] = 35;
        Panel.messege[2][3] = 25;
        Panel.messege[2][4] = 0;
        Panel.messege[2][5] = 6;
        Panel.messege[2][6] = 62;
        Panel.messege[2][7] = 2;
        Panel.messege[2][8] = 61;
        Panel.messege[2][9] = 26;
        Panel.messege[2][10] = 63;
        Panel.messege[2][11] = 2;
        Panel.messege[2][12] = 19;
        Panel.messege[2][13] = 62;
        Panel.messege[2][14] = 13;
        Panel.messege[2][15] = 64;
        Panel.messege[2][16] = 64;
    }
    
    public void bro(){
        // Only states 0 and 5 advance, to 1 and 6; in any other state the score still rises by
        // 1000 but states stays as it was.
        itemR.play();
        Panel.score += 1000;
        if(Panel.states == 0 || Panel.states == 5){
            Panel.states += 1;
        }
    }
    
    public void pa(){
        itemR.play();
        Panel.score += 1000;
        // Unlike bro, pa, toma and mel set states outright, whatever its earlier value.
        Panel.states = 2;
    }
    
    public void toma(){
        itemR.play();
        Panel.score += 1000;
        Panel.states = 3;
    }
    
    public void mel(){
        itemR.play();
        Panel.score += 1000;
        Panel.states = 4;
    }
    
    public void spi(){
        itemR.play();
        Panel.score += 1000;
        Panel.player[0].clean();
        //無敵時間を伸ばす
        if(Panel.star < 500){
            // The star timer is written only when it is below 500, and then it is replaced
            // outright: chara 0 gets 300 and any other character 200, so a star of 450 becomes 300
            // while one of 550 stays.
            if(Panel.chara == 0){
        Panel.star = 600/2;
            }else{
        Panel.star = 400/2;
            }
        }
    }
    
    
    public void cari(){
        //１upの音
        oneup.play();
        // No upper limit on life is applied here.
        Panel.life += 1;
    }
    
    //ボスが出す衝撃波
    //座標　幅　画像の高さ　スピード
    public void shockwave(double x,double y,int width,int imgSY,int spd){
        //左右から攻撃が来る
        bossdrop.play();
        // Spawns two missiles of type 34, each 12 by 24, with their bottoms level with y + imgSY.
        // Example: x 100, width 48, y 50, imgSY 60 and spd 4 put the right one at 148 moving +4
        // and the left one at 88 moving -4, both at y 86.
        for(int s=0; s<2 ; s++){
            if(s == 0){
                missileInfo(true,1,34
                        ,144,228,12,24
                        ,x + width
                        ,spd,y + imgSY -24,0);
            }else{
                missileInfo(true,1,34,144,228,12,24
                        ,x - 12
                        ,-spd,y + imgSY -24,0);
            }
        }
    }
    
    public int doublecoin(){
        // Panel.Sitem must not be null, since equals is called on it.
        if(Panel.Sitem.equals("coin")){
            return 2;
        }else{
            return 1;
        }
    }
    
}
