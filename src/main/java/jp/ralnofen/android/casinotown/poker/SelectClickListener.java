package jp.ralnofen.android.casinotown.poker;

import android.view.View;

final class SelectClickListener implements View.OnClickListener {
	private PokerScreen game;

	SelectClickListener(final PokerScreen game) {
		this.game = game;
	}

	@Override
	public final void onClick(View control) {
		// An index of -1 means no switch is active, and the click is then ignored without sound or
		// feedback.
		if (game.activeSwitchIndex != -1) {
			game.game.getSoundEffects().playEffect(0);
			game.game.getSoundEffects().vibrate();
			game.game.fold();
			game.hideCommandWindow();
		}
	}
}
