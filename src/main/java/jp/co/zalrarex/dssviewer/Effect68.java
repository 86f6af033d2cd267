/*
 * Pushes the whole old picture from m_bakOld down by y while the new picture, scaled into the
 * strip 0..y, grows from the top edge.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect68 extends Effect {		// Slide out to bottom
	Effect68() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		y;

		// y grows from 0 at tick 0 to m_height when tick equals m_interval.
		y = tick * m_height / m_interval;
		g.drawImage(m_new, 0, 0, m_width, y, 0, 0, m_width, m_height, m_observer);
		g.drawImage(m_bakOld, 0, y, m_width, y+m_height, 0, 0, m_width, m_height, m_observer);
	}
}
