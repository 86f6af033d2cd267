package jp.co.zalrarex.dssviewer;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Scrolls all images side by side as one strip, positioned in pixels by m_cursor.
 */
class FrameStreamer extends ComponentAdapter implements FrameManager {

	private DssDocument m_doc;			// 操作対象の文書インスタンス
	private ImageViewer m_view;			// 操作対象のビューワ
	private ControlPanel	m_con;		// ビューワコントローラ
	private boolean m_auto		= false;// 自動再生フラグ
	private int		m_cursor	= -1;	// フレームカーソル番号
	private int 	m_interval	= 5000; // フレーム切り替え時間
	private boolean	m_repeat	= false;// リピートフラグ（このクラスでは無視する)
	private Dimension	m_viewSize	= null;		// 画像ビューワサイズ
	private Image		m_image		= null;		// フレーム表示用読み込みイメージ

	/*
	 * フレームスクロールのための画像データ関連
	 */
	private Dimension[]	m_dspSize	= null;
	private ImagePool	m_pool		= null;
	private TimerThread		m_tmKeeper	= null;	// 時間管理用スレッド
	private ImageDrawer		m_drawer	= null;	// 画像描画用スレッド
	private TimerThread		m_resizeNotifier = null;	// リサイズ通知用スレッド
	
	/**
	 * 引数のオブジェクトを内部変数に保持するだけの処理
	 */
	public FrameStreamer(ImageViewer view, ControlPanel con) {
		m_view = view;
		m_con = con;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void update(DssDocument doc) {
		m_auto = doc.isAutoPlay();
		m_interval = doc.getInterval();
		m_repeat = doc.isRepeat();
		
		// 文書と連動する準備(プロパティの設定)
		m_viewSize = m_view.getSize();
		// Off-screen image at the view size; it is replaced whenever the view is resized.
		m_image = m_view.createImage(m_viewSize.width, m_viewSize.height);
		m_view.addComponentListener(this);
		m_pool = new ImagePool(doc, 10, m_view);	// イメージキャッシュの生成
		
		// 文書内の表示サイズ配列を作成後、配列をnullで初期化
		int max = doc.getImageCount();
		m_dspSize = new Dimension[max];
		for (int i = 0; i < m_dspSize.length; i++) {
			m_dspSize[i] = null;
		}
		// Set last: the other methods take a document as meaning all of the above is ready.
		m_doc = doc;
		// A resize while the above was set up found no document and was passed over, so the view's
		// size is compared once more now.
		componentResized(null);
		
		// オートプレイであれば時間管理スレッドの起動
		if (m_auto) {
			// Starts scrolling right away; each tick re-arms the timer itself.
			startTimeKeeper();
		}
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void stop() {
		if (null != m_pool) {
			m_pool.clear();
		}
		if (null != m_tmKeeper) {
			stopTimeKeeper();
		}
	}

	/**
	 * 文書設定時間を元に自動再生時の１回あたりのスクロール量を返す。
	 * @return スクロール量（画素数）
	 */
	private int getIncDecValue() {
		int incvalue;
		// Pixels per tick shrink as the interval grows: 5000 gives div 16 and 3 px, 9000 gives 2
		// px, above 9299 gives 1 px, below 300 gives 120 px.
		int div = m_interval / 300;
		if (div > 30) {
			incvalue = 1;
		} else if (div > 20) {
			incvalue = 2;
		} else {
			if (div == 0) {
				incvalue = 60 * 2;
			} else {
				incvalue = 60 / div;
			}
		}
		return incvalue;
	}
	
	/**
	 * 文書設定時間を元にTimerThreadのインターバルを返す
	 * @return TimerThreadのインターバル
	 */
	private int getDelayTime() {
		// 設定時間を300で割った値が20以下のときには
		// 20msecで繰り返し処理する
		int value = m_interval / 300;
		// Tick length is interval/300 with a floor of 20 ms: 5000 gives 20, 9000 gives 30.
		if (value <= 20) {
			value = 20;
		}
		return value;
	}
	
	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void next() {
		// Manual steps move 20 px; auto play uses the smaller timed step.
		int incvalue = 20;
		if (m_auto) {
			incvalue = getIncDecValue();
		}
		setCursor(m_cursor + incvalue);
	}
	
	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void prev() {
		int decvalue = 20;
		if (m_auto) {
			decvalue = getIncDecValue();
		}
		setCursor(m_cursor - decvalue);
	}
	
	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void setPos(int pos) {
		if (null != m_doc) {
			// 指定パーセンテージから位置計算
			setCursor(pos * (getAboutWidth() - m_viewSize.width) / 100);
		}
	}
	
	/*
	 * 指定カーソル位置へスクロールする
	 */
	private void setCursor(int cur) {
		if (null != m_doc) {
			// 表示範囲の右端までの画像サイズを確定させておく
			ensurePos(cur + m_viewSize.width);
			
			// 表示範囲が全体幅を超える場合の対処処理
			int totalWidth = getAboutWidth();
			// The right limit is applied before the 0 floor, so a strip narrower than the view
			// stays at 0.
			if (totalWidth < cur + m_viewSize.width) {
				cur = totalWidth - m_viewSize.width;	// スクロールカーソルの最大値とする。
			}
			if (cur < 0) {
				cur = 0;
			}
			
			// スクロール位置表示変更
			if (cur != m_cursor) {
				m_cursor = cur;
				drawImage();
				notifyAttributeChanged();
			}
		}
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getPos() {
		int total = getAboutWidth() - m_viewSize.width;
		// Inverse of setPos: cursor as a percentage of the scrollable width.
		return m_cursor * 100 / total;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getMax() {
		return 100;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getMin() {
		return 0;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getVisible() {
		if (null == m_viewSize) {
			return 1;
		}
		return m_viewSize.width;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getScrollUnit() {
		if (null == m_viewSize) {
			return 1;
		}
		return m_viewSize.width / 10;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getScrollBlock() {
		if (null == m_viewSize) {
			return 1;
		}
		return m_viewSize.width / 2;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getDelayedTime() {
		return 100;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void setInterval(int interval) {
		if (interval != m_interval) {
			m_interval = interval;
			notifyAttributeChanged();
		}
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getInterval() {
		return m_interval;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public boolean isAutoPlay() {
		return m_auto;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void setAutoPlay(boolean auto) {
		if (null != m_doc && auto != m_auto) {
			m_auto = auto;
			if (true == m_auto) {
				startTimeKeeper();
			} else {
				stopTimeKeeper();
			}
			notifyAttributeChanged();
		}
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 * リピートは無効にする。
	 */
	public boolean isRepeat() {
		return false;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 * リピートは無効にする。
	 */
	public void setRepeat(boolean repeat) {
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public boolean canRepeat() {
		return false;
	}
	
	/**
	 * 全画像の表示幅合計の概算を算出
	 * 表示サイズが未確定の画像は、確定済み画像の平均幅で見積もる
	 * @return イメージフレームすべての複数イメージの表示幅合計
	 */
	private int getAboutWidth() {
		int totalWidth = 0;
		
		if (null != m_doc) {
			// 少なくともビューワ幅分の画像サイズを確定させる
			ensurePos(m_viewSize.width);
			
			int max = m_doc.getImageCount();
			for (int i = 0; i < max; i++) {
				if (null == m_dspSize[i]) {
					// Unknown widths are estimated from the known ones: widths 400, 500 and 600
					// with 10 images give 1500/3 = 500, and 1500 + 500 * 7 = 5000.
					int dividedWidth = totalWidth / i;	// 0除算は発生しないから
					int leavesNum = max - i;
					totalWidth += dividedWidth * leavesNum;
					break;
				} else {
					totalWidth += m_dspSize[i].width;
				}
			}
		}
		return totalWidth;
	}
	
	/**
	 * 内部画像設定用メソッド
	 */
	private void drawImage() {
		if (null == m_doc || null == m_pool) {
			return;
		}
		
		// 前回描画オブジェクトにおける処理の強制停止
		if (null != m_drawer) {
			// Any earlier drawer is stopped so it cannot keep painting into the shared m_image.
			m_drawer.stopDrawing();
		}
		m_drawer = new ImageDrawer(m_view, m_image, m_doc.getBackground(0), m_viewSize.height);
		int maxFrameCount = m_doc.getImageCount();
		int	index = 0;
		int	leftPos = 0;	// フレームの左位置情報
		// 先頭から目的対象のフレームまでループターン
		for (; index < maxFrameCount; index++) {
			int frameWidth = m_dspSize[index].width;
			if (m_cursor < leftPos + frameWidth) {
				break;
			}
			leftPos += frameWidth;
		}
		// A cursor beyond every frame leaves the view image unchanged.
		if (index == maxFrameCount) {
			return;
		}
		
		// 目的対象のフレームからは 最終フレームもしくは表示許容幅を
		// 超えるまで画像をレンダリングするループへ
		int rightPos = m_cursor + m_viewSize.width;
		// ループ内で、leftPos, indexはカウントアップされる。
		for (; index < maxFrameCount && rightPos > leftPos; index++) {
			Image img = m_pool.getImage(index);
			if (null != img) {
				int posx = leftPos - m_cursor;
				m_drawer.drawImage(img, posx, m_dspSize[index].width, m_dspSize[index].height);
			}
			// Missing pool images are skipped but still take their width, so later frames keep
			// their position.
			leftPos += m_dspSize[index].width;
		}
		
		// イメージの描画
		m_view.setImage(m_image);
	}

	/**
	 * 指定位置までの画像の表示サイズを確定させる
	 * @param pos 指定位置
	 */
	private void ensurePos(int pos) {
		int max = m_doc.getImageCount();
		int totalWidth = 0;
		for (int index = 0; index < max; index++) {
			ensureIndex(index);
			totalWidth += m_dspSize[index].width;
			// Stops as soon as the known widths reach pos, so later sizes stay unknown and are
			// estimated.
			if (pos <= totalWidth) {
				break;
			}
		}
	}
	
	/**
	 * 指定インデックスの画像の表示サイズを確定させる
	 * ビューワより高い画像はビューワの高さに縮小する
	 * @param index 指定インデックス
	 */
	private void ensureIndex(final int index) {
		if (null != m_pool && null == m_dspSize[index]) {
			Dimension dim = m_pool.getSize(index);
			if (dim.height <= m_viewSize.height) {
				// Stores its own copy, so the stored size does not share an object with the pool.
				m_dspSize[index] = new Dimension(dim);
			} else {
				m_dspSize[index] = new Dimension();
				m_dspSize[index].height = m_viewSize.height;
				// Tall images keep their aspect ratio: 800x1200 in a 600-high view becomes
				// 400x600.
				m_dspSize[index].width = dim.width * m_viewSize.height / dim.height;
			}
		}
	}
	
	/* (非 Javadoc)
	 * @see java.awt.event.ComponentAdapter#componentResized(java.awt.event.ComponentEvent)
	 */
	public void componentResized(ComponentEvent e) {
		if (null == m_doc) {
			return;
		}
		int shapeNotifyWait = 400; // 400msec後通知
		Dimension now = m_view.getSize();
		// Compares with the size last applied, which changes only in notifyViewerResized.
		if (now.width != m_viewSize.width || now.height != m_viewSize.height) {
			if (null != m_resizeNotifier) {
				// Each new size restarts the 400 ms wait, so only the last of a burst of resizes
				// rebuilds.
				m_resizeNotifier.interrupt();
			}
			m_resizeNotifier = new TimerThread(shapeNotifyWait);
			m_resizeNotifier.addThreadListener(new ThreadListener() {
				public void threadTerminated(ThreadEvent evt) {
					notifyViewerResized();
				}
			});
			m_resizeNotifier.start();
		}
	}
	
	/**
	 * ビューワのサイズ変更に合わせて表示サイズ情報とキャッシュを作り直す
	 */
	synchronized void notifyViewerResized() {
		// Timer and drawer stop before m_image and the sizes are replaced under them. Only a timer
		// that was running starts again, so a stopped streamer stays stopped.
		boolean playing = (null != m_tmKeeper);
		stopTimeKeeper();	// 時間管理スレッドの停止
		
		if (null != m_drawer) {			// 描画処理の停止
			m_drawer.stopDrawing();
			m_drawer = null;
		}
		
		// 過去表示サイズを比較基準に現在サイズでのカーソル位置を計算
		Dimension size = m_view.getSize();
		// Widths scale with height, so the cursor does too: cursor 1000, height 600 to 300 gives
		// 500.
		int pos = m_cursor * size.height / m_viewSize.height;
		// Set to -1 so setCursor always sees a change and redraws, even when pos equals the old
		// cursor.
		m_cursor = -1;	// 一度初期値にまで戻す
		m_viewSize = size;
		m_image = m_view.createImage(size.width, size.height);	// 読み込みイメージの作成

		// キャッシュをきれいにして
		// 表示配列を未確定にする
		m_pool.clear();		// キャッシュのクリア
		int max = m_doc.getImageCount();
		for (int i = 0; i < max; i++) {
			// Every size becomes unknown and is recomputed at the new height.
			m_dspSize[i] = null;
		}
		
		System.gc();
		
		setCursor(pos);
		notifyAttributeChanged();
		if (playing) {
			startTimeKeeper();
		}
	}

	/**
	 * ビューワコントローラへの状態変更通知
	 */
	private void notifyAttributeChanged() {
		if (null != m_con) {
			m_con.attributeChanged();
		}
	}
	
	private synchronized void stopTimeKeeper() {
		if (null != m_tmKeeper && m_tmKeeper.isAlive()) {
			m_tmKeeper.interrupt();
		}
		m_tmKeeper = null;
	}

	private synchronized void startTimeKeeper() {
		// 文書インスタンスが存在し自動再生中の場合のみ実行
		if (null != m_doc && true == m_auto) {
			// 待ち時間をコンストラクタのパラメータとして
			// 渡して時間管理用スレッドのオブジェクト作成
			m_tmKeeper = new TimerThread(getDelayTime());

			// 時間管理用スレッドのリスナの登録
			m_tmKeeper.addThreadListener(new ThreadListener() {
				public void threadTerminated(ThreadEvent evt) {
					// Steps under the streamer's lock, so a resize cannot rebuild the sizes and image
					// meanwhile. A timer that a resize, stop() or the end of auto play has already
					// stopped does nothing.
					synchronized (FrameStreamer.this) {
						if (evt.getSource() != m_tmKeeper) {
							return;
						}
						// Skips a step while the drawer is still busy or before anything is drawn; the
						// timer is re-armed anyway.
						if (m_auto && null != m_drawer
								&& false == m_drawer.hasDrawingObject()) {
							int		cursor = m_cursor;
							next();		// 次のスクロール
							// A cursor that did not move means the end was reached, which ends auto
							// play.
							if (cursor == m_cursor) {
								m_auto = false;
								notifyAttributeChanged();
							}
						}
						if (m_auto) {
							// Cleared first so the restarted timer replaces this finished one.
							m_tmKeeper = null;	// 自スレッドへの参照フィールドのリセット
							startTimeKeeper();
						}
					}
				}
			});
			m_tmKeeper.start();	// スレッドの起動
		}
	}
}
