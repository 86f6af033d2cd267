/*
 * Squeezes the whole old picture from m_bakOld into 0..x and the whole new picture into
 * x..m_width, so the new one widens from the right edge.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect69 extends Effect {		// Move In from right
	Effect69() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		x;

		// Width 640, interval 8, tick 2 gives x 480.
		x = m_width - tick * m_width / m_interval;
		g.drawImage(m_bakOld, 0, 0, x, m_height, 0, 0, m_width, m_height, m_observer);
		g.drawImage(m_new, x, 0, m_width, m_height, 0, 0, m_width, m_height, m_observer);
	}
}
