/*
 * Parts the screen at centre w. On each change in pos, the left half moves left and the right half
 * moves right by delta, and the new image fills the widening centre strip from w - pos to w + pos.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect34 extends Effect
{
	int m_oldVal;
	
	Effect34()
	{
		super( false );
	}
	
	void setup( Image oldimg, Image newimg, Component c, int interval )
	{
		super.setup( oldimg, newimg, c, interval );
		m_oldVal = 0;
	}
	
	void step( Graphics g, int frameNo )
	{
		int w = m_width / 2;
		int pos = w * frameNo / m_interval;
		int delta = pos - m_oldVal;
		if ( delta != 0 )
		{
			// right and left
			g.copyArea( 0, 0, w, m_height, -delta, 0 );
			g.copyArea( w, 0, m_width, m_height, delta, 0 );
			int x1 = w - pos;
			int x2 = w + pos;
			g.drawImage( m_new, x1, 0, x2, m_height, x1, 0, x2, m_height, m_observer );
		}
		m_oldVal = pos;
	}
}
