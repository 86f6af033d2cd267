/*
 * Scales the top and bottom halves of the new picture into bands that grow inward from the top and
 * bottom edges, while the whole old picture from m_bakOld is squeezed into the narrowing middle
 * y1..y2.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect75 extends Effect {		// Move apart top/bottom
	Effect75() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		y1, y2, hh;

		hh = m_height / 2;
		// Height 480, interval 4, tick 1: hh 240, y1 60, y2 420.
		y1 = hh * tick / m_interval;
		y2 = m_height - y1;

		g.drawImage(m_new, 0, 0, m_width, y1, 0, 0, m_width, hh, m_observer);
		g.drawImage(m_new, 0, y2, m_width, m_height, 0, hh, m_width, m_height, m_observer);
		g.drawImage(m_bakOld, 0, y1, m_width, y2, 0, 0, m_width, m_height, m_observer);
	}
}
