/*
 * Shows one line of centered yellow text on a dark gray AWT Label, framed by four thin light-gray
 * strips that a BorderLayout places around it. Each strip is a LinePanel whose preferred size is
 * 1x1, so BorderLayout gives it a one-pixel thickness, and whose paint fills its whole area with
 * its background color. setText passes the text straight to the inner Label, and the preferred
 * size of the whole component stays fixed at 200x18.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;

/**
 * 文字列表示用　コンポーネント
 */

class NameLabel extends Container
{
	private static final Color s_bkgnd = new Color( 51, 51, 51);
	private static final Color s_frame = new Color(204,204,204);
	private static final Color s_frgnd = Color.yellow;

	/**
	 * One instance is shared by all four strips; BorderLayout uses only its height for North and
	 * South and only its width for East and West, so the frame is one pixel thick on every side.
	 */
	private static final Dimension s_frmSize = new Dimension(1,1);

	private Label m_label = null;

	public NameLabel()
	{
		super();

		m_label = new Label();
		m_label.setBackground( s_bkgnd);
		m_label.setForeground( s_frgnd);
		m_label.setAlignment( Label.CENTER);

		Font font =  new Font( "Symbol", Font.BOLD, 12);
		m_label.setFont( font);

		setLayout( new BorderLayout());
		//---------------------------------------------------------------
		//ラベルの周囲に枠線を配置する
		add( "Center", m_label);
		add( "North", createFrame());
		add( "South", createFrame());
		add( "East", createFrame());
		add( "West", createFrame());
	}

	public void setText( String txt)
	{
		m_label.setText( txt);
	}

	/**
	 * Calls paint directly instead of the default update, so the container is not cleared before
	 * it is painted again.
	 */
	public void update( Graphics g)
	{
		paint( g);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension( 200, 18);
	}

	private Component createFrame()
	{
		Component frm = new LinePanel( s_frmSize);
		
		frm.setBackground( s_frame);

		return frm;
	}

	//===================================================================
	//枠の太さを指定できるパネルコンポーネント
	private static class LinePanel extends Component
	{
		//-------------------------------------------------------------
		Dimension m_prefSize;

		//-------------------------------------------------------------
		LinePanel( Dimension prefSize)
		{
			m_prefSize = prefSize;
		}

		//-------------------------------------------------------------
		public Dimension getPreferredSize()
		{
			return m_prefSize;
		}

		//-------------------------------------------------------------
		public void paint( Graphics g)
		{
			Dimension d = getSize();
			g.setColor( getBackground());
			g.fillRect( 0, 0, d.width, d.height);
		}
	}
}
