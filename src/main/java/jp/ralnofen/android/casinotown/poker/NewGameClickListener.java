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
	private PokerScreen activity;

	//----------------------------------------
	// コンストラクタ
	//----------------------------------------
	/**
	 * NewGameClickListener コンストラクタ
	 * <p/>
	 * @param in_activity ポーカー画面
	 */
	NewGameClickListener(PokerScreen in_activity)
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
		// SEを再開
		this.activity.game.getSoundEffects().stopEffects();
		// Effects are stopped first so the new one does not overlap what was playing.
		this.activity.game.getSoundEffects().playEffect(1);

		// 賭け額計算をリセット
		this.activity.betIndex = 0;

		// ベット用ダイアログをクローズ
		this.activity.betDialog.dismiss();

		// カードの強さ判定を行う
		this.activity.setGrayVisibility(4);

		// ボタン制御
		this.activity.checkButton.setEnabled(true);
		// Re-enabled only after the dialog is closed and the rank result is shown.
		this.activity.raiseButton.setEnabled(true);
		this.activity.foldButton.setEnabled(true);
		this.activity.callButton.setEnabled(true);
	}
}
