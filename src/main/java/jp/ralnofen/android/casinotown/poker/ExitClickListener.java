package jp.ralnofen.android.casinotown.poker;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	private PokerScreen screen;

	ExitClickListener(final PokerScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View control) {
		screen.game.getSoundEffects().playEffect(0);
		screen.game.getSoundEffects().playEffect(0);
		screen.game.getSoundEffects().vibrate();
		screen.restartDialog.dismiss();
		// Posts message 0 after 500 ms to the new-round handler, so the next hand starts after the
		// restart dialog has closed.
		screen.newRoundHandler.sendEmptyMessageDelayed(0, 500);
		// The gray layer is hidden last, once the dialog is dismissed and the delayed message is queued.
		screen.setGrayVisibility(View.INVISIBLE);
	}
}
