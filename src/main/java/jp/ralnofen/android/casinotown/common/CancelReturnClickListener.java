/*
 * Handles the No button of the return-to-title dialog. It cancels the dialog, clears
 * MenuDialog.returnDialog and vibrates, and it does nothing when no dialog is open.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.View;

/**
 * タイトル戻るダイアログのキャンセル処理.
 * 
 */
final class CancelReturnClickListener implements View.OnClickListener {

    /**
     * メニューダイアログ
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param dialog ダイアログ
     */
    CancelReturnClickListener(final MenuDialog dialog) {
        this.menuDialog = dialog;
    }

    /**
     * クリック処理
     * 
     * @param view ビュー
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View view) {
        if (null != menuDialog.returnDialog) {
            menuDialog.returnDialog.cancel();
            // Clearing the field matters because MenuItemClickListener opens a new return dialog
            // only while returnDialog is null.
            menuDialog.returnDialog = null;
            menuDialog.giveFeedback();
        }
    }
}
