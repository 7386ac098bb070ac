/*
 * Runs MediaSource.loadAlbums on a new named thread each time load is called and posts the result,
 * possibly null, to the main looper, where whatever callback is set at that moment receives it.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One-off album load: queries the media source on its own thread and hands the result to the
 * callback on the main thread.
 */
public class AlbumsLoader {

    private final Context context;
    private final MediaSource source;
    /**
     * Read only on the main thread when the result arrives, so a callback set after load but
     * before delivery still gets it; null drops the result.
     */
    private AlbumsLoadCallback callback;

    public AlbumsLoader(Context context, MediaSource source) {
        this.context = context;
        this.source = source;
    }

    public void setCallback(AlbumsLoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AlbumData data = source.loadAlbums(context);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onLoaded(data);
                        }
                    }
                });
            }
        }, "AlbumsLoader").start();
    }
}
