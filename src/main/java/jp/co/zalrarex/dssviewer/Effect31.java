/*
 * Pushes the screen down. When pos changes, copyArea shifts everything down by the change, then
 * the new image's top pos rows are drawn in place; m_oldVal, zeroed in setup, holds the last pos.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect31 extends Effect
{
	int m_oldVal;
	
	Effect31()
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
			// top slide down
			g.copyArea( 0, 0, m_width, m_height, 0, pos-m_oldVal );
			g.drawImage( m_new, 0, 0, m_width, pos, 0, 0, m_width, pos, m_observer );
			m_oldVal = pos;
		}
	}
}
