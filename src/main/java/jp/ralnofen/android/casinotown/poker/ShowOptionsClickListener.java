package jp.ralnofen.android.casinotown.poker;

import android.view.View;

import jp.ralnofen.android.casinotown.common.MenuDialog;

final class ShowOptionsClickListener implements View.OnClickListener {
	private PokerScreen screen;

	ShowOptionsClickListener(final PokerScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View control) {
		screen.game.getSoundEffects().playEffect(0);
		// Each click builds a new dialog and keeps it in screen.dialog, replacing any earlier
		// reference.
		MenuDialog dialog = new MenuDialog(screen, screen.game.getSoundEffects());
		dialog.setItemCallback(screen.commonCallback);
		dialog.setOnDismissListener(screen.dismissListener);
		dialog.show();
		screen.dialog = dialog;
		// The menu button stays disabled while the dialog is open, so a second dialog cannot be
		// opened on top of it.
		screen.menuButton.setEnabled(false);
	}
}
