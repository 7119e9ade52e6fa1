/*
 * Posted when the PAYOUT phase ends: with at least two active players it shows the restart dialog
 * over the gray overlay and disables the menu; otherwise it recycles the digit bitmap and switches
 * to the game-over layout.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class GameOverCallback implements Handler.Callback {
	private PokerScreen screen;
	
	GameOverCallback(PokerScreen screen) {
		this.screen = screen;
	}

	@Override public final boolean handleMessage(Message msg) {
		if(screen.game.getActivePlayerCount()>=2){
			screen.restartDialog.show();
			screen.grayImage.setVisibility(View.VISIBLE);
			screen.menuButton.setEnabled(false);
		}else{
			screen.numberBitmap.recycle();
			screen.changeScene(R.layout.gameover);
		}
		return false;
	}

}
