package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect125 extends RibonSlideV
{
	protected void step( Graphics g, int block, int h )
	{
		drawRibonFromLeft( g, block );
		// block 0 is the leftmost column, and block+1 must stay inside m_xp.
		int x1 = m_xp[block];
		int x2 = m_xp[block+1];
		int y2 = m_height;
		// The strip rises from the bottom edge by h rows.
		int y = m_height - h;
		g.drawImage( m_new, x1, y, x2, y2, x1, y, x2, y2, m_observer );
	}
}
