/*
 * Raises the pending bet by 5. If game.getRemainingMoney(betIndex) is at least 5, it stops sound
 * effects, plays effect 2, adds 5 to screen.betIndex and refreshes the bet dialog; otherwise
 * nothing changes.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/** RAISE by 5ボタンを押した場合の挙動を定義します。 */
final class RaiseBy5ClickListener implements View.OnClickListener 
{
	private PokerScreen screen;

	/**
	 * Raise by 5ボタンの操作対象となる画面を指定します。
	 * @param screen
	 */
	RaiseBy5ClickListener(PokerScreen screen) {
		this.screen = screen;
	}

	/**
	 * ボタン押下時のアクションを実行します。
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		if (5 <= screen.game.getRemainingMoney(screen.betIndex)) {
		    screen.game.getSoundEffects().stopEffects();
		    screen.game.getSoundEffects().playEffect(2);
		    
			screen.betIndex += 5;
			screen.updateBetDialog();
		}
	}
}
