/*
 * Fits a theme page into this view at the largest scale that keeps its aspect ratio, centres it,
 * and keeps the cell layer, text views and sticker layer in step with that scale. layoutContent
 * runs when setPuzzleConfig is called on a view that already has a size, or from onSizeChanged. It
 * creates or updates the CollageView at child index 0, rebuilds the text views above it, and
 * brings the sticker canvas to the front with the same bounds as the cells. Two index-aligned
 * lists are shared by the photo methods: sources holds the bitmaps as given, and photos holds what
 * the cells show, which may be filtered copies owned by this view. getResultBitmap paints texts
 * and stickers onto the cells' bitmap.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWShowTextStickerView;
import com.bramerel.grid.collagemaker.splash.libmagtheme.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.libmagtheme.material.StringPair;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.FrameRect;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.PuzzleConfig;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.TextStyle;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The magazine page: the theme's cells (a CollageView) scaled to fit this view and centred, the
 * theme's background, one text view per text piece of the theme, and a sticker layer of the same
 * size on top. getResultBitmap renders the page with all of them.
 */
public class PlusMagView extends FrameLayout implements CollageView.OnDrawViewListener {

    /**
     * The host's callbacks: onKeyboardVisibilityChanged comes only from onCellClicked, with true
     * when the tapped cell holds a photo; the size and offset callbacks fire at the end of every
     * layoutContent.
     */
    public interface OnMagContentChangeListener {
        void onKeyboardVisibilityChanged(boolean visible, int contentIndex, Rect contentRect);

        void onContentTouched();

        void onContentOffsetChanged(int offsetX, int offsetY);

        void onContentSizeChanged(int width, int height);
    }

    private OnMagContentChangeListener listener;
    private CollageView drawView;
    private final MWStickerCanvasView stickerCanvas;
    private MWShowTextStickerView stickerView;
    private final List<TextPuzzlePieceView> textViews = new ArrayList<TextPuzzlePieceView>();
    private PuzzleConfig config;
    /**
     * Stays index-aligned with photos: each entry of photos is either the same bitmap as here or a
     * filtered copy, and only such copies are recycled by releaseFiltered.
     */
    private final List<Bitmap> sources = new ArrayList<Bitmap>();
    private final List<Bitmap> photos = new ArrayList<Bitmap>();
    /**
     * Swapped only when both indexes fit, so it may be shorter than photos.
     */
    private final List<Uri> uris = new ArrayList<Uri>();
    /**
     * Stored even with no cell layer yet, so a CollageView created later in layoutContent still
     * gets it.
     */
    private int animDrawIndex = -1;
    /**
     * Set by layoutContent. The offsets turn view coordinates into page coordinates in
     * getResultBitmap.
     */
    private float scale = 1f;
    private int contentWidth;
    private int contentHeight;
    private int offsetX;
    private int offsetY;

