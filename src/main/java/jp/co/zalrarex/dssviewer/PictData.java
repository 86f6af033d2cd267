/*
 * Reads the picture section of a slide file: a 4-character "pict" tag, 12 skipped bytes, a
 * positive item count, then that many entries. Each entry holds a length-prefixed name followed by
 * a length-prefixed block of image bytes. The constructor parses one entry per call, in file
 * order, and leaves the reader at the start of the next entry. A bad tag, a count of zero or less,
 * or a length of zero or less throws DssReadException.
 */
package jp.co.zalrarex.dssviewer;

import java.io.IOException;

/**
 * 画像データ格納ファイル
 */

class PictData implements DssErrorConstants, DssFileConstants
{
	private String	m_name;
	private byte[]	m_data;

	/**
	 * get name
	 * @return 画像名
	 */
	String getName()
	{
		return m_name;
	}

	/**
	 * get data
	 * @return 画像バイナリーデータ
	 */
	byte[] getData()
	{
		return m_data;
	}


	/**
	 * スライダーファイルからデータを読み出す
	 * @param reader ファイルリーダー
	 * @return 画像データ
	 * @exception IOException
	 */
	static PictData[] readFrom( DssReader reader)
		throws IOException
	{
		if( false == reader.getString( "pict".length()).equals( "pict"))
		{
			throw new DssReadException( "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30b9\u30e9\u30a4\u30c9\u30d5\u30a1\u30a4\u30eb\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		// Steps over the bytes after the tag without checking them, so the count is read 16 bytes
		// into the section.
		reader.skip( 12);

		//カウント
		int count = reader.getInt();
		//カウント
		if( count <= 0)
		{
			throw new DssReadException( "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30b9\u30e9\u30a4\u30c9\u30d5\u30a1\u30a4\u30eb\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		}

		//項目生成
		PictData[] pictDatas = new PictData[count];

		//データ読み込み
		for( int i = 0; i < count; ++i)
		{
			// Each constructor call consumes exactly one entry, which is why the entries must be
			// read in this order.
			pictDatas[i] = new PictData( reader);
		}

		return pictDatas;
	}

	/**
	 * 画像データからデータ読み込み
	 * @param reader ファイルリーダー
	 */
	PictData( DssReader reader)
		throws IOException
	{
		//---------------------------------------------------------------
		//名前
		int namelen = reader.getInt();
		//長さがおかしいのでデーターがおかしい
		if( namelen <= 0)
		{
			throw new DssReadException( "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30b9\u30e9\u30a4\u30c9\u30d5\u30a1\u30a4\u30eb\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		m_name = reader.getString( namelen);

		//---------------------------------------------------------------
		//画像データ
		int datalen = reader.getInt();
		//長さがおかしいのでデーターがおかしい
		if( datalen <= 0)
		{
			throw new DssReadException( "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30b9\u30e9\u30a4\u30c9\u30d5\u30a1\u30a4\u30eb\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		m_data = reader.getBytes( datalen);
	}
}
