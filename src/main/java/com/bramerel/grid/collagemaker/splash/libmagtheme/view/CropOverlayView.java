/*
 * Highlights one rectangle of the view: setViewRect stores the rectangle and requests a redraw,
 * and onDraw paints it in fillColor, then traces its outline as a dashed yellow stroke, using one
 * shared Paint for both.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

public class CropOverlayView extends View {
    Rect viewRect = null;
    private int strokeColor = 0xFFFFFF00;
    private int fillColor = Color.parseColor("#88ffaa22");

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlayView(Context context) {

        super(context);
    }


    /**
     * Must be called before the first draw, because onDraw reads the rectangle's edges directly;
     * invalidate schedules the repaint.
     */
    public void setViewRect(Rect rect) {
        viewRect = rect;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(fillColor);
        canvas.drawRect(viewRect, paint);

        paint.setColor(strokeColor);
        // Dashes of 5 px separated by 5 px gaps, starting 2 px into the pattern.
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5, 5, 5}, 2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);

        Path path = new Path();
        path.moveTo(viewRect.left, viewRect.top);
        path.lineTo(viewRect.right, viewRect.top);
        path.lineTo(viewRect.right, viewRect.bottom);
        path.lineTo(viewRect.left, viewRect.bottom);
        path.lineTo(viewRect.left, viewRect.top);
        canvas.drawPath(path, paint);

    }

}
