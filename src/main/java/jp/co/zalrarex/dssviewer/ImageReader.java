/*
 * A thread that loads an image completely and reports the result with fireEvent. Asynchronous
 * imageUpdate callbacks and polling with checkImage both pass their flags to checkFlags, which
 * sets the error or complete flag that ends the loop. Listeners can read the image and title
 * through getImage and getTitle.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;

/**
 * スレッドとして起動されて画像リソースを読み込む
 */
class ImageReader
    extends DssThread
    implements ImageObserver
{
    private boolean m_complete;
    private boolean m_error;

    private Image m_image;
    private String m_title;

    ImageReader(Image img,String title)
    {
        m_image = img;
        m_title = title;
    }

    private void checkFlags(int infoflags)
    {
        // ABORT or ERROR takes precedence even if ALLBITS is also set.
        if(0 != (infoflags & (ABORT | ERROR)))
        {
            synchronized(this)
            {
                m_error = true;
            }
        }
        else
        if(0 != (infoflags & ALLBITS))
        {
            synchronized(this)
            {
                m_complete = true;
            }
        }
    }

    /**
     * Polls every 100 ms until the load completes or fails, then fires a ThreadEvent: COMPLETE
     * for success, ABORT for error. Any exception, including an interrupted sleep, ends the thread
     * without an event.
     */
    public void run()
    {
        m_error = false;
        m_complete = false;

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // Starts loading with this reader as the observer, so callbacks may set the flags before
        // the first poll.
        toolkit.prepareImage(m_image,-1,-1,this);
        try
        {
            while(false == m_error && false == m_complete)
            {
                Thread.sleep(100);
                checkRun();
                checkFlags(toolkit.checkImage(m_image,-1,-1,this));
            }

            fireEvent(new ThreadEvent(this,true == m_complete ? ThreadEvent.COMPLETE : ThreadEvent.ABORT));
        }
        catch(Exception e)
        {
            // ignore
        }
    }

    /**
     * @see java.awt.image.ImageObserver
     */
    public boolean imageUpdate(Image img,int infoflags,int x,int y,int width,int height)
    {
        checkFlags(infoflags);
        // Returns false once the load has settled, which stops further callbacks.
        return (false == m_error && false == m_complete);
    }

    Image getImage()
    {
        return m_image;
    }

    String getTitle()
    {
        return m_title;
    }

}
