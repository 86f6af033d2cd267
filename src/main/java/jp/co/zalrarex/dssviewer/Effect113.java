/*
 * Works vertically only: over black, a band of the saved old image shrinks toward the middle, then
 * a band of the new image grows from it.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect113 extends Effect 
{
	Effect113() {
		super(false);
	}

	void setup(Image oldImage, Image newImage, Component owner, int interval) {
		super.setup(oldImage, newImage, owner, interval);
		backupOldImage();
	}
	
	/**
	 * ms equal to half the interval draws only black; height 300 at ms 250 of 1000 shows the old
	 * band from 75 to 225.
	 */
	void step(Graphics g, int ms) {
		g.setColor(Color.black);
		g.fillRect(0, 0, m_width, m_height);

		int ms2 = m_interval / 2;
		int h = m_height / 2;

		if(ms < ms2) {
			int y = h * ms / ms2;
			g.drawImage(m_bakOld, 0, y, m_width, m_height - y, 0, y, m_width, 
				m_height - y, m_observer);
		} else if(ms > ms2) {
			ms -= ms2;
			int y = h * ms / ms2;
			g.drawImage(m_new, 0, h - y, m_width, h + y, 0, h - y, m_width, 
				h + y, m_observer);
		}
	}
}
