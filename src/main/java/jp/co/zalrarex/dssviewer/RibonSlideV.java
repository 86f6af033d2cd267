/*
 * Base for transitions that reveal the new image in eight vertical bands, one band after another.
 * setup computes the band edges and a total travel equal to eight image heights. step turns the
 * elapsed time into a position along that travel and passes the subclass the number of finished
 * bands and the pixel progress within the next one. The helper methods copy finished bands of the
 * new image in place, counting from the left or from the right.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * リボンスライドＶ
 */
abstract class RibonSlideV extends Effect
{
	protected static final int	DIV_COUNT = 8;

	protected int[]				m_xp;
	protected int				m_len;

	//-------------------------------------------------------------------
	/**
	 * Constructor
	 */
	protected RibonSlideV()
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
		m_xp = new int[DIV_COUNT + 1];

		//----------------------------------------------------------
		for( int i = 0; i <= DIV_COUNT; ++i)
		{
			// A width of 800 gives the edges 0, 100, 200 ... 800; the last edge is always the full
			// width.
			m_xp[i] = m_width * i / DIV_COUNT;
		}
		//縦一列分の長さ
		m_len = m_height * DIV_COUNT;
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
		//進んだ距離（縦一列で動くときの距離）
		int pos = counter * m_len / m_interval;
		//全リボンが揃った時点（動くリボンはもう無い）
		if( pos >= m_len)
		{
			drawRibonFromLeft( g, DIV_COUNT);
			return;
		}

		// With height 480 and interval 1000, the travel is 3840; counter 500 gives pos 1920, so
		// div is 4 and rem is 0.
		step( g, pos / m_height, pos % m_height);
	}

	protected abstract void step( Graphics g, int div, int rem);


	protected void drawRibonFromRight( Graphics g, int div)
	{
		int ir, r, l;

		for( int i = 0; i < div; ++i)
		{
			ir = DIV_COUNT - i;
			r = m_xp[ir];
			l = m_xp[ir - 1];
			g.drawImage(
					m_new,
					l, 0, r, m_height,
					l, 0, r, m_height,
					m_observer );
		}
	}

	protected void drawRibonFromLeft( Graphics g, int div)
	{
		int l,r;
		for( int i = 0; i < div; ++i)
		{
			l = m_xp[i];
			r = m_xp[i + 1];
			g.drawImage(
					m_new,
					l, 0, r, m_height,
					l, 0, r, m_height,
					m_observer );
		}
	}
}
