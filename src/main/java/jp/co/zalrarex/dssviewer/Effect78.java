/*
 * Each step draws only a centred rectangle of the new picture, unscaled, that grows outward with
 * tick.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect78 extends Effect {		// Rectangle out
	Effect78() {
		super(false);
	}

	void step(Graphics g, int tick) {
		int			x1, y1, wd, ht;
		int			hw, hh, ww, wh;

		hw = m_width / 2;
		hh = m_height / 2;
		ww = hw * tick / m_interval;
		wh = hh * tick / m_interval;

		x1 = hw - ww;
		y1 = hh - wh;
		// wd and ht are the right and bottom corners, hw+ww and hh+wh, not sizes.
		wd = hw + ww;
		ht = hh + wh;

		g.drawImage(m_new, x1, y1, wd, ht,	 x1, y1, wd, ht, m_observer);
	}
}
