/*
 * Holds every style setting of one text sticker and turns them into layout and pixels. The text is
 * split on newlines on every call, so all layout methods work from the current text and paint.
 * Without an image bubble the box is the text's own size. With one of positive size the box is
 * fixed, and the text block is aligned inside the padding and centred vertically. draw paints the
 * bubble, then the five background drawers, then for each line its shadow, stroke, fill and
 * underline. The glyph rects and caret x use the same line positions as draw, so they land on the
 * drawn text.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.text.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bramerel.grid.collagemaker.splash.instatextview.resource.BackgroundItem;
import com.bramerel.grid.collagemaker.splash.instatextview.textdraw.background.TextBackgroundDrawerHost;
import com.bramerel.grid.collagemaker.splash.sysbackground.color.ColorPalette;

/**
 * Model and painter of one text sticker: the (multi-line) text with its paint, typeface, colour or
 * texture, alpha, alignment, shadow, stroke ("side traces"), underline, spacing, the background
 * drawers behind it and an optional image bubble that fixes the box size. It draws itself into a
 * canvas and reports the glyph rects used by the caret and touch selection.
 */
public class TextDrawer {

    public enum TextAlign {LEFT, CENTER, RIGHT}

    public enum ShadowAlign {NONE, TOP, BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM}

    public enum UnderlineStyle {NONE, SINGLE, DOUBLE, DASHED}

    /** Image bubble drawn behind the text, or null. */
    public Drawable background;
    /** Size of the fixed box given by the image bubble. */
    public float width;
    /**
     * Used for the box only while fixedSize is true; both are reset to 0 when the bubble is
     * cleared.
     */
    public float height;

    /**
     * Given in dp; setTextSize multiplies by the display density, so at density 2 the paint gets
     * 60 px.
     */
    private static final float DEFAULT_TEXT_SIZE_DP = 30;

    private Context context;
    private String text;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Typeface typeface = Typeface.DEFAULT;
    private int typefaceIndex = 0;
    private int textColor = Color.WHITE;
    /**
     * Starts at -1, outside the palette range, so no palette entry counts as chosen until an index
     * is set.
     */
    private int textColorIndex = -1;
    private int textAlpha = 255;
    /**
     * Non-null while the fill is a texture; setTextColor clears it.
     */
    private Bitmap shaderBitmap;
    private TextAlign textAlign = TextAlign.LEFT;
    private ShadowAlign shadowAlign = ShadowAlign.NONE;
    private boolean showSideTraces = false;
    private int sideTracesColor = Color.BLACK;
    private int sideTracesColorIndex = -1;
    private UnderlineStyle underlineStyle = UnderlineStyle.NONE;
    /**
     * Pixels added to the font spacing between consecutive lines.
     */
    private int lineSpaceOffset = 0;
    /**
     * Letter spacing in pixels; updateLetterSpacing converts it for the paint.
     */
    private int textSpaceOffset = 0;
    private int bgAlpha = 255;
    /** center, left, top, right, bottom */
    private TextBackgroundDrawerHost.TextBackgroundDrawer[] textBackgrounds =
            new TextBackgroundDrawerHost.TextBackgroundDrawer[5];
    /**
     * True only when a bubble drawable of positive width and height is set; it switches every
     * layout method from text-sized to bubble-sized.
     */
    private boolean fixedSize = false;
    /**
     * Insets of the text area inside the bubble box, in box pixels.
     */
    private Rect backgroundPadding = new Rect();

    public TextDrawer(Context context, String text) {
        this.context = context;
        // Null becomes empty, so getTextLines always returns at least one line.
        this.text = text == null ? "" : text;
        paint.setTypeface(typeface);
        paint.setColor(textColor);
        // Goes through setTextSize so the dp value is scaled and the letter spacing is worked out
        // from the real size.
        setTextSize(DEFAULT_TEXT_SIZE_DP);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }

    public String[] getTextLines() {
        // The -1 limit keeps trailing empty lines, so "ab\n" gives two lines and a caret can sit
        // on the empty last one.
        return text.split("\n", -1);
    }

