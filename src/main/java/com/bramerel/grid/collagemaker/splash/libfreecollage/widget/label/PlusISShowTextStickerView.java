/*
 * Extends the text-sticker overlay with sticker counts, placement of bitmap stickers at scattered
 * positions, and a release that also frees the text sticker's bitmap. Both counts return 0 while
 * stickerView is null.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWShowTextStickerView;

public class PlusISShowTextStickerView extends MWShowTextStickerView {
    public PlusISShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getStickerCount() {
        if (stickerView != null) {
            return (stickerView.getStickersCount());
        }
        return 0;
    }

    public int getStickerNoFreeCount() {
        if (stickerView != null) {
            return (stickerView.getStickersNoFreePuzzleCount());
        }
        return 0;
    }

    // random divisor in [3, 9] used to scatter new stickers
    private int getRandomNum() {
        // Math.random()*10 truncates to 0..9, so this starts at 1..10. A 1 becomes 3, a 9 or 10
        // becomes 9, and 2 to 8 are kept.
        int nRTt = (int) (Math.random() * 10) + 1;
        if (nRTt >= 9) {
            nRTt = 9;
        }
        if (nRTt <= 1) {
            nRTt = 3;
        }
        return nRTt;
    }

    /**
     * Scales the bitmap so its displayed width is a quarter of stickerView's width; a 800 px view
     * and a display width of 400 give zoom 0.5 and a 200 px sticker. stickerView must be non-null.
     */
    public void addSticker(Bitmap bitmap) {
        getWidth();
        StickerImage stickerImage = new StickerImage(getWidth());
        stickerImage.setBitmap(bitmap);
        float zoom = (stickerView.getWidth() / 4f) / stickerImage.getDisplayWidth();
        Matrix init = new Matrix();
        Matrix move = new Matrix();
        Matrix zoomMatrix = new Matrix();
        zoomMatrix.postScale(zoom, zoom);
        // x and y use two separate random divisors with integer division. For example, 800 / 4
        // gives a 200 px offset across.
        move.postTranslate(stickerView.getWidth() / getRandomNum(), stickerView.getHeight() / getRandomNum());
        stickerView.addSticker(stickerImage, init, move, zoomMatrix);
        // The overlay is shown and redrawn so the new sticker appears even if the overlay was
        // hidden.
        if (stickerView.getVisibility() != View.VISIBLE) {
            stickerView.setVisibility(View.VISIBLE);
        }
        stickerView.updateStickers();
        stickerView.invalidate();

    }

    @Override
    public void release() {
        // The base release runs first. Then the text sticker's bitmap is recycled, the current
        // sticker is removed and the reference is cleared; System.gc only requests a collection.
        super.release();
        if (textSticker != null) {
            Bitmap bitmap = textSticker.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            stickerView.removeCurrentSticker();
            textSticker = null;
        }
        System.gc();
    }
}
