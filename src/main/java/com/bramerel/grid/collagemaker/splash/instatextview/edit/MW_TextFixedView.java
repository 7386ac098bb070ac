/*
 * Keeps the field's editable text and a bound TextDrawer in step, so the drawer, not EditText,
 * renders what the keyboard types. setTextDrawer loads the drawer's text into the field while the
 * watcher is muted, and from then on each edit flows through afterTextChanged into the drawer.
 * onDraw paints the drawContent hook, then the drawer at the top-left of the centred box from
 * getProperRect, then a caret placed by mapping the selection end onto the drawer's lines. Touches
 * go to a TouchSelector after the view takes focus. With no drawer bound, most style setters
 * return early, getters give fixed defaults and nothing is drawn.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textdraw.background.TextBackgroundDrawerHost;

/**
 * The editing surface: an EditText for keyboard input whose own text rendering is hidden. It draws
 * its TextDrawer centred in getProperRect(), with a caret, and copies every text change into the
 * drawer. Every style setter forwards to the drawer and redraws.
 */
public class MW_TextFixedView extends EditText {

    /**
     * Null until setTextDrawer binds one; the drawing, style and query methods check it before
     * use.
     */
    protected TextDrawer textDrawer;
    /**
     * Set by onShow and onHide; onDraw paints the caret only while it is true.
     */
    private boolean showCaret = false;
    /**
     * True only while setTextDrawer copies the drawer's text into the field, so that the watcher
     * does not write the same text straight back into the drawer.
     */
    private boolean settingText = false;
    private TouchSelector touchSelector;
    /**
     * One instance reused by getProperRect, so a caller holding the returned rect sees it change
     * on the next call.
     */
    private RectF properRect = new RectF();
    private Paint caretPaint;

    public MW_TextFixedView(Context context) {
        super(context);
        init();
    }

