/*
 * Pushes the whole old picture from m_bakOld up off the frame while the new picture, scaled into
 * the strip y..m_height, grows from the bottom edge.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect67 extends Effect {		// Slide out to top
	Effect67() {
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
		g.drawImage(m_bakOld, 0, y-m_height, m_width, y, 0, 0, m_width, m_height, m_observer);
		g.drawImage(m_new, 0, y, m_width, m_height, 0, 0, m_width, m_height, m_observer);
	}
}
