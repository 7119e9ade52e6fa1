package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/** RAISE by 5ボタンを押した場合の挙動を定義します。 */
final class RaiseBy5ClickListener implements View.OnClickListener 
{
	private PokerScreen table;

	/**
	 * Raise by 5ボタンの操作対象となる画面を指定します。
	 * @param layoutItem
	 */
	RaiseBy5ClickListener(PokerScreen layoutItem) {
		table = layoutItem;
	}

	/**
	 * ボタン押下時のアクションを実行します。
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		// Raises only when 5 or more remain after the current bet, so the bet never exceeds the
		// money.
		if (5 <= table.game.getRemainingMoney(table.betIndex)) {
		    table.game.getSoundEffects().stopEffects();
		    table.game.getSoundEffects().playEffect(2);
		    
			table.betIndex += 5;
			table.updateBetDialog();
		}
	}
}
