package jp.ralnofen.android.casinotown.poker;

import static org.junit.Assert.*;

import jp.ralnofen.android.casinotown.stubs.RecordingGL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The debug menu that edits the running game. */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuTest {

	private final App app = new App();

	@After
	public void close() {
		app.close();
		// debugEnabled is static and outlives this test, so it is reset here for the tests that
		// follow.
		Strings.debugEnabled = false;
	}

	/** Touches the menu's button in the given row (buttons stack from y = 10, 54 pixels apart). */
	private void row(int index) {
		// 22 pixels into the button: row 3 is touched at y = 10 + 162 + 22 = 194.
		app.touch(360, 10 + index * 54 + 22);
	}

	private boolean menuDrawn() {
		for (RecordingGL.Quad q : RecordingGL.lastFrame()) {
			// The menu's panel is drawn at (350, 10). Finding that quad in the last frame means
			// the menu was drawn.
			if (q.x == 350f && q.y == 10f) return true;
		}
		return false;
	}

	private PokerGame playersTurn() {
		PokerScreen t = app.openTable();
		app.until("the player's turn", 120000, () -> t.activeSwitchIndex != -1);
		return t.game;
	}

	@Test
	public void withTheFlagOnTouchesEditTheRunningGame() {
		Strings.debugEnabled = true;
		PokerGame g = playersTurn();
		// A touch at (50, 50) turns the menu on, and the same touch turns it off again.
		app.touch(50, 50);
		int money = g.players[1].money;
		app.touch(50, 430);	// hide the panel: its buttons do nothing
		row(0);
		row(1);
		row(0);
		assertEquals(money, g.players[1].money);
		app.touch(50, 430);
		row(0);			// Money
		row(1);			// Com1
		row(0);			// +1
		assertEquals(money + 1, g.players[1].money);
		row(3);			// Min
		assertEquals(0, g.players[1].money);
		app.run(50);
		assertTrue(menuDrawn());
		row(4);			// Back
		row(8);			// Back

		row(4);			// Status
		row(2);			// Com2
		row(3);			// Fold
		assertEquals(PlayerAction.FOLD, g.players[2].action);
		row(8);			// Back

		row(1);			// Card
		row(1);			// Player
		row(0);			// Player1
		row(0);			// Card1
		int rank = g.players[0].hand.get(0).number;
		int suit = g.players[0].hand.get(0).suit;
		row(0);			// No +1
		row(2);			// Mark +1
		// Ranks wrap from 13 to 1 and suits from 3 to 0.
		assertEquals(rank % 13 + 1, g.players[0].hand.get(0).number);
		assertEquals((suit + 1) % 4, g.players[0].hand.get(0).suit);
		row(4);			// Back
		row(2);			// Back
		row(2);			// Back

		row(3);			// Thinking: show the computer players' cards
		row(0);			// ON
		app.run(200);
		assertTrue(g.players[3].hand.get(0).visible);
		app.touch(50, 50);
		app.run(50);
		assertFalse("the menu is off", menuDrawn());
	}

	@Test
	public void withTheFlagOffTheGameNeverSeesTheMenu() {
		PokerGame g = playersTurn();
		int money = g.players[1].money;
		// With the flag off, the same touches must leave the money alone and draw no menu.
		app.touch(50, 50);
		row(0);
		row(1);
		row(0);
		app.run(50);
		assertEquals(money, g.players[1].money);
		assertFalse(menuDrawn());
	}
}
