/*
 * Grows a bottom band, which starts at m_height - h, and a left band of the new image in
 * proportion to frameNo over m_interval.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect19 extends Effect
{
	Effect19()
	{
		super( false );
	}
	
	void step( Graphics g, int frameNo )
	{
		int w = m_width * frameNo / m_interval;
		int h = m_height * frameNo / m_interval;
		int y = m_height - h;
		g.drawImage( m_new, 0, y, m_width, m_height, 0, y, m_width, m_height, m_observer );
		g.drawImage( m_new, 0, 0, w, m_height, 0, 0, w, m_height, m_observer );
	}
}
