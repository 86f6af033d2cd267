/*
 * A component that shows either an image stretched to its full size or a text message on white;
 * setImage and setString switch between the two and clear the other. getImage returns the current
 * image, or a freshly rendered picture of the message screen. getFullImage builds a
 * component-sized image with a source image centred and shrunk inside a margin of 8 pixels per
 * side.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * イメージをディスプレイが提供する領域に表示するコンポーネント
 */
public class ImageViewer
    extends Component
{
    //****************************************************
    // data
    private Image m_image = null;
    /**
     * Message shown until the first setImage.
     */
    private String m_string = "スライドデータを読み込んでいます。しばらくお待ちください。";

    //****************************************************
    // interface
    public synchronized Image getImage()
    {
        // The message picture is not stored, so each call creates a new image.
        if(null == m_image)
        {
            Dimension dim = getSize();
            Image img = createImage(dim.width,dim.height);

            Graphics g = img.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0,0,dim.width,dim.height);
            if(null != m_string)
            {
                g.setColor(Color.black);
                g.drawString(m_string,30,30);
            }
            g.dispose();

            return img;
        }

        return m_image;
    }

    Image getFullImage(Image org,Color bkgnd)
    {
        Dimension dim = getSize();
        // Each side is at least 4. For a 4x4 size and a 100x100 image, maxw and maxh become -12,
        // sw and sh compute to -12, and both are then clamped to 1.
        if(dim.width < 4)
        {
            dim.width = 4;
        }
        if(dim.height < 4)
        {
            dim.height = 4;
        }

        ImageObserver obs = LazyObserver.getImageObserver();

        int iw = org.getWidth(obs);
        int ih = org.getHeight(obs);

        // An image that already matches the component size is returned as is.
        if(dim.width == iw && dim.height == ih)
        {
            return org;
        }

        int sw = iw;
        int sh = ih;

        int maxw = dim.width - 16;
        int maxh = dim.height - 16;
        // For a 416x316 component and an 800x400 image, maxw is 400 and maxh is 300, so sw is 400
        // and sh is 200. That places the image at (8,58).
        if(maxw < iw || maxh < ih)
        {
            sw = maxw;
            sh = ih * maxw / iw;
            if(sh > maxh)
            {
                sw = iw * maxh / ih;
                sh = maxh;
            }
            if(sw < 1)
            {
                sw = 1;
            }
            if(sh < 1)
            {
                sh = 1;
            }
        }

        int px = (dim.width - sw) / 2;
        int py = (dim.height - sh) / 2;

        Image img = createImage(dim.width,dim.height);

        Graphics g = img.getGraphics();
        g.setColor(bkgnd);
        g.fillRect(0,0,dim.width,dim.height);
        g.drawImage(org,px,py,sw,sh,obs);
        g.dispose();

        return img;
    }

    public synchronized void setImage(Image img)
    {
        m_string = null;
        m_image = img;
        repaint();
    }

    public synchronized void setString(String str)
    {
        m_image = null;
        m_string = str;
        repaint();
    }

    /**
     * Skips the background clear that the default update performs, so paint alone draws the area.
     */
    public void update(Graphics g)
    {
        g.setColor(getForeground());
        paint(g);
    }

    public void paint(Graphics g)
    {
        if(null != m_image)
        {
            Dimension dim = getSize();
            int sw = m_image.getWidth(this);
            int sh = m_image.getHeight(this);
            // Stretches the whole image to the component size without keeping the aspect ratio.
            g.drawImage(m_image,0,0,dim.width,dim.height,0,0,sw,sh,this);
        }
        else
        if(null != m_string)
        {
            Dimension dim = getSize();
            g.setColor(Color.white);
            g.fillRect(0,0,dim.width,dim.height);
            g.setColor(Color.black);
            g.drawString(m_string,30,30);
        }
    }
}
