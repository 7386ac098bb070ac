/*
 * Receives a single Bitmap result, as AsyncFilter delivers its filtered output.
 */
package org.teldaria.lib.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onResult(Bitmap bitmap);
}
