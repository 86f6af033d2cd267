/*
 * Repaints the full new image each step, then draws m_bakOld over it shifted right by pos, sliding
 * it off the right edge; setup calls backupOldImage first.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect30 extends Effect
{
	Effect30()
	{
		super( false );
	}
	
	void setup( Image oldimg, Image newimg, Component c, int interval )
	{
		super.setup( oldimg, newimg, c, interval );
		backupOldImage();
	}
	
	void step( Graphics g, int frameNo )
	{
		int pos = m_width * frameNo / m_interval;
		
		g.drawImage( m_new, 0, 0, m_observer );

		g.drawImage( m_bakOld, pos, 0, pos+m_width, m_height, 0, 0, m_width, m_height, m_observer );
	}
}
