/*
 * After drawRibonFromTop, shows the leftmost w pixels of the new image in strip block, counted
 * from the top.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect122 extends RibonSlideH
{
	protected void step(Graphics g, int block, int w) {
		drawRibonFromTop(g, block);
		int top = m_yp[block];
		int bottom = m_yp[block + 1];
		g.drawImage(m_new, 0, top, w, bottom, 0, top, w, bottom, m_observer);
	}
}
