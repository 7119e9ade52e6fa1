package jp.ralnofen.android.casinotown.poker;

/**
 * CHECK or CALL を定義します。
 *
 */
public enum CheckOrCall {
	/**
	 * Which of the two the current situation calls for.
	 */
	CHECK, CALL
}
