package jp.co.zalrarex.dssviewer;

/**
 * 画像フレーム切り替え、あるいは、画像フレームスクロールなどの
 * イメージ表示を遂行するためのインタフェース
 */
interface FrameManager {

    /**
     * 画像表示処理を管理している
     * スレッド類（時間管理、画像読み取り、画像エフェクト）の停止
     */
    void stop();

    /**
     * 表示画像フレームを１つだけ進める
     */
    void next();

    /**
     * 表示画像フレームを１つ戻す
     */
    void prev();

    /**
     * 指定フレーム番号へ進める
     * @param pos	フレーム番号
     */
    void setPos(int pos);

    /**
     * 現在の表示フレーム番号を返す
     * @return 現在の表示フレーム番号
     */
    int getPos();

    /**
     * 表示可能フレーム番号の最大数を返す
     * @return	表示可能フレーム番号の最大値
     */
    int getMax();

    /**
     * 表示可能フレーム番号の最小数を返す
     * @return	表示可能フレーム番号の最小値
     */
    int getMin();

    /**
     * スクロールバーの表示可視化領域を返す
     * @return スクロールバーの表示可視化領域
     */
    int getVisible();

    /**
     * スクロールバーの１歩送り単位を返す
     * @return スクロールバーの１歩送り単位
     */
    int getScrollUnit();

    /**
     * スクロールバーの１ページ送り量
     * @return スクロールバーの１ページ送り量
     */
    int getScrollBlock();

    /**
     * スクロールバー操作無効時間を返す
     * @return　スクロールバーの操作無効時間
     */
    int getDelayedTime();

    /**
     * 自動再生時のフレーム切り替え時間の設定
     * @param interval	フレーム切り替え時間
     */
    void setInterval(int interval);

    /**
     * 自動再生時フレーム切り替え基本時間を返す
     * @return 自動再生時フレーム切り替え基本時間
     */
    int getInterval();

    /**
     * 自動再生状態を返す
     * @return 自動再生状態 : true  
     *                     : false
     */
    boolean isAutoPlay();

    /**
     * 自動再生状態の設定
     * @param auto	自動再生状態 : true
     *              			 : false
     */
    void setAutoPlay(boolean auto);

    /**
     * リピート状態を返す
     * @return リピート状態 : true
     *                     : false
     */
    boolean isRepeat();

    /**
     * リピート状態の設定
     * @param repeat リピート状態（true or false）
     */
    void setRepeat(boolean repeat);

    /**
     * リピートの設定が可能かどうかのチェック
     * @return リピートの設定「可」 : true
     *                         「不可」: false
     */
    boolean canRepeat();

    /**
     * ドキュメント構築後の初期化処理
     * @param doc
     */
    void update(DssDocument doc);
}
