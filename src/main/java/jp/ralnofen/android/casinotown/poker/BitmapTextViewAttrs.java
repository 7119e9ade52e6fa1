/*
 * Styleable attribute ids; their array order gives the indices BitmapTextView reads from the
 * TypedArray.
 */
package jp.ralnofen.android.casinotown.poker;

/**
 * BitmapTextView用の属性IDを並べたもの。
 */
public final class BitmapTextViewAttrs {

	public static final int[] attributeIds = {
		R.attr.bitmapText, R.attr.bitmapTextColor, R.attr.lineSpacing, R.attr.textGravity, R.attr.lineAlign};
	
}
