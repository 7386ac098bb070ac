/*
 * Shows one border bitmap stretched over a caller-set viewWidth by viewHeight box. setResource
 * recycles the old bitmap and builds a new one from a BorderSource: it is either composed from the
 * source's eight edge and corner paths or, for the IMAGE kind, scaled from its local image. onDraw
 * then only scales that bitmap into place, so the size fields must be set before setResource.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.libcollage.frame.border.BorderSource;
import com.bramerel.grid.collagemaker.splash.libcollage.frame.decor.FrameDrawer;
import com.bramerel.grid.collagemaker.splash.libcollage.frame.decor.FrameImages;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource.FrameResource;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

public class PlusFramesViewProcess extends View
{
	private BorderSource currentRes;
	private Bitmap bitmap = null;
	private boolean hasBitmap = false;
	/**
	 * Callers set these, not layout, and they size both the built bitmap and the draw rectangle.
	 */
	public int viewHeight;
	public int viewWidth;

	Paint paint = new Paint();
	Matrix matrix = new Matrix();
	private Context context;

	public PlusFramesViewProcess(Context context,
			AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		try
		{
			super.onDraw(canvas);
		}catch (Exception e)
		{
		}

		if(bitmap != null && !bitmap.isRecycled()) {
			// A zero height is written back as the width, so a 600 by 0 view draws at 600 by 600,
			// and later builds use that size too.
			if(viewHeight == 0)viewHeight=viewWidth;
			Rect dst = new Rect(0,0,viewWidth,viewHeight);
			canvas.drawBitmap(bitmap, null, dst, paint);
		}
	}

	public void setResource(BorderSource res)
	{
		this.currentRes = res;

		// Recycling here also invalidates any bitmap a caller got earlier from getBitmap.
		if( bitmap!=null && !bitmap.isRecycled() )
			bitmap.recycle();
		bitmap = null;

		if (this.currentRes == null) {
			invalidate();
			return;
		}

		FrameImages frameImages = new FrameImages(getContext());
		frameImages.setName(res.getName());
		frameImages.setLeftPath(res.getLeftPath());
		frameImages.setRightPath(res.getRightPath());
		frameImages.setTopPath(res.getTopPath());
		frameImages.setBottomLeftPath(res.getBottomLeftPath());
		frameImages.setTopLeftPath(res.getTopLeftPath());
		frameImages.setBottomPath(res.getBottomPath());
		frameImages.setTopRightPath(res.getTopRightPath());
		frameImages.setBottomRightPath(res.getBottomRightPath());

		// A null kind takes the composed path, like any non-IMAGE kind.
		if(res.getResourceKind() == null || res.getResourceKind()!= FrameResource.LayoutType.IMAGE ) {
			bitmap = FrameDrawer.createFrameBitmap(context, viewWidth, viewHeight,frameImages, null);
		}else{
			Bitmap bd = res.getLocalImageBitmap();
			bitmap = BitmapLoader.scaleBitmap(bd, viewWidth);
			// The source is recycled only when scaling returned a different object.
			if( bd != bitmap && !bd.isRecycled())
				bd.recycle();
		}



		hasBitmap = true;
		invalidate();
	}

	public BorderSource getCurrentRes()
	{
		return currentRes;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * There is no invalidate here, so the old image stays on screen until the next redraw.
	 */
	public void clear() {
		if( bitmap!=null && !bitmap.isRecycled() )
			bitmap.recycle();
		bitmap = null;
		currentRes = null;
	}

}
