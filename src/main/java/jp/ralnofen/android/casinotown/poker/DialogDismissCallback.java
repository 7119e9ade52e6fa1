package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the bet dialog after hiding the command window.
 */
final class DialogDismissCallback implements Handler.Callback {
    private PokerScreen activity;

    DialogDismissCallback(PokerScreen activity) {
        this.activity = activity;
    }
    
    public final boolean handleMessage(Message msg) {
        this.activity.hideCommandWindow();
        
        this.activity.betDialog.dismiss();
        // Called only after the dialog has been dismissed.
        this.activity.setGrayVisibility(4);
        
        return false;
    }
}
