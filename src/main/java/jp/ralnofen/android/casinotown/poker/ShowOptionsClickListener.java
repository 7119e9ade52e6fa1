package jp.ralnofen.android.casinotown.poker;

import android.view.View;

import jp.ralnofen.android.casinotown.common.MenuDialog;

final class ShowOptionsClickListener implements View.OnClickListener {
	private PokerScreen game;

	ShowOptionsClickListener(final PokerScreen game) {
		this.game = game;
	}

	@Override
	public final void onClick(View control) {
		game.game.getSoundEffects().playEffect(0);
		// Each click builds a new dialog and keeps it in game.dialog, replacing any earlier
		// reference.
		MenuDialog dialog = new MenuDialog(game, game.game.getSoundEffects());
		dialog.setItemCallback(game.commonCallback);
		dialog.setOnDismissListener(game.dismissListener);
		dialog.show();
		game.dialog = dialog;
		// The menu button stays disabled while the dialog is open, so a second dialog cannot be
		// opened on top of it.
		game.menuButton.setEnabled(false);
	}
}
