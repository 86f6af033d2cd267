package jp.co.zalrarex.dssviewer;

/**
 * Each message says what a click will do next, so show the one opposite to the current state. For
 * example, msg_StartAutoPlay is shown while in standby.
 */
interface DssStatusConstants {
	/** Status - Auto Stat - StandBy */
	String msg_StartAutoPlay = "クリックすると自動再生を開始します。";

	/** Status - Auto Stat - Running */
	String msg_StopAutoPlay = "クリックすると自動再生を停止します。";

	/** Status - Speed Control - SlowDown可能 */
	String msg_SlowPlay = "クリックすると今よりゆっくりと再生します。";

	/** Status - Speed Control - SpeedUp可能 */
	String msg_FastPlay = "クリックすると今より速く再生します。";

	/** Status - Repeat Control - Repeat non */
	String msg_Repeat = "クリックすると繰り返して再生します。";

	/** Status - Repeat Control - Repeat running */
	String msg_Norepeat = "クリックすると繰り返し再生を中止します。";

	/** Status - Suggest Control */
	String msg_ChangeFrame = "クリックまたはドラッグして、表示画像を変更します。";

	/** Status - Next Frame */
	String msg_NextFrame = "クリックすると次の画像を表示します。";

	/** Status - Prev Frame */
	String msg_PrevFrame = "クリックすると前の画像を表示します。";
}
