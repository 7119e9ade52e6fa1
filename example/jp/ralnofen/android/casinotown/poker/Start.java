package jp.ralnofen.android.casinotown.poker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import jp.ralnofen.android.casinotown.common.RootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start (not part of the test run; `mvn test -Dtest=Start`): launches PokerRootActivity under
 * Robolectric with the device stand-ins of stubs/, lets the app's clock run, presses Start when the
 * title's buttons are enabled, taps the table when a result waits for a touch, and prints each
 * scene and table state that it passes through with the seats' money, up to the end of one hand.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		ShadowChoreographer.setPaused(true);	// view animations (fades) take their time
		RootActivity activity = Robolectric.buildActivity(PokerRootActivity.class).setup().get();
		// Reads RootActivity's private field "scene" by name; renaming that field makes
		// getDeclaredField throw NoSuchFieldException.
		Field current = RootActivity.class.getDeclaredField("scene");
		current.setAccessible(true);
		Object shown = null;
		PokerState state = null;
		// Runs at most 600000 ms of simulated time in 100 ms steps, and stops early once the
		// activity finishes.
		for (int time = 0; time < 600000 && !activity.isFinishing(); time += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);	// the scene's own loop thread ticks meanwhile
			Object scene = current.get(activity);
			if (scene != null && scene != shown) {
				shown = scene;
				System.out.println(time + " ms: scene " + scene.getClass().getSimpleName());
			}
			if (scene instanceof TitleScreen && ((TitleScreen) scene).startButton.isEnabled()) {
				System.out.println(time + " ms: press Start");
				((TitleScreen) scene).startButton.performClick();
			}
			// Prints only when the phase changes, so each state shows up once per visit.
			if (scene instanceof PokerScreen && ((PokerScreen) scene).game.round.phase != state) {
				PokerGame game = ((PokerScreen) scene).game;
				state = game.round.phase;
				StringBuilder money = new StringBuilder();
				for (int i = 0; i < game.players.length; i++) {
					money.append(' ').append(PokerResources.playerNames[i]).append('=').append(game.players[i].money);
				}
				System.out.println(time + " ms: " + state + "  pot=" + game.round.pot + " " + money);
				if (state == PokerState.RESULT) {
					// PokerGame sets its touch flag only for ACTION_DOWN during RESULT; (400, 240)
					// lies inside the 800x480 table.
					activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 240, 0));
				}
				// GAMEEND follows PAYOUT, so the run ends after one hand.
				if (state == PokerState.GAMEEND) return;
			}
		}
	}
}
