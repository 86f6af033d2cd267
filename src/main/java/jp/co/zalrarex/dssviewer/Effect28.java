/*
 * Splits the height into eight rows, with the edges stored in m_yp by setup, and reveals each row
 * of the new image upward from its bottom edge as frameNo grows.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect28 extends Effect
{
	int[] m_yp;
	Effect28()
	{
		super( false );
	}
	void setup( Image oldimg, Image newimg, Component c, int interval )
	{
		super.setup( oldimg, newimg, c, interval );
		m_yp = new int[9];
		for ( int k = 0; k < 9; k++ )
			m_yp[k] = m_height * k / 8;
	}
	void step( Graphics g, int frameNo )
	{
		for ( int k = 0; k < 8; k++ ) {
			int y1 = m_yp[k];
			int y2 = m_yp[k+1];
			y1 = y2 - (y2-y1) * frameNo / m_interval;
			g.drawImage( m_new, 0, y1, m_width, y2, 0, y1, m_width, y2, m_observer );
		}
	}
}
