/*
 * Parses a DSS slide file into picture data, slide settings and sound file names. readFrom first
 * checks the fixed-size outer header, then reads the URL content through DssReader and takes the
 * node count and node size from the main header. It then walks the node table, giving each pict,
 * info or "snd " node a sub-reader limited to that node's data range and skipping nodes with other
 * tags. Image accessors return null or zero when no picture data was read. Slide settings and the
 * sound name come from the first entry.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

class DssDocument implements DssFileConstants, DssErrorConstants {
	private static Color s_backColor = new Color(51, 51, 51);

	/** Slide Image data (rawdata) */
	private PictData[] m_pictData = null;

	/** Slide Information */
	private SlideInfo[] m_slideInfo = null;

	/** The names of Sound Files */
	private String[] m_soundFiles = null;

	public void readFrom(URL url, DssReadObserver dro) throws IOException {
		DssReader reader;

		// check header.
		DssJwHeader.check(url);

		reader = new DssReader(url, dro);
		DssHeadHead hds = new DssHeadHead(reader);
		// The observer is asked before each node, so an interrupted load stops between nodes with
		// err_AbortReading.
		for (int idx = 0; idx < hds.getNodeCount(); idx++) {
			if (null != dro) {
				if (false == dro.mayIread()) {
					throw new DssReadException(err_AbortReading);
				}
			}

			int thisnodepoint = reader.tell();
			DssHeadNode nds = new DssHeadNode(reader);

			if (nds.isPictData()) {
				m_pictData = PictData.readFrom(new DssReader(reader, nds.getDataPoint(), nds.getDataSize()));
			} else if (nds.isSlideInfo()) {
				m_slideInfo = SlideInfo.readFrom(new DssReader(reader, nds.getDataPoint(), nds.getDataSize()));
			} else if (nds.isSoundNode()) {
				m_soundFiles = SoundFile.readFrom(new DssReader(reader, nds.getDataPoint(), nds.getDataSize()));
			}
			// Seeking from the node's start by the fixed node size skips any entry bytes
			// DssHeadNode did not read; e.g. a node starting at 200 with node size 32 moves to
			// 232.
			reader.seek(thisnodepoint + hds.getNodeSize());
		}
	}

	String getImageName(int idx) {
		if (null == m_pictData) {
			return null;
		}
		if (idx < 0) {
			return null;
		}
		if (idx >= m_pictData.length) {
			return null;
		}
		return m_pictData[idx].getName();
	}

	Image getImage(int idx) {
		if (null == m_pictData) {
			return null;
		}
		if (idx < 0) {
			return null;
		}
		if (idx >= m_pictData.length) {
			return null;
		}
		// Builds a new Image from the raw bytes on every call.
		return Toolkit.getDefaultToolkit().createImage(m_pictData[idx].getData());
	}

	int getImageCount() {
		if (null == m_pictData) {
			return 0;
		}
		return m_pictData.length;
	}

	Color getBackground(int idx) {
		return s_backColor;
	}

	boolean isAutoPlay() {
		return m_slideInfo[0].isAutoPlay();
	}

	int getInterval() {
		return m_slideInfo[0].getInterval();
	}

	boolean isRepeat() {
		return m_slideInfo[0].isRepeat();
	}

	String getSoundFile() {
		if (null == m_soundFiles)
			return null;
		return m_soundFiles[0];
	}

	boolean useEffect() {
		return m_slideInfo[0].useEffect();
	}

	boolean isRandomEffect() {
		return m_slideInfo[0].isRandomEffect();
	}

	int getEffectType() {
		return m_slideInfo[0].getEffectType();
	}

	int getEffectTime() {
		return m_slideInfo[0].getEffectTime();
	}
}
