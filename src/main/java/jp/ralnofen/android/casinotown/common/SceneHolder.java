/*
 * Keeps the Scene given at construction in a private field.
 */
package jp.ralnofen.android.casinotown.common;

final class SceneHolder implements Callback {
    private Scene scene;
    
    SceneHolder(Scene scene) {
        this.scene = scene;
    }
}
