package com.bramerel.grid.collagemaker.splash.instatextview.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Editing surface of the v3 editor: the content text mirrors the drawer text, an image bubble can
 * be drawn behind the text, and the caret blinks through TextCursor.
 */
public class MW_TextFixedView3 extends MW_TextFixedView {

    /**
     * Null while the superclass constructor runs, because fields are assigned only after super()
     * returns; overrides reached from that constructor must check it.
     */
    private TextCursor cursor;
    private Drawable backgroundDrawable;

    public MW_TextFixedView3(Context context) {
        super(context);
        cursor = new TextCursor(this);
    }

    public MW_TextFixedView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        cursor = new TextCursor(this);
    }

    public boolean getShowCaretFlag() {
        return isShowCaret();
    }

    public String getContentText() {
        // With no drawer, the view's own text is returned instead.
        return textDrawer != null ? textDrawer.getText() : getText().toString();
    }

    /**
     * With no drawer the text is dropped and only a redraw happens.
     */
    public void setContentText(String text) {
        if (textDrawer != null) {
            textDrawer.setText(text);
        }
        invalidate();
    }

    /** The text box in view coordinates. */
    public Rect getContentRects() {
        // The casts truncate toward zero, so left 10.7 and right 99.9 become 10 and 99.
        RectF r = getProperRect();
        return new Rect((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
    }

    /** Bubble drawn over the whole view behind the text; null clears it. */
    public void setTextFixedViewBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = drawable;
        invalidate();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // a drawer with its own bubble draws it itself
        if (backgroundDrawable != null && (textDrawer == null || textDrawer.background == null)) {
            // Bounds are reset on every draw, so the bubble follows size changes and covers the
            // whole view, not just the text box.
            backgroundDrawable.setBounds(0, 0, getWidth(), getHeight());
            backgroundDrawable.draw(canvas);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Skipped before layout, while width is still 0. A RuntimeException from placing the caret
        // is printed and dropped, so a selection change never throws from here.
        if (cursor != null && textDrawer != null && getWidth() > 0) {
            try {
                cursor.setCursorIndex(selEnd);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        // getHandler() is null until the view is attached to a window, so blinking starts only
        // once attached.
        if (cursor != null && getHandler() != null) {
            cursor.startBlink();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        if (cursor != null) {
            cursor.stopBlink();
        }
    }
}
