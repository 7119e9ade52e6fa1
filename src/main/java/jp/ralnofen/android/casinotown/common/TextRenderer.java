/*
 * Draws text and numbers from one glyph texture laid out as a grid ten cells wide. A character
 * maps to a cell index c; its column is c % 10 and its row is c / 10. The sprite is committed once
 * per character.
 */
package jp.ralnofen.android.casinotown.common;

public final class TextRenderer {
	/** RGBA の色テーブル (赤、白、黒) */
	private static int[][] colors;
	private Sprite sprite;
	private float textureWidth;
	private float textureHeight;
	private float drawWidth;
	private float drawHeight;

	private int charSpacing = 0;
	private int colorIndex = -1;

	static {
		colors = new int[][] {
			{255, 0, 0, 255},
			{255, 255, 255, 255},
			{0, 0, 0, 255}
		};
	}

	public TextRenderer(GlRenderer renderer, int textureResId, float width, float height) {
		sprite = new Sprite(renderer);
		sprite.setTexture(textureResId);
		sprite.commit();

		textureWidth = sprite.getWidth();
		textureHeight = sprite.getHeight();
		drawWidth = width;
		drawHeight = height;
	}

	private void drawChar(char ch, int drawX, int drawY, int drawWidth, int drawHeight) {
		int c;
		// The fields drawWidth and drawHeight set the texture cell size; the parameters of the
		// same name set the on-screen size.
		float cUWidth = this.drawWidth / textureWidth;
		float cVHeight = this.drawHeight / textureHeight;
		if ('0' <= ch && ch <= '9') {
			// For example, 'C' gives 12, drawn from column 2 of row 1, and 'b' gives 41, from
			// column 1 of row 4.
			c = ch - '0';
		} else if ('A' <= ch && ch <= 'Z') {
			c = ch - 'A' + 10;
		} else if ('a' <= ch && ch <= 'z') {
			c = ch - 'a' + 40;
		} else if (0x1F <= ch && ch <= 0x32) {
			c = ch + 0x27;
		} else if (0x3C <= ch && ch <= 0x3F) {
			c = ch + 0x1E;
		} else if (ch == 0x5C) {
			c = ch + 0x02;
		} else {
			c = ch;
		}

		sprite.setTexCoords(cUWidth * (c % 10), cVHeight * (c / 10),
				   cUWidth + cUWidth * (c % 10), cVHeight + cVHeight * (c / 10));
		sprite.setSize(drawWidth, drawHeight);
		sprite.setPosition(drawX, drawY);
		sprite.commit();
	}

	public final void drawString(String str, int drawX, int drawY, int drawWidth, int drawHeight) {
		int length = str.length();
		for (int i = 0; i < length; i++) {
			drawChar(str.charAt(i), drawX, drawY, drawWidth, drawHeight);
			drawX += drawWidth;
			drawX += charSpacing;
		}
	}

	/**
	 * digit is a power of ten naming the position. For value 345 and digit 100, maxDigits starts
	 * at 3, and two divisions leave value 3 and maxDigits 1, so 3 is returned. Digit 1000 leaves
	 * maxDigits at 0 and returns -1, as does any value of 0 or less.
	 */
	public static int digitAt(int value, int digit) {
		int maxDigits = 0;
		int temp = value;
		while (temp > 0) {
			temp /= 10;
			maxDigits++;
		}
		while (digit != 1) {
			digit /= 10;
			value /= 10;
			maxDigits--;
		}
		return maxDigits > 0 ? (value % 10) : -1;
	}

	public final void setColor(float red, float green, float blue) {
		sprite.setColor(red, green, blue);
	}

	public final void drawNumber(int value, int drawX, int drawY) {
		boolean minus = false;
		if (value < 0) {
			minus = true;
			value = -value;
		}
		// Digits are drawn right to left from drawX as 13 by 22 cells taken from the first texture
		// row. With charSpacing 0, the value -120 at x 100 puts 0 at 100, 2 at 87, 1 at 74 and the
		// minus sign at 61.
		do {
			int i = value % 10;
			boolean minusChar = false;
			// i is negative only for Integer.MIN_VALUE, whose negation overflows and stays
			// negative.
			if (i < 0) {
				minusChar = true;
				i = -i;
			}
			final float cUWidth = drawWidth / textureWidth;
			final float cVHeight = drawHeight / textureHeight;
			sprite.setPosition(drawX, drawY);
			sprite.setSize(13, 22);
			sprite.setTexCoords(
			    cUWidth * i, 0.0F, cUWidth * (i + 1), cVHeight);
			sprite.commit();
			if (minusChar) {
				drawChar('-', drawX - (13 + charSpacing),
				    drawY, 13, 22);
			}
			drawX -= (13 + charSpacing);
			value /= 10;
		} while (value != 0);

		if (minus) {
			drawChar('-', drawX, drawY, 13, 22);
		}
	}
}
