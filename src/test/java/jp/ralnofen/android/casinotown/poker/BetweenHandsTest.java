/*
 * Checks what happens between poker hands, driving the real table through App under Robolectric:
 * the restart dialog's yes and no, the dealer moving on, heads-up order with two seats, the coin
 * refill when only the player has money, and game over when the last opponent is broke. openWith
 * stores eight seats' money in the default shared preferences before App is created, so the table
 * opens as a previous launch would have left it. playHand folds every player turn and taps through
 * RESULT until the restart dialog shows. Each test assigns app, and close releases it afterwards.
 */
package jp.ralnofen.android.casinotown.poker;

import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.View;

import jp.ralnofen.android.casinotown.common.GameOverScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Between hands: the restart dialog, the coin refill and game over, two seats heads-up. */
@RunWith(RobolectricTestRunner.class)
public class BetweenHandsTest {

	/**
	 * Assigned in each test, directly or through openWith, before the table is opened; the After
	 * method closes it.
	 */
	private App app;

	@After
	public void close() {
		app.close();
	}

	/** Opens the table with the seats' money stored as a previous launch left it. */
	private PokerScreen openWith(int... money) {
		// The key order is the seat order, so money[i] goes to seat i; money needs at least eight
		// values or the loop throws ArrayIndexOutOfBoundsException.
		String[] keys = {"MY_MONEY", "COM1_MONEY", "COM2_MONEY", "COM3_MONEY", "COM4_MONEY", "COM5_MONEY", "COM6_MONEY", "COM7_MONEY"};
		android.content.SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		for (int i = 0; i < keys.length; i++) e.putInt(keys[i], money[i]);
		// commit writes synchronously, so the amounts are stored before the App below starts and
		// loads them.
		e.commit();
		app = new App();
		return app.openTable();
	}

	/** Plays a hand to its end, folding on the player's turns and tapping the result. */
	private void playHand(PokerScreen t) {
		// activeSwitchIndex is -1 except on the player's turn, when 0 or 1 picks which of the two
		// button layouts to fold with. RESULT waits for a touch, so the centre of the screen is
		// touched then. The wait ends only once GAMEEND has the restart dialog up.
		app.until("hand over", 180000, () -> {
			if (t.activeSwitchIndex != -1) (t.activeSwitchIndex == 0 ? t.foldButton : t.foldButton2).performClick();
			if (t.game.round.phase == PokerState.RESULT) app.touch(400, 240);
			return t.game.round.phase == PokerState.GAMEEND && t.restartDialog.isShowing();
		});
	}

	@Test
	public void yesDealsWithTheNextDealerAndNoReturnsToTheTitle() {
		app = new App();
		PokerScreen t = app.openTable();
		PokerGame g = t.game;
		playHand(t);
		// The gray overlay covers the table while the restart dialog is up.
		assertEquals(View.VISIBLE, t.grayImage.getVisibility());
		app.run(1000);
		int next = g.round.dealer;
		// The expected dealer is the next seat index, wrapping after 7, that still has money; for
		// example dealer 6 with seat 7 at 0 gives seat 0.
		do next = (next + 1) % 8; while (g.players[next].money == 0);
		t.restartDialog.findViewById(R.id.po_restartwindow_button_yes).performClick();
		app.until("the dealer shown", 500, () -> g.round.phase == PokerState.SHOWDEALER);
		// The loop thread ticks every few 50 ms steps here, so a tick may carry some time from before.
		app.run(400);
		// 400 more after SHOWDEALER starts, the phase has not moved on, so the dealer is shown for
		// a while and not just one tick.
		assertEquals("the dealer is shown for its second", PokerState.SHOWDEALER, g.round.phase);
		app.until("next hand", 3000, () -> g.round.phase == PokerState.BLINDBET);
		assertEquals(next, g.round.dealer);
		// Once the next hand's blinds start, the overlay is gone.
		assertNotEquals(View.VISIBLE, t.grayImage.getVisibility());

		playHand(t);
		// No on the second hand's dialog leaves the table for the title scene.
		t.restartDialog.findViewById(R.id.po_restartwindow_button_no).performClick();
		app.until("title", 2000, () -> app.scene() instanceof TitleScreen);
	}

