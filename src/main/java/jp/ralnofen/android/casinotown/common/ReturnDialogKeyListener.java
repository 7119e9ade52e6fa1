package jp.ralnofen.android.casinotown.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * タイトル戻るダイアログキーイベント処理.
 * 
 */
final class ReturnDialogKeyListener implements DialogInterface.OnKeyListener {

    /**
     * メニューダイアログ
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param dialog ダイアログ
     */
    ReturnDialogKeyListener(final MenuDialog dialog) {
        this.menuDialog = dialog;
    }

    /**
     * キー処理
     * 
     * @param dialog ダイアログ
     * @param keyCode キーコード
     * @param event イベント
     * @return 検索ボタンまたはバックボタン
     * @see android.content.DialogInterface.OnKeyListener#onKey(android.content.DialogInterface,
     *      int, android.view.KeyEvent)
     */
    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        // Swallows back and search so the dialog can only be closed by its yes or no buttons.
        return (KeyEvent.KEYCODE_SEARCH == keyCode) || (KeyEvent.KEYCODE_BACK == keyCode);
    }

}
