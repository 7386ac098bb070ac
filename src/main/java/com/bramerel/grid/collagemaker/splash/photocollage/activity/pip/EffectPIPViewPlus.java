/*
 * Builds a picture-in-picture image from one source photo: a square, blurred and colour-filtered
 * backdrop fills the view, and a filtered copy of the photo sits inside a movable, zoomable crop
 * window, clipped by a mask bitmap, with an overlay bitmap drawn on top. setBitmaps makes the
 * front and blurred copies and needs the view size from onSizeChanged, because the blur is scaled
 * to viewWidth. setMaskedBitmaps supplies the mask and overlay. Drawing stays blank until both
 * calls have run. setCropWindow must come before any pan or pinch, since moveCropWindow and
 * zoomCropWindow read cropBounds. The filter and blur-intensity methods rebuild their bitmaps from
 * the kept unfiltered copies and then redraw.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.pip;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.GPUFilterType;
import org.teldaria.lib.filter.gpu.father.FilterGroup;
import org.teldaria.lib.filter.gpu.father.GPUImageFilter;
import org.teldaria.lib.filter.gpu.blur.BlurFilter;
import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;

/**
 * Holds one bitmap for each stage of the effect, plus the crop-window and touch state that onDraw
 * and the gesture code share.
 */
public class EffectPIPViewPlus extends View {

    /**
     * frontOriBitmap is the unfiltered front image that the front filter reads. blurOriBitmap is
     * the square, view-width copy kept unblurred so the blur chain can be rerun on it.
     */
    private Bitmap frontOriBitmap, blurOriBitmap;
    /**
     * Output of the front filter. It is drawn stretched into the crop window.
     */
    private Bitmap filteredFrontBitmap;
    /**
     * Only its alpha matters: under DST_IN it decides which pixels of the front image survive.
     */
    private Bitmap frontMaskBitmap;
    /**
     * Backdrop drawn at the view origin. Each blur call replaces it.
     */
    private Bitmap blurBitmap;
    /**
     * Overlay drawn last over everything, in the same square as the mask.
     */
    private Bitmap backBitmap;
    /**
     * Offscreen buffer the masked front is built in. It is created lazily at view size and reused
     * on later draws.
     */
    Bitmap compositeBitmap;

    /**
     * Recomputed on every draw from the current bitmap sizes and crop edges.
     */
    private Rect frontSrcRect, maskSrcRect;
    private RectF frontDstRect, maskDstRect;

    /**
     * Blur-size multiplier set by setBlurIntensity, in the range 0.5 to 1.5 for inputs 0 to 100.
     * setBitmaps does not apply it.
     */
    private float filterScale = 1f;
    /**
     * Last front filter chosen. While it is null, setBitmaps falls back to defaultFilterType.
     */
    private GPUFilterType frontFilterType;

    /**
     * Last colour filter chosen for the backdrop, with the same fallback to defaultFilterType.
     */
    private GPUFilterType blurFilterType;

    private PorterDuff.Mode srcAtopMode, dstInMode;
    private Xfermode srcAtopXfermode, dstInXfermode;

    private Paint paint;

    private Context context;
    private Resources resources;
    /**
     * Blur radius scale equal to bitmap width divided by 640, so blur strength tracks resolution;
     * a 960-wide backdrop gives 1.5.
     */
    private float sizeRatio = 1.5f;

    /**
     * Size of the blur bitmap once setBitmaps finishes. Blur texel steps are 1 divided by these
     * values.
     */
    private int sourceWidth;
    private int sourceHeight;

    private GPUFilterType defaultFilterType;

    // For cropping
    protected float lastPinchDistance;
    protected float lastPinchAngle;
    /**
     * 0 means no touch, 1 one-finger pan, 2 a pointer has just lifted, and 3 a two-finger pinch.
     */
    protected int touchMode = 0;
    protected PointF prevTouchPoint = new PointF();
    protected PointF midPoint = new PointF();
    protected PointF currentTouchPoint = new PointF();

    // We have two crop modes. Portrait crop, and landscape crop.
    private RectF cropBounds;
    /**
     * Crop window edges in view coordinates. They stay 0 until setCropWindow runs, so the front is
     * drawn into an empty rect until then.
     */
    private float cropLeft = 0f;
    private float cropTop = 0f;
    private float cropRight = 0f;
    private float cropBottom = 0f;

