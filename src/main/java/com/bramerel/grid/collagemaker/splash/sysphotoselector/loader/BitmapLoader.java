/*
 * Shares one loader across the app: loadBitmap keys each request on path and requested size,
 * answers from an LruCache when it can, and otherwise submits a decode task to a two-thread pool.
 * The task decodes in two passes (bounds, then sampled), caches a non-null result and posts the
 * callback to the main looper. Submitted futures are kept in a list guarded by its own lock, so
 * cancelAll can cancel those not yet running.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Thumbnail loader for the photo pickers: decodes a sampled-down bitmap of a media item on a
 * background thread, keeps recent thumbnails in a memory cache and reports each load on the main
 * thread.
 */
public class BitmapLoader {

    private static BitmapLoader instance;

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Future<?>> pending = new ArrayList<Future<?>>();

    private BitmapLoader() {
        // Cache budget in KB is an eighth of the maximum heap: a 256 MB heap gives 262144 / 8 =
        // 32768 KB.
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes are in KB to match the budget; integer division makes a bitmap under 1 KB
                // count as 0.
                return value.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    /**
     * Returns the cached thumbnail when there is one; otherwise starts a load, returns null and
     * calls back on the main thread (with a null bitmap when the image cannot be decoded).
     */
    public Bitmap loadBitmap(Context context, final BMImageMediaItem item, final int width, final int height,
                             final BitmapLoadCallback callback) {
        if (item == null) {
            return null;
        }
        // The size is part of the key, so a path p asked for at 144x144 is cached as p_144x144,
        // apart from other sizes of the same photo.
        final String key = item.getPath() + "_" + width + "x" + height;
        Bitmap cached = cache.get(key);
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }
        // The worker holds the application context when there is one, so a queued task does not
        // keep the calling screen's context.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (pending) {
            // Finished futures are pruned on each new request, so the list does not grow with
            // every load.
            for (Iterator<Future<?>> it = pending.iterator(); it.hasNext(); ) {
                if (it.next().isDone()) {
                    it.remove();
                }
            }
            Future<?> future = executor.submit(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = decode(appContext, item, Math.max(width, height));
                    if (bitmap != null) {
                        // Failed decodes are not cached, so a later request for the same key tries
                        // again; the callback still runs, with a null bitmap.
                        cache.put(key, bitmap);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onBitmapLoaded(bitmap, item.getPath());
                            }
                        }
                    });
                }
            });
            pending.add(future);
        }
        // Null means a load was started; two requests for the same key made before either finishes
        // each start their own decode.
        return null;
    }

    /**
     * Drops the loads that have not started yet.
     */
    public void cancelAll() {
        synchronized (pending) {
            for (Future<?> f : pending) {
                // cancel(false) does not interrupt: a task already running finishes, caches its
                // bitmap and still posts its callback.
                f.cancel(false);
            }
            pending.clear();
        }
    }

    /**
     * Cancels pending loads and empties the cache; bitmaps still shown stay valid.
     */
    public void clear() {
        cancelAll();
        cache.evictAll();
    }

    private static Bitmap decode(Context context, BMImageMediaItem item, int targetSize) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            readBitmap(context, item, opts);
            if (opts.outWidth <= 0 || opts.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            int shortSide = Math.min(opts.outWidth, opts.outHeight);
            // Doubles the sample while the short side would still be at least the target:
            // 4000x3000 with target 144 goes 2 (1500), 4 (750), 8 (375), 16 (187) and stops before
            // 32 (93), decoding about 250x187. A target of 0 or less keeps sample 1.
            while (targetSize > 0 && shortSide / (sample * 2) >= targetSize) {
                sample *= 2;
            }
            // Fresh options, so inJustDecodeBounds from the first pass does not carry into the
            // real decode.
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            return readBitmap(context, item, opts);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Reads from the file when its path is readable, else through the content resolver.
     */
    private static Bitmap readBitmap(Context context, BMImageMediaItem item, BitmapFactory.Options opts) throws Exception {
        String path = item.getPath();
        InputStream in;
        if (path != null && new File(path).canRead()) {
            in = new FileInputStream(path);
        } else if (item.getUri() != null) {
            in = context.getContentResolver().openInputStream(item.getUri());
        } else {
            return null;
        }
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in, null, opts);
        } finally {
            in.close();
        }
    }
}
