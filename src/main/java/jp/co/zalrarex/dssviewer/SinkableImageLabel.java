package jp.co.zalrarex.dssviewer;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Image label that shows a "sink" image while the mouse is pressed on it and returns to the normal
 * image on release or when the pointer leaves, but only while the label is enabled. m_sinking
 * tracks which image is showing, so each setter changes the display only when it replaces the
 * image currently shown.
 */
public class SinkableImageLabel extends ImageLabel {

	//----------------------------------------------------------------
	protected Image					m_normal;
	protected Image					m_sink;
	protected boolean				m_sinking;

	public	SinkableImageLabel( Image normal, Image sink, Dimension size)
	{
		super( normal, size);
		m_normal = normal;
		m_sink = sink;
		m_sinking = false;

		addMouseListener( new MouseAdapter() {
			public void mousePressed( MouseEvent ev) {
				if ( isEnabled()) {
					m_sinking = true;
					setImage( m_sink);
				}
			}
			public void mouseReleased( MouseEvent ev) {
				if ( isEnabled()) {
					m_sinking = false;
					setImage( m_normal);
				}
			}
			public void mouseExited( MouseEvent ev) {
				if ( isEnabled()) {
					m_sinking = false;
					setImage( m_normal);
				}
			}
		});
	}

	//------------------------------------------------------------------
	public void setNormalImage( Image image) {
		m_normal = image;
		if ( ! m_sinking)
			setImage( image);
	}
	//------------------------------------------------------------------
	public void setSinkImage( Image image) {
		m_sink = image;
		if ( m_sinking)
			setImage( image);
	}
}
