/*
 * Raises the pending bet by 100. If game.getRemainingMoney(betIndex) is at least 100, it stops
 * sound effects, plays effect 2, adds 100 to screen.betIndex and refreshes the bet dialog;
 * otherwise nothing changes.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/** RAISE by 100ボタンを押した場合の挙動を定義します。 */
final class RaiseBy100ClickListener implements View.OnClickListener 
{
	private PokerScreen screen;

	/**
	 * Raise by 100ボタンの操作対象となる画面を指定します。
	 * @param screen
	 */
	RaiseBy100ClickListener(PokerScreen screen) {
		this.screen = screen;
	}

	/**
	 * ボタン押下時のアクションを実行します。
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		if (100 <= screen.game.getRemainingMoney(screen.betIndex)) {
		    screen.game.getSoundEffects().stopEffects();
		    screen.game.getSoundEffects().playEffect(2);
		    
			screen.betIndex += 100;
			screen.updateBetDialog();
		}
	}
}
