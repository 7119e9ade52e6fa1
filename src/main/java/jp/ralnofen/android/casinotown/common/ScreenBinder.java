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
        // The byte argument is ignored and exists only to choose the private constructor.
        this(scene, (byte) 0);
    }

    /**
     * コンストラクタ
     */
    private ScreenBinder(final Scene scene, final byte dummy) {
        this.scene = scene;
    }

}
