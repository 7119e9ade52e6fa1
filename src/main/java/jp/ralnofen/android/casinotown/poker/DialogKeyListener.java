package jp.ralnofen.android.casinotown.poker;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * テキサスホールデムのキーリスナークラス<br>
 */
final class DialogKeyListener implements DialogInterface.OnKeyListener
{
	//----------------------------------------
	// フィールド変数
	//----------------------------------------
	/** ポーカー画面クラス */
	private PokerScreen screen;

	//----------------------------------------
	// コンストラクタ
	//----------------------------------------
	/**
	 * DialogKeyListener コンストラクタ
	 * <p/>
	 * @param in_screen ポーカー画面
	 */
	DialogKeyListener(PokerScreen in_screen)
	{
		// 値をセットする。
		this.screen = in_screen;
	}

	/**
	 * キーイベント時に呼ばれる。
	 * <p/>
	 * @param in_dialog		ダイアログ
	 * @param in_keyCode	キーコード
	 * @param in_event		KeyEvet
	 */
	public final boolean onKey(DialogInterface in_dialog, int in_keyCode, KeyEvent in_event)
	{
		// 検索キー、もどるキーは消費して無効にする。
		return (KeyEvent.KEYCODE_SEARCH == in_keyCode) || (KeyEvent.KEYCODE_BACK == in_keyCode);
	}
}
