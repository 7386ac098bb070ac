/*
 * Draws a grid collage and lets the user select and pan its photos. A template's cells are copied
 * into this view's own list, and each draw turns them into outlines through cellPaths, which
 * rewrites each cell's offset and border width so the px spacing settings become grid units.
 * drawCollage paints background, shadows, photos and frame in that order, for both onDraw and
 * renderBitmap. Per-photo edits live in photoStates, indexed like bitmaps. The on-screen frame and
 * its insets are cached until the size or frame changes, while exports build and recycle their
 * own. A touch maps to a cell, pans it on a drag and selects it on a tap.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWShowTextStickerView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameRenderer;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.render.IconRenderer;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background.PathResource;
import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import org.teldaria.lib.filter.gpu.GPUFilterType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The grid collage canvas. The current template's cells (polygons on a 3060-unit grid, scaled to
 * this view) each show one photo, centre-cropped, on top of the background; the cells are kept
 * apart by the inner spacing and from the edges by the outer spacing, can have round corners and
 * a shadow, and a nine-part frame can wrap the whole. A tap selects a photo (which can then be
 * panned, rotated, flipped or filtered), stickers and text live on the sticker layer (id
 * img_facial). renderBitmap draws the same composition at any width.
 */
public class PlusTemplateView extends RelativeLayout {

    /**
     * Told only after a tap that moved less than the touch slop: onPhotoClick once a cell with a
     * photo has become selected, onEmptyClick once a tap elsewhere has cleared the selection.
     */
    public interface TemplateActionListener {
        void onPhotoClick();

        void onEmptyClick();
    }

    /**
     * Called when a touch event leaves the sticker layer with fewer stickers than it had before
     * the event, as counted by dispatchTouchEvent.
     */
    public interface StickerActionListener {
        void onStickerRemoved();
    }

    public interface FilterClickListener {
    }

    /**
     * Receives the finished bitmap on the calling thread, before renderBitmap or exportBitmap
     * returns; the receiver owns it from then on.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }

    /** What the user did to one photo: pan (fraction of its cell), rotation, flips and filter. */
    private static class PhotoState {
        /**
         * Offset of the photo centre as a fraction of the cell bounds, summed from drags: panX 0.5
         * moves the centre by half the cell width.
         */
        float panX;
        float panY;
        /**
         * Degrees within (-360, 360) because rotate applies a modulo; photoMatrix swaps the
         * covering sides only when the value mod 180 is ±90.
         */
        float rotation;
        boolean flipHorizontal;
        boolean flipVertical;
        /**
         * Filtered copy of the photo at the same index, owned by this view and recycled on a new
         * filter, on new photos or in dispose; null means the original is drawn.
         */
        Bitmap filtered;
    }

    /**
     * Spacing defaults in px of the view's own width; exports scale them with the output width.
     */
    private static final int DEFAULT_SPACING = 10;
    private static final int DEFAULT_SHADOW_RADIUS = 10;

    public CollageTemplate currentTemplate;
    public int imageCount;
    /** The photos, one per cell in cell order; bitmapList is the same list. */
    public List<Bitmap> bitmaps;
    public List<Bitmap> bitmapList;
    /** Logical size of the collage: the export keeps its aspect ratio. */
    public int templateWidth;
    public int templateHeight;
    public TemplateActionListener templateActionListener;
    public StickerActionListener stickerActionListener;

    /**
     * This view's own copies of the template cells; cellPaths rewrites their offset and border
     * width on every call, so the template's cells must never be used here directly.
     */
    private List<CollageLayout> cells = new ArrayList<CollageLayout>();
    /**
     * Parallel to bitmaps by index; syncPhotoStates only appends, so when fewer photos arrive
     * without reset, the states of the later indexes stay behind and index i still belongs to
     * photo i.
     */
    private final List<PhotoState> photoStates = new ArrayList<PhotoState>();
    private int innerWidth = DEFAULT_SPACING;
    private int outerWidth = DEFAULT_SPACING;
    /**
     * Corner radius in px, turned into a CornerPathEffect on each outline; 0 leaves corners sharp.
     */
    private int radius = 0;
    /**
     * Turn of the whole cell layout in degrees about the area's centre.
     */
    private int rotationDegree = 0;
    private boolean shadow = false;
    private int shadowRadius = DEFAULT_SHADOW_RADIUS;
    /**
     * Shadow shift in px, applied equally right and down.
     */
    private int shadowOffset = 0;
    /**
     * Set by markOuterSetting and reported by getOutterHasSetting; drawing does not read it.
     */
    private boolean outerSetByUser = false;
    /**
     * Stored by refreshLayout so that refreshViews and refreshCollage can pass the same value back
     * in.
     */
    private boolean borderFlag = false;

