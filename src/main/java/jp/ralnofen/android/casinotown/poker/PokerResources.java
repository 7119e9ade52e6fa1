package jp.ralnofen.android.casinotown.poker;

/**
 * ポーカーゲームリソースクラス<br>
 */
public final class PokerResources
{
	/** サウンドセット */
	public static final int[] soundIds =
	{
		//----------------------------------------
		//共通SE
		//----------------------------------------
		R.raw.kettei,		//カーソル移動

		//----------------------------------------
		//ポーカーSE
		//----------------------------------------
		R.raw.ycmse07,	//ディールカード
		R.raw.ycmse02,	//チェック・ベット
		R.raw.ycmse01,	//チェック
		R.raw.mekuru,	//フロップカード
		R.raw.ycmse03,	//フォールド
		R.raw.ycmse04,	//コール
		R.raw.ycmse05,	//レイズ
		R.raw.ycmse11,	//ゲーム開始時
		R.raw.ycmse17,	//ゲーム終了時
		R.raw.game_start,
		R.raw.dealer,       //ポーカールール案内時
		R.raw.your_turn
	};

	//-----------------------------------------------------
	// セーブするキー定義
	//-----------------------------------------------------
	/** キー定義 */
	public static final String[] statKeys =
	{
		"TOTAL_WIN_MONEY",	//獲得賭け金累計
		"TOTAL_LOSE_MONEY",	//失った賭け金総額
		"MAX_WIN_MONEY",	//勝利ポーカーの金額最高記録
		"TOTAL_GAME_CNT",	//ゲーム回数
		"TOTAL_WIN_CNT",	//勝利ゲーム回数
		"TOTAL_LOSE_CNT",       //敗北ゲーム回数
		"TOTAL_NOPAIR_CNT",     //ノーペア回数
		"TOTAL_ONEPAIR_CNT",    //ワンペア回数
		"TOTAL_TWOPAIR_CNT",    //ツーペア回数
		"TOTAL_THREECARD_CNT",  //スリーカード回数
		"TOTAL_STRAIGHT_CNT",   //ストレート回数
		"TOTAL_FLUSH_CNT",      //フラッシュ回数
		"TOTAL_FULLHOUSE_CNT",  //フルハウス回数
		"TOTAL_FOURCARD_CNT",   //フォーカード回数
		"TOTAL_STRAIGHTFLUSH_CNT",      //ストレートフラッシュ回数
		"TOTAL_ROYALSTRAIGHTFLUSH_CNT", //ロイヤルストレートフラッシュ回数
		"BGM_VOLUME",
		"SE_VOLUME",
		"MY_MONEY",	//Player1の所持金
		"COM1_MONEY",	//Player2の所持金
		"COM2_MONEY",	//Player3の所持金
		"COM3_MONEY",	//Player4の所持金
		"COM4_MONEY",	//Player5の所持金
		"COM5_MONEY",	//Player6の所持金
		"COM6_MONEY",	//Player7の所持金
		"COM7_MONEY",	//Player8の所持金
	};

	//-----------------------------------------------------
	// セーブするプレイヤー名の定義
	//-----------------------------------------------------
	/** プレイヤー名定義 */
	public static final String[] playerNames =
	{
		"Player1",
		"Com1",
		"Com2",
		"Com3",
		"Com4",
		"Com5",
		"Com6",
		"Com7",
	};
}
