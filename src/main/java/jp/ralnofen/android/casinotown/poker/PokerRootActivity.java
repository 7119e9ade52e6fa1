/*
 * Activity that installs a PokerViewFactory as its scene factory when constructed.
 */
package jp.ralnofen.android.casinotown.poker;

import jp.ralnofen.android.casinotown.common.RootActivity;

public class PokerRootActivity extends RootActivity {
    public PokerRootActivity() {
    	super();
    	setSceneFactory(new PokerViewFactory(this));
    }
}
