/*
 * Holds per-hand state tied to one PokerGame: eight hole card ids, a total and last bet, and a
 * seat index that starts at -1.
 */
package jp.ralnofen.android.casinotown.poker;

/**
 * テキサスホールデムの現在のハンドの状態を表すクラス<br>
 */
final class HandState
{
	//----------------------------------------
	// フィールド変数
	//----------------------------------------
    /** ポーカーゲームクラス */
	private PokerGame table;

	public int[] holeCardIds;
	public int totalBet;
	public int lastBet;
	public int currentSeat;

	/**
	 * HandState クラス
	 * コンストラクタ
	 */
	HandState(PokerGame in_game)
	{
		// 値をセットする。
		this.table = in_game;

		// 初期化する。
		this.currentSeat= -1;
		// Eight slots, each 0 until written.
		this.holeCardIds = new int[8];
		this.totalBet = 0;
		this.lastBet = 0;
	}

}
