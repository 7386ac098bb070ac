/*
 * Stacks a PlusGestureCropImageView and a PlusOverlayView that both fill the frame, and wires them
 * to each other. When the image view reports a crop aspect ratio, the overlay refits its rectangle
 * to that ratio. Every rectangle the overlay reports goes back to the image view: through
 * setCropRectKeepingImage while a corner is being dragged, and through setCropRect otherwise.
 */
package com.bramerel.grid.collagemaker.splash.ucrop.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The crop image view with the overlay above it, both made in code. A ratio change on the image
 * side redraws the overlay's rectangle; a rectangle change on the overlay side refits the image.
 */
public class PlusUCropView extends FrameLayout {
    private final PlusGestureCropImageView cropImageView;
    private final PlusOverlayView overlayView;

    public PlusUCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new PlusGestureCropImageView(context);
        overlayView = new PlusOverlayView(context);
        addView(cropImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added second, so it draws above the image and gets touches first.
        addView(overlayView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsChangeListener(new PlusGestureCropImageView.CropBoundsChangeListener() {
            @Override
            public void onCropAspectRatioChanged(float cropRatio) {
                overlayView.setTargetAspectRatio(cropRatio);
            }
        });
        overlayView.setOverlayViewChangeListener(new PlusOverlayView.OverlayViewChangeListener() {
            @Override
            public void onCropRectUpdated(RectF cropRect) {
                // Tells a corner drag apart from a refit caused by a ratio change or layout.
                if (overlayView.isDragging()) {
                    cropImageView.setCropRectKeepingImage(cropRect);
                } else {
                    cropImageView.setCropRect(cropRect);
                }
            }
        });
    }

    public PlusGestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public PlusOverlayView getOverlayView() {
        return overlayView;
    }
}
