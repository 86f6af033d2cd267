/*
 * Shows the new picture, then slides eight horizontal bands of the old picture from m_bakOld
 * sideways by dx; bands with odd index move right and even ones left.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect46 extends Effect {		// Wipe even right, odd left
	/**
	 * Nine row edges that split m_height into eight bands; height 100 gives 0, 12, 25, 37, 50, 62,
	 * 75, 87, 100.
	 */
	int						m_yp[];

	Effect46() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		final int			sampling	 = 8;

		backupOldImage();

		m_yp = new int[sampling+1];
		for(int i = 0; i < sampling+1; ++i)
			m_yp[i] = i * m_height / sampling;
	}

	void step(Graphics g, int tick) {
		int			i;
		int			y0, y1, x0, dx;

		g.drawImage(m_new, 0, 0, m_observer);

		dx = m_width * tick / m_interval;

		for(i = 0; i < m_yp.length-1; ++i) {
			y0 = m_yp[i];
			y1 = m_yp[i+1];
			x0 = 1 == i % 2 ? dx : -dx;
			g.drawImage(m_bakOld, x0, y0, x0+m_width, y1, 0, y0, m_width, y1, m_observer);
		}
	}
}