    private float maxSize = 960;
    /**
     * Filled by onSizeChanged and 0 before layout. Drawing and setBitmaps both depend on them.
     */
    private int viewWidth;
    private int viewHeight;

    /**
     * The paint and transfer modes are made once here and reused by every draw.
     */
    public EffectPIPViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        resources = getResources();
        initPaint();
        initXfermodes();
    }

    /**
     * Fallback filter for the front image and the backdrop whenever no specific type has been
     * chosen. Set it before setBitmaps if neither type is chosen yet.
     */
    public void setFilterType(GPUFilterType gpuFilterType) {
        this.defaultFilterType = gpuFilterType;
    }

    /**
     * Scales the shorter side to size, then cuts the centred size-by-size square. It returns null
     * for a null bitmap, for size of 0 or less, or when a bitmap call throws.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int size) {
        if (bitmap == null || size <= 0) {
            return null;
        }
        int bm_width = bitmap.getWidth();
        int bm_height = bitmap.getHeight();
        // If either side is already below size, nothing is scaled or cropped and the input itself
        // is returned, so the result can be non-square.
        if( bm_width < size || bm_height < size) {
            return bitmap;
        }
        // the shorter side becomes size, the longer side keeps the aspect ratio
        int scaledLongSide = Math.max(bm_width, bm_height) * size / Math.min(bm_width, bm_height);
        int bm_width2 = size;
        int bm_height2 = scaledLongSide;
        // image width is bigger, height = size - cause crop left & right part
        if(bm_width > bm_height){
            bm_width2 = scaledLongSide;
            bm_height2 = size;
        }
        // image height is bigger, width = size - cause crop top & bottom part
        try {
            bitmap = Bitmap.createScaledBitmap(bitmap, bm_width2, bm_height2, true);
        }catch (Exception e){
            return null;
        }
        bm_width = bitmap.getWidth();
        bm_height = bitmap.getHeight();
        // One of the two differences is 0. In the 400x300 case the crop starts at x = (400-300)/2
        // = 50, y = 0.
        int dimenDiffWidth = bm_width - size;
        int x_for_get = dimenDiffWidth/2;
        int dimenDiffHeight = bm_height - size;
        int y_for_get = dimenDiffHeight/2;
        Bitmap sub_bitmap = null;
        try {
            sub_bitmap = Bitmap.createBitmap(bitmap, x_for_get, y_for_get, size, size);
            // This recycles the scaled intermediate, not the caller's bitmap, unless the crop
            // handed back that same object.
            if (sub_bitmap != bitmap) {
                bitmap.recycle();
            }
        }catch (Exception e){
            return null;
        }
        return sub_bitmap;
    }

    /**
     * Reruns the chosen filter on the unfiltered front every time, so filters replace one another
     * instead of stacking. It runs synchronously and does nothing until setBitmaps has supplied a
     * front image.
     */
    public void applyFrontFilter(GPUFilterType gpuFilterType) {
        if (frontOriBitmap != null && !frontOriBitmap.isRecycled()) {
            frontFilterType = gpuFilterType;
            GPUImageFilter filter = FilterApplier.createFilter(context, frontFilterType);
            List<GPUImageFilter> tempFilters = new ArrayList<>();

            FilterGroup group = new FilterGroup(tempFilters);
            group.addFilter(filter);
            filteredFrontBitmap = FilterApplier.filterBitmap(frontOriBitmap, group);
            invalidate();
        }
    }

    /**
     * Rebuilds the three-pass blur and the colour filter from blurOriBitmap. The work runs through
     * a callback, so blurBitmap is null until onResult arrives, and drawComposite draws nothing in
     * that gap.
     */
    public void applyBlurFilter(GPUFilterType gpuFilterType) {
        if (blurBitmap != null && !blurBitmap.isRecycled()) {
            blurFilterType = gpuFilterType;

            // Read before the old backdrop is recycled below. For example, width 1080 gives
            // 1.6875.
            sizeRatio = blurBitmap.getWidth() / 640.0f;

            GPUImageFilter filter = FilterApplier.createFilter(context, blurFilterType);

            // The radii shrink across the passes, 5.6, 3.6 then 2.3 times sizeRatio and
            // filterScale. With ratio 1.6875 and scale 1 that is about 9.45, 6.08 and 3.88.
            BlurFilter f1 = new BlurFilter();
            f1.setTexelWidth(1.0f / sourceWidth * 1.0f);
            f1.setTexelHeight(1.0f / sourceHeight * 1.0f);
            f1.setBlurSize(5.6f * sizeRatio * filterScale);

            BlurFilter f2 = new BlurFilter();
            f2.setTexelWidth(1.0f / sourceWidth * 1.0f);
            f2.setTexelHeight(1.0f / sourceHeight * 1.0f);
            f2.setBlurSize(3.6f * sizeRatio * filterScale);

            BlurFilter f3 = new BlurFilter();
            f3.setTexelWidth(1.0f / sourceWidth * 1.0f);
            f3.setTexelHeight(1.0f / sourceHeight * 1.0f);
            f3.setBlurSize(2.3f * sizeRatio * filterScale);

            List<GPUImageFilter> tempFilters = new ArrayList<>();

            FilterGroup group = new FilterGroup(tempFilters);
            group.addFilter(f1);
            group.addFilter(f2);
            group.addFilter(f3);
            // The colour filter is added last, so it tints the already blurred image.
            group.addFilter(filter);

            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                blurBitmap.recycle();
                blurBitmap = null;
            }

            FilterApplier.applyFilter(blurOriBitmap, group, new BitmapCallback() {
                @Override
                public void onResult(Bitmap bitmap) {
                    blurBitmap = bitmap;
                    invalidate();
                }
            });

        }

    }

    /**
     * Maps the 0 to 100 slider to filterScale, so 50 gives 1.0. It then rebuilds the same blur
     * chain as applyBlurFilter, but synchronously, so the new backdrop exists right away.
     */
    public void setBlurIntensity(int value) {
        if (blurBitmap != null && !blurBitmap.isRecycled()) {
            filterScale = EffectPIPViewPlus.mapRange(value, 0.5f, 1.5f);

            sizeRatio = blurBitmap.getWidth() / 640.0f;

            // Keeps the backdrop colour filter chosen earlier, or falls back to the default when
            // none was chosen.
            GPUImageFilter filter = blurFilterType != null ?
                    FilterApplier.createFilter(context, blurFilterType) :
                    FilterApplier.createFilter(context, defaultFilterType);

            BlurFilter f1 = new BlurFilter();
            f1.setTexelWidth(1.0f / sourceWidth * 1.0f);
            f1.setTexelHeight(1.0f / sourceHeight * 1.0f);
            f1.setBlurSize(5.6f * sizeRatio * filterScale);

            BlurFilter f2 = new BlurFilter();
            f2.setTexelWidth(1.0f / sourceWidth * 1.0f);
            f2.setTexelHeight(1.0f / sourceHeight * 1.0f);
            f2.setBlurSize(3.6f * sizeRatio * filterScale);

            BlurFilter f3 = new BlurFilter();
            f3.setTexelWidth(1.0f / sourceWidth * 1.0f);
            f3.setTexelHeight(1.0f / sourceHeight * 1.0f);
            f3.setBlurSize(2.3f * sizeRatio * filterScale);

            List<GPUImageFilter> tempFilters = new ArrayList<>();

            FilterGroup group = new FilterGroup(tempFilters);
            group.addFilter(f1);
            group.addFilter(f2);
            group.addFilter(f3);
            group.addFilter(filter);

            if (blurBitmap != null && !blurBitmap.isRecycled()) {
                blurBitmap.recycle();
                blurBitmap = null;
            }

            // Always starts from the unblurred copy, so repeated calls don't compound blur.
            blurBitmap = FilterApplier.filterBitmap(blurOriBitmap, group);
            invalidate();
        }
    }

    /**
     * Takes ownership of both arguments: it copies them into mutable bitmaps and then recycles the
     * caller's originals, so callers must not use them afterwards. Both must be non-null, since
     * copy is called before any null check.
     */
    public void setMaskedBitmaps(Bitmap bitmapForeground, Bitmap bitmapBackground) {
        if (frontMaskBitmap != null && !frontMaskBitmap.isRecycled()) {
            frontMaskBitmap.recycle();
        }
        frontMaskBitmap = null;
        if (backBitmap != null && !backBitmap.isRecycled()) {
            backBitmap.recycle();
        }
        backBitmap = null;
        // The copies are taken before the inputs are recycled a few lines below.
        frontMaskBitmap = bitmapForeground.copy(bitmapForeground.getConfig(), true);
        backBitmap = bitmapBackground.copy(bitmapBackground.getConfig(), true);
        if (bitmapForeground != null && !bitmapForeground.isRecycled()) {
            bitmapForeground.recycle();
        }
        if (bitmapBackground != null && !bitmapBackground.isRecycled()) {
            bitmapBackground.recycle();
        }
        invalidate();
    }

    /**
     * Runs the whole preparation. It clears the old front and blur, copies the source twice, crops
     * the blur copy to a square of the shorter side, scales that square to viewWidth, keeps it as
     * blurOriBitmap, filters the front, and blurs the backdrop. It needs viewWidth from layout,
     * because the scale factor is viewWidth divided by the square's width.
     */
    public void setBitmaps(Bitmap oldBitmap) {
        if(this.frontOriBitmap != null && !this.frontOriBitmap.isRecycled()) {
            this.frontOriBitmap.recycle();
        }
        this.frontOriBitmap = null;
        if(this.blurBitmap != null && !this.blurBitmap.isRecycled()) {
            this.blurBitmap.recycle();
        }
        this.blurBitmap = null;
        // A null or recycled source leaves both front and blur cleared, so nothing is drawn.
        if(oldBitmap == null || oldBitmap.isRecycled()) {
            return;
        }
        // front is masked with dst_in
        this.frontOriBitmap = oldBitmap.copy(oldBitmap.getConfig(), true);
        this.blurBitmap = oldBitmap.copy(oldBitmap.getConfig(), true);
        // blur start
        sizeRatio = 1.5f;
        sourceWidth = this.frontOriBitmap.getWidth();
        sourceHeight = this.frontOriBitmap.getHeight();
        Bitmap bitmap_crop = null;
        // Using the shorter side lets a full square fit inside the image.
        if(sourceWidth > sourceHeight){
            // for pip square
            bitmap_crop = centerCropBitmap(this.blurBitmap, sourceHeight);
        }else {
            bitmap_crop = centerCropBitmap(this.blurBitmap, sourceWidth);
        }
        // Frees the uncropped copy unless centerCropBitmap handed back that same object.
        if (this.blurBitmap != null && !this.blurBitmap.isRecycled() && this.blurBitmap != bitmap_crop) {
            this.blurBitmap.recycle();
            this.blurBitmap = null;
        }
        this.blurBitmap = bitmap_crop;
        // For example, a 720-pixel square in a 1080-wide view gives a ratio of 1.5 and a 1080x1080
        // backdrop.
        float destScaleRatio = (float) viewWidth/ (float) this.blurBitmap.getWidth();
        sourceWidth = this.blurBitmap.getWidth();
        sourceHeight = this.blurBitmap.getHeight();
        Matrix matrix2 = new Matrix();
        matrix2.postScale(destScaleRatio, destScaleRatio);
        bitmap_crop = Bitmap.createBitmap(blurBitmap, 0, 0, sourceWidth, sourceHeight, matrix2, true);
        if (this.blurBitmap != null && !this.blurBitmap.isRecycled() && this.blurBitmap != bitmap_crop) {
            this.blurBitmap.recycle();
            this.blurBitmap = null;
        }
        this.blurBitmap = bitmap_crop;
        sourceWidth = this.blurBitmap.getWidth();
        sourceHeight = this.blurBitmap.getHeight();
        // Unblurred copy that the later intensity and filter changes start from.
        blurOriBitmap = this.blurBitmap.copy(this.blurBitmap.getConfig(), true);
        sizeRatio = this.blurBitmap.getWidth() / 640.0f;
        GPUImageFilter filter = frontFilterType == null ?
                FilterApplier.createFilter(context, defaultFilterType) :
                FilterApplier.createFilter(context, frontFilterType);
        List<GPUImageFilter> tempFilters = new ArrayList<>();
        FilterGroup group = new FilterGroup(tempFilters);
        group.addFilter(filter);
        this.filteredFrontBitmap = FilterApplier.filterBitmap(this.frontOriBitmap, group);
        // These radii leave out filterScale, so a new source starts at the middle intensity until
        // setBlurIntensity or applyBlurFilter runs again.
        BlurFilter f1 = new BlurFilter();
        f1.setTexelWidth(1.0f / sourceWidth * 1.0f);
        f1.setTexelHeight(1.0f / sourceHeight * 1.0f);
        f1.setBlurSize(5.6f * sizeRatio);
        // 3 steps , 不同的参数后效果会叠加，逐渐模糊
        BlurFilter f2 = new BlurFilter();
        f2.setTexelWidth(1.0f / sourceWidth * 1.0f);
        f2.setTexelHeight(1.0f / sourceHeight * 1.0f);
        f2.setBlurSize(3.6f * sizeRatio);
        BlurFilter f3 = new BlurFilter();
        f3.setTexelWidth(1.0f / sourceWidth * 1.0f);
        f3.setTexelHeight(1.0f / sourceHeight * 1.0f);
        f3.setBlurSize(2.3f * sizeRatio);
        filter = blurFilterType == null ?
                FilterApplier.createFilter(context, defaultFilterType) :
                FilterApplier.createFilter(context, blurFilterType);
        tempFilters = new ArrayList<>();
        group = new FilterGroup(tempFilters);
        group.addFilter(f1);
        group.addFilter(f2);
        group.addFilter(f3);
        group.addFilter(filter);
        // The blurred result becomes the backdrop that drawComposite paints first.
        this.blurBitmap = FilterApplier.filterBitmap(this.blurBitmap, group);
        invalidate();
    }

    private void initXfermodes() {

        dstInMode = PorterDuff.Mode.DST_IN;
        srcAtopMode = PorterDuff.Mode.SRC_ATOP;

        dstInXfermode = new PorterDuffXfermode(dstInMode);
        srcAtopXfermode = new PorterDuffXfermode(srcAtopMode);
    }


    /**
     * Anti-aliasing and dither smooth the scaled bitmap draws.
     */
    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB_MR1)
    @Override
    protected void onDraw(Canvas canvas) {
        drawComposite(canvas);
    }

    /**
     * First builds the masked front in compositeBitmap: the filtered front is stretched into the
     * crop window, then the mask is applied with DST_IN over a viewWidth-by-viewWidth square at
     * the top left. On the view canvas it draws the blur, then the composite with SRC_ATOP, then
     * the overlay.
     */
    private void drawComposite(Canvas canvas) {
        // Nothing is drawn until the filtered front, mask, overlay and blur all exist.
        if (filteredFrontBitmap == null || frontMaskBitmap == null
                || backBitmap == null || blurBitmap == null) {
            return;
        }
        frontSrcRect = new Rect(0, 0,
                filteredFrontBitmap.getWidth(), filteredFrontBitmap.getHeight());
        frontDstRect = new RectF(cropLeft, cropTop, cropRight, cropBottom);

        maskSrcRect = new Rect(0, 0,
                frontMaskBitmap.getWidth(), frontMaskBitmap.getHeight());
        maskDstRect = new RectF(0, 0,
                viewWidth, viewWidth);

        // Made only when missing or recycled. Later draws paint into the same pixels again.
        if (compositeBitmap == null || compositeBitmap.isRecycled()) {
            compositeBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas tempCanvas = new Canvas(compositeBitmap);


        int saveFlags = Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG
                | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                | Canvas.CLIP_TO_LAYER_SAVE_FLAG;


        // The layer isolates the blend, so SRC_ATOP below is judged against the blur drawn in this
        // layer, not against whatever lies under the view. restoreToCount merges it back.
        int sc = canvas.saveLayer(0, 0, viewWidth, viewHeight, paint, saveFlags);
        tempCanvas.drawBitmap(filteredFrontBitmap, frontSrcRect, frontDstRect, paint);
        // DST_IN keeps the front's pixels only where the mask has alpha, scaled by that alpha.
        paint.setXfermode(dstInXfermode);
        tempCanvas.drawBitmap(frontMaskBitmap, maskSrcRect, maskDstRect, paint);
        // Cleared so the blur draws with normal source-over.
        paint.setXfermode(null);

        canvas.drawBitmap(blurBitmap, 0, 0, paint);


        // SRC_ATOP paints the composite only where the layer already has pixels, the blur, and
        // keeps the blur's alpha there.
        paint.setXfermode(srcAtopXfermode);
        canvas.drawBitmap(compositeBitmap, 0, 0, paint);
        paint.setXfermode(null);

        // Drawn with the mask's source rect, so backBitmap is sampled over the mask's width and
        // height.
        canvas.drawBitmap(backBitmap, maskSrcRect, maskDstRect, paint);

        canvas.restoreToCount(sc);
    }

    /**
     * Renders the same composite into a new view-sized bitmap, for example to save it. If any
     * input bitmap is missing, the result stays fully transparent.
     */
    public Bitmap createCompositeBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawComposite(canvas);
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Crop Tools

    public void scaleRect(float sFactor, RectF rect) {
        Matrix m = new Matrix();
        m.postScale(sFactor, sFactor,
                rect.centerX(),
                rect.centerY());
        m.mapRect(rect);
    }

    /**
     * Builds a crop window with aspect percentX:percentY that is centred on the bounds and covers
     * them fully, overflowing on one axis if needed. For bounds 0,0,1000,800 with a 1:1 aspect,
     * the else branch gives bH = 1000, top -100 and bottom 900, and the check 1000 < 800 fails, so
     * that window stays.
     */
    public void setCropWindow(float left, float top, float right, float bottom, float percentX, float percentY, float maxSize) {
        this.maxSize = maxSize;

        // Kept as the limit that moveCropWindow and zoomCropWindow check against.
        cropBounds = new RectF(left, top, right, bottom);

        RectF boundsRect = new RectF(left, top, right, bottom);
        if (percentX > percentY) {
            // Height fills the bounds, width follows the aspect ratio
            float bW = percentX * (boundsRect.bottom - boundsRect.top) / percentY;

            cropLeft = boundsRect.centerX() - bW / 2;
            cropTop = boundsRect.top;
            cropRight = boundsRect.centerX() + bW / 2;
            cropBottom = boundsRect.bottom;

            // The same width as bW, computed again for the cover check.
            float fullHeightWidth = (boundsRect.bottom - boundsRect.top) * (percentX / percentY);
            Log.i("jdoe", "bW:" + fullHeightWidth);
            // bW does not cover the bounds' width, so fit the width and grow the height instead.
            if (fullHeightWidth < boundsRect.right - boundsRect.left) {
                float bH = (boundsRect.right - boundsRect.left) * (percentY / percentX);

                cropLeft = boundsRect.left;
                cropTop = boundsRect.centerY() - bH / 2;
                cropRight = boundsRect.right;
                cropBottom = boundsRect.centerY() + bH / 2;
            }
        } else {
            // Width fills the bounds, height follows the aspect ratio
            float bH = percentY * (boundsRect.right - boundsRect.left) / percentX;

            cropLeft = boundsRect.left;
            cropTop = boundsRect.centerY() - bH / 2;
            cropRight = boundsRect.right;
            cropBottom = boundsRect.centerY() + bH / 2;

            // bH does not cover the bounds' height, so fit the height and grow the width instead.
            if ((boundsRect.right - boundsRect.left) * (percentY / percentX) < boundsRect.bottom - boundsRect.top) {
                float bW = (boundsRect.bottom - boundsRect.top) * (percentX / percentY);

                cropLeft = boundsRect.centerX() - bW / 2;
                cropTop = boundsRect.top;
                cropRight = boundsRect.centerX() + bW / 2;
                cropBottom = boundsRect.bottom;
            }
        }

        this.invalidate();
    }

    public Bitmap getBlurOri_bitmap() {
        return blurOriBitmap;
    }

    public void setBlurOri_bitmap(Bitmap blurOri_bitmap) {
        this.blurOriBitmap = blurOri_bitmap;
    }

    public Bitmap getFrontOri_bitmap() {
        return frontOriBitmap;
    }

    public void setFrontOri_bitmap(Bitmap frontOri_bitmap) {
        this.frontOriBitmap = frontOri_bitmap;
    }

    /**
     * Moves the window by half the finger delta. Each axis is accepted on its own, and only if the
     * window still strictly overhangs the bounds on both sides of that axis after the move. A
     * window whose edge equals the bounds on an axis, as setCropWindow leaves one axis, can never
     * move along that axis.
     */
    public void moveCropWindow(float dX, float dY) {
        boolean invalidate = false;
        if (cropBounds.left > cropLeft + dX / 2 && cropBounds.right < cropRight + dX / 2) {
            cropLeft += dX / 2;
            cropRight += dX / 2;
            invalidate = true;
        }
        if (cropBounds.top > cropTop + dY / 2 && cropBounds.bottom < cropBottom + dY / 2) {
            cropTop += dY / 2;
            cropBottom += dY / 2;
            invalidate = true;
        }
        if (invalidate) {
            invalidate();
        }
    }

    /**
     * Accepts the scaled window only if it strictly contains the bounds on all four sides. Growing
     * is allowed, but any shrink of a window already flush on one axis is refused.
     */
    public void zoomCropWindow(float sFactor) {
        RectF cropRect = new RectF(cropLeft, cropTop, cropRight, cropBottom);

        scaleRect(sFactor, cropRect);


        if (cropBounds.left > cropRect.left
                && cropBounds.right < cropRect.right
                && cropBounds.top > cropRect.top
                && cropBounds.bottom < cropRect.bottom) {
            this.cropLeft = cropRect.left;
            this.cropTop = cropRect.top;
            this.cropRight = cropRect.right;
            this.cropBottom = cropRect.bottom;
            this.invalidate();
        }

    }

    /**
     * Distance between the first two pointers. The pinch ratio in onTouchEvent is built from it.
     */
    private double getPointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Midpoint of the two pointers. The zoom scales about the crop window's own centre, not this
     * point.
     */
    private void computeMidPoint(PointF point, MotionEvent event) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * atan2 gives the angle between the pointers in degrees, from -180 to 180.
     */
    private float getPointerAngle(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * Always returns true, so the view receives the whole gesture, including later move and up
     * events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Masking strips the pointer-index bits, so multi-touch down and up events match the
            // pointer cases.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // Set initial current touch position relative to view position
                    currentTouchPoint.x = event.getX();
                    currentTouchPoint.y = event.getY();

                    touchMode = 1;
                    prevTouchPoint.set(currentTouchPoint.x, currentTouchPoint.y);
                    break;
                case MotionEvent.ACTION_UP:
                    touchMode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_UP: {
                    // After pointer up, do 1 finger interaction again
                    touchMode = 2;
                    break;
                }
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // Reset previous touch position when the event belongs to the first pointer
                    if (event.getActionIndex() < 1) {
                        prevTouchPoint.set(currentTouchPoint.x, currentTouchPoint.y);
                    }
                    // Baseline for the next move's ratio. Without it the first pinch step would
                    // divide by a stale distance.
                    lastPinchDistance = (float) getPointerDistance(event);
                    lastPinchAngle = getPointerAngle(event);
                    touchMode = 3;
                    computeMidPoint(midPoint, event);
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // set current touch position relative to view position
                    currentTouchPoint.x = event.getX();
                    currentTouchPoint.y = event.getY();
                    // set touch delta movement
                    float dX = currentTouchPoint.x - prevTouchPoint.x;
                    float dY = currentTouchPoint.y - prevTouchPoint.y;

                    if (touchMode == 1) {
                        // Pan photo
                        moveCropWindow(dX, dY);
                        // Save current touch position
                        prevTouchPoint.set(currentTouchPoint.x, currentTouchPoint.y);
                    }

                    // Reset prev position/midpoint to def current position so we
                    // don't jump when event triggers

                    // On the first move after a pointer went up, go back to panning

                    if (touchMode == 2) {
                        touchMode = 1;
                        prevTouchPoint.set(currentTouchPoint.x, currentTouchPoint.y);
                    }

                    if (touchMode == 3) {
                        // Handle pinch events
                        float currentPinchDistance = (float) getPointerDistance(event);
                        computeMidPoint(midPoint, event);
                        // Scale
                        zoomCropWindow(currentPinchDistance / lastPinchDistance);
                        lastPinchDistance = currentPinchDistance;

                        // Rotation angle is tracked but not applied
                        float currentAngle = getPointerAngle(event);
                        lastPinchAngle = currentAngle;
                    }
                    break;
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Recycles every bitmap the view holds. The fields keep their references, so the view must not
     * be drawn or used afterwards.
     */
    public void recycleBitmaps() {
        recycleBitmap(filteredFrontBitmap);
        recycleBitmap(frontMaskBitmap);
        recycleBitmap(blurBitmap);
        recycleBitmap(backBitmap);
        recycleBitmap(compositeBitmap);
        recycleBitmap(blurOriBitmap);
        recycleBitmap(frontOriBitmap);

    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();

    }

    // Maps a value from 0..100 onto newMin..newMax
    public static float mapRange(int value, float newMin, float newMax) {
        // 0 gives newMin and 100 gives newMax. Values are not clamped, so 150 with 0.5 to 1.5
        // gives 2.0.
        return (newMax - newMin) * value / 100.0f + newMin;
    }

}
