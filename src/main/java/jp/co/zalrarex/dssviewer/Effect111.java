/*
 * For the first half, shrinks the saved old image toward the centre over black; for the second
 * half, grows the new image out from the centre.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect111 extends Effect 
{
	Effect111() {
		super(false);
	}

	void setup(Image oldImage, Image newImage, Component owner, int interval) {
		super.setup(oldImage, newImage, owner, interval);
		backupOldImage();
	}
	
	/**
	 * At exactly half time only black is drawn. With width 400, height 300 and interval 1000, ms
	 * 750 shows the new image over x 100 to 300 and y 75 to 225.
	 */
	void step(Graphics g, int ms) {
		g.setColor(Color.black);
		g.fillRect(0, 0, m_width, m_height);

		int ms2 = m_interval / 2;
		int w = m_width / 2;
		int h = m_height / 2;

		if(ms < ms2) {
			int x = w * ms / ms2;
			int y = h * ms / ms2;
			g.drawImage(m_bakOld, 
				x, y, m_width - x, m_height - y, 
				x, y, m_width - x, m_height - y, m_observer);
		} else if(ms > ms2) {
			ms -= ms2;
			int x = w * ms / ms2;
			int y = h * ms / ms2;
			g.drawImage(m_new, 
			    w - x, h - y, w + x, h + y, 
			    w - x, h - y, w + x, h + y, m_observer);
		}
	}
}
