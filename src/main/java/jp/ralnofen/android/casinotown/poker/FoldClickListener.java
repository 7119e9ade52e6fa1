/*
 * On click, and only while the screen's activeSwitchIndex isn't -1, stops sound effects, calls
 * game.call() and hides the command window; otherwise the click does nothing.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;

/** FOLDボタンを押した場合の挙動を定義します。 */
final class FoldClickListener implements View.OnClickListener 
{
	private PokerScreen screen;

	FoldClickListener(PokerScreen screen) {
		this.screen = screen;
	}

	/**
	 * ボタン押下時のアクションを実行します。
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(View v) {
		if (screen.activeSwitchIndex != -1) {
		    screen.game.getSoundEffects().stopEffects();
			screen.game.call();
			
			screen.hideCommandWindow();
		}
	}
}
