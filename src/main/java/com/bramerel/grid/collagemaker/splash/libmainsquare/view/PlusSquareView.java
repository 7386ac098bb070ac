/*
 * Draws a square editing canvas in layers: white, then the overlay drawable stretched over the
 * whole view, then the photo placed by photoRect, then the child views. onMeasure forces the view
 * square, and onDraw renders the layers on screen. exportAtSize repeats the same stack at any
 * pixel size, takes the photo layer from snapBitmapSource and a final top layer from resultHolder,
 * and passes the finished bitmap to resultListener. The two hooks default to the view's own
 * renderPhoto and a 1x1 transparent bitmap, so subclasses can replace either layer. The overlay's
 * bounds are shared between screen and export and are put back after each export.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The square editor's canvas: a background drawable filling the square, the photo fitted (or
 * filling) in the middle, and the child views above. exportAtSize draws the same layers into a
 * size x size bitmap and hands it to the OnBitmapCreatedListener.
 */
public class PlusSquareView extends FrameLayout {

    /** The photo layer drawn at w x h (transparent where the background shows). */
    public interface SnapBitmapSource {
        Bitmap createBitmap(int w, int h);
    }

    /** Top layer drawn over everything on export; the caller recycles it after drawing. */
    public interface ResultHolder {
        Bitmap getResultBitmap();
    }

    public interface OnBitmapCreatedListener {
        void onBitmapCreated(Bitmap bitmap);
    }

    /**
     * One filter is reused by onDraw, renderPhoto and exportAtSize, so scaled bitmaps are smoothed
     * the same way in every path.
     */
    protected DrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    protected Drawable overlayDrawable;
    protected SnapBitmapSource snapBitmapSource;
    protected ResultHolder resultHolder;
    protected OnBitmapCreatedListener resultListener;

    private Bitmap photo;
    private boolean fillSquare = false;
    private final Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public PlusSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default; without this the white fill, overlay and photo
        // would never be drawn.
        setWillNotDraw(false);
        snapBitmapSource = new SnapBitmapSource() {
            @Override
            public Bitmap createBitmap(int w, int h) {
                return renderPhoto(w, h);
            }
        };
        resultHolder = new ResultHolder() {
            @Override
            public Bitmap getResultBitmap() {
                // A new bitmap is made on each call because exportAtSize recycles whatever it
                // gets; stretched to size x size, a transparent pixel adds nothing visible.
                Bitmap empty = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                empty.eraseColor(Color.TRANSPARENT);
                return empty;
            }
        };
    }

    public void setPhoto(Bitmap bitmap) {
        this.photo = bitmap;
        invalidate();
    }

    public Bitmap getPhoto() {
        return photo;
    }

    /** true: the photo covers the whole square (cropped); false: it fits inside it. */
    public void setFillSquare(boolean fill) {
        this.fillSquare = fill;
        invalidate();
    }

    public void setOverlayDrawable(Drawable drawable) {
        this.overlayDrawable = drawable;
        if (drawable != null) {
            // Uses the current size, which is 0x0 before layout; onSizeChanged and onDraw set the
            // real bounds later.
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    public void setOnBitmapCreatedListener(OnBitmapCreatedListener listener) {
        this.resultListener = listener;
    }

    /** Where the photo goes in a w x h square. */
    protected RectF photoRect(int w, int h) {
        // An empty rectangle is returned when there is no photo or it has a zero side, which also
        // keeps the divisions below from dividing by zero.
        if (photo == null || photo.getWidth() == 0 || photo.getHeight() == 0) {
            return new RectF();
        }
        float sx = (float) w / photo.getWidth();
        float sy = (float) h / photo.getHeight();
        // Example: a 400x200 photo in a 100 square gives sx 0.25 and sy 0.5. Fitting takes 0.25,
        // giving 100x50 at (0,25,100,75). Filling takes 0.5, giving 200x100 at (-50,0,150,100),
        // and the parts past the edge are cut off.
        float scale = fillSquare ? Math.max(sx, sy) : Math.min(sx, sy);
        float pw = photo.getWidth() * scale;
        float ph = photo.getHeight() * scale;
        return new RectF((w - pw) / 2f, (h - ph) / 2f, (w + pw) / 2f, (h + ph) / 2f);
    }

    /** The photo layer at w x h: transparent, with the photo placed by photoRect. */
    protected Bitmap renderPhoto(int w, int h) {
        if (photo == null || photo.isRecycled() || w <= 0 || h <= 0) {
            // Returns null rather than an empty layer; exportAtSize then skips the photo layer.
            return null;
        }
        Bitmap layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(layer);
        canvas.setDrawFilter(drawFilter);
        // A null source rectangle draws the whole photo, scaled into photoRect.
        canvas.drawBitmap(photo, null, photoRect(w, h), photoPaint);
        return layer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int size;
        // An unspecified height, as inside a vertical scroll, leaves only the width as a limit,
        // and the reverse also holds. Otherwise the smaller side wins, so 1080 by 1920 gives 1080.
        // Both dimensions are then passed as EXACTLY that size, so the children are laid out in
        // the square.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = w;
        } else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = h;
        } else {
            size = Math.min(w, h);
        }
        int spec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(spec, spec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (overlayDrawable != null) {
            overlayDrawable.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        canvas.drawColor(Color.WHITE);
        if (overlayDrawable != null) {
            // Reset on every frame, because an overlay set before layout got 0x0 bounds.
            overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
            overlayDrawable.draw(canvas);
        }
        if (photo != null && !photo.isRecycled()) {
            canvas.drawBitmap(photo, null, photoRect(getWidth(), getHeight()), photoPaint);
        }
    }

    /** Draws background, photo, child views and top layer into a size x size bitmap and reports it. */
    public void exportAtSize(int size) {
        // size must be positive; Bitmap.createBitmap throws on a zero or negative size.
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.setDrawFilter(drawFilter);
        canvas.drawColor(Color.WHITE);
        if (overlayDrawable != null) {
            overlayDrawable.setBounds(0, 0, size, size);
            overlayDrawable.draw(canvas);
            // Put back to the view size so the drawable matches the screen again after the export.
            overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        Bitmap layer = snapBitmapSource != null ? snapBitmapSource.createBitmap(size, size) : null;
        if (layer != null) {
            canvas.drawBitmap(layer, null, new Rect(0, 0, size, size), null);
            // The layer belongs to this method and is freed straight after it is drawn.
            layer.recycle();
        }
        if (getWidth() > 0 && getHeight() > 0) {
            canvas.save();
            // Child views are laid out in view pixels. Scaling by size over width and by size over
            // height, for example 2160 / 1080 = 2, maps them onto the export. This step is skipped
            // before layout, when the width or height is 0.
            canvas.scale((float) size / getWidth(), (float) size / getHeight());
            dispatchDraw(canvas);
            canvas.restore();
        }
        Bitmap top = resultHolder.getResultBitmap();
        if (top != null) {
            canvas.drawBitmap(top, null, new Rect(0, 0, size, size), null);
            top.recycle();
        }
        if (resultListener != null) {
            // The listener gets the only reference to out and the method returns nothing, so with
            // no listener the bitmap is simply dropped.
            resultListener.onBitmapCreated(out);
        }
    }
}
