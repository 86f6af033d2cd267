/*
 * Base for slide transitions: setup stores the old and new images, the owner and the duration, and
 * step(g, ms) draws the frame at ms milliseconds into the transition.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

abstract class Effect
{
	protected Image m_old;
	protected Image m_new;
	private Component m_owner;
	protected int m_interval;
	protected int m_width;
	protected int m_height;
	protected boolean m_need2D;
	protected Image m_bakOld = null;
	protected ImageObserver m_observer;

	Effect(boolean f2D) {
		m_need2D = f2D;
	}
	
	/**
	 * Sizes come from the old image; a new image of different size is scaled into an offscreen
	 * image of that size from the owner.
	 */
	void setup(Image oldImage, Image newImage, Component owner, int interval) {
		m_old = oldImage;
		m_new = newImage;
		m_owner = owner;
		m_interval = interval;
		m_observer = LazyObserver.getImageObserver();
		
		m_width = m_old.getWidth(m_observer);
		m_height = m_old.getHeight(m_observer);

		int w2 = m_new.getWidth(m_observer);
		int h2 = m_new.getHeight(m_observer);
		if(w2 != m_width || h2 != m_height)
			m_new = resizeImage(m_new);
	}
	
	/**
	 * The old halves shift outward while a widening centre band of the new image shows. With width
	 * 640, interval 1000 and ms 500, x is 160 and the band spans 160 to 480.
	 */
	void step(Graphics g, int ms) {
		int w = m_width;
		int x = w / 2 * ms / m_interval;
		g.copyArea(0, 0, w / 2, m_height, -x, 0);
		g.copyArea(w / 2, 0, m_width, m_height, x, 0);
		g.drawImage(m_new, w / 2 - x, 0, w / 2 + x, m_height, 
			    	w / 2 - x, 0, w / 2 + x, m_height, m_observer);
	}

	/**
	 * Keeps a copy of the old picture that subclasses redraw after clearing the screen.
	 */
	protected void backupOldImage() {
		m_bakOld = m_owner.createImage(m_width, m_height);
		Graphics g = m_bakOld.getGraphics();
		g.drawImage(m_old, 0, 0, m_observer);
		g.dispose();
	}
	
	private Image resizeImage(Image img) {
		Image img2 = m_owner.createImage(m_width, m_height);
		Graphics g2 = img2.getGraphics();

		g2.drawImage(img, 0, 0, m_width, m_height, 
			0, 0, img.getWidth(m_observer), img.getHeight(m_observer), m_observer);
		g2.dispose();
		
		return img2;
	}
}
