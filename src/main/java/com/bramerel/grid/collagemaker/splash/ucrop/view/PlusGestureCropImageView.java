package com.bramerel.grid.collagemaker.splash.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.bramerel.grid.collagemaker.splash.ucrop.callback.CropResultCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Photo under a fixed crop rectangle: pinch to zoom and drag to pan, always kept covering the
 * rectangle; cropAndSave cuts out what the rectangle shows at the photo's own resolution.
 */
public class PlusGestureCropImageView extends PlusTransformImageView {

    /** Told when the crop ratio changes, so the overlay can redraw its rectangle. */
    public interface CropBoundsChangeListener {
        void onCropAspectRatioChanged(float cropRatio);
    }

    private final RectF cropRect = new RectF();
    /**
     * A value of 0 or less means unset; it is then taken from the photo or the crop rectangle.
     */
    private float targetAspectRatio = 0f;
    private float maxScaleMultiplier = 10f;
    private long wrapAnimDuration = 500;
    private boolean scaleEnabled = true;
    private boolean rotateEnabled = true;
    private int maxResultImageSizeX = 0;
    /**
     * A value of 0 means no limit on that side.
     */
    private int maxResultImageSizeY = 0;
    /** Matrix scale at which the unrotated photo just covers the crop rectangle. */
    private float initialScale = 1f;
    private CropBoundsChangeListener cropBoundsChangeListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PlusGestureCropImageView(Context context) {
        this(context, null);
    }

