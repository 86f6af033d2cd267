package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect124 extends RibonSlideV
{
	protected void step( Graphics g, int block, int h )
	{
		drawRibonFromRight( g, block );
		
		int r = DIV_COUNT - block;
		int x1 = m_xp[r];
		int x2 = m_xp[r-1];
		// This is the same column as Effect123, but its top h rows come from m_new.
		int y2 = h;
		int y = 0;
		g.drawImage( m_new, x2, y, x1, y2, x2, y, x1, y2, m_observer );
	}
}
