package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/**
 * Click listener for the next hand button. It commits the bet first, then schedules the end
 * handler.
 */
final class NextHandClickListener implements View.OnClickListener
{
	//----------------------------------------
	// フィールド変数
	//----------------------------------------
	/** ポーカー画面クラス */
	private PokerScreen screen;

	//----------------------------------------
	// コンストラクタ
	//----------------------------------------
	/**
	 * NextHandClickListener コンストラクタ
	 * <p/>
	 * @param in_screen ポーカー画面
	 */
	NextHandClickListener(PokerScreen in_screen)
	{
		// 値をセットする。
		this.screen = in_screen;
	}

	/**
	 * ボタンが押された時に呼ばれる。
	 * <p/>
	 * @param in_view View
	 */
	public final void onClick(View in_view)
	{
		// SEを停止
		this.screen.game.getSoundEffects().stopEffects();
		// Unlike the other listeners, this one plays sound effect 0.
		this.screen.game.getSoundEffects().playEffect(0);

		// ベット用ダイアログをクローズ
		this.screen.betDialog.dismiss();

		//決着処理
		this.screen.hideCommandWindow();

		// 500ms後にハンドラへメッセージを送る
		this.screen.betHandler.sendEmptyMessageDelayed(0, 500L);

		// カードの強さ判定を行う
		this.screen.setGrayVisibility(View.INVISIBLE);
	}
}
