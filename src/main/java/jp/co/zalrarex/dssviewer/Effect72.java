/*
 * Squeezes the whole new picture into 0..y and the whole old picture from m_bakOld into
 * y..m_height, so the boundary moves down.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect72 extends Effect {		// Move In from bottom
	Effect72() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		y;

		// Height 480, interval 8, tick 2 gives y 120.
		y = tick * m_height / m_interval;
		g.drawImage(m_new, 0, 0, m_width, y, 0, 0, m_width, m_height, m_observer);
		g.drawImage(m_bakOld, 0, y, m_width, m_height, 0, 0, m_width, m_height, m_observer);
	}
}
