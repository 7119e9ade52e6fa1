package jp.ralnofen.android.casinotown.poker;

/**
 * ストリートを定義します。
 *
 */
public enum Street {
	/** プリフロップ 0 */
	PREFLOP,
	/** フロップ 1 */
	FLOP,
	/** ターン 2 */
	TURN,
	/** リバー 3 */
	RIVER
}
