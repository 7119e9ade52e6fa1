package jp.ralnofen.android.casinotown.common;

/**
 * 描画処理インターフェース.
 *
 */
public interface FrameDrawer {

    /**
     * Draw the game scene.
     */
    void draw(final GlRenderer renderer);
}
