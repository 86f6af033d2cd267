/*
 * Wipes the new image in from top to bottom. Each step clips to the rows between the last edge
 * m_oldPos and the new edge pos, so it paints only newly uncovered rows.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect3 extends Effect
{
	int m_oldPos;
	
	Effect3()
	{
		super( false );
	}
	
	void setup( Image oldimg, Image newimg, Component c, int interval )
	{
		super.setup( oldimg, newimg, c, interval );
		m_oldPos = 0;
	}
	
	void step( Graphics g, int frameNo )
	{
		int pos = m_height * frameNo / m_interval;
		if ( m_oldPos < pos )
		{
			g.setClip( 0, m_oldPos, m_width, pos - m_oldPos );
			g.drawImage( m_new, 0, 0, m_observer );
			m_oldPos = pos;
		}
	}
}
