package jp.ralnofen.android.casinotown.poker;

import android.view.View;

import jp.ralnofen.android.casinotown.common.MenuDialog;

final class TitleReturnClickListener implements View.OnClickListener {
	private PokerScreen game;

	TitleReturnClickListener(final PokerScreen game) {
		this.game = game;
	}

	@Override
	public final void onClick(View control) {
		game.game.getSoundEffects().playEffect(0);
		game.game.getSoundEffects().playEffect(1);
		game.game.getSoundEffects().vibrate();
		// A menu dialog is built and wired with the shared callback and dismiss listener but
		// dismissed at once, so it never stays on screen.
		MenuDialog dialog = new MenuDialog(game, game.game.getSoundEffects());
		dialog.setItemCallback(game.commonCallback);
		dialog.setOnDismissListener(game.dismissListener);
		dialog.dismiss();

		game.restartDialog.dismiss();
		game.setGrayVisibility(4);
		// The number bitmap is recycled before the scene changes, so nothing may draw it after
		// this point.
		game.numberBitmap.recycle();
		// Switching to the title layout comes last, after the state is set and resources are
		// freed.
		game.changeScene(R.layout.title);
	}
}
