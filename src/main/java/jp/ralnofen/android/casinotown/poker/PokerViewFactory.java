/*
 * Maps a layout resource id to a new Scene built with the activity and the given view: logo,
 * title, gameover and poker each have their own scene class. Any other id returns null, so callers
 * must handle a missing scene.
 */
package jp.ralnofen.android.casinotown.poker;

import android.view.View;
import jp.ralnofen.android.casinotown.common.GameOverScreen;
import jp.ralnofen.android.casinotown.common.LogoScene;
import jp.ralnofen.android.casinotown.common.Scene;
import jp.ralnofen.android.casinotown.common.SceneFactory;

final class PokerViewFactory implements SceneFactory {
    private PokerRootActivity activity;
    
    PokerViewFactory(PokerRootActivity activity) {
        this.activity = activity;
    }

    public final Scene createScene(int id, View view) {
        Scene ret = null;
        
        if(id == R.layout.logo) {
            ret = new LogoScene(activity,view);
        }
        else if(id == R.layout.title) {
            ret = new TitleScreen(activity,view);
        }
        else if(id == R.layout.gameover) {
            ret = new GameOverScreen(activity,view);
        }
        else if( id == R.layout.poker) {
            ret = new PokerScreen(activity,view); 
        }
        
        return ret;
    }
}
