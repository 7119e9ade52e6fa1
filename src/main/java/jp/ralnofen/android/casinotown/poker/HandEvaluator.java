/*
 * Deals scripted five-card hands for a scenario number and scores poker hands. evaluateHand counts
 * the ranks and suits of five cards and picks a rank from 0 (high card) to 9 (royal straight
 * flush). It packs that rank and the rank values into one long, so hands are compared by comparing
 * scores. bestHand scores five-card subsets of five to seven cards and keeps the highest. The
 * dealers build on one another: a pair starts from a random no-pair hand, and trips or quads
 * overwrite that pair.
 */
package jp.ralnofen.android.casinotown.poker;

import jp.ralnofen.android.casinotown.common.CardDrawer;
import jp.ralnofen.android.casinotown.common.GlRenderer;
import jp.ralnofen.android.casinotown.common.SpriteList;
import jp.ralnofen.android.casinotown.common.SpriteState;

import java.util.ArrayList;
import java.util.Random;

/** ハンド強度を評価するための情報を集めたクラス */
public final class HandEvaluator extends CardDrawer {

	/** 役名の一覧 */
	private static String[] handRankNames = {"", "NoPair", "OnePair", "TwoPair", "ThreeOfaKind", 
	                                         "Straight", "Flush", "FullHouse", "FourOfaKind", 
	                                         "StraightFlush", "RoyalStraightFlush"};

	/**
	 * コンストラクタ
	 * @param renderer
	 * @param resourceIds
	 */
	public HandEvaluator(GlRenderer renderer, int[] resourceIds) {
		super(renderer, resourceIds);
		
		for (int i = 0; i < getCount(); ++i) {
			setCardFacing(i, false);
		}
	}
	
	/** カードを数値にエンコードします。 */
	public static int encodeCard(SpriteState card) {
		// The ace counts as 14, so with suits 0 to 3 the code is rank * 4 + suit and no two cards
		// share one. For example, the ace of suit 2 gives 14 * 4 + 2 = 58.
		return aceHigh(card.number) * 4 + card.suit;
	}
	
	/**
	 * シナリオ番号に応じた役のカードを作成します。
	 * 
	 * \param scenario シナリオ番号
	 * \return 指定された役のカード
	 */
	public static SpriteState[] dealScenario(int scenario) {
		SpriteList cards = new SpriteList();
		
		// Scenarios 0 to 9 give high card, pair, two pair, trips, straight, flush, full house,
		// quads, straight flush and royal; any other number leaves the list empty.
		switch (scenario) {
		case 0:
			cards = dealRandomHand();
			break;
		case 1:
			cards = dealPairHand();
			break;
		case 2: {
				// Cards 0 and 1 already pair; card 2 takes card 3's number in a different suit,
				// making a second pair.
				cards = dealPairHand();
				
				Random generator = new Random();
				ArrayList<Integer> values = new ArrayList<Integer>();
				
				for (int i = 0; i < 4; i++) {
					if (i != cards.get(3).suit) {
						values.add(i);
					}
				}
				
				int index = generator.nextInt(values.size());
				cards.get(2).suit = values.get(index);
				cards.get(2).number = cards.get(3).number;
			}
			break;
		case 3:
			cards = dealTripsHand();
			break;
		case 4:
			cards = dealStraightHand();
			break;
		case 5:
			cards = dealFlushHand();
			break;
		case 6: {
				cards = dealTripsHand();
				Random generator = new Random();
				// Adding 1 to 3 to card 4's suit mod 4 always yields a different suit (suit 3 plus
				// 1 gives 0), so card 3 pairs with card 4 beside the trips.
				cards.get(3).suit = ((cards.get(4).suit + 1 + generator.nextInt(3)) % 4);
				cards.get(3).number = cards.get(4).number;
			}
			break;
		case 7:
			cards = dealQuadsHand();
			break;
		case 8:
			cards = dealStraightFlushHand();
			break;
		case 9:
			cards = dealRoyalStraightFlushHand();
			break;
		}
		
		cards.shuffle();
		return cards.toArray();
	}
	
