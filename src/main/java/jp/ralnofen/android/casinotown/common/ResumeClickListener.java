/*
 * Bound to the close button. It hides the menu and vibrates, the same two steps
 * CloseMenuClickListener runs for the return button at the first page.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.View;

/**
 * メニューを閉じてゲームへ戻る処理.
 * 
 */
final class ResumeClickListener implements View.OnClickListener {

    /**
     * メニューダイアログ
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param dialog ダイアログ
     */
    ResumeClickListener(final MenuDialog dialog) {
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
        menuDialog.hideMenu();
        menuDialog.giveFeedback();
    }
}
