/*
 * Draws the view's bitmap through a BitmapShader that follows the image matrix, inside a clip path
 * or the view rectangle, with an optional drop shadow, a DST_IN mask bitmap and a stroked outline.
 * Touches are first tested against the path. Those outside are refused, while those inside drive a
 * small press state machine before reaching the zoom base class. Press state is shared between a
 * handler and a worker thread: message 0 starts a 200 ms tick thread and notifies the press
 * listener, message 1 stops it, and message 100 delivers the long click. The path object is
 * transformed in place while drawing and restored afterwards.
 */
package com.bramerel.grid.collagemaker.splash.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.PlusImageViewTouch;
import com.bramerel.grid.collagemaker.splash.libmainsquare.imagezoom.bitmap.ZoomBitmapDrawable;

public class MaskScrollImageViewTouchPlus extends PlusImageViewTouch {

	private Paint paint;
	private Bitmap mask;
	private Path path;
	private Shader shader;
	Matrix matrix;
	CornerPathEffect cornerEffect;
	private RectF bounds = new RectF();
	private int shadowWidth = 0;
	/**
	 * When true, onDraw strokes an outline around the path: red after a long click, green
	 * otherwise.
	 */
	public Boolean drowRectangle = false;
	private int radius = 10;
	private Boolean isUsingShadow = false;
	/**
	 * Gate for delivering long clicks, checked by the handler when message 100 arrives.
	 */
	private Boolean isLongclick = true;
	/**
	 * Read and written by both the handler and the press timer thread; clearing it ends the timer
	 * loop after its current sleep.
	 */
	private boolean isPressing = false;
	private int pressTicks = 0;
	private int downX, downY;
	/**
	 * Last touch action seen by onTouchEvent; the timer thread reads it to decide whether a long
	 * press still counts.
	 */
	int touchAction;
	/**
	 * Set once the finger moves more than 10 px from the down point on either axis.
	 */
	private boolean movedBeyondSlop;
	private Boolean longclickEnable = false;
	/**
	 * Passed to both listeners so a caller can tell which cell was pressed.
	 */
	private int index = 0;
	public interface PressListener {
		void onPress(int index);
	}

	public interface LongClickListener {
		void onLongClick(int index);
	}

	public PressListener pressListener;
	public LongClickListener longClickListener;


	public MaskScrollImageViewTouchPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init() {
		super.init();
		setFitToScreen(true);
		paint = new Paint();
		paint.setFilterBitmap(true);
	}

	/**
	 * Handler() without arguments binds to the looper of the thread constructing the view, so the
	 * listeners run there and not on the timer thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// Ticks are reset before the timer starts, so each press counts from zero.
				isPressing = true;
				pressTicks = 0;
				startPressTimer();
				pressListener.onPress(index);
			} else if (msg.what == 1) {
				isPressing = false;
				pressTicks = 0;
			} else if (msg.what == 100) {
				if (longClickListener != null && isLongclick) {
					longClickListener.onLongClick(index);
					// Marks the long-click state so that the outline, if drawn, turns red.
					setlongclickEnable(true);
				}
				pressTicks = 0;
			}
		}
	};
	
	public void setIsLongclick(boolean b){
		this.isLongclick = b;
	}
	
	public Boolean getIsLongclick() {
		return isLongclick;
	}

	public void setIndex(int n) {
		this.index = n;
	}
	
	public int getIndex() {
		return this.index;
	}
	
	/**
	 * Six pixels of shadow shrink the drawn area on the right and bottom; turning it off also
	 * clears any mask filter on the paint.
	 */
	public void setIsUsingShadow(boolean b) {
		this.isUsingShadow = b;
		if (b) {
			shadowWidth = 6;
		} else {
			shadowWidth = 0;
			paint.setMaskFilter(null);
		}
	}

	@Override
	protected void onDrawableChanged(Drawable drawable) {
		if (drawable == null) {
			// With no drawable the shader is dropped from both the field and the paint.
			shader = null;
			paint.setShader(null);
			super.onDrawableChanged(drawable);
			return;
		}
		// Any non-null drawable must be a ZoomBitmapDrawable, otherwise the cast throws
		// ClassCastException.
		shader = createShader(((ZoomBitmapDrawable) drawable).getBitmap());
		paint.setShader(shader);
		super.onDrawableChanged(drawable);
	}

	private Shader createShader(Bitmap bitmap) {
		if (bitmap == null) return null;
		// CLAMP repeats the edge pixels wherever the view matrix exposes area outside the bitmap.
		return new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
	}

	public void setRadius(int r) {
		this.radius = r;
		// The corner effect rounds the joins of whatever path it is applied to, for both the fill
		// and the outline.
		cornerEffect = new CornerPathEffect(r);
	} 

	public Bitmap getMask() {
		return mask;
	}

