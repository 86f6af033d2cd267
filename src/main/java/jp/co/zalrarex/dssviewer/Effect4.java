/*
 * Wipes the new image in from bottom to top. m_oldPos starts at m_height, and each step clips from
 * the new edge pos downward, painting only when pos has risen.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect4 extends Effect
{
	int m_oldPos;
	
	Effect4()
	{
		super( false );
	}
	
	void setup( Image oldimg, Image newimg, Component c, int interval )
	{
		super.setup( oldimg, newimg, c, interval );
		m_oldPos = m_height;
	}
	
	void step( Graphics g, int frameNo )
	{
		int pos = m_height - m_height * frameNo / m_interval;
		if ( pos < m_oldPos )
		{
			g.setClip( 0, pos, m_width, m_oldPos );
			g.drawImage( m_new, 0, 0, m_observer );
			m_oldPos = pos;
		}
	}
}
