/*
 * Slides the four quarters of the old picture from m_bakOld diagonally out toward the corners,
 * uncovering the new picture underneath; setup calls backupOldImage after the base setup.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect42 extends Effect {		// Box In
	Effect42() {
		super(false);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);
		backupOldImage();
	}

	void step(Graphics g, int tick) {
		int	x, y, dx, dy;

		// The new picture fills the frame first, so any area the quarters no longer cover shows
		// it.
		g.drawImage(m_new, 0, 0, m_observer);

		dx = m_width / 2;
		dy = m_height / 2;
		// Width 640, interval 10, tick 5: dx 320, x 160, so the top-left quarter lands at
		// -160..160.
		x = dx - dx * tick / m_interval;
		y = dy - dy * tick / m_interval;

		g.drawImage(   // top-left
			m_bakOld,
			x-dx,
			y-dy,
			x,
			y,
			0,
			0,
			dx,
			dy,
			m_observer);
		g.drawImage(   // top-right
			m_bakOld,
			m_width-x,
			y-dy,
			m_width-x+dx,
			y,
			dx,
			0,
			m_width,
			dy,
			m_observer);
		g.drawImage(   // bottom-left
			m_bakOld,
			x-dx,
			m_height-y,
			x,
			m_height-y+dy,
			0,
			dy,
			dx,
			m_height,
			m_observer);
		g.drawImage(   // bottom-right
			m_bakOld,
			m_width-x,
			m_height-y,
			m_width-x+dx,
			m_height-y+dy,
			dx,
			dy,
			m_width,
			m_height,
			m_observer);
	}
}
