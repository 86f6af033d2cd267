/*
 * Applet that plays a slide file named by the file parameter. init lays out an ImageViewer framed
 * by FrameLine components, with an optional ControlPanel at the bottom. It picks FrameStreamer
 * when stream is Yes and FrameChanger otherwise, then starts a DocumentReader on the file's URL.
 * updateDocument takes a loaded document, hands it to the frame manager, applies the interval,
 * repeat and autoPlay parameters saved at init, and rewinds. The public getters and setters expose
 * playback as Yes/No strings and decimal numbers; while no frame manager exists they do nothing,
 * or report 0 and No.
 */
package jp.co.zalrarex.dssviewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

public class DssViewer extends Applet implements DssErrorConstants
{
    /**
     * A relative name, so getResourceAsStream resolves it inside this class's package, e.g.
     * "x.gif" becomes resource/x.gif under the package path.
     */
    private static final String RESOURCEDIR = "resource/";
    private static final String	s_pnFile		= "file";
    private static final String	s_pnAutoPlay 	= "autoPlay";
    private static final String s_pnInterval 	= "interval";
    private static final String s_pnController 	= "controller";
    private static final String s_pnRepeat 		= "repeat";
    private static final String	s_pnStream 		= "stream";
    
    /**
     * Raw parameter strings kept from init and applied only in updateDocument, once a document has
     * reached the frame manager.
     */
    private String m_pvAutoPlay 		= null;
    private String m_pvInterval 		= null;
    private String m_pvRepeat 		= null;
    
    /**
     * Setters compare against these case-insensitively and ignore any other value; getters return
     * exactly these.
     */
    private static final String	s_YES = "Yes";
    private static final String	s_NO  = "No";
    
    private ImageViewer 	 m_viewer = null;
    private ControlPanel 	 m_controller = null;
    private FrameManager     m_frameManager = null;
    private DocumentReader m_docReader = null;

	/**
	 * Blocks on a MediaTracker until the image has loaded, so its width and height are known;
	 * returns null if the resource is missing or the wait is interrupted.
	 */
	Image getLoadedImage(String resName) {
		Image img = getImage(resName);
		if(null != img) {
			MediaTracker mt = new MediaTracker(this);
			mt.addImage(img, 0);
			try {
				mt.waitForID(0);
			} catch(InterruptedException e) {
				img = null;
			}
		}
		
		return img;
	}
   
	/**
	 * Reads the whole resource into memory and hands the bytes to the toolkit, whose createImage
	 * decodes asynchronously; any exception, or a missing resource, yields null.
	 */
	Image getImage(String resName) {
		Image img = null;
		ByteArrayOutputStream bs = null;
		InputStream s = null;
		try {
			s = this.getClass().getResourceAsStream(RESOURCEDIR + resName);
			if(null != s) {
				int c;
				bs = new ByteArrayOutputStream();
				// read returns -1 at end of stream, which ends the loop.
				for(c = s.read(); 0 <= c; c = s.read())
					bs.write(c);
				img = getToolkit().createImage(bs.toByteArray());
			}
		} catch(Exception e) {
		} finally {
			try	{
				if(null != bs)
					bs.close();
				if(null != s)
					s.close();
			} catch(Exception e) {
			}
		}
		
		return img;
	}
	
