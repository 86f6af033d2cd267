package jp.co.zalrarex.dssviewer;

/**
 * 読み込み処理の継続可否を問い合わせるためのインターフェイス。
 */
interface DssReadObserver {
	/**
	 * 読み込みを続けてよい場合に true を返す。
	 */
	boolean mayIread();
}
