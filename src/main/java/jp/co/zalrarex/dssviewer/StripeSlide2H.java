/*
 * Slides the new image in over eight horizontal bands, with alternate bands entering from opposite
 * sides. When m_even is true, bands 0, 2, 4 and 6 come from the left and the others from the
 * right.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

class StripeSlide2H
    extends Effect
{
  int[] m_yp;
  boolean m_even;


  StripeSlide2H( boolean even )
  {
    super( false );
    m_even = even;
  }

  void
  setup( Image oldbg, Image newbg, Component observer, int millis )
  {
    super.setup( oldbg, newbg, observer, millis );

    // Band edges use integer division, so band heights differ by at most one pixel and the last
    // edge is exactly m_height.
    m_yp = new int[9];
    for( int i = 0; i < 9; i++ )
      m_yp[i] = m_height * i / 8;
  }
  void
  step( Graphics gr, int msec )
  {
    // dx grows from 0 to m_width as msec reaches m_interval; for example, width 400, interval 1000
    // and msec 250 give dx = 100.
    int dx = m_width * msec / m_interval;
    int col = ( true == m_even ) ? 0 : 1;

    for( int i = 0; i < 8; i++ ) {
      int y1 = m_yp[i];
      int y2 = m_yp[i + 1];
      int dst_x1, dst_x2;

      if( col == ( i % 2 ) ) {
        dst_x1 = dx - m_width;
        dst_x2 = dst_x1 + m_width;
      } else {
        dst_x1 = m_width - dx;
        dst_x2 = dst_x1 + m_width;
      }
      gr.drawImage( m_new
          , dst_x1, y1, dst_x2, y2
          , 0, y1, m_width, y2
          , m_observer );
    }

  }


}
