/*
 * Renders a chosen border as one bitmap and draws it stretched into the view. setResource recycles
 * the old bitmap, then either scales the item's local image to the view's width or has
 * FrameRenderer build a frame from the item's corner and edge paths at width by height. The public
 * width and height fields size the bitmap when it is built and again when it is drawn, so they
 * must be set before setResource. The view owns the bitmap, and setResource and release recycle
 * it, so one taken from getBitmap can become unusable after either call.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.libfreecollage.border.item.BorderItem;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameRenderer;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

public class PlusFramesViewProcess extends View {

	public int width;

	public int height;
	private Context context;

	private BorderItem currentRes;

	Paint paint = new Paint();
	Matrix matrix = new Matrix();

	private Bitmap bitmap = null;

	private boolean loaded = false;

	public PlusFramesViewProcess(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		// A zero height is replaced by width for good, so the bitmap is drawn square: with width
		// 720 and height 0 the rect becomes 0,0,720,720.
		if (this.height == 0) {
			this.height = this.width;
		}
		Rect rect = new Rect(0, 0, this.width, this.height);
		canvas.drawBitmap(bitmap, null, rect, paint);
	}

	public void setResource(BorderItem res) {
		currentRes = res;
		// The old bitmap is recycled first, so a null item leaves the view blank after the redraw.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
		if (currentRes == null) {
			invalidate();
			return;
		}
		FrameResource style = new FrameResource(getContext());
		style.setName(res.getName());
		style.setTopLeftPath(res.getTopLeftPath());
		style.setTopRightPath(res.getTopRightPath());
		style.setBottomLeftPath(res.getBottomLeftPath());
		style.setBottomRightPath(res.getBottomRightPath());
		style.setLeftEdgePath(res.getLeftEdgePath());
		style.setRightEdgePath(res.getRightEdgePath());
		style.setTopEdgePath(res.getTopEdgePath());
		style.setBottomEdgePath(res.getBottomEdgePath());
		if (res.getLayoutType() != null
				&& res.getLayoutType() == FrameResource.LayoutType.IMAGE) {
			Bitmap bg = res.getLocalImageBitmap();
			bitmap = BitmapLoader.scaleBitmap(bg, width);
			// scaleBitmap may return its input unchanged; the source is recycled only when a
			// separate scaled copy was made, because otherwise it is the bitmap to be drawn.
			if (bg != bitmap) {
				if (!bg.isRecycled())
					bg.recycle();
				bg = null;
			}
		} else {
			bitmap = FrameRenderer.createFrameBitmap(context, width, height, style,
					null);
		}
		loaded = true;
		invalidate();
	}

	public BorderItem getCurrentRes() {
		return currentRes;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void release() {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
		currentRes = null;
	}
}
