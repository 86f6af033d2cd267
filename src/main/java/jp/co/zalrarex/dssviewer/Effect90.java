/*
 * Transition that draws the whole new image scaled into a rectangle that grows from the view's
 * center to full size at the interval.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect90 extends Effect {

	Effect90() {
		super(false);
	}
	
	/**
	 * 指定された経過時間での画像イメージを描画する
	 */
	void step(Graphics g, int time) {
		int halfWidth = m_width / 2;
		int halfHeight = m_height / 2;
		int dx = (halfWidth * time) / m_interval;
		int dy = (halfHeight * time) / m_interval;
		
		g.drawImage(m_new, halfWidth - dx, halfHeight - dy, halfWidth + dx, halfHeight + dy,
					0, 0, m_width, m_height, m_observer);
	}
}
