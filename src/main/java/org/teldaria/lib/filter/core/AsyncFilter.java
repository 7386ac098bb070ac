/*
 * Runs a FilterType through FilterApplier, either synchronously through apply or on a new
 * background thread. It hands back the input bitmap when that bitmap is null, recycled or
 * filtering throws. The asynchronous path is setup then start3: the worker thread filters the
 * stored bitmap and posts the result through the handler. The callback therefore runs on the
 * thread whose Looper created the instance.
 */
package org.teldaria.lib.filter.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import org.teldaria.lib.callback.BitmapCallback;

public class AsyncFilter {
    private Bitmap bitmap;
    private FilterType filterType;
    private Context context;
    private BitmapCallback listener;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so instances must be
     * created on a Looper thread such as the main thread.
     */
    private final Handler handler = new Handler();

    public static Bitmap apply(Context ctx, Bitmap bitmap, FilterType filterType) {
        if (bitmap == null || bitmap.isRecycled()) {
            return bitmap;
        }
        // Any failure while filtering falls back to the original bitmap.
        try {
            return FilterApplier.applyFilter(ctx, bitmap, filterType);
        } catch (final Exception e) {
            return bitmap;
        } catch (final Throwable e) {
            return bitmap;
        }
    }

    /**
     * Creates a fresh instance for each call, so concurrent requests share no fields.
     */
    public static void applyAsync(final Context vContext, Bitmap original, FilterType filterType, BitmapCallback callback) {
        AsyncFilter asyncFilter = new AsyncFilter();
        asyncFilter.setup(vContext, original, filterType, callback);
        asyncFilter.start3();
    }

    public void setup(final Context vContext, final Bitmap original, final FilterType filterType,
                      final BitmapCallback callback) {
        this.context = vContext;
        bitmap = original;
        this.filterType = filterType;
        listener = callback;
    }

    /**
     * Filters on a background thread and delivers the result through the handler.
     */
    public void start3() {
        final Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = apply(context, bitmap, filterType);

                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResult(result);
                        }
                    }
                });

            }
        });
        t.start();
    }


}