	@Test
	public void twoSeatsInMoneyPlayHeadsUp() {
		// Only the player, seat 0, and seat 1 have money, so every hand is heads-up between them.
		PokerScreen t = openWith(1000, 1000, 0, 0, 0, 0, 0, 0);
		PokerGame g = t.game;
		// turn is private to PokerGame and read by reflection; its currentSeat is the seat to act.
		HandState turn = (HandState) App.field(g, PokerGame.class, "turn");
		// The player only checks or calls, so the hand the player deals reaches the flop.
		while (true) {
			// Hands repeat until one reaches the flop. A hand may end before it only when seat 1
			// deals, because the player then only checks or calls.
			app.until("blinds", 10000, () -> g.round.phase == PokerState.SBBB);
			int dealer = g.round.dealer;
			// With seats 0 and 1 in play, 1 - dealer is the other seat: the dealer posts 5 and the
			// other seat 10.
			assertEquals("the dealer posts the small blind", 5, g.players[dealer].betAmount);
			assertEquals(10, g.players[1 - dealer].betAmount);
			app.until("first turn", 5000, () -> g.round.phase == PokerState.AI || g.round.phase == PokerState.SELECT1);
			assertEquals("the dealer acts first before the flop", dealer, turn.currentSeat);
			app.until("the flop or the hand's end", 60000, () -> {
				if (t.activeSwitchIndex != -1) App.checkOrCall(t);
				if (g.round.phase == PokerState.RESULT) app.touch(400, 240);
				return g.round.street == Street.FLOP && (g.round.phase == PokerState.AI || g.round.phase == PokerState.SELECT1)
						|| g.round.phase == PokerState.GAMEEND && t.restartDialog.isShowing();
			});
			// The hand reached the flop, where the order turns around, and the test ends here.
			if (g.round.phase != PokerState.GAMEEND) {
				assertEquals("the other seat acts first after it", 1 - dealer, turn.currentSeat);
				return;
			}
			// An early end while the player dealt would mean the player's check or call did not
			// carry the hand to the flop.
			assertNotEquals("the player's deal reaches the flop", 0, dealer);
			t.restartDialog.findViewById(R.id.po_restartwindow_button_yes).performClick();
		}
	}

	@Test
	public void aTableWithOneSeatInMoneyRefillsTheCoinsThenDeals() {
		PokerScreen t = openWith(500, 0, 0, 0, 0, 0, 0, 0);
		PokerGame g = t.game;
		// Only one seat with money puts the table straight into GETCOIN when it opens.
		assertEquals(PokerState.GETCOIN, g.round.phase);
		app.run(100);
		assertEquals(View.VISIBLE, t.getCoinImage.getVisibility());
		assertEquals(500, g.players[0].money);
		// The refill resets seats 1 to 7 to STARTING_MONEY and leaves the player's 500 as stored.
		for (int i = 1; i < 8; i++) assertEquals(PokerGame.STARTING_MONEY, g.players[i].money);
		app.run(2000);
		// After 2100 the refill is still showing. Dealing (DEALERCARD) starts within 3000 more and
		// hides the coin image.
		assertEquals("the three-step animation is still on", PokerState.GETCOIN, g.round.phase);
		app.until("dealing", 3000, () -> g.round.phase == PokerState.DEALERCARD);
		assertNotEquals(View.VISIBLE, t.getCoinImage.getVisibility());
	}

	@Test
	public void theGameEndsWhenTheLastOpponentIsBroke() {
		// The opponent has 3 chips, so losing this showdown leaves no opponent with money.
		PokerScreen t = openWith(1000, 3, 0, 0, 0, 0, 0, 0);
		PokerGame g = t.game;
		app.until("the player's turn", 60000, () -> t.activeSwitchIndex != -1);
		(t.activeSwitchIndex == 0 ? t.checkButton : t.checkButton2).performClick();
		app.until("showdown", 60000, () -> g.round.phase == PokerState.SHOWDOWN1);
		// The cards are set as the debug menu sets them: aces for the player, the board pairs kings.
		g.players[0].hand.setCard(0, 3, 1);
		g.players[0].hand.setCard(1, 2, 1);
		g.players[1].hand.setCard(0, 0, 2);
		g.players[1].hand.setCard(1, 1, 7);
		// setCard takes index, suit and number. The board is K K 9 4 3, so the player's aces make
		// two pair, aces and kings, against the opponent's pair of kings with the 2 and 7 in hand.
		int[][] board = {{0, 13}, {1, 13}, {3, 9}, {2, 4}, {3, 3}};
		for (int i = 0; i < 5; i++) g.communityCards.setCard(i, board[i][0], board[i][1]);
		app.until("result", 10000, () -> g.round.phase == PokerState.RESULT);
		app.touch(400, 240);
		// Winning the last opponent's chips leads to GameOverScreen, not the restart dialog. The
		// player ends with 1000 + 3.
		app.until("game over", 6000, () -> app.scene() instanceof GameOverScreen);
		assertEquals(1003, g.players[0].money);
		assertEquals(0, g.players[1].money);
	}
}
