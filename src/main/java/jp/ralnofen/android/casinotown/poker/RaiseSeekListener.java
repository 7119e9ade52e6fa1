package jp.ralnofen.android.casinotown.poker;

import android.widget.SeekBar;

final class RaiseSeekListener implements SeekBar.OnSeekBarChangeListener {
    private OptionsViewBinder owner;

    RaiseSeekListener(OptionsViewBinder owner) {
        this.owner = owner;
    }

    /**
     * Forwards every change, including ones set by code, since fromUser is not checked; progress
     * goes to setBgmVolume unscaled.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        this.owner.screen.game.setBgmVolume(progress);
    }
    
    public final void onStartTrackingTouch(SeekBar seekBar) {
        //シークバーがクリックされた際に行う処理。特になし。
    }
    
    public final void onStopTrackingTouch(SeekBar seekBar) {
        //シークバーのクリックを終了した際に行う処理。特になし。
    }

}
