/*
 * Base for canvases that draw off screen: paint has the subclass draw its content into a buffer
 * image the size of the component, then copies that image to the screen with a single drawImage.
 * update calls paint directly, so the screen is not cleared first.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * ちらつかないComponentのベースクラス
 */

abstract public class NonFlickerComponent extends Canvas
{
	private Image	m_canvas = null;

	//-------------------------------------------------------------------
	NonFlickerComponent()
	{
		super();
	}

	/**
	 * アップデートルーチン
	 */
	public void update( Graphics g) {
		// アップデートを使うとflickerが生じるのでpaintを使う
		paint(g);
	}

	/**
	 * ペイント処理を行う
	 */
	public void paint( Graphics g)
	{
		ensureCanvas();
		//===============================================================
		//コンテキスト取得
		Graphics img = m_canvas.getGraphics();

		drawContent( img);
		img.dispose();
		//===============================================================
		//本番転送
		g.drawImage( m_canvas, 0, 0, this);
	}

	/**
	 * 内容を描く
	 */
	protected abstract void drawContent( Graphics g);


	//===================================================================
	private void ensureCanvas()
	{
		//メモリ上のキャンバス
		Dimension sz = getSize();

		// The buffer is created on the first paint and created again whenever the component's size
		// no longer matches it, so drawContent always gets a buffer as large as the component.
		if( null == m_canvas)
		{
			//まだ未定義なので
			m_canvas = createImage( sz.width, sz.height);
		}
		else
		{
			if( m_canvas.getWidth( this) != sz.width
				||
				m_canvas.getHeight( this) != sz.height)
			{
				//大きさが変わっていたらに宣言しなおし
				m_canvas = createImage( sz.width, sz.height);
			}
		}
	}
}
