package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/** NewHandボタンを押した場合の挙動を定義します。 */
final class NewHandClickListener implements View.OnClickListener 
{
	private PokerScreen table;

	/**
	 * NEW HAND ボタンの操作対象となる画面を指定します。
	 * @param layoutItem
	 */
	NewHandClickListener(PokerScreen layoutItem) {
		table = layoutItem;
	}

	/**
	 * ボタン押下時のアクションを実行します。
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		// An index of -1 means the action is not taken; otherwise the effect and menu are closed
		// before a new hand starts.
		if (table.activeSwitchIndex != -1) {
		    table.game.getSoundEffects().stopEffects();
		    table.game.check();
			
			table.hideCommandWindow();
		}
	}
}
