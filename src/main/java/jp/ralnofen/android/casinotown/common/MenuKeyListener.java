package jp.ralnofen.android.casinotown.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * メニューダイアログのキーイベント処理.
 * 
 */
final class MenuKeyListener implements DialogInterface.OnKeyListener {

    /**
     * メニューダイアログ
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param dialog ダイアログ
     */
    MenuKeyListener(final MenuDialog dialog) {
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
        // Consumes the search and back keys so they cannot close or affect the menu. Every other
        // key is passed on.
        return (KeyEvent.KEYCODE_SEARCH == keyCode) || (KeyEvent.KEYCODE_BACK == keyCode);
    }

}
