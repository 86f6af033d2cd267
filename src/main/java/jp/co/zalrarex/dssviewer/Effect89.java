/*
 * Transition that draws the new image full size, then the kept old image on top, shrinking toward
 * the center until it vanishes at the interval.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class Effect89 extends Effect {

	Effect89() {
		super(false);
	}
	
	/**
	 * 各種変数の初期化
	 */
	void setup(Image oldImg, Image newImg, Component comp, int interval) {
		super.setup(oldImg, newImg, comp, interval);
		backupOldImage();
	}
	
	/**
	 * 指定された経過時間での画像イメージを描画する
	 */
	void step(Graphics g, int time) {
		int halfWidth = m_width / 2;
		int halfHeight = m_height / 2;
		// Width 400, interval 1000, time 500: dx is 100, so the old image spans x 100 to 300.
		int dx = (halfWidth * time) / m_interval;
		int dy = (halfHeight * time) / m_interval;

		int dx1 = dx;
		int dx2 = m_width - dx;
		int dy1 = dy;
		int dy2 = m_height - dy;

		g.drawImage(m_new, 0, 0, m_observer);

		g.drawImage(m_bakOld, dx1, dy1, dx2, dy2, 0, 0, m_width, m_height, m_observer);
	}
}
