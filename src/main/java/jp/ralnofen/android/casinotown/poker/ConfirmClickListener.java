package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/**
 * Click listener for the bet confirm button. It does nothing unless a bet switch is active, so a
 * tap with nothing selected is ignored.
 */
final class ConfirmClickListener implements View.OnClickListener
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
	 * ConfirmClickListener コンストラクタ
	 * <p/>
	 * @param in_screen ポーカー画面
	 */
	ConfirmClickListener(PokerScreen in_screen)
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
		// ベットを決定する場合
		if (this.screen.activeSwitchIndex != -1)
		{
			// SEを停止
			this.screen.game.getSoundEffects().stopEffects();

			// 一時停止を解除。
			this.screen.game.check();

			// プレイヤーのベットを確定
			this.screen.hideCommandWindow();
		}
	}
}
