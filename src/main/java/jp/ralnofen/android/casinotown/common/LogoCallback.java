package jp.ralnofen.android.casinotown.common;

import android.os.Handler;
import android.os.Message;

import jp.ralnofen.android.casinotown.poker.R;

final class LogoCallback implements Handler.Callback {

    private LogoScene activity;

    LogoCallback( LogoScene activity ) {
        this.activity = activity;
    }

    /**
     * Asks the activity to change to the title layout. Returning false lets the Handler also
     * handle the message.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        this.activity.getActivity().changeScene( R.layout.title );
        return false;
    }
}
