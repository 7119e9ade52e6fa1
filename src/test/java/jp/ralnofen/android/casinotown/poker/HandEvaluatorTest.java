/*
 * Checks HandEvaluator.bestHand, which takes five to seven cards and returns a RoundState whose
 * rank is the hand's category, 0 for no pair up to 9 for a royal straight flush, and whose score
 * orders hands. The evaluator is the running game's communityCards object, so a table is opened
 * and polled for it first. The cards helper builds loose SpriteState cards from rank and suit
 * pairs.
 */
package jp.ralnofen.android.casinotown.poker;

import static org.junit.Assert.*;

import jp.ralnofen.android.casinotown.common.SpriteList;
import jp.ralnofen.android.casinotown.common.SpriteState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HandEvaluator.bestHand: the rank and score of the best five of five, six or seven cards. */
@RunWith(RobolectricTestRunner.class)
public class HandEvaluatorTest {

	/**
	 * Each test builds its own App, closed after the test.
	 */
	private final App app = new App();

	@After
	public void close() {
		app.close();
	}

	/** Cards as "rank suit" pairs: rank 1 (ace) to 13, suit 0 clubs, 1 diamonds, 2 hearts, 3 spades. */
	private static SpriteState[] cards(int... rankSuit) {
		SpriteList owner = new SpriteList();
		// Two values make one card; an odd count drops the last value.
		SpriteState[] cards = new SpriteState[rankSuit.length / 2];
		for (int i = 0; i < cards.length; i++) {
			// SpriteState takes the suit before the rank, so each pair is passed swapped; the last
			// argument is true for every card.
			cards[i] = new SpriteState(owner, rankSuit[2 * i + 1], rankSuit[2 * i], true);
		}
		return cards;
	}

	private HandEvaluator evaluator() {
		app.openTable();
		// communityCards is null for a while after the table opens, so it is polled for up to
		// 2000.
		app.until("renderer", 2000, () -> app.game().communityCards != null);
		return app.game().communityCards;
	}

	@Test
	public void eachRankIsFoundInSevenCards() {
		HandEvaluator e = evaluator();
		SpriteState[][] hands = {
			cards(1, 0, 11, 1, 9, 2, 7, 3, 5, 0, 3, 1, 2, 2),		// no pair
			cards(13, 0, 13, 1, 9, 2, 7, 3, 5, 0, 3, 1, 2, 2),		// one pair
			cards(13, 0, 13, 1, 9, 2, 9, 3, 5, 0, 3, 1, 2, 2),		// two pair
			cards(13, 0, 13, 1, 13, 2, 9, 3, 5, 0, 3, 1, 2, 2),		// three of a kind
			cards(9, 0, 8, 1, 7, 2, 6, 3, 5, 0, 13, 1, 2, 2),		// straight
			cards(1, 2, 11, 2, 9, 2, 7, 2, 3, 2, 13, 0, 2, 3),		// flush
			cards(13, 0, 13, 1, 13, 2, 9, 3, 9, 0, 3, 1, 2, 2),		// full house
			cards(13, 0, 13, 1, 13, 2, 13, 3, 9, 0, 3, 1, 2, 2),	// four of a kind
			cards(9, 3, 8, 3, 7, 3, 6, 3, 5, 3, 13, 1, 2, 2),		// straight flush
			cards(1, 1, 13, 1, 12, 1, 11, 1, 10, 1, 3, 0, 2, 2),	// royal straight flush
		};
		// Starting at -1 lets the no-pair hand's score pass with any value from 0 up; each next
		// category must then score above the one before.
		long previous = -1;
		for (int rank = 0; rank < hands.length; rank++) {
			RoundState best = e.bestHand(hands[rank]);
			assertEquals(rank, best.rank);
			assertTrue("a higher rank scores higher", best.score > previous);
			previous = best.score;
		}
	}

	@Test
	public void scoresFollowTheRulesOfTheBestFive() {
		HandEvaluator e = evaluator();
		// Both straights also hold a 9 and a jack that the best five leave out.
		RoundState wheel = e.bestHand(cards(1, 0, 2, 1, 3, 2, 4, 3, 5, 0, 9, 1, 11, 2));
		RoundState sixHigh = e.bestHand(cards(2, 1, 3, 2, 4, 3, 5, 0, 6, 1, 9, 1, 11, 2));
		assertEquals("A-2-3-4-5 is a straight", 4, wheel.rank);
		assertTrue("whose ace counts low", wheel.score < sixHigh.score);
		// The straight does not wrap from king through ace to 4, so these seven cards are only
		// high card.
		assertEquals("K-A-2-3-4 is no straight", 0, e.bestHand(cards(13, 0, 1, 1, 2, 2, 3, 3, 4, 0, 9, 1, 11, 2)).rank);
		// Both hands are a pair of aces with 9 and 5; only the third card, king against queen,
		// differs.
		RoundState kingKicker = e.bestHand(cards(1, 0, 1, 1, 13, 2, 9, 3, 5, 0, 3, 1, 2, 2));
		RoundState queenKicker = e.bestHand(cards(1, 2, 1, 3, 12, 2, 9, 3, 5, 0, 3, 1, 2, 2));
		assertTrue("the kicker decides", kingKicker.score > queenKicker.score);
		// Three kings and five hearts in the same seven: the flush, rank 5, is chosen over the
		// trips, rank 3.
		assertEquals("a flush beats the trips in the same seven", 5, e.bestHand(cards(13, 2, 13, 1, 13, 0, 9, 2, 5, 2, 3, 2, 2, 2)).rank);
		// With two cards there is no five-card hand, and null comes back.
		assertNull("fewer than five cards", e.bestHand(cards(1, 0, 1, 1)));
		assertEquals("a high-card flop", 0, e.bestHand(cards(7, 3, 4, 1, 12, 1, 5, 0, 9, 0)).rank);
		assertEquals("trips on the turn are not four", 3, e.bestHand(cards(6, 0, 6, 1, 13, 1, 1, 0, 6, 2, 2, 3)).rank);
		// Five hearts among six cards: the best five leave the club king out, giving a flush.
		assertEquals("the sixth card may be the one left out", 5, e.bestHand(cards(2, 2, 9, 2, 7, 2, 4, 2, 11, 2, 13, 0)).rank);
	}
}
