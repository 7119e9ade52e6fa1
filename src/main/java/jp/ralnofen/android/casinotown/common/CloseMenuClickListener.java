/*
 * Bound to the return button while the menu shows its first page, and set there again by
 * BackClickListener. It hides the MenuDialog and then vibrates.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.View;

/**
 * [メニューを閉じる処理]
 * 
 * 
 */
final class CloseMenuClickListener implements View.OnClickListener {

    /**
     * メニューダイアログ
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param dialog ダイアログ
     */
    CloseMenuClickListener(final MenuDialog dialog) {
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
