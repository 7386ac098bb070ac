/*
 * Draws a circular progress indicator: a light grey full ring as the track, an accent-coloured arc
 * that grows clockwise from 12 o'clock in proportion to progress over maxProgress, and a centred
 * "N%" label. Two optional hint strings are drawn above and below the label. All state lives in
 * plain fields. setProgress and setProgressNotInUiThread store the value and request a redraw. The
 * other setters only store values, so those changes appear at the next redraw.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.photocollage.R;

public class CircleProgressViewPlus extends View {
    /**
     * Stroke width in pixels for the track and the arc. Half of it is used as the inset from the
     * view edges so that the stroke is not clipped.
     */
    private final int strokeWidth;
    private final int textStrokeWidth;
    private final Paint paint;
    private final RectF arcBounds;
    private final Context context;
    /**
     * Progress is divided by this value to get the arc's share of 360 degrees. The default of 100
     * makes progress a percentage.
     */
    private int maxProgress = 100;
    private int progress = 0;
    private String mTxtHint1;
    private String mTxtHint2;

    public CircleProgressViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.strokeWidth = 8;
        this.textStrokeWidth = 2;
        this.context = context;
        this.arcBounds = new RectF();
        this.paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A non-square view is reduced to its shorter side, and drawing starts at the top-left
        // corner. A 200x300 view therefore draws a 200x200 circle at the top.
        if (width != height) {
            int minSize = Math.min(width, height);
            width = minSize;
            height = minSize;
        }
        // With a stroke of 8, the inset is 4, so in a 200px square the arc bounds run from 4 to
        // 196.
        int dis = strokeWidth / 2;
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        canvas.drawColor(Color.TRANSPARENT);

        // 绘制背景
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        arcBounds.left = dis;
        arcBounds.top = dis;
        arcBounds.right = width - dis;
        arcBounds.bottom = height - dis;
        paint.setColor(Color.parseColor("#ffdcdcdc"));
        // A start angle of -90 puts the start of the arc at the top of the circle.
        canvas.drawArc(arcBounds, -90, 360, false, paint);
        // 绘制进度条
        paint.setColor(getResources().getColor(R.color.colorAccent));
        // For example, progress 35 of 100 gives a sweep of 0.35 * 360 = 126 degrees clockwise.
        canvas.drawArc(arcBounds, -90, (float) progress / maxProgress * 360, false, paint);
        // 绘制第一个文本
        paint.setStrokeWidth(textStrokeWidth);
        // The label shows the raw progress value with a percent sign, not the value scaled by
        // maxProgress.
        String text = progress + "%";
        int textHeight = height / 4;
        paint.setTextSize(textHeight);
        int textWidth = (int) paint.measureText(text, 0, text.length());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        // The label is centred horizontally and its baseline sits half a text height below the
        // centre. For a 200px side, the text size is 50 and the baseline is at y = 125.
        canvas.drawText(text, width / 2 - textWidth / 2, height / 2 + textHeight / 2, paint);
        if (!TextUtils.isEmpty(mTxtHint1)) {
            paint.setStrokeWidth(textStrokeWidth);
            text = mTxtHint1;
            // The first hint uses half the main text size and is placed around the upper quarter.
            // For a 200px side, the size is 25 and the baseline is at y = 62.
            textHeight = textHeight / 2;
            paint.setTextSize(textHeight);
            paint.setColor(getResources().getColor(R.color.colorAccent));
            textWidth = (int) paint.measureText(text, 0, text.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, width / 2 - textWidth / 2, height / 4 + textHeight / 2, paint);
        }
        //绘制第二个文本
        if (!TextUtils.isEmpty(mTxtHint2)) {
            paint.setStrokeWidth(textStrokeWidth);
            text = mTxtHint2;
            // The second hint is an eighth of the side and sits around the lower quarter. For a
            // 200px side, the size is 25 and the baseline is at y = 162.
            textHeight = height / 8;
            paint.setTextSize(textHeight);
            textWidth = (int) paint.measureText(text, 0, text.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, width / 2 - textWidth / 2, height * 3 / 4 + textHeight / 2, paint);
        }
    }


    public int getMaxProgress() {
        return this.maxProgress;
    }

    /**
     * This does not redraw, so the new maximum takes effect at the next invalidate.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * This is for callers off the UI thread: postInvalidate schedules the redraw on the UI thread,
     * whereas invalidate must be called from the UI thread.
     */
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        this.postInvalidate();
    }

    public String getmTxtHint1() {
        return mTxtHint1;
    }

    /**
     * No redraw is requested here. Set the hint before a progress update so that it shows up.
     */
    public void setmTxtHint1(String mTxtHint1) {
        this.mTxtHint1 = mTxtHint1;
    }

    public String getmTxtHint2() {
        return mTxtHint2;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.mTxtHint2 = mTxtHint2;
    }
}
