/*
 * Base activity for the casino screens: it runs full screen with no title bar, ignores the back
 * key, finishes itself whenever it is paused, and also finishes on a CLEAR_ACTIVITY broadcast
 * through a receiver registered in onCreate and unregistered in onDestroy.
 */
package jp.ralnofen.android.casinotown.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

/**
 * カジノ用 Activity の共通ベースクラス
 *
 */
public class CasinoActivity extends Activity {
	/**
	 * CLEAR_ACTIVITY ブロードキャストを受けて自身を終了させるレシーバ。
	 */
	private final BroadcastReceiver clearReceiver = new ActivityFinisher(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature has to be requested before any content view is set, which is why it
		// comes straight after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		final IntentFilter filter = new IntentFilter();
		filter.addAction("jp.mobileart.android.casino.CLEAR_ACTIVITY");
		registerReceiver(clearReceiver, filter);
	}

	/**
	 * onCreate で登録したレシーバを解除する。
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(clearReceiver);
		super.onDestroy();
	}

	/**
	 * バックキーを無効化する。
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Activity がバックグランドに移動したら自身を終了する。
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
}
