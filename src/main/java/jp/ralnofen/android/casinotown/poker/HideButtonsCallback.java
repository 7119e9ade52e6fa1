/*
 * Hides every button of both command windows; hideCommandWindow posts it 500 ms after starting the
 * exit animation, and setup posts it once so the buttons begin hidden. Returning false leaves the
 * message to the Handler as well.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideButtonsCallback implements Handler.Callback {
	private PokerScreen screen;
	
	HideButtonsCallback(PokerScreen screen) {
		this.screen = screen;
	}

	@Override public final boolean handleMessage(Message msg) {
		screen.checkButton.setVisibility(View.INVISIBLE);
		screen.raiseButton.setVisibility(View.INVISIBLE);
		screen.foldButton.setVisibility(View.INVISIBLE);
		screen.callButton.setVisibility(View.INVISIBLE);

		screen.checkButton2.setVisibility(View.INVISIBLE);
		screen.foldButton2.setVisibility(View.INVISIBLE);
		screen.callButton2.setVisibility(View.INVISIBLE);
		return false;
	}

}
