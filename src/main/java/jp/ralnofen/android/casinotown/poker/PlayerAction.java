package jp.ralnofen.android.casinotown.poker;

/**
 * プレイヤー行動を定義します。
 *
 */
public enum PlayerAction
{
	/** 無行動 0 */
	NON,
	/** チェックアクション 1 */
	CHECK,
	/** コールアクション 2 */
	CALL,
	/** レイズアクション 3 */
	RAISE,
	/** フォールドアクション 4 */
	FOLD,
	/** オールインアクション 5 */
	ALLINBET
}
