/*
 * A broadcast receiver that finishes the CasinoActivity given to its constructor on every
 * broadcast it receives; it reads neither the intent's action nor its extras, so the registration
 * filter alone decides when the activity ends.
 */
package jp.ralnofen.android.casinotown.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 受信時にアクティビティを終了するレシーバ.
 */
final class ActivityFinisher extends BroadcastReceiver {

    /**
     * 終了させるアクティビティ
     */
    private CasinoActivity activity;

    /**
     * コンストラクタ
     * 
     * @param activity アクティビティ
     */
    ActivityFinisher(final CasinoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        this.activity.finish();
    }
}