	/**
	 * 5枚の手札から役と強さを算出します。
	 * 
	 * @param cards	手札
	 * @return			役と強さ
	 */
	private RoundState evaluateHand(SpriteState[] cards) {
		RoundState state = new RoundState(this);
		int[] handValues = new int[5];
		int[] suitCount = new int[4];
		int[] rankCount = new int[13];
		int maxSameSuit = 0;	// フラッシュ判定用スート枚数
		int maxSameRank = 0;	// フォーカード・スリーカード判定用ランク重複枚数
		int pairCount = 0;	// ペアの数
		int linkCount = 0;
		// The rank sits above every value slot: a slot value is at most 4 * 13 + 14 = 66, so each
		// fits in two decimal digits, and 66 * 10^8 stays below 10^10.
		long rankWeight = 10000000000L;
		long score =0;
		long valueWeight =100000000;
		
		// 入力一時ベクタ
		SpriteList swap = new SpriteList();
		for (int i = 0; i < cards.length; ++i) {
			swap.insertCard(0, cards[i]);
		}
		swap.sortCards(true);
        SpriteState[] evaluatedCards = swap.toArray();

		for (int i = 0; i < 5; ++i) {
			// number is the rank, 1 to 13 with 1 as the ace; suit is 0 to 3.
			rankCount[evaluatedCards[i].number - 1] += 1;
			suitCount[evaluatedCards[i].suit] += 1;
		}
		
		// ランクごとの枚数を集計し、枚数とランクの大きい順に並べる
		for (int i = 0; i <= 12; ++i) {
			if (rankCount[i] == 2) {
				++pairCount;
			}
			if (rankCount[i] > 0) {
				// A value is count * 13 + ace-high rank, so more copies of a rank outrank any
				// higher single card: a pair of 2s is 28 and a lone ace is 27. Insertion keeps
				// handValues descending, so K K 7 7 2 gives 39, 33, 15, 0, 0.
				int rankValue = rankCount[i] * 13 + aceHigh(i + 1);
				for (int j = 0; j < handValues.length; ++j) {
					if (handValues[j] < rankValue){
						// 挿入位置以降を後ろへずらす
						for (int k = handValues.length - 1; k > j; --k) {
							handValues[k] = handValues[k - 1];
						}
					handValues[j] = rankValue;
					break;
					}
				}
			}
			if (rankCount[i] > maxSameRank) {
				maxSameRank = rankCount[i];
			}
			// 次のランクと連続しているかを数える(ストレート判定用)
			int nextRank = (i + 1) % 13;
			// Counts neighbouring present ranks, wrapping from K to A. The K-to-A link is skipped
			// when a 2 is present, so K A 2 3 4 gets only 3 links. Four links need five
			// consecutive distinct ranks, such as 10 J Q K A or A 2 3 4 5.
			if (rankCount[i] != 0 
				&& rankCount[nextRank] != 0
				&& (i != 12 
					|| rankCount[1] == 0)) {
				++linkCount;
			}
		}
		
		// 最多スートの枚数
		for (int i = 0; i < 4; ++i) {
			if (suitCount[i] > maxSameSuit) {
				maxSameSuit = suitCount[i];
			}
		}

		if (linkCount == 4 && maxSameSuit == 5 
			&& rankCount[9] != 0 
			&& rankCount[10] != 0 
			&& rankCount[11] != 0 
			&& rankCount[12] != 0 
			&& rankCount[0] != 0) {
			// ロイヤル
			state.rank = 9;
		}else if (linkCount == 4 && maxSameSuit == 5) {
			// ストフラ
			state.rank = 8;
			// A2345ではAを最弱として扱う
			if (rankCount[0] != 0 && rankCount[1] != 0 && rankCount[2] != 0
				&& rankCount[3] != 0 && rankCount[4] != 0) {
				// For A 2 3 4 5, the ace's slot (the largest, at 27) is zeroed, so this hand
				// scores below 2 3 4 5 6, whose top slot is 19.
				handValues[0] = 0;
			}
		}else if (maxSameRank == 4) {
			// フォーカード
			state.rank = 7;
		}else if (pairCount == 1 && maxSameRank == 3) {
			// フルハウス
			state.rank = 6;
		}else if (maxSameSuit == 5) {
			// フラッシュ
			state.rank = 5;
		}else if (linkCount == 4) {
			// ストレート
			state.rank = 4;
			// Same ace-low rule for a plain straight.
			if (rankCount[0] != 0 && rankCount[1] != 0 && rankCount[2] != 0
				&& rankCount[3] != 0 && rankCount[4] != 0) {
				handValues[0] = 0;
			}	
		}else if(maxSameRank == 3) {
			// トリップ
			state.rank = 3;
		}else if(pairCount == 2) {
			// ツーペア
			state.rank = 2;
		}else if(pairCount == 1) {
			// ワンペア
			state.rank = 1;
		}else{
			// ハイカード
			state.rank = 0;
		}
		// 役と各ランク値から強さを算出する
		score += state.rank * rankWeight;
		// Slot weights fall by a factor of 100 from 10^8. Two pair K K 7 7 2 scores 2 * 10^10 + 39
		// * 10^8 + 33 * 10^6 + 15 * 10^4 = 23933150000.
		for (int i = 0; i < handValues.length; ++i) {
			score += handValues[i] * valueWeight;
			valueWeight = (long)(valueWeight * 0.01f);
		}
		
		state.score = score;
		
		return state;
	}

	private static int aceHigh(int i) {
		int result;
		if (i == 1) result = i + 13; // A
		else result = i;
		
		return result;
	}
	
	private static SpriteList dealRandomHand() {
		SpriteList hand = new SpriteList();	
		Random generator = new Random();
		
		// The number bands 1-3, 4-6, 7-9, 10-11 and 12-13 never overlap or run five in a row. Card
		// 0's suit is moved off card 1's, so the hand is never a pair, straight or flush.
		int[] base = {1, 4, 7, 10, 12};
		int[] range = {3, 3, 3, 2, 2};
		
		for (int i = 0; i < 5; ++i) {
			hand.addCard(generator.nextInt(4), base[i] + generator.nextInt(range[i]));
		}
		
		if (hand.get(0).suit == hand.get(1).suit) {
			hand.get(0).suit = (hand.get(1).suit + 1 + generator.nextInt(3)) % 4;
		}
		
		return hand;
	}
	
