/*
 * Handles a tap by asking the title screen to start after a delay, 3000 ms on one device model
 * read from Build.MODEL and 500 ms elsewhere, then disabling both buttons so no further tap
 * arrives.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Build;
import android.view.View;

final class DelayedClickListener implements View.OnClickListener {
	private TitleScreen titleScreen;
	DelayedClickListener(TitleScreen instance) {
		titleScreen = instance;
	}
	@Override public final void onClick(View arg0) {
		// SO-01Cでは開始までの待ち時間を長くする
		if(Build.MODEL.equals("SO-01C")) {
			titleScreen.startAfterDelay(3000L);
		} else {
			titleScreen.startAfterDelay(500L);
		}
		titleScreen.startButton.setEnabled(false);
		titleScreen.endButton.setEnabled(false);
	}

}
