/*
 * Reads the sound section: a "snd " tag with a trailing space, 12 skipped bytes, a count, then
 * that many length-prefixed file names. It throws DssReadException on a bad tag or a negative
 * count.
 */
package jp.co.zalrarex.dssviewer;

import java.io.IOException;

/**
 * サウンドデータ格納ファイル
 */

class SoundFile implements DssFileConstants, DssErrorConstants
{
	/**
	 * スライダーファイルからデータを読み出す
	 * @param reader ファイルリーダー
	 * @return サウンドファイル名リスト（無音ならnull）
	 * @exception IOException
	 */
	static String[] readFrom( DssReader reader)
		throws IOException
	{
		if( false == reader.getString( "snd ".length()).equals( "snd "))
		{
			throw new DssReadException( "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30b9\u30e9\u30a4\u30c9\u30d5\u30a1\u30a4\u30eb\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		reader.skip( 12);

		//カウント
		int count = reader.getInt();
		if( count < 0)
		{
			throw new DssReadException( "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30b9\u30e9\u30a4\u30c9\u30d5\u30a1\u30a4\u30eb\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		}

		//項目0ならそのまま終了
		if( count == 0)
		{
			// A count of zero returns null, not an empty array, so callers must check for null.
			return null;
		}

		//項目生成
		String[] files = new String[count];

		for( int i = 0; i < count; ++i)
		{
			int len = reader.getInt();
			files[i] = reader.getString( len);
		}

		return files;
	}
}
