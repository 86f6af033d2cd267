/*
 * Grows a top band and a left band of the new image, each in proportion to frameNo over
 * m_interval.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect17 extends Effect
{
	Effect17()
	{
		super( false );
	}
	
	void step( Graphics g, int frameNo )
	{
		int w = m_width * frameNo / m_interval;
		int h = m_height * frameNo / m_interval;
		g.drawImage( m_new, 0, 0, m_width, h, 0, 0, m_width, h, m_observer );
		g.drawImage( m_new, 0, 0, w, m_height, 0, 0, w, m_height, m_observer );
	}
}
