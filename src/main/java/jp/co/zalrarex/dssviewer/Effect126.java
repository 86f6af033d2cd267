package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect126 extends RibonSlideV
{
	// Slide down left to right
	protected void step( Graphics g, int tm, int sv )
	{
		drawRibonFromLeft( g, tm );
		int x1 = m_xp[tm];
		int x2 = m_xp[tm+1];
		// This is the same left-to-right column, filled downward from the top by sv rows.
		int y2 = sv;
		int y = 0;
		g.drawImage( m_new, x1, y, x2, y2, x1, y, x2, y2, m_observer );
	}
}
