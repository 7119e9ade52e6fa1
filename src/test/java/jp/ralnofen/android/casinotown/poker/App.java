package jp.ralnofen.android.casinotown.poker;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import jp.ralnofen.android.casinotown.common.RootActivity;
import jp.ralnofen.android.casinotown.common.Scene;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The app as a user runs it: launched, its clock let run, its current scene and game looked at. */
final class App {

	final ActivityController<PokerRootActivity> controller;
	final PokerRootActivity activity;

	/**
	 * Launches the app. Choreographer frames are paused so that view animations (the fades, the
	 * coins) take their time as the clock is let run, instead of running to their end at once.
	 */
	App() {
		// Paused before setup, so the launch's own animations are already held to the clock.
		ShadowChoreographer.setPaused(true);
		controller = Robolectric.buildActivity(PokerRootActivity.class).setup();
		activity = controller.get();
	}

	/** A private field of the app's own code, read as the debugger would. */
	static Object field(Object owner, Class<?> type, String name) {
		try {
			Field f = type.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			// A renamed or missing field fails the test at once, as an assertion rather than a
			// checked exception.
			throw new AssertionError(e);
		}
	}

	Scene scene() {
		return (Scene) field(activity, RootActivity.class, "scene");
	}

	PokerScreen table() {
		return (PokerScreen) scene();
	}

	PokerGame game() {
		return table().game;
	}

	/** Lets ms of app time pass in 50 ms steps; the scene's loop thread ticks between them. */
	void run(long ms) {
		// Time goes in whole 50 ms steps, rounded up: run(30) takes one step and run(0) takes
		// none.
		for (long t = 0; t < ms; t += 50) {
			step();
		}
	}

	private void step() {
		// idleFor only moves the main looper's clock. The real 4 ms sleep gives the scene's loop
		// thread its chance to tick before the next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		try {
			Thread.sleep(4);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs until the condition holds, at most maxMs of app time. */
	void until(String what, long maxMs, BooleanSupplier condition) {
		// The condition is checked before each step, so one that already holds costs no time. With
		// maxMs 5000, the last step is the 101st, ending at 5050 ms.
		for (long t = 0; !condition.getAsBoolean(); t += 50) {
			if (t > maxMs) fail("not reached in " + maxMs + " ms: " + what);
			step();
		}
	}

	/** Opens the table (as Start does) and waits until a hand or the coin refill has begun. */
	PokerScreen openTable() {
		activity.changeScene(R.layout.poker);
		until("table ready", 5000, () -> scene() instanceof PokerScreen && game().round.phase != PokerState.BEGIN);
		return table();
	}

	void touch(float x, float y) {
		// A down and an up at the same point make a tap. Both carry event time 0.
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** Presses whichever of check and call the shown command window shows. */
	static void checkOrCall(PokerScreen t) {
		// Index 0 is the first command window. Any other index is taken as the second, whose
		// buttons end in 2.
		boolean first = t.activeSwitchIndex == 0;
		ImageButton check = first ? t.checkButton : t.checkButton2;
		(check.getVisibility() == View.VISIBLE ? check : first ? t.callButton : t.callButton2).performClick();
	}

	/** Leaves the app, which stops the scene's loop thread. */
	void close() {
		// close may be called twice on the same App. The second call does nothing.
		if (!activity.isDestroyed()) controller.pause().stop().destroy();
	}
}
