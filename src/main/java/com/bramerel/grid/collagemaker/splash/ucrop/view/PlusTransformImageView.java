package com.bramerel.grid.collagemaker.splash.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * ImageView whose matrix holds the photo's rotation, scale and translation. loadImage decodes the
 * input (sampled down to the max bitmap size), remembers where a crop is to be written, and
 * reports the load on the main thread.
 */
public class PlusTransformImageView extends ImageView {

    public interface TransformListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix currentImageMatrix = new Matrix();
    protected TransformListener transformListener;
    protected Bitmap bitmap;
    protected Uri outputUri;
    private int maxBitmapSize = 0;
    /**
     * Scratch array reused by both matrix getters so they do not allocate on every call.
     */
    private final float[] values = new float[9];

    public PlusTransformImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public PlusTransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformListener listener) {
        this.transformListener = listener;
    }

    /** 0 picks a size from the screen. */
    public void setMaxBitmapSize(int size) {
        this.maxBitmapSize = size;
    }

    public int getMaxBitmapSize() {
        if (maxBitmapSize <= 0) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Twice the longer screen side, for example 3840 on a 1080 x 1920 screen; Math.max
            // keeps it at least 1 so the sampling loop in loadImage always ends.
            maxBitmapSize = Math.max(1, 2 * Math.max(dm.widthPixels, dm.heightPixels));
        }
        return maxBitmapSize;
    }

    /**
     * Decodes input with a power-of-two sample size so the longer side stays within the max bitmap
     * size, then reports onLoadComplete, or onLoadFailure when nothing can be decoded.
     */
    public void loadImage(Uri input, Uri output) throws Exception {
        this.outputUri = output;
        Bitmap decoded = null;
        Exception failure = null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContext().getContentResolver().openInputStream(input);
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                // The bounds pass uses up the stream, so the input is opened a second time for the
                // real decode.
                in.close();
            }
            int sample = 1;
            int max = getMaxBitmapSize();
            // The sample size doubles until the longer side fits; for example a 5000 px side with
            // a max of 3840 gives sample 2, decoding at 2500.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > max) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            in = getContext().getContentResolver().openInputStream(input);
            try {
                decoded = BitmapFactory.decodeStream(in, null, opts);
            } finally {
                in.close();
            }
        } catch (IOException | SecurityException e) {
            failure = e;
        }
        // the result is delivered on the main thread after the caller's set-up has finished
        final Bitmap result = decoded;
        // The error is only used when nothing was decoded; a decode that returns null without
        // throwing is reported as an IOException naming the input.
        final Exception error = failure != null ? failure : new IOException("cannot decode " + input);
        // Posted even when called on the main thread, so listener callbacks always come after
        // loadImage has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    if (transformListener != null) {
                        transformListener.onLoadFailure(error);
                    }
                } else {
                    // setImageBitmap then reports onLoadComplete.
                    setImageBitmap(result);
                }
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        this.bitmap = bm;
        super.setImageBitmap(bm);
        // A new image starts from an identity matrix before onImageLaidOut places it, so no
        // transform carries over from the previous image.
        currentImageMatrix.reset();
        onImageLaidOut();
        if (bm != null && transformListener != null) {
            transformListener.onLoadComplete();
        }
    }

    /** Places a newly set image; subclasses fit it to their crop bounds. */
    protected void onImageLaidOut() {
        setImageMatrix(currentImageMatrix);
    }

    /** Rotation of the matrix in degrees, -180 to 180. */
    public float getCurrentAngle() {
        currentImageMatrix.getValues(values);
        // For a 90 degree rotation MSKEW_X is -1 and MSCALE_X is 0, so atan2 gives -90 and the
        // negation returns 90.
        return (float) -(Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]) * (180 / Math.PI));
    }

    /** Scale factor of the matrix. */
    public float getMatrixScale() {
        currentImageMatrix.getValues(values);
        // Length of the first column, so rotation does not affect it; scale 2 rotated 90 degrees
        // gives MSCALE_X 0 and MSKEW_Y 2, which returns 2.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public float getCurrentScale() {
        return getMatrixScale();
    }

    public void postRotate(float deltaAngle, float px, float py) {
        // A zero change is skipped, so listeners only hear of real rotations.
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformListener != null) {
                transformListener.onRotate(getCurrentAngle());
            }
        }
    }

    /** Rotates about the view centre. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, getWidth() / 2f, getHeight() / 2f);
    }

    public void postScale(float deltaScale, float px, float py) {
        // A factor of 0 is skipped because it would collapse the matrix; 1 changes nothing but is
        // still applied and reported.
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(currentImageMatrix);
            if (transformListener != null) {
                transformListener.onScale(getCurrentScale());
            }
        }
    }

    public void postTranslate(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            currentImageMatrix.postTranslate(dx, dy);
            setImageMatrix(currentImageMatrix);
        }
    }
}
