package jp.ralnofen.android.casinotown.poker;

public final class RoundState {

	private HandEvaluator owner;
	public int count;
	public long startTime;

	/**
	 * The start time begins at 0 until a round sets it.
	 */
	public RoundState(HandEvaluator context) {
		this.owner = context;
		this.startTime = 0;
	}
}
