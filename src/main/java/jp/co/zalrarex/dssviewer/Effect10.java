/*
 * Reveals the new image in a centre vertical band widening to full width, leaving old pixels
 * unmoved.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect10 extends Effect
{
	Effect10() {
		super(false);
	}

	void step(Graphics g, int ms) {
		int w = m_width;
		int x = w / 2 * ms / m_interval;
		g.drawImage(m_new, w / 2 - x, 0, w / 2 + x, m_height, 
			    	w / 2 - x, 0, w / 2 + x, m_height, m_observer);
	}
}
