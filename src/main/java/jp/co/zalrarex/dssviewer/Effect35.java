/*
 * Slides the new image's top half down from above and its bottom half up from below, meeting
 * mid-screen.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect35 extends Effect
{
	Effect35()
	{
		super( false );
	}
	
	void step( Graphics g, int frameNo )
	{
		int h = m_height / 2;
		int h1 = h * frameNo / m_interval;
		int h2 = m_height - h1;
		g.drawImage( m_new, 0, h1-h, m_width, h1, 0, 0, m_width, h, m_observer );
		g.drawImage( m_new, 0, h2, m_width, h2+h, 0, m_height-h, m_width, m_height, m_observer );
	}
}
