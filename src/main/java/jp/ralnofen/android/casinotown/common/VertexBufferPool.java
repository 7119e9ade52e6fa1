package jp.ralnofen.android.casinotown.common;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * [Generate vertex buffers and keep them all in one place so we don't need to allocate
 * more stuff later.]
 * 
 */
final class VertexBufferPool {

    /**
     * 描画インデックスソート
     */
    private static final BufferComparator sortOrder = new BufferComparator();

    /**
     * 頂点バッファ
     */
    private VertexBuffer[] buffers;

    /**
     * 頂点バッファ数
     */
    private int count;

    public VertexBufferPool(final int count) {
        buffers = new VertexBuffer[count];

        for (int i = 0; i < buffers.length; i++) {
            buffers[i] = new VertexBuffer();

            // 4 bytes per int. Native byte order is required for the buffers GL10 reads directly.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * GlRenderer.QUAD_VERTICES.length);
            byteBuffer.order(ByteOrder.nativeOrder());
            buffers[i].vertexBuffer = byteBuffer.asIntBuffer();
            buffers[i].vertexBuffer.put(GlRenderer.QUAD_VERTICES);
            // Rewinding to 0 is needed so GL reads the data from the start.
            buffers[i].vertexBuffer.position(0);

            byteBuffer = ByteBuffer.allocateDirect(4 * GlRenderer.QUAD_TEX_COORDS.length);
            byteBuffer.order(ByteOrder.nativeOrder());
            buffers[i].texCoordBuffer = byteBuffer.asIntBuffer();
            buffers[i].texCoordBuffer.put(GlRenderer.QUAD_TEX_COORDS);
            buffers[i].texCoordBuffer.position(0);
        }

        this.count = 0;
    }

    public final VertexBuffer acquire() {
        VertexBuffer buffer = this.buffers[Math.min(this.count, this.buffers.length - 1)];
        // The count is capped at length, so releaseAll draws every slot. Once the pool is full,
        // every later acquire returns the last buffer again.
        this.count = Math.min(this.count + 1, this.buffers.length);
        return buffer;
    }

    /**
     * Draw the acquired buffers and reset the count so we can use all the buffers again.
     */
    public final void releaseAll(GL10 gl) {
        // Only buffers below the count are drawn, so sortBuffers must run before this to change
        // the draw order.
        for (int i = 0; i < this.count; i++) {
            GlRenderer.drawBuffer(gl, this.buffers[i]);
        }
        this.count = 0;
    }

    /**
     * Sort the acquired buffers.
     */
    public final void sortBuffers() {
        if (this.count > 1) {
            // Only the acquired range is sorted. The buffer objects swap places in the array, but
            // all of them stay in the pool.
            Arrays.sort(this.buffers, 0, this.count, sortOrder);
        }
    }
}
