/*
 * Plays full hands on the table screen through App. The command buttons show only on the player's
 * turn, and the countdown acts when nobody taps. Chips are neither made nor lost through the
 * payout, and the money is stored for the next launch. Frames draw the expected textures, and the
 * board grows from 0 to 3, 4 and 5 cards. The raise dialog takes its amount only on OK. Helpers:
 * total sums the chips, act plays a simple user policy, words captures the text a view draws, and
 * texture and boardQuads map drawables to the texture ids in RecordingGL frames.
 */
package jp.ralnofen.android.casinotown.poker;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.ralnofen.android.casinotown.common.GlRenderer;
import jp.ralnofen.android.casinotown.common.Scene;
import jp.ralnofen.android.casinotown.common.Sprite;
import jp.ralnofen.android.casinotown.common.TextRenderer;
import jp.ralnofen.android.casinotown.stubs.RecordingGL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

/** The table screen and the game played on it. */
@RunWith(RobolectricTestRunner.class)
public class TableTest {

	/**
	 * Not final: the save-and-reload test closes it and creates a new App.
	 */
	private App app = new App();

	@After
	public void close() {
		app.close();
	}

	private static int total(PokerGame g) {
		// The chip total is the pot plus every seat's money, compared across hands to show that no
		// chips are made or lost.
		int sum = g.round.pot;
		for (TableState p : g.players) sum += p.money;
		return sum;
	}

	/** What a user does on a turn: check when it can, call up to 100, else fold. */
	private static void act(PokerScreen t) {
		PokerGame g = t.game;
		// What the player still owes is callAmount minus the player's betAmount. For example, 150
		// against 20 already bet is 130, over 100, so the player folds.
		if (g.round.callAmount - g.players[0].betAmount > 100) {
			(t.activeSwitchIndex == 0 ? t.foldButton : t.foldButton2).performClick();
		} else {
			App.checkOrCall(t);
		}
	}

