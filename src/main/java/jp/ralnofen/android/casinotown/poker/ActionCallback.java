package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

final class ActionCallback implements Handler.Callback {
    private PokerScreen activity;

    ActionCallback(PokerScreen activity) {
        this.activity = activity;
    }
    
    public final boolean handleMessage(Message msg) {
        // Uses betIndex as it is when the message is handled, not when it was posted.
        this.activity.game.applyBet(this.activity.betIndex);
        
        return false;
    }
}
