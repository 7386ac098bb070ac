/*
 * Declares a host that is initialized with a context, given a callback, and asked whether it may
 * show in an activity.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.config;

import android.app.Activity;
import android.content.Context;

public interface StickerHost {
    void init(Context context);

    void setCallback(StickerHostCallback callback);

    boolean canShow(Activity activity);

    public static interface StickerHostCallback {
    }

}
