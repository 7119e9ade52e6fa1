/*
 * Handler callback for any message: after dismissing the bet dialog it also hides the gray
 * overlay, and it returns false so the Handler's own handleMessage still runs.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Closes the bet dialog after hiding the command window.
 */
final class DialogDismissCallback implements Handler.Callback {
    private PokerScreen screen;

    DialogDismissCallback(PokerScreen screen) {
        this.screen = screen;
    }
    
    public final boolean handleMessage(Message msg) {
        this.screen.hideCommandWindow();
        
        this.screen.betDialog.dismiss();
        this.screen.setGrayVisibility(View.INVISIBLE);
        
        return false;
    }
}