	/** The words a view writes when drawn, in order. */
	private static List<String> words(View v) {
		// The bitmap takes the view's measured size, so the view must already be laid out;
		// Bitmap.createBitmap rejects a width or height of 0.
		Canvas canvas = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
		v.draw(canvas);
		ShadowLegacyCanvas drawn = Shadow.extract(canvas);
		List<String> words = new ArrayList<>();
		// The legacy canvas shadow records each drawText call in order.
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) words.add(drawn.getDrawnTextEvent(i).text);
		return words;
	}

	@Test
	public void commandWindowIsHiddenUntilThePlayersTurnAndTheCountdownActsForHim() {
		PokerScreen t = app.openTable();
		PokerGame g = t.game;
		app.until("the player's turn", 120000, () -> {
			// Outside SELECT2 the switcher index is -1 and neither layout's buttons show.
			if (g.round.phase != PokerState.SELECT2) {
				assertEquals(-1, t.activeSwitchIndex);
				assertNotEquals(View.VISIBLE, t.checkButton.getVisibility());
				assertNotEquals(View.VISIBLE, t.callButton2.getVisibility());
			}
			return t.activeSwitchIndex != -1;
		});
		// The player's turn is always SELECT2.
		assertEquals(PokerState.SELECT2, g.round.phase);
		ImageButton fold = t.activeSwitchIndex == 0 ? t.foldButton : t.foldButton2;
		assertEquals(View.VISIBLE, fold.getVisibility());
		assertTrue(fold.isEnabled());
		// A CALL type shows the call button; otherwise check is shown in its place.
		boolean mustCall = g.round.callType == CheckOrCall.CALL;
		ImageButton call = t.activeSwitchIndex == 0 ? t.callButton : t.callButton2;
		assertEquals(mustCall, call.getVisibility() == View.VISIBLE);
		// Only layout 0 writes Raise. In that layout with nothing to call, the expected words are
		// "[Check, Raise, Fold]".
		String raise = t.activeSwitchIndex == 0 ? "Raise, " : "";
		assertEquals("each shown button writes its word", (mustCall ? "[Call, " : "[Check, ") + raise + "Fold]", words(t.viewSwitcher).toString());

		// Nobody taps: after the 30 s countdown the player checks, or folds when a call is due.
		app.run(29000);
		// At 29000 the player is still deciding, and the countdown acts within 2000 more.
		assertEquals(PokerState.SELECT2, g.round.phase);
		app.until("countdown", 2000, () -> g.round.phase != PokerState.SELECT2);
		// When the countdown runs out, the player checks if nothing is owed and folds if a call is
		// due.
		assertEquals(mustCall ? PlayerAction.FOLD : PlayerAction.CHECK, g.players[0].action);
		// 600 later the command window is hidden again.
		app.run(600);
		assertEquals(-1, t.activeSwitchIndex);
		assertNotEquals(View.VISIBLE, fold.getVisibility());
	}

	@Test
	public void handsArePlayedToThePayoutWithTheCommandButtonsAndKeptForTheNextLaunch() {
		PokerScreen t = app.openTable();
		PokerGame g = t.game;
		int total = total(g);
		Set<Integer> boards = new HashSet<>();
		int hands = 0;
		boolean touchedEarly = false;
		// Play goes on until at least three hands are done and one reached the river with 5 board
		// cards, failing after 10 hands.
		while (hands < 3 || !boards.contains(5)) {
			assertTrue("several hands reach the river", hands < 10);
			app.until("a turn, the result or the end", 180000, () -> {
				// Every board size seen while polling is recorded, to show that the flop and turn
				// occurred too.
				boards.add(g.communityCards.getCount());
				if (t.activeSwitchIndex != -1) assertEquals(PokerState.SELECT2, g.round.phase);
				PokerState s = g.round.phase;
				return t.activeSwitchIndex != -1 || s == PokerState.AI || s == PokerState.RESULT || s == PokerState.GAMEEND;
			});
			PokerState s = g.round.phase;
			// The first AI phase gets a single touch only.
			if (s == PokerState.AI && !touchedEarly) {
				// A touch outside RESULT changes nothing, and does not count for the RESULT to come.
				int money = g.players[1].money;
				app.touch(400, 240);
				assertEquals(PokerState.AI, g.round.phase);
				assertEquals(money, g.players[1].money);
				touchedEarly = true;
			} else if (t.activeSwitchIndex != -1) {
				act(t);
				app.run(100);
			} else if (s == PokerState.RESULT) {
				// The payout must add up to the pot, and the unfolded seat with the highest score
				// must win something.
				int best = -1;
				int won = 0;
				for (int i = 0; i < 8; i++) {
					TableState p = g.players[i];
					won += p.wins;
					if (p.action != PlayerAction.FOLD && p.round != null
							&& (best < 0 || p.round.score > g.players[best].round.score)) best = i;
				}
				assertEquals(g.round.pot, won);
				if (best >= 0) assertTrue("the best hand takes the pot", g.players[best].wins > 0);
				// RESULT holds for 1500 without a touch; the touch moves to PAYOUT, which empties
				// the pot.
				app.run(1500);
				assertEquals("RESULT waits for a touch", PokerState.RESULT, g.round.phase);
				app.touch(400, 240);
				app.until("payout", 1000, () -> g.round.phase == PokerState.PAYOUT);
				assertEquals(0, g.round.pot);
			} else if (s == PokerState.GAMEEND) {
				// Checked at every GAMEEND, after the payout has moved the pot into seats' money.
				assertEquals("no chips are made or lost", total, total(g));
				hands++;
				app.until("restart dialog", 1000, () -> t.restartDialog.isShowing());
				t.restartDialog.findViewById(R.id.po_restartwindow_button_yes).performClick();
				app.until("next hand", 3000, () -> g.round.phase == PokerState.BLINDBET);
			} else {
				app.run(100);
			}
		}
		assertTrue(boards.contains(3) && boards.contains(4));
		int[] money = new int[8];
		for (int i = 0; i < 8; i++) money[i] = g.players[i].money;
		// TOTAL_GAME_CNT counts each finished hand.
		assertEquals(hands, PreferenceManager.getDefaultSharedPreferences(app.activity).getInt("TOTAL_GAME_CNT", -1));
		app.close();

		// Relaunching loads each seat's money and the play count that this run stored.
		app = new App();
		PokerGame again = app.openTable().game;
		for (int i = 0; i < 8; i++) assertEquals(money[i], again.players[i].money);
		assertEquals(hands, again.getSettings().playCount);
	}
	private static int texture(PokerScreen t, int drawable) throws Exception {
		// The scene's private renderer is read by reflection, and the drawable's texture id is
		// looked up through it.
		return ((GlRenderer) App.field(t, Scene.class, "renderer")).getTexture(drawable).getTextureId();
	}

	/** Community cards are drawn by CardDrawer.drawCardAt on the row y = 164. */
	private static int boardQuads(Set<Integer> cardTextures) {
		int n = 0;
		for (RecordingGL.Quad q : RecordingGL.lastFrame()) {
			// Only face-card quads on row 164 count, so face-down backs and the hole cards are
			// left out.
			if (q.y == 164f && cardTextures.contains(q.texture)) n++;
		}
		return n;
	}

	@Test
	public void framesDrawTheTableSeatsCardsCoinsAndDigitsAndTheBoardGrows() throws Exception {
		PokerScreen t = app.openTable();
		PokerGame g = t.game;
		// During GAMESTART the frame holds the table, seats, card backs, coins, digits, pot,
		// dealer mark and start banner.
		app.until("hole cards", 30000, () -> g.round.phase == PokerState.GAMESTART);
		app.run(100);
		Set<Integer> drawn = new HashSet<>();
		for (RecordingGL.Quad q : RecordingGL.lastFrame()) drawn.add(q.texture);
		int[] expected = {R.drawable.po_bg01, R.drawable.po_user01, R.drawable.po_user02, R.drawable.co_card_bac_01,
			R.drawable.po_coin01, R.drawable.co_num02, R.drawable.po_pot01, R.drawable.po_dmark01, R.drawable.co_gamestart01};
		for (int id : expected) {
			assertTrue(t.getActivity().getResources().getResourceEntryName(id), drawn.contains(texture(t, id)));
		}
		Set<Integer> cards = new HashSet<>();
		for (int id : new int[] {R.drawable.co_card_c_01, R.drawable.co_card_d_01, R.drawable.co_card_h_01, R.drawable.co_card_s_01}) {
			cards.add(texture(t, id));
		}
		// removeAll returns true if any face texture was in the frame, meaning the player's hole
		// cards are face up.
		assertTrue("the player's own cards face up", drawn.removeAll(cards));
		Set<Integer> seen = new HashSet<>();
		for (int hand = 0; !seen.contains(5); hand++) {
			assertTrue("a hand reaches the river", hand < 8);
			app.until("hand over", 180000, () -> {
				int n = boardQuads(cards);
				// The drawn board never outruns the dealt board and never shows 1 or 2 cards,
				// because the flop appears three at once.
				assertTrue(n <= g.communityCards.getCount() && (n == 0 || n >= 3));
				seen.add(n);
				if (t.activeSwitchIndex != -1) (t.activeSwitchIndex == 0 ? t.foldButton : t.foldButton2).performClick();
				if (g.round.phase == PokerState.RESULT) app.touch(400, 240);
				return g.round.phase == PokerState.GAMEEND && t.restartDialog.isShowing();
			});
			t.restartDialog.findViewById(R.id.po_restartwindow_button_yes).performClick();
			app.until("next hand", 3000, () -> g.round.phase == PokerState.BLINDBET);
		}
		assertTrue(seen.contains(0) && seen.contains(3) && seen.contains(4));

		// More images than the 64 texture slots: the sprites past them go without a texture.
		GlRenderer renderer = (GlRenderer) App.field(t, Scene.class, "renderer");
		// Every drawable and raw id in R is loaded through reflection, more than the 64 slots can
		// hold; a frame must still be drawn.
		for (Class<?> kind : new Class<?>[] {R.drawable.class, R.raw.class}) {
			for (java.lang.reflect.Field f : kind.getFields()) new Sprite(renderer).setTexture(f.getInt(null));
		}
		app.run(100);
		assertFalse(RecordingGL.lastFrame().isEmpty());
	}

	@Test
	public void raiseOpensTheBetDialogWhoseAmountIsTakenOnOk() {
		PokerScreen t = app.openTable();
		PokerGame g = t.game;
		// Raise exists only in layout 0, so turns in layout 1 are played with act until a layout 0
		// turn comes.
		app.until("a turn with raise", 300000, () -> {
			if (t.activeSwitchIndex == 1) act(t);
			return t.activeSwitchIndex == 0;
		});
		TableState me = g.players[0];
		int money = me.money;
		int bet = me.betAmount;
		t.raiseButton.performClick();
		assertTrue(t.betDialog.isShowing());
		assertEquals(View.VISIBLE, t.grayImage.getVisibility());
		assertFalse(t.menuButton.isEnabled());
		// OK is disabled while no amount is set.
		assertFalse("nothing to confirm yet", t.okButton.isEnabled());

		// Raise steps only while that much is left.
		while (money - t.betIndex >= 100) (money - t.betIndex >= 500 ? t.bet5Button : t.bet4Button).performClick();
		// bet5 is used while 500 or more remains and bet4 while 100 or more remains. The loop
		// leaves under 100, so bet4 is off, and bet3 is on only if at least 25 remains.
		assertFalse(t.bet4Button.isEnabled());
		assertEquals(money - t.betIndex >= 25, t.bet3Button.isEnabled());
		t.bet4Button.performClick();
		// Afterwards betIndex still does not exceed money.
		assertTrue(money - t.betIndex >= 0);

		t.clearButton.performClick();
		assertEquals(0, t.betIndex);
		// With betIndex 0, the ones-digit image shows only when bet itself has a ones digit, that
		// is, when bet is not 0. The thousands image stays hidden.
		assertEquals(TextRenderer.digitAt(bet, 1) != -1, t.add1Image.getVisibility() == View.VISIBLE);
		assertNotEquals(View.VISIBLE, t.add1000Image.getVisibility());
		for (Button b : new Button[] {t.bet4Button, t.bet3Button, t.bet2Button, t.bet1Button}) b.performClick();
		// One press each of bet4 to bet1 makes 131.
		assertEquals(131, t.betIndex);
		assertEquals(View.VISIBLE, t.add100Image.getVisibility());
		app.run(50);
		float digitWidth = t.numberBitmap.getWidth() / 10;
		float[] m = new float[9];
		t.add1Image.getImageMatrix().getValues(m);
		// The digit image shifts the number strip left by digit × digitWidth, a tenth of the
		// strip's width. For bet 10, 10 + 131 = 141 gives digit 1 and an offset of -digitWidth.
		assertEquals(-((bet + 131) % 10) * digitWidth, m[2], 0.01f);

		// Back: no bet.
		t.betDialog.findViewById(R.id.po_betwindow_button_ba).performClick();
		// Back closes the dialog and the overlay without taking money, and the turn stays in
		// SELECT2.
		assertFalse(t.betDialog.isShowing());
		assertNotEquals(View.VISIBLE, t.grayImage.getVisibility());
		app.run(300);
		assertEquals(money, me.money);
		assertEquals(PokerState.SELECT2, g.round.phase);

		t.raiseButton.performClick();
		for (Button b : new Button[] {t.bet4Button, t.bet3Button, t.bet2Button, t.bet1Button}) b.performClick();
		int pot = g.round.pot;
		int toCall = g.round.callAmount - bet;
		t.okButton.performClick();
		assertFalse(t.betDialog.isShowing());
		app.until("the raise is made", 2000, () -> g.round.phase != PokerState.SELECT2);
		// The player pays at least what is owed. If toCall is 40, 131 is taken and the action is
		// RAISE; if toCall is 200, 200 is taken and the action is CALL.
		int taken = Math.max(131, toCall);
		assertEquals(money - taken, me.money);
		assertEquals(pot + taken, g.round.pot);
		assertEquals(taken > toCall ? PlayerAction.RAISE : PlayerAction.CALL, me.action);
	}
}
