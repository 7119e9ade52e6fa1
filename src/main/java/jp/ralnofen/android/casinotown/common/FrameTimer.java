/*
 * Adds elapsed milliseconds only while running. It starts paused, so resume must come before
 * accumulate counts anything, and reset zeroes the total without changing the running flag.
 */
package jp.ralnofen.android.casinotown.common;

public final class FrameTimer {

    private long elapsedMillis = 0;

    private boolean running = false;

    public final void reset() {
        this.elapsedMillis = 0;
    }

    public final void accumulate( long millis ) {
        if ( this.running ) {
            this.elapsedMillis += millis;
        }
    }

    public final void pause() {
        this.running = false;
    }

    public final void resume() {
        this.running = true;
    }

    public final long getElapsed() {
        return this.elapsedMillis;
    }

}
