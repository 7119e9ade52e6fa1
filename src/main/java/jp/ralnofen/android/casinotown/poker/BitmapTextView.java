/*
 * Draws a string with a bitmap font. Each digit or ASCII letter is copied from a 13x22 cell of one
 * font image and scaled into a cell sized from dimension resources and a layout rate. layoutText
 * measures the text into per-line widths and a block size whenever the text changes. onMeasure
 * sizes the view from that block, and onDraw places the block by gravity and each line inside it
 * by align. loadResources must run before the attributes are applied, because the layout reads the
 * scaled cell size.
 */
package jp.ralnofen.android.casinotown.poker;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;

/**
 * ビットマップフォント画像から英数字を切り出して描画するView。
 */
public class BitmapTextView extends View
{
	/**
	 * Shared by every instance; ARGB_4444 decodes the font image at two bytes per pixel.
	 */
	private static final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
	static {
		decodeOptions.inPurgeable = true;
		decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_4444; 
	}

	private String text = null;
	private Bitmap fontBitmap = null;
	private Paint paint = new Paint();
	private Rect srcRect = new Rect(0, 0, 13, 22);
	private Rect dstRect = new Rect(0, 0, 13, 22);
	private int gravity = Gravity.LEFT | Gravity.TOP;
	/**
	 * alignOffset compares this with ==, so only RIGHT or CENTER_HORIZONTAL shift a line. Any
	 * other value, this default included, keeps lines at the block's left edge.
	 */
	private int align = Gravity.LEFT | Gravity.TOP; // LEFT/RIGHT/CENTERのどれか 
	private int textWidth = 0;
	private int textHeight = 0;
	/**
	 * Pixel width of each line in text order; a text with n newlines yields n + 1 entries.
	 */
	private ArrayList<Integer> lineWidths = new ArrayList<Integer>(16);
	private int lineSpacing = 0;
	private float scale = 1.0f;
	
	private int charWidth = 13;
	private int charHeight = 22;
	
