/*
 * Handles Yes in the return-to-title dialog. It vibrates, dismisses and forgets that dialog, hides
 * the menu, and then asks the scene to change to the title layout.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.View;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * タイトル戻る処理.
 * 
 */
final class ReturnTitleClickListener implements View.OnClickListener {

    /**
     * メニューダイアログ
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param dialog ダイアログ
     */
    ReturnTitleClickListener(final MenuDialog dialog) {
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
        menuDialog.giveFeedback();

        if (null != menuDialog.returnDialog) {
            // The return dialog is a separate window, so hiding the menu alone would not close it.
            menuDialog.returnDialog.dismiss();
            menuDialog.returnDialog = null;
        }

        menuDialog.hideMenu();

        menuDialog.screen.changeScene(R.layout.title);
    }
}
