package com.bramerel.grid.collagemaker.splash.sysphotoselector.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide album loader: init binds it to a context and a media source, load queries the media
 * store on a worker thread and delivers the albums on the main thread. release drops the instance;
 * a result still in flight for a released instance is not delivered.
 */
public class MediaLoaderManager {

    private static MediaLoaderManager instance;

    private Context context;
    private final MediaSource source;
    private AlbumsLoadCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean released = false;

    private MediaLoaderManager(Context context, MediaSource source) {
        this.context = context;
        this.source = source;
    }

    /**
     * Marking the old instance released and dropping its callback keeps a load it already started
     * from calling into the new owner's screen.
     */
    public static synchronized void init(Context context, MediaSource source) {
        if (instance != null) {
            instance.released = true;
            instance.callback = null;
        }
        instance = new MediaLoaderManager(context, source);
    }

    public static synchronized MediaLoaderManager getInstance() {
        return instance;
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.released = true;
            instance.callback = null;
            instance.context = null;
            instance = null;
        }
    }

    public void setCallback(AlbumsLoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        // Copied once, because release nulls the field and the worker must keep the context it was
        // started with.
        final Context ctx = context;
        if (ctx == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AlbumData data = source.loadAlbums(ctx);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read once, so the null check and the call see the same callback.
                        // released is checked here on the main thread because the query itself
                        // cannot be stopped.
                        AlbumsLoadCallback cb = callback;
                        if (!released && cb != null) {
                            cb.onLoaded(data);
                        }
                    }
                });
            }
        }, "MediaLoaderManager").start();
    }
}
