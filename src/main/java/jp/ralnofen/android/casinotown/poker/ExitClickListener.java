package jp.ralnofen.android.casinotown.poker;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	private PokerScreen game;

	ExitClickListener(final PokerScreen game) {
		this.game = game;
	}

	@Override
	public final void onClick(View control) {
		game.game.getSoundEffects().playEffect(0);
		game.game.getSoundEffects().playEffect(0);
		game.game.getSoundEffects().vibrate();
		game.restartDialog.dismiss();
		// Posts message 0 after 500 ms to the delay handler, so its follow-up work runs after the
		// restart dialog has closed.
		game.delayHandler.sendEmptyMessageDelayed(0, 500);
		// State 4 is set last, once the dialog is dismissed and the delayed message is queued.
		game.setGrayVisibility(4);
	}
}
