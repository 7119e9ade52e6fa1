package jp.ralnofen.android.casinotown.poker;

/**
 * Who is in a seat: the human player or a computer opponent.
 */
public enum PokerSeat {
	PLAYER,	// プレイヤー
	COM	// コンピュータ
}
