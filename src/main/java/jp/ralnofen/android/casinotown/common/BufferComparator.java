/*
 * Orders vertex buffers in ascending order by element 11 of their fixed-point model matrices.
 */
package jp.ralnofen.android.casinotown.common;

import java.util.Comparator;

final class BufferComparator implements Comparator<VertexBuffer> {

    @Override
    public final int compare( VertexBuffer a , VertexBuffer b ) {
        return a.modelMatrix[ 11 ] - b.modelMatrix[ 11 ];
    }
}
