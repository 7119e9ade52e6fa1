/*
 * Raises the pending bet by 500. If game.getRemainingMoney(betIndex) is at least 500, it stops
 * sound effects, plays effect 2, adds 500 to screen.betIndex and refreshes the bet dialog;
 * otherwise nothing changes.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/** RAISE by 500ボタンを押した場合の挙動を定義します。 */
final class RaiseBy500ClickListener implements View.OnClickListener 
{
	private PokerScreen screen;

	/**
	 * Raise by 500ボタンの操作対象となる画面を指定します。
	 * @param screen
	 */
	RaiseBy500ClickListener(PokerScreen screen) {
		this.screen = screen;
	}

	/**
	 * ボタン押下時のアクションを実行します。
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		if (500 <= screen.game.getRemainingMoney(screen.betIndex)) {
		    screen.game.getSoundEffects().stopEffects();
		    screen.game.getSoundEffects().playEffect(2);
		    
			screen.betIndex += 500;
			screen.updateBetDialog();
		}
	}
}