    public PlusMagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built once and added again only when it has no parent, so stickers survive relayouts.
        stickerCanvas = new MWStickerCanvasView(context);
    }

    public void setOnMagContentChangeListener(OnMagContentChangeListener listener) {
        this.listener = listener;
    }

    public CollageView getDrawView() {
        return drawView;
    }

    public MWStickerCanvasView getSfcView_faces() {
        return stickerCanvas;
    }

    public void setStickerView(MWShowTextStickerView view) {
        this.stickerView = view;
    }

    /** The photos in cell order; the theme is drawn with them on the next setPuzzleConfig. */
    public void setPhotos(List<Bitmap> bitmaps, List<Uri> photoUris) {
        // Runs before the clears so filtered copies of the old photos are recycled while photos
        // and sources still line up.
        releaseFiltered();
        sources.clear();
        photos.clear();
        uris.clear();
        if (bitmaps != null) {
            sources.addAll(bitmaps);
            photos.addAll(bitmaps);
        }
        if (photoUris != null) {
            uris.addAll(photoUris);
        }
    }

    public void setAnmidrawIndex(int index) {
        animDrawIndex = index;
        if (drawView != null) {
            drawView.setAnmidrawIndex(index);
        }
    }

    public void setPuzzleConfig(PuzzleConfig config, boolean relayout) {
        this.config = config;
        // Without relayout, a new config is laid out only when no cell layer exists yet. At zero
        // size, onSizeChanged does the layout later.
        if (config != null && (relayout || drawView == null) && getWidth() > 0 && getHeight() > 0) {
            layoutContent(getWidth(), getHeight());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (config != null && w > 0 && h > 0) {
            layoutContent(w, h);
        }
    }

    /**
     * Fits the theme's page into w x h, centred, and builds the cells, background, texts and the
     * sticker layer at that scale.
     */
    private void layoutContent(int w, int h) {
        // Keeps the scale below from dividing by zero.
        if (config.getWidth() <= 0 || config.getHeight() <= 0) {
            return;
        }
        // Example: a 1000x800 view and a 500x500 theme give scale min(2, 1.6) = 1.6, content
        // 800x800, offsetX 100 and offsetY 0.
        scale = Math.min((float) w / config.getWidth(), (float) h / config.getHeight());
        contentWidth = (int) (config.getWidth() * scale);
        contentHeight = (int) (config.getHeight() * scale);
        offsetX = (w - contentWidth) / 2;
        offsetY = (h - contentHeight) / 2;

        if (drawView == null) {
            drawView = new CollageView(getContext());
            drawView.setOnDrawViewListener(this);
            // Index 0 keeps the cells beneath the text views and the sticker canvas added after
            // it.
            addView(drawView, 0, contentParams(offsetX, offsetY, contentWidth, contentHeight));
        } else {
            drawView.setLayoutParams(contentParams(offsetX, offsetY, contentWidth, contentHeight));
        }
        drawView.setAnmidrawIndex(animDrawIndex);
        // the cells read the photos while they are built
        drawView.setData(photos);
        drawView.setTemplate(config, scale);
        drawView.setBackground(createBackground());
        place(drawView, offsetX, offsetY, contentWidth, contentHeight);

        // The previous text views are removed, because their rects depend on the scale.
        for (TextPuzzlePieceView textView : textViews) {
            removeView(textView);
        }
        textViews.clear();
        for (TextStyle style : config.getTextPieces()) {
            // Pieces with no effects get no view. The first FrameRect gives the piece's place in
            // theme units.
            if (style.getEffects().isEmpty()) {
                continue;
            }
            FrameRect frame = style.getEffects().get(0);
            // Adding 0.5 before truncating rounds non-negative values to the nearest pixel. For
            // example, frame.left 10 at scale 1.6 gives offsetX + 16. The Math.max calls keep each
            // text view at least 1x1.
            int left = offsetX + (int) (frame.left * scale + 0.5f);
            int top = offsetY + (int) (frame.top * scale + 0.5f);
            int width = Math.max(1, (int) (frame.width * scale + 0.5f));
            int height = Math.max(1, (int) (frame.height * scale + 0.5f));
            TextPuzzlePieceView textView = new TextPuzzlePieceView(getContext());
            textView.setmTextPuzzlePiece(style);
            textView.setTextRect(new Rect(0, 0, width, height));
            addView(textView, contentParams(left, top, width, height));
            place(textView, left, top, width, height);
            textViews.add(textView);
        }

        // The newly added text views would otherwise sit above the stickers.
        if (stickerCanvas.getParent() == null) {
            addView(stickerCanvas, contentParams(offsetX, offsetY, contentWidth, contentHeight));
        } else {
            bringChildToFront(stickerCanvas);
            stickerCanvas.setLayoutParams(contentParams(offsetX, offsetY, contentWidth, contentHeight));
        }
        place(stickerCanvas, offsetX, offsetY, contentWidth, contentHeight);
        if (stickerView != null) {
            stickerView.setSurfaceSize(new RectF(0, 0, contentWidth, contentHeight));
        }
        if (listener != null) {
            listener.onContentSizeChanged(contentWidth, contentHeight);
            listener.onContentOffsetChanged(offsetX, offsetY);
        }
        invalidate();
    }

    /**
     * The margins place the child's top-left corner relative to this view.
     */
    private static LayoutParams contentParams(int left, int top, int width, int height) {
        LayoutParams lp = new LayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        return lp;
    }

    /** Lays the child out now, so the page can be rendered before the next layout pass. */
    private static void place(View child, int left, int top, int width, int height) {
        // Measuring and laying out at once gives the child real bounds straight away.
        // getResultBitmap depends on those bounds.
        child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        child.layout(left, top, left + width, top + height);
    }

    /** The theme's background picture (stretched, or tiled when the tile is set), else its colour. */
    private android.graphics.drawable.Drawable createBackground() {
        String tile = config.getBackgroundTile();
        // A non-empty tile name takes precedence over the background image path and also turns on
        // repeat tiling.
        String image = tile != null && tile.length() > 0 ? tile : config.getBackgroundImagePath();
        if (image != null && image.length() > 0) {
            Bitmap bitmap = loadThemeImage(image);
            if (bitmap != null) {
                BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                if (tile != null && tile.length() > 0) {
                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                }
                drawable.setBounds(0, 0, contentWidth, contentHeight);
                return drawable;
            }
        }
        // Used when there is no image name or the image fails to load.
        ColorDrawable color = new ColorDrawable(config.getBackgroundColor());
        color.setBounds(0, 0, contentWidth, contentHeight);
        return color;
    }

    private Bitmap loadThemeImage(String name) {
        // SDCARD themes join the description and the name with "/". Other themes concatenate them
        // directly as an asset path.
        if (config.getImageSource() == ImageSource.SDCARD) {
            return BitmapLoader.decodeSampled(getContext(), config.getDescription() + "/" + name, 1);
        }
        return com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(),
                config.getDescription() + name);
    }

    public void rotateCell(int degrees, int cellIndex) {
        if (drawView != null) {
            drawView.rotatePhoto(degrees, cellIndex);
        }
    }

    public void setMirror(int cellIndex) {
        if (drawView != null) {
            drawView.setMirror(cellIndex);
        }
    }

    /**
     * Every photo is shown through the filter, or as picked with none; the photos as picked are
     * kept to filter again.
     */
    public void setAllFilters(FilterItem filter) {
        // Resetting photos to sources first means each filter starts from the picked photo, never
        // from an earlier filter's output.
        releaseFiltered();
        for (int i = 0; i < sources.size(); i++) {
            Bitmap source = sources.get(i);
            // With a null filter or a null source there is no filtering. If the filter returns
            // null, the source is shown.
            Bitmap filtered = source == null || filter == null ? null
                    : FilterApplier.applyFilter(getContext(), source, filter.getFilterType());
            photos.set(i, filtered != null ? filtered : source);
        }
        if (drawView != null) {
            drawView.invalidate();
        }
    }

    private void releaseFiltered() {
        for (int i = 0; i < photos.size(); i++) {
            Bitmap b = photos.get(i);
            // Only bitmaps that are not among the sources are recycled. The photos as picked stay
            // usable for the next filter.
            if (b != null && !sources.contains(b) && !b.isRecycled()) {
                b.recycle();
            }
            // Puts the picked photo back in place of the recycled copy.
            if (i < sources.size()) {
                photos.set(i, sources.get(i));
            }
        }
    }

    /**
     * The page as shown: cells and decorations, then the texts, then the stickers; null before a
     * theme is laid out.
     */
    public Bitmap getResultBitmap() {
        // Null until a cell layer exists and has been laid out with a non-zero size.
        if (drawView == null || drawView.getWidth() <= 0 || drawView.getHeight() <= 0) {
            return null;
        }
        Bitmap result = drawView.getDrawResult();
        Canvas canvas = new Canvas(result);
        for (TextPuzzlePieceView textView : textViews) {
            Bitmap text = textView.renderBitmap(1f);
            // Text views are placed in view coordinates, so subtracting the offsets maps them onto
            // the page bitmap. Each temporary render is recycled after drawing.
            canvas.drawBitmap(text, textView.getLeft() - offsetX, textView.getTop() - offsetY, null);
            text.recycle();
        }
        // The sticker render is skipped when the canvas has no size or no stickers.
        if (stickerCanvas.getWidth() > 0 && stickerCanvas.getHeight() > 0 && stickerCanvas.getStickersCount() > 0) {
            Bitmap stickers = stickerCanvas.getResultBitmap();
            // Stretched to the result's size, which may differ from the sticker canvas's size.
            canvas.drawBitmap(stickers, null, new RectF(0, 0, result.getWidth(), result.getHeight()), null);
            stickers.recycle();
        }
        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports only the first touch down of each gesture. The event is still dispatched to the
        // children as usual.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && listener != null) {
            listener.onContentTouched();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A tap on a cell with a photo opens the cell tools; on an empty cell, the photo picker. */
    @Override
    public void onCellClicked(int index, Rect rect) {
        if (listener != null) {
            // An index past the photo list counts as an empty cell.
            listener.onKeyboardVisibilityChanged(index < photos.size() && photos.get(index) != null, index, rect);
        }
    }

    @Override
    public void onCellSwapped(int first, int second) {
        // Out-of-range indexes skip the swap, but the cell layer is still redrawn. photos and
        // sources are swapped together to keep them aligned.
        if (first >= 0 && second >= 0 && first < photos.size() && second < photos.size()) {
            Collections.swap(photos, first, second);
            Collections.swap(sources, first, second);
            if (first < uris.size() && second < uris.size()) {
                Collections.swap(uris, first, second);
            }
        }
        if (drawView != null) {
            drawView.invalidate();
        }
    }

    /** The watermark's close button takes the watermark off the page. */
    @Override
    public void onWaterMarkClick() {
        if (drawView != null) {
            // Replaces the cell layer's watermark with this pair: an asset path and a null second
            // value.
            drawView.setWaterMark(new StringPair("water_mark/img1.png", null));
        }
    }

    public void release() {
        // Recycles filtered copies before the lists are emptied. Detaching the listener stops the
        // cell layer from calling back into this view.
        releaseFiltered();
        sources.clear();
        photos.clear();
        uris.clear();
        textViews.clear();
        if (drawView != null) {
            drawView.setOnDrawViewListener(null);
        }
    }
}
