/*
 * Reveals the new image as top and bottom bands growing toward the middle; height 300 at half time
 * gives bands 0 to 75 and 225 to 300.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect11 extends Effect 
{
	Effect11() {
		super(false);
	}
	
	void step(Graphics g, int ms) {
		int h = m_height;
		int y = h / 2 * ms / m_interval;
		int top = y;
		int bottom = h - y;
		
		g.drawImage(m_new, 0, 0, m_width, top, 0, 0, m_width, top, m_observer);
		g.drawImage(m_new, 0, bottom, m_width, m_height, 0, bottom, m_width, m_height, m_observer);
	}
}
