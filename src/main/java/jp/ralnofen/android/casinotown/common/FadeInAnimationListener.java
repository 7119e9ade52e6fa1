/*
 * Runs when the fade-in animation ends. It builds the layout for RootActivity.currentSceneId,
 * finds the fade view in that new layout and starts fadeWaitAnim on it. The view it finds is
 * stored on the activity, where ChainAnimationListener and FadeOutAnimationListener read it.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.animation.Animation;
import android.widget.ImageView;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * フェード終了時に次の画面を生成する処理.
 * 
 */
final class FadeInAnimationListener implements Animation.AnimationListener {

    /**
     * アクティビティ
     */
    private RootActivity activity;

    /**
     * コンストラクタ
     * 
     * @param activity
     */
    FadeInAnimationListener(final RootActivity activity) {
        this.activity = activity;
    }

    /**
     * 終了リスナー
     * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(android.view.animation.Animation)
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {
        activity.createLayout(activity.currentSceneId);
        // createLayout must set activity.layout before this lookup. The cast throws
        // ClassCastException if fade_view is not an ImageView.
        activity.fadeView = (ImageView) activity.layout.findViewById(R.id.fade_view);
        // Without a fade view, fadeWaitAnim is not started and the chain stops at this step.
        if (null != activity.fadeView) {
            activity.fadeView.startAnimation(activity.fadeWaitAnim);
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