    private ResourceItem2 background;
    /**
     * Decoded background picture, loaded lazily by drawBackground and dropped by
     * refreshBackground; colour backgrounds never load one.
     */
    private Bitmap backgroundBitmap;
    private FrameResource border;
    /**
     * Frame drawn at the on-screen size by screenFrame; dropped when the size, the frame resource
     * or the layout changes.
     */
    private Bitmap frameBitmap;
    /** The insets of frameBitmap: an export redraws the frame at its size on the same resource. */
    private final Rect screenInsets = new Rect();
    /**
     * Last filter applied to every photo; updateBitmaps reapplies it to new photos and
     * getCurrentFilterResCopy reports it.
     */
    private FilterItem allFilter;
    /** Cell masks by asset name; a name whose asset is missing maps to null. */
    private final Map<String, Bitmap> masks = new HashMap<String, Bitmap>();
    private FilterClickListener filterClickListener;

    private ViewGroup container;
    private MWStickerCanvasView stickerView;
    private MWShowTextStickerView textView;

    /**
     * Index of the selected cell or -1; outlined on screen and the target of rotate, flip and
     * setFilter.
     */
    private int selected = -1;
    /**
     * Cell under the finger since the last down, or -1; cleared on up and cancel.
     */
    private int touchedCell = -1;
    private float downX;
    /**
     * Point where the finger went down, used to measure the distance against touchSlop.
     */
    private float downY;
    /**
     * Position at the previous move, so each move pans by the step since then.
     */
    private float lastX;
    private float lastY;
    /**
     * Becomes true once the finger is farther than touchSlop from the down point, and then stays
     * true until the next down, making the gesture a pan instead of a tap.
     */
    private boolean dragged;
    private final int touchSlop;
    private final Paint photoPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlusTemplateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlusTemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A RelativeLayout skips onDraw by default; without this call the collage itself would
        // never be painted.
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(4);
        selectPaint.setColor(getResources().getColor(R.color.colorAccent));
        // Starts on plain white so drawBackground always has something to draw.
        background = defaultBackground();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Picks up the sticker layer from the inflated children, or adds one, so it exists before
        // any sticker or touch code runs.
        getSfcView_faces();
    }

    // ---- template and layout ----

    /** Applies a template at the given size (height first); null keeps the current template. */
    public void setCollageTemplate(CollageTemplate template, int height, int width) {
        // Stored before refreshLayout so exportHeight and referenceWidth see the requested size
        // before layout; onSizeChanged later overwrites both with the measured size.
        templateHeight = height;
        templateWidth = width;
        if (template != null) {
            useTemplate(template);
        }
        // Also recycles the cached on-screen frame and requests a new layout.
        refreshLayout(borderFlag);
    }

    /** Applies a template with the given outer/inner spacing and corner radius, px. */
    public void applyTemplate(CollageTemplate template, int frameWidth, int cornerRadius) {
        // The one frame width serves as both the outer and the inner spacing.
        setComposeInfo(template, frameWidth, frameWidth);
        setRadius(cornerRadius);
    }

    public void setComposeInfo(CollageTemplate template, int outerWidth, int innerWidth) {
        if (template == null) {
            return;
        }
        this.outerWidth = outerWidth;
        this.innerWidth = innerWidth;
        useTemplate(template);
        invalidate();
    }

    /**
     * Copies the cells instead of sharing them and drops a selection past the new cell count;
     * bitmaps and photoStates are left as they are.
     */
    private void useTemplate(CollageTemplate template) {
        currentTemplate = template;
        cells = IconRenderer.copyLayouts(getContext(), template.getLayouts());
        if (selected >= cells.size()) {
            selected = -1;
        }
    }

    /** A copy of the template shown now, with its own cells. */
    public CollageTemplate getmComposeInfoCopy() {
        if (currentTemplate == null) {
            return null;
        }
        CollageTemplate copy = new CollageTemplate();
        copy.setContext(getContext());
        copy.setName(currentTemplate.getName());
        copy.setIconFileName(currentTemplate.getIconFileName());
        copy.setIconType(currentTemplate.getIconType());
        copy.setImageFileName(currentTemplate.getImageFileName());
        copy.setImageType(currentTemplate.getImageType());
        copy.setScaleType(currentTemplate.getScaleType());
        // Copied from the template, not from this view's cells, so the copy keeps the template's
        // own offsets and border widths rather than the values cellPaths wrote here.
        copy.setLayouts(IconRenderer.copyLayouts(getContext(), currentTemplate.getLayouts()));
        return copy;
    }

    /** Inner and outer spacing in px; -1 leaves one unchanged. */
    public void setBorderWidth(int progress, int inner, int outer) {
        // Any negative value is ignored, not only -1.
        if (inner >= 0) {
            innerWidth = inner;
        }
        if (outer >= 0) {
            outerWidth = outer;
        }
        invalidate();
    }

    public int getInnerWidth() {
        return innerWidth;
    }

    public int getOuterWidth() {
        return outerWidth;
    }

    public void setRadius(int px) {
        // Negative radii are clamped to 0, which turns rounding off in cellPaths.
        radius = Math.max(0, px);
        invalidate();
    }

    public int getRadius() {
        return radius;
    }

    /** Turns the cell layout about the centre (the photos stay upright). */
    public void setRotationDegree(int degree) {
        // Only multiples of 360 skip the rotation matrix in cellPaths.
        rotationDegree = degree;
        invalidate();
    }

    public int getRotaitonDegree() {
        return rotationDegree;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        invalidate();
    }

    public void setShadowRadius(boolean enabled, int radius) {
        // Sets the on/off switch together with the blur radius, so a caller can turn the shadow
        // off here too.
        this.shadow = enabled;
        this.shadowRadius = radius;
        invalidate();
    }

    public void setShadowOffset(int px) {
        this.shadowOffset = px;
        invalidate();
    }

    /** Marks the outer spacing as chosen by the user. */
    public void markOuterSetting() {
        outerSetByUser = true;
    }

    public boolean getOutterHasSetting() {
        return outerSetByUser;
    }

    /**
     * Recycles the cached on-screen frame so the next draw rebuilds it at the current size; the
     * background picture is kept.
     */
    public void refreshLayout(boolean borderFlag) {
        this.borderFlag = borderFlag;
        recycle(frameBitmap);
        frameBitmap = null;
        requestLayout();
        invalidate();
    }

    public void setSettings(boolean borderFlag) {
        refreshLayout(borderFlag);
    }

    public void refreshViews() {
        refreshLayout(borderFlag);
    }

    public void refreshCollage() {
        // Drops the background picture as well as the frame, so both are reloaded on the next
        // draw.
        refreshBackground();
        refreshLayout(borderFlag);
    }

    public void refresh() {
        refreshCollage();
    }

    /** Reloads the background picture (a path background may have been rewritten). */
    public void refreshBackground() {
        // The next drawBackground reloads it through loadBackground.
        recycle(backgroundBitmap);
        backgroundBitmap = null;
        invalidate();
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    // ---- photos ----

    public void setBitmapList(List<Bitmap> bitmaps) {
        // Both fields hold the caller's list itself, so the view draws whatever that list holds at
        // draw time.
        this.bitmaps = bitmaps;
        this.bitmapList = bitmaps;
        // Grows photoStates so each photo has a state before it is drawn or touched.
        syncPhotoStates();
        invalidate();
    }

    /** Shows new photos; with reset the pans, turns and flips of the old ones are dropped. */
    public void updateBitmaps(List<Bitmap> bitmaps, boolean reset) {
        // Filtered copies were made from the old photos, so they are freed even without reset;
        // only pans, turns and flips survive.
        for (PhotoState state : photoStates) {
            recycle(state.filtered);
            state.filtered = null;
        }
        if (reset) {
            photoStates.clear();
        }
        setBitmapList(bitmaps);
        // The copies were just freed, so the last all-photo filter is run again on the new photos.
        if (allFilter != null) {
            setAllFilter(allFilter);
        }
    }

    public List<Bitmap> getBitmaps() {
        return bitmaps;
    }

    /**
     * Appends empty states until there is one per photo and never removes any.
     */
    private void syncPhotoStates() {
        int count = bitmaps == null ? 0 : bitmaps.size();
        while (photoStates.size() < count) {
            photoStates.add(new PhotoState());
        }
    }

    public void clearSelection() {
        selected = -1;
        invalidate();
    }

    /** Turns the selected photo by deg. */
    public void rotate(float deg) {
        PhotoState state = selectedState();
        if (state != null) {
            // The modulo keeps the sign of the sum: -90 twice gives -180, and 270 plus 180 gives
            // 90.
            state.rotation = (state.rotation + deg) % 360;
            invalidate();
        }
    }

    /** Mirrors the selected photo: -180 left-right, 0 top-bottom. */
    public void flip(float mode) {
        PhotoState state = selectedState();
        if (state == null) {
            return;
        }
        // Any value other than exactly -180 mirrors top-bottom.
        if (mode == -180f) {
            state.flipHorizontal = !state.flipHorizontal;
        } else {
            state.flipVertical = !state.flipVertical;
        }
        invalidate();
    }

    /**
     * Null when nothing is selected or the selected index has no state yet.
     */
    private PhotoState selectedState() {
        if (selected < 0 || selected >= photoStates.size()) {
            return null;
        }
        return photoStates.get(selected);
    }

    // ---- background and frame ----

    /** A colour, a saved picture (PathResource) or an image resource; null is the plain white. */
    public void setBackgroundResource(ResourceItem2 item) {
        // Null falls back to a fresh white colour; refreshBackground then drops any picture loaded
        // for the old background.
        background = item != null ? item : defaultBackground();
        refreshBackground();
    }

    public ResourceItem2 getBackgroundResource(Context context) {
        return background;
    }

    public void clearBackground() {
        setBackgroundResource(null);
    }

    /**
     * A new white ColorResource on each call; drawBackground fills it with drawColor and loads no
     * picture.
     */
    private ResourceItem2 defaultBackground() {
        ColorResource white = new ColorResource();
        white.setContext(getContext());
        white.setName("white");
        white.setColor(Color.WHITE);
        return white;
    }

    public void setBorderResource(FrameResource resource) {
        // Null removes the frame; the cached frame is recycled either way so screenFrame rebuilds
        // it from the new resource.
        border = resource;
        recycle(frameBitmap);
        frameBitmap = null;
        invalidate();
    }

    public FrameResource getBorderResource(Context context) {
        return border;
    }

    // ---- filters ----

    public void setFilterOnClickListener(FilterClickListener listener) {
        this.filterClickListener = listener;
    }

    /** Filters the selected photo. */
    public void setFilter(FilterItem filter) {
        // Without a selection nothing happens; the filter is not remembered, so updateBitmaps does
        // not reapply it.
        PhotoState state = selectedState();
        if (state != null) {
            applyFilter(selected, state, filter);
            invalidate();
        }
    }

    /** Filters every photo. */
    public void setAllFilter(FilterItem filter) {
        // Remembered so updateBitmaps can reapply it; only indexes below photoStates.size() get
        // filtered.
        allFilter = filter;
        for (int i = 0; i < photoStates.size(); i++) {
            applyFilter(i, photoStates.get(i), filter);
        }
        invalidate();
    }

    /**
     * A new FilterItem: the plain no-filter item when no all-photo filter was set, else the last
     * one's name and type; per-photo filters from setFilter are not reflected.
     */
    public FilterItem getCurrentFilterResCopy() {
        FilterItem copy = new FilterItem();
        copy.setContext(getContext());
        if (allFilter == null) {
            copy.setName("ori");
            copy.setFilterType(GPUFilterType.NOFILTER);
        } else {
            copy.setName(allFilter.getName());
            copy.setFilterType(allFilter.getFilterType());
        }
        return copy;
    }

    private void applyFilter(int index, PhotoState state, FilterItem filter) {
        // The old copy is freed first, so a null filter or NOFILTER returns the photo to its
        // original.
        recycle(state.filtered);
        state.filtered = null;
        if (filter == null || filter.getFilterType() == null || filter.getFilterType() == GPUFilterType.NOFILTER
                || bitmaps == null || index >= bitmaps.size()) {
            return;
        }
        Bitmap source = bitmaps.get(index);
        if (source != null && !source.isRecycled()) {
            Bitmap result = FilterApplier.applyFilter(getContext(), source, filter.getFilterType());
            // When the filter hands back the source itself no copy is kept, so later recycling
            // never frees a photo the caller owns.
            state.filtered = result != source ? result : null;
        }
    }

    // ---- stickers and text ----

    public MWStickerCanvasView getSfcView_faces() {
        // Looked up once: an existing child with id img_facial is reused, otherwise a full-size
        // layer is created and given that id so later lookups find it.
        if (stickerView == null) {
            View view = findViewById(R.id.img_facial);
            if (view instanceof MWStickerCanvasView) {
                stickerView = (MWStickerCanvasView) view;
            } else {
                stickerView = new MWStickerCanvasView(getContext(), null);
                stickerView.setId(R.id.img_facial);
                addView(stickerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        return stickerView;
    }

    /** Adds a sticker at a quarter of the width; several at once are spread over the canvas. */
    public void addSticker(Bitmap bitmap, boolean multi) {
        if (bitmap == null) {
            return;
        }
        MWStickerCanvasView canvasView = getSfcView_faces();
        // Before layout the sticker layer can still be 0 wide, so the view's own size stands in.
        int width = canvasView.getWidth() > 0 ? canvasView.getWidth() : getWidth();
        int height = canvasView.getHeight() > 0 ? canvasView.getHeight() : getHeight();
        StickerImage image = new StickerImage(width);
        image.setBitmap(bitmap);
        // Makes the sticker's shown width a quarter of the canvas width: a 100 px wide sticker on
        // an 800 px canvas gets zoom 2.
        float zoom = (width / 4f) / image.getDisplayWidth();
        Matrix init = new Matrix();
        Matrix move = new Matrix();
        Matrix zoomMatrix = new Matrix();
        zoomMatrix.postScale(zoom, zoom);
        // Centred by default: x leaves equal room on both sides of the quarter-width sticker, y
        // centres its scaled height.
        float x = (width - width / 4f) / 2f;
        float y = (height - image.getDisplayHeight() * zoom) / 2f;
        // With multi, the nth existing sticker count picks a slot of a 3x3 grid, row by row, inset
        // by 1/24 of the canvas; n = 4 on 900x900 gives x = y = 337.5, and from the tenth sticker
        // on the slots repeat.
        if (multi) {
            int n = canvasView.getStickersCount();
            x = (n % 3) * width / 3f + width / 24f;
            y = ((n / 3) % 3) * height / 3f + height / 24f;
        }
        // The sticker layer scales a sticker about its centre after moving it, so the move that
        // puts its scaled top-left corner at (x, y) is given in unscaled units.
        move.postTranslate((x + (zoom - 1) * image.getDisplayWidth() / 2f) / zoom,
                (y + (zoom - 1) * image.getDisplayHeight() / 2f) / zoom);
        // init stays the identity matrix; the move and the zoom are kept apart for the sticker
        // layer.
        canvasView.addSticker(image, init, move, zoomMatrix);
        // Makes the layer visible in case it was hidden.
        canvasView.setVisibility(VISIBLE);
        canvasView.invalidate();
    }

    /** The text layer of the editor; its texts are stickers on this view's sticker layer. */
    public void addTextView(MWShowTextStickerView textView) {
        this.textView = textView;
        // Sized now only if this view is laid out; otherwise onSizeChanged sizes it later.
        if (textView != null && getWidth() > 0) {
            textView.setSurfaceSize(new RectF(0, 0, getWidth(), getHeight()));
        }
    }

    // ---- output and lifecycle ----

    /** Draws the collage (background, photos, frame) width px wide, in the template's ratio. */
    public void renderBitmap(int width, BitmapCallback callback) {
        // Height follows the template ratio: templateWidth 600, templateHeight 900 and width 1200
        // give 1800.
        int height = exportHeight(width);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Not on screen, so no selection outline is drawn and a fresh frame is built at this size
        // and recycled afterwards.
        drawCollage(new Canvas(result), width, height, false);
        if (callback != null) {
            callback.onBitmapReady(result);
        }
    }

    /** The collage with its stickers and texts. */
    public void exportBitmap(final int width, final BitmapCallback callback) {
        renderBitmap(width, new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                // Only when the sticker layer has been laid out; its picture is stretched over the
                // whole export so stickers keep their place relative to the canvas, then recycled.
                Bitmap stickers = stickerView != null && stickerView.getWidth() > 0 ? stickerView.getResultBitmap() : null;
                if (stickers != null) {
                    new Canvas(bitmap).drawBitmap(stickers, null,
                            new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), photoPaint);
                    stickers.recycle();
                }
                if (callback != null) {
                    callback.onBitmapReady(bitmap);
                }
            }
        });
    }

    /**
     * Takes templateWidth/Height, else the view size; with neither known the export is square.
     * Rounds to nearest: width 1000 with a 960x1280 template gives 1333.
     */
    private int exportHeight(int width) {
        int w = templateWidth > 0 ? templateWidth : getWidth();
        int h = templateHeight > 0 ? templateHeight : getHeight();
        if (w <= 0 || h <= 0) {
            return width;
        }
        return (int) (width * ((float) h / w) + 0.5f);
    }

    /** Frees what the view made from the photos (filtered copies, background, frame). */
    public void dispose() {
        // The photos in bitmaps are not recycled here; only what the view made from them is.
        for (PhotoState state : photoStates) {
            recycle(state.filtered);
            state.filtered = null;
        }
        recycle(backgroundBitmap);
        backgroundBitmap = null;
        recycle(frameBitmap);
        frameBitmap = null;
        // The masks are freed as well and the map emptied, so the next draw loads them again.
        for (Bitmap mask : masks.values()) {
            recycle(mask);
        }
        masks.clear();
    }

    /** Lets go of the listeners, the text layer and the template. */
    public void release() {
        // Emptying cells and photoStates means later draws show only background and frame and
        // touches find no cell; bitmaps are freed separately by dispose.
        templateActionListener = null;
        stickerActionListener = null;
        filterClickListener = null;
        if (textView != null) {
            textView.release();
            textView = null;
        }
        cells = new ArrayList<CollageLayout>();
        photoStates.clear();
    }

    // ---- drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The measured size replaces any size passed to setCollageTemplate, so exports keep the
        // on-screen ratio.
        templateWidth = w;
        templateHeight = h;
        // The cached frame was drawn for the old size.
        recycle(frameBitmap);
        frameBitmap = null;
        if (textView != null) {
            textView.setSurfaceSize(new RectF(0, 0, w, h));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the view has a size.
        if (getWidth() > 0 && getHeight() > 0) {
            drawCollage(canvas, getWidth(), getHeight(), true);
        }
    }

    /**
     * Order matters: background first, then the cells translated into the area inside the frame's
     * insets, then the frame on top so its inner edge overlaps them. On screen the cached frame
     * and screenInsets are used; an export builds a fresh frame, reads the insets from the
     * resource right after building it, and recycles the frame at the end.
     */
    private void drawCollage(Canvas canvas, int width, int height, boolean onScreen) {
        drawBackground(canvas, width, height);
        Rect area = new Rect(0, 0, width, height);
        Bitmap frame = null;
        if (border != null) {
            frame = onScreen ? screenFrame(width, height) : makeFrame(width, height);
            if (frame != null) {
                Rect insets = onScreen ? screenInsets : frameInsets();
                area.set(insets.left, insets.top, width - insets.right, height - insets.bottom);
            }
        }
        // Scales the px settings from the view width to the output width: a 1920 wide export of a
        // 960 px view doubles spacing, radius and shadow, while on screen the factor is 1.
        float factor = width / (float) referenceWidth(width);
        canvas.save();
        canvas.translate(area.left, area.top);
        List<Path> paths = cellPaths(area.width(), area.height(), factor);
        for (int i = 0; i < paths.size(); i++) {
            Path path = paths.get(i);
            if (path != null) {
                drawCell(canvas, i, path, factor);
            }
        }
        // The selection outline appears only on screen, never in an export.
        if (onScreen && selected >= 0 && selected < paths.size() && paths.get(selected) != null) {
            canvas.drawPath(paths.get(selected), selectPaint);
        }
        canvas.restore();
        if (frame != null) {
            canvas.drawBitmap(frame, 0, 0, null);
            if (!onScreen) {
                frame.recycle();
            }
        }
    }

    /** The view width the px settings refer to. */
    private int referenceWidth(int fallback) {
        if (getWidth() > 0) {
            return getWidth();
        }
        return templateWidth > 0 ? templateWidth : fallback;
    }

    /** The cells' outlines on an area of the given size; factor scales the px settings. */
    private List<Path> cellPaths(int width, int height, float factor) {
        List<Path> paths = new ArrayList<Path>();
        // Math.max keeps an empty area from dividing by zero.
        float unitsPerPx = 3060f / Math.max(1, width);
        Matrix turn = new Matrix();
        turn.setRotate(rotationDegree, width / 2f, height / 2f);
        for (CollageLayout cell : cells) {
            cell.setOffset((int) (outerWidth * factor * unitsPerPx + 0.5f));
            cell.setBorderWidth((int) (innerWidth / 2f * factor * unitsPerPx + 0.5f));
            Path path = null;
            // A cell that cannot become a path leaves a null slot, so list indexes still line up
            // with photo indexes.
            try {
                path = IconRenderer.cellPath(cell, width, height);
            } catch (RuntimeException e) {
                path = null;
            }
            if (path != null) {
                // The turn is about the area's centre and touches only the outline; photoMatrix
                // fits the photo to the turned outline's bounds, so the photos stay upright.
                if (rotationDegree % 360 != 0) {
                    path.transform(turn);
                }
                // getFillPath with a CornerPathEffect produces the outline with its corners
                // rounded by the radius scaled to the output.
                if (radius > 0) {
                    Paint round = new Paint();
                    round.setStyle(Paint.Style.FILL);
                    round.setPathEffect(new CornerPathEffect(radius * factor));
                    Path rounded = new Path();
                    round.getFillPath(path, rounded);
                    path = rounded;
                }
            }
            paths.add(path);
        }
        return paths;
    }

    private void drawCell(Canvas canvas, int index, Path path, float factor) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // A white copy of the outline with a shadow layer, drawn before the photo so the photo
        // covers the white and only the shadow shows around it; cells without a photo keep the
        // white fill.
        if (shadow) {
            Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            shadowPaint.setColor(Color.WHITE);
            shadowPaint.setShadowLayer(Math.max(1f, shadowRadius * factor), shadowOffset * factor,
                    shadowOffset * factor, 0x99000000);
            canvas.drawPath(path, shadowPaint);
        }
        if (bitmaps == null || index >= bitmaps.size()) {
            return;
        }
        // A photo with no state yet is drawn untouched, using a throwaway state.
        PhotoState state = index < photoStates.size() ? photoStates.get(index) : new PhotoState();
        // The filtered copy takes the place of the original when it exists.
        Bitmap photo = state.filtered != null && !state.filtered.isRecycled() ? state.filtered : bitmaps.get(index);
        if (photo == null || photo.isRecycled()) {
            return;
        }
        // The cell's template name names an asset mask; when it loads, DST_IN keeps the photo only
        // where the mask, stretched over the cell bounds, is opaque.
        String maskName = index < cells.size() ? cells.get(index).getTemplateName() : null;
        Bitmap mask = maskName != null ? mask(maskName) : null;
        // saveLayer gives the mask its own layer to cut, so DST_IN does not erase the background
        // below; either call returns the count restoreToCount needs.
        int layer = mask != null ? canvas.saveLayer(bounds, null) : canvas.save();
        canvas.clipPath(path);
        canvas.drawBitmap(photo, photoMatrix(photo, state, bounds), photoPaint);
        if (mask != null) {
            Paint maskPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, null, bounds, maskPaint);
        }
        canvas.restoreToCount(layer);
    }

    /**
     * Loads each name once and caches the result, null included, so a missing asset is not tried
     * again until dispose clears the map; a recycled cached mask counts as none.
     */
    private Bitmap mask(String name) {
        if (!masks.containsKey(name)) {
            masks.put(name, BitmapLoader.loadAsset(getResources(), name));
        }
        Bitmap mask = masks.get(name);
        return mask != null && !mask.isRecycled() ? mask : null;
    }

    /** Covers the cell with the photo, centred, then applies the photo's flips, turn and pan. */
    private static Matrix photoMatrix(Bitmap photo, PhotoState state, RectF bounds) {
        boolean sideways = Math.abs(state.rotation % 180) == 90;
        float w = sideways ? photo.getHeight() : photo.getWidth();
        float h = sideways ? photo.getWidth() : photo.getHeight();
        float scale = Math.max(bounds.width() / w, bounds.height() / h);
        Matrix matrix = new Matrix();
        matrix.postTranslate(-photo.getWidth() / 2f, -photo.getHeight() / 2f);
        matrix.postScale(state.flipHorizontal ? -1 : 1, state.flipVertical ? -1 : 1);
        matrix.postRotate(state.rotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(bounds.centerX() + state.panX * bounds.width(),
                bounds.centerY() + state.panY * bounds.height());
        return matrix;
    }

    private void drawBackground(Canvas canvas, int width, int height) {
        // White first, so transparent backgrounds and pictures that fail to load show white.
        canvas.drawColor(Color.WHITE);
        if (background instanceof ColorResource) {
            // A colour fills the whole canvas, including the margins and the spacing between
            // cells.
            canvas.drawColor(((ColorResource) background).getColor());
            return;
        }
        if (backgroundBitmap == null || backgroundBitmap.isRecycled()) {
            backgroundBitmap = loadBackground();
        }
        if (backgroundBitmap == null) {
            return;
        }
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // The TITLE scale type tiles the picture at its pixel size; any other type centre-crops it
        // to cover the canvas.
        if (background instanceof ResourceItem
                && ((ResourceItem) background).getScaleType() == ResourceItem.ScaleType.TITLE) {
            paint.setShader(new BitmapShader(backgroundBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            canvas.drawRect(0, 0, width, height, paint);
        } else {
            canvas.drawBitmap(backgroundBitmap,
                    IconRenderer.centreCrop(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(),
                            new RectF(0, 0, width, height)), paint);
        }
    }

    /**
     * Tried in order: a PathResource's saved picture, a ResourceItem's image file, then the item's
     * icon; drawBackground keeps the result until refreshBackground.
     */
    private Bitmap loadBackground() {
        if (background instanceof PathResource) {
            return ((PathResource) background).loadBitmap();
        }
        if (background instanceof ResourceItem) {
            ResourceItem item = (ResourceItem) background;
            if (item.getImageFileName() != null) {
                return item.getLocalImageBitmap();
            }
        }
        return background != null ? background.getIconBitmap() : null;
    }

    /**
     * Rebuilt only when missing, recycled or of another size; screenInsets is copied from the
     * resource in the same step, so it holds the insets of this bitmap's size.
     */
    private Bitmap screenFrame(int width, int height) {
        if (frameBitmap == null || frameBitmap.isRecycled()
                || frameBitmap.getWidth() != width || frameBitmap.getHeight() != height) {
            recycle(frameBitmap);
            frameBitmap = makeFrame(width, height);
            screenInsets.set(frameInsets());
        }
        return frameBitmap;
    }

    /** The insets the frame renderer last wrote onto the frame resource. */
    private Rect frameInsets() {
        return new Rect(border.getLeftInset(), border.getTopInset(), border.getRightInset(), border.getBottomInset());
    }

    private Bitmap makeFrame(int width, int height) {
        // Any runtime failure of the frame renderer gives null, and drawCollage then draws no
        // frame and uses the full canvas for the cells.
        try {
            return FrameRenderer.createFrameBitmap(getContext(), width, height, border, null);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Counts the stickers before and after the children handle the event, so an event that
        // deletes a sticker on the sticker layer is reported.
        int stickers = stickerView != null ? stickerView.getStickersCount() : 0;
        boolean handled = super.dispatchTouchEvent(event);
        if (stickerView != null && stickerView.getStickersCount() < stickers && stickerActionListener != null) {
            stickerActionListener.onStickerRemoved();
        }
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for down keeps the rest of the gesture coming here.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragged = false;
                // Only cells with a photo are found, so a tap on an empty cell acts like a tap on
                // the background.
                touchedCell = cellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves before the slop is passed update lastX/lastY but do not pan, so that
                // distance is never applied.
                if (!dragged && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged && touchedCell >= 0 && touchedCell < photoStates.size()) {
                    // The step is divided by the cell's on-screen bounds to stay a fraction:
                    // dragging 50 px across a 200 px wide cell adds 0.25 to panX.
                    List<Path> paths = cellPaths(getWidth(), getHeight(), 1f);
                    RectF bounds = new RectF();
                    paths.get(touchedCell).computeBounds(bounds, true);
                    PhotoState state = photoStates.get(touchedCell);
                    state.panX += (event.getX() - lastX) / Math.max(1f, bounds.width());
                    state.panY += (event.getY() - lastY) / Math.max(1f, bounds.height());
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // Only a tap, never a drag, changes the selection and notifies the listener.
                if (!dragged) {
                    if (touchedCell >= 0) {
                        selected = touchedCell;
                        invalidate();
                        if (templateActionListener != null) {
                            templateActionListener.onPhotoClick();
                        }
                    } else {
                        clearSelection();
                        if (templateActionListener != null) {
                            templateActionListener.onEmptyClick();
                        }
                    }
                }
                touchedCell = -1;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel neither selects nor notifies.
                touchedCell = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Index of the photo cell under the point, or -1. */
    private int cellAt(float x, float y) {
        // Hit-tests on the same area as drawing, inside the frame insets when a frame is set, with
        // spacing unscaled. Cells are checked last to first, so where outlines overlap the one
        // drawn on top wins; the point is shifted into area coordinates and truncated to ints.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return -1;
        }
        Rect area = new Rect(0, 0, getWidth(), getHeight());
        // screenFrame may build the frame here so that screenInsets is current before it is used.
        if (border != null && screenFrame(getWidth(), getHeight()) != null) {
            area.set(screenInsets.left, screenInsets.top, getWidth() - screenInsets.right, getHeight() - screenInsets.bottom);
        }
        List<Path> paths = cellPaths(area.width(), area.height(), 1f);
        // Region.setPath needs a clip; outline parts outside the area, such as turned corners,
        // cannot be hit.
        Region clip = new Region(0, 0, area.width(), area.height());
        for (int i = paths.size() - 1; i >= 0; i--) {
            Path path = paths.get(i);
            if (path == null || bitmaps == null || i >= bitmaps.size()) {
                continue;
            }
            Region region = new Region();
            region.setPath(path, clip);
            if (region.contains((int) (x - area.left), (int) (y - area.top))) {
                return i;
            }
        }
        return -1;
    }

    private static void recycle(Bitmap bitmap) {
        // Null and already recycled bitmaps are skipped, so fields can be freed without checks.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
