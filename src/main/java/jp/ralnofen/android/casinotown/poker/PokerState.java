package jp.ralnofen.android.casinotown.poker;

/**
 * ゲームの進行状態を表す
 */
public	enum PokerState {
	BEGIN,		// 開幕モード
	GETCOIN,	// コインゲット演出を表示
	START,		// ゲーム開始(BGM再生など)
	DEALERCARD,	// ディーラーがカードを切っている最中
	SHOWDEALERCARD, // ディーラーがカードを表向きに配置する
	SHOWDEALER,	// ディーラーが誰か分かる表示
	BLINDBET,	// ブラインドベット開始
	SBBB,
	GAMESTART,		// ゲーム開始前の各種初期化

	ALLINBET,	// オールインでベットステージ
	FLOP1,		// フロップ前の演出表示
	FLOP2,		// フロップ時のベットの表示
	TURN1,
	TURN2,
	RIVER1,		// リバーのめくり
	RIVER2,		// リバー後のベット表示
	SELECT1,	// カード選択フェイズ
	SELECT2,	// カード確定演出フェイズ

	AI,		// ターンを切り替え、各AIの処理が実施される。
	SHOWDOWN1,
	SHOWDOWN2,
	ALLFOLD,
	CARDOPEN,	// ショーダウン時のカードオープン演出
	HAND,

	RESULT,		// 結果画面表示
	PAYOUT,		// 結果画面でタッチ後の精算処理
	GAMEEND,
	BACKTITLE,	// バトル終了処理
}
