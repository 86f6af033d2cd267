/*
 * Pushes the screen up. When pos changes, copyArea shifts everything up by the change, then the
 * new image's bottom pos rows, starting at m_height - pos, are drawn; m_oldVal, zeroed in setup,
 * holds the last pos.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect32 extends Effect
{
	int m_oldVal;
	
	Effect32()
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
		int pos = m_height * frameNo / m_interval;
		if ( m_oldVal != pos )
		{
			// bottom slide up
			g.copyArea( 0, 0, m_width, m_height, 0, -(pos-m_oldVal) );
			int c = m_height - pos;
			g.drawImage( m_new, 0, c, m_width, m_height, 0, c, m_width, m_height, m_observer );
			m_oldVal = pos;
		}
	}
}
