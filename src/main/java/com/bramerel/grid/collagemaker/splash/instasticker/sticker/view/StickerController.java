/*
 * Keeps an ordered list of sticker items, draws them and routes touches to them. The list order is
 * the stacking order: drawing walks it from first to last, and hit tests walk it from last to
 * first, so the last item is both on top and picked first. handleTouch settles selection on each
 * down event, then passes the event to a gesture detector and to the renderer. handleTouch,
 * removeSelected, getSelectedSticker and moveSelected use the renderer without a null check, so
 * setTouchHelper has to be called before them. exportBitmap reuses draw at the surface's output
 * size, so it only produces content after enableDrawing.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerItem;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.core.EditSurface;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.core.StickerListener;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.renderer.StickerRenderer;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;

import java.util.LinkedList;
import java.util.List;

public class StickerController {
    protected EditSurface surface;
    protected BitmapDrawable background;
    /**
     * Index 0 is drawn first and the last index is drawn on top. The list is also the lock that
     * addSticker, removeSticker, clearStickers and draw synchronize on.
     */
    protected List<StickerItem> stickers = new LinkedList<>();
    protected GestureDetector gestureDetector;
    protected StickerRenderer touchHelper;
    protected StickerListener listener;
    /**
     * Set by a down event on a sticker or by selectById. handleTouch compares against it so that
     * onStickerSelected fires only when the touched sticker changes.
     */
    protected StickerItem focused;
    /**
     * While false, draw only clears the canvas.
     */
    protected boolean enabled;
    protected FrameResource resource;

    /**
     * Appending puts the new sticker on top of the drawing order and first in hit tests. The cast
     * holds because the field starts as a LinkedList.
     */
    public void addSticker(StickerItem sticker) {
        synchronized (stickers) {
            ((LinkedList<StickerItem>) stickers).addLast(sticker);
        }
    }

    public void setResource(FrameResource resource) {
        this.resource = resource;
    }

    /**
     * Hands out the list itself, so callers that change it or iterate it alongside drawing should
     * lock on it as this class does.
     */
    public List<StickerItem> getStickers() {
        return stickers;
    }

    public void removeSticker(StickerItem sticker) {
        synchronized (stickers) {
            stickers.remove(sticker);
        }
    }

    /**
     * Only frame-mode images get the flag; all others are left as they are.
     */
    public void setAllLocked(boolean locked) {
        if (stickers != null) {
            synchronized (stickers) {
                if (stickers.size() > 0) {
                    for (int i = 0; i < stickers.size(); ++i) {
                        StickerItem item = stickers.get(i);
                        if (item.getImage().isFrameMode()) {
                            item.getImage().setCachedBlur(locked);
                        }
                    }
                }
            }
        }
    }

    public void enableDrawing() {
        synchronized (this) {
            enabled = true;
        }
    }

    public void disableDrawing() {
        synchronized (this) {
            enabled = false;
        }
    }

    /**
     * Blur caches are dropped first, and only for frame-mode images. That first loop runs outside
     * the lock; only the clear is synchronized.
     */
    public void releaseAll() {
        if (stickers != null) {
            if (stickers.size() > 0) {
                for (int i = 0; i < stickers.size(); ++i) {
                    StickerItem item = stickers.get(i);
                    if (item.getImage().isFrameMode()) {
                        item.getImage().clearBlurCache();
                    }
                }
            }
            synchronized (stickers) {
                stickers.clear();
            }
        }
    }

    public void clearStickers() {
        synchronized (stickers) {
            stickers.clear();
        }
    }

    public int count() {
        return stickers.size();
    }

    /**
     * Counts images that are not in frame mode. For three stickers with one in frame mode, the
     * result is 2.
     */
    public int countUnlocked() {
        int unlocked = 0;
        if (stickers != null && stickers.size() > 0) {
            for (int i = 0; i < stickers.size(); ++i) {
                if (!stickers.get(i).getImage().isFrameMode()) {
                    ++unlocked;
                }
            }
        }
        return unlocked;
    }

    public void setSurface(EditSurface surface) {
        this.surface = surface;
    }

    public void setBackground(BitmapDrawable bd) {
        this.background = bd;
    }

    /**
     * The detector is built only once, from the first renderer's context. Later calls swap the
     * renderer but keep that detector. Its callbacks read the controller's fields, so they follow
     * the new renderer and listener.
     */
    public void setTouchHelper(final StickerRenderer helper) {
        touchHelper = helper;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(touchHelper.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // handleTouch ignores the detector's return value, so the booleans returned by
                    // these callbacks do not change what handleTouch returns.
                    StickerItem item = findStickerAt(e.getX(), e.getY());
                    if (item != null) {
                        if (listener != null) {
                            listener.onStickerTouched(item.getImage());
                        }
                    } else {
                        if (listener != null) {
                            listener.onBlankTouched();
                        }
                    }
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Move the tapped sticker to the top of the stack.
                    StickerItem sticker = pickStickerAt(e.getX(), e.getY());
                    // Removing and re-adding moves the tapped sticker to the end of the list,
                    // which puts it on top. For example, [A, B, C] with A tapped becomes [B, C,
                    // A]. pickStickerAt has already sent onStickerSelected.
                    if (sticker != null) {
                        removeSticker(sticker);
                        addSticker(sticker);
                    }

                    return true;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (listener != null) {
                        // Sent on every scroll step the detector reports, not once per gesture.
                        listener.onStickerTransforming();
                    }
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (listener != null) {
                        listener.onStickerDoubleTapped();
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Clears the renderer's selection as well as removing the item, so no selection is left
     * pointing at a sticker that is gone.
     */
    public void removeSelected() {
        StickerItem item = touchHelper.getSelected();
        if (item != null) {
            stickers.remove(item);
            touchHelper.setSelected(null);
        }
    }

    public StickerImage getSelectedSticker() {
        StickerItem item = touchHelper.getSelected();
        if (item != null) {
            return item.getImage();
        }
        return null;
    }

    public void deselect() {
        if (touchHelper != null) {
            // Only the renderer's active flag is turned off; its selected item and the focused
            // field are kept.
            touchHelper.active = false;
        }
    }

    /**
     * If no image's mode matches id, nothing is selected. A call made before a renderer is set
     * changes nothing.
     */
    public void selectById(int id) {
        if (stickers != null) {
            synchronized (stickers) {
                StickerItem item = null;
                if (stickers.size() > 0) {
                    for (int i = 0; i < stickers.size(); ++i) {
                        item = stickers.get(i);
                        if (item != null && item.getImage().mode == id)
                            break;
                    }
                    // When nothing matches, the loop ends with item holding the last element, and
                    // this check turns that into null. For modes [3, 5] and id 7, item ends as the
                    // mode-5 sticker, 5 is not 7, so nothing is selected. When several images
                    // match, the first one in list order wins.
                    if (item != null && item.getImage().mode != id)
                        item = null;
                }
                if (item != null) {
                    if (touchHelper == null)
                        return;
                    touchHelper.setSelected(item);
                    touchHelper.active = true;
                    focused = item;
                }
            }
        }
    }

    public void moveSelected(int dx, int dy) {
        StickerItem item = touchHelper.getSelected();
        if (item != null) {
            if (item.getImage().isFixedSize())
                return;
            // The offsets are assigned, not added, so dx and dy are the new translation rather
            // than a step. Fixed-size images are skipped above.
            item.translateX = dx;
            item.translateY = dy;
        }
    }

    public StickerItem findStickerAt(float x, float y) {
        // Walking from the end means the topmost visible sticker under the point wins; hidden
        // stickers are never hit. No listener is told.
        for (int i = count() - 1; i >= 0; --i) {
            StickerItem item = stickers.get(i);
            if (item.visible) {
                if (item.containsPoint(x, y))
                    return item;
            }
        }
        return null;
    }

    public StickerItem pickStickerAt(float x, float y) {
        // Same top-down search as findStickerAt, but a hit is also reported through
        // onStickerSelected.
        for (int i = count() - 1; i >= 0; --i) {
            StickerItem item = stickers.get(i);
            if (item.visible) {
                if (item.containsPoint(x, y)) {
                    if (listener != null)
                        listener.onStickerSelected(item.getImage());
                    return item;
                }
            }
        }
        return null;
    }

    public boolean handleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event on the delete or edit button goes straight to the renderer and returns
            // its result. The gesture detector never sees that event, and the selection is left
            // unchanged.
            if (touchHelper.isOnDeleteButton((int) event.getX(), (int) event.getY())) {
                if (listener != null)
                    listener.onStickerTransforming();
                return touchHelper.onTouch(event);
            } else if (touchHelper.isOnEditButton((int) event.getX(), (int) event.getY())) {
                if (listener != null)
                    listener.onEditButtonTouched();
                return touchHelper.onTouch(event);
            } else {
                StickerItem item = findStickerAt(event.getX(), event.getY());
                if (item != null) {
                    touchHelper.active = true;
                    if (focused != item) {
                        focused = item;
                        if (listener != null)
                            listener.onStickerSelected(item.getImage());
                    }
                    touchHelper.setSelected(item);
                } else {
                    touchHelper.setSelected(null);
                    focused = null;
                    if (listener != null)
                        listener.onBlankTouched();
                }
            }
        }
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Every event, not only downs, reaches the detector first and then the renderer. The
        // renderer's result is what the view receives.
        return touchHelper.onTouch(event);
    }

    public void draw(Canvas canvas) {

        // Clearing comes before the enabled check, so a disabled controller leaves a fully
        // transparent canvas.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        if (!enabled)
            return;

        // The background is drawn first, so the surface, the stickers and the renderer sit on top
        // of it.
        if (background != null) {
            background.draw(canvas);
        }

        if (surface != null)
            surface.draw(canvas);

        // Holding the list lock while drawing makes addSticker and removeSticker on other threads
        // wait until the pass ends.
        synchronized (stickers) {
            if (stickers != null) {
                for (int i = 0; i < stickers.size(); ++i) {
                    StickerItem item = stickers.get(i);
                    if (item != null) {
                        if (item.visible) {
                            item.draw(canvas);
                        }
                    }
                }
            }
        }

        // The renderer draws last, so its output sits above every sticker.
        if (touchHelper != null)
            touchHelper.draw(canvas);

    }

    /**
     * These view sizes are the divisors exportBitmap uses to scale to the output size.
     */
    public void setSurfaceSize(int viewWidth, int viewHeight) {
        if (surface != null) {
            surface.setViewWidth(viewWidth);
            surface.setViewHeight(viewHeight);
        }
    }

    public Bitmap exportBitmap() {
        // The active flag is switched off before drawing and is not restored afterwards.
        if (touchHelper != null && touchHelper.active) {
            touchHelper.active = false;
        }
        int outWidth = surface.getOutputWidth();
        int outHeight = surface.getOutputHeight();

        // Scale from view coordinates to the output size.
        float sx = (float) outWidth / surface.getViewWidth();
        float sy = (float) outHeight / surface.getViewHeight();

        Bitmap output = Bitmap.createBitmap(outWidth, outHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.scale(sx, sy);
        // draw returns a cleared bitmap unless enableDrawing was called first.
        draw(canvas);
        return output;
    }

    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    public StickerItem getFocused() {
        return focused;
    }

}
