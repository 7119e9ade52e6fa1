/*
 * Loads drawable resources into up to 64 OpenGL textures on demand and returns them by resource
 * id. initSlots first creates the slot arrays and the free-slot stack, then genTextures creates
 * one texture name per slot. After that, getTexture returns the cached Texture for a known id, or
 * uploads the bitmap into a popped free slot and records the mapping.
 */
package jp.ralnofen.android.casinotown.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.util.HashMap;
import java.util.Stack;

import javax.microedition.khronos.opengles.GL10;

import jp.ralnofen.android.casinotown.poker.R;

/**
 * Texture を管理するクラス.
 *
 */
public final class TextureCache {

	/** テクスチャの最大数. 64 */
	private static final int MAX_TEXTURE_IMAGES = 64;


	/** OpenGL ES 1.0 API */
	private GL10 gl;
	/** 生成された OpenGL ID */
	private int[] textureIds;
	/** リソース ID でのテクスチャ引き当て */
	private HashMap<Integer, Integer> slotByResId;
	/** 空いたテクスチャの配列 */
	private Stack<Integer> freeSlots;
	/** テクスチャバッファ */
	private Texture[] slots;
	/** コンテキスト */
	private Context context;
	
	/** テクスチャ名を生成する。 */
	public final void genTextures(final GL10 gl) {
		this.gl = gl;
		// initSlots must run before this, since it creates textureIds.
		this.gl.glGenTextures(this.textureIds.length, this.textureIds, 0);
	}

	/** スロットの設定 */
	public final void initSlots() {
		int i = 0;
		textureIds = new int[MAX_TEXTURE_IMAGES];
		slots = new Texture[MAX_TEXTURE_IMAGES];
		slotByResId = new HashMap<Integer, Integer>();
		freeSlots = new Stack<Integer>();
		for (; i < textureIds.length; i++) {
			freeSlots.push(i);
			slots[i] = new Texture();
		}
		// gl is cleared here, so genTextures or setGl must follow before any texture is loaded.
		gl = null;
	}

	/** リソース ID (引数)からテクスチャを得る。
	 * 未読み込みの場合は空きスロットに読み込む。
	 */
	public final Texture getTexture(final int resId) {
		Integer slot = this.slotByResId.get(resId);
		Texture texture;
		if (slot != null) {
            texture = this.slots[slot];
		} else {
		    // When all 64 slots are in use, no free slot exists and null is returned.
		    Integer freeSlot = this.freeSlots.isEmpty() ? null : this.freeSlots.pop();
			if (freeSlot != null) {
                int textureId = this.textureIds[freeSlot];
				final int[] size = new int[2];	// width, height
				final BitmapFactory.Options bo = new BitmapFactory.Options();
				bo.inPurgeable = true;
				Bitmap b = BitmapFactory.decodeResource(context.getResources(), resId, bo);
				// A resource that does not decode is replaced by the unknown drawable, which is
				// still cached under the requested id.
				if (b == null) b = BitmapFactory.decodeResource(context.getResources(), R.drawable.unknown, bo);
				this.gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
				GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, b, 0);
				// The size is read before recycle, because the bitmap can no longer be used after
				// it.
				size[0] = b.getWidth();
				size[1] = b.getHeight();
				b.recycle();
				this.slotByResId.put(resId, freeSlot);
				texture = slots[freeSlot];
				texture.assign(textureId, resId, size[0], size[1]);
			} else {
				texture = null;
			}
		}
		return texture;
	}
	
	/* ========================== */
	/*   ライフサイクルメソッド   */
	/* ========================== */

	
	public TextureCache(Context context) {
		this.context = context;
	}

	/* =========================================================== */

    /**
     * @param gl - OpenGL ES 1.0 API
     */
    public final void setGl(GL10 gl) {
        this.gl = gl;
    }
}
