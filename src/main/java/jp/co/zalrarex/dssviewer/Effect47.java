/*
 * Shows the new picture, then slides eight vertical columns of the old picture from m_bakOld up or
 * down by dy; columns with odd index move down and even ones up.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect47 extends Effect {		// Wipe odd down, even up
	/**
	 * Nine column edges that split m_width into eight columns; width 100 gives 0, 12, 25, 37, 50,
	 * 62, 75, 87, 100.
	 */
	int						m_xp[];

	Effect47() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		final int			sampling	 = 8;

		backupOldImage();

		m_xp = new int[sampling+1];
		for(int i = 0; i < sampling+1; ++i)
			m_xp[i] = i * m_width / sampling;
	}

	void step(Graphics g, int tick) {
		int			i;
		int			x0, x1, y0, dy;

		g.drawImage(m_new, 0, 0, m_observer);

		dy = m_height * tick / m_interval;

		for(i = 0; i < m_xp.length-1; ++i) {
			x0 = m_xp[i];
			x1 = m_xp[i+1];
			y0 = 1 == i % 2 ? dy : -dy;
			g.drawImage(m_bakOld, x0, y0, x1, y0+m_height, x0, 0, x1, m_height, m_observer);
		}
	}
}
