package jp.ralnofen.android.casinotown.common;

import android.content.DialogInterface;

/**
 * レイアウト生成時にエラーダイアログが発生した場合に、RootActivity を
 * 終了させる OnClickListener
 *
 */
final class FinishOnClickListener implements DialogInterface.OnClickListener {

	/** RootActivity */
	private RootActivity activity;

	/**
	 * コンストラクタ
	 * @param activity - 終了させる RootActivity
	 */
	FinishOnClickListener(RootActivity activity) {
		this.activity = activity;
	}

	/**
	 * OnClickListener#onClick()
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Pressing the button finishes the RootActivity, whichever button was pressed.
		activity.finish();
	}
}
