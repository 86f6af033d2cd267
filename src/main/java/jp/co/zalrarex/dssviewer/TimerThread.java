/*
 * Waits m_interval milliseconds in 100 ms sleeps, calling checkRun after each one, then fires a
 * COMPLETE ThreadEvent; an interrupt ends it silently.
 */
package jp.co.zalrarex.dssviewer;

class TimerThread
    extends DssThread
{
  protected int m_interval;

  public
  TimerThread( int interval )
  {
    m_interval = interval;
  }

  public void
  run()
  {
    long endtime = System.currentTimeMillis() + m_interval;
    try {
      do {
        Thread.sleep( 100 );
        checkRun();
      } while( endtime >= System.currentTimeMillis() );

      fireEvent( new ThreadEvent( this ) );

    } catch( InterruptedException e ) {
      /* ignore */
    }
  }
}
