/*
 * Shows a status-bar message on the applet while the mouse is over the listened component and
 * clears it on exit. m_entered records whether the pointer is inside, so setMessage can refresh
 * the bar at once.
 */
package jp.co.zalrarex.dssviewer;

import java.applet.Applet;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//////////////////////////////////////////////////////////////////////////////////
//
// マウスカーソル進入時にステータスバー出力するクラス
//
//////////////////////////////////////////////////////////////////////////////////

public
class StatusChecker
    extends MouseAdapter
{
  protected Applet m_applet;
  protected String m_msg;
  protected boolean m_entered;

  public
  StatusChecker( Applet applet, String message )
  {
    m_applet = applet;
    m_msg = message;
    m_entered = false;
  }

  public void
  setMessage( String message )
  {
    // This compares references, so an equal but distinct string still counts as a change and is
    // shown again.
    if( m_msg != message )
    {
      m_msg = message;
      if( m_entered )
      {
        m_applet.showStatus( message );
      }
    }
  }

  public void
  mouseEntered( MouseEvent mevt )
  {
    m_applet.showStatus( m_msg );
    m_entered = true;
  }

  public void
  mouseExited( MouseEvent mevt )
  {
    m_applet.showStatus( "" );
    m_entered = false;
  }
}
