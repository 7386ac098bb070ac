package com.bramerel.grid.collagemaker.splash.sysphotoselector.service;

/**
 * Receives the albums on the main thread; data is null when the media store could not be read.
 */
public interface AlbumsLoadCallback {
    /**
     * Called once per load; data may be null.
     */
    void onLoaded(AlbumData data);
}
