/*
 * Holds a Scene and implements Disposable without adding members here.
 */
package jp.ralnofen.android.casinotown.common;

final class SceneListenerImpl implements Disposable {

    private Scene scene;

    SceneListenerImpl( Scene scene ) {
        this.scene = scene;
    }

}