    /**
     * Setup runs only while no reader is held, so a repeated init during a read does nothing.
     */
    public void init() {
    	if(null == m_docReader) {
    		try {
			    m_viewer = new ImageViewer();
			    
			    setLayout(new BorderLayout());
			    // The viewer is created and added first so that any later failure can still be
			    // shown in it as text.
			    add("Center", m_viewer);
			    add("North", new FrameLine());
			    add("East", new FrameLine());
			    add("West", new FrameLine());
     
			    m_pvAutoPlay 	= getParameter(s_pnAutoPlay);
			    m_pvInterval 	= getParameter(s_pnInterval);
			    m_pvRepeat 		= getParameter(s_pnRepeat);
			    String pv = getParameter(s_pnFile);
			    String pv_controller = getParameter(s_pnController);
			    String pv_stream = getParameter(s_pnStream);
			    
			    if(null == pv)
			    	throw new Exception(err_NullSlideFile);

			    boolean isStream = false;
			    if(null != pv_stream && pv_stream.equalsIgnoreCase(s_YES))
			    	isStream = true;
			    
			    // The controller appears unless the parameter is given and isn't Yes; e.g.
			    // controller=no puts a plain FrameLine in the South, leaves m_controller null, and
			    // the frame manager gets null.
			    if(null != pv_controller && !pv_controller.equalsIgnoreCase(s_YES))
			    	add("South", new FrameLine());
			    else {
			    	m_controller = new ControlPanel(this, isStream);
			    	add("South", m_controller);
			    }
			    
			    if(true == isStream)
					m_frameManager = new FrameStreamer(m_viewer, m_controller);
			    else
					m_frameManager = new FrameChanger(m_viewer, m_controller);

			    // The file is resolved against the page's URL; a malformed URL is caught below and
			    // shown as text.
			    URL u = new URL(getDocumentBase(), pv);
			    // Laid out before the read starts, so a document read at once finds the viewer sized.
			    validate();
			    m_docReader = new DocumentReader(this, u);
			    m_docReader.start();
			} catch(Exception e) {
		    	// Any failure in init, including the missing file parameter, ends up as a message
		    	// in the viewer.
		    	setString(e.getMessage());
		    }
    	}
    }

    public String[][] getParameterInfo() {
		String[][] params = {
		    {s_pnFile,  "URL",     "再生するスライドファイル（*.DSS）をURL形式で指定します。"},
		    {s_pnAutoPlay, "boolean", "スライドを自動再生するときは'yes'を、そうでないときは'no'を指定します。"},
		    {s_pnInterval,  "int",     "自動再生時に、1つの画像を表示する時間を秒単位で設定します。"},
		    {s_pnController,  "boolean", "アプレットの下部にスライドコントローラを表示するときは'yes'を、そうでないときは'no'を指定します。"},
		    {s_pnRepeat,  "boolean", "スライドを繰り返して再生するときは'yes'を、そうでないときは'no'を指定します。 "},
		    {s_pnStream,  "boolean", "スライドの画像を連続して表示するときは'yes'を、1つずつ表示するときは'no'を指定します。"}
		};
	
		return params;
    }

    public String getAppletInfo() {
		return "デジカメ美写楽スライド再生アプレット1.0  Copyright (C) 2001 Example Software Ltd. ";
    }

    /**
     * Each start returns playback to the first position.
     */
    public void start() {
	    if(null != m_controller)
	    	m_controller.notifyAppletStarted();

    	if(null != m_frameManager)
    		m_frameManager.setPos(m_frameManager.getMin());
    }

    public void stop() {	
		if(null != m_frameManager)
			m_frameManager.stop();
    	
    	if(null != m_controller)
    		m_controller.notifyAppletStopped();
    }

    public void destroy() {
    	stopDocumentReader();
    }
    
    /**
     * Paints directly, skipping the background clear that the inherited update does before paint.
     */
    public void update(Graphics g) {
    	paint(g);
    }

    public void next()	{
    	if(null != m_frameManager)
    		m_frameManager.next();
   	}

    public void prev()	{
    	if(null != m_frameManager)
    		m_frameManager.prev();
    }

    /**
     * Accepts any object whose toString is a decimal integer; other text is ignored.
     */
    public void setFrame(Object fno) {
    	if(null != m_frameManager) {
    		try {
    			int n = Integer.parseInt(fno.toString());
	 	    	m_frameManager.setPos(n);
    		} catch(NumberFormatException e) {
    		}
    	}
    }

	/**
	 * Takes seconds and stores milliseconds: "5" becomes 5000, while 0 and anything from 3600 up
	 * are ignored.
	 */
	public void setInterval(Object inter)	{
		if(null != m_frameManager) {
				try {
				int n = Integer.parseInt(inter.toString());
				if(0 < n && n < (60 * 60))
					m_frameManager.setInterval(n * 1000);
				} catch (NumberFormatException e) {
				}
		}
	}
		
