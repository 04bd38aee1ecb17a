/*
 * Opens the game as a fixed-size window whose only content is a Panel; main builds it, makes
 * closing it exit the program and shows it.
 */
package elnoRel;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

public class CeleryAdv2 extends JFrame{
    //コンストラクタ
    public CeleryAdv2(){
        // スクリーンサイズを取得
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
       //フレーム属性の設定　大きさ
        setTitle("Celery ADV2");
        setResizable(false);
        // Centred across the screen and placed a third of the way down: a screen height of 900 and
        // a Panel.HEIGHT of 300 give y = 200.
        setBounds((d.width - Panel.WIDTH)/2, (d.height - Panel.HEIGHT)/3, Panel.WIDTH, Panel.HEIGHT);
        //パネル属性の設定　コンテナの作成、フレームのコンテナ取得、パネルの設定、最適化
        Panel panel = new Panel();
        Container contentPane = getContentPane();
        contentPane.add(panel);
        pack();
    }
    
    public static void main(String[] args) {
        CeleryAdv2 frame = new CeleryAdv2();
        //フレームの閉じるボタンの処理
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

}