    public PlusGestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Only the upper bound is clamped here. Shrinking below cover is undone by
                // wrapCropBounds when the finger lifts.
                float target = getMatrixScale() * detector.getScaleFactor();
                float max = initialScale * maxScaleMultiplier;
                if (target > max) {
                    target = max;
                }
                // Scaling by the ratio to the target lets the cap hold exactly rather than
                // overshoot.
                postScale(target / getMatrixScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // onScroll distances are previous minus current position, so they are negated to
                // make the photo follow the finger.
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setCropBoundsChangeListener(CropBoundsChangeListener listener) {
        this.cropBoundsChangeListener = listener;
    }

    /** 0 takes the loaded photo's own ratio. */
    public void setTargetAspectRatio(float ratio) {
        // With ratio 0 and no photo, the ratio stays 0 and the listener is not told.
        if (ratio == 0f && bitmap != null) {
            ratio = (float) bitmap.getWidth() / bitmap.getHeight();
        }
        targetAspectRatio = ratio;
        if (cropBoundsChangeListener != null && targetAspectRatio > 0) {
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
    }

    /** Sets the crop rectangle (view coordinates) and fits the photo to cover it. */
    public void setCropRect(RectF rect) {
        cropRect.set(rect);
        // The ratio is taken from the rectangle only if none was set.
        if (targetAspectRatio <= 0 && rect.height() > 0) {
            targetAspectRatio = rect.width() / rect.height();
        }
        fitImageToCrop();
    }

    /** Sets the crop rectangle (dragged in freestyle mode) and keeps the photo covering it. */
    public void setCropRectKeepingImage(RectF rect) {
        cropRect.set(rect);
        // Unlike setCropRect, the current zoom and pan are kept, and the photo is only enlarged or
        // moved as much as needed.
        wrapCropBounds();
    }

    public void setMaxScaleMultiplier(float multiplier) {
        this.maxScaleMultiplier = multiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        this.wrapAnimDuration = duration;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public void setMaxResultImageSizeX(int size) {
        this.maxResultImageSizeX = size;
    }

    public void setMaxResultImageSizeY(int size) {
        this.maxResultImageSizeY = size;
    }

    /** The photo is moved at once, so there is no running animation to stop. */
    public void cancelAnimations() {
    }

    @Override
    protected void onImageLaidOut() {
        // Without a set ratio, the photo's own ratio is used and setTargetAspectRatio notifies the
        // listener. Otherwise the existing ratio is re-sent.
        if (bitmap != null && targetAspectRatio <= 0) {
            setTargetAspectRatio(0f);
        } else if (bitmap != null && cropBoundsChangeListener != null) {
            cropBoundsChangeListener.onCropAspectRatioChanged(targetAspectRatio);
        }
        fitImageToCrop();
    }

    /** Resets the matrix so the unrotated photo covers the crop rectangle, centred on it. */
    private void fitImageToCrop() {
        // Without a photo or a non-empty rectangle, the matrix is applied as it stands.
        if (bitmap == null || cropRect.width() <= 0 || cropRect.height() <= 0) {
            setImageMatrix(currentImageMatrix);
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        // The larger of the two ratios covers both sides; e.g. a 4000x3000 photo in an 800x800
        // crop gives max(0.2, 0.267) = 0.267, so the photo becomes about 1067x800.
        initialScale = Math.max(cropRect.width() / bw, cropRect.height() / bh);
        currentImageMatrix.reset();
        currentImageMatrix.postScale(initialScale, initialScale);
        // This centres the scaled photo on the crop centre.
        currentImageMatrix.postTranslate(cropRect.centerX() - bw * initialScale / 2f,
                cropRect.centerY() - bh * initialScale / 2f);
        setImageMatrix(currentImageMatrix);
    }

    /** Zoom relative to the fitted photo (1 = just covering the crop rectangle). */
    @Override
    public float getCurrentScale() {
        return getMatrixScale() / initialScale;
    }

    /** Zooms about the crop centre to the given zoom relative to the fitted photo. */
    public void zoomTo(float scale) {
        float current = getMatrixScale();
        // This guards against dividing by a zero scale.
        if (current > 0) {
            postScale(scale * initialScale / current, cropRect.centerX(), cropRect.centerY());
        }
    }

    /** Rotates about the crop centre. */
    @Override
    public void postRotate(float deltaAngle) {
        // Rotating about the crop centre turns the photo under the rectangle in place.
        postRotate(deltaAngle, cropRect.centerX(), cropRect.centerY());
    }

    /** Crop rectangle corners mapped into photo pixels. */
    private float[] cropCornersInImage() {
        float[] pts = {cropRect.left, cropRect.top, cropRect.right, cropRect.top,
                cropRect.right, cropRect.bottom, cropRect.left, cropRect.bottom};
        Matrix inverse = new Matrix();
        // The inverse maps view points back into photo pixels.
        currentImageMatrix.invert(inverse);
        inverse.mapPoints(pts);
        return pts;
    }

    private static RectF bounds(float[] pts) {
        RectF r = new RectF(pts[0], pts[1], pts[0], pts[1]);
        for (int i = 2; i < pts.length; i += 2) {
            r.union(pts[i], pts[i + 1]);
        }
        return r;
    }

    /** Scales up and moves the photo until it covers the crop rectangle. */
    public void wrapCropBounds() {
        if (bitmap == null || cropRect.width() <= 0) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        RectF inImage = bounds(cropCornersInImage());
        // A value of k above 1 means the crop, measured in photo pixels, is wider or taller than
        // the photo, so the photo is zoomed by k. The 1.0001 factor overshoots slightly so float
        // rounding cannot leave a sliver uncovered.
        float k = Math.max(inImage.width() / bw, inImage.height() / bh);
        if (k > 1f) {
            currentImageMatrix.postScale(k * 1.0001f, k * 1.0001f, cropRect.centerX(), cropRect.centerY());
            inImage = bounds(cropCornersInImage());
        }
        // After scaling the crop fits within the photo, so at most one side per axis can overflow,
        // and only that side is corrected.
        float dx = inImage.left < 0 ? -inImage.left : (inImage.right > bw ? bw - inImage.right : 0);
        float dy = inImage.top < 0 ? -inImage.top : (inImage.bottom > bh ? bh - inImage.bottom : 0);
        if (dx != 0 || dy != 0) {
            // moving the crop by (dx, dy) in photo pixels = moving the photo the other way on screen
            float[] v = {dx, dy};
            // mapVectors applies scale and rotation but not translation, which is what a shift
            // needs.
            currentImageMatrix.mapVectors(v);
            currentImageMatrix.postTranslate(-v[0], -v[1]);
        }
        setImageMatrix(currentImageMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a photo, touches get the default handling.
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The photo snaps back to cover the rectangle only when the gesture ends, so during a
            // pinch or drag it may briefly leave gaps.
            wrapCropBounds();
        }
        // Consuming every event keeps both detectors receiving the full gesture stream.
        return true;
    }

    /**
     * Renders what the crop rectangle shows at the photo's resolution (limited to the max result
     * size), writes it to the output uri and reports its size and offset in photo pixels.
     */
    public void cropAndSave(Bitmap.CompressFormat format, int quality, CropResultCallback callback) {
        try {
            if (bitmap == null || outputUri == null || cropRect.width() <= 0 || cropRect.height() <= 0) {
                throw new IllegalStateException("nothing to crop");
            }
            // Wrapping first makes the saved area lie fully inside the photo.
            wrapCropBounds();
            float scale = getMatrixScale();
            // 1/scale converts view pixels to photo pixels; e.g. a matrix scale of 0.25 and an
            // 800px crop gives 3200px.
            float outScale = 1f / scale;
            int width = Math.round(cropRect.width() * outScale);
            int height = Math.round(cropRect.height() * outScale);
            float limit = 1f;
            // The smaller limit keeps both sides in bounds with the same ratio; e.g. 3200x2400
            // with a 2000 max gives 0.625, so 2000x1500.
            if (maxResultImageSizeX > 0 && width > maxResultImageSizeX) {
                limit = Math.min(limit, (float) maxResultImageSizeX / width);
            }
            if (maxResultImageSizeY > 0 && height > maxResultImageSizeY) {
                limit = Math.min(limit, (float) maxResultImageSizeY / height);
            }
            if (limit < 1f) {
                outScale *= limit;
                width = Math.round(cropRect.width() * outScale);
                height = Math.round(cropRect.height() * outScale);
            }
            // createBitmap rejects a zero size.
            width = Math.max(1, width);
            height = Math.max(1, height);
            // The offsets are read after the wrap so they describe the area actually saved.
            RectF inImage = bounds(cropCornersInImage());

            Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            // The view matrix is shifted so the crop's top-left becomes the origin, then scaled so
            // the crop rectangle fills the output exactly.
            Matrix m = new Matrix(currentImageMatrix);
            m.postTranslate(-cropRect.left, -cropRect.top);
            m.postScale((float) width / cropRect.width(), (float) height / cropRect.height());
            canvas.drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));

            // The output uri is used as a plain file path.
            File file = new File(outputUri.getPath());
            OutputStream os = new FileOutputStream(file);
            try {
                out.compress(format, quality, os);
            } finally {
                // The stream is closed even if compress throws, and that error then reaches
                // onError.
                os.close();
            }
            out.recycle();
            callback.onSuccess(outputUri, width, height, Math.round(inImage.left), Math.round(inImage.top));
        } catch (Exception e) {
            // The callback runs on the calling thread, whichever one that is.
            callback.onError(e);
        }
    }
}
