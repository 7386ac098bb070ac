/*
 * Draws download progress as a white circle outline with a translucent pie wedge that grows
 * clockwise from the top. setProgress stores the percentage and requests a redraw, while reset
 * only zeroes it.
 */
package com.bramerel.grid.collagemaker.splash.onlinestore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class MWDownloadView extends View {

    private Paint paint;
    private int progress = 0;
    private int padding;

    public MWDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        // Insets the oval 10 dp from every edge, so the 5 dp stroke stays inside the view.
        padding = ScreenUtils.dpToPx(getContext(), 10.0F);

    }

    /**
     * draw progress
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Above 98 nothing is drawn, so the circle vanishes as the download completes.
        if (progress > 98) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        paint.setStrokeWidth(ScreenUtils.dpToPx(getContext(), 5.0F));
        RectF ovel = new RectF(padding, padding, getWidth() - padding, getHeight() - padding);
        canvas.drawOval(ovel, paint);

        // Integer math on a 0–100 percentage: 25 gives 90 degrees, and 33 gives 118.
        int angle = progress * 360 / 100;

        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(150);
        // Starting at -90 puts the wedge's edge at twelve o'clock, and useCenter closes it into a
        // pie slice.
        canvas.drawArc(ovel, -90, angle, true, paint);
    }

    public void reset() {
        progress = 0;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
