package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the bet dialog after calling access$1000 on the screen.
 */
final class DialogDismissCallback implements Handler.Callback {
    private PokerScreen activity;

    DialogDismissCallback(PokerScreen activity) {
        this.activity = activity;
    }
    
    public final boolean handleMessage(Message msg) {
        PokerScreen.access$1000(this.activity);
        
        this.activity.betDialog.dismiss();
        // Called only after the dialog has been dismissed.
        PokerScreen.access$100(this.activity, 4);
        
        return false;
    }
}