	/**
	 * Converts milliseconds back to whole seconds by truncation, e.g. 2500 gives "2".
	 */
	public String getInterval()	{
		int n = 0;
		if(null != m_frameManager)
			n = m_frameManager.getInterval() / 1000;
		
		return Integer.toString(n);
	}

   	public String isAutoPlay() {
   		boolean f = false;
		if(null != m_frameManager)
   			f = m_frameManager.isAutoPlay();
   		
   		return true == f ? s_YES : s_NO;
    }
 
   	public void setAutoPlay(String b) {
		if(null != m_frameManager) {
	   		if(b.equalsIgnoreCase(s_YES))
	    		m_frameManager.setAutoPlay(true);
	   		else if(b.equalsIgnoreCase(s_NO))
	    		m_frameManager.setAutoPlay(false);
		}
    }

   	/**
   	 * The position as setFrame takes it: the one-based frame, or the percent in stream mode.
   	 * Returns "0" before a frame manager exists.
   	 */
   	public String getCurrentFrame() {
   		int n = 0;
		if(null != m_frameManager)
			n = m_frameManager.getPos();
   		
   		return Integer.toString(n);
    }

   	/**
   	 * The frame manager's getMax, or "0" before one exists.
   	 */
   	public String getFrameCount() {
   		int n = 0;
		if(null != m_frameManager)
   			n = m_frameManager.getMax();
   		
   		return Integer.toString(n);
    }

   	public String isRepeat() {
   		boolean f = false;
		if(null != m_frameManager)
   			f = m_frameManager.isRepeat();
   		
   		return true == f ? s_YES : s_NO;
    }

   	public void setRepeat(String b)
    {
		if(null != m_frameManager) {
	   		if(b.equalsIgnoreCase(s_YES))
	    		m_frameManager.setRepeat(true);
	   		else if (b.equalsIgnoreCase(s_NO))
	    		m_frameManager.setRepeat(false);
		}
    }
			    
	/**
	 * The document is handed over before the saved parameters are applied, and the position is
	 * reset last. Unlike setInterval, the interval here is not range-checked: "0" gives 0. A null
	 * document skips all of this but still clears the reader.
	 */
	synchronized void updateDocument(DssDocument doc) {
		if(null != doc) {
			m_frameManager.update(doc);

	        if(null != m_pvInterval)
	        {
	        	try {
	            	int n = Integer.parseInt(m_pvInterval) * 1000;
	            	m_frameManager.setInterval(n);
	        	} catch (NumberFormatException e) {
	        	}
	        }

	        if(null != m_pvRepeat)
	        {
	        	if(m_pvRepeat.equalsIgnoreCase(s_YES))
	            	m_frameManager.setRepeat(true);
	        	else if(m_pvRepeat.equalsIgnoreCase(s_NO))
	            	m_frameManager.setRepeat(false);
	        }

	        if(null != m_pvAutoPlay)
	        {
	        	if(m_pvAutoPlay.equalsIgnoreCase(s_YES))
	            	m_frameManager.setAutoPlay(true);
	        	else if(m_pvAutoPlay.equalsIgnoreCase(s_NO))
	            	m_frameManager.setAutoPlay(false);
	        }
	        
			m_frameManager.setPos(m_frameManager.getMin());
		}
		
		// Dropping the reference marks reading as finished, so a later stopDocumentReader has
		// nothing to interrupt.
		m_docReader = null;
    }
    
    /**
     * Synchronized with updateDocument on the applet, so a finishing reader and destroy can't
     * interleave; only a live thread is interrupted.
     */
    private synchronized void stopDocumentReader() {
    	if(null != m_docReader && m_docReader.isAlive())
    		m_docReader.interrupt();
    	
    	m_docReader = null;
    }

    /**
     * Clears the controller's title with null whenever a message replaces the picture.
     */
    void setString(String s) {
    	m_viewer.setString(s);
	    if(null != m_controller)
	    	m_controller.setTitle(null);
    }

    /**
     * Null until init reaches the choice between streamer and changer.
     */
    FrameManager getFrameManager() {
    	return m_frameManager;
    }
}
