package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

final class NewRoundCallback implements Handler.Callback {
    private PokerScreen activity;
    
    NewRoundCallback(PokerScreen activity) {
        this.activity = activity;
    }

    public final boolean handleMessage(Message msg) {
        
        // Seats wrap within 0 to 7. For example, dealer 7 becomes 0.
        this.activity.game.round.dealer = (this.activity.game.round.dealer+1) % 8;
        // The first player sits three seats after the new dealer; dealer 6 gives 1. Both seats are
        // set before initRound runs.
        this.activity.game.round.firstPlayer = (this.activity.game.round.dealer+3) % 8;
        
        this.activity.game.initRound();
        this.activity.game.round.phase = PokerState.SHOWDEALER;
        
        return false;
    }

}
