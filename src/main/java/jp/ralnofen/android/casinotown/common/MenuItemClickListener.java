/*
 * Handles a tap on a tagged menu item. The tag is tried first as a layout name: if one is found,
 * the page is inflated, scaled, passed to the item callback and pushed onto helpView, and the
 * return button then goes back instead of closing. Otherwise, when no return dialog is open, the
 * tag is tried as a style name and becomes the theme of a new ReturnTitleDialog whose Yes and No
 * buttons get the menu's shared listeners.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.View;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * メニュー選択処理.
 * 
 */
final class MenuItemClickListener implements View.OnClickListener {

    /**
     * メニューダイアログ
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param dialog ダイアログ
     */
    MenuItemClickListener(final MenuDialog dialog) {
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
        // The tag must be a String, or this throws ClassCastException; bindClickListeners checks
        // only that it is non-null.
        final String tag = (String) view.getTag();
        int itemResId = 0;

        View item = null;
        if (null != tag) {
            itemResId = menuDialog.getResourceId(tag, "layout");

            // An id of 0 means the package has no layout with that name, so item stays null.
            if (0 != itemResId) {
                item = menuDialog.inflater.inflate(itemResId, null);
            }

            // scaleView also receives null when no layout is found.
            menuDialog.screen.getActivity().scaleView(item);
        }
        if (null != item) {
            if (null != menuDialog.itemCallback) {
                // The callback sees the page and its layout id before the page is attached to the
                // flipper.
                menuDialog.itemCallback.onViewEvent(item, itemResId);
            }

            menuDialog.returnButton.setOnClickListener(menuDialog.backClickListener);

            menuDialog.helpView.addView(item);
            // addView appends the page and showNext moves to it. BackClickListener relies on the
            // page being shown being the last child.
            menuDialog.helpView.showNext();
            menuDialog.giveFeedback();
        } else if (null == menuDialog.returnDialog) {
            // レイアウトでなくスタイル名のタグはタイトル戻るダイアログを開く
            int themeId = menuDialog.getResourceId(tag, "style");
            // A null tag also yields 0 here, so a tap with neither a layout nor a style of that
            // name does nothing.
            if (0 != themeId) {
                // ReturnTitleDialog sets its content in its constructor, so the findViewById calls
                // below find the buttons before show.
                menuDialog.returnDialog = new ReturnTitleDialog(menuDialog, menuDialog.getContext(), themeId);

                // キーイベントリスナーの設定
                menuDialog.returnDialog.setOnKeyListener(new ReturnDialogKeyListener(menuDialog));

                // サブメニューの表示ボタンにイベントリスナーを設定する
                menuDialog.returnDialog.findViewById(R.id.menu_return_title_dialog_yes)
                        .setOnClickListener(menuDialog.returnTitleClickListener);
                menuDialog.returnDialog.findViewById(R.id.menu_return_title_dialog_no)
                        .setOnClickListener(menuDialog.cancelReturnClickListener);

                menuDialog.returnDialog.show();
                menuDialog.giveFeedback();
            }
        }

    }

}
