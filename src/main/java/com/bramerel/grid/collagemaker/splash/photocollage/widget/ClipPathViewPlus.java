/*
 * Lets the user trace a freehand outline over a fitted image and cut that region out as a new
 * bitmap. onMeasure scales and centres the image, recording the scale and drawable bounds.
 * onTouchEvent builds the path in view coordinates, and onDraw paints the image, the path and a
 * marker at the start point. getClipBitmap maps the path back into bitmap pixels with the same
 * bounds and scale, so it depends on a measure pass having run with the current image.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.photocollage.R;

public class ClipPathViewPlus extends View {

    protected final Paint paint;

    private final Path path;
    private int pointColor;
    private float pathWidth;

    private BitmapDrawable imageDrawable;
    /**
     * Ratio from bitmap pixels to view pixels, set in onMeasure; getClipBitmap divides by it to
     * map the path back. It stays 1 until a measure pass runs with an image.
     */
    private float scale = 1;
    /**
     * True once the gesture has ended; onDraw then draws the start marker in the path color
     * instead of pointColor.
     */
    private boolean pathClosed = false;

    private float touchX, touchY;
    private boolean touchActive = false;

    public ClipPathViewPlus(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipPathViewPlus(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Styleable indices 0, 1 and 2 are read as the marker color, the stroke color and the path
        // width; a missing path width falls back to 10 pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClipPathViewPlus, defStyle, 0);

        pathWidth = ta.getDimension(2, 10);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(ta.getColor(1, 0xFF00FF00));
        paint.setStyle(Paint.Style.STROKE);
        // Rounds the joints between the short line segments of a traced path with a radius of 5.
        paint.setPathEffect(new CornerPathEffect(5));

        path = new Path();
        pointColor = ta.getColor(0, 0xFFFF0000);
        ta.recycle();
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageDrawable = new BitmapDrawable(getResources(), bitmap);
        // requestLayout is needed because the drawable's bounds and the scale are only computed in
        // onMeasure; without it the new image would have no bounds to draw into or to hit-test
        // touches against.
        requestLayout();
        invalidate();
    }

    /**
     * Changes the paint color.
     * 
     * @param color
     */
    public void setPaintColor(final int color) {
        paint.setColor(color);
        invalidate();
    }
    
    
    /**
     * Changes the pathWidth.
     * 
     * @param width
     */
    public void setPathWidth(final float width) {
    	pathWidth = width;
        invalidate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getSuggestedMinimumWidth() {
        return imageDrawable == null ? getMinimumWidth() : Math.max(imageDrawable.getMinimumWidth(), getMinimumWidth());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getSuggestedMinimumHeight() {
        return imageDrawable == null ? getMinimumHeight() : Math.max(imageDrawable.getMinimumHeight(), getMinimumHeight());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMinimumWidth() {
        return super.getMinimumWidth();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMinimumHeight() {
        return super.getMinimumHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        // get masked (not specific to a pointer) action
        int maskedAction = action & MotionEvent.ACTION_MASK;
        final float x = event.getX();
        final float y = event.getY();
        switch (maskedAction) {
            case MotionEvent.ACTION_DOWN:
                // A gesture starts only inside the image's bounds, and returning true claims it so
                // the following MOVE and UP events reach this view. A press outside the image
                // falls through to super.
                if (imageDrawable != null && x > imageDrawable.getBounds().left && x < imageDrawable.getBounds().right && y > imageDrawable.getBounds().top && y < imageDrawable.getBounds().bottom) {
                    path.reset();
                    pathClosed = false;
                    touchActive = true;
                    touchX = event.getX();
                    touchY = event.getY();
                    path.moveTo(touchX, touchY);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (imageDrawable != null) {
                    // Points dragged outside the image are dropped, not clamped, so the next point
                    // back inside joins the last inside point with a straight segment.
                    if (imageDrawable != null && x > imageDrawable.getBounds().left && x < imageDrawable.getBounds().right && 
                       y > imageDrawable.getBounds().top && y < imageDrawable.getBounds().bottom) {
                        path.lineTo(event.getX(), event.getY());
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Closing joins the last point back to the start, giving getClipBitmap a closed
                // outline to fill.
                path.close();
                pathClosed = true;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Fit the image inside the measured size and center it
        if (imageDrawable != null) {
            final int dwidth = imageDrawable.getIntrinsicWidth();
            final int dheight = imageDrawable.getIntrinsicHeight();

            if (dwidth > 0 && dheight > 0) {
                final float widthScale = (float) getMeasuredWidth() / (float) dwidth;
                final float heightScale = (float) getMeasuredHeight() / (float) dheight;
                // The smaller ratio keeps the whole image visible. Example: a 1000x800 view and a
                // 500x500 bitmap give widthScale 2 and heightScale 1.6, so scale is 1.6, the image
                // is drawn 800x800, left is (1000-800)/2 = 100, top is 0, and the bounds become
                // (100, 0, 900, 800).
                scale = widthScale < heightScale ? widthScale : heightScale;
                int drawableLeft = (int) ((getMeasuredWidth() - dwidth * scale) / 2);
                int drawableTop = (int) ((getMeasuredHeight() - dheight * scale) / 2);
                imageDrawable.setBounds(drawableLeft, drawableTop, getMeasuredWidth() - drawableLeft, getMeasuredHeight() - drawableTop);
            }
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (imageDrawable != null) {
            int restoreCount = canvas.getSaveCount();
            canvas.save();
            imageDrawable.draw(canvas);

            paint.setStrokeWidth(pathWidth);
            canvas.drawPath(path, paint);

            //Draw Points
            int color = paint.getColor();
            if (touchActive) {
                // Doubling the width with the round cap turns the start point into a dot; with
                // pathWidth 10 it is 20 pixels across.
                paint.setStrokeWidth(pathWidth * 2);
                if (!pathClosed) {
                    paint.setColor(pointColor);
                }
            	canvas.drawPoint(touchX, touchY, paint);
            }

            paint.setStrokeWidth(pathWidth);
            paint.setColor(color);
            canvas.restoreToCount(restoreCount);
        }
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public Bitmap getClipBitmap() {
        Bitmap resultBitmap = null;
        // Returns null when there is no image or nothing has been traced.
        if (imageDrawable != null && !path.isEmpty()) {
            RectF boundingBox = new RectF();

            Matrix transformMatrix = new Matrix();
            transformMatrix.setTranslate(-imageDrawable.getBounds().left, -imageDrawable.getBounds().top);
            // Undoes onMeasure's placement by subtracting the drawable's offset and then dividing
            // by scale. With bounds (100, 0, 900, 800) and scale 1.6, view point (500, 400)
            // becomes bitmap pixel (250, 250).
            transformMatrix.postScale(1 / scale, 1 / scale);
            // The transformed outline goes into a copy so the on-screen path stays in view space.
            Path clipPath = new Path();
            path.transform(transformMatrix, clipPath);
            clipPath.computeBounds(boundingBox, true);

            // Bitmap.createBitmap throws if the box reaches past the source bitmap or has zero
            // width or height, so a box under one pixel wide or high is widened to one.
            Bitmap cropedBitmap = Bitmap.createBitmap(imageDrawable.getBitmap(), (int) boundingBox.left, (int) boundingBox.top, Math.max(1, (int) boundingBox.width()),
                    Math.max(1, (int) boundingBox.height()));

            transformMatrix.reset();
            // Shifts the outline so the crop's top-left corner becomes the origin of the result
            // bitmap.
            transformMatrix.setTranslate(-boundingBox.left, -boundingBox.top);
            clipPath.transform(transformMatrix);

            resultBitmap = Bitmap.createBitmap(Math.max(1, (int) boundingBox.width()), Math.max(1, (int) boundingBox.height()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resultBitmap);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            // The cropped pixels are painted through the path as a shader fill, so only the area
            // inside the outline is copied into the result.
            paint.setShader(new BitmapShader(cropedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(clipPath, paint);
        }

        return resultBitmap;
    }
}
