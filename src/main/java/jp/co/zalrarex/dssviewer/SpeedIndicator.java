/*
 * Draws a horizontal strip of equal cells, one for each value from m_min up to m_max minus one,
 * centred in the component, and fills the cell for m_pos with a highlight colour. The accessors
 * set the range, the current position and the cell size. getPreferredSize derives the strip size
 * from them, and both drawContent and pointToIndex use that size to find the same centred origin,
 * so a point maps back to the cell drawn under it.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

////////////////////////////////////////////////////////////////////////////////
//
// スピード表示クラス
//
////////////////////////////////////////////////////////////////////////////////
class SpeedIndicator extends NonFlickerComponent
{
	private final static Color s_bakColor = new Color(212, 212, 212);
	private final static Color s_sepColor = new Color(144, 144, 144);
	private final static Color s_topColor = new Color(80, 96, 80);
	private final static Color s_btmColor = new Color(80, 96, 80);
	private final static Color s_selColor = new Color(212, 255, 128);

	////////////////////////////////////////////////////////////////////////////
	// 内部構造の定義
	////////////////////////////////////////////////////////////////////////////
	private static final int numDIVS   = 11;
	private static final int ROOMWIDTH = 12;
	private static final int ROOMHEIGHT = 22;

	/**
	 * Cells cover m_min up to m_max minus one; m_pos may lie outside that range, and then no cell
	 * is highlighted. The setters only store values, and drawContent reads them when it next
	 * draws.
	 */
	private int m_min  = 0;
	private int m_max  = numDIVS;
	private int m_pos  = 0;
	private int m_roomW = ROOMWIDTH;
	private int m_roomH = ROOMHEIGHT;

	////////////////////////////////////////////////////////////////////////////
	// アクセサ
	////////////////////////////////////////////////////////////////////////////
	public int getMin()
  {
		return m_min;
	}

	public void setMin( int value )
  {
		m_min = value;
	}

	public int getMax()
  {
		return m_max;
	}

	public void setMax( int value )
  {
		m_max = value;
	}

	public int getPos()
  {
		return m_pos;
	}

	public void setPos( int value )
  {
		m_pos = value;
	}

	public int getRoomWidth()
  {
		return m_roomW;
	}

	public void setRoomWidth( int value )
  {
		m_roomW = value;
	}

	public int getRoomHeight()
  {
		return m_roomH;
	}

	public void setRoomHeight( int value )
  {
		m_roomH = value;
	}

	public Dimension getPreferredSize()
  {
		// One extra pixel leaves room for the closing separator line; with the defaults, 12 * (11
		// - 0) + 1 gives 133 wide by 22 high.
		return new Dimension( m_roomW * ( m_max - m_min ) + 1, m_roomH );
	}

	public Dimension getMinimumSize()
  {
		return getPreferredSize();
	}

	public Dimension getMaximumSize()
  {
		return getPreferredSize();
	}

	////////////////////////////////////////////////////////////////////////////
	// 位置からチェックヒットインデックスの算出
	////////////////////////////////////////////////////////////////////////////
	public int pointToIndex( Point pt )
  {
		Dimension clSize = getSize();
		Dimension paSize = getPreferredSize();

		// The strip is centred the same way drawContent centres it; for example, a 200-wide
		// component gives left = (200 - 133) / 2 = 33.
		int left = ( clSize.width - paSize.width ) / 2;
		int right = left + paSize.width;
		int top = ( clSize.height - paSize.height ) / 2;
		int bottom = top + paSize.height;
		if ( pt.y < top )	return -1;
		if ( pt.y >= bottom )	return -1;
		if ( pt.x < left )	return -1;
		if ( pt.x >= right )	return -1;

		// A point at x 60 then gives 0 + (60 - 33) / 12 = 2; the last pixel column, x 165, gives
		// 11, which is m_max, and any point outside the strip gives -1.
		return	m_min + ( pt.x  - left ) / m_roomW;
	}

	////////////////////////////////////////////////////////////////////////////
	// 表示の制御
	////////////////////////////////////////////////////////////////////////////
	protected void drawContent( Graphics gr )
  {
		Dimension clSize = getSize();
		gr.setColor( getBackground() );
		gr.fillRect( 0, 0, clSize.width, clSize.height );

		Dimension paSize = getPreferredSize();
		int left = (clSize.width - paSize.width) / 2;
		int top = (clSize.height - paSize.height) / 2;

		gr.setColor( s_bakColor );
		gr.fillRect( left, top, paSize.width, paSize.height );

  	if( m_min <= m_pos && m_pos < m_max )
    {
  		int posx = left + ( m_pos - m_min ) * m_roomW;
			gr.setColor( s_selColor );
			gr.fillRect( posx, top, m_roomW, m_roomH );
  	}

		gr.setColor( s_sepColor );
		// There is one more separator than there are cells, so the last one lands on the strip's
		// final pixel column at left + (m_max - m_min) * m_roomW.
		for( int i = 0, divs = m_max - m_min + 1; i < divs; ++i )
    {
			gr.fillRect( left + i * m_roomW, top, 1, paSize.height );
    }

		// The top and bottom edges are drawn last, so they lie over the highlight and the
		// separators.
		gr.setColor( s_topColor );
		gr.fillRect( left, top, paSize.width, 1 );

		gr.setColor( s_btmColor );
		gr.fillRect( left, top + paSize.height - 1, paSize.width, 1 );
	}
}
