/*
 * Caches document images scaled to the height of the target component and keeps at most m_count of
 * them, dropping the least recently used. getImage and getSize call ensureImage. On a hit it moves
 * the key to the end of m_order. On a miss it loads the image from DssDocument, scales it, waits
 * for its size through ImageSizeObserver, and stores both. Sizes in m_dims outlive eviction, so
 * getSize does not reload an evicted image. Only clear resets them.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.util.Hashtable;
import java.util.Vector;

/**
 * DssDocumentの画像をキャッシュして表示のために画像の拡大縮小処理を行う。
 */
class ImagePool
{
    private DssDocument m_doc;
    private Hashtable m_data;
    /**
     * Keys from least to most recently used; the first element is evicted first.
     */
    private Vector m_order;
    private Dimension[] m_dims;
    private int m_count;
    private Component m_target;
    private int m_height;

    ImagePool(DssDocument doc,int count,Component cmp)
    {
        m_doc = doc;
        m_count = count;
        m_data = new Hashtable();
        m_order = new Vector();

        int pc = m_doc.getImageCount();
        m_dims = new Dimension[pc];
        for(int i = 0;i < pc;i++)
        {
            m_dims[i] = null;
        }

        m_target = cmp;

        m_height = m_target.getSize().height;
    }

    synchronized void clear()
    {
        m_order.removeAllElements();
        m_data.clear();
        for(int i = 0;i < m_dims.length;i++)
        {
            m_dims[i] = null;
        }
    }

    synchronized Image getImage(int idx)
    {
        ensureImage(idx);
        return (Image)m_data.get(Integer.toString(idx));
    }

    synchronized Dimension getSize(int idx)
    {
        // A size already recorded, including a 0x0 from a failed load, is returned without loading
        // again.
        if(null == m_dims[idx])
        {
            ensureImage(idx);
            if(null == m_dims[idx])
            {
                m_dims[idx] = new Dimension(0,0);
            }
        }
        return m_dims[idx];
    }

    private void ensureImage(int idx)
    {
        String key = Integer.toString(idx);
        Image old = (Image)m_data.get(key);
        if(null != old)
        {
            reflesh(key);
            return;
        }

        // Set before loading so that a failed load leaves a 0x0 size rather than null.
        m_dims[idx] = new Dimension(0,0);

        Image orgImg = m_doc.getImage(idx);
        if(null != orgImg)
        {
            // A width of -1 keeps the aspect ratio. The height is read from the component at this
            // moment.
            Image img = orgImg.getScaledInstance(-1,m_target.getSize().height,Image.SCALE_DEFAULT);
            if(null != img)
            {
                Dimension dim = ensureSize(img);
                // If the size is not known within the wait, the image is not cached, so the next
                // request tries again.
                if(null != dim)
                {
                    m_dims[idx] = dim;
                    m_data.put(key,img);
                    reflesh(key);
                }
            }
        }
    }

    private void reflesh(String key)
    {
        m_order.removeElement(key);
        m_order.addElement(key);

        // With m_count 3 and order [1,2,3], using 4 gives [1,2,3,4], and key 1 is evicted from
        // both m_order and m_data.
        if(m_order.size() > m_count)
        {
            String str = (String)m_order.firstElement();
            m_order.removeElement(str);
            m_data.remove(str);
        }
    }

    private Dimension ensureSize(Image img)
    {
        Dimension dim = null;

        ImageSizeObserver obs = new ImageSizeObserver(img);
        if(obs.waitForSizeLoaded())
        {
            int w = img.getWidth(obs);
            int h = img.getHeight(obs);
            dim = new Dimension(w,h);
        }

        return dim;
    }

}
