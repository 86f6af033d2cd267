/*
 * Loads a DssDocument from a URL on its own thread and hands the viewer either the document or
 * null plus an error message. It also acts as the read observer, so interrupt() makes mayIread
 * false and stops parsing.
 */
package jp.co.zalrarex.dssviewer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

class DocumentReader extends Thread implements DssReadObserver, DssErrorConstants {
	private DssViewer m_viewer;
	private URL m_url;
	boolean m_running = true;

	DocumentReader(DssViewer viewer, URL aurl) {
		m_viewer = viewer;
		m_url = aurl;
	}

	public void run() {
		DssDocument doc = new DssDocument();
		m_running = true;
		try {
			doc.readFrom(m_url, this);
			m_viewer.updateDocument(doc);
		} catch (IOException E) {
			// This is the default message. A missing file takes the not-found text, and a
			// DssReadException takes its own message, such as the abort text.
			String ErrMsg = err_NotReadSlideFile;
			if (E instanceof FileNotFoundException) {
				ErrMsg = err_NotFoundSlideFile;
			} else {
				if (E instanceof DssReadException) {
					ErrMsg = E.getMessage();
				}
			}
			m_viewer.updateDocument(null);
			m_viewer.setString(ErrMsg);
		}
		m_running = false;
	}

	public void interrupt() {
		super.interrupt();
		stopRunning();
	}

	public boolean mayIread() {
		return isRunning();
	}

	private synchronized void stopRunning() {
		m_running = false;
	}

	private synchronized boolean isRunning() {
		return m_running;
	}
}
