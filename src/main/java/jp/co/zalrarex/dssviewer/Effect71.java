/*
 * Squeezes the whole old picture from m_bakOld into 0..y and the whole new picture into
 * y..m_height, so the new one grows upward from the bottom edge.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect71 extends Effect {		// Move In from top
	Effect71() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		y;

		// Height 480, interval 8, tick 2 gives y 360.
		y = m_height - tick * m_height / m_interval;
		g.drawImage(m_bakOld, 0, 0, m_width, y, 0, 0, m_width, m_height, m_observer);
		g.drawImage(m_new, 0, y, m_width, m_height, 0, 0, m_width, m_height, m_observer);
	}
}
