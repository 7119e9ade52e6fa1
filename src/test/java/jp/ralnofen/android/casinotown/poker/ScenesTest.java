/*
 * Runs the whole activity to check its scenes and lifecycle rules. The logo gives way to the title
 * after about five seconds or a touch. The title's start opens the table and end finishes the
 * activity. Game over returns to the title after ten seconds or a touch, and a layout that no
 * scene handles shows an error dialog. Other tests cover the back key, the clear broadcast,
 * pausing and the release of the receiver. The last test checks that SoundManager keeps the volume
 * when it swaps players for a new track.
 */
package jp.ralnofen.android.casinotown.poker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;


import jp.ralnofen.android.casinotown.common.CasinoActivity;
import jp.ralnofen.android.casinotown.common.GameOverScreen;
import jp.ralnofen.android.casinotown.common.LogoScene;
import jp.ralnofen.android.casinotown.common.SoundManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The logo, title and game-over scenes and the activity's own rules. */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

	/**
	 * Each test builds the activity fresh, starting at the logo, and closes it afterwards.
	 */
	private final App app = new App();

	@After
	public void close() {
		app.close();
	}

	@Test
	public void logoTimesOutToTheTitleWhoseStartOpensTheTable() throws Exception {
		assertTrue(app.scene() instanceof LogoScene);
		// At 3900 the logo is still shown; the title must come within 3000 more.
		app.run(3900);
		assertTrue("the logo stays for 5 s", app.scene() instanceof LogoScene);
		app.until("title", 3000, () -> app.scene() instanceof TitleScreen);
		TitleScreen title = (TitleScreen) app.scene();
		assertFalse("disabled until the fade ends", title.startButton.isEnabled());
		// The title's bgmPlayer is a SoundManager whose private player is the MediaPlayer; both
		// are read by reflection. The title music plays at 0.5.
		MediaPlayer bgm = (MediaPlayer) App.field(App.field(title, TitleScreen.class, "bgmPlayer"), SoundManager.class, "player");
		assertTrue(bgm.isPlaying());
		assertEquals(0.5f, shadowOf(bgm).getLeftVolume(), 0.001f);
		app.until("buttons enabled after the fade", 2000, () -> title.startButton.isEnabled() && title.endButton.isEnabled());
		title.startButton.performClick();
		app.until("table", 3000, () -> app.scene() instanceof PokerScreen);
	}

	@Test
	public void touchLeavesTheLogoAndEndFinishes() {
		app.run(500);
		// A touch 500 into the logo reaches the title within 1500, well before the timeout.
		app.touch(400, 240);
		app.until("title", 1500, () -> app.scene() instanceof TitleScreen);
		TitleScreen title = (TitleScreen) app.scene();
		app.until("buttons enabled", 2000, () -> title.endButton.isEnabled());
		title.endButton.performClick();
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void gameOverReturnsToTheTitleAfterTenSecondsOrATouch() {
		// changeScene switches scene by layout id.
		app.activity.changeScene(R.layout.gameover);
		app.until("game over", 2000, () -> app.scene() instanceof GameOverScreen);
		// Game over is still shown at 9000, and the title comes by 11500.
		app.run(9000);
		assertTrue(app.scene() instanceof GameOverScreen);
		app.until("title by time", 2500, () -> app.scene() instanceof TitleScreen);

		app.activity.changeScene(R.layout.gameover);
		app.until("game over", 2000, () -> app.scene() instanceof GameOverScreen);
		// A touch 1000 in returns to the title without waiting for the timeout.
		app.run(1000);
		app.touch(400, 240);
		app.until("title by touch", 1500, () -> app.scene() instanceof TitleScreen);
	}

	@Test
	public void aLayoutThatNoSceneAnswersShowsTheErrorDialogWhoseOkFinishes() {
		// poker_restart_window is a layout no scene answers, so the switch shows an error alert.
		app.activity.changeScene(R.layout.poker_restart_window);
		app.until("error dialog", 2000, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The alert's neutral button finishes the activity.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		app.run(50);
		assertTrue(app.activity.isFinishing());
	}

	@Test
	public void backKeyDoesNothingWhileTheClearBroadcastAndLeavingFinish() {
		// onKeyDown returns false for back, and the activity keeps running.
		assertFalse(app.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(app.activity.isFinishing());
		// The clear broadcast finishes any activity that has registered for it, after the main
		// looper runs.
		app.activity.sendBroadcast(new Intent("jp.mobileart.android.casino.CLEAR_ACTIVITY"));
		app.run(50);
		assertTrue(app.activity.isFinishing());

		App other = new App();
		// Pausing through the controller finishes the activity.
		other.controller.pause();
		assertTrue(other.activity.isFinishing());
		other.close();
		// Once other is closed, none of the application's registered receivers is its
		// clearReceiver.
		for (ShadowApplication.Wrapper w : shadowOf(app.activity.getApplication()).getRegisteredReceivers()) {
			assertNotSame("a destroyed activity's receiver is let go", App.field(other.activity, CasinoActivity.class, "clearReceiver"), w.getBroadcastReceiver());
		}
	}

	/** The title's music when its track changes: the old player goes, the level stays. */
	@Test
	public void aNewTrackTakesANewPlayerAtTheLevelSet() {
		SoundManager music = new SoundManager(app.activity);
		// The volume is set before any track plays, on the player the manager starts with.
		music.setMusicVolume(0.4f);
		MediaPlayer first = (MediaPlayer) App.field(music, SoundManager.class, "player");
		music.playMusic(app.activity, R.raw.ylbgm01);
		// playMusic releases the previous player, which Robolectric shows in state END.
		assertEquals("the old player is released", ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer bgm = (MediaPlayer) App.field(music, SoundManager.class, "player");
		assertEquals("the new track keeps the level set", 0.4f, shadowOf(bgm).getLeftVolume(), 0f);
	}
}
