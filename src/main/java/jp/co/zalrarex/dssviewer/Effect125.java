package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect125 extends RibonSlideV
{
	protected void step( Graphics g, int tm, int sv )
	{
		drawRibonFromLeft( g, tm );
		// tm 0 is the leftmost column, and tm+1 must stay inside m_xp.
		int x1 = m_xp[tm];
		int x2 = m_xp[tm+1];
		int y2 = m_height;
		// The strip rises from the bottom edge by sv rows.
		int y = m_height - sv;
		g.drawImage( m_new, x1, y, x2, y2, x1, y, x2, y2, m_observer );
	}
}
