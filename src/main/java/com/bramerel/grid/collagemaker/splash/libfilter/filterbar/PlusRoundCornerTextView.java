/*
 * Draws a text view over a rounded rectangle with 8dp corners, filled with the color given to
 * setBackgroundColor and redrawn at the view's measured size beneath the text on every draw.
 */
package com.bramerel.grid.collagemaker.splash.libfilter.filterbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusRoundCornerTextView extends TextView {

    private ShapeDrawable background;

    /**
     * Fully transparent by default, so nothing shows behind the text until a color is set.
     */
    private int backgroundColor = 0x00000000;

    public PlusRoundCornerTextView(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        final int radiusDp = 8;
        // The radius is converted from dp to pixels; the eight array values are x/y radius pairs
        // for the four corners.
        int radius = ScreenUtils.dip2px(getContext(), (float)radiusDp);
        float[] outerRadii = new float[]{
                radius,radius,
                radius,radius,radius,radius,
                radius,radius
        };
        float[]innerRadii = new float[]{
                radius,radius,
                radius,radius,radius,radius,
                radius,radius
        };
        // With a null inset the shape has no inner cutout, so the whole rounded area is filled.
        RoundRectShape s = new RoundRectShape(outerRadii,null,innerRadii);

        background = new ShapeDrawable(s);
    }

    /**
     * This constructor creates the same rounded background as the two-argument constructor.
     */
    public PlusRoundCornerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int radius = ScreenUtils.dip2px(getContext(), 8f);
        float[] r = new float[]{radius,radius,radius,radius,radius,radius,radius,radius};
        background = new ShapeDrawable(new RoundRectShape(r,null,r));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are reset on each draw so the shape follows size changes, and painting before
        // super.onDraw keeps the text on top.
        background.setBounds(0,0,getMeasuredWidth(),getMeasuredHeight());
        background.getPaint().setColor(backgroundColor);
        background.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        invalidate();
    }
}
