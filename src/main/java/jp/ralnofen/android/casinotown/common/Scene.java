/*
 * Base screen class whose subclasses override the empty hooks. It ties together a root view, its
 * RootActivity, an optional GLSurfaceView with a GlRenderer, and a loop thread. initSurface finds
 * the surface view, builds a renderer with four listeners that wrap this scene, and installs it.
 * setup creates the loop thread without starting it, and run calls onTick roughly every 17 ms
 * until onPause clears running. Every screen change strips touch handling from the whole view tree
 * before the onScreenChanged hook runs.
 */
package jp.ralnofen.android.casinotown.common;

import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * シーンクラス。
 */
public class Scene implements Runnable {

    /**
     * 1000/60 is about 16.67, which rounds to 17 ms per tick.
     */
    private static long frameIntervalMs = Math.round( 1000f / 60f );

    /**
     * Created by setup. onPause stops the loop only when this thread exists.
     */
    Thread loopThread;

    private View rootView = null;

    private RootActivity activity = null;

    private GLSurfaceView surfaceView = null;

    private GlRenderer renderer = null;

    private TextRenderer loadingWidget = null;

    /**
     * volatile so that the loop thread sees the write made by onPause.
     */
    private volatile boolean running = true;

    private long lastTime = 0;

    private long currentTime = 0;

    private float fps = 0.0f;

    public Scene( RootActivity activity , View rootView ) {
        this.activity = activity;
        this.rootView = rootView;
    }

    /**
     * Walks the tree depth first, children before their parent. Every view it visits becomes
     * non-clickable and loses its click and touch listeners, whatever enabled holds.
     */
    private void setTouchEnabled( View v , boolean enabled ) {
        if ( v == null ) {
            return;
        }
        if ( v instanceof ViewGroup ) {
            ViewGroup vg = (ViewGroup) v;
            for ( int i = 0; i < vg.getChildCount(); i++ ) {
                View c = vg.getChildAt( i );
                this.setTouchEnabled( c , enabled );
            }
        }
        v.setClickable( false );
        v.setOnClickListener( null );
        v.setOnTouchListener( null );
    }

    /**
     * Input is stripped first, so no tap reaches the old views while the screen changes.
     */
    private void switchScreen( int screenId ) {
        setTouchEnabled( this.rootView , false );
        this.onScreenChanged( screenId );
    }

    protected void setup() {
        this.loopThread = new Thread( this );
        // Both stamps start here, so the first tick's interval is measured from setup.
        this.lastTime = SystemClock.elapsedRealtime();
        this.currentTime = SystemClock.elapsedRealtime();
    }

    protected void onScreenChanged( int screenId ) {
    }

    public void onTick( long deltaT ) {
    }

    protected void onStop() {
    }

    /**
     * Builds the loading text renderer from a numeral texture with 13×22 sizes. A subclass that
     * overrides this without calling super skips it.
     */
    protected void bindGraphics( GlRenderer renderer ) {
        this.loadingWidget = new TextRenderer( renderer
                        , R.drawable.co_num02 , 13.0f , 22.0f );
    }

    protected void prepare() {
    }

    protected void dispose() {
    }

    protected boolean onTouch( MotionEvent event ) {
        return false;
    }

    public void update() {
    }

    protected void onTransitionEnd() {
    }

    /**
     * Resumes GL rendering only when initSurface found a surface view.
     */
    protected void onShow() {
        if ( this.surfaceView != null ) {
            this.surfaceView.onResume();
        }
    }

    protected final void initSurface( int resourceId ) {
        // Ids of 0 or below mean no GL surface. If the view is not found, renderer stays null.
        if ( resourceId > 0 ) {
            this.surfaceView = (GLSurfaceView) this.rootView.findViewById( resourceId );
            if ( this.surfaceView != null ) {
                this.surfaceView.setBackgroundColor( Color.TRANSPARENT );
                this.renderer = new GlRenderer( this );
                this.renderer.setReadyListener( new StartThreadListener( this ) );
                this.renderer.setRenderListener( new ScreenBinder( this ) );
                this.renderer.setSceneListener( new SceneListenerImpl( this ) );
                this.renderer.setFrameListener( new SceneHolder( this ) );
                // setRenderer comes last because GLSurfaceView starts its render thread here, and
                // the listeners must already be set.
                this.surfaceView.setRenderer( this.renderer );
            }
        }
    }

    public final void startAfterDelay( long duration ) {
        this.switchScreen( R.layout.poker );
        this.activity.showDefaultScene( duration );
    }

    protected void onPause() {
        if ( this.loopThread != null ) {
            // Only the flag is cleared. The loop ends after its current sleep, and nothing here
            // joins the thread.
            this.running = false;
        }
        if ( this.surfaceView != null ) {
            this.surfaceView.onPause();
        }
    }

    public final void changeScene( int screenId ) {
        this.switchScreen( screenId );
        this.activity.changeScene( screenId );
    }

    public final RootActivity getActivity() {
        return this.activity;
    }

    public final View getView() {
        return this.rootView;
    }

    @Override
    public void run() {
        while ( this.running ) {
            // currentThreadTimeMillis counts this thread's CPU time, so the work duration leaves
            // out time spent blocked.
            long start = SystemClock.currentThreadTimeMillis();
            this.lastTime = this.currentTime;
            this.currentTime = SystemClock.elapsedRealtime();
            long interval = this.currentTime - this.lastTime;
            if ( interval <= 0 ) {
                this.fps = 999.9f;
            } else {
                this.fps = 1000f / interval;
            }
            this.onTick( interval );

            long duration = SystemClock.currentThreadTimeMillis() - start;
            // Sleeps to the next 17 ms boundary of the work time. For example, 5 ms of work gives
            // a 12 ms sleep, and 20 ms of work gives 14.
            long sleep = frameIntervalMs - ( duration % frameIntervalMs );
            try {
                Thread.sleep( sleep );
            } catch( InterruptedException e ) {
            }
        }
    }

}
