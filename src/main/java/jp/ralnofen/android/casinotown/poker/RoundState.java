package jp.ralnofen.android.casinotown.poker;

public final class RoundState {

	private HandEvaluator owner;
	public int rank;
	public long score;

	/**
	 * The score is 0 until a hand is evaluated.
	 */
	public RoundState(HandEvaluator context) {
		this.owner = context;
		this.score = 0;
	}
}
