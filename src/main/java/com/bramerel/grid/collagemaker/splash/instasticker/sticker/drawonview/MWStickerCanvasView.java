package com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.core.EditSurface;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.core.StickerListener;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerItem;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.renderer.StickerRenderer;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.view.StickerController;

/**
 * The sticker layer laid over a collage: it shows the stickers of its StickerController, passes
 * touches to it, and exports the layer as a bitmap of the view's size.
 */
public class MWStickerCanvasView extends View {
    protected StickerController controller = new StickerController();
    protected StickerRenderer renderer;

    public MWStickerCanvasView(Context context) {
        this(context, null);
    }

    public MWStickerCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller.setSurface(new EditSurface());
        // createDelegate is called from the constructor, so a subclass override runs before the
        // subclass's own fields are initialised.
        renderer = createDelegate(controller).createRenderer();
        renderer.setController(controller);
        controller.setTouchHelper(renderer);
        controller.enableDrawing();
    }

    /**
     * Subclasses return their own delegate to supply another renderer.
     */
    public StickerCanvasDelegate createDelegate(StickerController controller) {
        return new StickerCanvasDelegate(controller);
    }

    public class StickerCanvasDelegate {

        /**
         * The controller argument is ignored, and createRenderer links nothing to it.
         */
        public StickerCanvasDelegate(StickerController controller) {
        }

        public StickerRenderer createRenderer() {
            return new StickerRenderer(getContext());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resizes the surface on every layout change. Stickers are not rescaled here; see
        // scaleStickers.
        controller.setSurfaceSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The controller clears what it draws on, so it draws on a layer of its own.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        controller.draw(canvas);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = controller.handleTouch(event);
        // Redraws after every event, whether it was handled or not.
        invalidate();
        return handled;
    }

    public void setStickerListener(StickerListener listener) {
        controller.setListener(listener);
    }

    /**
     * Adds the image as a new, selected sticker placed by the move and zoom matrices; init is its
     * starting rotation.
     */
    public void addSticker(StickerImage image, Matrix init, Matrix move, Matrix zoom) {
        StickerItem item = new StickerItem(image);
        item.setRotation(init);
        item.setTranslation(move);
        item.concatScale(zoom);
        controller.addSticker(item);
        renderer.setSelected(item);
        // Shows the frame and handles of the new selection and turns their hit tests on.
        renderer.active = true;
    }

    /** Scales the stickers about the top left corner, for a layer now shown scale times as large. */
    public void scaleStickers(float scale) {
        for (StickerItem item : controller.getStickers()) {
            // Only the rotation matrix is post-scaled. The translation and scale matrices are left
            // as they are.
            item.getRotation().postScale(scale, scale);
        }
        invalidate();
    }

    public void updateStickers() {
        invalidate();
    }

    public void removeCurrentSticker() {
        controller.removeSelected();
        invalidate();
    }

    public Bitmap getResultBitmap() {
        return controller.exportBitmap();
    }

    public int getStickersCount() {
        return controller.count();
    }

    public int getStickersNoFreePuzzleCount() {
        return controller.countUnlocked();
    }
}
