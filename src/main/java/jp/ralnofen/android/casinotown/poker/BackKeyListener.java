/*
 * Consumes SEARCH and BACK key events on a dialog by returning true for them, so the dialog does
 * not react to those keys; every other key returns false.
 */
package jp.ralnofen.android.casinotown.poker;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * 戻るキーのフックとして、SEARCHとBACKのキーを拾うリスナ 
 *
 */
final class BackKeyListener implements DialogInterface.OnKeyListener 
{
	private PokerScreen screen;

	BackKeyListener(PokerScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_SEARCH == keyCode || KeyEvent.KEYCODE_BACK == keyCode) {
			return true;
		}

		return false;
	}

}
