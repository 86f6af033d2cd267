package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.io.IOException;

/**
 * スライド情報
 */
class SlideInfo implements DssFileConstants, DssErrorConstants
{
	Color	m_background = null;

	int		m_mode;			//再生モード
	int		m_interval;			//スライド間隔
	byte	m_repeat;			//RESTART
	boolean	m_effect;			//効果利用
	boolean	m_effectRandom;		//ランダム
	int		m_effectType;		//スライド効果
	int		m_effectTime;		//効果時間

	/**
	 * get background color
	 * @return background color
	 */
	Color getBackground()
	{
		return m_background;
	}

	boolean isAutoPlay()
	{
		return 1 == m_mode;
	}

	int getInterval()
	{
		if( true == m_effect)
		{
			return (m_interval - m_effectTime) * 1000;
		}
		else
		{
			return m_interval * 1000;
		}
	}

	boolean useEffect()
	{
		return m_effect;
	}

	boolean isRandomEffect()
	{
		return m_effectRandom;
	}

	/**
	 * ファイル上の値 +1
	 * @return effect
	 */
	int getEffectType()
	{
		return m_effectType + 1;
	}

	int getEffectTime()
	{
		return m_effectTime * 1000;
	}

	boolean isRepeat()
	{
		return 1 == m_repeat;
	}

	/**
	 * スライダーファイルからデータを読み出す
	 * @param reader ファイルリーダー
	 * @return SlideInfo
	 * @exception IOException
	 */
	static SlideInfo[] readFrom( DssReader reader)
		throws IOException
	{
		//---------------------------------------------------------------
		//ヘッダー
		if( false == reader.getString( "info".length()).equals( "info"))
		{
			throw new DssReadException( "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30b9\u30e9\u30a4\u30c9\u30d5\u30a1\u30a4\u30eb\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		}
		reader.skip( 12);

		//カウント
		int count = reader.getInt();
		//カウント
		if( count <= 0)
		{
			throw new DssReadException( "\u3053\u306e\u30d5\u30a1\u30a4\u30eb\u306f\u30b9\u30e9\u30a4\u30c9\u30d5\u30a1\u30a4\u30eb\u3067\u306f\u3042\u308a\u307e\u305b\u3093\u3002");
		}

		//項目生成
		SlideInfo[] slideInfos = new SlideInfo[count];

		//データ読み込み
		for( int i = 0; i < count; ++i)
		{
			slideInfos[i] = new SlideInfo( reader);
		}

		return slideInfos;
	}

	SlideInfo( DssReader reader)
		throws IOException
	{
		/*
		1.再生モード	int	0(手動), 1(自動)
		2.スライド間隔	int	秒
		3.RESTART		byte	0=NO, 1=YES
		4.S1			byte	
		5.X				int	スライド位置	
		6.Y				int	スライド位置	
		7.BackGroundＲＧＢ
		8.予定行挿入	byte
		9.Cinema		byte
		10.効果利用		byte
		11.効果ﾗﾝﾀﾞﾑ	byte	0=NO, 1=YES
		12.スライド効果	short
		13.効果時間		short	秒*/

		//---------------------------------------------------------------
		//1.再生モード
		m_mode = reader.getInt();
		//2.スライド間隔
		m_interval = reader.getInt();
		//3.RESTART
		m_repeat = reader.getByte();

		//4.S1
		reader.getByte();
		//5.X
		reader.getInt();
		//6.Y
		reader.getInt();
		//7.BackGroundＲＧＢ
		int r = reader.getByte() & 0xFF;
		int g = reader.getByte() & 0xFF;
		int b = reader.getByte() & 0xFF;
		int x = reader.getByte() & 0xFF;
		m_background = new Color( r, g, b);

		//8.予定行挿入
		reader.skip( 64);
		//9.Cinema
		reader.skip( 1);
		//10.PASSWORD
		reader.skip( 260);
		//---

		//11.Y
		reader.skip( 4);
		//12.X
		reader.skip( 4);
		//13.S8
		reader.skip( 60);
		//14.A2
		reader.skip( 1);
		//15.Y
		reader.skip( 4);
		//16.X
		reader.skip( 4);
		//17.W
		reader.skip( 2);
		//18.H
		reader.skip( 2);
		//19.
		reader.skip( 260);
		//20.S31
		reader.skip( 1);
		//---

		//10.効果利用（1なら効果なし）
		if( 1 == reader.getByte())
			m_effect = false;
		else
			m_effect = true;

		//11.効果ﾗﾝﾀﾞﾑ
		if( 1 == reader.getByte())
			m_effectRandom = true;
		else
			m_effectRandom = false;

		//12.スライド効果
		m_effectType = reader.getShort();

		//13.効果時間
		m_effectTime = reader.getShort() - 1;
	}
}
