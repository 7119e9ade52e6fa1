package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

final class TurnCallback implements Handler.Callback {
    private PokerScreen activity;

    TurnCallback(PokerScreen activity) {
        this.activity = activity;
    }

    public final boolean handleMessage(Message msg) {
        PokerScreen.access$300(this.activity);
        
        // A round whose callType is CHECK takes the access$700 path; every other callType takes
        // access$800.
        if(this.activity.game.round.callType == CheckOrCall.CHECK) {
            PokerScreen.access$700(this.activity);
        }
        else {
            PokerScreen.access$800(this.activity);
        }
        
        return false;
    }
}
