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
	private PokerScreen screen;

	//----------------------------------------
	// コンストラクタ
	//----------------------------------------
	/**
	 * ContinueClickListener コンストラクタ
	 * <p/>
	 * @param in_screen ポーカー画面
	 */
	ContinueClickListener(PokerScreen in_screen)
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
		// SE再開
		this.screen.game.getSoundEffects().stopEffects();
		// Effects are stopped first so that effect 1 starts from a clean state.
		this.screen.game.getSoundEffects().playEffect(1);

		//BET額の初期化
		this.screen.betIndex = 0;

		// ホールカード移動表示を行う
		this.screen.updateBetDialog();
	}
}
