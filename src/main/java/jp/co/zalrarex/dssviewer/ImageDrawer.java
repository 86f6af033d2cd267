/*
 * Draws images into horizontal slots of an offscreen canvas: each image is scaled into a slot,
 * centred vertically within m_height, and the bands above and below it are filled with the
 * background colour. drawImage queues an Element and draws it right away, with this drawer as the
 * observer. While an image is still loading, imageUpdate keeps asking for updates. On the first
 * other result it redraws the matching entries and repaints the view if the result is COMPLETE,
 * then drops those entries. hasDrawingObject removes finished entries and reports whether any are
 * still loading. After stopDrawing, the queue is empty and every later imageUpdate returns false.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 非同期に指定された画像をロードし指定された領域に描画します。
 */
class ImageDrawer
    extends ImageAdapter
{
    //****************************************************
    // data
    private Component m_view;
    private Image m_canvas;
    /**
     * Entries still waiting for their image to finish, guarded by this object's lock.
     */
    private Vector m_vector;
    private boolean m_stop;
    private Color m_bkgnd;
    /**
     * Height of the canvas strip, used to centre each image and to size the lower background fill.
     */
    private int m_height;
    private Toolkit m_toolkit;

    /**
     * Holds the destination corners on the canvas and the source size, so a later redraw maps the
     * whole source onto the same slot.
     */
    private static class Element
    {
        int dsx;
        int dex;
        int dsy;
        int dey;
        int sw;
        int sh;
        Image img;

        Element(Image i,int sx,int sy,int ex,int ey,int w,int h)
        {
            img = i;
            dsx = sx;
            dsy = sy;
            dex = ex;
            dey = ey;
            sw = w;
            sh = h;
        }

    }

    //****************************************************
    // function
    ImageDrawer(Component view,Image canvas,Color bkgnd,int height)
    {
        m_view = view;
        m_canvas = canvas;
        m_vector = new Vector();
        m_height = height;
        m_stop = false;
        m_bkgnd = bkgnd;
        m_toolkit = Toolkit.getDefaultToolkit();
    }

    synchronized void drawImage(Image img,int sx,int w,int h)
    {
        int ex = sx + w;
        // Centres the image vertically; for example, m_height 100 and h 60 give sy 20 and ey 80.
        int sy = (m_height - h) / 2;
        int ey = sy + h;
        int sw = img.getWidth(this);
        int sh = img.getHeight(this);

        Element ele = new Element(img,sx,sy,ex,ey,sw,sh);
        m_vector.addElement(ele);

        drawImage(ele);
    }

    /**
     * Returns true as soon as a queued image still yields LOADING from parseFlags. Entries met
     * before it with another result are removed.
     */
    synchronized boolean hasDrawingObject()
    {
        // Walks a copy so that removing entries from m_vector cannot disturb the enumeration.
        Enumeration e = ((Vector)m_vector.clone()).elements();
        while(e.hasMoreElements())
        {
            Element ele = (Element)e.nextElement();
            int df = m_toolkit.checkImage(ele.img,-1,-1,LazyObserver.getImageObserver());
            if(LOADING == parseFlags(df))
            {
                return true;
            }
            m_vector.removeElement(ele);
        }
        return false;
    }

    synchronized void stopDrawing()
    {
        m_stop = true;
        // With the flag set, imageUpdate returns false before touching the now empty queue.
        m_vector.removeAllElements();
    }

    private void drawImage(Element ele)
    {
        // Each draw gets its own Graphics from the canvas and disposes it afterwards.
        Graphics g = m_canvas.getGraphics();
        g.drawImage(ele.img,ele.dsx,ele.dsy,ele.dex,ele.dey,0,0,ele.sw,ele.sh,this);

        g.setColor(m_bkgnd);
        g.fillRect(ele.dsx,0,ele.dex - ele.dsx,ele.dsy);
        // The lower band is m_height tall, which reaches the canvas bottom from any dey.
        g.fillRect(ele.dsx,ele.dey,ele.dex - ele.dsx,m_height);

        g.dispose();
    }

    /**
     * イメージのdrawlImage要求後バックグランド処理の非同期に当該メソッドが呼び出される。
     * @return ロードが未完了の間はtrue
     * @see java.awt.image.ImageObserver
     */
    public boolean imageUpdate(Image img,int infoflags,int x,int y,int width,int height)
    {
        if(true == m_stop)
        {
            return false;
        }

        int df = parseFlags(infoflags);

        // LOADING means the load is still going, so keep receiving updates.
        if(LOADING == df)
        {
            return true;
        }

        synchronized(this)
        {
            Enumeration e = m_vector.elements();
            while(e.hasMoreElements())
            {
                Element ele = (Element)e.nextElement();
                // Entries are matched by reference to the image that reported.
                if(img == ele.img)
                {
                    // Only COMPLETE redraws and repaints. Any other result just drops the entry.
                    if(COMPLETE == df)
                    {
                        drawImage(ele);
                        m_view.repaint();
                    }
                    m_vector.removeElement(ele);
                }
            }

        }

        // Returning false tells AWT to stop sending updates for this image.
        return false;
    }
}
