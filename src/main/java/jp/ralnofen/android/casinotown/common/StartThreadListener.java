/*
 * On each draw it passes the renderer to the scene's bindGraphics. It then starts the scene's
 * loopThread only while its state is NEW, because a Java thread can be started only once.
 */
package jp.ralnofen.android.casinotown.common;

/**
 * シーンにレンダラーを渡し、シーンのスレッドを開始するリスナー.
 *
 */
final class StartThreadListener implements FrameDrawer {
    private Scene scene;
    
    /**
     * 引数のシーンのインスタンスのコンストラクタ
     * @param scene - シーンのインスタンス
     */
    StartThreadListener(Scene scene) {
        this.scene = scene;
    }
    
	/**
	 * 引数のレンダラーをシーンに渡し、未開始ならスレッドを開始する。
	 * @param renderer - 描画を請け負うオブジェクト
	 */
    @Override
    public final void draw(GlRenderer renderer) {
        scene.bindGraphics(renderer);
        if (this.scene.loopThread.getState() == Thread.State.NEW) {
            this.scene.loopThread.start(); 
        }
    }
}
