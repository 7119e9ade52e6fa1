/*
 * Wraps a Scene in a Tagged object; it only stores the scene and defines no methods of its own.
 */
package jp.ralnofen.android.casinotown.common;

/**
 * [画面を保持する]
 * 
 */
final class ScreenBinder implements Tagged {

    /**
     * 画面
     */
    private Scene scene;

    /**
     * コンストラクタ
     */
    ScreenBinder(final Scene scene) {
        this.scene = scene;
    }

}
