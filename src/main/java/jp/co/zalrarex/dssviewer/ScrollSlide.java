/*
 * Slides images across the owner by splitting it into four quadrants around a point (left, top)
 * that moves with time. setup backs up the old image and, based on the horizontal and vertical
 * directions given to the constructor, places the new and old images into two of the four quadrant
 * slots. step moves the point and draws each slot's image shifted so that one of its corners
 * touches the point; a slot that is null is filled with the background color instead.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * スクロールスライド
 */
class ScrollSlide extends Effect
{
	//-------------------------------------------------------------------
	protected static final int	REVERSE = -1;
	/**
	 * These are the values for m_hs and m_vs. NORMAL moves the point from zero to the full size,
	 * REVERSE moves it from the full size to zero, and NEUTRAL holds it at the full size.
	 */
	protected static final int	 NEUTRAL = 0;
	protected static final int	  NORMAL = 1;


	//-------------------------------------------------------------------
	protected Image	m_lt = null;
	protected Image	m_rt = null;
	protected Image	m_lb = null;
	protected Image	m_rb = null;
	protected Color	m_bg = Color.white;

	int			m_hs;
	int			m_vs;

	//-------------------------------------------------------------------
	/**
	 * Constructor
	 */
	ScrollSlide( int hs, int vs)
	{
		super( false);

		m_hs = hs;
		m_vs = vs;
	}

	//-------------------------------------------------------------------
	/**
	 * 前イメージと最新イメージとComponentとIntervalを受け取ります。
	 * バックアップは必要
	 *
	 * @param oldImage 前のイメージ。
	 * @param newImage 最新のイメージ。
	 * @param owner トランジション効果を表示する対象の Component。
	 * @param interval ミリ秒単位のトランジション効果を表示する時間。
	 */
	void setup( Image oldImage, Image newImage, Component owner, int interval)
	{
		// backupOldImage runs before the branches below, and those branches place m_bakOld, not
		// the old image passed in.
		super.setup( oldImage, newImage, owner, interval);

		//-------------------------------------------------------------------
		//バックアップ取得
		backupOldImage();

		//-------------------------------------------------------------------
		if( NORMAL == m_hs)
		{
			//-------------------------------------------------------------------
			if( NORMAL == m_vs)
			{
				// When both directions are NORMAL, the new image enters from the top-left while
				// the old one is pushed out toward the bottom-right.
				m_lt = m_new;
				m_rb = m_bakOld;
			}
			else if( REVERSE == m_vs)
			{
				m_lb = m_new;
				m_rt = m_bakOld;
			}
			else
			{
				m_lt = m_new;
				m_rt = m_bakOld;
			}
		}
		else if( NEUTRAL == m_hs)
		{
			//-------------------------------------------------------------------
			if( NORMAL == m_vs)
			{
				m_lt = m_new;
				m_lb = m_bakOld;
			}
			else if( REVERSE == m_vs)
			{
				m_lt = m_bakOld;
				m_lb = m_new;
			}
		}
	    else
		{
			//-------------------------------------------------------------------
			if( NORMAL == m_vs)
			{
				m_rt = m_new;
				m_lb = m_bakOld;
			}
			else if( REVERSE == m_vs)
			{
				m_rb = m_new;
				m_lt = m_bakOld;
			}
			else
			{
				m_lt = m_bakOld;
				m_rt = m_new;
				m_lb = null;
				m_rb = null;
			}
		}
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
		//進んだ距離
		int left = m_width * counter  / m_interval;
		int top  = m_height * counter  / m_interval;

		if( NEUTRAL == m_hs)
		{
			left = m_width;
		}
		else if( REVERSE == m_hs)
		{
			// With width 640, interval 1000 and counter 250, left is 160; REVERSE turns it into
			// 480.
			left = m_width - left;
		}

		if( NEUTRAL == m_vs)
		{
			top = m_height;
		}
		else if( REVERSE == m_vs)
		{
			top = m_height - top;
		}

		if ( null == m_lt)
		{
			g.setColor( m_bg);
			g.fillRect( 0, 0, left, top);
		}
		else
		{
			// The whole image is drawn at full size into a rectangle whose bottom-right corner is
			// (left, top), so only the part that overlaps the owner is visible.
			g.drawImage(
					m_lt,
					left - m_width, top - m_height, left, top,
					0, 0, m_width, m_height,
					m_observer );
		}

		if ( null == m_rt)
		{
			g.setColor( m_bg);
			g.fillRect( left, 0, m_width - left, top);
		}
		else
		{
			g.drawImage(
					m_rt,
					left, top - m_height, left + m_width, top,
					0, 0, m_width, m_height,
					m_observer );
		}

		if ( null == m_lb)
		{
			g.setColor( m_bg);
			g.fillRect( 0, top, left, m_height - top);
		}
		else
		{
			g.drawImage(
					m_lb,
					left - m_width, top, left, top + m_height,
					0, 0, m_width, m_height,
					m_observer );
		}

		if ( null == m_rb)
		{
			g.setColor( m_bg);
			g.fillRect( left, top, m_width - left, m_height - top);
		}
		else
		{
			g.drawImage(
					m_rb,
					left, top, left + m_width, top + m_height,
					0, 0, m_width, m_height,
					m_observer );
		}
	}
}
