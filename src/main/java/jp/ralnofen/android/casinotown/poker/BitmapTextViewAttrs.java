package jp.ralnofen.android.casinotown.poker;

/**
 * BitmapTextView用の属性IDを並べたもの。
 */
public final class BitmapTextViewAttrs {

	/**
	 * Order matters: applyAttributes reads values by index 0 to 4 into this array.
	 */
	public static final int[] attributeIds = {
		0x7F010000, 0x7F010001, 0x7F010002, 0x7F010003, 0x7F010004};
	
}
