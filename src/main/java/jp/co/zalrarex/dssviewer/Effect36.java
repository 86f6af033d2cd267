/*
 * Parts the screen at centre row h. On each change in pos, the top half moves up and the bottom
 * half moves down by delta, and the new image fills the widening middle band from h - pos to h +
 * pos.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect36 extends Effect
{
	int m_oldVal;
	
	Effect36()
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
		int h = m_height / 2;
		int pos = h * frameNo / m_interval;
		int delta = pos - m_oldVal;
		if ( delta != 0 )
		{
			// top and bottom
			g.copyArea( 0, 0, m_width, h, 0, -delta );
			g.copyArea( 0, h, m_width, m_height, 0, delta );
			int y1 = h - pos;
			int y2 = h + pos;
			g.drawImage( m_new, 0, y1, m_width, y2, 0, y1, m_width, y2, m_observer );
		}
		m_oldVal = pos;
	}
}
