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
            this.activity.game.getSequence().reset();
            this.activity.game.getSequence().setStep(0);
            // The sequence restarts at step 0 and betIndex at 0 before the bet dialog opens.
            this.activity.betIndex = 0;
            
            PokerScreen.access$2300(this.activity);
            
            // Action buttons stay disabled while the bet dialog is shown.
            this.activity.checkButton.setEnabled(false);
            this.activity.raiseButton.setEnabled(false);
            this.activity.foldButton.setEnabled(false);
            this.activity.callButton.setEnabled(false);
            
            this.activity.betDialog.show();
            PokerScreen.access$100(this.activity, 0);
        }
    }
}
