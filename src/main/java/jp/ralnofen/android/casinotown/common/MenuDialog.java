/*
 * An in-game menu dialog whose pages live in a ViewFlipper. onCreate inflates the frame, wires the
 * return and close buttons, and adds the poker menu layout as the first page; each tagged view in
 * it gets MenuItemClickListener. The listener classes share the package-private fields here.
 * MenuItemClickListener pushes a page and switches the return button to BackClickListener,
 * BackClickListener pops a page, and the return-to-title listeners create, cancel or dismiss
 * returnDialog. Most handlers call giveFeedback, which vibrates only when a SoundManager was
 * supplied.
 */
package jp.ralnofen.android.casinotown.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ViewFlipper;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * メニューダイアログ.
 * 
 */
public final class MenuDialog extends Dialog {

    /**
     * 戻るボタン
     */
    ImageButton returnButton;

    /**
     * 項目クリックリスナー
     */
    private final View.OnClickListener itemClickListener = new MenuItemClickListener(this);

    /**
     * クローズクリックリスナー
     */
    final View.OnClickListener closeClickListener = new CloseMenuClickListener(this);

    /**
     * バッククリックリスナー
     */
    final View.OnClickListener backClickListener = new BackClickListener(this);

    /**
     * 復帰クリックリスナー
     */
    private final View.OnClickListener resumeClickListener = new ResumeClickListener(this);

    /**
     * タイトル戻るクリックリスナー
     */
    final View.OnClickListener returnTitleClickListener = new ReturnTitleClickListener(this);

    /**
     * キャンセルクリックリスナー
     */
    final View.OnClickListener cancelReturnClickListener = new CancelReturnClickListener(this);

    /**
     * 画面
     */
    Scene screen;

    /**
     * 音管理
     */
    private SoundManager soundManager;

    /**
     * メニューレイアウトID
     */
    private int layoutId;

    /**
     * メニュー表示の切り替え
     */
    ViewFlipper helpView;

    /**
     * レイアウトインフレータ
     */
    LayoutInflater inflater;

    /**
     * タイトルに戻るダイアログ
     */
    ReturnTitleDialog returnDialog;

    /**
     * クローズボタン
     */
    private ImageButton closeButton;

    /**
     * メニュー項目インタフェース
     */
    ViewEventListener itemCallback;

    /**
     * コンストラクタ
     * 
     * @param screen 画面
     * @param soundManager 音管理
     */
    public MenuDialog(final Scene screen, final SoundManager soundManager) {
        super(screen.getActivity(), R.style.menu_dialog);

        this.screen = screen;

        this.soundManager = soundManager;

        // メニューダイアログ
        layoutId = R.layout.menu_poker;
        // helpView, inflater, returnButton and closeButton stay null until onCreate, so the
        // listeners that use them only work once the dialog has been shown.
        helpView = null;
        inflater = null;
        returnDialog = null;
        closeButton = null;
        itemCallback = null;
    }

    /**
     * IDからリソースIDへ変換
     * 
     * @param name 参照名
     * @param defType リソースタイプ
     * @return リソースID
     */
    final int getResourceId(final String name, final String defType) {
        // Returns 0 when either argument is null or when the app package has no resource of that
        // name and type, and callers test for 0. For example, name "x" with type "layout" resolves
        // to R.layout.x.
        int id = 0;
        if (null != name && null != defType) {
            Context context = getContext();
            id = context.getResources().getIdentifier(name, defType, context.getPackageName());
        }
        return id;
    }

    /**
     * メニューを隠す.
     */
    final void hideMenu() {
        // The flipper is disabled and its disappearing children are cleared before cancel, so any
        // page still animating out is dropped.
        helpView.setEnabled(false);
        helpView.clearDisappearingChildren();
        cancel();
    }

    /**
     * クリックリスナーをバインドする.
     */
    private void bindClickListeners(final ViewGroup vg) {
        // Walks the tree depth first. A tagged group gets the listener after its children do, and
        // untagged views keep whatever listener they already had.
        final int childCount = vg.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View itemView = vg.getChildAt(i);

            if (itemView instanceof ViewGroup) {
                bindClickListeners((ViewGroup) itemView);
            }

            // メニュー項目のタグがある場合
            Object item = itemView.getTag();
            if (null != item) {
                itemView.setOnClickListener(itemClickListener);
            }
        }
    }

    /**
     * メニュー操作のフィードバックを行う.
     */
    final void giveFeedback() {
        // With a null soundManager, menu actions give no feedback.
        if (null != soundManager) {
            soundManager.vibrate();
        }
    }

    /**
     * メニュー項目コールバックを設定する.
     * 
     * @param callback コールバック
     */
    public final void setItemCallback(final ViewEventListener callback) {
        this.itemCallback = callback;
    }

    /**
     * 生成処理
     * 
     * @param savedInstanceState インスタンスの復帰用
     */
    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // キーイベントリスナーの設定
        setOnKeyListener(new MenuKeyListener(this));

        // メインレイアウトを生成して設定する
        View menu = getLayoutInflater().inflate(R.layout.menu_dialog, null);
        // Scaling happens before setContentView, so the frame is attached already sized.
        screen.getActivity().scaleView(menu);
        setContentView(menu);

        // 戻るボタンにイベントリスナーを設定する
        returnButton = (ImageButton) findViewById(R.id.menu_return_button);
        // The first page is showing, so the return button starts by closing the menu.
        returnButton.setOnClickListener(closeClickListener);

        // クローズボタンにイベントリスナーを設定する
        closeButton = (ImageButton) findViewById(R.id.menu_close_button);
        closeButton.setOnClickListener(resumeClickListener);

        // ヘルプ項目を生成して設定する
        inflater = LayoutInflater.from(this.getContext());
        // Inflated with a null parent, so the root element's layout_ attributes are not applied.
        ViewGroup view = (ViewGroup) inflater.inflate(layoutId, null);
        screen.getActivity().scaleView(view);
        // The flipper exists only after setContentView, which is why it is looked up here and not
        // in the constructor.
        helpView = (ViewFlipper) findViewById(R.id.menu_help_view);
        helpView.addView(view);
        // Only this first page gets click listeners bound here; MenuItemClickListener adds later
        // pages without binding any.
        bindClickListeners(view);

    }

    /**
     * 停止処理
     */
    @Override
    protected final void onStop() {

        // Dismissing the return dialog on stop keeps it from outliving the menu. Setting the field
        // to null lets a new one be opened next time.
        super.onStop();

        // メモリ解放
        if (null != returnDialog) {
            returnDialog.dismiss();
            returnDialog = null;
        }
    }

}
