/*
 * Slides the new image in over eight vertical columns, with alternate columns entering from
 * opposite sides. When m_even is true, columns 0, 2, 4 and 6 drop from the top and the others rise
 * from the bottom.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class StripeSlide2V
    extends Effect
{
  int[] m_xp;
  boolean m_even;


  StripeSlide2V( boolean even )
  {
    super( false );
    m_even = even;
  }

  void
  setup( Image oldbg, Image newbg, Component observer, int millis )
  {
    super.setup( oldbg, newbg, observer, millis );

    // Column edges use integer division, so widths differ by at most one pixel and the last edge
    // is exactly m_width.
    m_xp = new int[9];
    for( int i = 0; i < 9; i++ )
      m_xp[i] = m_width * i / 8;
  }

  void
  step( Graphics gr, int msec )
  {
    // dy grows from 0 to m_height as msec reaches m_interval; for example, height 300, interval
    // 1000 and msec 500 give dy = 150.
    int dy = m_height * msec / m_interval;
    int col = ( true == m_even ) ? 0 : 1;

    for( int i = 0; i < 8; i++ ) {
      int x1 = m_xp[i];
      int x2 = m_xp[i + 1];
      int dst_y1, dst_y2;

      if( col == ( i % 2 ) ) {
        dst_y1 = dy - m_height;
        dst_y2 = dst_y1 + m_height;
      } else {
        dst_y1 = m_height - dy;
        dst_y2 = dst_y1 + m_height;
      }
      gr.drawImage( m_new
          , x1, dst_y1, x2, dst_y2
          , x1, 0, x2, m_height
          , m_observer );
    }

  }


}
