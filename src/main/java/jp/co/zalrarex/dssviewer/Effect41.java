/*
 * Grows a rectangle of the new image in each of the four corners, w1 wide and h1 tall, until each
 * covers a quarter. At 800 by 600 and half of m_interval, each corner is 200 by 150.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect41 extends Effect
{
	Effect41()
	{
		super( false );
	}
	
	void step( Graphics g, int frameNo )
	{
		int w = m_width / 2;
		int h = m_height / 2;
		int w1 = w * frameNo / m_interval;
		int h1 = h * frameNo / m_interval;
		
		// upper left
		g.drawImage( m_new, 0, 0, w1, h1, 0, 0, w1, h1, m_observer );
		// upper right
		g.drawImage( m_new, m_width-w1, 0, m_width, h1, m_width-w1, 0, m_width, h1, m_observer );
		// lower left
		g.drawImage( m_new, 0, m_height-h1, w1, m_height, 0, m_height-h1, w1, m_height, m_observer );
		// lower right
		g.drawImage( m_new, m_width-w1, m_height-h1, m_width, m_height, m_width-w1, m_height-h1, m_width, m_height, m_observer );
	}
}
