/*
 * Squeezes the two halves of the old picture from m_bakOld toward the side edges while the whole
 * new picture, scaled into x1..x2, widens outward from the centre.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect74 extends Effect {		// Move together left/right
	Effect74() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		x1, x2, wd;

		wd = m_width / 2;
		// Width 640, interval 4, tick 1: wd 320, x1 240, x2 400.
		x1 = wd - wd * tick / m_interval;
		x2 = wd + wd * tick / m_interval;

		g.drawImage(m_bakOld, 0, 0, x1, m_height, 0, 0, wd, m_height, m_observer);
		g.drawImage(m_bakOld, x2, 0, m_width, m_height, wd, 0, m_width, m_height, m_observer);
		g.drawImage(m_new, x1, 0, x2, m_height, 0, 0, m_width, m_height, m_observer);
	}
}
