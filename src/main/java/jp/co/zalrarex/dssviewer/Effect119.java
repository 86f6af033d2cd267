/*
 * After drawRibonFromBottom, shows the rightmost w pixels of the new image in the strip block,
 * counted up from the bottom of m_yp.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect119 extends RibonSlideH
{
	protected void step(Graphics g, int block, int w) {
		drawRibonFromBottom(g, block);
		int top = m_yp[DIV_COUNT - block - 1];
		int bottom = m_yp[DIV_COUNT - block];
		g.drawImage(m_new, m_width - w, top, m_width, bottom, 
					m_width - w, top, m_width, bottom, m_observer);
	}
}
