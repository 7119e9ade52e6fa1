package jp.ralnofen.android.casinotown.common;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * [ゲームオーバー画面. 一定時間経過またはタッチでタイトルへ戻る]
 * 
 * 
 */
public final class GameOverScreen extends Scene {

    /**
     * 経過時間タイマー
     */
    private FrameTimer frameTimer = new FrameTimer();

    /**
     * タイマー動作
     */
    private boolean timerRunning = true;

    /**
     * 画面遷移ハンドラー
     */
    private Handler handler = new Handler(new TitleTimerCallback(this));

    /**
     * コンストラクタ
     * 
     * @param root アクティビティ
     * @param initialLayout 初期化レイアウト
     */
    public GameOverScreen(RootActivity root, View initialLayout) {
        super(root, initialLayout);
    }

    @Override
    protected final void setup() {
        super.setup();

        // Binds the GL surface declared in the layout. This must follow super.setup(), which
        // inflates the scene.
        initSurface(R.id.GameOverGLSurface);
    }

    @Override
    public final synchronized void onTick(long elapsedMillis) {
        super.onTick(elapsedMillis);

        // timerRunning keeps the 10-second timeout and a touch from both causing a transition;
        // onTick and onTouch hold the scene's lock while they read and clear it.
        if (timerRunning) {
            frameTimer.accumulate(elapsedMillis);
            // The timeout fires once 10000 ms have passed since the renderer was created.
            if (frameTimer.getElapsed() >= 10000) {
                // Paused and zeroed so the timer stays at 0; with timerRunning cleared it is not
                // accumulated again.
                frameTimer.pause();
                frameTimer.reset();

                // The message goes through the handler, so the scene change runs in
                // TitleTimerCallback and not inside the frame update.
                handler.sendEmptyMessage(0);
                // Cleared under the scene's lock, so a touch arriving after the timeout does not
                // change the scene a second time.
                timerRunning = false;
            }
        }

    }

    @Override
    protected final void bindGraphics(GlRenderer renderer) {
        super.bindGraphics(renderer);
        frameTimer.resume();
    }

    /**
     * 画面タッチイベント処理
     * 
     * @param event タッチイベント
     * @return タッチ成功
     */
    @Override
    public final synchronized boolean onTouch(final MotionEvent event) {
        if (timerRunning) {
            // The first touch jumps straight to the title. Later touches fall through to the
            // default handling.
            super.changeScene(R.layout.title);

            // The scene change above runs directly on the thread delivering the touch, not through
            // the handler; clearing the flag under the lock keeps the timeout from firing as well.
            timerRunning = false;
        }

        // Every event reaches Scene.onTouch, including the one that changed the scene.
        return super.onTouch(event);
    }

    @Override
    protected final void onPause() {
        super.onPause();
    }

    @Override
    protected final void onShow() {
        super.onShow();
    }

}
