/*
 * Transition that reveals the new image from the left and right edges inward, each strip reaching
 * half the width at the interval.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect9 extends Effect {

	Effect9() {
		super(false);
	}
	
	/**
	 * 指定された経過時間での画像イメージを描画する
	 */
	void step(Graphics g, int time) {
		int dx = ((m_width / 2) * time) / m_interval;
		
		g.drawImage(m_new, 0, 0, dx, m_height, 0, 0, dx, m_height, m_observer);
		
		g.drawImage(m_new, m_width - dx, 0, m_width, m_height, m_width - dx, 0, m_width, m_height, m_observer);
	}
}
