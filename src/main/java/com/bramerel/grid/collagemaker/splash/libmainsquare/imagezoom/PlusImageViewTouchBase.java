package com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.bitmap.ZoomBitmapDrawable;

/**
 * ImageView that shows its drawable through a base fit matrix followed by the user's zoom,
 * rotation, mirror and pan, all taken about the view centre so they survive a relayout.
 */
public class PlusImageViewTouchBase extends ImageView {

    public enum DisplayType {
        /** Drawn at its own size, centred. */
        NONE,
        /** Scaled up or down to fit the view. */
        FIT_TO_SCREEN,
        /** Scaled down to fit when larger than the view, else drawn at its own size. */
        FIT_IF_BIGGER
    }

    /**
     * Field initialisers run only after the ImageView constructor, so this is still null in any
     * setImageDrawable call made from that constructor.
     */
    protected Matrix baseMatrix = new Matrix();
    protected DisplayType displayType = DisplayType.FIT_IF_BIGGER;
    protected float zoom = 1f;
    protected float rotationDegrees = 0f;
    protected boolean mirrorX = false;
    protected boolean mirrorY = false;
    protected float panX = 0f;
    protected float panY = 0f;

    public PlusImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the MATRIX scale type makes ImageView draw through the matrix set in applyMatrix.
        setScaleType(ScaleType.MATRIX);
        // Runs before subclass constructors and field initialisers, so an overriding init must not
        // rely on subclass fields already being set.
        init();
    }

    /** Called once from the constructor; subclasses set themselves up here. */
    protected void init() {
    }

    public void setDisplayType(DisplayType type) {
        // Null or the current type changes nothing.
        if (type != null && type != displayType) {
            displayType = type;
            updateBaseMatrix();
        }
    }

    public void setFitToScreen(boolean fit) {
        setDisplayType(fit ? DisplayType.FIT_TO_SCREEN : DisplayType.FIT_IF_BIGGER);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(bitmap != null ? new ZoomBitmapDrawable(bitmap) : null);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (baseMatrix == null) {
            // still inside the ImageView constructor
            return;
        }
        // A new drawable starts unzoomed, unturned, unmirrored and unpanned before the fit is
        // worked out for it.
        resetState();
        updateBaseMatrix();
        onDrawableChanged(drawable);
    }

    /** Called whenever the drawable is replaced. */
    protected void onDrawableChanged(Drawable drawable) {
    }

    /** Clears zoom, rotation, mirror and pan. */
    protected void resetState() {
        zoom = 1f;
        rotationDegrees = 0f;
        mirrorX = false;
        mirrorY = false;
        panX = 0f;
        panY = 0f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new fit is needed only when the bounds change.
        if (changed) {
            updateBaseMatrix();
        }
    }

    protected void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        // Before the first layout these are 0 or less, and the base matrix then stays identity.
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // Example: a 1000 x 800 content area and a 2000 x 1000 drawable give min(0.5, 0.8) =
            // 0.5, so the image is 1000 x 500 and sits 150 px below the top padding.
            float scale = Math.min(vw / dw, vh / dh);
            // A scale above 1 means the drawable is smaller than the view, so FIT_IF_BIGGER keeps
            // it at its own size.
            if (displayType == DisplayType.NONE || (displayType == DisplayType.FIT_IF_BIGGER && scale > 1f)) {
                scale = 1f;
            }
            baseMatrix.postScale(scale, scale);
            baseMatrix.postTranslate(getPaddingLeft() + (vw - dw * scale) / 2f, getPaddingTop() + (vh - dh * scale) / 2f);
        }
        // Applied even when no fit was computed, so zoom, turn and pan still show.
        applyMatrix();
    }

    protected void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    /** A new matrix: the base fit followed by zoom, rotation, mirror and pan about the view centre. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(baseMatrix);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Zoom, turn and mirror use the whole view's centre, padding included. Pan comes last, so
        // it is in screen pixels whatever the zoom or angle.
        m.postScale(zoom, zoom, cx, cy);
        m.postRotate(rotationDegrees, cx, cy);
        m.postScale(mirrorX ? -1f : 1f, mirrorY ? -1f : 1f, cx, cy);
        m.postTranslate(panX, panY);
        return m;
    }

    /** The drawable's bounds as shown, in view coordinates; null without a drawable. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /** The user zoom relative to the base fit (1 = fitted). */
    public float getScale() {
        // The base fit scale is not included.
        return zoom;
    }

    public void zoomTo(float scale) {
        zoom = scale;
        applyMatrix();
    }

    public void postTranslate(float dx, float dy) {
        panX += dx;
        panY += dy;
        applyMatrix();
    }
}
