package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

final class TurnCallback implements Handler.Callback {
    private PokerScreen activity;

    TurnCallback(PokerScreen activity) {
        this.activity = activity;
    }

    public final boolean handleMessage(Message msg) {
        this.activity.showCommandWindow();
        
        // A round whose callType is CHECK shows the check button; every other callType shows the
        // call button.
        if(this.activity.game.round.callType == CheckOrCall.CHECK) {
            this.activity.showCheckButton();
        }
        else {
            this.activity.showCallButton();
        }
        
        return false;
    }
}
