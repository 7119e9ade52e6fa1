package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the message that leaves the poker screen for the title layout.
 */
final class ReturnToTitleCallback implements Handler.Callback {
    private PokerScreen activity;
    
    ReturnToTitleCallback(PokerScreen activity) {
        this.activity = activity;
    }

    public final boolean handleMessage(Message msg) {
        activity.restartDialog.dismiss();
        
        activity.setGrayVisibility(4);
        // numberBitmap cannot be drawn after recycle, so it is recycled only once leaving the
        // screen is certain.
        activity.numberBitmap.recycle();
        activity.changeScene(R.layout.title);
        
        // Returning false also lets the Handler's own handleMessage run.
        return false;
    }
}
