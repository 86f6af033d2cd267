package jp.co.zalrarex.dssviewer;

import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * イメージフラグマネージャ拡張
 */
abstract class ImageAdapter implements ImageObserver {

	// 各状態フラグ
	protected static final int LOADING  = 0; 	// 読み取り中
	protected static final int ERRORED  = 1; 	// エラー
	protected static final int ABORTED  = 2; 	// 中断
	protected static final int COMPLETE = 3; 	// 処理済み

	/**
	 * 画像データフラグ情報の状態についての解析
	 * @param flags
	 * @return 状態フラグ値
	 */
	protected int parseFlags(int flags) {
		// ImageObserver bits: FRAMEBITS or ALLBITS mean complete.
		if (0 != (flags & (FRAMEBITS | ALLBITS))) {
			// Checked first, so flags with both a done bit and an error bit count as complete.
			return COMPLETE;
		}
		if (0 != (flags & ERROR)) {
			return ERRORED;
		}
		if (0 != (flags & ABORT)) {
			return ABORTED;
		}
		return LOADING;
	}
	
    /**
     * 各種イメージ表示状態のフラグ監視メソッド
     */
    public abstract boolean imageUpdate(Image img, int flags, int x, int y,
    									int width, int height);

}
