/*
 * Shows the logo and leaves it either after five seconds or on the first touch. While waiting is
 * true, each tick adds its elapsed time to the FrameTimer, and at 5000 ms message 0 is sent to a
 * Handler built on LogoCallback. A touch instead fades straight to the title layout. Either path
 * clears waiting, so the other path then does nothing and the scene leaves only once.
 */
package jp.ralnofen.android.casinotown.common;

import android.media.AudioManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * ロゴを表示するシーンクラス。
 *
 */
public final class LogoScene extends Scene {
    /** タイマー */
    private FrameTimer timer = new FrameTimer();
    /** ハンドラー */
    private Handler handler = null;
    /** ハンドラーコールバック */
    private Handler.Callback handlerCallback = new LogoCallback(this);
    /** ロゴが表示されているかのフラグ */
    private boolean waiting = true;
    
        @Override
        protected final void setup() {
            super.setup();
            initSurface(R.id.LogoGLSurface);
            // This Handler binds to the Looper of the thread running setup, so the timeout message
            // is handled there and not on the thread calling onTick.
            this.handler = new Handler(this.handlerCallback);
        }
        
        @Override
        public final void onTick(long elapsed) {
        super.onTick(elapsed);
        if (this.waiting) {
            this.timer.accumulate(elapsed);
            // 5 秒経過したら次の画面へ
            if (this.timer.getElapsed() >= 5000L) {
                // With 16 ms ticks the total first reaches 5000 on the 313th tick (5008 ms), and
                // clearing waiting right after means this is sent once.
                this.handler.sendEmptyMessage(0);
                this.waiting = false;
            }
        }
    }
        
    /**
     * レンダラーを初期化してから描画の準備をする.
     * 
     */
    @Override
    protected final void bindGraphics(GlRenderer renderer) {
        renderer.resetClearColor();
        super.bindGraphics(renderer);
        // The timer resumes only after graphics are bound, so the five seconds count from when
        // rendering is ready.
        this.timer.resume();
    }
        
        /** 
         * コンストラクタ
         * @param activity - この LogoScene の親 RootActivity
         * @param view - この LogoScene が管理する View
         */
        public LogoScene(RootActivity activity, View view) {
            // 親クラス Scene のコンストラクタを読んでいる
            super(activity, view);
        }

        /**
         * タッチを受け取り、タイトル画面へ切り替える
         * @param event - MotionEvent
         * @return 常に true
         */
        @Override
        public final boolean onTouch(MotionEvent event) {
            if (this.waiting) {
                getActivity().changeScene(R.layout.title);
                this.waiting = false;
            }
            return true;
        }
        
        /* ライフサイクル処理 ここから */
        
        /**
         * Activity#onResume()
         */
        @Override
        protected final void onShow() {
            super.onShow();
            // Each onShow restarts the count from zero.
            this.timer.reset();
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }

        /**
         * Activity#onPause()
         */
        @Override
        protected final void onPause()
        {
            super.onPause();
        }

        @Override
        protected final void dispose()
        {
            super.dispose();
        }
}