    public MW_TextFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        touchSelector = new TouchSelector(this);
        caretPaint = new Paint();
        caretPaint.setColor(Color.WHITE);
        // The system cursor is hidden because drawCaret paints its own caret in the drawer's
        // coordinates.
        setCursorVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole text, not just the changed range, so the drawer always holds
                // exactly what the field holds.
                if (textDrawer != null && !settingText) {
                    textDrawer.setText(s.toString());
                }
                // Runs even while settingText mutes the copy, so the view still redraws after
                // setTextDrawer loads text.
                invalidate();
            }
        });
    }

    /** Binds the drawer to edit; null detaches the current one. */
    public void setTextDrawer(TextDrawer drawer) {
        this.textDrawer = drawer;
        if (drawer != null) {
            // The flag must be raised before setText and lowered after it, or the watcher would
            // push the loaded text back into the drawer.
            settingText = true;
            setText(drawer.getText());
            settingText = false;
            // Puts the selection at the end of the loaded text, so the caret starts after the last
            // character.
            setSelection(getText().length());
        }
        invalidate();
    }

    public TextDrawer getTextDrawer() {
        return textDrawer;
    }

    public boolean isShowCaret() {
        return showCaret;
    }

    public boolean isShowCaretFlag() {
        return isShowCaret();
    }

    public void setShowCaretFlag(boolean show) {
        this.showCaret = show;
        invalidate();
    }

    public void onShow() {
        setShowCaretFlag(true);
    }

    public void onHide() {
        setShowCaretFlag(false);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Redraws because the painted caret follows the selection end.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Taking focus on the first touch lets the keyboard's input reach this field.
            requestFocus();
        }
        // The EditText's own touch handling is not called; the TouchSelector's answer decides
        // whether the event is consumed.
        return touchSelector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the EditText's own text and cursor are not drawn
        if (textDrawer == null) {
            return;
        }
        canvas.save();
        // View.draw has already shifted the canvas by minus the scroll offsets; translating back
        // keeps the text box fixed however the EditText scrolls.
        canvas.translate(getScrollX(), getScrollY());
        drawContent(canvas);
        RectF r = getProperRect();
        textDrawer.draw(canvas, r.left, r.top);
        if (showCaret) {
            drawCaret(canvas, r);
        }
        canvas.restore();
    }

    /** Hook drawn under the text. */
    protected void drawContent(Canvas canvas) {
    }

    /** Caret before the character at the selection end. */
    protected void drawCaret(Canvas canvas, RectF r) {
        // getSelectionEnd can be -1 when there is no selection, so it is clamped to 0.
        int index = Math.max(0, getSelectionEnd());
        String[] lines = getTextLines();
        int line = 0;
        int col = index;
        for (int i = 0; i < lines.length; i++) {
            if (col <= lines[i].length()) {
                line = i;
                break;
            }
            col -= lines[i].length() + 1;
            line = i + 1;
        }
        // An index past all lines puts the caret at the end of the last line.
        if (line >= lines.length) {
            line = lines.length - 1;
            col = lines[line].length();
        }
        float x = r.left + textDrawer.getCaretX(line, col);
        float y = r.top + textDrawer.getLineTop(line);
        // Two pixels wide and one font spacing tall, starting at the line's top.
        canvas.drawRect(x, y, x + 2, y + textDrawer.getPaint().getFontSpacing(), caretPaint);
    }

    /** Where the drawer's box sits in this view: centred. */
    public RectF getProperRect() {
        if (textDrawer == null) {
            properRect.set(0, 0, 0, 0);
            return properRect;
        }
        // Example: a 400x300 view with 200x100 content gives left 100 and top 100, so the box is
        // (100,100)-(300,200).
        float w = textDrawer.getContentWidth();
        float h = textDrawer.getContentHeight();
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        properRect.set(left, top, left + w, top + h);
        return properRect;
    }

    public String[] getTextLines() {
        // Without a drawer one empty line is returned, so drawCaret still finds a line to index.
        return textDrawer != null ? textDrawer.getTextLines() : new String[]{""};
    }

    public Paint getTextPaint() {
        // Falls back to the EditText's own paint when no drawer is bound.
        return textDrawer != null ? textDrawer.getPaint() : getPaint();
    }

    public Rect[] getDrawTextRects() {
        return textDrawer != null ? textDrawer.getDrawTextRects() : null;
    }

    public Rect[] getBoundsTextRects() {
        return textDrawer != null ? textDrawer.getBoundsTextRects() : null;
    }

    public float getLineSpaceOffset() {
        return textDrawer != null ? textDrawer.getLineSpaceOffset() : 0;
    }

    public void setLineSpaceOffset(int offset) {
        if (textDrawer == null) return;
        textDrawer.setLineSpaceOffset(offset);
        invalidate();
    }

    public void setTextSpaceOffset(int offset) {
        if (textDrawer == null) return;
        textDrawer.setTextSpaceOffset(offset);
        invalidate();
    }

    public void setBgAlpha(int alpha) {
        if (textDrawer == null) return;
        textDrawer.setBgAlpha(alpha);
        invalidate();
    }

    public int getBgAlpha() {
        // 255 means fully opaque when no drawer is bound.
        return textDrawer != null ? textDrawer.getBgAlpha() : 255;
    }

    public void setTextTypeface(Typeface typeface) {
        if (textDrawer == null) return;
        textDrawer.setTypeface(typeface);
        invalidate();
    }

    public void clearTextBackground() {
        if (textDrawer == null) return;
        textDrawer.clearTextBackground();
        invalidate();
    }

    public void setTextBackground(TextBackgroundDrawerHost.TextBackgroundDrawer center,
                                  TextBackgroundDrawerHost.TextBackgroundDrawer left,
                                  TextBackgroundDrawerHost.TextBackgroundDrawer top,
                                  TextBackgroundDrawerHost.TextBackgroundDrawer right,
                                  TextBackgroundDrawerHost.TextBackgroundDrawer bottom) {
        if (textDrawer == null) return;
        textDrawer.setTextBackground(center, left, top, right, bottom);
        invalidate();
    }

    /** Colours the drawer's text and drops its texture. */
    @Override
    public void setTextColor(int color) {
        if (textDrawer == null) {
            // With no drawer the colour goes to the EditText itself, whose text onDraw does not
            // paint.
            super.setTextColor(color);
            return;
        }
        textDrawer.setTextColor(color);
        invalidate();
    }

    public void setShaderBitmap(Bitmap bitmap) {
        if (textDrawer == null) return;
        textDrawer.setShaderBitmap(bitmap);
        invalidate();
    }

    public TextDrawer.TextAlign getTextAlign() {
        return textDrawer != null ? textDrawer.getTextAlign() : TextDrawer.TextAlign.LEFT;
    }

    public void setTextAlign(TextDrawer.TextAlign align) {
        if (textDrawer == null) return;
        textDrawer.setTextAlign(align);
        invalidate();
    }

    public TextDrawer.ShadowAlign getPaintShadowLayer() {
        return textDrawer != null ? textDrawer.getPaintShadowLayer() : TextDrawer.ShadowAlign.NONE;
    }

    public void setPaintShadowLayer(TextDrawer.ShadowAlign align) {
        if (textDrawer == null) return;
        textDrawer.setPaintShadowLayer(align);
        invalidate();
    }

    public boolean isShowSideTraces() {
        // Reports false when no drawer is bound.
        return textDrawer != null && textDrawer.isShowSideTraces();
    }

    public void setShowSideTraces(boolean show) {
        if (textDrawer == null) return;
        textDrawer.setShowSideTraces(show);
        invalidate();
    }

    public void setSideTracesColor(int color) {
        if (textDrawer == null) return;
        textDrawer.setSideTracesColor(color);
        invalidate();
    }

    public void setTextAlpha(int alpha) {
        if (textDrawer == null) return;
        textDrawer.setTextAlpha(alpha);
        invalidate();
    }

    public int getTextAlpha() {
        return textDrawer != null ? textDrawer.getTextAlpha() : 255;
    }

    public TextDrawer.UnderlineStyle getTextUnderlinesStyle() {
        return textDrawer != null ? textDrawer.getUnderlineStyle() : TextDrawer.UnderlineStyle.NONE;
    }

    public void setTextUnderlinesStyle(TextDrawer.UnderlineStyle style) {
        if (textDrawer == null) return;
        textDrawer.setUnderlineStyle(style);
        invalidate();
    }
}
