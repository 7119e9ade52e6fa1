/*
 * Holds one table's game state in mutable public fields that callers read and write directly. The
 * constructor sets only phase, to 0.
 */
package jp.ralnofen.android.casinotown.poker;

public final class TableState {

	private PokerGame context;
	public int cards[];
	public HandEvaluator hand;
	public PokerSeat seat;
	public PlayerAction action;
	public int betAmount;
	public int pot;
	public boolean raiseLocked;
	public int phase;
	public RoundState round;
	public int money;
	public int wins;

	public TableState(PokerGame field) {
		this.context = field;
		this.phase = 0;
	}

}
