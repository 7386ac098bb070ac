/*
 * Runs up to three optional steps on a bitmap in a new worker thread: a colour filter, then an
 * adjustment, then a border frame that the image is drawn into. Each step takes the output of the
 * one before as its input, and the bitmap in use is kept in the shared field result. Intermediate
 * bitmaps are recycled once the next step has produced a new one, but the source bitmap is never
 * recycled. setup must run before runInBackground, and the static process method does both in that
 * order.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;

import com.bramerel.grid.collagemaker.splash.instafilter.AdjustHelper;
import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.instafilter.res.AdjustRes;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage.CollageRenderer;
import com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage.CollageResult;
import com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import org.teldaria.lib.callback.BitmapCallback;

public class BitmapFilterTask {

    /**
     * This is written on the worker thread and read by the posted callback, so it holds whichever
     * stage finished last.
     */
    Bitmap result = null;

    private Context context;

    private Bitmap sourceBitmap;

    private ResourceItem2 effectFilter;

    private ResourceItem2 adjustFilter;

    private ResourceItem2 borderFilter;

    private BitmapCallback listener;

    private Paint paint;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this task, so that
     * thread needs a Looper and is the one that receives the result when the steps succeed.
     */
    private final Handler handler = new Handler();

    /**
     * Returns at once, and the bitmap arrives later through listener.
     */
    public static void process(final Context context, Bitmap sourceBitmap, final ResourceItem2 effectFilter, final ResourceItem2 adjustFilter,
                               final ResourceItem2 borderFilter, final BitmapCallback listener) {

        BitmapFilterTask filterTask = new BitmapFilterTask();
        filterTask.setup(context, sourceBitmap, effectFilter, adjustFilter, borderFilter, listener);
        filterTask.runInBackground();
    }

    public void setup(final Context context, Bitmap sourceBitmap, final ResourceItem2 effectFilter, final ResourceItem2 adjustFilter,
                      final ResourceItem2 borderFilter, final BitmapCallback listener) {
        this.context = context;
        this.sourceBitmap = sourceBitmap;
        this.effectFilter = effectFilter;
        this.adjustFilter = adjustFilter;
        this.borderFilter = borderFilter;
        this.listener = listener;

        paint = new Paint();
        paint.setAntiAlias(true);
        // With DST_ATOP, the border's opaque pixels stay on top and the drawn image shows only
        // where the border is transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    public void runInBackground() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Starting from the source means the listener gets the source unchanged when
                    // all three filters are null, and gets null when the source is null.
                    result = sourceBitmap;
                    if (sourceBitmap != null) {

                        if (effectFilter != null) {
                            // A non-null filter of another type throws ClassCastException here,
                            // which lands in the catch.
                            FilterItem bf = (FilterItem) effectFilter;
                            result = FilterApplier.applyFilter(context, sourceBitmap, bf.getFilterType());
                        }

                        if (adjustFilter != null) {
                            AdjustRes af = (AdjustRes) adjustFilter;
                            Bitmap adjusted = AdjustHelper.applyAdjust(context, result, af.getParams());
                            // The effect output is freed only when it is a separate copy and the
                            // adjust step returned a new bitmap.
                            if (result != sourceBitmap && result != adjusted) {
                                result.recycle();
                            }
                            result = adjusted;
                        }

                        if (borderFilter != null) {
                            CollageTemplate db = (CollageTemplate) borderFilter;
                            // the border named "b00" is left out
                            if (!"b00".equals(db.getName())) {
                                CollageResult b = CollageRenderer.createCollage(context, sourceBitmap.getWidth(), sourceBitmap.getHeight(), db);
                                int border_l = b.getLeft();
                                int border_r = b.getRight();
                                int border_t = b.getTop();
                                int border_b = b.getBottom();

                                // Example: with a 1000x800 source and insets left 20, top 10,
                                // right 30, bottom 40, the rect is (20, 10, 970, 760).
                                Rect sRect = new Rect(border_l, border_t, sourceBitmap.getWidth()-border_r, sourceBitmap.getHeight()-border_b);

                                Bitmap tmp = b.getBitmap();
                                // Scaling to the source size lets the insets line up, and the
                                // unscaled frame is then freed.
                                Bitmap bImg = Bitmap.createScaledBitmap(tmp, sourceBitmap.getWidth(), sourceBitmap.getHeight(), false);
                                tmp.recycle();

                                // draw the filtered image inside the border's inner area
                                Canvas canvas = new Canvas(bImg);
                                canvas.drawBitmap(result, null, sRect, paint);

                                // The earlier stage is freed unless it is still the caller's
                                // source.
                                if (result != sourceBitmap) {
                                    result.recycle();
                                }
                                result = bImg;
                            }
                        }
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onResult(result);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure reports the original bitmap, and here the listener is called
                    // directly on the worker thread rather than through the handler.
                    if (listener != null) {
                        listener.onResult(sourceBitmap);
                    }
                }
            }
        }).start();
    }
}
