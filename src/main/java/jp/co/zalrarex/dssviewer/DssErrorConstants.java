package jp.co.zalrarex.dssviewer;

/**
 * These messages are thrown in DssReadException, and DocumentReader shows them to the user as they
 * are.
 */
interface DssErrorConstants {
	/** dss file fatal error message */
	String err_NotSlideFile = "このファイルはスライドファイルではありません。";

	/** dss file unsupported error */
	String err_UnreadableVersion = "このスライドファイルは、サポートしていないバージョンのため読み込めません。";

	/** abort reading error */
	String err_AbortReading = "読み込みが中断されました。";

	/** parameter error */
	String err_NullSlideFile = "再生するスライドファイル（*.DSS）をURL形式で指定してください。";

	/** file error */
	String err_NotFoundSlideFile = "指定されたDSSファイルが見つかりません。";

	/** file error */
	String err_NotReadSlideFile = "指定されたDSSファイルが読み込めませんでした。";
}
