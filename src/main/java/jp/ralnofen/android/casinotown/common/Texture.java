package jp.ralnofen.android.casinotown.common;

/**
 * One texture slot of TextureCache: the GL texture name, the drawable it was loaded from and the
 * bitmap's size in pixels. A slot is empty (all 0) until assign is called.
 */
public final class Texture {

    /**
     * 0 in every field marks a slot not yet assigned.
     */
    private int textureId = 0;

    private int resourceId = 0;

    private int width = 0;

    private int height = 0;

    /**
     * Replaces all four values together without checks; reassigning a slot drops its previous
     * texture name.
     */
    public final void assign( int textureId , int resourceId , int width , int height ) {
        this.textureId = textureId;
        this.resourceId = resourceId;
        this.width = width;
        this.height = height;
    }

    public final int getTextureId() {
        return this.textureId;
    }

    public final int getResourceId() {
        return this.resourceId;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

}
