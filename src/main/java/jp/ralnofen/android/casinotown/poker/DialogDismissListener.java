package jp.ralnofen.android.casinotown.poker;

import android.content.DialogInterface;

/**
 * Runs whenever a dialog closes. It turns the menu button back on and clears the screen's dialog
 * reference.
 */
final class DialogDismissListener implements DialogInterface.OnDismissListener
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
	 * DialogDismissListener コンストラクタ
	 * <p/>
	 * @param in_screen ポーカー画面
	 */
	DialogDismissListener(PokerScreen in_screen)
	{
		// 値をセットする。
		this.screen = in_screen;
	}

	/**
	 * ダイアログが閉じられた時に呼ばれる。
	 * <p/>
	 * @param in_dialog	ダイアログ
	 */
	public final void onDismiss(DialogInterface in_dialog)
	{
		// MENUボタン
		this.screen.menuButton.setEnabled(true);
		// Cleared so the screen no longer holds a dialog that has already been closed.
		this.screen.dialog = null;
	}
}
