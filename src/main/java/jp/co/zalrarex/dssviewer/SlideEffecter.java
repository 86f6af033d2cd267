/*
 * Thread that plays one slide transition. run builds an Effect by reflection from the type number
 * and sets it up with the old and new images. It then draws, at about 100 ms steps, the frame for
 * the elapsed time into the old image and asks the owner to repaint. It fires a ThreadEvent once
 * the interval has passed or when the effect cannot be built; an interrupt ends the thread without
 * firing one.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

/**
 * エフェクトの実体クラス
 */

class SlideEffecter extends DssThread
{
	private Image		m_old;
	private Image		m_new;
	private Component	m_owner;
	private int			m_type;
	private String		m_title;
	private int			m_interval;

	/**
	 * get Image
	 * @return 画像
	 */
	Image getNewImage()
	{
		return m_new;
	}

	/**
	 * get Image
	 * @return 画像
	 */
	Image getOldImage()
	{
		return m_old;
	}

	/**
	 * get type
	 * @return エフェクトタイプ
	 */
	int getEffectType()
	{
		return m_type;
	}

	/**
	 * get interval
	 * @return エフェクト時間
	 */
	int getInterval()
	{
		return m_interval;
	}

	/**
	 * get title
	 * @return タイトル
	 */
	String getTitle()
	{
		return m_title;
	}

	/**
	 * Constructor
	 */
	SlideEffecter( int interval, int type, Image oldImg, Image newImg, Component cmp, String title)
	{
		m_interval	= interval;
		m_old		= oldImg;
		m_new		= newImg;
		m_owner		= cmp;
		m_title		= title;
		//--------------------
		m_type = type;
	}

	/**
	 * 描画エフェクト決定関数
	 * @return 種別番号
	 */
	static int getRandomEffect()
	{
		// Math.random returns values below 1.0, so the result ranges from 0 to 132.
		return (int)( 133.0 * Math.random());
	}
	/**
	 * Effect クラスインスタンス生成
	 * @param index 種別番号
	 * @return Effect クラスインスタンス（nullもあり）
	 */
	private static Effect createEffect( int index)
	{
		Effect effect = null;
		Object obj;
		Class cls;

		try
		{
			// Type 5, for example, loads jp.co.zalrarex.dssviewer.Effect5. A missing class, a
			// failed construction or a class that is not an Effect all result in null.
			cls = Class.forName( "jp.co.zalrarex.dssviewer.Effect" + index);

			obj = cls.newInstance();

			if( obj instanceof Effect)
			{
				effect = (Effect)obj;
			}
		}
		catch( Exception e)
		{
			//生成できなければnullを返す
			effect = null;
		}

		return effect;
	}

	/**
	 * スレッド本体
	 */
	public void run()
	{
		Effect effect = createEffect( m_type);
		//--------------------------------------
		//エフェクトが生成失敗したら
		if( null == effect)
		{
			//終了イベントだけ送る
			fireEvent( new ThreadEvent( this));
		}
		else
		{
			//---------------------------------------------------
			//セッタップするよ。
			try
			{
				effect.setup( m_old, m_new, m_owner, m_interval);


				//---------------------------------------------------
				Graphics g;

				//---------------------------------------------------
				//ループ変数宣言
				long	now1;
				int		counter;	//経過
				int		wtime;		//待ち時間

				//---------------------------------------------------
				long base = System.currentTimeMillis();
				long prev = base;

				for(;;)
				{
					now1 = System.currentTimeMillis();
					//前回から100ミリ秒経つまで待つ
					wtime = (int)(prev + 100 - now1);
					prev = now1;

					// No sleep happens when 100 ms or more have already passed since prev.
					if( wtime > 0)
					{
						Thread.sleep( wtime);
					}
					//停止チェック
					checkRun();

					// The counter is measured from base, not added up from the waits, so slow
					// drawing does not stretch the effect's timeline.
					counter = (int)(System.currentTimeMillis() - base);
					//インターバル超えたら抜ける
					if( counter > m_interval)
					{
						fireEvent( new ThreadEvent( this));
						return;
					}

					//----------------------------------------------------
					//イメージを使ってスクリーンに
					g = m_old.getGraphics();

					// Each frame is drawn onto the old image in place, so its pixels are replaced
					// as the effect runs.
					effect.step( g, counter);

					//捨て
					g.dispose();

					//値どうりに描く
					m_owner.repaint();
				}
			}
			catch (InterruptedException e)
			{
			}
		}
	}
}
