/*
 * Pushes the screen left. When pos changes, copyArea shifts everything left by the change, then
 * the new image's rightmost pos columns are drawn; m_oldVal, zeroed in setup, holds the last pos.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect29 extends Effect
{
	int m_oldVal;
	
	Effect29()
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
		int pos = m_width * frameNo / m_interval;
		if ( m_oldVal != pos )
		{
			// slide to the left
			g.copyArea( 0, 0, m_width, m_height, -(pos-m_oldVal) , 0 );
			int c = m_width - pos;
			g.drawImage( m_new, c, 0, m_width, m_height, c, 0, m_width, m_height, m_observer );
			m_oldVal = pos;
		}
	}
}
