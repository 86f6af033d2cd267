/*
 * Holds two sets of normal, sunk and disabled images and shows the first or the second set
 * according to a checked flag. The label starts unchecked with the first set, and setChecked swaps
 * all three images into the superclass and then repaints.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Dimension;
import java.awt.Image;

// checkと押下時で違う画像を表示する SinkableImageLabel の亜種
public
class ToggledImageLabel
    extends SinkableImageLabel
{
  protected Image m_normal1;
  protected Image m_sink1;
  protected Image m_disable1;
  protected Image m_normal2;
  protected Image m_sink2;
  protected Image m_disable2;

  protected boolean m_check;

  public
  ToggledImageLabel( Image normal1, Image sink1, Image disable1,
                     Image normal2, Image sink2, Image disable2, Dimension size )
  {
    super( normal1, sink1, size );
    // The superclass constructor takes only the normal and sunk images, so the first set's
    // disabled image is installed here.
    setDisableImage( disable1 );
    m_normal1 = normal1;
    m_sink1 = sink1;
    m_disable1 = disable1;
    m_normal2 = normal2;
    m_sink2 = sink2;
    m_disable2 = disable2;

    m_check = false;
  }

  public void
  setChecked( boolean check )
  {
    // Only a real change swaps the images and repaints, so repeated calls with the same value do
    // nothing.
    if( check != m_check )
    {
      m_check = check;
      if( false == m_check )
      {
        setNormalImage( m_normal1 );
        setSinkImage( m_sink1 );
        setDisableImage( m_disable1 );
        repaint();
      }
      else
      {
        setNormalImage( m_normal2 );
        setSinkImage( m_sink2 );
        setDisableImage( m_disable2 );
        repaint();
      }
    }
  }

  public boolean
  isChecked()
  {
    return m_check;
  }
}
