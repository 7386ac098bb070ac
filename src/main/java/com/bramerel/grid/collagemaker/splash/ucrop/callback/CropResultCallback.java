/*
 * Receives either the saved uri with the crop's pixel size and its offset in the source photo, or
 * the error.
 */
package com.bramerel.grid.collagemaker.splash.ucrop.callback;

import android.net.Uri;

/**
 * Outcome of PlusGestureCropImageView.cropAndSave.
 */
public interface CropResultCallback {
    void onSuccess(Uri resultUri, int imageWidth, int imageHeight, int offsetX, int offsetY);

    void onError(Throwable t);
}
