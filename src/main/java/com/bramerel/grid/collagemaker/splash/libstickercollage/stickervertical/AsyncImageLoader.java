/*
 * Provides one lazily created, process-wide loader holding a five-thread pool and a handler;
 * getInstance builds it under a class lock on first call, and loadBitmap returns null for every
 * input without touching either.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage.OnlineImageLoader.OnlineImageCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncImageLoader {

    private ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * Handler() binds to the looper of the constructing thread, which is whichever thread first
     * calls getInstance.
     */
    private final Handler mainHandler = new Handler();
    static String TAG = "AsyncImageLoader";
    static String CACHE_KEY_PREFIX = "cache_";

    private static AsyncImageLoader instance;

    private AsyncImageLoader() {
    }

    public static synchronized AsyncImageLoader getInstance() {
        if (instance == null) {
            instance = new AsyncImageLoader();
        }
        return instance;
    }

    public Bitmap loadBitmap(Context context, String paramString, OnlineImageCallback paramOnlineImageCallback, int paramInt) {

        return null;
    }

}