	/**
	 * The path is kept by reference, and onDraw transforms it in place and then applies inverse
	 * transforms to return it.
	 */
	public void setPath(Path p) {
		this.path = p;
	}
	
	public void setDrowRectangle(Boolean b) {
		// The outline starts green because any earlier long-click state is cleared.
		this.drowRectangle = b;
		setlongclickEnable(false);
		invalidate();
	}
	
	public Boolean getDrowRectangle() {
		return this.drowRectangle;
	}
	
	public void setlongclickEnable(Boolean enable) {
		this.longclickEnable = enable;
		invalidate();
	}
	
	public void setMask(Bitmap b) {
		
		// The previous mask is recycled only when a different bitmap replaces it, so passing the
		// same bitmap again keeps it usable.
		if (mask != b && mask != null && !mask.isRecycled()) {
			mask.recycle();
			mask = null;
		}
		mask = b;
	}

	private int startPressTimer() {
        // Each call starts a new thread that loops while isPressing, so message 1 from the handler
        // is what stops it.
        new Thread() {
            public void run() {
                while (isPressing) {
                    try {
   
                        sleep(200);
                        // count press duration in 200 ms ticks
                        pressTicks++;
                        if ( touchAction == MotionEvent.ACTION_DOWN || !movedBeyondSlop){
	                        // The third tick, about 600 ms into the press, is the first where the
	                        // count exceeds 2.
	                        if (pressTicks > 2 && longClickListener != null) {
	                        	// The worker thread ends after the first long-press message, so the
	                        	// loop never runs another tick.
	                        	handler.sendEmptyMessage(100);
	                        	movedBeyondSlop = false;
	                        	return;
	                        }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        // The count is read right after start, before the thread's first 200 ms tick, so it is the
        // value the handler just reset.
        return pressTicks;
	}

	/**
	 * Movement slop in pixels: a move of more than 10 px on either axis from the down point ends
	 * click tracking.
	 */
	private static final int CLICK_X_THRESHOLD = 10; 
    private static final int CLICK_Y_THRESHOLD = 10;
	/**
	 * 5 and 6 match the masked values MotionEvent reports for secondary pointers, and 1000 marks
	 * any other action.
	 */
	static final int ACTION_UNDEFINED =  1000, ACTION_POINTER_DOWN = 5,
            ACTION_POINTER_UP = 6;
    
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    int currentX = (int) event.getX();
	    int currentY = (int) event.getY();
        // If we have a path
        if (path != null) {
        	// Create a copy of the path that we will manipulate
        	RectF rectF = new RectF();
        	path.computeBounds(rectF, true);
            Path matrixPath = new Path();
            Matrix mm = new Matrix();
            // An identity transform into a new Path copies the shape, so the rotation below leaves
            // the stored path unchanged.
            path.transform(mm, matrixPath);
            
            if (rotationDegree != 0){
            	Matrix rMatrix = new Matrix();
            	// The rotation turns about the centre of the untransformed bounds, then applies
            	// the scale and offsets that computeFitScale produced.
            	rMatrix.postRotate(rotationDegree, rectF.width()/2, rectF.height()/2);
    	        rMatrix.postScale(scale, scale);
    	        rMatrix.postTranslate(offsetX, offsetY);
    	        matrixPath.transform(rMatrix);
            }
            matrixPath.computeBounds(rectF, true);
            
            Region r = new Region();
            // The clip region is the path's own bounds, so the region covers exactly the filled
            // shape.
            r.setPath(matrixPath, new Region((int)rectF.left,(int)rectF.top,(int)rectF.right,(int)rectF.bottom));      

	        if(r.contains((int)event.getX(),(int)event.getY())){
	        } else{
	        	int outsideAction = event.getAction() & MotionEvent.ACTION_MASK;
	        	// A release outside the shape still ends the press so the timer thread stops; the
	        	// event is then refused without reaching the base class.
	        	if (outsideAction == MotionEvent.ACTION_UP || outsideAction == MotionEvent.ACTION_CANCEL) {
	        		touchAction = MotionEvent.ACTION_UP;
	        		handler.sendEmptyMessage(1);
	        	}
				return false;
			}
        }

        // handle touch event actions
        switch (event.getAction()&MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            downX = currentX;
            downY = currentY;
            movedBeyondSlop = false;
            // register that a touch has started
            touchAction= MotionEvent.ACTION_DOWN;
            // A new touch clears the red long-click outline and starts press tracking through
            // message 0.
            setlongclickEnable(false);
            handler.sendEmptyMessage(0);
            break;
        case MotionEvent.ACTION_MOVE:
        	// register that a touch is in progress
        	touchAction= MotionEvent.ACTION_MOVE;

        	// test if the touch has moved outside the press boundary
        	 if (movedBeyondSlop) { 
        		 break;
             } else{
                 if (Math.abs(downX - currentX) > CLICK_X_THRESHOLD ||
                     Math.abs(downY - currentY) > CLICK_Y_THRESHOLD) {
                   movedBeyondSlop = true;
                   // Crossing the slop sends message 0 again, which resets the ticks, starts
                   // another timer thread and calls the press listener again. With touchAction now
                   // MOVE and the flag set, the timer threads can no longer fire a long click.
                   handler.sendEmptyMessage(0);
                }
            }
            
            break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
        	touchAction = MotionEvent.ACTION_UP;
            handler.sendEmptyMessage(1);
            break;
        case ACTION_POINTER_UP:
            // register that a touch has ended
            touchAction = ACTION_POINTER_UP;
            break;
        case ACTION_POINTER_DOWN:
            // register that a touch has started
            touchAction = ACTION_POINTER_DOWN;
            break;
        default: 
            touchAction = ACTION_UNDEFINED;
            break;
        }
		// Touches inside the shape always reach the base class, so zoom and pan keep working
		// alongside press tracking.
		return super.onTouchEvent(event);
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// onDraw overwrites these bounds, taking the shadow width off the right and bottom.
		bounds.set(0, 0, right - left, bottom - top);
	}
	
	private float rotationDegree = 0.0f;
	private float scale = 1.0f;
    private int offsetX;
	private int offsetY;
	/**
	 * Built before layout, when the size is still zero; onDraw resets all four edges before each
	 * use.
	 */
	Rect maskRect = new Rect(0, 0, getWidth(), getHeight());
	Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * DST_IN keeps the pixels already drawn only where the mask has alpha, scaled by that alpha.
	 */
	PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	Path roundRectPath = new Path();
	Path strokePath = new Path();
	
	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		// Sets rotation to zero on each draw, which also recomputes the scale and offsets through
		// computeFitScale.
		setRotationDegree(0.0f); 
		if (rotationDegree!=0 ){
		   canvas.rotate(rotationDegree, getWidth()/2, getHeight()/2);
		   canvas.scale(scale, scale);
	       canvas.translate(offsetX, offsetY);
	    }
	    bounds.set(0, 0, getWidth()-shadowWidth, getHeight()-shadowWidth);
		if (shader != null) {
			// Copying the image view matrix into the shader makes the bitmap follow the current
			// zoom and pan inside the path.
			matrix = new Matrix(getImageViewMatrix());
			shader.setLocalMatrix(matrix);
		}
		paint.setAntiAlias(true);
		float sx = 1, sy = 1;
		if (path != null) {
			paint.setPathEffect(cornerEffect);
			if (isUsingShadow) {
				// For example, a 300 px wide view with the 6 px shadow gives sx = 293 / 300, about
				// 0.977, which leaves room for the shadow offset.
				sx = (float)(getWidth() - shadowWidth - 1)/ (float)getWidth();
				sy = (float)(getHeight() - shadowWidth - 1)/ (float)getHeight();
				matrix = new Matrix();
				matrix.postScale(sx, sy);
				matrix.postTranslate(1, 1);
				// The shadow is drawn with the path shrunk and shifted by 1 px, and the shift is
				// then undone; the shrink stays in place until after the mask.
				path.transform(matrix);
				Paint shadow = new Paint();
				shadow.setAntiAlias(true);
				shadow.setPathEffect(cornerEffect);
				// With a 6 px width the shadow has a 5 px blur radius and a 5 px offset down and
				// to the right.
				shadow.setShadowLayer(shadowWidth - 1.0f, shadowWidth - 1.0f,
						shadowWidth - 1.0f, Color.BLACK);
				canvas.drawPath(path, shadow);
				matrix = new Matrix();
				matrix.postTranslate(-1.0f, -1.0f);
				path.transform(matrix);
			}
			canvas.drawPath(path, paint);

			if (mask != null) {  
				// The mask is stretched over the whole view and combined with what was just drawn.
				paint.setXfermode(xfermode);
				maskRect.top = 0;
				maskRect.left = 0;
				maskRect.bottom = getHeight();
				maskRect.right = getWidth();
				canvas.drawBitmap(mask, null, maskRect, paint);
				paint.setXfermode(null);
			}
			if (isUsingShadow) {
				matrix = new Matrix();
				// Undoing the scale last returns the path to its size as passed to setPath.
				matrix.postScale(1.0f/sx, 1.0f/sy);
				path.transform(matrix);
			}
		} else {
			paint.setPathEffect(cornerEffect);
			// Zero corner radii give a plain rectangle over bounds, which is smaller than the view
			// by the shadow width; the corner effect rounds it.
			roundRectPath.addRoundRect(bounds, 0.0f, 0.0f, Path.Direction.CW);
			canvas.drawPath(roundRectPath, paint);
		}
		if(this.drowRectangle) {
			float strokeWidth = 2f;
			float width_f = getWidth();
			float height_f = getHeight();
			
			// For a 300 px wide view with sx at 1, sx_stroke = 296 / 300, so after the 2 px shift
			// the outline spans 2 to 298, inside both edges.
			float sx_stroke = (width_f - strokeWidth * 2) / width_f *sx;
			float sy_stroke = (height_f - strokeWidth * 2) / height_f *sy;

			matrix = new Matrix();
			matrix.postScale(sx_stroke, sy_stroke);
			matrix.postTranslate(strokeWidth, strokeWidth);
			path.transform(matrix);
			// strokePath now refers to the same object as path, so the stroke uses the shared path
			// while it is temporarily transformed.
			strokePath = path;
			strokePaint.setPathEffect(cornerEffect);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(strokeWidth);
			// Red marks a delivered long click, and green is the normal selection outline.
			if (longclickEnable) {
				strokePaint.setColor(Color.RED);
			} else {
				strokePaint.setColor(Color.GREEN);
			}
			canvas.drawPath(strokePath, strokePaint);
			matrix = new Matrix();
			// The inverse translate is applied before the inverse scale, which undoes the forward
			// transform so the shared path keeps its place each time the outline is drawn.
			matrix.postTranslate(-strokeWidth, -strokeWidth);
			matrix.postScale(1.0f/sx_stroke, 1.0f/sy_stroke);
			path.transform(matrix);
		}
	}

	public void setCustomeLongClickListener(LongClickListener longClickListener) {
		this.longClickListener = longClickListener;
	}

	public float getRotationDegree() {
		return this.rotationDegree;
	}

	public void setRotationDegree(float rotationDegree) {
		this.rotationDegree = rotationDegree;
		computeFitScale(rotationDegree);
	}
	
	private Point rotatePoint(PointF P, PointF O, double alpha){
	     // Standard 2D rotation of P about O by alpha degrees; the result is truncated to whole
	     // pixels.
	     alpha = Math.toRadians(alpha);
	     float rx = (P.x - O.x) * (float)Math.cos(alpha) - 
	                (P.y - O.y) * (float)Math.sin(alpha) + O.x;
	     float ry = (P.x - O.x) * (float)Math.sin(alpha) + 
	                (P.y - O.y) * (float)Math.cos(alpha) + O.y;
	     Point RP = new Point((int)rx, (int)ry);
	     return RP;
	}
	
	/**
	 * Rotates the four view corners about the centre and measures their extent along the shorter
	 * side. scale maps that extent back onto the side, and the offsets centre the enlarged box.
	 * Example: a 200 x 100 view at 90 degrees gives y from -50 to 150, distance_y 200, distance_x
	 * 400, scale 0.5, offsetX 100 and offsetY 50.
	 */
	private float computeFitScale(float degree){
		PointF A = new PointF(0F, 0F);
        // Integer division puts the centre half a pixel off when the width or height is odd.
        PointF O = new PointF(getWidth()/2, getHeight()/2);
        Point RA = rotatePoint( A, O, degree);
        PointF B = new PointF(getWidth(), 0F);
        Point RB = rotatePoint( B, new PointF(getWidth()/2, getHeight()/2), degree);
        PointF C = new PointF(getWidth(), getHeight());
        Point RC = rotatePoint( C, new PointF(getWidth()/2, getHeight()/2), degree);
        PointF D = new PointF(0F, getHeight());
        Point RD = rotatePoint( D, new PointF(getWidth()/2, getHeight()/2), degree);
      
        // At zero size before layout, the divisions below produce NaN or infinity.
        if ( getWidth() > getHeight()){
        	float max_y = Math.max(Math.max(RA.y, RB.y), Math.max(RD.y, RC.y) );
        	float min_y = Math.min(Math.min(RA.y, RB.y), Math.min(RD.y, RC.y) );
        	float distance_y = max_y - min_y;
        	float distance_x = distance_y * getWidth() / getHeight();
        	scale = getHeight() / distance_y;
        	offsetX = (int)((distance_x - getWidth())/2 + 0.5F);
        	offsetY = (int)((distance_y - getHeight())/2 + 0.5F);
        } else {
        	float max_x = Math.max( Math.max(RA.x, RB.x), Math.max(RD.x, RC.x));
        	float min_x = Math.min( Math.min(RA.x, RB.x), Math.min(RD.x, RC.x));
        	float distance_x = max_x - min_x;
        	float distance_y = distance_x * getHeight() / getWidth();
        	scale = getWidth() / distance_x;
        	offsetX = (int)((distance_x - getWidth())/2 + 0.5F);
        	offsetY = (int)((distance_y - getHeight())/2 + 0.5F);
        }
		return scale;
	}
}
