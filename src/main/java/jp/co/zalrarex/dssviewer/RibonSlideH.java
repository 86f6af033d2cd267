/*
 * Base for transitions that reveal the new image in eight horizontal bands, one band after
 * another. setup computes the band edges and a total travel equal to eight image widths. step
 * turns the elapsed time into a position along that travel and passes the subclass the number of
 * finished bands and the pixel progress within the next one. The helper methods copy finished
 * bands of the new image in place, counting from the top or from the bottom.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * リボンスライドＨ
 */
abstract class RibonSlideH extends Effect
{
	protected static final int	DIV_COUNT = 8;

	protected int[]				m_yp;
	protected int				m_len;

	//-------------------------------------------------------------------
	/**
	 * Constructor
	 */
	protected RibonSlideH()
	{
		super( false);
	}

	//-------------------------------------------------------------------
	/**
	 * 前イメージと最新イメージとComponentとIntervalを受け取ります。
	 *
	 * @param oldImage 前のイメージ。
	 * @param newImage 最新のイメージ。
	 * @param owner トランジション効果を表示する対象の Component。
	 * @param interval ミリ秒単位のトランジション効果を表示する時間。
	 */
	void setup( Image oldImage, Image newImage, Component owner, int interval)
	{
		super.setup( oldImage, newImage, owner, interval);


		//----------------------------------------------------------
		m_yp = new int[DIV_COUNT + 1];

		//----------------------------------------------------------
		for( int i = 0; i <= DIV_COUNT; ++i)
		{
			// A height of 600 gives the edges 0, 75, 150 ... 600; the last edge is always the full
			// height.
			m_yp[i] = m_height * i / DIV_COUNT;
		}
		//横一列分の長さ
		m_len = m_width * DIV_COUNT;
	}


	//-------------------------------------------------------------------
	/**
	 * effectをカウンター時点で表示する。
	 *
	 * @param g 実際にイメージを表示するGraphicsコンテキスト。
	 * @param counter ミリ秒単位のエフェクトの経過時間。
	 */
	void step( Graphics g, int counter)
	{
		//進んだ距離（横一列で動くときの距離）
		int pos = counter * m_len / m_interval;
		//全リボンが揃った時点（動くリボンはもう無い）
		if( pos >= m_len)
		{
			drawRibonFromTop( g, DIV_COUNT);
			return;
		}

		// With width 640 and interval 1000, the travel is 5120; counter 500 gives pos 2560, so div
		// is 4 and rem is 0.
		step( g, pos / m_width, pos % m_width);
	}

	protected abstract void step( Graphics g, int div, int rem);


	protected void drawRibonFromBottom( Graphics g, int div)
	{
		int ib, b, t;

		for( int i = 0; i < div; ++i)
		{
			ib = DIV_COUNT - i;
			b = m_yp[ib];
			t = m_yp[ib - 1];
			g.drawImage(
					m_new,
					0, t, m_width, b,
					0, t, m_width, b,
					m_observer );
		}
	}

	protected void drawRibonFromTop( Graphics g, int div)
	{
		int t,b;
		for( int i = 0; i < div; ++i)
		{
			t = m_yp[i];
			b = m_yp[i + 1];
			g.drawImage(
					m_new,
					0, t, m_width, b,
					0, t, m_width, b,
					m_observer );
		}
	}
}
