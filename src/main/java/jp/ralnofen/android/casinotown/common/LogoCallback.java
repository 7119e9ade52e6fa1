package jp.ralnofen.android.casinotown.common;

import android.os.Handler;
import android.os.Message;

import jp.ralnofen.android.casinotown.poker.R;

final class LogoCallback implements Handler.Callback {

    private LogoScene scene;

    LogoCallback( LogoScene scene ) {
        this.scene = scene;
    }

    /**
     * Asks the scene's activity to change to the title layout. Returning false lets the Handler also
     * handle the message.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        this.scene.getActivity().changeScene( R.layout.title );
        return false;
    }
}
