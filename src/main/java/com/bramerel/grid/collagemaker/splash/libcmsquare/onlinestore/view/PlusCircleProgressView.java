/*
 * Draws a circular progress indicator. It paints an accent-coloured full ring and a light grey arc
 * that sweeps clockwise from twelve o'clock in proportion to progress over maxProgress. A percent
 * label sits in the middle, with up to two optional hint lines above and below it. All drawing
 * uses a square whose side is the smaller view dimension, anchored at the top-left. One Paint is
 * reused, and onDraw resets its stroke, style, colour and text size for each element. Progress
 * setters trigger a redraw; hint setters do not.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;

public class PlusCircleProgressView extends View {
    private final Context context;

    /**
     * Stroke width in pixels for the rings; the arc bounds are inset by half of it so the stroke
     * stays inside the square.
     */
    private final int ringWidth = 8;
    private final int innerWidth = ringWidth / 4;
    private int maxProgress = 100;
    private int progress = 0;

    private final RectF arcBounds;
    private final Paint paint;

    private String mTxtHint1;
    private String mTxtHint2;

    public PlusCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        arcBounds = new RectF();
        paint = new Paint();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        this.invalidate();
    }

    //只用于在子线程中刷新进度
    public void setProgressNotInUiThread(int progress) {
        this.progress = progress;
        // postInvalidate schedules the redraw on the UI thread, so this can be called from any
        // thread.
        this.postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        // Keeps the drawing square: a 300 by 200 view draws in the 200 by 200 area at its
        // top-left.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }

        // 设置画笔相关属性
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(ringWidth);
        paint.setStyle(Paint.Style.STROKE);

        // 位置
        arcBounds.left = ringWidth / 2;
        arcBounds.top = ringWidth / 2;
        arcBounds.right = width - ringWidth / 2;
        arcBounds.bottom = height - ringWidth / 2;

        // 绘制外圆
        canvas.drawArc(arcBounds, -90, 360, false, paint);

        // 绘制进度圆环
        paint.setColor(Color.parseColor("#ffdcdcdc"));
        // Sweep is the progress fraction times 360 degrees; progress 25 of 100 gives 90 degrees, a
        // quarter ring ending at three o'clock.
        canvas.drawArc(arcBounds, -90, ((float) progress / maxProgress) * 360, false, paint);

        // text 1
        // 设置文字相关属性
        paint.setStrokeWidth(innerWidth);

        // Text sizes are fractions of the square side: on a 200-pixel side the percent text is 50
        // pixels with its baseline at 100 + 25 = 125, just below centre.
        int fontSize = height / 4;

        // The label uses the raw progress value, not the fraction of maxProgress.
        String txt = progress + "%";

        //居中显示文字
        paint.setTextSize(fontSize);
        int fontWidth = (int) paint.measureText(txt, 0, txt.length());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.colorAccent));
        canvas.drawText(txt, (width / 2 - fontWidth / 2), (height / 2 + fontSize / 2), paint);

        //text 2
        if (!TextUtils.isEmpty(mTxtHint1)) {
            paint.setStrokeWidth(innerWidth);

            txt = mTxtHint1;
            // On a 200-pixel side this hint uses 25-pixel text with its baseline at 50 + 12 = 62,
            // in the upper quarter.
            fontSize = height / 8;

            //居中显示文字
            paint.setTextSize(fontSize);
            paint.setColor(getResources().getColor(R.color.colorAccent));
            fontWidth = (int) paint.measureText(txt, 0, txt.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(txt, (width / 2 - fontWidth / 2), (height / 4 + fontSize / 2),
                    paint);
        }

        //text 3
        if (!TextUtils.isEmpty(mTxtHint2)) {
            paint.setStrokeWidth(innerWidth);

            txt = mTxtHint2;
            // The second hint mirrors the first below centre, with a baseline of 150 + 12 = 162 on
            // a 200-pixel side. It sets no colour of its own, so it keeps the accent colour set
            // for the earlier text.
            fontSize = height / 8;

            //居中显示文字
            paint.setTextSize(fontSize);
            fontWidth = (int) paint.measureText(txt, 0, txt.length());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(txt, (width / 2 - fontWidth / 2), (height*3/4 + fontSize / 2), paint);
        }
    }

    public String getmTxtHint1() {
        return mTxtHint1;
    }

    public void setmTxtHint1(String mTxtHint1) {
        // Does not invalidate, so a new hint appears only at the next redraw, such as after a
        // progress update.
        this.mTxtHint1 = mTxtHint1;
    }

    public String getmTxtHint2() {
        return mTxtHint2;
    }

    public void setmTxtHint2(String mTxtHint2) {
        this.mTxtHint2 = mTxtHint2;
    }
}
