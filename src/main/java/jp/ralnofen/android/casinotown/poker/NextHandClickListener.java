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
	private PokerScreen activity;

	//----------------------------------------
	// コンストラクタ
	//----------------------------------------
	/**
	 * NextHandClickListener コンストラクタ
	 * <p/>
	 * @param in_activity ポーカー画面
	 */
	NextHandClickListener(PokerScreen in_activity)
	{
		// 値をセットする。
		this.activity = in_activity;
	}

	/**
	 * ボタンが押された時に呼ばれる。
	 * <p/>
	 * @param in_view View
	 */
	public final void onClick(View in_view)
	{
		// SEを停止
		this.activity.game.getSoundEffects().stopEffects();
		// Unlike the other listeners, this one plays sound effect 0.
		this.activity.game.getSoundEffects().playEffect(0);
		this.activity.game.getSoundEffects().stopEffects();

		// ベット用ダイアログをクローズ
		this.activity.betDialog.dismiss();

		//決着処理
		this.activity.hideCommandWindow();

		// 500ms後にハンドラへメッセージを送る
		this.activity.endHandler.sendEmptyMessageDelayed(0, 500L);

		// カードの強さ判定を行う
		this.activity.setGrayVisibility(4);
	}
}
