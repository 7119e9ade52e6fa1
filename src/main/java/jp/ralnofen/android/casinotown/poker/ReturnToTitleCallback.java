/*
 * Handler callback that leaves the poker screen. It dismisses the restart dialog, hides the gray
 * overlay, recycles numberBitmap, and then changes the scene to the title layout.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ReturnToTitleCallback implements Handler.Callback {
    private PokerScreen screen;
    
    ReturnToTitleCallback(PokerScreen screen) {
        this.screen = screen;
    }

    public final boolean handleMessage(Message msg) {
        screen.restartDialog.dismiss();
        
        screen.setGrayVisibility(View.INVISIBLE);
        screen.numberBitmap.recycle();
        screen.changeScene(R.layout.title);
        
        return false;
    }
}
