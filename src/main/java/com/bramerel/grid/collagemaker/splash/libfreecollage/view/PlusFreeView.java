/*
 * Composes the scrapbook editor canvas. setBitmaps fills three parallel lists: the caller's
 * photos, working copies that may be scaled down, and the versions shown, which filters and flips
 * replace. relayout then turns the shown list into frame stickers, placed by the catalog layout at
 * the compose index. onDraw paints the background under the child sticker canvas and dispatchDraw
 * paints the foreground over it; saveToBitmap repeats that order on an export bitmap. Taps
 * reported by the inner sticker canvas set the selected photo that setFilter and flipSelected act
 * on.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerItem;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWShowTextStickerView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.PlusTemplateFreeCollageActivity;
import com.bramerel.grid.collagemaker.splash.libfreecollage.border.item.BorderItem;
import com.bramerel.grid.collagemaker.splash.libfreecollage.item.CollageItem;
import com.bramerel.grid.collagemaker.splash.libfreecollage.layout.FreeLayoutCatalog;
import com.bramerel.grid.collagemaker.splash.libfreecollage.layout.LayoutCell;
import com.bramerel.grid.collagemaker.splash.libfreecollage.layout.LayoutTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The scrapbook canvas: a background picture (or a blurred photo), the photos laid out as tilted
 * frame stickers on a sticker canvas shared with text and decoration stickers, and an optional
 * foreground overlay on top. Photos are placed by the free layout of their count and the canvas
 * ratio; a tap on a photo opens its editor, a tap on empty space closes it.
 */
public class PlusFreeView extends FrameLayout {

    public interface FreeViewListener {
        void onImageBitmapLoaded(Bitmap bitmap, Uri uri);

        void dismissImageEditor();
    }

    public interface ExportCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /** Number of photos to lay out; set by the editor before setBitmaps. */
    public int photoCount;

    /**
     * The child view holding photo, text and decoration stickers. It is drawn between the
     * background and the foreground.
     */
    private final FreeStickerCanvas stickerCanvas;
    private final FreeLayoutCatalog catalog = new FreeLayoutCatalog();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private FreeViewListener listener;
    private MWShowTextStickerView textView;
    private int cropSize;

    // photos as handed in (owned by the caller), unfiltered working copies, and what is shown
    private final List<Bitmap> sources = new ArrayList<Bitmap>();
    /**
     * bases[i] is photo i at working size; it is the caller's bitmap itself when that is small
     * enough.
     */
    private final List<Bitmap> bases = new ArrayList<Bitmap>();
    /**
     * shown[i] is either bases[i] or a filtered bitmap made from it. Index i is also the index
     * given to photo i's StickerImage.
     */
    private final List<Bitmap> shown = new ArrayList<Bitmap>();
    private final List<Uri> uris = new ArrayList<Uri>();
    private final List<StickerItem> photoItems = new ArrayList<StickerItem>();
    /**
     * Position in the catalog's layout list for the current photo count and ratio. relayout resets
     * it to 0 when it is out of range.
     */
    private int composeIndex = 0;
    /**
     * Index of the photo tapped last; -1 until a photo is tapped.
     */
    private int selectedIndex = -1;
    private int layoutWidth;
    private int layoutHeight;
    private FrameResource borderRes;

    private CollageItem backgroundItem;
    private CollageItem foregroundItem;
    private Bitmap backgroundBitmap;
    private Bitmap foregroundBitmap;
    private Bitmap blurBitmap;

