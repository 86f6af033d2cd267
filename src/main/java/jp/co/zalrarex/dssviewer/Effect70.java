/*
 * Squeezes the whole new picture into 0..x and the whole old picture from m_bakOld into
 * x..m_width, so the boundary moves from left to right.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect70 extends Effect {		// Move In from left
	Effect70() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		x;

		// Width 640, interval 8, tick 2 gives x 160.
		x = tick * m_width / m_interval;
		g.drawImage(m_new, 0, 0, x, m_height, 0, 0, m_width, m_height, m_observer);
		g.drawImage(m_bakOld, x, 0, m_width, m_height, 0, 0, m_width, m_height, m_observer);
	}
}
