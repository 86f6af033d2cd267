/*
 * Delays frame display requests. showFrame stores the newest frame and the time it arrived under
 * m_data's lock. run wakes every m_delayTime milliseconds and passes the frame to the viewer's
 * FrameManager only when the request is older than the delay, so a burst of requests ends in a
 * single jump.
 */
package jp.co.zalrarex.dssviewer;

/**
 * 表示要求されたフレームを、一定時間が経過した後に FrameManager へ反映するスレッド。
 * 短時間に複数の要求があった場合は、最後に受け取った要求のみが反映される。
 */
class DelayedShowThread extends DssThread {

	DssViewer m_receiver;
	PoolingData m_data;

	long m_delayTime;

	// 最後に受け取った表示要求（フレーム番号と受付時刻）を保持するクラス
	class PoolingData {
		int frame;
		long time;

		void clear() {
			time = 0L;
		}

		boolean isValid() {
			return (0L != time);
		}

		void set(int f) {
			frame = f;
			time = System.currentTimeMillis();
		}

		long passedTime() {
			return (System.currentTimeMillis() - time);
		}
	}

	DelayedShowThread(DssViewer receiver, long delayTime) {
		m_receiver = receiver;
		m_delayTime = delayTime;
		m_data = new PoolingData();
		m_data.clear();
	}

	public void run() {
		try {
			while (true) {
				Thread.sleep(m_delayTime);
				checkRun();
				synchronized (m_data) {
					// A time of zero means nothing is pending; e.g. with a 200 ms delay, a request
					// made 150 ms ago waits for the next wake-up.
					if ((m_data.isValid()) && (m_delayTime < m_data.passedTime())) {
						FrameManager framemgr = m_receiver.getFrameManager();
						if (null != framemgr) {
							framemgr.setPos(m_data.frame);
						}
						m_data.clear();
					}
				}
			}
		} catch (InterruptedException e) {
		}
	}

	void showFrame(int pos) {
		synchronized (m_data) {
			m_data.set(pos);
		}
	}
}
