/*
 * Holds one node-table entry read in order: a 4-byte tag, a version, and the absolute data offset
 * and size, rejecting any offset or size that is not positive. The is* checks compare the tag with
 * the pict, info and "snd " tags.
 */
package jp.co.zalrarex.dssviewer;

import java.io.IOException;

/**
 * ファイル内の各ノードのヘッダ。 識別文字列、バージョン、データ本体の位置とサイズを記録する。
 */
class DssHeadNode implements DssFileConstants, DssErrorConstants {
	String m_idstr;
	int m_version;
	int m_dataPos;
	int m_dataSize;

	/**
	 * ノードのヘッダを読み込み、データ位置とサイズを検査する。
	 */
	DssHeadNode(DssReader reader) throws IOException {
		m_idstr = reader.getString(4);
		m_version = reader.getInt();
		m_dataPos = reader.getInt();
		if (m_dataPos <= 0) {
			throw new DssReadException(err_NotSlideFile);
		}

		m_dataSize = reader.getInt();
		if (m_dataSize <= 0) {
			throw new DssReadException(err_NotSlideFile);
		}
	}

	boolean isPictData() {
		return m_idstr.equals(idstr_PictData);
	}

	boolean isSlideInfo() {
		return m_idstr.equals(idstr_SlideInfo);
	}

	boolean isSoundNode() {
		return m_idstr.equals(idstr_SoundInfo);
	}

	int getDataPoint() {
		return m_dataPos;
	}

	int getDataSize() {
		return m_dataSize;
	}
}
