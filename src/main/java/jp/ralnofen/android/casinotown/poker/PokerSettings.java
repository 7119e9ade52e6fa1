/*
 * Holds the poker statistics, the two volumes and each seat's money, loaded from and saved to
 * PreferenceStore under PokerResources.statKeys. values and set convert between the fields and one
 * int array in key order, and loading, countHand and save all go through that array. Array
 * positions must therefore match statKeys. drawCount is not in the array, so it is never stored.
 */
package jp.ralnofen.android.casinotown.poker;

import jp.ralnofen.android.casinotown.common.PreferenceStore;

/**
 * ポーカーの成績と設定。PokerResources.statKeys が保存する値をその順に持ち、drawCount
 * (引き分け回数) だけはアプリの実行中にのみ数える。
 */
public final class PokerSettings {
	public int totalPayout;		// TOTAL_WIN_MONEY
	public int totalLoss;		// TOTAL_LOSE_MONEY
	public int bestPayout;		// MAX_WIN_MONEY
	public int playCount;
	public int winCount;
	public int loseCount;
	public int noPairCount;
	public int onePairCount;
	public int twoPairCount;
	public int threeOfAKindCount;
	public int straightCount;
	public int flushCount;
	public int fullHouseCount;
	public int fourOfAKindCount;
	public int straightFlushCount;
	public int royalFlushCount;
	public int bgmVolume = 50;
	public int seVolume = 50;
	/** 各席の所持金 (MY_MONEY, COM1_MONEY .. COM7_MONEY) */
	public int[] money = new int[8];
	public int drawCount;

	private final PreferenceStore store;

	/**
	 * Keys that have never been stored keep the defaults: volume 50 and startingMoney per seat.
	 */
	PokerSettings(PreferenceStore store, int startingMoney) {
		this.store = store;
		java.util.Arrays.fill(money, startingMoney);
		// The defaults are put into the array before loading, so loadValues overwrites them only
		// for stored keys.
		int[] v = values();
		store.loadValues(PokerResources.statKeys, v);
		set(v);
	}

	/** 値を statKeys の順に並べる */
	private int[] values() {
		return new int[] {totalPayout, totalLoss, bestPayout, playCount, winCount, loseCount,
			noPairCount, onePairCount, twoPairCount, threeOfAKindCount, straightCount, flushCount,
			fullHouseCount, fourOfAKindCount, straightFlushCount, royalFlushCount, bgmVolume, seVolume,
			money[0], money[1], money[2], money[3], money[4], money[5], money[6], money[7]};
	}

	private void set(int[] v) {
		totalPayout = v[0]; totalLoss = v[1]; bestPayout = v[2]; playCount = v[3]; winCount = v[4];
		loseCount = v[5]; noPairCount = v[6]; onePairCount = v[7]; twoPairCount = v[8];
		threeOfAKindCount = v[9]; straightCount = v[10]; flushCount = v[11]; fullHouseCount = v[12];
		fourOfAKindCount = v[13]; straightFlushCount = v[14]; royalFlushCount = v[15];
		bgmVolume = v[16]; seVolume = v[17];
		System.arraycopy(v, 18, money, 0, money.length);
	}

	/** 役 (0 ノーペア .. 9 ロイヤルストレートフラッシュ) の回数を一つ増やす */
	void countHand(int rank) {
		int[] v = values();
		// Rank 0 lands on index 6 (noPairCount) and rank 9 on index 15 (royalFlushCount).
		v[6 + rank]++;
		set(v);
	}

	/** 全ての値を保存する */
	void save() {
		// Every value is written, then committed in one go.
		store.putValues(PokerResources.statKeys, values());
		store.commitChanges();
	}
}
