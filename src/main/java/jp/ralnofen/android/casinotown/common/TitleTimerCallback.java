/*
 * Handler callback that switches the given game-over screen to the title layout whenever a message
 * arrives. It returns false, so the Handler's own handleMessage also runs.
 */
package jp.ralnofen.android.casinotown.common;

import android.os.Handler;
import android.os.Message;

import jp.ralnofen.android.casinotown.poker.R;

final class TitleTimerCallback implements Handler.Callback {

    private GameOverScreen scene;

    TitleTimerCallback( GameOverScreen scene ) {
        this.scene = scene;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        scene.changeScene( R.layout.title );
        return false;
    }
}
