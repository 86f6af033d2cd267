/*
 * Squeezes the two halves of the old picture from m_bakOld toward the top and bottom edges while
 * the whole new picture, scaled into y1..y2, grows outward from the centre.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect76 extends Effect {		// Move together top/bottom
	Effect76() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		y1, y2, hh;

		hh = m_height / 2;
		// Height 480, interval 4, tick 1: hh 240, y1 180, y2 300.
		y1 = hh - hh * tick / m_interval;
		y2 = hh + hh * tick / m_interval;

		g.drawImage(m_bakOld, 0, 0, m_width, y1, 0, 0, m_width, hh, m_observer);
		g.drawImage(m_bakOld, 0, y2, m_width, m_height, 0, hh, m_width, m_height, m_observer);
		g.drawImage(m_new, 0, y1, m_width, y2, 0, 0, m_width, m_height, m_observer);
	}
}
