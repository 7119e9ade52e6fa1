/*
 * Creates the Scene for a given screen id and its inflated view.
 */
package jp.ralnofen.android.casinotown.common;

import android.view.View;

public interface SceneFactory {

    Scene createScene( int screenId , View view );

}
