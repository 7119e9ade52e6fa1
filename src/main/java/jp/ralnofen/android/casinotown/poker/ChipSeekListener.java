package jp.ralnofen.android.casinotown.poker;

import android.widget.SeekBar;

final class ChipSeekListener implements SeekBar.OnSeekBarChangeListener {
    private OptionsViewBinder owner;

    ChipSeekListener(OptionsViewBinder owner) {
        this.owner = owner;
    }

    /**
     * Forwards every change, including ones set by code, since fromUser is not checked; progress
     * goes to setSeVolume unscaled.
     */
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        this.owner.screen.game.setSeVolume(progress);
    }
    
    public final void onStartTrackingTouch(SeekBar seekBar) {
        //シークバーがクリックされた際に行う処理。特になし。
    }
    
    public final void onStopTrackingTouch(SeekBar seekBar) {
        //シークバーのクリックを終了した際に行う処理。特になし。
    }
}
