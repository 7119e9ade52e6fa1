package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/** RAISE by 1ボタンを押した場合の挙動を定義します。 */
final class RaiseBy1ClickListener implements View.OnClickListener 
{
	private PokerScreen table;

	/**
	 * Raise by 1ボタンの操作対象となる画面を指定します。
	 * @param layoutItem
	 */
	RaiseBy1ClickListener(PokerScreen layoutItem) {
		table = layoutItem;
	}

	/**
	 * ボタン押下時のアクションを実行します。
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		// Raises only if at least 1 remains after the current bet; otherwise the click does
		// nothing.
		if (1 <= table.game.getRemainingMoney(table.betIndex)) {
		    table.game.getSoundEffects().stopEffects();
		    table.game.getSoundEffects().playEffect(2);
			
			table.betIndex += 1;
			table.updateBetDialog();
		}
	}
}
