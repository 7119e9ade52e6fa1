package jp.ralnofen.android.casinotown.poker;

import android.view.View;

final class StartGameClickListener implements View.OnClickListener {
    private PokerScreen activity;
    
    StartGameClickListener(PokerScreen activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        //activeSwitchIndexが未設定(-1)の場合は処理しない。
        if( this.activity.activeSwitchIndex != -1 ) {
            // betIndex restarts at 0 before the bet dialog opens.
            this.activity.betIndex = 0;
            
            this.activity.updateBetDialog();
            
            // Action buttons stay disabled while the bet dialog is shown.
            this.activity.checkButton.setEnabled(false);
            this.activity.raiseButton.setEnabled(false);
            this.activity.foldButton.setEnabled(false);
            this.activity.callButton.setEnabled(false);
            
            this.activity.betDialog.show();
            this.activity.setGrayVisibility(0);
        }
    }
}
