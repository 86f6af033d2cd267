package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect123 extends RibonSlideV
{
	// Slide up right to left
	protected void step( Graphics g, int block, int h )
	{
		// block 0 takes the rightmost column, m_xp[7] to m_xp[8].
		drawRibonFromRight( g, block );
		
		int r = DIV_COUNT - block;
		int x1 = m_xp[r];
		int x2 = m_xp[r-1];
		int y2 = m_height;
		// The strip rises from the bottom edge by h rows.
		int y = m_height - h;
		g.drawImage( m_new, x2, y, x1, y2, x2, y, x1, y2, m_observer );
	}
}
