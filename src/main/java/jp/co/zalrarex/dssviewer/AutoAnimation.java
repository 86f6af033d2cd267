/*
 * Slideshow thread that waits m_interval milliseconds, shows the next image, and repeats until
 * stopped, then rewinds to the first image.
 */
package jp.co.zalrarex.dssviewer;

// スライドショー機能のためのスレッド
class AutoAnimation extends DssThread {
	ImageChanger m_changer;

	// 指定されたミリ秒間隔で新しいスライドに切り替える
	int m_interval;

	AutoAnimation(ImageChanger changer, int interval) {
		m_changer = changer;
		m_interval = interval;
	}

	// 指定された間隔で次のスライドを表示し、停止時には先頭に戻す
	public void run() {
		m_running = true;
		try {
			while (true) {
				Thread.sleep(m_interval);
				// Checked after the sleep so that a stop requested during the wait ends the loop
				// before the image changes.
				checkRun();
				m_changer.nextImage();
			} // while(true)
		} catch (InterruptedException E) {
			m_changer.setIndex(0);
			m_running = false;
		}
	}
}
