/*
 * Handles the menu's return button while a submenu page is shown. It puts the close listener back
 * on the button, flips helpView back one page and removes the page it left, so that layout is
 * inflated fresh if the item is chosen again.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.View;

/**
 * 前のメニュー階層へ戻る処理.
 * 
 */
final class BackClickListener implements View.OnClickListener {

    /**
     * メニューダイアログ
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param dialog ダイアログ
     */
    BackClickListener(final MenuDialog dialog) {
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
        // The button reverts to closing the menu after a single step back, whatever number of
        // pages the flipper held.
        menuDialog.returnButton.setOnClickListener(menuDialog.closeClickListener);
        menuDialog.helpView.showPrevious();

        final int childCount = menuDialog.helpView.getChildCount();
        final View v = menuDialog.helpView.getChildAt(childCount - 1);
        // The last child is the page just left, because MenuItemClickListener appends each page
        // with addView before calling showNext.
        menuDialog.helpView.removeViewAt(childCount - 1);
        menuDialog.giveFeedback();

        final String tag = (String) v.getTag();
        if (null != tag && null != menuDialog.itemCallback) {
            menuDialog.getResourceId(tag, "layout");
        }
    }
}
