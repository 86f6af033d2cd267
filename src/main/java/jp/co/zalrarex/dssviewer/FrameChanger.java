package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.image.ImageObserver;

/**
 * フレーム切り替え（１フレーム表示）タイプでの実装
 */
class FrameChanger implements FrameManager {

	DssDocument		m_doc;		// 操作対象の文書インスタンス
	ImageViewer		m_view;		// 画像ビューワ
	private ControlPanel	m_con;	// ビューワコントローラ
	private ImageReader		m_imgReader	= null;	// 画像読み込み用スレッド
	private TimerThread		m_tmKeeper	= null;	// 時間管理用スレッド
	SlideEffecter	m_slideEffecter = null;	// エフェクト処理用スレッド
	private boolean m_auto		= false;	// オートプレイの状態
	/**
	 * Zero-based index, while setPos and getPos use one-based frame numbers.
	 */
	private int		m_index		= -1;		// 表示フレーム位置
	private int 	m_interval	= 5000; 	// フレーム切り替え時間
	private boolean	m_repeat	= false;	// リピートプレイの状態
	Image			m_orgImage	= null;		// フレーム内画像本体

	/**
	 * 引数のオブジェクトを内部変数に保持するだけの処理
	 */
	public FrameChanger(ImageViewer view, ControlPanel con) {
		m_view = view;
		m_con = con;
	}
	
	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void update(DssDocument doc) {
		m_doc = doc;
		m_auto = doc.isAutoPlay();
		m_interval = doc.getInterval();
		m_repeat = doc.isRepeat();
		notifyAttributeChanged();
		
		// ビューワ（AWTコンポーネント）のサイズ変更を通知するリスナの登録
		m_view.addComponentListener(new ComponentAdapter() {
			
			// 前回通知されたサイズ
			private Dimension org = new Dimension(-1, -1);
			
			// ビューワのサイズが変わった場合、表示画像を新しいサイズで作り直す
			public void componentResized(ComponentEvent e) {
				Dimension now = m_view.getSize();
				// The size starts at -1 by -1, so the first resize event always counts.
				if (now.width != org.width || now.height != org.height) {
					// サイズ変更通知
					org = now;		// 変更後情報を保持
					// エフェクト効果実行中は、
					// 正しい画像をセットするのは completeEffect()にてなので、
					// エフェクト効果実行中は回避する。
					if (null == m_slideEffecter && null != m_orgImage) {
						Color bkgnd = m_doc.getBackground(0);
						Image orgImage = m_view.getFullImage(m_orgImage, bkgnd);
						m_view.setImage(orgImage);
					}
				}	
			}
		});
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void stop() {
		stopImageReader();
		stopSlideEffecter();
		stopTimeKeeper();	// after the effect, whose completion starts a timer
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void next() {
		// setPos takes a one-based number, so index 3 (frame 4) becomes setPos(5), which is index
		// 4.
		setPos(m_index + 1 + 1);
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void prev() {
		// One-based value of the current index is the previous frame: index 3 gives setPos(3),
		// which is index 2.
		setPos(m_index);
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public synchronized void setPos(int pos) {
		int index = pos - 1;
		
		// 文書インスタンスが存在し新しいインデックス値が
		// 本来のインデックス値と異なる場合のみ処理する
		if (null != m_doc && index != m_index) {
			int imgCount = m_doc.getImageCount();
			// リピートプレイ時の処理
			if (true == m_repeat) {
				// With repeat on, stepping past either end wraps by one step to the other end.
				if (index < 0) {
					index = imgCount - 1;
				}
				if (index >= imgCount) {
					index = 0;
				}
			}
			
			// インデックス値が正しい範囲内にある場合のみ
			if (0 <= index && index < imgCount) {
				// All running threads must stop before m_index changes, so none of them acts on
				// the new frame. The timer stops last, as completing the effect starts one.
				stopImageReader();
				stopSlideEffecter();
				stopTimeKeeper();
				
				m_index = index;
				startImageReader();	// 画像読み込み処理スレッドの起動
			}
		}
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getPos() {
		return m_index + 1;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getMax() {
		// Returns 1 without a document so the scroll range stays valid.
		int max = 1;
		if (null != m_doc) {
			max = m_doc.getImageCount();
		}
		return max;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getMin() {
		return 1;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getVisible() {
		return 1;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getScrollUnit() {
		return 1;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getScrollBlock() {
		return 2;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public int getDelayedTime() {
		return 500;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public void setInterval(int interval) {
		m_interval = interval;
		notifyAttributeChanged();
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
		if (auto != m_auto) {
			m_auto = auto;
			if (true == m_auto) {
				int backup = m_index;
				// Auto play starts by advancing at once; later steps come from the timer after
				// each image completes.
				next();
				// 自動再生開始時の位置が、リピート再生でない場合の最後のフレーム位置の
				// 場合には、自動再生フラグを外す
				if (backup == m_index) {
					// On the last frame without repeat the position cannot move, so auto play is
					// turned back off.
					m_auto = false;
				}
			} else {
				stopTimeKeeper();
			}
			notifyAttributeChanged();
		}
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public boolean isRepeat() {
		return m_repeat;
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public synchronized void setRepeat(boolean repeat) {
		if (m_repeat != repeat) {
			m_repeat = repeat;
			// A timer, image reader or effect already running starts the next step itself.
			if (true == m_repeat && null == m_tmKeeper && null == m_imgReader && null == m_slideEffecter) {
				startTimeKeeper();
			}
			notifyAttributeChanged();
		}
	}

	/* (非 Javadoc)
	 * インターフェース FrameManagerのメソッドのオーバーライド
	 */
	public boolean canRepeat() {
		return true;
	}

	/**
	 * 時間管理スレッド強制停止用プライベートメソッド(synchronized)
	 */
	private synchronized void stopTimeKeeper() {
		// この処理は同期キーワード（synchronized）をつけてあるので排他的処理となっている
		// そのため次の if 文で判断している変数 m_tmKeeper の参照もスレッド処理的には
		// 安全である。
		if (null != m_tmKeeper && m_tmKeeper.isAlive()) {
			m_tmKeeper.interrupt();
		}
		m_tmKeeper = null;
	}
	
	/**
	 * 時間管理スレッド再起動用プライベートメソッド(synchronized)
	 */
	private synchronized void startTimeKeeper() {
		// 文書インスタンスが存在し自動再生中の場合のみ実行
		if (null != m_doc && true == m_auto) {
			// 待ち時間（フレーム切り替え時間）をコンストラクタのパラメータとして
			// 渡して時間管理用スレッドのオブジェクト作成
			m_tmKeeper = new TimerThread(m_interval);
			
			// 時間管理用スレッドのリスナの登録
			m_tmKeeper.addThreadListener(new ThreadListener() {
				public void threadTerminated(ThreadEvent evt) {
					// Only advances when the timer ends; a frame that cannot advance ends auto
					// play.
					int backup = m_index;
					next();
					if (backup == m_index) {
						// フレームが進まなかった場合は自動再生を終了する
						setAutoPlay(false);
					}
				}
			});
			
			m_tmKeeper.start();	// スレッドの起動
		}
	}
	
	/**
	 * 画像読み込み用スレッド起動用プライベートメソッド(synchronized)
	 */
	private synchronized void startImageReader() {
		// 文書インスタンスが正しく存在する場合のみ実行
		if (null != m_doc) {
			Image img = m_doc.getImage(m_index);
			String title = m_doc.getImageName(m_index);
			
			// 画像読み込み用スレッドの生成
			m_imgReader = new ImageReader(img, title);
			
			// 画像読み込み完了時のリスナの登録
			m_imgReader.addThreadListener(new ThreadListener() {
				public void threadTerminated(ThreadEvent evt) {
					ImageReader reader = (ImageReader)evt.getSource(); 
					// A reader that setPos has already replaced shows nothing, so an older frame
					// cannot land over a newer one.
					synchronized (FrameChanger.this) {
						if (reader != m_imgReader) {
							return;
						}
						m_imgReader = null;

						// COMPLETE means the image was read; any other result still starts the timer
						// so auto play moves on.
						if (ThreadEvent.COMPLETE == evt.result) {
							setImage(reader);	// イメージ取り込み通知
						} else {
							// 画像データが読み込めなかった場合でも
							// 処理を終了させずにとにかく進行させる
							startTimeKeeper();
						}
					}
				}
			});
			m_imgReader.start();
		}
	}
	
	/**
	 * 画像読み込み用スレッド停止用プライベートメソッド(synchronized)
	 */
	private synchronized void stopImageReader() {
		if (null != m_imgReader && m_imgReader.isAlive()) {
			m_imgReader.interrupt();
		}
		m_imgReader = null;
	}
	
	/**
	 * エフェクト処理用スレッド停止用プライベートメソッド(synchronized)
	 */
	private synchronized void stopSlideEffecter() {
		if (null != m_slideEffecter && m_slideEffecter.isAlive()) {
			m_slideEffecter.interrupt();
			// 中断したエフェクトの最終画像を表示させる
			completeEffect(m_slideEffecter.getNewImage(), m_slideEffecter.getTitle());
		}
		m_slideEffecter = null;
	}
	
	/**
	 * 新しい画像取り込み通知を受け、エフェクト効果を適用表示させる
	 */
	void setImage(ImageReader reader) {
		if (null == m_doc) {
			return;
		}
		// The background always comes from entry 0, not from the frame being shown.
		Color bkgnd = m_doc.getBackground(0);
		Image orgImage = reader.getImage();
		Image newImage = m_view.getFullImage(orgImage, bkgnd);
		// Previous frame is rebuilt at the current view size; before any frame, the view's current
		// image is used.
		Image oldImage = (null != m_orgImage) ? m_view.getFullImage(m_orgImage, bkgnd) : m_view.getImage();
		String title = reader.getTitle();
		
		// 新しいフレーム内画像本体を保持
		m_orgImage = orgImage;
		
		// エフェクト効果を使うかどうかを確認
		if (false == m_doc.useEffect()) {
			completeEffect(newImage, title);
		} else {
			// エフェクト効果の設定
			int time = m_doc.getEffectTime();
			int index = m_doc.getEffectType();
			if (true == m_doc.isRandomEffect()) {
				index = SlideEffecter.getRandomEffect();
			}
			m_slideEffecter = new SlideEffecter(time, index, oldImage, newImage, m_view, title);
			
			// エフェクト開始前に旧画像を表示
			m_view.setImage(oldImage);
			m_slideEffecter.addThreadListener(new ThreadListener() {
				public void threadTerminated(ThreadEvent evt) {
					SlideEffecter fx = (SlideEffecter)evt.getSource();
					// An effect that setPos has already stopped and completed does nothing more.
					synchronized (FrameChanger.this) {
						if (fx != m_slideEffecter) {
							return;
						}
						completeEffect(fx.getNewImage(), fx.getTitle());
						m_slideEffecter = null;
					}
				}
			});
			m_slideEffecter.start();
		}
	}

	/**
	 * 画像エフェクト効果を完了させるための処理
	 * @param newImg
	 */
	void completeEffect(Image newImg, String title) {
		// 画像表示の更新
		ImageObserver observer = LazyObserver.getImageObserver();
		Dimension size = m_view.getSize();
		// A view resized during an effect leaves newImg at the old size; then the image is rebuilt
		// from m_orgImage.
		if (size.width == newImg.getWidth(observer)
			&&
			size.height == newImg.getHeight(observer)) {
			// 新画像サイズとビューワサイズが一致している場合には
			// そのまま表示させる。
			m_view.setImage(newImg);
		} else {
			// エフェクト効果実行中に本コンポーネントのサイズ変更が発生した場合には、
			// 表示画像データサイズが間違ったものになっているので、
			// ここにて新しい表示画像データを作り直す。
			Color bkgnd = m_doc.getBackground(0);
			Image orgImage = m_view.getFullImage(m_orgImage, bkgnd);
			m_view.setImage(orgImage);
		}
		
		// コントロールバーのタイトル部に反映
		if (null != m_con) {
			m_con.setTitle(title);
		}

		// エフェクト効果終了なので
		// 終了を通知、時間管理スレッド開始
		notifyAttributeChanged();
		
		// Timer for the next auto-play step starts only after the image is fully shown.
		startTimeKeeper();
	}
	
	/**
	 * ビューワコントローラへの状態変更通知
	 */
	private void notifyAttributeChanged() {
		if (null != m_con) {
			m_con.attributeChanged();
		}
	}
}
