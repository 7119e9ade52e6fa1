/*
 * On tap, leaves the poker screen for the title scene: closes the restart dialog, hides the gray
 * layer, frees the number bitmap, then changes scene.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;

import jp.ralnofen.android.casinotown.common.MenuDialog;

final class TitleReturnClickListener implements View.OnClickListener {
	private PokerScreen screen;

	TitleReturnClickListener(final PokerScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View control) {
		screen.game.getSoundEffects().playEffect(0);
		screen.game.getSoundEffects().playEffect(1);
		screen.game.getSoundEffects().vibrate();
		MenuDialog dialog = new MenuDialog(screen, screen.game.getSoundEffects());
		dialog.setItemCallback(screen.commonCallback);
		dialog.setOnDismissListener(screen.dismissListener);
		dialog.dismiss();

		screen.restartDialog.dismiss();
		screen.setGrayVisibility(View.INVISIBLE);
		// A recycled bitmap can no longer be drawn, so this runs only just before the scene
		// change.
		screen.numberBitmap.recycle();
		screen.changeScene(R.layout.title);
	}
}
