/*
 * Grows a top band and a right band, which starts at m_width - w, of the new image in proportion
 * to frameNo over m_interval.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect18 extends Effect
{
	Effect18()
	{
		super( false );
	}
	
	void step( Graphics g, int frameNo )
	{
		int w = m_width * frameNo / m_interval;
		int h = m_height * frameNo / m_interval;
		int x = m_width - w;
		g.drawImage( m_new, 0, 0, m_width, h, 0, 0, m_width, h, m_observer );
		g.drawImage( m_new, x, 0, m_width, m_height, x, 0, m_width, m_height, m_observer );
	}
}
