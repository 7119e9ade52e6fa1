/*
 * On tap, only while screen.activeSwitchIndex is not -1, plays effect 0, vibrates, calls
 * game.call() and hides the command window.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;

final class DiscardClickListener implements View.OnClickListener {
	private PokerScreen screen;

	DiscardClickListener(final PokerScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View control) {
		if (screen.activeSwitchIndex != -1) {
			screen.game.getSoundEffects().playEffect(0);
			screen.game.getSoundEffects().vibrate();
			screen.game.call();
			screen.hideCommandWindow();
		}
	}
}
