package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

final class TurnCallback implements Handler.Callback {
    private PokerScreen screen;

    TurnCallback(PokerScreen screen) {
        this.screen = screen;
    }

    public final boolean handleMessage(Message msg) {
        this.screen.showCommandWindow();
        
        // A round whose callType is CHECK shows the check button; every other callType shows the
        // call button.
        if(this.screen.game.round.callType == CheckOrCall.CHECK) {
            this.screen.showCheckButton();
        }
        else {
            this.screen.showCallButton();
        }
        
        return false;
    }
}
