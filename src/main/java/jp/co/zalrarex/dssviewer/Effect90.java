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
		int m_half_w = m_width / 2;
		int m_half_h = m_height / 2;
		int dx = (m_half_w * time) / m_interval;
		int dy = (m_half_h * time) / m_interval;
		
		// The new image is scaled into a rectangle growing from the centre, reaching full size at
		// time equal to interval.
		g.drawImage(m_new, m_half_w - dx, m_half_h - dy, m_half_w + dx, m_half_h + dy,
					0, 0, m_width, m_height, m_observer);
	}
}
