/*
 * Pushes the whole old picture from m_bakOld right by x while the new picture, scaled into the
 * strip 0..x, widens from the left edge.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect66 extends Effect {		// Slide out to right
	Effect66() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		x;

		// x grows from 0 at tick 0 to m_width when tick equals m_interval.
		x = tick * m_width / m_interval;
		g.drawImage(m_new, 0, 0, x, m_height, 0, 0, m_width, m_height, m_observer);
		g.drawImage(m_bakOld, x, 0, x+m_width, m_height, 0, 0, m_width, m_height, m_observer);
	}
}
