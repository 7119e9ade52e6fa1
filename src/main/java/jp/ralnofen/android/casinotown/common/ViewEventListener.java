package jp.ralnofen.android.casinotown.common;

import android.view.View;

/**
 * This receives an int value from a View, and what the value means is up to each event source.
 */
public interface ViewEventListener {
    /**
     * onViewEvent
     * @param view - View
     * @param value - イベントの値
     */
    void onViewEvent(View view, int value);
}
