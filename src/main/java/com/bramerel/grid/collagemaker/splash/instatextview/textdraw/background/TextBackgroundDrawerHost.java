package com.bramerel.grid.collagemaker.splash.instatextview.textdraw.background;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;

/**
 * Holds the drawers that paint a background behind the text of a TextDrawer.
 */
public class TextBackgroundDrawerHost {

    /**
     * These slot values are the positions of the arguments of TextDrawer.setTextBackground.
     */
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int TOP = 2;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    /**
     * Draws a drawable stretched behind the text bounds grown by the padding rect: its left and
     * top are added to the bounds' left and top, its right and bottom to their right and bottom,
     * so (-15, -10, 15, 10) grows the area by 15 px sideways and 10 px up and down. The drawable
     * takes the drawer's background alpha.
     */
    public static class TextBackgroundDrawer {
        private TextDrawer textDrawer;
        private Drawable drawable;
        private Rect padding;

        public TextBackgroundDrawer(TextDrawer textDrawer, Drawable drawable, Rect padding) {
            this.textDrawer = textDrawer;
            this.drawable = drawable;
            // A null padding grows nothing.
            this.padding = padding == null ? new Rect() : padding;
        }

        /** Draws at the given slot (CENTER behind the text, the others along that edge). */
        public void draw(Canvas canvas, Rect textBounds, int slot) {
            if (drawable == null) return;
            Rect r = new Rect(textBounds.left + padding.left, textBounds.top + padding.top,
                    textBounds.right + padding.right, textBounds.bottom + padding.bottom);
            // A drawable with no intrinsic size reports -1, which is raised to a 1 px strip. LEFT
            // with padded left 100 and width 30 spans 70..100.
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            switch (slot) {
                case LEFT: r.set(r.left - w, r.top, r.left, r.bottom); break;
                case TOP: r.set(r.left, r.top - h, r.right, r.top); break;
                case RIGHT: r.set(r.right, r.top, r.right + w, r.bottom); break;
                case BOTTOM: r.set(r.left, r.bottom, r.right, r.bottom + h); break;
                // CENTER, and any other slot, fills the padded text rect.
                default: break;
            }
            drawable.setBounds(r);
            if (textDrawer != null) {
                drawable.setAlpha(textDrawer.getBgAlpha());
            }
            drawable.draw(canvas);
        }
    }
}
