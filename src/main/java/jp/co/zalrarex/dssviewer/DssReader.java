/*
 * Holds a byte array, a window from m_start up to but not including m_end, and a cursor. It
 * decodes little-endian integers and zero-padded Shift_JIS strings. Sub-readers share the parent's
 * array but get their own window, and positions stay absolute, so tell and seek values agree
 * across readers. tellRelative and seekRelative count from the window start. Fixed-size reads past
 * the window end throw EOFException.
 */
package jp.co.zalrarex.dssviewer;

import java.io.EOFException;
import java.io.IOException;
import java.net.URL;

/**
 * 指定されたURLの内容をメモリ上に読み込み、 任意の位置からデータを取り出すクラス。
 */
public class DssReader {
	// データが解釈されるエンコード
	private final static String DSS_ENC = "SJIS";

	// 元データ
	protected byte[] m_data;

	// Listで言うHEADノードにあたるポイント
	protected int m_start;

	// Listで言うTAILノードにあたるポイント
	protected int m_end;

	// Listで言うThisノードにあたるポイント
	protected int m_pos;

	/**
	 * urlからDSSファイルの内容をメモリ上に読み込む。 droは読み込み中に UrlContent へ渡される。
	 */
	public DssReader(URL url, DssReadObserver dro) throws IOException {
		m_data = UrlContent.get(url, dro);
		m_start = 0;
		m_end = m_data.length;
		m_pos = m_start;
	}

	/**
	 * urlからDSSファイルの内容をメモリ上に読み込む。 maxSizeでそのサイズ以上は内容が読み込まれない。
	 */
	public DssReader(URL url, int maxSize) throws IOException {
		m_data = UrlContent.get(url, maxSize);
		m_start = 0;
		// Null content gives an empty window, so available() returns 0 and DssJwHeader rejects the
		// file.
		m_end = (null == m_data) ? 0 : m_data.length;
		m_pos = m_start;
	}

	/**
	 * srcのデータのうち、offsetからlengthバイトの範囲を扱うReaderを作る。
	 * 範囲がデータの末尾を超える場合は末尾までに切り詰める。 位置はsrcと同じ絶対位置で扱う。
	 */
	public DssReader(DssReader src, int offset, int length) {
		m_data = src.m_data;
		m_start = offset;
		m_end = offset + length;
		// E.g. offset 100 and length 50 over 120 bytes gives a window from 100 to 120.
		if (m_data.length < m_end) {
			m_end = m_data.length;
		}
		m_pos = m_start;
	}

	public int available() {
		if (null == m_data) {
			return 0;
		}
		// Returns the whole array length, not what is left in the window.
		return m_data.length;
	}

	public int read() throws EOFException {
		if (m_pos > m_end) {
			throw new EOFException();
		}
		if (m_pos == m_end) {
			return -1;
		}
		// The byte comes back as 0 to 255, so 0xFF is not taken for the end.
		return m_data[m_pos++] & 0xff;
	}

	public void skip(int offset) throws IOException {
		m_pos += offset;
		if (m_pos > m_end) {
			throw new EOFException();
		}
	}

	public int getInt() throws IOException {
		if ((m_pos + 4) > m_end) {
			throw new EOFException();
		}
		int tmp0, tmp1, tmp2, tmp3;
		tmp0 = m_data[m_pos++];
		tmp1 = m_data[m_pos++];
		tmp2 = m_data[m_pos++];
		tmp3 = m_data[m_pos++];
		tmp0 = (tmp0 & 0xff);
		tmp1 = (tmp1 & 0xff);
		tmp2 = (tmp2 & 0xff);
		tmp3 = (tmp3 & 0xff);
		// Little-endian; e.g. bytes 01 00 01 00 give 0x00010001, the readable version. A top byte
		// of 0x80 or more wraps to a negative int.
		return ((tmp3 * 256 * 256 * 256 + tmp2 * 256 * 256 + tmp1 * 256 + tmp0));
	}

	public int getShort() throws IOException {
		if ((m_pos + 2) > m_end) {
			throw new EOFException();
		}
		int tmp0, tmp1;
		tmp0 = m_data[m_pos++];
		tmp1 = m_data[m_pos++];
		tmp0 &= 0x00FF;
		tmp1 &= 0x00FF;
		// Unsigned little-endian, giving 0 to 65535.
		return ((tmp1 * 256 + tmp0));
	}

	public byte getByte() throws IOException {
		if (m_pos >= m_end) {
			throw new EOFException();
		}
		return m_data[m_pos++];
	}

	public String getString(int numByte) throws IOException {
		if ((m_pos + numByte) > m_end) {
			throw new EOFException();
		}
		// The text stops at the first zero byte, but the cursor still moves numByte; e.g. "ab"
		// followed by two zeros in a 4-byte field gives "ab" and advances 4.
		int aryLen = numByte;
		for (int i = 0; i < numByte; i++) {
			if (0 == m_data[m_pos + i]) {
				aryLen = i;
				break;
			}
		}
		String str = new String(m_data, m_pos, aryLen, DSS_ENC);
		skip(numByte);
		return str;
	}

	public byte[] getBytes(int numByte) throws EOFException {
		if ((m_pos + numByte) > m_end) {
			throw new EOFException();
		}
		byte[] data = new byte[numByte];
		for (int i = 0; i < numByte; i++) {
			data[i] = m_data[m_pos + i];
		}
		m_pos += numByte;
		return data;
	}

	public int tell() {
		return m_pos;
	}

	public int tellRelative() {
		return (m_pos - m_start);
	}

	public void seek(int index) throws EOFException {
		if (index < m_start) {
			throw new EOFException();
		}
		// Valid targets run from m_start to m_end minus one.
		if (index >= m_end) {
			throw new EOFException();
		}
		m_pos = index;
	}

	public void seekRelative(int offset) throws EOFException {
		seek(offset + m_start);
	}

	public int getBlockTop() {
		return m_start;
	}

	public int getBlockEnd() {
		return m_end;
	}
}
