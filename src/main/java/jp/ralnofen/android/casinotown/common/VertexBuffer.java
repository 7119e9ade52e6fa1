/*
 * One sprite's draw record in 16.16 fixed point, where 0x10000 is 1.0: texture id, identity model
 * matrix, opaque white RGBA colour, pivot offset (0.5, 0.5), and the vertex and texture-coordinate
 * buffers that drawSprite fills.
 */
package jp.ralnofen.android.casinotown.common;

import java.nio.IntBuffer;

public final class VertexBuffer {

    public int textureId = 0;

    public int[] modelMatrix = new int[]{ 1 * 0x10000, 0, 0, 0
                                        , 0 , 1 * 0x10000, 0, 0
                                        , 0 , 0, 1 * 0x10000, 0
                                        , 0 , 0, 0, 1 * 0x10000 };

    public int[] color = new int[]{ 1 * 0x10000, 1 * 0x10000, 1 * 0x10000, 1 * 0x10000 };

    public int offset[] = new int[]{ 1 * 0x8000, 1 * 0x8000 };

    public IntBuffer vertexBuffer = null;

    public IntBuffer texCoordBuffer = null;

}
