/*
 * Callback that receives a ThreadEvent, with its result, when a thread terminates.
 */
package jp.co.zalrarex.dssviewer;

import java.util.EventListener;

public
interface ThreadListener
    extends EventListener
{
  public void threadTerminated( ThreadEvent evt );
}
