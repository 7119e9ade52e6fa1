package jp.ralnofen.android.casinotown.common;

public final class TextRenderer {
	/** RGBA の色テーブル (赤、白、黒) */
	private static int[][] colors;
	private Sprite batch;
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
		batch = new Sprite(renderer);
		batch.setTexture(textureResId);
		batch.commit();

		textureWidth = batch.getWidth();
		textureHeight = batch.getHeight();
		drawWidth = width;
		drawHeight = height;
	}

	private void drawChar(char str, int drawX, int drawY, int drawWidth, int drawHeight) {
		int c;
		// The texture is a grid 10 cells wide. Each cell is drawWidth by drawHeight pixels, given
		// here as a fraction of the texture.
		float cUWidth = this.drawWidth / textureWidth;
		float cVHeight = this.drawHeight / textureHeight;
		// Each character is turned into a cell index. '0' to '9' map to 0 to 9, 'A' to 'Z' map to
		// 10 to 35, and 'a' to 'z' map to 40 to 65.
		if ('0' <= str && str <= '9') {
			c = str - '0';
		} else if ('A' <= str && str <= 'Z') {
			c = str - 'A' + 10;
		} else if ('a' <= str && str <= 'z') {
			c = str - 'a' + 40;
		} else if (0x1F <= str && str <= 0x32) {
			c = str + 0x27;
		} else if (0x3C <= str && str <= 0x3F) {
			c = str + 0x1E;
		} else if (str == 0x5C) {
			c = str + 0x02;
		} else {
			c = (int)str;
		}

		// The cell index c sits at column c % 10 and row c / 10. For example, 'B' is 11, which is
		// column 1 of row 1.
		batch.setTexCoords(cUWidth * (c % 10), cVHeight * (c / 10),
				   cUWidth + cUWidth * (c % 10), cVHeight + cVHeight * (c / 10));
		batch.setSize(drawWidth, drawHeight);
		batch.setPosition(drawX, drawY);
		batch.commit();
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
	 * digit is a place value (1, 10, 100 and so on). For example, digitAt(345, 10) returns 4. It
	 * returns -1 above the leading digit, and always for a value of 0 or below.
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

	public final void setTransform(float transX, float transY,
	    float transZ) {
		batch.setColor(transX, transY, transZ);
	}

	/**
	 * The number is drawn right to left, starting at drawX, in 13x22 cells taken from the top row
	 * of the texture. The minus sign goes left of the highest digit.
	 */
	public final void drawNumber(int value, int drawX, int drawY) {
		boolean minus = false;
		if (value < 0) {
			minus = true;
			value = -value;
		}
		// do/while makes sure that a value of 0 still draws one digit.
		do {
			int i = value % 10;
			boolean minusChar = false;
			if (i < 0) {
				minusChar = true;
				i = -i;
			}
			final float cUWidth = drawWidth / textureWidth;
			final float cVHeight = drawHeight / textureHeight;
			batch.setPosition(drawX, drawY);
			batch.setSize(13, 22);
			batch.setTexCoords(
			    cUWidth * i, 0.0F, cUWidth * (i + 1), cVHeight);
			batch.commit();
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
