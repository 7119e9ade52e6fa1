/*
 * Draws queued sprites with OpenGL ES 1.x fixed-point calls inside a GLSurfaceView. Game code
 * calls drawSprite, which turns each Sprite into a 16.16 fixed-point VertexBuffer taken from the
 * pool pair picked by bufferIndex, with opaque and translucent sprites kept in separate pools. On
 * the GL thread, onDrawFrame runs the scene's update and clears the screen. It then passes the
 * opaque pool, and after sorting the translucent pool, of the current index to releaseAll, and
 * flips bufferIndex. The surface callbacks must run before any drawing, because they create
 * textures, set GL state and install an 800×480 projection with its origin at the top left.
 */
package jp.ralnofen.android.casinotown.common;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.opengl.Matrix;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class GlRenderer implements GLSurfaceView.Renderer {

    /**
     * Timestamps of the previous and current frame, from SystemClock.elapsedRealtime. Their
     * difference drives the fps value.
     */
    private long lastFrameTime = 0;

    private long currentFrameTime = 0;

    private float fps = 0.0f;

    /**
     * The latest GL context handed in by any of the three renderer callbacks.
     */
    private GL10 gl;

    /**
     * Clear colour as 16.16 fixed-point RGBA, where 0x10000 is 1.0. The start value is red 0,
     * green 0.5, blue 1, alpha 1.
     */
    private int[] clearColor = { 0x0000 , 0x8000 , 0x10000 , 0x10000 };

    private TextureCache textureLoader;

    /**
     * Direct buffers holding the shared unit quad, bound by setupGlState whenever the surface is
     * set up.
     */
    private IntBuffer vertexBuffer;

    private IntBuffer texCoordBuffer;

    /**
     * Scratch matrices reused by every drawSprite call, which is one reason the whole method runs
     * under the renderer lock.
     */
    private float[] rotationMatrix;

    private float[] modelMatrix;

    /**
     * The sprite's translation, kept apart from modelMatrix because multiplyMM's result must not
     * overlap its operands.
     */
    private float[] translationMatrix;

    /**
     * Two pools per kind, one for each value of bufferIndex (0 or 1). opaquePools takes fully opaque
     * sprites (256 slots), translucentPools translucent ones (64 slots).
     */
    private VertexBufferPool[] opaquePools;

    private VertexBufferPool[] translucentPools;

    /**
     * Alternates between 0 and 1; drawSprite and the flip in onDrawFrame synchronize on the
     * renderer.
     */
    private int bufferIndex;

    private FrameDrawer readyListener;

    private Tagged renderListener;

    private Disposable sceneListener;

    private Callback frameListener;

    private Scene scene;

    // unit quad vertices (x, y, z) in 16.16 fixed point
    final static int QUAD_VERTICES[] = new int[] {
        0, 0, 0,
        0, 0x10000, 0,
        0x10000, 0, 0,
        0x10000, 0x10000, 0,
    };

    // unit quad texture coordinates (u, v) in 16.16 fixed point
    final static int QUAD_TEX_COORDS[] = new int[] {
        0, 0,
        0, 0x10000,
        0x10000, 0,
        0x10000, 0x10000,
    };

    /**
     * No GL context exists yet, so this only builds pools and buffers. Textures and GL state wait
     * for onSurfaceCreated and onSurfaceChanged.
     */
    public GlRenderer( Scene scene ) {
        this.rotationMatrix = new float[ 16 ];
        this.modelMatrix = new float[ 16 ];
        this.translationMatrix = new float[ 16 ];
        this.gl = null;
        this.scene = scene;
        this.textureLoader = new TextureCache( scene.getActivity() );

        this.opaquePools = new VertexBufferPool[ 2 ];
        for ( int i = 0; i < this.opaquePools.length; i++ ) {
            this.opaquePools[ i ] = new VertexBufferPool( 256 );
        }
        this.translucentPools = new VertexBufferPool[ 2 ];
        for ( int i = 0; i < this.translucentPools.length; i++ ) {
            this.translucentPools[ i ] = new VertexBufferPool( 64 );
        }
        this.bufferIndex = 0;
        this.readyListener = null;
        this.renderListener = null;
        this.sceneListener = null;
        this.frameListener = null;

        // GL reads client arrays from native memory, so the buffer is direct and in platform byte
        // order. It takes 4 bytes per int, so the 12 vertex ints need 48 bytes.
        ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect( QUAD_VERTICES.length * 4 );
        vertexByteBuffer.order( ByteOrder.nativeOrder() );
        this.vertexBuffer = vertexByteBuffer.asIntBuffer();
        this.vertexBuffer.put( QUAD_VERTICES );
        // put leaves the position at the end of the data. Rewinding to 0 makes GL start reading at
        // the first vertex.
        this.vertexBuffer.position( 0 );

        ByteBuffer textureByteBuffer = ByteBuffer.allocateDirect( QUAD_TEX_COORDS.length * 4 );
        textureByteBuffer.order( ByteOrder.nativeOrder() );
        this.texCoordBuffer = textureByteBuffer.asIntBuffer();
        this.texCoordBuffer.put( QUAD_TEX_COORDS );
        this.texCoordBuffer.position( 0 );

        this.textureLoader.initSlots();
        this.resetFrameTimer();
    }

    /**
     * Called from both surface callbacks, because a newly created context starts without any of
     * this state.
     */
    private void setupGlState( GL10 gl ) {
        gl.glClearColorx( this.clearColor[ 0 ] , this.clearColor[ 1 ] , this.clearColor[ 2 ] , this.clearColor[ 3 ] );
        gl.glClearDepthf( 1.0f );
        gl.glClearStencil( 0x0000 );
        gl.glEnable( GL10.GL_DEPTH_TEST );
        // LEQUAL lets a later draw at the same depth pass the test instead of being rejected.
        gl.glDepthFunc( GL10.GL_LEQUAL );
        gl.glEnable( GL10.GL_ALPHA_TEST );
        // Fragments whose alpha is exactly 0 are discarded, so they never write depth and never
        // hide what lies behind them.
        gl.glAlphaFunc( GL10.GL_GREATER , 0x0 );
        gl.glDisable( GL10.GL_LIGHTING );
        GlRenderer.bindBuffers( gl , this.vertexBuffer , this.texCoordBuffer );
    }

    /**
     * Static so that drawBuffer can rebind each queued buffer's own arrays. MODULATE multiplies
     * each texel by the current glColor, so a buffer's color tints its texture.
     */
    static void bindBuffers(GL10 gl, IntBuffer vertexBuffer, IntBuffer textureBuffer) {
        if ( textureBuffer != null ) {
            gl.glEnable( GL10.GL_TEXTURE_2D );
            gl.glTexEnvf( GL10.GL_TEXTURE_ENV , GL10.GL_TEXTURE_ENV_MODE , GL10.GL_MODULATE );
            gl.glTexParameterf( GL10.GL_TEXTURE_2D , GL10.GL_TEXTURE_WRAP_S , GL10.GL_REPEAT );
            gl.glTexParameterf( GL10.GL_TEXTURE_2D , GL10.GL_TEXTURE_WRAP_T , GL10.GL_REPEAT );
            gl.glTexParameterf( GL10.GL_TEXTURE_2D , GL10.GL_TEXTURE_MIN_FILTER , GL10.GL_LINEAR );
            gl.glTexParameterf( GL10.GL_TEXTURE_2D , GL10.GL_TEXTURE_MAG_FILTER , GL10.GL_LINEAR );
        } else {
            // Without a texture buffer, quads are drawn in plain colour.
            gl.glDisable( GL10.GL_TEXTURE_2D );
        }
        gl.glEnable( GL10.GL_BLEND );
        // Standard "over" blending: the source is weighted by its alpha and the destination by one
        // minus that alpha.
        gl.glBlendFunc( GL10.GL_SRC_ALPHA , GL10.GL_ONE_MINUS_SRC_ALPHA );

        gl.glEnableClientState( GL10.GL_VERTEX_ARRAY );
        gl.glEnableClientState( GL10.GL_TEXTURE_COORD_ARRAY );
        gl.glVertexPointer( 3 , GL10.GL_FIXED , 0 , vertexBuffer );
        gl.glTexCoordPointer( 2 , GL10.GL_FIXED , 0 , textureBuffer );

        gl.glActiveTexture( GL10.GL_TEXTURE0 );
    }

    // draws one queued quad, rotating/scaling it around its offset point
    static void drawBuffer( GL10 gl , VertexBuffer buf ) {
        GlRenderer.bindBuffers( gl , buf.vertexBuffer , buf.texCoordBuffer );
        gl.glColor4x( buf.color[ 0 ] , buf.color[ 1 ] , buf.color[ 2 ] , buf.color[ 3 ] );
        gl.glBindTexture( GL10.GL_TEXTURE_2D , buf.textureId );
        // Push and pop keep each buffer's transform off the shared modelview. The steps read
        // bottom-up: vertices move by minus the offset, go through modelMatrix, then move back.
        // The offset is therefore the pivot; with (0x8000, 0x8000), a unit quad turns and scales
        // about its centre.
        gl.glPushMatrix();
        gl.glTranslatex( buf.offset[ 0 ] , buf.offset[ 1 ] , 0 );
        gl.glMultMatrixx( buf.modelMatrix , 0 );
        gl.glTranslatex( -buf.offset[ 0 ] , -buf.offset[ 1 ] , 0 );
        // Four strip vertices form two triangles, 0-1-2 and 1-2-3, covering the quad.
        gl.glDrawArrays( GL10.GL_TRIANGLE_STRIP , 0 , 4 );
        gl.glPopMatrix();
    }

    /**
     * Both stamps are set to now, so the next frame's interval is measured from this moment rather
     * than from before setup.
     */
    private void resetFrameTimer() {
        this.lastFrameTime = SystemClock.elapsedRealtime();
        this.currentFrameTime = SystemClock.elapsedRealtime();
    }

    public final Texture getTexture( int resourceId ) {
        return this.textureLoader.getTexture( resourceId );
    }

    /**
     * Sets opaque black. glClearColorx is only called in setupGlState, so the change shows after
     * the next surface setup.
     */
    public final void resetClearColor() {
        this.clearColor[ 0 ] = 0x0;
        this.clearColor[ 1 ] = 0x0;
        this.clearColor[ 2 ] = 0x0;
        this.clearColor[ 3 ] = 0x10000;
    }

    public final void setRenderListener( Tagged listener ) {
        this.renderListener = listener;
    }

    public final void setSceneListener( Disposable listener ) {
        this.sceneListener = listener;
    }

    public final void setFrameListener( Callback listener ) {
        this.frameListener = listener;
    }

    public final void setReadyListener( FrameDrawer listener ) {
        this.readyListener = listener;
    }

    /**
     * The whole body holds the lock shared with the flip in onDrawFrame. This keeps bufferIndex
     * and the scratch matrices stable while one sprite is written.
     */
    public final void drawSprite( Sprite sprite ) {
        synchronized ( this ) {
            VertexBufferPool pool;
            // 0x10000 is alpha 1.0 in 16.16, so only sprites at full alpha or above go to the
            // opaque pool.
            if ( sprite.getAlpha() >= 0x10000 ) {
                pool = this.opaquePools[ this.bufferIndex ];
            } else {
                pool = this.translucentPools[ this.bufferIndex ];
            }

            VertexBuffer buf = pool.acquire();

            // The identities are reset every call because the scratch matrices still hold the
            // previous sprite's values.
            Matrix.setIdentityM( this.translationMatrix , 0 );
            Matrix.setIdentityM( this.rotationMatrix , 0 );
            Matrix.translateM( this.translationMatrix , 0
                             , sprite.getX() , sprite.getY() , sprite.getZ() );
            // The sprite's 2×2 rotation goes into column-major slots 0, 1, 4 and 5, which are
            // columns 0 and 1 of rows 0 and 1. The z and w parts stay identity.
            float r[] = sprite.getRotation();
            this.rotationMatrix[ 0 ] = r[ 0 ];
            this.rotationMatrix[ 1 ] = r[ 1 ];
            this.rotationMatrix[ 4 ] = r[ 2 ];
            this.rotationMatrix[ 5 ] = r[ 3 ];

            // The model matrix ends up as R·T·S, so a vertex is scaled first, then translated,
            // then rotated. Example: with identity rotation, position (10,20) and scale 2, vertex
            // (1,1) becomes (2,2) and then (12,22).
            Matrix.multiplyMM( this.modelMatrix , 0
                             , this.rotationMatrix , 0
                             , this.translationMatrix , 0 );
            Matrix.scaleM( this.modelMatrix , 0
                         , sprite.getScaleX() , sprite.getScaleY() , 1.0f );

            for ( int i = 0; i < this.modelMatrix.length; i++ ) {
                // Converts to 16.16 with truncation. For example, 0.5 becomes 32768 and 10.0
                // becomes 655360.
                buf.modelMatrix[i] = (int)( this.modelMatrix[ i ] * 65536.0f );
            }
            int centerXY[] = sprite.getCenter();
            buf.offset[ 0 ] = centerXY[ 0 ];
            buf.offset[ 1 ] = centerXY[ 1 ];
            int c[] = sprite.getColors();
            buf.color[ 0 ] = c[ 0 ];
            buf.color[ 1 ] = c[ 1 ];
            buf.color[ 2 ] = c[ 2 ];
            buf.color[ 3 ] = c[ 3 ];

            Texture tex = sprite.getTexture();
            if ( tex != null ) {
                buf.textureId = tex.getTextureId();
            } else {
                // Texture id 0 unbinds texturing for this quad.
                buf.textureId = 0;
            }

            // clear resets position and limit before put. A sprite's arrays must fit the buffer's
            // capacity, or put throws BufferOverflowException.
            buf.vertexBuffer.clear();
            buf.vertexBuffer.put( sprite.getVertices() );
            buf.vertexBuffer.position( 0 );
            buf.texCoordBuffer.clear();
            buf.texCoordBuffer.put( sprite.getTexCoords() );
            buf.texCoordBuffer.position( 0 );
        }
    }

    @Override
    public final void onDrawFrame( GL10 gl ) {
        this.lastFrameTime = this.currentFrameTime;
        this.currentFrameTime = SystemClock.elapsedRealtime();
        // Example: a 16 ms interval gives 62.5 fps. A zero or negative interval is set to 999.9
        // instead of the infinity a division by zero would give.
        long interval = this.currentFrameTime - this.lastFrameTime;

        if ( interval <= 0 ) {
            this.fps = 999.9f;
        } else {
            this.fps = 1000f / interval;
        }
        this.gl = gl;

        // The scene's per-frame hook runs on the GL thread before anything is cleared or drawn.
        this.scene.update();

        gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
        gl.glMatrixMode( GL10.GL_MODELVIEW );

        // Opaque buffers go first. The translucent ones, sorted beforehand, then blend over what
        // already sits in the colour and depth buffers.
        this.opaquePools[ this.bufferIndex ].releaseAll( gl );
        VertexBufferPool transparentPool = this.translucentPools[ this.bufferIndex ];
        transparentPool.sortBuffers();
        transparentPool.releaseAll( gl );

        // The flip uses the same lock as drawSprite, so a sprite is never written while the index
        // changes. Later sprites fill the other pool.
        synchronized ( this ) {
            this.bufferIndex = this.bufferIndex == 0 ? 1 : 0 ;
        }
    }

    @Override
    public final void onSurfaceChanged( GL10 gl , int width , int height ) {
        this.gl = gl;
        // The texture cache gets the same context the frame callbacks use.
        this.textureLoader.setGl( gl );
        this.setupGlState( gl );
        gl.glViewport( 0 , 0 , width , height );
        gl.glMatrixMode( GL10.GL_PROJECTION );
        gl.glLoadIdentity();
        // Left 0, right 800, bottom 480, top 0: y grows downward from the top-left corner. The
        // fixed 800×480 area is stretched to any viewport, so one unit is 2 pixels on a 1600×960
        // surface.
        GLU.gluOrtho2D( gl , 0.0f , 800.0f , 480.0f , 0.0f );
        gl.glMatrixMode( GL10.GL_MODELVIEW );
    }

    @Override
    public final void onSurfaceCreated( GL10 gl , EGLConfig config ) {
        this.gl = gl;
        // Textures are generated before setupGlState. The ready listener is called only after the
        // GL state is in place, and it receives this renderer.
        this.textureLoader.genTextures( gl );
        this.setupGlState( gl );
        this.resetFrameTimer();

        if ( this.readyListener != null ) {
            this.readyListener.draw( this );
        }
    }
}
