/*
 * Slides the new image's left half in from the left and its right half in from the right, meeting
 * mid-screen.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Graphics;

class Effect33 extends Effect
{
	Effect33()
	{
		super( false );
	}
	
	void step( Graphics g, int frameNo )
	{
		int w = m_width / 2;
		int w1 = w * frameNo / m_interval;
		int w2 = m_width - w1;
		g.drawImage( m_new, w1-w, 0, w1, m_height, 0, 0, w, m_height, m_observer );
		g.drawImage( m_new, w2, 0, w2+w, m_height, w, 0, m_width, m_height, m_observer );
	}
}
