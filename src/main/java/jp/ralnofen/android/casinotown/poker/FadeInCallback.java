/*
 * Handler callback that builds and starts a three-step coin animation: a one-second fade from
 * alpha 0 to 1, a one-second hold at alpha 1, and a one-second fade from 1 to 0. The steps are
 * stored in slots 0 to 2 of the screen's animations array, and all three report to the screen's
 * shared animationListener. Only slot 0 is started here, and animationIndex is reset to 0 just
 * before. The coin image is made visible right after its animation starts.
 */
package jp.ralnofen.android.casinotown.poker;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;

final class FadeInCallback implements Handler.Callback {
    private PokerScreen screen;

    FadeInCallback(PokerScreen screen) {
        this.screen = screen;
    }

    public final boolean handleMessage(Message msg) {
        this.screen.animationIndex = 0;
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        
        animation.setDuration(1000);
        animation.setAnimationListener(this.screen.animationListener);
        this.screen.animations[0] = animation;
        
        animation = new AlphaAnimation(1.0f, 1.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(this.screen.animationListener);
        this.screen.animations[1] = animation;
        
        animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(1000);
        animation.setAnimationListener(this.screen.animationListener);
        this.screen.animations[2] = animation;
        
        this.screen.getCoinImage.startAnimation(this.screen.animations[0]);
        this.screen.getCoinImage.setVisibility(View.VISIBLE);
        
        return false;
    }
}
