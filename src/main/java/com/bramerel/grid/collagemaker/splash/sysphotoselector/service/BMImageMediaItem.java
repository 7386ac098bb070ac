package com.bramerel.grid.collagemaker.splash.sysphotoselector.service;

import android.net.Uri;

/**
 * One image row of the media store: its content Uri, file path and the album (bucket) it is in.
 */
public class BMImageMediaItem {

    private final Uri uri;
    private final String path;
    private final String bucketName;
    private boolean cameraItem = false;

    /**
     * Both uri and path are kept because BitmapLoader reads from the path when it is readable,
     * else from the uri.
     */
    public BMImageMediaItem(Uri uri, String path, String bucketName) {
        this.uri = uri;
        this.path = path;
        this.bucketName = bucketName;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getBucketName() {
        return bucketName;
    }

    /**
     * True only for the placeholder cell that opens the camera; media store rows are never one.
     */
    public boolean isCameraItem() {
        return cameraItem;
    }
}