    public Paint getPaint() {
        return paint;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
        paint.setTypeface(this.typeface);
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypefaceIndex(int index) {
        this.typefaceIndex = index;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        // Letter spacing is recomputed because its em value depends on the text size.
        paint.setTextSize(size * context.getResources().getDisplayMetrics().density);
        updateLetterSpacing();
    }

    /** Picks the text colour from the palette by its index. */
    public void setColorIndex(int index) {
        // An index outside the palette leaves the colour unchanged but is still stored.
        if (index >= 0 && index < ColorPalette.colorCount) {
            setTextColor(ColorPalette.getColor(index));
        }
        this.textColorIndex = index;
    }

    public void setTextColorIndex(int index) {
        this.textColorIndex = index;
    }

    public int getTextColorIndex() {
        return textColorIndex;
    }

    /** Alpha of the backgrounds behind the text. */
    public void setAlphaLevel(int alpha) {
        // Changes only bgAlpha; the text's own alpha stays as setTextAlpha left it.
        setBgAlpha(alpha);
    }

    /** A plain colour replaces any texture. */
    public void setTextColor(int color) {
        this.textColor = color;
        // The texture is dropped so the plain colour shows. The alpha is applied again because
        // setColor also replaces the paint's alpha with the colour's.
        this.shaderBitmap = null;
        paint.setShader(null);
        paint.setColor(color);
        paint.setAlpha(textAlpha);
    }

    public void setTextAlpha(int alpha) {
        // Clamped to 0..255: 300 becomes 255 and -5 becomes 0.
        this.textAlpha = Math.max(0, Math.min(255, alpha));
        paint.setAlpha(textAlpha);
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    /** Fills the glyphs with a tiled texture; null goes back to the plain colour. */
    public void setShaderBitmap(Bitmap bitmap) {
        this.shaderBitmap = bitmap;
        // A recycled bitmap gets no shader, like null, but it is still stored in shaderBitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            paint.setShader(null);
        } else {
            // REPEAT in both directions tiles the texture over text wider or taller than the
            // bitmap.
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    public Bitmap getShaderBitmap() {
        return shaderBitmap;
    }

    public TextAlign getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(TextAlign align) {
        this.textAlign = align == null ? TextAlign.LEFT : align;
    }

    public ShadowAlign getPaintShadowLayer() {
        return shadowAlign;
    }

    public void setPaintShadowLayer(ShadowAlign align) {
        this.shadowAlign = align == null ? ShadowAlign.NONE : align;
    }

    public boolean isShowSideTraces() {
        return showSideTraces;
    }

    public void setShowSideTraces(boolean show) {
        this.showSideTraces = show;
    }

    public void setSideTracesColor(int color) {
        this.sideTracesColor = color;
    }

    public int getSideTracesColorIndex() {
        return sideTracesColorIndex;
    }

    public void setSideTracesColorIndex(int index) {
        this.sideTracesColorIndex = index;
    }

    public UnderlineStyle getUnderlineStyle() {
        return underlineStyle;
    }

    public void setUnderlineStyle(UnderlineStyle style) {
        this.underlineStyle = style == null ? UnderlineStyle.NONE : style;
    }

    public int getLineSpaceOffset() {
        return lineSpaceOffset;
    }

    public void setLineSpaceOffset(int offset) {
        this.lineSpaceOffset = offset;
    }

    public void setTextSpaceOffset(int offset) {
        this.textSpaceOffset = offset;
        updateLetterSpacing();
    }

    /**
     * Example: a 6 px offset at 60 px text gives 0.1 em; a zero text size gives 0 instead of
     * dividing by zero.
     */
    private void updateLetterSpacing() {
        // letter spacing is given to the paint in ems
        paint.setLetterSpacing(paint.getTextSize() > 0 ? textSpaceOffset / paint.getTextSize() : 0);
    }

    public int getBgAlpha() {
        return bgAlpha;
    }

    public void setBgAlpha(int alpha) {
        // Clamped to 0..255 before draw applies it to the bubble drawable.
        this.bgAlpha = Math.max(0, Math.min(255, alpha));
    }

    public void setTextBackground(TextBackgroundDrawerHost.TextBackgroundDrawer center,
                                  TextBackgroundDrawerHost.TextBackgroundDrawer left,
                                  TextBackgroundDrawerHost.TextBackgroundDrawer top,
                                  TextBackgroundDrawerHost.TextBackgroundDrawer right,
                                  TextBackgroundDrawerHost.TextBackgroundDrawer bottom) {
        // The argument order sets array slots 0 to 4, and draw passes each drawer its slot index.
        textBackgrounds = new TextBackgroundDrawerHost.TextBackgroundDrawer[]{center, left, top, right, bottom};
    }

    public void clearTextBackground() {
        // A fresh array of five nulls, so draw skips every slot.
        textBackgrounds = new TextBackgroundDrawerHost.TextBackgroundDrawer[5];
    }

    /**
     * Sets the image bubble: the box becomes w by h and the text is laid out inside the padding.
     * A null drawable clears the bubble and the fixed size.
     */
    public void setBackgroundImage(BitmapDrawable drawable, BackgroundItem item, int w, int h,
                                   int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.background = drawable;
        if (drawable == null) {
            fixedSize = false;
            width = 0;
            height = 0;
            backgroundPadding.set(0, 0, 0, 0);
        } else {
            // A bubble with a non-positive size is still drawn, but the box falls back to the
            // text's size.
            fixedSize = w > 0 && h > 0;
            width = w;
            height = h;
            backgroundPadding.set(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    // ---------------------------------------------------------------- layout

    public float getLineHeight() {
        // Distance between the tops of successive lines: font spacing plus the line offset.
        return paint.getFontSpacing() + lineSpaceOffset;
    }

    /** Width of the widest line. */
    public float getTextWidth() {
        float w = 0;
        for (String line : getTextLines()) {
            w = Math.max(w, paint.measureText(line));
        }
        return w;
    }

    public float getTextHeight() {
        int lines = getTextLines().length;
        // n lines have n - 1 gaps: three lines at 40 px spacing with offset 5 give 3 * 40 + 2 * 5
        // = 130.
        return lines * paint.getFontSpacing() + (lines - 1) * lineSpaceOffset;
    }

    /** Width of the drawn box: the bubble size, or the text size. */
    public float getContentWidth() {
        // At least 1 px, so empty text still gives a box that is not empty.
        return fixedSize ? width : Math.max(1, getTextWidth());
    }

    public float getContentHeight() {
        return fixedSize ? height : Math.max(1, getTextHeight());
    }

    /** Left of the text area inside the box. */
    private float getTextLeft() {
        return fixedSize ? backgroundPadding.left : 0;
    }

    private float getTextAreaWidth() {
        // With a bubble, the width minus the side padding: 200 wide with 20 and 20 padding leaves
        // 160.
        return fixedSize ? width - backgroundPadding.left - backgroundPadding.right : getTextWidth();
    }

    private float getTextTop() {
        if (!fixedSize) return 0;
        // Centres the text block in the padded area: height 120, padding 15 and 15, text 60 tall
        // gives 15 + (90 - 60) / 2 = 30. Text taller than the area starts above the top padding.
        float area = height - backgroundPadding.top - backgroundPadding.bottom;
        return backgroundPadding.top + (area - getTextHeight()) / 2f;
    }

    /** x of the start of a line inside the box, by alignment. */
    public float getLineLeft(int lineIndex) {
        String[] lines = getTextLines();
        // An index past the last line gets width 0, so it is placed like an empty line.
        float lineWidth = lineIndex < lines.length ? paint.measureText(lines[lineIndex]) : 0;
        float area = getTextAreaWidth();
        switch (textAlign) {
            case CENTER:
                return getTextLeft() + (area - lineWidth) / 2f;
            case RIGHT:
                return getTextLeft() + area - lineWidth;
            default:
                return getTextLeft();
        }
    }

    public float getLineTop(int lineIndex) {
        return getTextTop() + lineIndex * getLineHeight();
    }

    /** One rect per glyph (no entries for line breaks), in box coordinates. */
    public Rect[] getDrawTextRects() {
        String[] lines = getTextLines();
        int count = 0;
        // Line breaks add no entries, so rect k belongs to the k-th non-newline character.
        for (String line : lines) count += line.length();
        Rect[] rects = new Rect[count];
        int k = 0;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            float[] widths = new float[line.length()];
            paint.getTextWidths(line, widths);
            float x = getLineLeft(i);
            int top = (int) getLineTop(i);
            for (int j = 0; j < line.length(); j++) {
                // Each rect spans the full font spacing from the line top, whatever the glyph's
                // ink, so all rects of a line share a top and bottom; x values are truncated to
                // int.
                rects[k++] = new Rect((int) x, top, (int) (x + widths[j]), top + (int) paint.getFontSpacing());
                x += widths[j];
            }
        }
        return rects;
    }

    /** The ink bounds of each glyph relative to its own origin, in the order of getDrawTextRects. */
    public Rect[] getBoundsTextRects() {
        String[] lines = getTextLines();
        int count = 0;
        for (String line : lines) count += line.length();
        Rect[] rects = new Rect[count];
        int k = 0;
        for (String line : lines) {
            for (int j = 0; j < line.length(); j++) {
                Rect r = new Rect();
                // The bounds are relative to the glyph's origin on the baseline, so the top of a
                // letter that rises above the baseline is negative.
                paint.getTextBounds(line, j, j + 1, r);
                rects[k++] = r;
            }
        }
        return rects;
    }

    /** x of the caret before column col of a line, in box coordinates. */
    public float getCaretX(int lineIndex, int col) {
        String[] lines = getTextLines();
        // A line past the end falls back to the start of the first line.
        if (lineIndex >= lines.length) return getLineLeft(0);
        String line = lines[lineIndex];
        // The column is clamped to 0..line length, so an index past the end puts the caret after
        // the last character.
        col = Math.max(0, Math.min(col, line.length()));
        return getLineLeft(lineIndex) + paint.measureText(line, 0, col);
    }

    // ---------------------------------------------------------------- drawing

    /** Draws the box with its top-left corner at (left, top). */
    public void draw(Canvas canvas, float left, float top) {
        RectF box = new RectF(left, top, left + getContentWidth(), top + getContentHeight());
        if (background != null) {
            background.setBounds((int) box.left, (int) box.top, (int) box.right, (int) box.bottom);
            // The alpha is set on the drawable at every draw, so a bgAlpha change shows on the
            // next draw.
            background.setAlpha(bgAlpha);
            background.draw(canvas);
        }
        // The right and bottom edges round up with ceil, while left and top truncate, so the area
        // covers the text.
        Rect textBounds = new Rect((int) (left + getTextLeft()), (int) (top + getTextTop()),
                (int) Math.ceil(left + getTextLeft() + getTextAreaWidth()),
                (int) Math.ceil(top + getTextTop() + getTextHeight()));
        for (int i = 0; i < textBackgrounds.length; i++) {
            if (textBackgrounds[i] != null) {
                // Each drawer gets its slot index so it knows which side it paints.
                textBackgrounds[i].draw(canvas, textBounds, i);
            }
        }

        String[] lines = getTextLines();
        Paint.FontMetrics fm = paint.getFontMetrics();
        Paint strokePaint = null;
        if (showSideTraces) {
            // Copying the paint keeps the typeface, size and letter spacing; the shader is removed
            // so the outline is one solid colour.
            strokePaint = new Paint(paint);
            strokePaint.setShader(null);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            // Example: 60 px text gives a 6 px stroke; it never goes below 2 px.
            strokePaint.setStrokeWidth(Math.max(2f, paint.getTextSize() / 10f));
            strokePaint.setColor(sideTracesColor);
            strokePaint.setAlpha(textAlpha);
        }
        Paint fillPaint = new Paint(paint);
        fillPaint.setAlpha(textAlpha);
        // Must run before the line loop, because it sets the shadowDx and shadowDy that the loop
        // reads.
        Paint shadowPaint = createShadowPaint();
        if (shaderBitmap != null && fillPaint.getShader() != null) {
            // the texture is pinned to the box so it moves with the text
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.setTranslate(left, top);
            fillPaint.getShader().setLocalMatrix(m);
        }
        for (int i = 0; i < lines.length; i++) {
            float x = left + getLineLeft(i);
            // Ascent is negative, so line top minus ascent is the baseline: a line top of 30 with
            // ascent -45 gives a baseline 75 below the box top.
            float baseline = top + getLineTop(i) - fm.ascent;
            if (shadowPaint != null) {
                canvas.drawText(lines[i], x + shadowDx, baseline + shadowDy, shadowPaint);
            }
            if (strokePaint != null) {
                canvas.drawText(lines[i], x, baseline, strokePaint);
            }
            canvas.drawText(lines[i], x, baseline, fillPaint);
            // The underline sits half the descent below the baseline.
            drawUnderline(canvas, lines[i], x, baseline + fm.descent / 2f);
        }
    }

    /**
     * Written by createShadowPaint on each draw; the loop reads them only when a shadow paint
     * exists.
     */
    private float shadowDx, shadowDy;

    /**
     * The shadow is drawn as a blurred dark copy of the text under the stroke and the fill, so a
     * texture fill does not tint it; null when there is no shadow.
     */
    private Paint createShadowPaint() {
        // The offset grows with text size: 60 px text gives 5 px, and it never goes below 2 px.
        float d = Math.max(2f, paint.getTextSize() / 12f);
        float dx = 0, dy = 0;
        switch (shadowAlign) {
            case TOP: dy = -d; break;
            case BOTTOM: dy = d; break;
            case LEFT_TOP: dx = -d; dy = -d; break;
            case LEFT_BOTTOM: dx = -d; dy = d; break;
            case RIGHT_TOP: dx = d; dy = -d; break;
            case RIGHT_BOTTOM: dx = d; dy = d; break;
            default:
                return null;
        }
        shadowDx = dx;
        shadowDy = dy;
        Paint p = new Paint(paint);
        p.setShader(null);
        p.setColor(Color.argb(160, 0, 0, 0));
        // The shadow fades with the text: at text alpha 128 it gets 160 * 128 / 255 = 80 after
        // integer division.
        p.setAlpha(160 * textAlpha / 255);
        // The blur radius is half the offset, 2.5 px at 60 px text.
        p.setMaskFilter(new BlurMaskFilter(d / 2f, BlurMaskFilter.Blur.NORMAL));
        return p;
    }

    private void drawUnderline(Canvas canvas, String line, float x, float y) {
        // Empty lines and NONE draw nothing.
        if (underlineStyle == UnderlineStyle.NONE || line.length() == 0) return;
        float w = paint.measureText(line);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Textured text gets a white underline, since this paint has no shader.
        p.setColor(shaderBitmap != null ? Color.WHITE : textColor);
        p.setAlpha(textAlpha);
        p.setStyle(Paint.Style.STROKE);
        float sw = Math.max(1f, paint.getTextSize() / 20f);
        p.setStrokeWidth(sw);
        switch (underlineStyle) {
            case DOUBLE:
                canvas.drawLine(x, y, x + w, y, p);
                // The second line is two stroke widths lower, leaving a one-width gap between the
                // lines.
                canvas.drawLine(x, y + sw * 2, x + w, y + sw * 2, p);
                break;
            case DASHED:
                // Dashes are four stroke widths long with gaps of two, so they scale with the text
                // size.
                p.setPathEffect(new DashPathEffect(new float[]{sw * 4, sw * 2}, 0));
                canvas.drawLine(x, y, x + w, y, p);
                break;
            default:
                canvas.drawLine(x, y, x + w, y, p);
                break;
        }
    }
}
