package jp.ralnofen.android.casinotown.common;

/**
 * [Textured quad queued to the renderer on commit.]
 */
public final class Sprite {

    private GlRenderer renderer;

    /**
     * The texture associated with this sprite.
     */
    private Texture texture = null;

    /**
     * x, y and z coordinates.
     */
    private float[] position = new float[] {
            0, 0, 0
    };

    /**
     * Scaling factors in x and y.
     */
    private float[] scale = new float[] {
            1.0f, 1.0f
    };

    /**
     * 2x2 rotation matrix data. This can be changed by calling {@link Sprite#resetRotation()}.
     */
    private float[] rotation = new float[] {
            1, 0, 0, 1
    };

    /**
     * 12 {@code int} values in 16.16 fixed point: x, y and z of the four corners.
     * Elements 6 and 9 hold the width, elements 4 and 10 the height.
     */
    private int[] vertices;

    /**
     * 8 {@code int} values in 16.16 fixed point:
     * <ol>
     * <li>{@code u0}: Upper left corner</li>
     * <li>{@code v0}</li>
     * <li>{@code u0}: Lower left corner</li>
     * <li>{@code v1}</li>
     * <li>{@code u1}: Upper right corner</li>
     * <li>{@code v0}</li>
     * <li>{@code u1}: Lower right corner</li>
     * <li>{@code v1}</li>
     * </ol>
     */
    private int[] texCoords;

    /**
     * RGBA color in 16.16 fixed point: one {@code int} per channel.
     */
    private int[] colors;

    /**
     * Change the visibility of this sprite. If this is false, no changes will be committed.
     */
    private boolean visible;

    /**
     * Center coordinates x, y in 16.16 fixed point.
     */
    private int[] center;

    /**
     * All geometry is kept in 16.16 fixed point, where 65536 = 1.0. Size starts at 1x1, the center
     * at 0.5,0.5, and the color is opaque white.
     */
    public Sprite(GlRenderer renderer) {
        // Unit quad
        vertices = new int[] {
                0, 0, 0, 0, 65536, 0, 65536, 0, 0, 65536, 65536, 0
        };

        // Set the UV coords to be the entire texture
        texCoords = new int[] {
                0, 0, 0, 65536, 65536, 0, 65536, 65536
        };

        colors = new int[] {
                65536, 65536, 65536, 65536
        };

        visible = true;
        center = new int[] {
                32768, 32768
        };

        this.renderer = renderer;
    }

    /**
     *{@link #setCenter(float, float)} but raw
     */
    private void setCenterRaw(int x, int y) {
        this.center[0] = x;
        this.center[1] = y;
    }

    /**
     *{@link #setSize(int, int)} but raw
     */
    private void setSizeRaw(int width, int height) {
        // Corners are stored as x,y,z triples. Index 6 is corner 2's x, index 9 is corner 3's x,
        // and indices 4 and 10 are the y of corners 1 and 3.
        vertices[6] = vertices[9] = width;
        vertices[4] = vertices[10] = height;
    }

    /**
     * An invisible sprite is never queued. Each commit adds the sprite again, so committing twice
     * in one frame draws it twice.
     */
    public final void commit() {
        if (visible) {
            renderer.drawSprite(this);
        }
    }

    /**
     * Move the sprite to the given x, y coordinates.
     * 
     * @param x the x-coordinate
     * @param y the y-coordinate
     */
    public final void setPosition(float x, float y) {
        position[0] = x;
        position[1] = y;
    }

    /**
     * Sets the color for this sprite. Note that this color uses floating-point values between 1
     * and 0.
     * 
     * @param red Value between 0 and 1
     * @param green Value between 0 and 1
     * @param blue Value between 0 and 1
     */
    public final void setColor(float red, float green, float blue) {
        // Set alpha value to 65536 (opaque) always
        this.colors[0] = (int) (red * 65536.0f);
        this.colors[1] = (int) (green * 65536.0f);
        this.colors[2] = (int) (blue * 65536.0f);
        this.colors[3] = 65536;
    }

    /**
     * Set the new texture coordinates of this Sprite. This allows choosing a sub-region of the
     * texture.
     * 
     * @param u0 the left-most texture coordinate
     * @param v0 the top-most texture coordinate
     * @param u1 the right-most texture coordinate
     * @param v1 the bottom-most texture coordinate
     */
    public final void setTexCoords(float u0, float v0, float u1, float v1) {
        // Casting to int truncates toward zero. Values of 32768 or more overflow when scaled.
        int u0_fixed = (int) (u0 * 65536.0f);
        int v0_fixed = (int) (v0 * 65536.0f);
        int u1_fixed = (int) (u1 * 65536.0f);
        int v1_fixed = (int) (v1 * 65536.0f);
        int offset = 0;
        texCoords[offset++] = u0_fixed;
        texCoords[offset++] = v0_fixed;

        texCoords[offset++] = u0_fixed;
        texCoords[offset++] = v1_fixed;

        texCoords[offset++] = u1_fixed;
        texCoords[offset++] = v0_fixed;

        texCoords[offset++] = u1_fixed;
        texCoords[offset++] = v1_fixed;
    }

