/*
 * Plays the screen's coin animations one after another: when one ends, the next in
 * screen.animations starts on the coin image, and after the last the image is hidden and the game
 * is told.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;
import android.view.animation.Animation;

final class AnimationChainListener implements Animation.AnimationListener {
	private PokerScreen screen;

	AnimationChainListener(final PokerScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		// For three animations, ends at index 0 and 1 start the next, and the end at index 2 takes
		// the else branch.
		if (screen.animationIndex < (screen.animations.length - 1)) {
			screen.animationIndex += 1;
			screen.getCoinImage.startAnimation(screen.animations[screen.animationIndex]);
		} else {
			screen.getCoinImage.setVisibility(View.INVISIBLE);
			screen.game.onCoinAnimationEnd();
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}
}
