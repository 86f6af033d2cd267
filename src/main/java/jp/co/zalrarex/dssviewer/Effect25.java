/*
 * Splits the width into eight columns, with the edges kept in m_xp by setup, and reveals each
 * column from its right edge leftward. At width 800 and half of m_interval, column 0 shows x 50 to
 * 100.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect25 extends Effect
{
	int[] m_xp;
	
	Effect25()
	{
		super( false );
	}
	
	void setup( Image oldimg, Image newimg, Component c, int interval )
	{
		super.setup( oldimg, newimg, c, interval );
		m_xp = new int [9];
		for ( int n = 0; n < 9; n++ )
			m_xp[n] = m_width * n / 8;
	}
	
	void step( Graphics g, int frameNo )
	{
		for ( int k = 0; k < 8; k++ )
		{
			int x1 = m_xp[k];
			int x2 = m_xp[k+1];
			int x = x2 - (x2-x1) * frameNo / m_interval;
			g.drawImage( m_new, x, 0, x2, m_height, x, 0, x2, m_height, m_observer );
		}
	}
}
