/*
 * Checks the table's menu dialog. Opening it disables the menu button. The status page shows the
 * statistics stored in shared preferences. The options page's two bars set the music and effect
 * volumes, and the new values are still there after a relaunch. Return to title asks for
 * confirmation first. assertWholeIn checks the dialog layout after a short run, and App.field
 * reads private fields by reflection.
 */
package jp.ralnofen.android.casinotown.poker;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;


import jp.ralnofen.android.casinotown.common.MenuDialog;
import jp.ralnofen.android.casinotown.common.SoundManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The table's menu: status, options and return to title. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Created in each test; the first test closes it and creates a new one to check what was
	 * saved.
	 */
	private App app;

	@After
	public void close() {
		app.close();
	}

	private MenuDialog openMenu() {
		PokerScreen t = app.openTable();
		// The menu button becomes enabled only some time after the table opens, so the test waits
		// up to 3000 before clicking.
		app.until("menu button enabled", 3000, () -> t.menuButton.isEnabled());
		t.menuButton.performClick();
		assertTrue(t.dialog.isShowing());
		// The button stays disabled while the dialog shows; closing the dialog enables it again,
		// as checked further down.
		assertFalse(t.menuButton.isEnabled());
		return t.dialog;
	}

	/** The window is as wide as its widest page (dp = px here) and holds both buttons, apart. */
	private void assertWholeIn(MenuDialog menu, int pageWidth) {
		// Running 50 lets the dialog lay out, so the widths below are measured.
		app.run(50);
		View window = menu.getWindow().getDecorView();
		assertEquals(pageWidth, menu.findViewById(R.id.menu_help_view).getWidth());
		View back = menu.findViewById(R.id.menu_return_button);
		View close = menu.findViewById(R.id.menu_close_button);
		assertTrue(back.getRight() < close.getLeft());
		assertTrue(window.getWidth() >= pageWidth && close.getRight() <= ((View) close.getParent()).getWidth());
	}

	@Test
	public void statusShowsTheStoredStatisticsAndOptionsKeepTheVolumes() throws Exception {
		// Stored before the App is created, so the status page reads these counts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
			.putInt("TOTAL_GAME_CNT", 12).putInt("TOTAL_WIN_CNT", 5).putInt("TOTAL_LOSE_CNT", 7)
			.putInt("MAX_WIN_MONEY", 340).putInt("TOTAL_WIN_MONEY", 900).putInt("TOTAL_FLUSH_CNT", 2).commit();
		app = new App();
		MenuDialog menu = openMenu();
		assertWholeIn(menu, 240);
		menu.getWindow().getDecorView().findViewWithTag("menu_poker_status").performClick();
		BitmapTextView status = menu.findViewById(R.id.po_status);
		// One value per line, each ending in a newline: 12, 5 and 7 as stored, 0 for a key not set
		// here, 340, 900, an empty line, then zeros except the flush count 2 in the twelfth entry.
		assertEquals("12\n5\n7\n0\n340\n900\n\n0\n0\n0\n0\n2\n0\n0\n0\n0\n0\n", App.field(status, BitmapTextView.class, "text"));
		View labels = ((ViewGroup) status.getParent()).getChildAt(0);
		// One line's height is charHeight plus lineSpacing, so 16 lines add spacing after each
		// line, the last included.
		int lineHeight = (int) App.field(labels, BitmapTextView.class, "charHeight") + (int) App.field(labels, BitmapTextView.class, "lineSpacing");
		assertEquals("16 lines, each with its spacing", 16 * lineHeight, App.field(labels, BitmapTextView.class, "textHeight"));
		menu.findViewById(R.id.menu_return_button).performClick();
		// The return button goes back one level, and the status view is gone from the window.
		assertNull("back at the top level", menu.getWindow().getDecorView().findViewById(R.id.po_status));

		menu.getWindow().getDecorView().findViewWithTag("menu_common_option").performClick();
		SeekBar bgm = menu.findViewById(R.id.seekBar1);
		SeekBar se = menu.findViewById(R.id.seekBar2);
		assertWholeIn(menu, 300);
		assertTrue("a bar about the page's width", bgm.getWidth() > 260);
		// No volume was stored before this launch, and the music bar starts at 50.
		assertEquals(50, bgm.getProgress());
		bgm.setProgress(30);
		se.setProgress(80);
		MediaPlayer player = (MediaPlayer) App.field(app.game().getSoundEffects(), SoundManager.class, "player");
		// The bar applies at once: progress 30 becomes volume 0.3 on the sound manager's
		// MediaPlayer.
		assertEquals(0.3f, shadowOf(player).getLeftVolume(), 0.001f);
		menu.findViewById(R.id.menu_close_button).performClick();
		app.run(50);
		assertFalse(menu.isShowing());
		// Closing the menu enables the menu button again.
		assertTrue(app.table().menuButton.isEnabled());
		// Closing this App and opening a new one shows that both bar values were saved and loaded.
		app.close();

		app = new App();
		PokerSettings settings = app.openTable().game.getSettings();
		assertEquals(30, settings.bgmVolume);
		assertEquals(80, settings.seVolume);
	}

	@Test
	public void returnToTitleAsksFirst() {
		app = new App();
		MenuDialog menu = openMenu();
		menu.getWindow().getDecorView().findViewWithTag("menu_return_title_dialog_theme").performClick();
		// ShadowDialog.getLatestDialog returns the most recently shown dialog, here the
		// confirmation.
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		ask.findViewById(R.id.menu_return_title_dialog_no).performClick();
		// No closes only the confirmation; 1500 later the menu is still up and the table is still
		// the scene.
		app.run(1500);
		assertFalse(ask.isShowing());
		assertTrue(menu.isShowing());
		assertTrue(app.scene() instanceof PokerScreen);

		menu.getWindow().getDecorView().findViewWithTag("menu_return_title_dialog_theme").performClick();
		ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.menu_return_title_dialog_yes).performClick();
		// Yes leaves for the title within 2000 and closes the menu with it.
		app.until("title", 2000, () -> app.scene() instanceof TitleScreen);
		assertFalse(menu.isShowing());
	}
}
