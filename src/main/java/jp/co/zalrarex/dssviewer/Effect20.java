/*
 * Grows a bottom band and a right band of the new image inward from the far edges, each in
 * proportion to frameNo over m_interval.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect20 extends Effect
{
	Effect20()
	{
		super( false );
	}
	
	void step( Graphics g, int frameNo )
	{
		int w = m_width * frameNo / m_interval;
		int h = m_height * frameNo / m_interval;
		int y = m_height - h;
		int x = m_width - w;
		g.drawImage( m_new, 0, y, m_width, m_height, 0, y, m_width, m_height, m_observer );
		g.drawImage( m_new, x, 0, m_width, m_height, x, 0, m_width, m_height, m_observer );
	}
}
