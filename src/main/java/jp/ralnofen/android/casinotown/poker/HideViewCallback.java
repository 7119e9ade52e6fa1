package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HideViewCallback implements Handler.Callback {
    private PokerScreen activity;

    HideViewCallback(PokerScreen activity) {
        this.activity = activity;
    }

    /**
     * INVISIBLE hides the coin image but keeps its layout space, unlike GONE.
     */
    public final boolean handleMessage(Message msg) {
        this.activity.getCoinImage.setVisibility(View.INVISIBLE);
        return false;
    }
}
