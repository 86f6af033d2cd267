/*
 * Base class for worker threads. interrupt() both interrupts the thread and clears m_running, and
 * subclasses call checkRun in their loops so a stop requested outside a sleep still ends them with
 * InterruptedException. fireEvent takes a snapshot of the listeners under the lock and calls
 * threadTerminated on each outside that lock.
 */
package jp.co.zalrarex.dssviewer;

import java.util.Vector;

abstract class DssThread extends Thread {
	// サブシステムの稼動状態
	protected boolean m_running = true;
	// リスナーリスト
	private Vector m_listeners = null;

	public void interrupt() {
		super.interrupt();
		stopRunning();
	}

	// 停止要求の確認
	protected synchronized void checkRun() throws InterruptedException {
		if (false == m_running) {
			throw new InterruptedException();
		}
	}

	protected synchronized void stopRunning() {
		m_running = false;
	}

	protected synchronized boolean isRunning() {
		return m_running;
	}

	///////////////////////////////////////////////////////////
	// イベントのリスナーへの通知関連
	synchronized void addThreadListener(ThreadListener l) {
		if (null == m_listeners) {
			m_listeners = new Vector();
		}
		m_listeners.addElement(l);
	}

	synchronized void removeThreadListener(ThreadListener l) {
		if (null != m_listeners) {
			// Removes every copy, since addThreadListener accepts duplicates.
			while (true == m_listeners.removeElement(l)) {
			}
		}
	}

	synchronized ThreadListener[] getListeners() {
		ThreadListener[] lsnrs = null;
		if (null != m_listeners) {
			lsnrs = new ThreadListener[m_listeners.size()];
			for (int i = 0; i < m_listeners.size(); i++) {
				lsnrs[i] = (ThreadListener) m_listeners.elementAt(i);
			}
		}
		return lsnrs;
	}

	protected void fireEvent(ThreadEvent evt) {
		ThreadListener[] lsnrs = getListeners();
		if (null != lsnrs) {
			for (int i = 0; i < lsnrs.length; i++) {
				lsnrs[i].threadTerminated(evt);
			}
		}
	}
}
