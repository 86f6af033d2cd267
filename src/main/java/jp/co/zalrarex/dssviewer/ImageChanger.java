package jp.co.zalrarex.dssviewer;

import java.awt.Dimension;
import java.awt.Image;

/**
 * 複数のイメージを切り替えて表示するラベルクラス
 */
public class ImageChanger extends ImageLabel {
	
	protected Image		m_images[];	// 表示対象イメージ
	protected int		m_index;	// 現在表示イメージインデックス

	/**
	 * @param idx	表示対象イメージインデックス
	 * @param img	対象イメージ
	 * @param size 目的表示サイズ
	 */
	public ImageChanger(int idx, Image img[], Dimension size) {
		// The index is clamped inline because super must come first; img must be non-empty, as an
		// empty array gives index -1 and the access throws.
		super(img[Math.min(Math.max(idx, 0), img.length - 1)], size);
		m_images = img;				// 表示対象イメージ
		if (idx >= img.length) {
			idx = img.length - 1;
		}
		if (idx < 0) {
			idx = 0;
		}
		m_index = idx;				// 現在表示イメージインデックス
	}

	/**
	 * 現在表示イメージを次のイメージに切り替える
	 * 最終イメージの次の切り替えは先頭に戻し、以降、現在のイメージの次へ切り替えるだけの処理
	 */
	public synchronized void nextImage() {
		// Wraps from the last image to the first.
		if (m_index == m_images.length - 1) {	// 最終フレーム
			m_index = 0;
		} else {
			m_index++;
		}
		// 再描画させる。
		setImage(m_images[m_index]);
	}
	
	/**
	 * 現在表示イメージを前のイメージに切り替える
	 * 先頭のイメージの前の切り替えは最後尾に戻し、以降、現在のイメージの前へ切り替えるだけの処理
	 */
	public synchronized void prevImage(){
		// Wraps from the first image to the last.
		if (m_index == 0) {
			m_index = (m_images.length - 1);
		} else {
			m_index--;
		}
		// 再描画させる。
		setImage(m_images[m_index]);
	}
	
	/**
	 * 現在表示イメージのインデックス（0始まり）
	 * @return 現在表示イメージインデックス
	 */
	public int getIndex() {
		return m_index;
	}
	
	/**
	 * 指定インデックス値に対応するイメージに表示を切り替える
	 * @param idx	表示対象イメージインデックス（0始まり）
	 */
	public synchronized void setIndex(int idx) {
		// Out-of-range indexes and the current index are ignored, so no redraw happens.
		if (0 <= idx && idx < m_images.length) {
			if (m_index != idx) {
				m_index = idx;
				setImage(m_images[m_index]);
			}
		}
	}
}
