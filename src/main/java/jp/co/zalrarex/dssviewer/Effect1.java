/*
 * Wipes the new image in from the right edge toward the left.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect1 extends Effect 
{
	int m_oldPos;

	Effect1() {
		super(false);
	}
	
	void setup(Image oldImage, Image newImage, Component owner, int interval) {
		super.setup(oldImage, newImage, owner, interval);
		m_oldPos = m_width;
	}
	
	/**
	 * x falls from the width to 0, and drawing happens only when x moves left; width 400 at ms 250
	 * of 1000 gives x 300.
	 */
	void step(Graphics g, int ms) {
		int w = m_width;
		int x = w - w * ms / m_interval;
		if(x < m_oldPos) {
			g.setClip(x, 0, m_oldPos, m_height);
			g.drawImage(m_new, 0, 0, m_observer);
			m_oldPos = x;
		}
	}
}
