/*
 * Draws the button's contentDescription as centred white text with a black shadow over the
 * ImageButton's own drawing. The text size follows the display's scaledDensity, so it scales with
 * the user's font size.
 */
package jp.ralnofen.android.casinotown.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 無地の仮の画像の上に、contentDescription の語を書く ImageButton。
 * 語はボタンと一緒に描くので、ボタンを隠せば語も隠れる。
 */
public class LabelButton extends ImageButton {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LabelButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		paint.setShadowLayer(2, 1, 1, Color.BLACK);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The baseline is placed at half of height minus ascent and descent, which centres the
		// glyphs vertically. A null description is drawn as the text "null".
		canvas.drawText(String.valueOf(getContentDescription()), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
