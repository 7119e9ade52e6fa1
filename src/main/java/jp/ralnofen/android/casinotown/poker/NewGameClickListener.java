package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/**
 * Click listener for the new game button. It restarts sound effect 1, resets the bet index, closes
 * the bet dialog and re-enables all four action buttons.
 */
final class NewGameClickListener implements View.OnClickListener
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
	 * NewGameClickListener コンストラクタ
	 * <p/>
	 * @param in_screen ポーカー画面
	 */
	NewGameClickListener(PokerScreen in_screen)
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
		// SEを再開
		this.screen.game.getSoundEffects().stopEffects();
		// Effects are stopped first so the new one does not overlap what was playing.
		this.screen.game.getSoundEffects().playEffect(1);

		// 賭け額計算をリセット
		this.screen.betIndex = 0;

		// ベット用ダイアログをクローズ
		this.screen.betDialog.dismiss();

		// カードの強さ判定を行う
		this.screen.setGrayVisibility(View.INVISIBLE);

		// ボタン制御
		this.screen.checkButton.setEnabled(true);
		// Re-enabled only after the dialog is closed and the rank result is shown.
		this.screen.raiseButton.setEnabled(true);
		this.screen.foldButton.setEnabled(true);
		this.screen.callButton.setEnabled(true);
	}
}
