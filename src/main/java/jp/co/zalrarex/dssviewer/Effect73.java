/*
 * Scales the left and right halves of the new picture into strips that grow inward from the side
 * edges, while the whole old picture from m_bakOld is squeezed into the narrowing middle x1..x2.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect73 extends Effect {		// Move apart right/left
	Effect73() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int		x1, x2, wd;

		wd = m_width / 2;
		// Width 640, interval 4, tick 1: wd 320, x1 80, x2 560.
		x1 = wd * tick / m_interval;
		x2 = m_width - x1;

		g.drawImage(m_new, 0, 0, x1, m_height, 0, 0, wd, m_height, m_observer);
		g.drawImage(m_new, x2, 0, m_width, m_height, wd, 0, m_width, m_height, m_observer);
		g.drawImage(m_bakOld, x1, 0, x2, m_height, 0, 0, m_width, m_height, m_observer);
	}
}
