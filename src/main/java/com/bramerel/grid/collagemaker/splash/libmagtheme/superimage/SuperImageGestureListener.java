/*
 * Callback for gesture changes: a scale factor, an x/y offset, and a rotation angle reported with
 * a point and the affected view.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.superimage;

import android.graphics.PointF;
import android.view.View;

public interface SuperImageGestureListener {
    void onScaleChanged(float scaleFactor);

    void onOffsetChanged(float offsetX, float offsetY);

    void onRotateChanged(float angle, PointF pointF,View itemView);
}
