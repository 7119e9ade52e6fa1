package jp.ralnofen.android.casinotown.poker;

/**
 * テキサスホールデムの各プレイヤーの状態を表すクラス<br>
 */
public final class PlayerState
{
	public int chipCount;

	//Pot
	public int pot;

	//状態
	public PokerState phase;

	//ディーラーの位置
	public int dealer;

	//Call
	public int callAmount;
	//最小ベット
	public int minRaise;

	//アクション終了時のアクションID
	public int firstPlayer;

	//Rise回数
	public int raiseCount;

	//Check OR Call
	public CheckOrCall callType;

	//現在のストリート
	public Street street;

	//カード
	public int[] handCardIds;

	//プレイヤー人数
	public int seatCount;

	//賭け金
	public int stackSize;

	//勝利数
	public int handsPlayed;

	//ゲームクラス
	private PokerGame table;

	/**
	 * PlayerState クラス
	 * コンストラクタ
	 */
	public PlayerState(PokerGame in_game)
	{
		// 値をセットする。
		this.table = in_game;
		// A new state starts in BEGIN with no dealer (-1), action index 0, and an 8-slot card
		// array. All other ints default to 0 and the references default to null.
		this.phase = PokerState.BEGIN;
		this.dealer = -1;
		this.firstPlayer = 0;
		this.handCardIds = new int[8];
	}
}
