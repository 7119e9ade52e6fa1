package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/** SHOWDOWNボタンを押した場合の挙動を定義します。 */
final class ShowdownClickListener implements View.OnClickListener 
{
	private PokerScreen table;

	/**
	 * SHOWDOWN ボタンの操作対象となる画面を指定します。
	 * @param layoutItem
	 */
	ShowdownClickListener(PokerScreen layoutItem) {
		table = layoutItem;
	}

	/**
	 * ボタン押下時のアクションを実行します。
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		// Ignored while activeSwitchIndex is -1; any running effect and open menu are closed
		// before the showdown.
		if (table.activeSwitchIndex != -1) {
		    table.game.getSoundEffects().stopEffects();

		    table.game.fold();
			
			table.hideCommandWindow();
		}
	}
}
