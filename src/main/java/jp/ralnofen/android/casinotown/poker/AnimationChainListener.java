package jp.ralnofen.android.casinotown.poker;

import android.view.View;
import android.view.animation.Animation;

final class AnimationChainListener implements Animation.AnimationListener {
	private PokerScreen game;

	AnimationChainListener(final PokerScreen game) {
		this.game = game;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// The animations play in sequence by index, and each one that ends starts the next.
		if (game.animationIndex < (game.animations.length - 1)) {
			game.animationIndex += 1;
			game.getCoinImage.startAnimation(game.animations[game.animationIndex]);
		} else {
			// Once the last animation ends, the coin image is hidden and the game is told once
			// that the coin sequence has finished.
			game.getCoinImage.setVisibility(View.INVISIBLE);
			game.game.onCoinAnimationEnd();
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}
}
