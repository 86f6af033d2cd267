/*
 * Draws a short position string, either a percentage or "index/max", centered in a fixed 55x16
 * box, using the off-screen painting of its base class. setValue rebuilds the string and requests
 * a repaint; drawContent then clears the background and draws the text in the foreground color.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Position Labelクラス
 */

class PosLabel extends NonFlickerComponent
{
	private String					m_str;
	private Font					m_font;
	private boolean					m_percent;		//falseならindex/max表示

	//-------------------------------------------------------------------
	public PosLabel( boolean percent)
	{
		super();

		m_percent = percent;
		m_font = new Font( "DialogInput",  Font.BOLD, 12);
		m_str = "";
	}

	//-------------------------------------------------------------------
	public void setValue( int idx, int max)
	{
		if( m_percent)
		{
			// Integer division truncates: idx 3 of max 12 gives 300 / 12 = 25, shown as "25%". A
			// max of zero throws ArithmeticException in this mode.
			m_str = Integer.toString( idx * 100 / max) + '%';
		}
		else
		{
			// The same values in this mode show "3/12".
			m_str = Integer.toString( idx) + '/' + Integer.toString( max);
		}
		repaint();
	}

	/**
	 * 内容を描く
	 */
	protected void drawContent( Graphics g)
	{
		//---------------------------------------------------------------
		//背景
		Dimension size = getSize();
		g.setColor( getBackground());

		g.fillRect( 0, 0, size.width, size.height);

		//---------------------------------------------------------------
		if( 0 < m_str.length())
		{
			int x, y, l;
			g.setFont( m_font);
			FontMetrics mtr = g.getFontMetrics();

			l = mtr.stringWidth( m_str);
			// Centers the text across the width: a box 55 wide with text 25 wide gives x = 15.
			x = ( size.width - l) / 2;

			// The baseline sits 3 pixels above the bottom edge, so y = 13 at the preferred height
			// of 16.
			y = size.height - 3;

			//テキスト
			g.setColor( getForeground());
			g.drawString( m_str,  x, y);
		}
	}

	//-------------------------------------------------------------------
	public Dimension getPreferredSize()
	{
		//このサイズを強制
		return new Dimension( 55, 16);
	}

	//-------------------------------------------------------------------
	public Dimension getMaximumSize()
	{
		return getPreferredSize();
	}

	//-------------------------------------------------------------------
	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}
}
