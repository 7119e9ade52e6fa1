package jp.ralnofen.android.casinotown.poker;

public final class TableState {

	private PokerGame context;
	public int cards[];
	public HandEvaluator table;
	public PokerSeat dealer;
	public PlayerAction player;
	public int bet;
	public int pot;
	public Boolean cleared;
	public int phase;
	public RoundState round;
	public int chips;
	public int wins;

	/**
	 * The phase starts at 0, and the other fields keep their Java defaults until they are
	 * assigned.
	 */
	public TableState(PokerGame field) {
		this.context = field;
		this.phase = 0;
	}

}
