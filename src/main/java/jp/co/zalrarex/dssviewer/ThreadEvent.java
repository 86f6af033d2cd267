/*
 * Reports how a thread ended, as ABORT or COMPLETE; the one-argument constructor leaves the result
 * at COMPLETE.
 */
package jp.co.zalrarex.dssviewer;

import java.util.EventObject;

public
class ThreadEvent
    extends EventObject
{
  public static final int ABORT = 0;
  public static final int COMPLETE = 1;

  public int result = COMPLETE;

  public
  ThreadEvent( Object src )
  {
    super( src );
  }
  public
  ThreadEvent( Object src, int r )
  {
    super( src );
    result = r;
  }
}
