package jp.ralnofen.android.casinotown.common;

/**
 * Holds the Scene it was given; Scene.initSurface registers it with the renderer.
 */
final class SceneListenerImpl implements Disposable {

    private Scene gameLoop;

    SceneListenerImpl( Scene gameLoop ) {
        this.gameLoop = gameLoop;
    }

}
