/*
 * Draws a photo collage from a PuzzleConfig template and lets the user pan, pinch-zoom, tap, swap,
 * rotate and mirror the photos in its cells. setTemplate turns each photo piece into a cell rect
 * in view pixels, loads its background and mask, and gives each photo an initial centred crop.
 * onDraw draws each photo's crop into its cell on a separate layer and clips it with a path or
 * bitmap mask, then draws the decorative image pieces and any tap or drag highlight on top.
 * onTouchEvent changes the shared crop, scale and index state and reports taps and swaps through
 * OnDrawViewListener. setData must run before setTemplate, because setTemplate reads photos.size()
 * without a null check.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.annotation.SuppressLint;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.List;

import org.teldaria.lib.filter.gpu.BitmapFilterHelper;

import com.bramerel.grid.collagemaker.splash.libmagtheme.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.libmagtheme.superimage.ShapeMask;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.FrameRect;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.ImagePiece;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.PhotoPiece;
import com.bramerel.grid.collagemaker.splash.libmagtheme.style.PuzzleConfig;
import com.bramerel.grid.collagemaker.splash.libmagtheme.material.StringPair;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

/**
 * A FrameLayout whose own onDraw paints the collage; its only child views are the watermark image
 * and its close button.
 */
public class CollageView extends FrameLayout {
    /**
     * Cell bounds in view pixels, one per photo piece, taken from the piece's first frame rect
     * times scale. Used for hit tests and as the size that crops are fitted to.
     */
    private Rect[] cellRects;
    private Rect[] borderRects;
    /**
     * The part of each source photo that is shown in a cell, in photo pixels. Its width is always
     * rebuilt as the cell width times photoScales for that cell.
     */
    private Rect[] photoCropRects;
    /**
     * Where each photo is drawn. It normally equals cellRects; scalePhoto insets it when the crop
     * is larger than the photo.
     */
    private RectF[] cellDrawRects;
    private RectF[] borderDrawRects;
    /**
     * The inner frame of each piece, offset by its outer frame and scaled. The cell background is
     * stretched into it.
     */
    private RectF[] maskRects;

    private Bitmap[] cellBackgrounds;

    private Bitmap[] cellMaskImages;

    /**
     * A path-based mask, built only when the piece's mask path contains ":". onDraw prefers it
     * over cellMaskImages.
     */
    private ShapeMask[] cellMasks;

    /**
     * Bitmaps for the template's image pieces, drawn above all photo cells.
     */
    private Bitmap[] borderImages;

    private Bitmap[] borderMaskImages;

    /**
     * Path masks for image pieces, built only when the piece's mask path contains ":". Otherwise
     * borderMaskImages is loaded instead.
     */
    private ShapeMask[] borderMasks;

    /**
     * Scratch copies of rotated or mirrored photos. Each draw recycles and rebuilds them.
     */
    private Bitmap[] rotatedBitmaps;

    /**
     * Photo pixels per view pixel for each cell, so a larger value shows more of the photo. Stays
     * null for every cell when setTemplate ran with no photos.
     */
    private Float[] photoScales;
    protected List<Bitmap> photos;

    /**
     * 1 means mirrored and 0 means not. setTemplate keeps the array while the cell count is
     * unchanged, so flips survive re-applying a template.
     */
    int[] mirrorFlags;
    /**
     * Accumulated rotation in degrees per cell, kept within -359..359 by rotatePhoto. Also kept
     * across setTemplate when the count matches.
     */
    int[] rotations;

    public OnDrawViewListener listener;
    /**
     * The image drawn as a translucent ghost under the finger while a cell is dragged.
     */
    protected Bitmap dragBitmap;
    /**
     * Finger spacing at the last applied pinch step. The new spacing divided by this value gives
     * the zoom factor.
     */
    protected float pinchDistance;

    ImageView waterMarkView;
    ImageView waterMarkCloseView;
    Bitmap waterMarkBitmap;
    ColorReplaceFilter watermarkRenderer;

    /**
     * 0 means idle, 1 means one finger (pan or drag), 2 means a two-finger pinch.
     */
    protected int touchMode = 0;
    protected PuzzleConfig layout = null;

    /**
     * The cell the drag ghost is over, or the pressed cell before any drag starts. -1 when none.
     */
    private int dragCellIndex = -1;
    /**
     * The cell under the finger at ACTION_DOWN. The tap highlight and the drag source use it.
     */
    private int pressedCellIndex = -1;

    /**
     * Position of the first pointer in the current event. Hit tests in scalePhoto and
     * translatePhoto use it to pick their cell.
     */
    protected PointF touchPoint = new PointF();
    /**
     * Press position, moved forward after each applied pan step so the next delta is measured from
     * there.
     */
    protected PointF downPoint = new PointF();
    /**
     * Press position that is never moved; the tap test compares the release point against it.
     */
    protected PointF pressPoint = new PointF();
    protected PointF pinchCenter = new PointF();
    protected long downTime = 0;
    protected long moveTime = 0;
    protected boolean dragging = false;
    protected boolean isShortPress = false;
    protected boolean hasMoved = false;
    protected int pinchCount = 0;
    private boolean zoomEnabled = true;//photo放大
    /**
     * Set on ACTION_UP so the next onDraw returns before drawing the drag overlay, then cleared
     * there.
     */
    boolean clearPending = false;

    /**
     * Decode subsample for template bitmaps: 1/scale truncated, with a minimum of 1. Example:
     * scale 0.4 gives (int) 2.5 = 2; any scale above 1 gives 1.
     */
    private int sampleSize = 1;
    private float scale = 1.0f;
    /**
     * A cell to paint as a flat color instead of its photo on the next draw only; onDraw resets it
     * to -1.
     */
    private int animDrawIndex = -1;

    private Handler handler = new Handler();
    /**
     * Counts blink steps. While below 5, onDraw paints placeholder colors instead of photos.
     */
    private int blinkCount = 0;
    /**
     * The last placeholder color used for each cell index, so each draw can switch to the other
     * color.
     */
    private HashMap<Integer, Integer> blinkColors = new HashMap<>();

