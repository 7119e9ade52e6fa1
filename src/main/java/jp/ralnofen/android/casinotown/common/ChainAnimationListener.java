/*
 * Links the fade steps of RootActivity. When the animation it listens to ends, it starts
 * fadeExitAnim on the activity's fadeView. If there is no fade view, it tells the current scene
 * that its transition has ended. It reads RootActivity's fields directly, so they must be set
 * before that animation finishes.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.animation.Animation;

/**
 * 次のフェードへつなぐ処理.
 * 
 */
final class ChainAnimationListener implements Animation.AnimationListener {

    /**
     * アクティビティ
     */
    private RootActivity activity;

    /**
     * コンストラクタ
     * 
     * @param activity
     */
    ChainAnimationListener(final RootActivity activity) {
        this.activity = activity;
    }

    /**
     * 終了リスナー
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // fadeView is looked up by FadeInAnimationListener once the new layout exists. It is null
        // when that layout has no fade view, and in that case the scene is notified here instead.
        if (null != this.activity.fadeView) {
            this.activity.fadeView.startAnimation(this.activity.fadeExitAnim);
        } else if (null != this.activity.scene) {
            this.activity.scene.onTransitionEnd();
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
