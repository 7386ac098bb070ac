/*
 * Callback pair that reports a font download's success with its URL, or its failure with a
 * message.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.online;

public class FontDownloadCallbacks {
    interface DownloadCallback {
        void onSuccess(String fontUrl);
        void onFailure(String errorMessage);
    }
}
