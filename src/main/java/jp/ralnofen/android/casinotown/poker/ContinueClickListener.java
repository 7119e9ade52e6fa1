package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/**
 * Click listener for the continue button. It restarts sound effect 1, clears betIndex, and moves on
 * to the hole card display.
 */
final class ContinueClickListener implements View.OnClickListener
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
	 * ContinueClickListener コンストラクタ
	 * <p/>
	 * @param in_activity ポーカー画面
	 */
	ContinueClickListener(PokerScreen in_activity)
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
		// SE再開
		this.activity.game.getSoundEffects().stopEffects();
		// Effects are stopped first so that effect 1 starts from a clean state.
		this.activity.game.getSoundEffects().playEffect(1);

		//BET額の初期化
		this.activity.betIndex = 0;

		// ホールカード移動表示を行う
		this.activity.updateBetDialog();
	}
}
