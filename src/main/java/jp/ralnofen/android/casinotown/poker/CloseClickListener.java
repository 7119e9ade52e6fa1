/*
 * Handles a tap by disabling the title screen's start and end buttons, then finishing the activity
 * that hosts it.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	private TitleScreen titleScreen;
	CloseClickListener(TitleScreen instance) {
		titleScreen = instance;
	}
	@Override public final void onClick(View arg0) {
		titleScreen.startButton.setEnabled(false);
		titleScreen.endButton.setEnabled(false);
		titleScreen.getActivity().finish();
	}

}
