/*
 * Handler callback that, on any message, passes the screen's current betIndex to the game's
 * applyBet and returns false.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

final class ActionCallback implements Handler.Callback {
    private PokerScreen screen;

    ActionCallback(PokerScreen screen) {
        this.screen = screen;
    }
    
    public final boolean handleMessage(Message msg) {
        this.screen.game.applyBet(this.screen.betIndex);
        
        return false;
    }
}
