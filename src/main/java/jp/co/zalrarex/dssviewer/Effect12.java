/*
 * Reveals the new image as a horizontal band growing out from the vertical centre until it covers
 * the height.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect12 extends Effect 
{
	Effect12() {
		super(false);
	}
	
	void step(Graphics g, int ms) {
		int h = m_height;
		int y = h / 2 * ms / m_interval;
		int top = h / 2 - y;
		int bottom = h / 2 + y;

		g.drawImage(m_new, 0, top, m_width, bottom, 0, top, m_width, bottom, m_observer);
	}
}
