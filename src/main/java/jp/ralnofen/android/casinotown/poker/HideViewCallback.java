/*
 * Handler callback that makes the screen's getCoinImage view invisible on any message, returning
 * false so the Handler still handles it.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideViewCallback implements Handler.Callback {
    private PokerScreen screen;

    HideViewCallback(PokerScreen screen) {
        this.screen = screen;
    }

    public final boolean handleMessage(Message msg) {
        this.screen.getCoinImage.setVisibility(View.INVISIBLE);
        return false;
    }
}
