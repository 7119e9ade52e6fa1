/*
 * A dialog that shows the return-to-title layout in the theme chosen from the menu item's style
 * tag. Its content is set in the constructor so its buttons can be found right after it is
 * created.
 */
package jp.ralnofen.android.casinotown.common;

import android.app.Dialog;
import android.content.Context;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * タイトル戻るメニュー処理.
 * 
 */
final class ReturnTitleDialog extends Dialog {

    /**
     * メニュー
     */
    private MenuDialog menuDialog;

    /**
     * コンストラクタ
     * 
     * @param menuDialog メニュー
     * @param context コンテキスト
     * @param themeResId テーマ
     */
    public ReturnTitleDialog(final MenuDialog menuDialog, final Context context,
            final int themeResId) {
        super(context, themeResId);
        this.menuDialog = menuDialog;

        setContentView(R.layout.menu_return_title_dialog);
    }

}
