/*
 * Draws playing cards held in a SpriteList as textured quads. The constructor builds six sprites,
 * one per entry of the resources array. A visible card picks its sprite by suit, a card that is
 * not visible uses slot 4, and drawCardWithBack lays slot 5 over the card unless createBackSprite
 * has made a separate back sprite. Each draw sets a sprite's centre, texture window, size and
 * position and then commits it, so each draw call queues one quad with the renderer.
 */
package jp.ralnofen.android.casinotown.common;

import android.util.Log;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * [カード描画処理]
 * 
 */
public class CardDrawer extends SpriteList {

    /**
     * Six drawables in the slot order the constructor expects. The constructor itself reads its
     * resources argument, not this array.
     */
    public static final int[] cardResIds = new int[] {
            R.drawable.co_card_c_01,
            R.drawable.co_card_d_01,
            R.drawable.co_card_h_01,
            R.drawable.co_card_s_01,
            R.drawable.co_card_bac_01,
            R.drawable.po_card_g01
    };

    /**
     * Slots 0 to 5, each matching resources[i]. Visible cards use the slot equal to their suit,
     * other cards use slot 4, and slot 5 is the back overlay.
     */
    private Sprite[] sprites = new Sprite[6];

    private Sprite backSprite = null;

    private GlRenderer renderer = null;

    /**
     * Pixel size of one card cell on the sheet; the constructor replaces both starting values with
     * 54 by 81.
     */
    private float cardWidth = 60.0f;

    private float cardHeight = 90.0f;

    public CardDrawer(GlRenderer renderer, int[] resources) {
        super();

        this.renderer = renderer;
        for (int i = 0; i < 6; i++) {
            this.sprites[i] = new Sprite(renderer);
        }

        for (int i = 0; i < 6; i++) {
            // The resources array must hold at least six ids, or this throws
            // ArrayIndexOutOfBoundsException. setTexture also sizes each sprite to its texture.
            this.sprites[i].setTexture(resources[i]);
            // Each sprite is committed once at y = -480 right after its texture is set, then moved
            // back to the origin.
            this.sprites[i].setPosition(0.0f, -480.0f);
            this.sprites[i].commit();
            this.sprites[i].setPosition(0.0f, 0.0f);
        }

        this.cardWidth = 54.f;
        this.cardHeight = 81.f;
    }

    /**
     * Out-of-range indexes only log. A card that is not visible keeps slot 4 with the window 0,0
     * to 54/128 by 81/128, which is 0.421875 by 0.6328125.
     */
    private void drawCard(int cidx, float x, float y, float width, float height) {
        float left = 0.0f;
        float top = 0.0f;
        float right = this.cardWidth / 128.0f;
        float bottom = this.cardHeight / 128.0f;
        int ridx = 4;

        if ((cidx >= 0) && (cidx < getCount())) {
            if (this.get(cidx).visible) {
                ridx = this.get(cidx).suit;
                int cardId = this.get(cidx).number;
                // Cards sit in a 7-column grid on a 512x256 sheet. For example, number 9 gives
                // column 1 and row 1, so u = 54/512 and v = 81/256.
                float texWidth = this.cardWidth / 512.0f;
                float texHeight = this.cardHeight / 256.0f;
                // Numbers are 1-based. Number 1 maps to column 0, row 0, and number 8 wraps to
                // column 0, row 1.
                left = ((cardId - 1) % 7) * texWidth;
                top = ((cardId - 1) / 7) * texHeight;
                right = left + texWidth;
                bottom = top + texHeight;
            }

            // x and y are truncated before half the size is added. For example, x = 10.7 with
            // width 54 gives a centre x of 37.
            this.sprites[ridx].setCenter((int) x + width / 2.0f, (int) y + height / 2.0f);
            this.sprites[ridx].setTexCoords(left, top, right, bottom);
            this.sprites[ridx].setSize((int) width, (int) height);
            this.sprites[ridx].resetRotation();
            this.sprites[ridx].setPosition(x, y);
            this.sprites[ridx].commit();
        } else {
            Log.d("TrumpDrawManager", "DrawCard 引数cidxの値が範囲外です。[ " + cidx + " ]");
        }
    }

    /**
     * [カードの裏面スプライトを生成し、sprites[5]と差し替える]
     */
    public final void createBackSprite() {
        // Does nothing without a renderer. The window spans 54/64 = 0.84375 of the texture's width
        // and 81/128 = 0.6328125 of its height.
        if (this.renderer != null) {
            this.backSprite = new Sprite(this.renderer);
            this.backSprite.setTexture(R.drawable.po_card_g);

            this.backSprite.setPosition(0.0f, -480.0f);
            this.backSprite.commit();
            this.backSprite.setPosition(0.0f, 0.0f);
            float left = 0.0f;
            float top = 0.0f;
            float right = this.cardWidth / 64.0f;
            float bottom = this.cardHeight / 128.0f;
            this.backSprite.setTexCoords(left, top, right, bottom);
        }
    }

    /**
     * [カードドロー]
     * 
     * @param cidx カードインデックス
     * @param ofs オフセット
     */
    public final void drawCardAt(int cidx, float ofs) {
        // Uses a fixed y of 164 and a size of 54 by 81; ofs is the x coordinate.
        drawCard(cidx, ofs, 164.f, 54.f, 81.f);
    }

    /**
     * [カードドロー(裏面判定含む)]
     * 
     * @param cidx カードインデックス
     * @param x 座標
     * @param y
     * @param width
     * @param height
     * @param isBack 裏面フラグ
     */
    public final void drawCardWithBack(int cidx, float x, float y, float width, float height,
            Boolean isBack) {
        // The face is committed first and the back afterwards, both into the same rectangle.
        // isBack is a boxed Boolean, so null throws NullPointerException when it is unboxed.
        drawCard(cidx, x, y, width, height);

        if (isBack) {
            if (this.backSprite == null) {
                // sprites[5] keeps the texture window it last had, which is the full texture
                // unless drawCard picked slot 5 by suit.
                this.sprites[5].setCenter((int) x + width / 2.0f, (int) y + height / 2.0f);
                this.sprites[5].setSize((int) width, (int) height);
                this.sprites[5].resetRotation();
                this.sprites[5].setPosition(x, y);
                this.sprites[5].commit();
            } else {
                this.backSprite.setCenter((int) x + width / 2.0f, (int) y + height / 2.0f);
                this.backSprite.setSize((int) width, (int) height);
                this.backSprite.resetRotation();
                this.backSprite.setPosition(x, y);
                this.backSprite.commit();
            }
        }
    }
}