    /**
     * Changes the texture. Size and center are taken from the new texture.
     * 
     * @param resourceId the drawable resource id
     */
    public final void setTexture(int resourceId) {
        // The texture is reloaded only when the id changes. Setting the same id again keeps any
        // size or center set in the meantime.
        if (texture == null || texture.getResourceId() != resourceId) {
            Texture t = renderer.getTexture(resourceId);
            texture = t;
            // With every texture slot taken there is no texture; the sprite keeps its size and
            // is drawn untextured.
            if (t == null) return;
            // The shift assumes the texture is under 32768 pixels per side. The center becomes
            // half the texture size.
            final int fixedWidth = t.getWidth() << 16;
            final int fixedHeight = t.getHeight() << 16;
            setSizeRaw(fixedWidth, fixedHeight);
            setCenterRaw(fixedWidth >> 1, fixedHeight >> 1);
        }
    }

    /**
     * Set the new dimensions of this sprite.
     * 
     * @param width the new width for this Sprite
     * @param height the new height for this Sprite
     */
    public final void setSize(int width, int height) {
        // width and height are whole pixels. Values of 32768 or more overflow the 16.16 shift.
        setSizeRaw(width << 16, height << 16);
    }

    /**
     * Get the x position of this sprite
     * 
     * @return the x position
     */
    public final float getX() {
        return this.position[0];
    }

    /**
     * Set the center of this Sprite
     * 
     * @param cx the new x coordinate of the center of this sprite
     * @param cy the new y coordinate of the center of this sprite
     */
    public final void setCenter(float cx, float cy) {
        setCenterRaw((int)(cx * 65536.0f), (int)(cy * 65536.0f));
    }

    /**
     * Get the y position of this sprite
     * 
     * @return the y position
     */
    public final float getY() {
        return this.position[1];
    }

    /**
     * Get the z position of this sprite
     * 
     * @return the z position
     */
    public final float getZ() {
        return this.position[2];
    }

    /**
     * Get the scale factor in the x direction
     * 
     * @return the scale factor in x
     */
    public final float getScaleX() {
        return this.scale[0];
    }

    /**
     * Get the scale factor in the y direction
     * 
     * @return the scale factor in y
     */
    public final float getScaleY() {
        return this.scale[1];
    }

    /**
     * Reset the rotation to no rotation, meaning this Sprite will be drawn straight onto the
     * screen.
     */
    public final void resetRotation() {
        // The angle is always 0, so the result is the identity matrix [1,0,0,1].
        double radians = Math.toRadians(0.0);
        float sin = (float) Math.sin(radians);
        float cos = (float) Math.cos(radians);
        rotation[0] = cos;
        rotation[1] = sin;
        rotation[2] = -sin;
        rotation[3] = cos;
    }

    /**
     * Get the rotation matrix of this sprite. This is a 2x2 matrix
     * 
     * @return the rotation matrix as a float array
     */
    public final float[] getRotation() {
        // These getters return the live internal arrays, so any change a caller makes alters the
        // sprite.
        return this.rotation;
    }

    /**
     * Get the texture coordinates, see {@link #setTexCoords(float, float, float, float)}.
     * 
     * @return the UV texture coordinates
     */
    public final int[] getTexCoords() {
        return this.texCoords;
    }

    /**
     * Get the alpha value of this sprite
     * 
     * @return alpha in 16.16 fixed point
     */
    public final int getAlpha() {
        return this.colors[3];
    }

    /**
     * Get the color values of this sprite
     * 
     * @return the RGBA values
     */
    public final int[] getColors() {
        return this.colors;
    }

    /**
     * Get the texture of this Sprite
     * 
     * @return the texture
     */
    public final Texture getTexture() {
        return this.texture;
    }

    /**
     * Get the center of this sprite
     * 
     * @return the center coordinates of this sprite in the form { x, y }
     */
    public final int[] getCenter() {
        return this.center;
    }

    /**
     * Get the width of this Sprite
     * 
     * @return the width
     */
    public final int getWidth() {
        // The arithmetic shift drops the fractional part of the 16.16 width.
        return (int) (this.vertices[6] >> 16);
    }

    /**
     * Get the height of this Sprite
     * 
     * @return the height
     */
    public final int getHeight() {
        return (int) (this.vertices[4] >> 16);
    }

    /**
     * Get the vertices data.
     * 
     * @return the current vertex data
     */
    public final int[] getVertices() {
        return this.vertices;
    }

}