    public PlusFreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw unless this is cleared, and the background is painted there.
        setWillNotDraw(false);
        stickerCanvas = new FreeStickerCanvas(context);
        addView(stickerCanvas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCropSize(int px) {
        this.cropSize = px;
    }

    public void setViewFreePhotoEditorBarOnClickListener(FreeViewListener l) {
        this.listener = l;
    }

    public MWStickerCanvasView getSfcView_faces() {
        return stickerCanvas;
    }

    public void bindTextView(MWShowTextStickerView v) {
        this.textView = v;
    }

    /**
     * Takes the loaded photos; a photo larger than the crop size is shown from a scaled copy.
     */
    public void setBitmaps(List<Bitmap> photos, List<Uri> photoUris) {
        // Frees every bitmap made for the previous photos before the lists are refilled. The
        // caller's own bitmaps are left alone.
        destroyBitmaps();
        for (Bitmap b : photos) {
            sources.add(b);
            Bitmap base = b;
            int longer = Math.max(b.getWidth(), b.getHeight());
            // For example, a crop size of 1024 and a 4000 x 3000 photo give k = 0.256 and a 1024 x
            // 768 base. A crop size of 0 keeps every photo at full size.
            if (cropSize > 0 && longer > cropSize) {
                float k = (float) cropSize / longer;
                base = Bitmap.createScaledBitmap(b, Math.max(1, Math.round(b.getWidth() * k)),
                        Math.max(1, Math.round(b.getHeight() * k)), true);
            }
            bases.add(base);
            shown.add(base);
        }
        uris.clear();
        if (photoUris != null) {
            uris.addAll(photoUris);
        }
    }

    public void setStickerBorderRes(FrameResource res) {
        borderRes = res;
        for (StickerItem item : photoItems) {
            item.setResource(res);
        }
        stickerCanvas.invalidate();
    }

    public FrameResource getBorderResCopy() {
        return borderRes;
    }

    public int getComposeIndex() {
        return composeIndex;
    }

    public void setComposeIndex(int index) {
        composeIndex = index;
    }

    /** Number of photo stickers on the canvas (text and decoration stickers not counted). */
    public int getStickerFreeCount() {
        // Every sticker minus those counted as not part of the free puzzle; text and decoration
        // stickers fall in the second group.
        return stickerCanvas.getStickersCount() - stickerCanvas.getStickersNoFreePuzzleCount();
    }

    /** Takes the photos off the canvas; text and decoration stickers stay. */
    public void clearLayout() {
        List<StickerItem> list = stickerCanvas.stickers();
        // The sticker list is changed only while holding its own lock, both here and in relayout.
        synchronized (list) {
            list.removeAll(photoItems);
        }
        photoItems.clear();
        stickerCanvas.clearSelection();
    }

    /**
     * Places the photos on a width x height canvas by the layout at the compose index: each cell
     * gives the photo centre on the 306 x 306 reference square, its tilt and its scale, where
     * scale 1 makes the longer photo side a third of the shorter canvas side.
     */
    public void relayout(int width, int height) {
        if (shown.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        clearLayout();
        layoutWidth = width;
        layoutHeight = height;
        // Only an exactly square canvas uses the 1:1 layouts; any other shape uses COMPOSE_43.
        FreeLayoutCatalog.ComposeRatio ratio = width == height
                ? FreeLayoutCatalog.ComposeRatio.COMPOSE_11 : FreeLayoutCatalog.ComposeRatio.COMPOSE_43;
        List<LayoutTemplate> layouts = catalog.getLayoutsByCellCount(ratio, shown.size());
        if (layouts.isEmpty()) {
            return;
        }
        if (composeIndex < 0 || composeIndex >= layouts.size()) {
            composeIndex = 0;
        }
        LayoutTemplate template = layouts.get(composeIndex);
        float base = Math.min(width, height) / 3f;
        List<StickerItem> list = stickerCanvas.stickers();
        // Stops at whichever runs out first, cells or photos, so a photo without a cell gets no
        // sticker.
        for (int i = 0; i < template.cells.size() && i < shown.size(); i++) {
            LayoutCell cell = template.cells.get(i);
            Bitmap bitmap = shown.get(i);
            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();
            StickerImage image = new StickerImage(true, i);
            image.setBitmap(bitmap);
            image.width = bw;
            image.height = bh;
            image.borderColor = Color.WHITE;
            // The white frame is a 25th of the longer side, for example 40 px on a 1000 x 750
            // photo.
            image.borderWidth = Math.max(bw, bh) / 25f;
            // Makes the longer photo side base * cell.scale on screen. For example, a 900 x 900
            // canvas (base 300), cell scale 1.2 and a 1000 x 750 photo give s = 0.36, so the photo
            // is 360 px wide.
            float s = base * cell.scale / Math.max(bw, bh);
            float cx = cell.size.x * width / (float) LayoutTemplate.REFERENCE_SIZE;
            float cy = cell.size.y * height / (float) LayoutTemplate.REFERENCE_SIZE;
            Matrix rotation = new Matrix();
            rotation.setRotate((float) Math.toDegrees(cell.rotation), cx, cy);
            Matrix move = new Matrix();
            // The offset is divided by s; scaled by s again it is exactly cx - bw / 2 and cy - bh
            // / 2.
            move.setTranslate((cx - bw / 2f) / s, (cy - bh / 2f) / s);
            Matrix zoom = new Matrix();
            zoom.setScale(s, s);
            StickerItem item = new StickerItem(image);
            item.setRotation(rotation);
            item.setTranslation(move);
            item.concatScale(zoom);
            item.setResource(borderRes);
            // photos go under the text and decoration stickers, in layout order
            synchronized (list) {
                // Inserting at i keeps the photos at the front of the list in layout order, ahead
                // of stickers added earlier.
                list.add(i, item);
            }
            photoItems.add(item);
        }
        if (textView != null) {
            textView.setSurfaceSize(new RectF(0, 0, width, height));
        }
        stickerCanvas.invalidate();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // a ratio switch resizes the canvas: the photos are placed again on the new size
        if (!photoItems.isEmpty() && (w != layoutWidth || h != layoutHeight)) {
            relayout(w, h);
        }
    }

    public void refresh() {
        invalidate();
        stickerCanvas.invalidate();
    }

    /** A border given with the background data frames the photos; null changes nothing. */
    public void applyBgData(BorderItem data) {
        if (data != null) {
            setStickerBorderRes(data);
        }
    }

    public CollageItem getBackgroundItem(Context context) {
        return backgroundItem;
    }

    public CollageItem getForegroundItem(Context context) {
        return foregroundItem;
    }

    /** Shows the item's image under the photos; it replaces a blurred background. */
    public void setBackgroundItem(CollageItem item, PlusTemplateFreeCollageActivity.BgMode mode) {
        if (item == null) {
            return;
        }
        // Any blurred background is dropped, so the newly loaded picture is the one drawn.
        backgroundItem = item;
        blurBitmap = null;
        recycle(backgroundBitmap);
        // An item with no image file leaves the background null, and drawBackground then fills the
        // canvas with white.
        backgroundBitmap = loadAsset(item.getImageFile());
        invalidate();
    }

    /** Shows the item's overlay over the photos at width x height; BG_NOFG or no item removes it. */
    public void setForegroundItem(CollageItem item, int width, int height, PlusTemplateFreeCollageActivity.BgMode mode) {
        foregroundItem = item;
        recycle(foregroundBitmap);
        foregroundBitmap = null;
        if (item != null && mode != PlusTemplateFreeCollageActivity.BgMode.BG_NOFG) {
            Bitmap overlay = loadAsset(item.getIconFile());
            if (overlay != null && width > 0 && height > 0) {
                // Stretched to exactly width x height, not cropped. The unscaled overlay is
                // recycled only when createScaledBitmap actually made a new bitmap.
                foregroundBitmap = Bitmap.createScaledBitmap(overlay, width, height, true);
                if (foregroundBitmap != overlay) {
                    overlay.recycle();
                }
            } else {
                // Without a positive size the overlay keeps its asset size; drawForeground still
                // stretches it over the whole view.
                foregroundBitmap = overlay;
            }
        }
        invalidate();
    }

    /** The blurred picture replaces the background; the caller keeps owning the bitmap. */
    public void setBlurBackground(BitmapDrawable drawable, Bitmap bitmap) {
        blurBitmap = bitmap;
        invalidate();
    }

    public Bitmap getBlurBgBitmap() {
        return blurBitmap;
    }

    /** Filters the photo tapped last. */
    public void setFilter(FilterItem filter) {
        if (selectedIndex < 0 || selectedIndex >= bases.size() || filter == null) {
            return;
        }
        // Always filters the unfiltered base, so a new filter replaces the old one instead of
        // stacking on it. showPhoto then frees the previous filtered bitmap.
        showPhoto(selectedIndex, FilterApplier.applyFilter(getContext(), bases.get(selectedIndex), filter.getFilterType()));
    }

    public void setFilterAll(FilterItem filter) {
        if (filter == null) {
            return;
        }
        for (int i = 0; i < bases.size(); i++) {
            showPhoto(i, FilterApplier.applyFilter(getContext(), bases.get(i), filter.getFilterType()));
        }
    }

    /** 0 flips the photo tapped last upside down; 180 mirrors it left to right. */
    public void flipSelected(float degrees) {
        if (selectedIndex < 0 || selectedIndex >= bases.size()) {
            return;
        }
        Matrix m = new Matrix();
        // Exactly 0 flips the photo vertically; any other value flips it horizontally.
        if (degrees == 0f) {
            m.setScale(1, -1);
        } else {
            m.setScale(-1, 1);
        }
        Bitmap base = bases.get(selectedIndex);
        Bitmap flippedBase = Bitmap.createBitmap(base, 0, 0, base.getWidth(), base.getHeight(), m, true);
        Bitmap current = shown.get(selectedIndex);
        // With no filter applied, shown is the base itself, so one flipped bitmap serves both
        // lists. Otherwise the filtered bitmap is flipped separately, so the filter stays on the
        // photo.
        Bitmap flippedShown = current == base ? flippedBase
                : Bitmap.createBitmap(current, 0, 0, current.getWidth(), current.getHeight(), m, true);
        if (current != base) {
            recycleOwned(current);
        }
        // Recycled only when it was made here; a caller photo used directly as the base is left
        // alone.
        recycleOwned(base);
        bases.set(selectedIndex, flippedBase);
        showPhoto(selectedIndex, flippedShown);
    }

    private void showPhoto(int index, Bitmap bitmap) {
        // A null result, for example from a filter, leaves the photo as it was.
        if (bitmap == null) {
            return;
        }
        Bitmap old = shown.get(index);
        shown.set(index, bitmap);
        for (StickerItem item : photoItems) {
            // Finds the sticker by the index given to its StickerImage in relayout.
            if (item.getImage().getIndex() == index) {
                item.getImage().setBitmap(bitmap);
            }
        }
        // The replaced bitmap is freed unless it is still a base, for example the unfiltered photo
        // that a filter was applied to.
        if (old != bitmap && !bases.contains(old)) {
            recycleOwned(old);
        }
        stickerCanvas.invalidate();
    }

    /** Adds a decoration sticker a quarter of the canvas wide, in the middle. */
    public void addSticker(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Falls back to the last layout size when the view has not been measured yet.
        int w = getWidth() > 0 ? getWidth() : layoutWidth;
        int h = getHeight() > 0 ? getHeight() : layoutHeight;
        StickerImage image = new StickerImage(Math.max(w, 1));
        image.setBitmap(bitmap);
        // For example, an 800-wide canvas and a 400-wide sticker give zoom 0.5, so the sticker is
        // shown 200 wide.
        float zoom = (w / 4f) / Math.max(1, image.getDisplayWidth());
        Matrix init = new Matrix();
        Matrix move = new Matrix();
        Matrix zoomMatrix = new Matrix();
        zoomMatrix.postScale(zoom, zoom);
        move.postTranslate((w / 2f - image.getDisplayWidth() / 2f) / zoom, (h / 2f - image.getDisplayHeight() / 2f) / zoom);
        stickerCanvas.addSticker(image, init, move, zoomMatrix);
        stickerCanvas.updateStickers();
    }

    /**
     * Renders background, photos, stickers and foreground with the longer side at size pixels.
     */
    public void saveToBitmap(int size, ExportCallback callback) {
        int w = getWidth() > 0 ? getWidth() : layoutWidth;
        int h = getHeight() > 0 ? getHeight() : layoutHeight;
        if (w <= 0 || h <= 0 || size <= 0) {
            return;
        }
        // For example, size 2048 on a 1080 x 810 view gives k ≈ 1.896 and a 2048 x 1536 result.
        float k = (float) size / Math.max(w, h);
        Bitmap result = Bitmap.createBitmap(Math.max(1, Math.round(w * k)), Math.max(1, Math.round(h * k)),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Scaling the canvas lets every layer draw in view coordinates, just as on screen.
        canvas.scale(k, k);
        drawBackground(canvas, w, h);
        // The selection is cleared first so that no sticker is drawn as selected in the export.
        stickerCanvas.clearSelection();
        stickerCanvas.draw(canvas);
        drawForeground(canvas, w, h);
        if (callback != null) {
            callback.onBitmapReady(result);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw runs before the children draw, so the background ends up under the sticker
        // canvas. dispatchDraw then draws the foreground after them, on top.
        drawBackground(canvas, getWidth(), getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawForeground(canvas, getWidth(), getHeight());
    }

    private void drawBackground(Canvas canvas, int w, int h) {
        // A blurred background that has not been recycled takes precedence over the background
        // picture.
        Bitmap bg = blurBitmap != null && !blurBitmap.isRecycled() ? blurBitmap : backgroundBitmap;
        if (bg == null || bg.isRecycled()) {
            canvas.drawColor(Color.WHITE);
            return;
        }
        // centre crop: the picture covers the whole canvas
        float k = Math.max((float) w / bg.getWidth(), (float) h / bg.getHeight());
        float sw = w / k;
        float sh = h / k;
        // For example, a 1000 x 500 picture on a 600 x 600 view gives k = 1.2 and a 500 x 500
        // source starting at left 250.
        int left = (int) ((bg.getWidth() - sw) / 2);
        int top = (int) ((bg.getHeight() - sh) / 2);
        Rect src = new Rect(left, top, left + Math.max(1, (int) sw), top + Math.max(1, (int) sh));
        canvas.drawBitmap(bg, src, new RectF(0, 0, w, h), paint);
    }

    private void drawForeground(Canvas canvas, int w, int h) {
        if (foregroundBitmap != null && !foregroundBitmap.isRecycled()) {
            canvas.drawBitmap(foregroundBitmap, null, new RectF(0, 0, w, h), paint);
        }
    }

    private Bitmap loadAsset(String path) {
        // A null or empty path, such as the empty overlay name of an item without a foreground,
        // loads nothing.
        if (path == null || path.length() == 0) {
            return null;
        }
        return BitmapLoader.loadAsset(getResources(), path);
    }

    private void onPhotoTapped(int index) {
        selectedIndex = index;
        if (listener != null && index >= 0 && index < shown.size()) {
            Bitmap photo = shown.get(index);
            // the editor bar recycles what it gets, so it gets a copy
            listener.onImageBitmapLoaded(photo.copy(Bitmap.Config.ARGB_8888, true),
                    index < uris.size() ? uris.get(index) : null);
        }
    }

    private void onBlankTapped() {
        if (listener != null) {
            listener.dismissImageEditor();
        }
    }

    /**
     * releaseAll drops every sticker, text and decorations included, unlike clearLayout.
     */
    public void destroyStickers() {
        stickerCanvas.releaseStickers();
        photoItems.clear();
    }

    public void destroyBackground() {
        recycle(backgroundBitmap);
        recycle(foregroundBitmap);
        backgroundBitmap = null;
        foregroundBitmap = null;
        blurBitmap = null;
    }

    public void destroyBitmaps() {
        // Filtered versions are freed first, then the bases. recycleOwned skips the caller's
        // photos, which are still in sources at this point.
        for (Bitmap b : shown) {
            if (!bases.contains(b)) {
                recycleOwned(b);
            }
        }
        for (Bitmap b : bases) {
            recycleOwned(b);
        }
        sources.clear();
        bases.clear();
        shown.clear();
    }

    /** Recycles a bitmap made here; the caller's photos are left alone. */
    private void recycleOwned(Bitmap b) {
        if (b != null && !sources.contains(b) && !b.isRecycled()) {
            b.recycle();
        }
    }

    private static void recycle(Bitmap b) {
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }

    /**
     * The sticker layer of this canvas; a short tap on a photo or on empty space is reported to
     * the canvas.
     */
    private class FreeStickerCanvas extends MWStickerCanvasView {
        private float downX;
        private float downY;
        private final float slop;

        FreeStickerCanvas(Context context) {
            super(context);
            // 8 dp in pixels; a finger moving less than this still counts as a tap.
            slop = 8 * context.getResources().getDisplayMetrics().density;
        }

        List<StickerItem> stickers() {
            return controller.getStickers();
        }

        void clearSelection() {
            controller.deselect();
        }

        void releaseStickers() {
            controller.releaseAll();
            invalidate();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The parent view handles the event first, so on ACTION_UP getSelectedSticker reads
            // the selection this gesture left behind.
            super.onTouchEvent(event);
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                StickerImage selected = controller.getSelectedSticker();
                if (selected == null) {
                    onBlankTapped();
                } else if (selected.isFrameMode()) {
                    onPhotoTapped(selected.getIndex());
                }
            }
            // Always consumes the event, so the rest of the gesture keeps coming to this view.
            return true;
        }
    }
}
