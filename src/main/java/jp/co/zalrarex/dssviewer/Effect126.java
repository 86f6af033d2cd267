package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect126 extends RibonSlideV
{
	// Slide down left to right
	protected void step( Graphics g, int block, int h )
	{
		drawRibonFromLeft( g, block );
		int x1 = m_xp[block];
		int x2 = m_xp[block+1];
		// This is the same left-to-right column, filled downward from the top by h rows.
		int y2 = h;
		int y = 0;
		g.drawImage( m_new, x1, y, x2, y2, x1, y, x2, y2, m_observer );
	}
}
