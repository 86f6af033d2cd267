/*
 * Reads the main header that follows the 128-byte outer header. It requires the "head" tag and an
 * exact version match, and rejects any header size, node size or node count that is not positive
 * by throwing DssReadException.
 */
package jp.co.zalrarex.dssviewer;

import java.io.IOException;

class DssHeadHead implements DssFileConstants, DssErrorConstants {
	int m_nodeSize = -1;
	int m_nodeCount = -1;

	/**
	 * DSSファイルのヘッダを読み込み、正しいスライドファイルかを検査する。
	 */
	DssHeadHead(DssReader reader) throws IOException {
		reader.seek(JWHEAD_SIZE);
		String idstr = reader.getString(idstr_DssHead.length());
		if (false == idstr.equals(idstr_DssHead)) {
			throw new DssReadException(err_NotSlideFile);
		}

		int ver = reader.getInt();
		if (ver != readableVersion) {
			throw new DssReadException(err_UnreadableVersion);
		}

		int headsize = reader.getInt();
		if (headsize <= 0) {
			throw new DssReadException(err_NotSlideFile);
		}

		m_nodeSize = reader.getInt();
		if (m_nodeSize <= 0) {
			throw new DssReadException(err_NotSlideFile);
		}

		m_nodeCount = reader.getInt();
		if (m_nodeCount <= 0) {
			throw new DssReadException(err_NotSlideFile);
		}

		// Seeking by the stored header size, not by the bytes consumed, lands on the node table;
		// e.g. a header size of 24 gives offset 152.
		reader.seek(JWHEAD_SIZE + headsize);
	}

	boolean isValid() {
		return (m_nodeSize > 0);
	}

	int getNodeSize() {
		return m_nodeSize;
	}

	int getNodeCount() {
		return m_nodeCount;
	}
}
