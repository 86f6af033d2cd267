/*
 * Wipes the new image in from left to right. Each step clips to the strip between the last edge
 * m_oldPos and the new edge pos, so it paints only newly uncovered columns.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect2 extends Effect
{
	int m_oldPos;
	
	Effect2()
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
		int pos = m_width * frameNo / m_interval;
		if ( m_oldPos < pos )
		{
			g.setClip( m_oldPos, 0, pos - m_oldPos, m_height );
			g.drawImage( m_new, 0, 0, m_observer );
			m_oldPos = pos;
		}
	}
}
