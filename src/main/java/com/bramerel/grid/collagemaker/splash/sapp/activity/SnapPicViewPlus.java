/*
 * A square editing view that renders the finished picture into a new bitmap by stacking layers: a
 * white fill, the overlay drawable, the photo from snapBitmapSource, the drag-snap layouts, and
 * finally the sticker result stretched over everything. onFinishInflate installs a result holder
 * that prefers the sticker canvas, and onSizeChanged rescales stickers whenever the square
 * resizes. exportAtSize hands its bitmap to resultListener, while applyFrame returns one sized
 * like a given bitmap.
 */
package com.bramerel.grid.collagemaker.splash.sapp.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.libmainsquare.view.PlusSquareView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.PlusDragSnapView;

public class SnapPicViewPlus extends PlusSquareView {

    PlusDragSnapView dragSnapView;

    public SnapPicViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sticker layer (snap_sticker_view), once laid out, is the top layer of the export. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final MWStickerCanvasView stickers = findViewById(R.id.snap_sticker_view);
        // The holder set up by the superclass is kept as the fallback, used while the sticker view
        // has not been laid out yet.
        final ResultHolder empty = resultHolder;
        if (stickers != null) {
            resultHolder = new ResultHolder() {
                @Override
                public Bitmap getResultBitmap() {
                    return stickers.getWidth() > 0 ? stickers.getResultBitmap() : empty.getResultBitmap();
                }
            };
        }
    }

    /** The square shrinks while the sticker bar is open: the stickers keep their place on the photo. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // On first layout oldw is 0, so the scaling is skipped and no division by zero happens.
        // Going from 1080 to 720 scales the stickers by about 0.667.
        if (oldw > 0) {
            ((MWStickerCanvasView) findViewById(R.id.snap_sticker_view)).scaleStickers((float) w / oldw);
        }
    }

    @Override
    public void exportAtSize(int size) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int w = size;
        int h = size;

        // The longer side gets the requested size, the other keeps the view's aspect ratio
        if (getWidth() > getHeight()) {
            float ratio = (float) getHeight() / getWidth();
            h = (int) (size * ratio);
        } else {
            float ratio = (float) getWidth() / getHeight();
            w = (int) (size * ratio);
        }

        Bitmap scaledBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setDrawFilter(drawFilter);
        canvas.drawColor(Color.WHITE);

        if (overlayDrawable != null) {
            overlayDrawable.setBounds(0, 0, w, h);
            overlayDrawable.draw(canvas);
            // Bounds go back to the view size so that later on-screen drawing of the overlay is
            // not affected.
            overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
        }

        Bitmap bitmap = snapBitmapSource.createBitmap(w, h);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
            // The photo layer is only needed for this export, so its memory is released right
            // away.
            bitmap.recycle();
        }

        // The view is looked up again on each export, and layouts are drawn only if the layout
        // contains it.
        dragSnapView = findViewById(R.id.drag_snap_view);
        if (dragSnapView != null) dragSnapView.drawLayouts(canvas);

        // The result bitmap is stretched from its own size onto the whole canvas and then
        // recycled. So the holder has to hand out a new bitmap on each call.
        Bitmap bit = resultHolder.getResultBitmap();
        Rect secRect = new Rect(0, 0, bit.getWidth(), bit.getHeight());
        Rect drawRect = new Rect(0, 0, w, h);
        canvas.drawBitmap(bit, secRect, drawRect, null);

        if (bit != null && !bit.isRecycled()) {
            bit.recycle();
        }

        // Without a listener, the exported bitmap is simply dropped.
        if (resultListener != null) {
            resultListener.onBitmapCreated(scaledBitmap);
        }
    }

    /**
     * Only the width and height of b are used. The layers are redrawn at that size, and the new
     * bitmap is returned to the caller, who owns it.
     */
    public Bitmap applyFrame(Bitmap b) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        int w = b.getWidth();
        int h = b.getHeight();
        Log.d("xlb", "w:" + w + "h:" + h);
        Bitmap scaledBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setDrawFilter(drawFilter);
        canvas.drawColor(Color.WHITE);

        if (overlayDrawable != null) {
            overlayDrawable.setBounds(0, 0, w, h);
            overlayDrawable.draw(canvas);
            overlayDrawable.setBounds(0, 0, getWidth(), getHeight());
        }

        Bitmap bitmap = snapBitmapSource.createBitmap(w, h);
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        dragSnapView = findViewById(R.id.drag_snap_view);
        if (dragSnapView != null) dragSnapView.drawLayouts(canvas);

        Bitmap bit = resultHolder.getResultBitmap();
        Rect secRect = new Rect(0, 0, bit.getWidth(), bit.getHeight());
        Rect drawRect = new Rect(0, 0, w, h);
        canvas.drawBitmap(bit, secRect, drawRect, null);

        if (bit != null && !bit.isRecycled()) {
            bit.recycle();
        }

        return scaledBitmap;
    }
}