    // Re-draws the placeholder cells a few times so their color blinks
    private Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            // The stop condition that ends the blink phase. onDraw posts this runnable every 500
            // ms while blinking; each run redraws and advances the count, so the photos appear
            // after the fifth run.
            if (CollageView.this.blinkCount < 5) {
                CollageView.this.invalidate();
                CollageView.this.blinkCount++;
            }
        }
    };
    private Bitmap waterMarkImage = null;
    private StringPair waterMark = null;
    private int waterMarkColor = -1;

    protected Context context;

    Paint paint;

    public CollageView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default when it has no background; this flag makes onDraw
        // run so the collage is painted.
        setWillNotDraw(false);
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Adds the degrees and keeps the remainder. Example: 270 + 180 = 450 becomes 90. A negative
     * input can leave a negative value, which onDraw treats as a plain rotation without mirroring.
     * Redraws even when the index is out of range.
     */
    public void rotatePhoto(int currentDegrees, int index) {
        if (index >= 0 && index < rotations.length) {
            rotations[index] += currentDegrees;
            rotations[index] %= 360;
        }
        invalidate();
    }

    /**
     * Switches the cell between 0 and 1; any other stored value is left as it is. Nothing happens
     * for an out-of-range index.
     */
    public void setMirror(int index) {
        if (index >= 0 && index < mirrorFlags.length) {
            if (mirrorFlags[index] == 0) {
                mirrorFlags[index] = 1;
            } else if (mirrorFlags[index] == 1) {
                mirrorFlags[index] = 0;
            }
            invalidate();
        }
    }

    /**
     * The next onDraw paints this cell as a flat color instead of its photo, then clears the
     * index.
     */
    public void setAnmidrawIndex(int index) {
        animDrawIndex = index;
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) {
        this.listener = listener;
    }

    public void setData(List<Bitmap> photos) {
        this.photos = photos;
    }

    /**
     * The comparisons are strict, so a point exactly on an edge counts as outside the cell.
     */
    boolean containsPoint(float x, float y, Rect r) {
        return (x < r.right && x > r.left && y > r.top && y < r.bottom);
    }

    /**
     * Searches from the last cell to the first, so where cells overlap the later one wins. Returns
     * -1 when the point is in no cell.
     */
    public int findCellIndex(float x, float y) {
        int i = cellRects.length - 1;
        while (i >= 0) {
            if (containsPoint(x, y, cellRects[i])) {
                return i;
            }
            i--;
        }
        return -1;
    }

    /**
     * Needs at least two pointers. Returns 0 when either finger is outside every cell, which also
     * keeps POINTER_DOWN from entering pinch mode.
     */
    private double getPinchDistance(MotionEvent event) {
        if (findCellIndex(event.getX(0), event.getY(0)) < 0 || findCellIndex(event.getX(1), event.getY(1)) < 0) {
            return 0.0d;
        }
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt((double) ((x * x) + (y * y)));
    }

    /**
     * Writes the midpoint only when the action index is 2 or more; otherwise result keeps its
     * previous value.
     */
    private void computeMidpoint(PointF result, MotionEvent event) {
        if (event.getActionIndex() >= 2) {
            result.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
        }
    }

    /**
     * scale above 1 zooms in, because photoScales is divided by it and the crop shrinks. The crop
     * is recentred on the photo's centre, so any earlier pan is lost. Example: cell 300 wide,
     * photoScales 4 (crop 1200 wide), scale 1.2 gives about 3.33 and a crop about 1000 wide.
     */
    public void scalePhoto(float scale) {
        Log.e("draw ", "scale=" + scale);
        int translateIndex = findCellIndex(this.touchPoint.x, this.touchPoint.y);
        if (translateIndex >= 0 && translateIndex < photoCropRects.length && photoCropRects[translateIndex] != null) {
            Log.e("draw ", "photoScales[translateIndex]=" + photoScales[translateIndex]);
            // This returns when the cell has no photo: a null or short list, or a null entry.
            if (photos == null || translateIndex >= photos.size() || photos.get(translateIndex) == null) {
                return;
            }
            int oriHeight = photos.get(translateIndex).getHeight();
            int oriWidth = photos.get(translateIndex).getWidth();
            int struScale = oriWidth / oriHeight;
            int oriCropLeft = photoCropRects[translateIndex].left;
            int oriCropTop = photoCropRects[translateIndex].top;
            int oriCropRight = photoCropRects[translateIndex].right;
            int oriCropBottom = photoCropRects[translateIndex].bottom;

            // The old crop and scale are kept so that either zoom limit below can undo this step
            // exactly.
            Float oriScale = photoScales[translateIndex];
            photoScales[translateIndex] = photoScales[translateIndex] / scale;
            // Centres the crop: half of the leftover photo width. If the crop is wider than the
            // photo, left becomes negative.
            photoCropRects[translateIndex].left = (int) ((oriWidth - cellRects[translateIndex].width() * photoScales[translateIndex] + 0.5f)) / 2;

            photoCropRects[translateIndex].top = (int) ((oriHeight - cellRects[translateIndex].height() * photoScales[translateIndex] + 0.5f)) / 2;

            photoCropRects[translateIndex].right = (int) (photoCropRects[translateIndex].left + cellRects[translateIndex].width() * photoScales[translateIndex] + 0.5f);
            photoCropRects[translateIndex].bottom = (int) (photoCropRects[translateIndex].top + cellRects[translateIndex].height() * photoScales[translateIndex] + 0.5f);

            // The crop has grown past the photo on at least one axis, meaning the user zoomed out
            // beyond the photo's edges.
            if ((oriHeight <= photoCropRects[translateIndex].height() || oriWidth <= photoCropRects[translateIndex].width())) {
                int diffHeight = photoCropRects[translateIndex].height() - oriHeight;
                int diffWidth = photoCropRects[translateIndex].width() - oriWidth;
                // Limits zoom-out. An overshoot of 100 source pixels or more on either axis undoes
                // the whole step.
                if (diffHeight >= 100 || diffWidth >= 100) {
                    photoCropRects[translateIndex].left = oriCropLeft;
                    photoCropRects[translateIndex].top = oriCropTop;
                    photoCropRects[translateIndex].right = oriCropRight;
                    photoCropRects[translateIndex].bottom = oriCropBottom;
                    photoScales[translateIndex] = oriScale;
                    return;
                }
                if (diffWidth > 0) {
                    // Each side of the draw rect is inset by half the overshoot, converted from
                    // source pixels to screen pixels. Example: a crop 60px wider than the photo
                    // at a scale of 2 moves left and right in by 15 each.
                    cellDrawRects[translateIndex].left = cellRects[translateIndex].left + diffWidth / photoScales[translateIndex] / 2;
                    cellDrawRects[translateIndex].right = cellRects[translateIndex].right - diffWidth / photoScales[translateIndex] / 2;
                }
                if (diffHeight > 0) {
                    cellDrawRects[translateIndex].top = cellRects[translateIndex].top + diffHeight / photoScales[translateIndex] / 2;
                    cellDrawRects[translateIndex].bottom = cellRects[translateIndex].bottom - diffHeight / photoScales[translateIndex] / 2;
                }
                invalidate();

            } else {
                // Limits zoom-in: a crop a quarter of the photo or smaller on either axis undoes
                // the step. Example: a photo 2000 tall allows crop heights down to 501, that is
                // just under 4x.
                int oriHeightRelative = photoCropRects[translateIndex].height();
                int oriWidthRelative = photoCropRects[translateIndex].width();
                if (oriHeightRelative <= oriHeight / 4 || oriWidthRelative <= oriWidth / 4) {
                    photoCropRects[translateIndex].left = oriCropLeft;
                    photoCropRects[translateIndex].top = oriCropTop;
                    photoCropRects[translateIndex].right = oriCropRight;
                    photoCropRects[translateIndex].bottom = oriCropBottom;
                    photoScales[translateIndex] = oriScale;
                    return;
                }

                // The crop fits inside the photo again, so the draw rect goes back to the full
                // cell and any earlier inset is removed.
                cellDrawRects[translateIndex].left = cellRects[translateIndex].left;
                cellDrawRects[translateIndex].right = cellRects[translateIndex].right;
                cellDrawRects[translateIndex].top = cellRects[translateIndex].top;
                cellDrawRects[translateIndex].bottom = cellRects[translateIndex].bottom;
                invalidate();
            }
        }
    }

    /**
     * Runs on release. If the crop overshoots the photo, it zooms back in until the photo covers
     * its whole cell again.
     */
    private void animateScaleToFill() {
        // The check below uses dragCellIndex, while scalePhoto acts on the cell under touchPoint.
        int animateIndex = dragCellIndex;
        if (photos == null || photos.size() == 0) {
            return;
        }

        if (animateIndex < 0) {
            return;
        }

        if (animateIndex >= photos.size()) {
            return;
        }

        if (photos.get(animateIndex) == null) {
            return;
        }
        int oriHeight = photos.get(animateIndex).getHeight();
        int oriWidth = photos.get(animateIndex).getWidth();

        int diffHeight = photoCropRects[animateIndex].height() - oriHeight;
        int diffWidth = photoCropRects[animateIndex].width() - oriWidth;
        if (diffHeight > 0 || diffWidth > 0) {
            // The animated value is never read; the animator only supplies about a second of frame
            // callbacks.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 10000);
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Stops once the draw rect is back to full cell size. Until then each frame
                    // zooms in by 2 percent.
                    if (cellDrawRects[animateIndex].width() >= cellRects[animateIndex].width() && cellDrawRects[animateIndex].height() >= cellRects[animateIndex].height()) {
                        valueAnimator.cancel();
                    } else {
                        scalePhoto(1.02f);
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * dx and dy are finger movement in view pixels. They are multiplied by the cell's photoScales
     * to get photo pixels and subtracted, so dragging right reveals more of the photo's left side.
     * Example: dx 20 at scale 2 moves the crop 40 photo pixels left.
     */
    public void translatePhoto(float dx, float dy) {
        Log.e("draw ", "postTranslate");

        int translateIndex = findCellIndex(this.touchPoint.x, this.touchPoint.y);
        if (!(translateIndex < 0 || translateIndex >= photoCropRects.length || photoCropRects[translateIndex] == null)) {
            photoCropRects[translateIndex].left = (int) (photoCropRects[translateIndex].left - dx * photoScales[translateIndex]);
            photoCropRects[translateIndex].top = (int) (photoCropRects[translateIndex].top - dy * photoScales[translateIndex]);
            // Left and top are clamped to 0 before the photo checks, so this clamp applies even
            // when the method returns early below.
            if (photoCropRects[translateIndex].left < 0) {
                photoCropRects[translateIndex].left = 0;
            }
            if (photoCropRects[translateIndex].top < 0) {
                photoCropRects[translateIndex].top = 0;
            }
            if (photos == null) {
                return;
            }

            if (photos.size() == 0) {
                return;
            }
            if (translateIndex >= photos.size()) {
                return;
            }

            if (photos.get(translateIndex) == null) {
                return;
            }

            int oriHeight = photos.get(translateIndex).getHeight();
            int oriWidth = photos.get(translateIndex).getWidth();

            // right and bottom are rebuilt from the cell size so the crop keeps its size; the
            // checks below then push it back inside the photo's far edges.
            photoCropRects[translateIndex].right = (int) (photoCropRects[translateIndex].left + cellRects[translateIndex].width() * photoScales[translateIndex] + 0.5f);
            photoCropRects[translateIndex].bottom = (int) (photoCropRects[translateIndex].top + cellRects[translateIndex].height() * photoScales[translateIndex] + 0.5f);

            // Keeps the crop's width and slides it left so it ends at the photo's right edge.
            if (photoCropRects[translateIndex].right > oriWidth) {
                int cropWidth = photoCropRects[translateIndex].width();
                photoCropRects[translateIndex].right = oriWidth;
                photoCropRects[translateIndex].left = oriWidth - cropWidth;
            }

            if (photoCropRects[translateIndex].bottom > oriHeight) {
                int cropHeight = photoCropRects[translateIndex].height();
                photoCropRects[translateIndex].bottom = oriHeight;
                photoCropRects[translateIndex].top = oriHeight - cropHeight;
            }

            invalidate();
        }
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only the first pointer's position is tracked here; pinch code reads both pointers from
        // the event itself.
        touchPoint.set(event.getX(), event.getY());

        int fingerCount = event.getPointerCount();
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            // Records the press time, place and cell, and keeps the pressed photo as the future
            // drag image.
            case MotionEvent.ACTION_DOWN:
                if (fingerCount == 1) {
                    this.touchMode = 1;
                    this.downTime = System.currentTimeMillis();
                    this.downPoint.set(event.getX(), event.getY());
                    this.pressPoint.set(event.getX(), event.getY());
                    this.pressedCellIndex = findCellIndex(this.downPoint.x, this.downPoint.y);

                    this.dragCellIndex = this.pressedCellIndex;
                    if (this.dragCellIndex < 0) {
                        // Returning false on ACTION_DOWN means Android sends no more events of
                        // this gesture to this view.
                        return false;
                    }

                    // These breaks skip setting dragBitmap, so a cell without a photo keeps
                    // whatever dragBitmap was left from an earlier gesture.
                    if (photos == null || photos.size() == 0) {
                        break;
                    }

                    if (this.pressedCellIndex < photos.size() && photos.get(pressedCellIndex) == null) {
                        break;
                    }

                    if (this.pressedCellIndex >= photos.size()) {
                        break;
                    }
                    this.dragBitmap = Bitmap.createBitmap(photos.get(pressedCellIndex));
                    this.hasMoved = false;
                }
                if (fingerCount == 2) {
                    this.touchMode = 2;
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:

                // Runs first, so a zoom-out past the photo springs back whether the release was a
                // tap, a drop or a pan.
                animateScaleToFill();
                clearPending = true;
                // a quick tap selects the cell, a long press dropped on another cell swaps them
                if (System.currentTimeMillis() - this.downTime < 500) {

                    // A release within 500 ms, not part of a pinch, and within 10 px on each axis
                    // of the press point counts as a tap. isShortPress then makes onDraw outline
                    // the cell until resetShortPress or getDrawResult clears it.
                    if (this.touchMode != 2) {
                        if (this.listener != null) {

                            if (this.pressedCellIndex >= 0) {

                                if (Math.abs(this.touchPoint.x - this.pressPoint.x) < 10 && Math.abs(this.touchPoint.y - this.pressPoint.y) < 10) {
                                    isShortPress = true;
                                    // Passes the live cellRects element, not a copy, so changing
                                    // it changes hit testing.
                                    this.listener.onCellClicked(this.pressedCellIndex, cellRects[this.pressedCellIndex]);
                                }
                            }
                        }
                    }
                } else if (this.listener != null && this.dragging) {
                    // A long press that was turned into a drag and dropped on a different cell
                    // swaps the two cells. The listener is expected to reorder the photos.
                    int releaseIndex = findCellIndex(this.touchPoint.x, this.touchPoint.y);
                    if (releaseIndex >= 0 && this.pressedCellIndex != releaseIndex) {
                        this.listener.onCellSwapped(this.pressedCellIndex, releaseIndex);
                        // After the swap every cell's crop is recomputed as a fresh centred fit.
                        // This discards every pan and zoom, but not rotation or mirroring.
                        int photoCropRectsLength = this.layout.getPhotoPieces().size();

                        for (int i = 0; i < photoCropRectsLength; i++) {
                            int struWidth = 1;
                            int struHeight = 1;
                            if (photos != null && photos.size() != 0) {
                                int photoPosition = i;

                                // A cell beyond the photo list takes its size from photo 0; if
                                // that entry is null the size stays 1 x 1.
                                if (i >= photos.size()) {
                                    photoPosition = 0;
                                }

                                if (photos.get(photoPosition) != null) {
                                    struWidth = photos.get(photoPosition).getWidth();
                                    struHeight = photos.get(photoPosition).getHeight();
                                }
                            }

                            float struScale = 1;
                            float CellScale = 1;

                            // A photo wider than its cell (by aspect ratio) is fitted to the cell
                            // height, otherwise to the cell width, so the crop always fills the
                            // cell. Example: photo 4000x3000 and cell 300x300 give scale 10 and
                            // crop (500, 0, 3500, 3000).
                            struScale = struWidth * 1.0f / struHeight;

                            CellScale = cellRects[i].width() * 1.0f / cellRects[i].height();

                            if (struScale == CellScale) {
                                photoScales[i] = struWidth * 1.0f / cellRects[i].width();
                            } else if (struScale > CellScale) {
                                photoScales[i] = struHeight * 1.0f / cellRects[i].height();
                            } else if (struScale < CellScale) {
                                photoScales[i] = struWidth * 1.0f / cellRects[i].width();
                            }
                            photoCropRects[i] = new Rect();
                            photoCropRects[i].left = (int) ((struWidth - cellRects[i].width() * photoScales[i] + 0.5f)) / 2;
                            photoCropRects[i].top = (int) ((struHeight - cellRects[i].height() * photoScales[i] + 0.5f)) / 2;
                            photoCropRects[i].right = (int) (photoCropRects[i].left + cellRects[i].width() * photoScales[i] + 0.5f);
                            photoCropRects[i].bottom = (int) (photoCropRects[i].top + cellRects[i].height() * photoScales[i] + 0.5f);
                        }
                    }
                }
                // Every release ends the gesture state, but pressedCellIndex and dragCellIndex are
                // kept for onDraw.
                this.dragging = false;
                this.hasMoved = false;
                this.touchMode = 0;
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // The mode follows the current pointer count on every move, so lifting one finger
                // returns to pan mode.
                if (fingerCount >= 2) {
                    this.touchMode = 2;
                } else {
                    this.touchMode = 1;
                }
                float dx = this.touchPoint.x - this.downPoint.x;
                float dy = this.touchPoint.y - this.downPoint.y;
                if (this.touchMode == 1) {
                    this.moveTime = System.currentTimeMillis();
                    // Held more than 400 ms without panning, in a layout with more than one cell,
                    // the press becomes a drag. Because hasMoved stays false, every later move
                    // takes this branch again, so the photo is never panned during a drag. A pan
                    // before 400 ms sets hasMoved and prevents a drag for the rest of the gesture.
                    if (this.moveTime - this.downTime > 400 && !this.hasMoved && cellRects.length > 1) {
                        this.dragging = true;
                        Log.e("draw", "move touchMoveTime=" + moveTime + ";touchDownTime=" + this.downTime);
                        // When the finger is outside every cell, the drop target falls back to the
                        // pressed cell.
                        this.dragCellIndex = findCellIndex(this.touchPoint.x, this.touchPoint.y);
                        if (this.dragCellIndex < 0) {
                            this.dragCellIndex = findCellIndex(this.downPoint.x, this.downPoint.y);
                        }
                        if (this.dragBitmap == null) {
                            // no photo to drag, use a green placeholder
                            this.dragBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                            Canvas bitmapCanvas = new Canvas(this.dragBitmap);
                            bitmapCanvas.drawARGB(255, 0, 255, 0);
                        }

                        invalidate();
                    } else {
                        if (findCellIndex(this.touchPoint.x, this.touchPoint.y) >= 0) {

                            // A 10 px threshold on either axis separates a pan from jitter.
                            // Resetting downPoint makes each pan step measure only the new
                            // movement.
                            if (Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                                translatePhoto(dx, dy);
                                downPoint.set(this.touchPoint.x, this.touchPoint.y);
                                hasMoved = true;
                            }
                        }
                    }
                }

                if (touchMode == 2) {
                    if (findCellIndex(event.getX(0), event.getY(0)) >= 0 && findCellIndex(event.getX(1), event.getY(1)) >= 0) {
                        //pinch
                        this.pinchCount++;
                        float distance = (float) getPinchDistance(event);
                        if (zoomEnabled) {
                            float scaleFactor = distance / this.pinchDistance;
                            computeMidpoint(this.pinchCenter, event);

                            if (this.pinchCount > 1) {
                                scalePhoto(scaleFactor);
                                this.pinchDistance = distance;
                            }
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second or later finger, with the first finger inside a cell, can start a
                // pinch. The fingers must be more than 10 px apart to switch mode and restart
                // pinchCount.
                if (findCellIndex(this.touchPoint.x, this.touchPoint.y) >= 0 && event.getActionIndex() >= 1) {
                    this.pinchDistance = (float) getPinchDistance(event);
                    if (this.pinchDistance > 10.0f) {
                        this.touchMode = 2;
                        this.pinchCount = 0;
                    }
                    if (zoomEnabled) {
                        computeMidpoint(this.pinchCenter, event);
                    }
                }
                break;

            default:
                break;
        }

        // Every other event is consumed so the whole gesture stays with this view.
        return true;
    }

    public boolean getIsShortPress() {
        return isShortPress;
    }

    /**
     * scale maps template units to view pixels. Cell width and height are truncated but left and
     * top are rounded. Example: scale 0.5, left 101, width 301 give left 51 and width 150.
     */
    public void setTemplate(PuzzleConfig layout, float scale) {
        this.layout = layout;
        this.scale = scale;
        this.sampleSize = (int) (1.0f / scale);
        if (this.sampleSize < 1) {
            this.sampleSize = 1;
        }

        int count = layout.getPhotoPieces().size();

        cellRects = new Rect[count];

        photoCropRects = new Rect[count];

        cellDrawRects = new RectF[count];
        maskRects = new RectF[count];
        this.cellBackgrounds = new Bitmap[count];

        this.cellMasks = new ShapeMask[count];

        this.cellMaskImages = new Bitmap[count];

        // The per-cell arrays are rebuilt for the new count, except mirrorFlags and rotations,
        // which are kept when the count matches.
        photoScales = new Float[count];
        if (this.mirrorFlags == null) {
            this.mirrorFlags = new int[count];
        } else if (count != this.mirrorFlags.length) {
            this.mirrorFlags = new int[count];
        }

        if (this.rotations == null) {
            this.rotations = new int[count];
        } else if (count != this.rotations.length) {
            this.rotations = new int[count];
        }
        this.rotatedBitmaps = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            PhotoPiece piece = layout.getPhotoPieces().get(i);

            // Only the first frame rect places the cell; a second rect is used only as the inner
            // size for a two-path mask.
            FrameRect rect = piece.getFrameRects().get(0);

            int rw = (int) (((float) rect.width) * scale);
            int rh = (int) (((float) rect.height) * scale);
            int rx = (int) (((float) rect.left) * scale + 0.5f);
            int ry = (int) (((float) rect.top) * scale + 0.5f);

            cellRects[i] = new Rect();
            cellRects[i].left = rx;
            cellRects[i].top = ry;
            cellRects[i].right = rx + rw;
            cellRects[i].bottom = ry + rh;

            //初始化draw的大小
            cellDrawRects[i] = new RectF();
            cellDrawRects[i].left = cellRects[i].left;
            cellDrawRects[i].right = cellRects[i].right;
            cellDrawRects[i].top = cellRects[i].top;
            cellDrawRects[i].bottom = cellRects[i].bottom;

            FrameRect innerFrame = piece.getInnerFrame();
            int maskWidth = (int) (((float) innerFrame.width) * scale + 0.5f);
            int maskHeight = (int) (((float) innerFrame.height) * scale + 0.5f);
            // The inner frame is relative to the outer frame, so its origin is added before
            // scaling.
            int maskX = (int) ((((float) (innerFrame.left + rect.left)) * scale) + 0.5f);
            int maskY = (int) ((((float) (innerFrame.top + rect.top)) * scale) + 0.5f);

            maskRects[i] = new RectF();
            maskRects[i].left = maskX;
            maskRects[i].right = (float) (maskX + maskWidth);
            maskRects[i].top = maskY;
            maskRects[i].bottom = (float) (maskY + maskHeight);

            this.cellBackgrounds[i] = null;
            // ASSERT paths join the template description and piece path directly, while SDCARD
            // paths put "/" between them; any other source leaves the background null.
            if (this.layout.getImageSource() == ImageSource.ASSERT) {
                this.cellBackgrounds[i] = com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(), this.layout.getDescription() + piece.getBackgroundImagePath(), this.sampleSize);
            }
            if (this.layout.getImageSource() == ImageSource.SDCARD) {
                this.cellBackgrounds[i] = BitmapLoader.decodeSampled(getContext(), this.layout.getDescription() + "/" + piece.getBackgroundImagePath(), this.sampleSize);
            }
            // A mask path with ":" becomes a ShapeMask built at template size and then scaled.
            // When an inner mask path is given, the second frame rect (or a copy of the first)
            // supplies the inner size.
            if (piece.getMaskPath().contains(":")) {
                this.cellMasks[i] = null;
                if (piece.getInnerMaskPath().equals("")) {
                    this.cellMasks[i] = new ShapeMask(piece.getMaskPath(), rect.width, rect.height);
                } else {
                    FrameRect innerRect = rect.copy();
                    if (piece.getFrameRects().size() > 1) {
                        innerRect = piece.getFrameRects().get(1);
                    }
                    this.cellMasks[i] = new ShapeMask(piece.getMaskPath(), piece.getInnerMaskPath(), rect.width, rect.height, innerRect.width, innerRect.height);
                }

                this.cellMasks[i].setScale(this.scale, this.scale);
            }
            // The mask bitmap is loaded even when a ShapeMask was built; onDraw uses it only for
            // cells without a ShapeMask.
            Bitmap maskImage = null;
            if (this.layout.getImageSource() == ImageSource.ASSERT) {
                maskImage = com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(), this.layout.getDescription() + piece.getMaskPath(), this.sampleSize);
            }
            if (this.layout.getImageSource() == ImageSource.SDCARD) {
                maskImage = BitmapLoader.decodeSampled(getContext(), this.layout.getDescription() + "/" + piece.getMaskPath(), this.sampleSize);
            }
            this.cellMaskImages[i] = maskImage;

            // With no photos, crops and scales stay null. scalePhoto and translatePhoto then do
            // nothing because their crop check fails.
            if (photos.size() != 0) {
                int selWidth = 1;
                int selHeight = 1;
                if (photos != null && photos.size() != 0) {
                    int photoPosition = i;

                    if (i >= photos.size()) {
                        photoPosition = 0;
                    }

                    if (photos.get(photoPosition) != null) {
                        selWidth = photos.get(photoPosition).getWidth();
                        selHeight = photos.get(photoPosition).getHeight();
                    }
                }

                // Same fit rule as after a swap: a wider aspect ratio fits the cell height,
                // otherwise the width.
                if (selWidth * 1.0f / selHeight > cellRects[i].width() * 1.0f / cellRects[i].height()) {
                    photoScales[i] = selHeight * 1.0f / cellRects[i].height();
                } else {
                    photoScales[i] = selWidth * 1.0f / cellRects[i].width();
                }
                //初始化crop的大小
                photoCropRects[i] = new Rect();
                photoCropRects[i].left = (int) ((selWidth - cellRects[i].width() * photoScales[i] + 0.5f)) / 2;
                photoCropRects[i].top = (int) ((selHeight - cellRects[i].height() * photoScales[i] + 0.5f)) / 2;
                photoCropRects[i].right = (int) (photoCropRects[i].left + cellRects[i].width() * photoScales[i] + 0.5f);
                photoCropRects[i].bottom = (int) (photoCropRects[i].top + cellRects[i].height() * photoScales[i] + 0.5f);
            }
        }
        // Decorative image pieces round all four values, unlike photo cells, and use either a
        // ShapeMask or a mask bitmap, never both.
        this.borderRects = new Rect[this.layout.getImagePieces().size()];
        this.borderDrawRects = new RectF[this.layout.getImagePieces().size()];
        this.borderImages = new Bitmap[this.layout.getImagePieces().size()];
        this.borderMasks = new ShapeMask[this.layout.getImagePieces().size()];
        this.borderMaskImages = new Bitmap[this.layout.getImagePieces().size()];
        for (int i2 = 0; i2 < this.layout.getImagePieces().size(); i2++) {
            ImagePiece piece2 = this.layout.getImagePieces().get(i2);
            FrameRect rect2 = piece2.getFrameRects().get(0);
            int rw2 = (int) (((float) rect2.width) * this.scale + 0.5f);
            int rh2 = (int) (((float) rect2.height) * this.scale + 0.5f);
            int rx2 = (int) (((float) rect2.left) * this.scale + 0.5f);
            int ry2 = (int) (((float) rect2.top) * this.scale + 0.5f);
            this.borderRects[i2] = new Rect(rx2, ry2, rx2 + rw2, ry2 + rh2);
            this.borderDrawRects[i2] = new RectF((float) rx2, (float) ry2, (float) (rx2 + rw2), (float) (ry2 + rh2));
            this.borderImages[i2] = null;
            if (this.layout.getImageSource() == ImageSource.ASSERT) {
                this.borderImages[i2] = com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(), this.layout.getDescription() + piece2.getImagePath(), this.sampleSize);
            }
            if (this.layout.getImageSource() == ImageSource.SDCARD) {
                this.borderImages[i2] = BitmapLoader.decodeSampled(getContext(), this.layout.getDescription() + "/" + piece2.getImagePath(), this.sampleSize);
            }

            if (piece2.getMaskPath().contains(":")) {
                this.borderMasks[i2] = new ShapeMask(piece2.getMaskPath(), rect2.width, rect2.height);
                this.borderMasks[i2].setScale(this.scale, this.scale);
            } else {
                this.borderMaskImages[i2] = null;
                if (this.layout.getImageSource() == ImageSource.ASSERT) {
                    this.borderMaskImages[i2] = com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(), this.layout.getDescription() + piece2.getMaskPath(), this.sampleSize);
                }
                if (this.layout.getImageSource() == ImageSource.SDCARD) {
                    this.borderMaskImages[i2] = BitmapLoader.decodeSampled(getContext(), this.layout.getDescription() + "/" + piece2.getMaskPath(), this.sampleSize);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        try {
            super.onDraw(canvas);

            // The shared paint still carries style, color or xfermode from the last draw, so it is
            // reset first.
            paint.reset();
            paint.setAntiAlias(true);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            // Photos are drawn only after the blink phase. The loop covers the smaller of the
            // photo count and the piece count.
            if (this.blinkCount >= 5) {
                int count = photos.size() < this.layout.getPhotoPieces().size() ? photos.size() : this.layout.getPhotoPieces().size();
                for (int i = 0; i < count; i++) {
                    FrameRect rect = this.layout.getPhotoPieces().get(i).getFrameRects().get(0);
                    // The background is drawn before the layer is saved, so the cell mask does not
                    // clip it.
                    if (this.cellBackgrounds.length > 0 && this.cellBackgrounds[i] != null) {
                        canvas.drawBitmap(this.cellBackgrounds[i], null, this.maskRects[i], this.paint);
                    }
                    // Each cell gets its own offscreen layer so the DST_IN mask below clips only
                    // this cell's photo. Earlier cells and backgrounds are left alone.
                    // restoreToCount merges the layer back.
                    int save = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), this.paint, 31);
                    if (photos != null && photos.size() != 0) {
                        Bitmap sourceBm = photos.get(i < photos.size() ? i : 0);
                        if (sourceBm != null && !sourceBm.isRecycled()) {
                            // The previous frame's rotated copy is recycled first, so a rotated or
                            // mirrored cell gets a new full-size bitmap on every draw.
                            if (this.rotatedBitmaps[i] != null && !this.rotatedBitmaps[i].isRecycled()) {
                                this.rotatedBitmaps[i].recycle();
                                this.rotatedBitmaps[i] = null;
                            }
                            if (this.mirrorFlags[i] != 1 && this.rotations[i] == 0) {
                                // Only an unrotated, unmirrored cell can show the one-frame flat
                                // color from setAnmidrawIndex.
                                if (this.animDrawIndex == i) {
                                    Bitmap tmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                                    new Canvas(tmp).drawColor(-7829368);
                                    canvas.drawBitmap(tmp, null, this.cellDrawRects[i], this.paint);
                                    tmp.recycle();
                                } else {
                                    canvas.drawBitmap(sourceBm, this.photoCropRects[i], this.cellDrawRects[i], this.paint);
                                }
                            } else {
                                // The rotated copy keeps the source's width and height, so the
                                // crop rect stays in the same pixel space. Rotation is about the
                                // photo's centre.
                                this.rotatedBitmaps[i] = Bitmap.createBitmap(sourceBm.getWidth(), sourceBm.getHeight(), Bitmap.Config.ARGB_8888);
                                Canvas rotatedCanvas = new Canvas(this.rotatedBitmaps[i]);
                                Matrix matrix = new Matrix();
                                matrix.setRotate(this.rotations[i], sourceBm.getWidth() / 2, sourceBm.getHeight() / 2);
                                // At 0 or 180 degrees the result is flipped left-right. At 90 or
                                // 270 it is flipped top-bottom after the turn, which equals
                                // mirroring the original left-right before rotating. Each
                                // translate moves the flipped image back into the bitmap. Other
                                // angles are not mirrored.
                                if (this.mirrorFlags[i] == 1) {
                                    if (this.rotations[i] != 0 && this.rotations[i] != 180) {
                                        if (this.rotations[i] == 90 || this.rotations[i] == 270) {
                                            matrix.postScale(1.0f, -1.0f);
                                            matrix.postTranslate(0.0f, sourceBm.getHeight());
                                        }
                                    } else {
                                        matrix.postScale(-1.0f, 1.0f);
                                        matrix.postTranslate(sourceBm.getWidth(), 0.0f);
                                    }
                                }
                                rotatedCanvas.drawBitmap(sourceBm, matrix, null);
                                canvas.drawBitmap(this.rotatedBitmaps[i], this.photoCropRects[i], this.cellDrawRects[i], this.paint);
                            }
                        } else {
                            // A null or recycled photo is shown as a 1x1 flat-color bitmap
                            // stretched over the draw rect.
                            Bitmap tmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                            new Canvas(tmp).drawColor(-7829368);
                            canvas.drawBitmap(tmp, null, this.cellDrawRects[i], this.paint);
                            tmp.recycle();
                        }
                    }
                    // DST_IN keeps the layer's pixels only where the mask is opaque, giving the
                    // cell its shape.
                    if (this.cellMasks.length > 0 && this.cellMasks[i] != null) {
                        this.paint.setStyle(Paint.Style.FILL);
                        Path path = this.cellMasks[i].getPath(this.cellRects[i]);
                        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        canvas.drawPath(path, this.paint);
                    } else if (this.cellMaskImages.length > 0 && this.cellMaskImages[i] != null) {
                        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        canvas.drawBitmap(this.cellMaskImages[i], null, this.cellDrawRects[i], this.paint);
                    }
                    // The xfermode is cleared before the layer is merged so later draws blend
                    // normally.
                    this.paint.setXfermode(null);
                    canvas.restoreToCount(save);
                }
            }
            // Every cell is painted in one of two colors, switching on each draw. Each draw also
            // posts another blink run, and each run advances blinkCount, so extra redraws end this
            // phase sooner.
            if (this.blinkCount < 5) {
                for (int i = 0; i < this.layout.getPhotoPieces().size(); i++) {
                    int save = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), this.paint, 31);

                    int color;
                    if (this.blinkColors.get(i) != null) {
                        if (this.blinkColors.get(Integer.valueOf(i)).intValue() == -7829368) {
                            color = Color.parseColor("#ff365c");
                        } else {
                            color = -7829368;
                        }
                        this.blinkColors.put(i, color);
                    } else {
                        this.blinkColors.put(i, -7829368);
                        color = -7829368;
                    }
                    Bitmap tmp = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
                    new Canvas(tmp).drawColor(color);
                    canvas.drawBitmap(tmp, null, this.cellDrawRects[i], this.paint);
                    tmp.recycle();
                    if (this.cellMasks.length <= 0 || this.cellMasks[i] == null) {
                        if (this.cellMaskImages.length > 0 && this.cellMaskImages[i] != null) {
                            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                            canvas.drawBitmap(this.cellMaskImages[i], null, this.cellDrawRects[i], this.paint);
                        }
                    } else {
                        this.paint.setStyle(Paint.Style.FILL);
                        Path path = this.cellMasks[i].getPath(this.cellRects[i]);
                        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        canvas.drawPath(path, this.paint);
                    }
                    this.paint.setXfermode(null);
                    canvas.restoreToCount(save);
                }
                this.handler.postDelayed(this.blinkRunnable, 500);
            }
            // Decorative pieces are drawn after all cells so they sit on top. SRC_IN makes the
            // path or mask bitmap show only where this layer already has the piece's image.
            for (int i = 0; i < this.layout.getImagePieces().size(); i++) {
                int saveCount4 = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), this.paint, 31);

                ImagePiece piece2 = this.layout.getImagePieces().get(i);

                FrameRect rect3 = piece2.getFrameRects().get(0);
                if (this.borderImages.length > 0 && this.borderImages[i] != null) {
                    canvas.drawBitmap(this.borderImages[i], null, this.borderDrawRects[i], this.paint);
                }
                if (piece2.getMaskPath().contains(":")) {
                    this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    this.paint.setStyle(Paint.Style.FILL);
                    Path path2 = this.borderMasks[i].getPath(this.borderRects[i]);
                    this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawPath(path2, this.paint);
                } else if (this.borderMaskImages.length > 0 && this.borderMaskImages[i] != null) {
                    this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(this.borderMaskImages[i], null, this.borderDrawRects[i], this.paint);
                }

                this.paint.setXfermode(null);
                canvas.restoreToCount(saveCount4);
            }

            // Highlights the tapped cell. Without a mask bitmap it draws a 4 px rectangle. With
            // one, it XORs the mask with a copy inset 5 px on each side, which leaves a ring along
            // the shape's edge, then fills that ring with the highlight color and stretches it
            // over the cell.
            if (this.isShortPress) {
                if (this.pressedCellIndex < 0) {
                    canvas.drawColor(0);
                } else if (this.pressedCellIndex < this.cellMaskImages.length) {
                    if (this.cellMaskImages[this.pressedCellIndex] == null) {
                        this.paint.setColor(Color.parseColor("#ff365c"));
                        this.paint.setStrokeWidth(4.0f);
                        this.paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(this.cellRects[this.pressedCellIndex], this.paint);
                    } else {
                        Paint borderPaint = new Paint();
                        Bitmap mask = this.cellMaskImages[this.pressedCellIndex].copy(Bitmap.Config.ARGB_8888, true);
                        Bitmap border = null;
                        if (!(mask == null || mask.isRecycled())) {
                            border = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas borderCanvas = new Canvas(border);
                            borderCanvas.drawBitmap(mask, 0.0f, 0.0f, borderPaint);
                            RectF rectF = new RectF();
                            rectF.left = 5.0f;
                            rectF.top = 5.0f;
                            rectF.right = (float) (borderCanvas.getWidth() - 5);
                            rectF.bottom = (float) (borderCanvas.getHeight() - 5);
                            borderPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
                            borderCanvas.drawBitmap(mask, null, rectF, borderPaint);
                            borderCanvas.drawColor(Color.parseColor("#ff365c"), PorterDuff.Mode.SRC_IN);
                            mask.recycle();
                        }
                        canvas.drawBitmap(border, null, this.cellDrawRects[this.pressedCellIndex], null);
                    }
                }
            }
            // Cleared here so a setAnmidrawIndex color lasts exactly one draw.
            this.animDrawIndex = -1;

            if (this.pressedCellIndex < 0 && this.dragCellIndex < 0) {
                return;
            }
            if (this.downPoint.x == 0.0f && this.downPoint.y == 0.0f) {
                return;
            }
            // The draw right after a release skips the drag overlay once and clears the flag,
            // removing the ghost.
            if (this.clearPending) {
                canvas.drawColor(0);
                this.clearPending = false;
                return;
            }
            // While dragging, outlines the cell under the finger and draws the pressed photo's
            // crop at 150 of 255 alpha, shifted by the finger offset. Example: pressed cell
            // (0,0,300,300) and offset (120,-40) put the ghost at (120,-40,420,260).
            if (this.dragging && !this.hasMoved) {
                this.paint.setColor(Color.parseColor("#ffaa22"));
                this.paint.setStrokeWidth(6.0f);
                this.paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(this.cellRects[this.dragCellIndex], this.paint);
                Rect dragSourceCellRect = this.cellRects[this.pressedCellIndex];
                RectF dragTargetRect = new RectF();
                float dx = this.touchPoint.x - this.downPoint.x;
                float dy = this.touchPoint.y - this.downPoint.y;
                dragTargetRect.left = ((float) dragSourceCellRect.left) + dx;
                dragTargetRect.top = ((float) dragSourceCellRect.top) + dy;
                dragTargetRect.right = ((float) dragSourceCellRect.right) + dx;
                dragTargetRect.bottom = ((float) dragSourceCellRect.bottom) + dy;
                Paint tempPaint = new Paint();
                tempPaint.setAntiAlias(true);
                tempPaint.setAlpha(150);
                canvas.drawBitmap(this.dragBitmap, this.photoCropRects[this.pressedCellIndex], dragTargetRect, tempPaint);
            }

        } catch (Exception ex) {
            // Any failure stops the frame where it happened, so it may be partly drawn, but
            // drawing does not crash.
            ex.printStackTrace();
        }
    }

    public Rect getCellRect(int index) {
        return cellRects[index];
    }

    public Rect getPhotoRect(int index) {
        return photoCropRects[index];
    }

    /**
     * Returns a copy the caller owns. Returns null for a cell whose mask is only a ShapeMask or
     * failed to load.
     */
    public Bitmap getCellBitmap(int cellIndex) {

        if (this.cellMaskImages[cellIndex] != null) {
            //返回图片的一份新的拷贝.
            return this.cellMaskImages[cellIndex].copy(Bitmap.Config.ARGB_8888, true);
        }
        return null;
    }

    /**
     * A null argument keeps the current watermark but still refreshes its views with the current
     * color.
     */
    public void setWaterMark(StringPair watermarkRes) {
        if (watermarkRes != null) {
            this.waterMark = watermarkRes;
            this.waterMarkImage = com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(), this.waterMark.getFirst());
            this.waterMarkColor = Color.parseColor("#ff545556");
        }
        refreshWaterMark();
    }

    public void setWaterMarkColor(int color) {
        this.waterMarkColor = color;
        refreshWaterMark();
    }

    /**
     * With an image loaded, it shows the watermark with its close button when a mask path is set,
     * or only clears it when not. With nothing set, it installs the default asset pair and shows
     * it 100 ms later. When a watermark was set but its image failed to load, nothing happens.
     */
    private void refreshWaterMark() {
        if (this.waterMarkImage != null) {
            if (this.waterMark.getSecond() != null) {
                updateWaterMarkView(Boolean.valueOf(true));
                return;
            }
            updateWaterMarkView(Boolean.valueOf(false));
        } else if (this.waterMark == null) {
            this.waterMarkImage = com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(), "water_mark/img1.png");
            this.waterMark = new StringPair("water_mark/img1.png", "water_mark/mask/m1.png");
            this.waterMarkColor = Color.parseColor("#ff545556");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CollageView.this.updateWaterMarkView(Boolean.valueOf(true));
                }
            }, 100);
        }
    }

    /**
     * Clears the previous bitmap and removes all child views, then rebuilds both when show is
     * true. The watermark is 40 dp wide, keeps the image's aspect ratio and sits 10 px from the
     * bottom-right corner. Example: 120 px wide, a 200x100 image and a 1080x1080 view give (950,
     * 1010, 1070, 1070).
     */
    private void updateWaterMarkView(Boolean show) {
        if (this.waterMarkView != null) {
            this.waterMarkView.setImageBitmap(null);
            if (!(this.waterMarkBitmap == null || this.waterMarkBitmap.isRecycled())) {
                this.waterMarkBitmap.recycle();
                this.waterMarkBitmap = null;
            }
            if (this.waterMarkView.getParent() != null) {
                removeAllViews();
            }
        }
        if (show.booleanValue()) {
            this.waterMarkBitmap = createWaterMarkBitmap(this.waterMark, this.waterMarkColor);
            int roundRectRadius = ScreenUtils.dip2px(getContext(), 40.0f);
            int height = (int) (((float) roundRectRadius) * (((float) this.waterMarkImage.getHeight()) / ((float) this.waterMarkImage.getWidth())));
            ScreenUtils.dip2px(getContext(), 16.0f);
            Rect rectMarker = new Rect((getWidth() - 10) - roundRectRadius, (getHeight() - 10) - height, getWidth() - 10, getHeight() - 10);
            // Both image views and their click handlers are created once and reused across
            // refreshes.
            if (this.waterMarkView == null) {
                this.waterMarkView = new ImageView(getContext());
                this.waterMarkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the watermark toggles the close button.
                        CollageView.this.waterMarkCloseView.setVisibility(CollageView.this.waterMarkCloseView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    }
                });
                this.waterMarkCloseView = new ImageView(getContext());
                this.waterMarkCloseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close button forwards to the listener, which must be set before it
                        // is tapped.
                        CollageView.this.listener.onWaterMarkClick();
                    }
                });
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(rectMarker.width(), rectMarker.height());
            lp.leftMargin = rectMarker.left;
            lp.topMargin = rectMarker.top;
            addView(this.waterMarkView, lp);
            this.waterMarkView.setImageBitmap(this.waterMarkBitmap);
            // The close button is 16 dp square, aligned with the watermark's right edge and 10 dp
            // above its top. It starts hidden until the watermark is tapped.
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 16.0f), ScreenUtils.dip2px(getContext(), 16.0f));
            lp2.leftMargin = rectMarker.right - ScreenUtils.dip2px(getContext(), 16.0f);
            lp2.topMargin = rectMarker.top - ScreenUtils.dip2px(getContext(), 10.0f);
            addView(this.waterMarkCloseView, lp2);
            this.waterMarkCloseView.setVisibility(View.GONE);
        }
    }

    /**
     * The filter is created once and reused. Each call updates its color and feeds it the second
     * asset as its bitmap, then applies it to the first asset to make the watermark image.
     */
    public Bitmap createWaterMarkBitmap(StringPair id, int color) {
        if (this.watermarkRenderer == null) {
            this.watermarkRenderer = new ColorReplaceFilter(color);
        }
        this.watermarkRenderer.setColor(color);
        this.watermarkRenderer.setBitmap(com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(), id.getSecond()));
        return BitmapFilterHelper.applyFilter(com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader.loadAsset(getResources(), id.getFirst()), this.watermarkRenderer);
    }

    /**
     * Clears the tap highlight before rendering so the exported image has no selection outline.
     * Lays out the view at its current size and draws the background, onDraw and child views,
     * including the watermark, into a new ARGB_8888 bitmap.
     */
    public Bitmap getDrawResult() {
        isShortPress = false;
        int width = getWidth();
        int height = getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        layout(0, 0, width, height);
        Drawable drawable = getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.TRANSPARENT);
        }
        draw(canvas);
        return result;
    }

    public void resetShortPress() {
        isShortPress = false;
    }

    /**
     * Callbacks for the host. onCellSwapped gets the pressed cell and the drop cell, in that
     * order; onCellClicked gets the tapped cell index and its live rect.
     */
    public interface OnDrawViewListener {
        void onWaterMarkClick();

        void onCellSwapped(int i, int i2);

        void onCellClicked(int i, Rect rect);
    }

}
