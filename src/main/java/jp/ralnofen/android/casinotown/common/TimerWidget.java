/*
 * Draws a 171×7 countdown bar with two sprites and tracks a remaining time that starts at 30000 ms
 * out of 30000. While started, each tick moves the time by the elapsed amount, resizes the bar and
 * its texture window in proportion, and reports when the time leaves its range. Until start is
 * called the timer is stopped: time stays put, and draw commits the overlay sprite instead of the
 * main one. reset restores the full, stopped, counting-down state.
 */
package jp.ralnofen.android.casinotown.common;

import jp.ralnofen.android.casinotown.poker.R;

public final class TimerWidget {

    private Sprite mainSprite;

    private Sprite overlaySprite;

    private float displayWidth;

    private float textureWidth;

    private float textureHeight;

    private int barWidth;

    private int barHeight;

    private int remainingMs;

    private int durationMs;

    private boolean countingDown;

    private boolean stopped;

    public TimerWidget( GlRenderer renderer , int x , int y ) {
        this.mainSprite = new Sprite( renderer );
        this.mainSprite.setTexture( R.drawable.co_time01_a02 );
        this.mainSprite.setPosition( x , y );
        this.mainSprite.commit();

        this.overlaySprite = new Sprite( renderer );
        this.overlaySprite.setTexture( R.drawable.co_time01_a01 );
        this.overlaySprite.setPosition( x , y );
        this.overlaySprite.commit();

        // The texture size is read from the main sprite after its texture is set, and converts bar
        // pixels into texture coordinates.
        this.textureWidth = this.mainSprite.getWidth();
        this.textureHeight = this.mainSprite.getHeight();
        this.barWidth = 171;
        this.barHeight = 7;
        this.remainingMs = 30000;
        this.durationMs = 30000;
        this.countingDown = true;
        this.stopped = true;
    }

    public final void reset() {
        this.remainingMs = this.durationMs;
        this.countingDown = true;
        this.stopped = true;
    }

    public final boolean tick( long deltaT ) {
        boolean fired = false;
        if ( !stopped ) {
            // Counts up when countingDown is false, and down otherwise.
            this.remainingMs += !this.countingDown ? deltaT : -deltaT;
        }
        float rate = (float) this.remainingMs / this.durationMs;
        // Example: with 15000 ms left, rate is 0.5, displayWidth is 85.5, and the main sprite
        // becomes 85 pixels wide.
        this.displayWidth = ( this.barWidth * rate );
        // Kept at 1 or more so widths and texture coordinates stay positive. draw treats 1 or less
        // as an empty bar.
        this.displayWidth = this.displayWidth <= 1.0f ? 1.0f : this.displayWidth;
        float cV = this.barHeight / this.textureHeight;
        // The texture window is the shown size divided by the texture size, so the bar crops its
        // image rather than stretching it.
        float cU = this.displayWidth / this.textureWidth;

        this.mainSprite.setSize( (int)( this.barWidth * rate ) , this.barHeight );
        this.mainSprite.setTexCoords( 0.0f , 0.0f , cU , cV );
        if ( this.overlaySprite != null ) {
            this.overlaySprite.setSize( (int)this.displayWidth , this.barHeight );
            this.overlaySprite.setTexCoords( 0.0f , 0.0f , 0.1f , cV );
        }

        // Clamps out-of-range time: -16 becomes 0, and 30016 becomes 30000. The result is true
        // only when the timer is started.
        if ( this.remainingMs <= 0 || this.remainingMs > this.durationMs ) {
            this.remainingMs = this.remainingMs >= this.durationMs ? this.durationMs : 0;
            fired = !this.stopped;
        }
        return fired;
    }

    public final void start() {
        this.stopped = false;
    }

    /**
     * Uses the same test as tick. After clamping, 0 still counts as expired, while a value clamped
     * to the duration does not.
     */
    public final boolean isExpired() {
        return this.remainingMs <= 0 || this.remainingMs > this.durationMs;
    }

    public final void draw() {
        if ( this.overlaySprite != null ) {
            // Nothing is committed once the bar is down to 1 pixel or less.
            if ( this.displayWidth > 1.0f ) {
                if ( stopped ) {
                    this.overlaySprite.commit();
                } else if ( !stopped ) {
                    this.mainSprite.commit();
                }
            }
        } else {
            if ( this.displayWidth > 1.0f ) {
                this.mainSprite.commit();
            }
        }
    }

}
