/*
 * Repaints the full new image each step, then draws m_bakOld offset left by x and up by y, sliding
 * it off the upper left; setup calls backupOldImage first.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect40 extends Effect
{
	Effect40()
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
		int x = m_width * frameNo / m_interval;
		int y = m_height * frameNo / m_interval;
		
		g.drawImage( m_new, 0, 0, m_observer );

		g.drawImage( m_bakOld, -x, -y, m_width-x, m_height-y, 0, 0, m_width, m_height, m_observer );
	}
}
