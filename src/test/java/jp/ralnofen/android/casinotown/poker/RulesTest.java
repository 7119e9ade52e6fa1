/*
 * Checks rules beneath the table without playing a hand. The share helper calls PokerGame's
 * private share method by reflection to see how the pot is divided, including side pots and odd
 * chips. It also covers SpriteList card lists, which ignore out-of-range arguments, and
 * TextRenderer.digitAt, which reads a bet's digits.
 */
package jp.ralnofen.android.casinotown.poker;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import jp.ralnofen.android.casinotown.common.SpriteList;
import jp.ralnofen.android.casinotown.common.TextRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the table rests on: sharing the pot, the card lists, the bet dialog's digits. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/** Seats given {contribution, score}, score -1 for a seat that folded; returns what each wins. */
	private static int[] share(int dealer, int[][] seats) throws Exception {
		// Seats past the given array contribute 0 and fold. A score below 0 marks a fold; any
		// other seat is set to CALL with that score.
		PokerGame game = new PokerGame(RuntimeEnvironment.getApplication());
		game.round.dealer = dealer;
		for (int i = 0; i < 8; i++) {
			TableState p = game.players[i];
			int[] seat = i < seats.length ? seats[i] : new int[] {0, -1};
			p.pot = seat[0];
			p.action = seat[1] < 0 ? PlayerAction.FOLD : PlayerAction.CALL;
			p.round = new RoundState(null);
			p.round.score = seat[1];
		}
		Method share = PokerGame.class.getDeclaredMethod("share");
		share.setAccessible(true);
		share.invoke(game);
		int[] wins = new int[8];
		for (int i = 0; i < 8; i++) wins[i] = game.players[i].wins;
		return wins;
	}

	@Test
	public void aShortAllInWinsOnlyTheMainPot() throws Exception {
		int[] wins = share(0, new int[][] {{100, 500}, {40, 900}, {100, 700}, {20, -1}});
		// Seat 1 put in only 40, so the main pot is capped at 40 a seat: 40 + 40 + 40 + 20 = 140,
		// and seat 1's best score wins it. The 60 + 60 = 120 left between seats 0 and 2 goes to
		// seat 2, whose 700 beats 500. Folded seat 3's 20 stays in the main pot.
		assertArrayEquals(new int[] {0, 140, 120, 0, 0, 0, 0, 0}, wins);
	}

	@Test
	public void aTieSplitsWithTheOddChipToTheFirstSeatAfterTheDealer() throws Exception {
		int[] wins = share(1, new int[][] {{50, 700}, {0, -1}, {50, 700}, {0, -1}, {0, -1}, {11, -1}});
		// The pot is 50 + 50 + 11 = 111 and seats 0 and 2 tie at 700. Each gets 55, and the odd
		// chip goes to seat 2, the first winner after dealer 1.
		assertArrayEquals(new int[] {55, 0, 56, 0, 0, 0, 0, 0}, wins);
	}

	@Test
	public void cardListsKeepTheirOrderAndIgnoreWhatIsOutOfRange() {
		SpriteList list = new SpriteList();
		// Drawing from an empty list gives null.
		assertNull(list.drawTopCard());
		list.addCard(0, 5);
		list.addCard(2, 12);
		list.addCard(1, 5);
		// addCard takes a suit and a number and puts the card at index 0, so the list is now suit
		// 1 number 5, then suit 2 number 12, then suit 0 number 5.
		assertEquals("new cards go on top", 5, list.get(0).number);
		list.setCardFacing(1, false);
		list.setCard(1, 3, 9);
		assertEquals(9, list.get(1).number);
		assertFalse("setCard keeps the card's facing", list.get(1).visible);
		// Index 3, suit 4, number 14 and insert position 5 are all out of range here, and none of
		// these calls changes the list.
		list.setCard(3, 0, 1);
		list.setCard(0, 4, 1);
		list.setCard(0, 0, 14);
		list.insertCard(5, null);
		assertEquals(3, list.getCount());
		assertEquals(1, list.get(0).suit);
		assertNull(list.get(3));
		// sortCards(true) orders by number ascending here: 5, 5, 9.
		list.sortCards(true);
		assertEquals(5, list.get(0).number);
		assertEquals(9, list.get(2).number);
		// removeCard takes a suit and a number and removes that card, suit 1 number 5.
		list.removeCard(1, 5);
		assertEquals(2, list.getCount());

		SpriteList deck = new SpriteList();
		deck.fillDeck(true);
		deck.shuffle();
		java.util.Set<Integer> seen = new java.util.HashSet<>();
		while (deck.getCount() > 0) seen.add(HandEvaluator.encodeCard(deck.drawTopCard()));
		assertEquals("a deck holds 52 different cards", 52, seen.size());
		deck.addCard(0, 1);
		deck.shuffle();
		// Shuffling a one-card list keeps its single card.
		assertEquals("a single card shuffles", 1, deck.getCount());
	}

	@Test
	public void digitsOfABetAreReadByPlace() {
		// digitAt takes a value and a place (1, 10, 100...) and returns the digit there.
		assertEquals(5, TextRenderer.digitAt(345, 1));
		assertEquals(4, TextRenderer.digitAt(345, 10));
		assertEquals(3, TextRenderer.digitAt(345, 100));
		assertEquals("above the leading digit", -1, TextRenderer.digitAt(345, 1000));
		// Places above the leading digit give -1, and 0 has no digits at all, so even place 1
		// gives -1.
		assertEquals("nothing for 0", -1, TextRenderer.digitAt(0, 1));
	}
}
