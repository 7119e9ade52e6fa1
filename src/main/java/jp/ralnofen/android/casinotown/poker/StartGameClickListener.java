/*
 * Click handler that opens the bet dialog, but only when a switch is active. It refreshes the
 * dialog with updateBetDialog and disables the check, raise, fold and call buttons. It then shows
 * the dialog together with the gray overlay.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;

final class StartGameClickListener implements View.OnClickListener {
    private PokerScreen screen;
    
    StartGameClickListener(PokerScreen screen) {
        this.screen = screen;
    }

    public final void onClick(View v) {
        //activeSwitchIndexが未設定(-1)の場合は処理しない。
        if( this.screen.activeSwitchIndex != -1 ) {
            // betIndex restarts at 0 before the bet dialog opens.
            this.screen.betIndex = 0;
            
            // Runs after betIndex is reset, so the refresh sees the zero value.
            this.screen.updateBetDialog();
            
            this.screen.checkButton.setEnabled(false);
            this.screen.raiseButton.setEnabled(false);
            this.screen.foldButton.setEnabled(false);
            this.screen.callButton.setEnabled(false);
            
            this.screen.betDialog.show();
            this.screen.setGrayVisibility(View.VISIBLE);
        }
    }
}
