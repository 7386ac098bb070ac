package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.core.StickerListener;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The committed-text layer: each finished TextDrawer is rendered to a bitmap and added as a
 * sticker to the collage's sticker canvas.
 */
public class MWShowTextStickerView extends FrameLayout {

    /**
     * Set only through setStickerCanvasView. Until then addTextDrawer does nothing,
     * getStickerCount returns 0 and the visibility calls are ignored.
     */
    protected MWStickerCanvasView stickerView;
    /** The sticker of the text added or updated last. */
    protected StickerImage textSticker;
    /**
     * Maps each committed drawer to its sticker, so adding the same drawer again redraws that
     * sticker instead of placing a second one.
     */
    private final Map<TextDrawer, StickerImage> textStickers = new LinkedHashMap<TextDrawer, StickerImage>();
    private RectF surfaceSize;
    private MWInstaTextView instaTextView;
    private StickerImage touchedSticker;

    public MWShowTextStickerView(Context context) {
        super(context);
    }

    public MWShowTextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A double tap or the edit handle on a text sticker opens the editor on its drawer. */
    public void setStickerCanvasView(MWStickerCanvasView stickerView) {
        this.stickerView = stickerView;
        stickerView.setStickerListener(new StickerListener() {
            @Override
            public void onStickerTouched(StickerImage image) {
                // The last touched or selected sticker is what a later double tap edits. A blank
                // touch clears it, so a double tap then does nothing.
                touchedSticker = image;
            }

            @Override
            public void onBlankTouched() {
                touchedSticker = null;
            }

            @Override
            public void onStickerTransforming() {
            }

            @Override
            public void onStickerDoubleTapped() {
                editTouchedText();
            }

            @Override
            public void onStickerSelected(StickerImage image) {
                touchedSticker = image;
            }

            @Override
            public void onEditButtonTouched() {
                // the edit handle scales and rotates; a double tap edits the text
            }
        });
    }

    void setInstaTextView(MWInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    private void editTouchedText() {
        if (instaTextView == null || touchedSticker == null) {
            return;
        }
        // The search is by sticker reference. A sticker on the canvas that this view did not add
        // matches no entry and opens no editor.
        for (Map.Entry<TextDrawer, StickerImage> entry : textStickers.entrySet()) {
            if (entry.getValue() == touchedSticker) {
                instaTextView.editText(entry.getKey());
                return;
            }
        }
    }

    public int getStickerCount() {
        // Counts from the sticker canvas itself, not from textStickers.
        return stickerView != null ? stickerView.getStickersCount() : 0;
    }

    public void setSurfaceVisibility(int visibility) {
        if (stickerView != null) {
            stickerView.setVisibility(visibility);
        }
    }

    public void setSurfaceSize(RectF size) {
        this.surfaceSize = size;
    }

    public boolean containsTextDrawer(TextDrawer drawer) {
        return textStickers.containsKey(drawer);
    }

    /**
     * Adds the drawer as a new text sticker, or redraws its sticker when it was added before. A
     * drawer with empty text is not added.
     */
    public void addTextDrawer(TextDrawer drawer) {
        if (drawer == null || stickerView == null) {
            return;
        }
        StickerImage old = textStickers.get(drawer);
        // A drawer already on the canvas whose text is now empty keeps its sticker with the
        // previous bitmap.
        if (drawer.getText().length() == 0) {
            return;
        }
        Bitmap bitmap = renderTextDrawer(drawer);
        if (old != null) {
            old.setBitmap(bitmap);
            textSticker = old;
        } else {
            // Before layout the canvas reports a width and height of 0, so the size given to
            // setSurfaceSize is used instead. With neither, the value is 0 and the sticker is
            // offset from the top-left by minus half its size.
            int viewWidth = stickerView.getWidth() > 0 ? stickerView.getWidth()
                    : surfaceSize != null ? (int) surfaceSize.width() : 0;
            int viewHeight = stickerView.getHeight() > 0 ? stickerView.getHeight()
                    : surfaceSize != null ? (int) surfaceSize.height() : 0;
            // With no width known, the cap is one more than the bitmap's longest side. For a
            // 300x120 bitmap that is 301.
            int maxSize = viewWidth > 0 ? viewWidth : Math.max(bitmap.getWidth(), bitmap.getHeight()) + 1;
            StickerImage image = new StickerImage(maxSize);
            image.setBitmap(bitmap);
            Matrix init = new Matrix();
            Matrix move = new Matrix();
            Matrix zoom = new Matrix();
            // new text starts centred on the surface, on whole pixels so it stays sharp
            move.postTranslate((viewWidth - image.getDisplayWidth()) / 2, (viewHeight - image.getDisplayHeight()) / 2);
            stickerView.addSticker(image, init, move, zoom);
            textStickers.put(drawer, image);
            textSticker = image;
        }
        // Adding text shows the canvas again if setSurfaceVisibility had hidden it.
        if (stickerView.getVisibility() != VISIBLE) {
            stickerView.setVisibility(VISIBLE);
        }
        stickerView.updateStickers();
        stickerView.invalidate();
    }

    /** The drawer's box with a margin for its stroke, shadow and backgrounds. */
    public static Bitmap renderTextDrawer(TextDrawer drawer) {
        // The margin is half the text size plus 16 px on every side. For size 40 and content
        // 200.4x50, that gives margin 36 and a 273x122 bitmap.
        int margin = (int) (drawer.getPaint().getTextSize() / 2) + 16;
        int w = (int) Math.ceil(drawer.getContentWidth()) + margin * 2;
        int h = (int) Math.ceil(drawer.getContentHeight()) + margin * 2;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawer.draw(new Canvas(bitmap), margin, margin);
        return bitmap;
    }

    public void refresh() {
        invalidate();
        if (stickerView != null) {
            stickerView.invalidate();
        }
    }

    public void release() {
        // Only the mapping is dropped and the stickers stay on the canvas. A drawer added after
        // this gets a new sticker.
        textStickers.clear();
    }
}
