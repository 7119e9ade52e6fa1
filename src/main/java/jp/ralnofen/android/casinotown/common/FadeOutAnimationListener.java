/*
 * Finishes a scene transition when the fade-out animation ends. It calls onTransitionEnd on the
 * current scene and then hides the fade view. Both are read from RootActivity, and either may be
 * null.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * フェード終了処理.
 * 
 */
final class FadeOutAnimationListener implements Animation.AnimationListener {

    /**
     * アクティビティ
     */
    private RootActivity activity;

    /**
     * コンストラクタ
     * 
     * @param activity
     */
    FadeOutAnimationListener(final RootActivity activity) {
        this.activity = activity;
    }

    /**
     * 終了リスナー
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {
        if (null != this.activity.scene) {
            this.activity.scene.onTransitionEnd();
        }

        if (null != this.activity.fadeView) {
            // INVISIBLE keeps the view's place in the layout; only its drawing stops.
            this.activity.fadeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 
     * @see android.view.animation.Animation.AnimationListener#onAnimationRepeat(android.view.animation.Animation)
     */
    @Override
    public final void onAnimationRepeat(final Animation animation) {

    }

    /**
     * 
     * @see android.view.animation.Animation.AnimationListener#onAnimationStart(android.view.animation.Animation)
     */
    @Override
    public final void onAnimationStart(final Animation animation) {

    }

}
