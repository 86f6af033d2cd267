/*
 * Splits the width into eight columns, with the edges stored in m_xp by setup, and reveals each
 * column of the new image from its left edge rightward as frameNo nears m_interval.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect26 extends Effect
{
	int[] m_xp;
	Effect26()
	{
		super( false );
	}
	void setup( Image oldimg, Image newimg, Component c, int interval )
	{
		super.setup( oldimg, newimg, c, interval );
		m_xp = new int[9];
		for ( int k = 0; k < 9; k++ )
			m_xp[k] = m_width * k / 8;
	}
	void step( Graphics g, int frameNo )
	{
		for ( int k = 0; k < 8; k++ )
		{
			int x1 = m_xp[k];
			int x2 = m_xp[k+1];
			x2 = x1 + (x2-x1) * frameNo / m_interval;
			g.drawImage( m_new, x1, 0, x2, m_height, x1, 0, x2, m_height, m_observer );
		}
	}
}
