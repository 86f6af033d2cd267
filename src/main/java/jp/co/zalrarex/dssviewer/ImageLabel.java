/*
 * A component that paints one image centred on its background, scaling it down to fit while
 * keeping its aspect ratio. When the component is disabled and a disabled image is set, that image
 * is drawn instead. The preferred size is the Dimension given at construction or by the
 * two-argument setImage.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

public class ImageLabel
    extends NonFlickerComponent
{
    //****************************************************
    // data
    protected Image m_image;
    protected Image m_disable = null;
    protected Dimension m_dim;

    //****************************************************
    // function
    public ImageLabel(Image img,Dimension dim)
    {
        m_image = img;
        m_dim = dim;
    }

    /**
     * Repaints only when a different image object is passed, whereas the two-argument form always
     * repaints.
     */
    public void setImage(Image img)
    {
        if(img != m_image)
        {
            m_image = img;
            repaint();
        }
    }

    public void setImage(Image img,Dimension dim)
    {
        m_image = img;
        m_dim = dim;
        repaint();
    }

    public void setDisableImage(Image img)
    {
        if(img != m_disable)
        {
            m_disable = img;
            repaint();
        }
    }

    protected void drawContent(Graphics g)
    {
        Dimension dim = getSize();
        Image use = m_image;
        if(false == isEnabled() && null != m_disable)
        {
            use = m_disable;
        }

        g.setColor(getBackground());
        g.fillRect(0,0,dim.width,dim.height);

        if(null != use)
        {
            int iw = use.getWidth(this);
            int ih = use.getHeight(this);
            int sw = iw;
            int sh = ih;

            // Images are only shrunk, never enlarged. For a 100x50 area and a 200x80 image, sw is
            // 100 and sh is 40, drawn at (0,5). A 200x200 image gives sh 100, which is more than
            // 50, so it becomes 50x50.
            if(dim.width < sw || dim.height < sh)
            {
                sw = dim.width;
                sh = ih * dim.width / iw;
                if(sh > dim.height)
                {
                    sw = iw * dim.height / ih;
                    sh = dim.height;
                }
            }

            g.drawImage(use,(dim.width - sw)/2,(dim.height - sh)/2,sw,sh,this);
        }
    }

    public Dimension getPreferredSize()
    {
        return m_dim;
    }

    public void setEnabled(boolean b)
    {
        // The state is read before super.setEnabled so that the repaint happens only on a real
        // change.
        boolean bef = isEnabled();
        super.setEnabled(b);
        if(bef != b)
        {
            repaint();
        }
    }
}
