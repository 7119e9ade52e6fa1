// Stands in for the device's GL thread and EGL surface behind android.opengl.GLSurfaceView:
// instead of starting GLSurfaceView's GLThread (which under Robolectric waits forever), it calls
// the renderer on the main looper as a GL thread would, with a RecordingGL as the GL10.
package jp.ralnofen.android.casinotown.stubs;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {

    /** Looper time between two frames. */
    public static final long FRAME_MS = 16;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::drawFrame;
    private GLSurfaceView.Renderer renderer;
    private GL10 gl;
    private boolean created, paused, scheduled;

    /** The GL10 this surface hands its renderer, or null before setRenderer. */
    public GL10 getGl() {
        return gl;
    }

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer r) {
        renderer = r;
        gl = RecordingGL.create();
        main.post(() -> {
            // The surface is always 800 by 480 and the EGLConfig null, unlike a real surface.
            renderer.onSurfaceCreated(gl, null);
            renderer.onSurfaceChanged(gl, 800, 480);
            created = true;
            drawFrame();
        });
    }

    private void drawFrame() {
        scheduled = false;
        if (paused) return;
        RecordingGL.beginFrame(gl);
        renderer.onDrawFrame(gl);
        RecordingGL.endFrame(gl);
        scheduled = true;
        main.postDelayed(frame, FRAME_MS);
    }

    @Override
    @Implementation
    protected void onPause() {
        paused = true;
        main.removeCallbacks(frame);
        scheduled = false;
    }

    @Override
    @Implementation
    protected void onResume() {
        paused = false;
        if (created && !scheduled) {
            scheduled = true;
            main.postDelayed(frame, FRAME_MS);
        }
    }
}
