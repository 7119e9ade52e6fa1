/*
 * Handler callback that starts the next round: it moves the dealer one seat around eight seats,
 * puts firstPlayer three seats after the new dealer, then calls initRound and sets phase
 * SHOWDEALER.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;

final class NewRoundCallback implements Handler.Callback {
    private PokerScreen screen;
    
    NewRoundCallback(PokerScreen screen) {
        this.screen = screen;
    }

    public final boolean handleMessage(Message msg) {
        
        // Example: dealer 6 becomes 7, and firstPlayer becomes (7 + 3) % 8 = 2.
        this.screen.game.round.dealer = (this.screen.game.round.dealer+1) % 8;
        this.screen.game.round.firstPlayer = (this.screen.game.round.dealer+3) % 8;
        
        this.screen.game.initRound();
        this.screen.game.round.phase = PokerState.SHOWDEALER;
        
        return false;
    }

}
