package jp.ralnofen.android.casinotown.poker;

/**
 * Events the poker game reports; the comment on each constant gives when it fires or what it
 * signals.
 */
public enum PokerEvent {
	START,		// ゲーム開始
	BEGIN,		// ベット開始
	MONEY,		// マネーセットのタイミング	(任意、一時的に同時に更新するため)
	CARD,		// カードのセット！
	CARDOPEN,	// カードオープン！
	THINKING,	// 各AIの効果音を出すとき
	STATUS,		// 各プレイヤーの処理が回ってきたとき
	MONEY_CHANGE,	// マネーの値が変化
	STATUS_CHANGE,	// ステータスの内容が変化
	COMMUNITY,		// コミュニティカードの合計枚数
	PLAYER,			// プレイヤーが存在する
	PLAYER_CARD,	// プレイヤーカードが存在する(パスしている場合などは無い場合あり)
	COMMUNITY_CHANGE,	// コミュニティカードのメモリが増えた
	PLAYER_CHANGE,		// プレイヤーのメモリ数が変わった

}