	private static SpriteList dealPairHand() {
		SpriteList hand = dealRandomHand();
		
		Random generator = new Random();
		ArrayList<Integer> values = new ArrayList<Integer>();
		
		for (int i = 0; i < 4; i++) {
			if (i != hand.get(1).suit) {
				values.add(i);
			}
		}
		
		// Card 0 copies card 1's number in one of the three other suits, giving exactly one pair.
		int index = generator.nextInt(values.size());
		hand.get(0).suit = values.get(index);
		hand.get(0).number = hand.get(1).number;
		
		return hand;
	}
	
	private static SpriteList dealTripsHand() {
		SpriteList hand = dealPairHand();
		
		Random generator = new Random();
		ArrayList<Integer> values = new ArrayList<Integer>();
		
		for (int i = 0; i < 4; i++) {
			if (i != hand.get(2).suit) {
				values.add(i);
			}
		}
		
		// Walks down from card 2: cards 1 and then 0 take card 2's number and two different suits
		// other than card 2's, which overwrites the earlier pair.
		for (int i = 2; i > 0; --i) {
			int index = generator.nextInt(values.size());
			hand.get(i - 1).suit = values.get(index);
			values.remove(index);
			hand.get(i - 1).number = hand.get(i).number;
		}
		
		return hand;
	}
	
	private static SpriteList dealQuadsHand() {
		SpriteList hand = dealPairHand();
		
		Random generator = new Random();
		ArrayList<Integer> values = new ArrayList<Integer>();
		
		for (int i = 0; i < 4; i++) {
			if (i != hand.get(3).suit) {
				values.add(i);
			}
		}
		
		// Same walk from card 3: cards 2, 1 and 0 take its number and the three remaining suits.
		for (int i = 3; i > 0; --i) {
			int index = generator.nextInt(values.size());
			hand.get(i - 1).suit = values.get(index);
			values.remove(index);
			hand.get(i - 1).number = hand.get(i).number;
		}
		
		return hand;
	}
	
	private static SpriteList dealStraightHand() {
		SpriteList hand = new SpriteList();	
		Random generator = new Random();
		
		// Base 1 to 9 keeps the top number at 13 or below; base 1 gives A 2 3 4 5.
		int base = 1 + generator.nextInt(9);
		for (int i = 0; i < 5; ++i) {
			hand.addCard(generator.nextInt(4), base + i);
		}
		
		if (hand.get(0).suit == hand.get(1).suit) {
			hand.get(0).suit = (hand.get(0).suit + 1 + generator.nextInt(3)) % 4;
		}
		
		return hand;
	}
	
	private static SpriteList dealFlushHand() {
		SpriteList hand = dealRandomHand();
		
		Random generator = new Random();
		int suit = generator.nextInt(4);
		for (int i = 0; i < 5; ++i) {
			hand.get(i).suit = suit;
		}
		
		return hand;
	}
	
	private static SpriteList dealStraightFlushHand() {
		SpriteList hand = dealStraightHand();
		
		Random generator = new Random();
		int suit = generator.nextInt(4);
		for (int i = 0; i < 5; ++i) {
			hand.get(i).suit = suit;
		}
		
		return hand;
	}
	
	private static SpriteList dealRoyalStraightFlushHand() {
		SpriteList hand = dealStraightFlushHand();
		
		for (int i = 0; i < 5; ++i) {
			// Numbers become 10, 11, 12, 13 and (13 % 13) + 1 = 1, the ace.
			hand.get(i).number = (i + 9) % 13 + 1;
		}
		
		return hand;
	}
	
	/**
	 * ハンドから最強のハンドを抽出します。
	 * @param cards	カード
	 * @return	RoundState
	 */
	public final RoundState bestHand(SpriteState[] cards) {
		RoundState best = new RoundState(this);
		RoundState tempRound = new RoundState(this);
		SpriteState[] swap = new SpriteState[5];
		
		// Fewer than five cards returns null; the first best is the last five cards.
		if ((cards.length - 5) >= 0) {
			int offset = cards.length - 5;
			for (int i = offset; i < cards.length; ++i) {
				swap[i - offset] = cards[i];
			}
			best = evaluateHand(swap);
			
			// Drops every pair (i, j) of seven cards, card j alone of six, none of five, and scores
			// the five that are left. Only a strictly higher score replaces the best, so the earlier
			// hand wins a tie.
			for (int i = 0; i < (cards.length - 1); ++i) {
				int index = 0;
				for (int j = (i + 1); j < cards.length; ++j) {
					for (int k = 0; k < cards.length; ++k) {
						if ((k != i || cards.length < 7) && (k != j || cards.length < 6)) {
							swap[index] = cards[k];
							++index;
						}
					}
					tempRound = evaluateHand(swap);
					if (tempRound.score > best.score) {
						best = tempRound;
					}
					index = 0;
				}
			}
			return best;
		}else {
			return null;
		}
	}
	
}
