/*
 * Waits up to about one second for an image's width and height to become known. waitForSizeLoaded
 * starts loading with this observer and polls m_status, which imageUpdate sets once from the first
 * callback that parses to a non-zero result. It succeeds only when that result has both WIDTH and
 * HEIGHT, or when prepareImage reports the image already fully prepared.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * イメージのサイズを取得するObserver
 */
class ImageSizeObserver
    extends ImageAdapter
{
    //****************************************************
    // data
    private Image m_image;
    private int m_status;

    final private static int IMGSIZE = WIDTH | HEIGHT;

    //****************************************************
    // function
    ImageSizeObserver(Image img)
    {
        m_image = img;
    }

    boolean waitForSizeLoaded()
    {
        Toolkit toolkit = Toolkit.getDefaultToolkit();

        m_status = 0;
        // True here means the image is fully prepared, so its size is already available.
        if(true == toolkit.prepareImage(m_image,-1,-1,this))
        {
            return true;
        }
        try
        {
            // 100 rounds of 10 ms sleep give a limit of roughly one second.
            for(int i = 0; i < 100; i++)
            {
                Thread.yield();
                if(0 != m_status)
                {
                    // Any non-zero status ends the wait, but only the combined size bits count as
                    // success.
                    return (IMGSIZE == m_status);
                }
                Thread.sleep(10);
                if(i == 99)
                {
                    System.out.println("load image timeout.");
                }
            }
        }
        catch(Exception e)
        {
            // ignore
        }
        return false;
    }

    /**
     * @see java.awt.image.ImageObserver
     */
    public boolean imageUpdate(Image img,int infoflags,int x,int y,int width,int height)
    {
        // Only the first non-zero result is kept; later callbacks are declined.
        if(0 != m_status)
        {
            return false;
        }

        m_status = parseFlags(infoflags);
        return (0 == m_status);
    }

    protected int parseFlags(int infoflags)
    {
        // Both bits must be present; one alone falls through to the inherited parsing.
        if(IMGSIZE == (infoflags & IMGSIZE))
        {
            return IMGSIZE;
        }
        else
        {
            return super.parseFlags(infoflags);
        }
    }

}
