/*
 * Draws the new picture over the full frame, then the matching centred rectangle of the old
 * picture from m_bakOld unscaled on top, so the old picture shrinks toward the centre.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect77 extends Effect {		// Rectangle In
	Effect77() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int			x1, x2, y1, y2;
		int			hw, hh, ww, wh;

		hw = m_width / 2;
		hh = m_height / 2;
		ww = hw * tick / m_interval;
		// 640 by 480, interval 10, tick 5: ww 160, wh 120, so the rectangle spans 160..480 by
		// 120..360.
		wh = hh * tick / m_interval;

		x1 = ww;
		x2 = m_width - ww;
		y1 = wh;
		y2 = m_height - wh;

		g.drawImage(m_new, 0, 0, m_observer);
		g.drawImage(m_bakOld, x1, y1, x2, y2,	 x1, y1, x2, y2, m_observer);
	}
}
