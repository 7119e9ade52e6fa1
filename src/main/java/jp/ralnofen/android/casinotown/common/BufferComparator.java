package jp.ralnofen.android.casinotown.common;

import java.util.Comparator;

/**
 * Orders buffers by ascending modelMatrix[11]; used to order translucent draws.
 */
final class BufferComparator implements Comparator {

    @Override
    public final int compare( Object a , Object b ) {
        VertexBuffer pa = (VertexBuffer) a;
        VertexBuffer pb = (VertexBuffer) b;
        return pa.modelMatrix[ 11 ] - pb.modelMatrix[ 11 ];
    }
}