	public BitmapTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		loadResources();
		applyAttributes(context.obtainStyledAttributes(attrs, BitmapTextViewAttrs.attributeIds));
	}
	
	public BitmapTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		loadResources();
		applyAttributes(context.obtainStyledAttributes(attrs, BitmapTextViewAttrs.attributeIds));
	}
	
	/**
	 * Cells sit ten to a row, 13 wide and 22 high. For 'M', 12 after 'A': column 12 % 10 = 2 gives
	 * x = 26, and row 12 / 10 = 1 below top 22 gives y = 44. Lower case starts at row four.
	 */
	private static int columnOffset(char ch, char base) {
		return ((ch - base) % 10) * 13;
	}
	
	private static int rowOffset(char ch, char base, int top) {
		return ((ch - base) / 10) * 22 + top;
	}
	
	/**
	 * Shifts a line of lineWidth inside a block of width max. Centering lineWidth 52 in max 130
	 * gives start + 65 - 26 = start + 39.
	 */
	private static int  alignOffset(int start, int max, int lineWidth, int align) {
		int offset = start;
	    if (align == Gravity.RIGHT) {
	    	offset += max - lineWidth;
	    } else if (align == Gravity.CENTER_HORIZONTAL) {
	    	offset += (max >> 1) - (lineWidth >> 1); 
	    }
	    
	    return offset;
	}
	
	private void loadResources() {
		fontBitmap = BitmapFactory.decodeResource(getResources(), 
				R.drawable.co_num02, decodeOptions);

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		
    	Resources res = getResources();
    	float w = res.getDimension(R.dimen.small_font_width_dip);
    	float h = res.getDimension(R.dimen.small_font_height_dip);
    	// Both cell sides are scaled by a rate read from a string resource and rounded: width 13
    	// at rate 1.5 gives round(19.5) = 20. The same rate later scales the line spacing.
    	float s = Float.valueOf(res.getString(R.string.layout_size_rate));
    	w = (float) Math.round(w * s);
    	h = (float) Math.round(h * s);
    	scale = s;

    	charWidth = (int) w;
    	charHeight  = (int) h;
	}
	
	private void applyAttributes(TypedArray a) {
		// Attribute indices follow the order of BitmapTextViewAttrs.attributeIds. lineSpacing is
		// read before the text is laid out, so the first layout counts it.
		lineSpacing = Math.round(scale * (float) a.getDimensionPixelSize(2, 0));
		// A missing text attribute gives null, which layoutText turns into a zero size.
		layoutText(a.getString(0));
		paint.setColor(a.getColor(1, Color.WHITE));
		gravity = a.getInt(3, Gravity.LEFT | Gravity.TOP);
		align = a.getInt(4, Gravity.LEFT | Gravity.TOP);
		// recycle comes last because the TypedArray can't be read after it is handed back.
		a.recycle();
	}
	
	private void drawGlyph(Canvas canvas, int x, int y) {
	    srcRect.offsetTo(x, y);
	    canvas.drawBitmap(fontBitmap, srcRect, dstRect, paint);
	    dstRect.offset(charWidth, 0);
	}

	private static boolean isDigit(char ch) {
		return (ch >= '0') && (ch <= '9');
	}
	
	private static boolean isLowerCase(char ch) {
		return (ch >= 'a') && (ch <= 'z');
	}
	
	private static boolean isUpperCase(char ch) {
		return (ch >= 'A') && (ch <= 'Z');
	}
	
	/**
	 * Measures the text in character cells: a letter, digit or space takes one cell, a full-width
	 * space takes two, and a newline ends a line, as onDraw advances. Any other character takes
	 * no width here.
	 */
	private void layoutText(String s) {
	    int xTotal = 0;

		text = s;
		if (text != null) {
			lineWidths.clear();
			int len = text.length();
			int xLine = 0;
			int yLine = 0;
			
			for (int i = 0; i < len; i++) {
			    boolean visible = false;
			    
			    char ch = text.charAt(i);
			    visible = visible || isDigit(ch);
			    visible = visible || isLowerCase(ch);
			    visible = visible || isUpperCase(ch);
			    visible = visible || (ch == ' ');
			    
			    if (visible) {
					// A line adds height only when it gets its first cell, so a line with no cells
					// adds none. For "AB\nC" the line widths are 2 and 1 cells, the width is 2
					// cells and the height is two rows.
					if (xLine <= 0) ++yLine;
					++xLine;
				} else if (ch == '　') {
					if (xLine <= 0) ++yLine;
					xLine += 2;
				} else if (ch == '\n') {
					lineWidths.add(xLine * charWidth);
					// Keeps the widest finished line in xTotal before the next line starts from
					// zero.
					xLine = (xTotal < xLine) ? xLine : xTotal;
					xTotal = xLine;
					xLine = 0;
				}
			}

			lineWidths.add(xLine * charWidth);
			if (xTotal < xLine) xTotal = xLine;
			textWidth = xTotal * charWidth;
			textHeight = (charHeight + lineSpacing) * yLine;
		} else {
			textWidth = 0;
			textHeight = 0;
			lineWidths.clear();
		}
	}
	
	public final void setText(String s) {
		layoutText(s);
		invalidate();
	}

	@Override
	protected void finalize() {
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (text != null) {
			// Both rectangles are reset on every draw because drawGlyph and the spacing steps move
			// them.
			srcRect.set(0, 0, 13, 22);
			dstRect.set(0, 0, charWidth, charHeight);

			int xOffset = 0;
			// The low four bits of gravity hold the horizontal part and the next four the vertical
			// part; LEFT and TOP leave the offsets at 0.
			if ((gravity & 0x0f) == Gravity.RIGHT) {
				xOffset = getWidth() - textWidth;
			} else if ((gravity & 0x0f) == Gravity.CENTER_HORIZONTAL) {
				xOffset = (getWidth() >> 1) - (textWidth >> 1); 
			}

			int yOffset = 0;
			if ((gravity & 0xf0) == Gravity.BOTTOM) {
				yOffset = getHeight() - textHeight;
			} else if ((gravity & 0xf0) == Gravity.CENTER_VERTICAL) {
				yOffset = (getHeight() >> 1) - (textHeight >> 1); 
			}
			
			int len = text.length();
			// Entry 0 places the first line; each newline reads the next entry, and the index is
			// held at the last entry.
			int lineIndex = 1;
			
			if (lineWidths.size() > 0) {
				int lineWidth = lineWidths.get(0);
				dstRect.offset(alignOffset(xOffset, textWidth, lineWidth, align), yOffset);
			}
			
			for (int i = 0; i < len; ++i) {
				char ch = text.charAt(i);
				// Characters outside these cases draw nothing and don't move the cursor, matching
				// layoutText.
				if (isDigit(ch)) {
					drawGlyph(canvas, (ch - '0') * 13, 0);
				} else if (isUpperCase(ch)) {
					int x = columnOffset(ch, 'A');
					int y = rowOffset(ch, 'A', 22);
					drawGlyph(canvas, x, y);
				} else if (isLowerCase(ch)) {
					int x = columnOffset(ch, 'a');
					int y = rowOffset(ch, 'a', 22 * 4);
					drawGlyph(canvas, x, y);
				} else if (ch == ' ') {
					dstRect.offset(charWidth, 0);
				} else if (ch == '　') {
					dstRect.offset(charWidth * 2, 0);
				} else if (ch == '\n') {
					int lineWidth = lineWidths.get(lineIndex);
					++lineIndex;

					lineIndex = Math.min(lineIndex, lineWidths.size() - 1);
					int xPos = alignOffset(xOffset, textWidth, lineWidth, align);
					dstRect.offsetTo(xPos, dstRect.top + charHeight + lineSpacing);
				}
			}
		}
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
		int w = 0;
		int h = 0;
		
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);
		// EXACTLY takes the parent's size. Otherwise the padded text size is used, capped by the
		// size under AT_MOST and left uncapped when unspecified.
		if (mode == MeasureSpec.EXACTLY) {
			w = size;
		} else {
			w = textWidth + getPaddingLeft() + getPaddingRight();
			if (mode == MeasureSpec.AT_MOST) {
				w = Math.min(w, size);
			}
		}
		
		mode = MeasureSpec.getMode(heightMeasureSpec);
		size = MeasureSpec.getSize(heightMeasureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			h = size;
		} else {
			h = textHeight + getPaddingTop() + getPaddingBottom();
			if (mode == MeasureSpec.AT_MOST) {
				h = Math.min(h, size);
			}
		}
		
		setMeasuredDimension(w, h);
    }
}
