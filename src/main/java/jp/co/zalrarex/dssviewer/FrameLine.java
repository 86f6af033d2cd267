/*
 * Line component that fills its whole area in one fixed gray and prefers a one-pixel-square size.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * イメージフレームの縦線用コンポーネントクラス
 */
class FrameLine extends Component {
    
    static Color s_bkgnd = new Color(0xcc, 0xcc, 0xcc);
    static Dimension s_prefSize = new Dimension(1, 1);

    /**
     * 背景色の追加プロパティを設定するだけの処理
     */
    FrameLine() {
        // 境界線の色を設定
        setBackground(s_bkgnd);
    }

    /* (非 Javadoc)
     * @see java.awt.Component#getPreferredSize()
     */
    public Dimension getPreferredSize() {
        // Returns the shared static object itself, so changing it alters every FrameLine's
        // preferred size.
        return s_prefSize;
    }

    /* (非 Javadoc)
     * @see java.awt.Component#paint(java.awt.Graphics)
     */
    public void paint(Graphics g) {
        // 背景を指定色でぬりつぶして終了
        Dimension size = getSize();
        // Paints with s_bkgnd, not getBackground(), so a later setBackground call does not change
        // the drawn color.
        g.setColor(s_bkgnd);
        g.fillRect(0, 0, size.width, size.height);
    }
}
