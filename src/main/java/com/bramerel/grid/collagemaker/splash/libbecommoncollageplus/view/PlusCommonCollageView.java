/*
 * Exports the collage as a bitmap in three steps. The template renderer first produces a bitmap of
 * the requested width. The drag-snap layouts are then drawn on it when that child view exists, and
 * the sticker layer is stretched over the whole image. The finished bitmap is handed to the
 * caller's callback.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.PlusDragSnapView;
import com.bramerel.grid.collagemaker.splash.libcommoncollage.view.PlusTemplateView;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;

public class PlusCommonCollageView extends PlusTemplateView {

	public PlusCommonCollageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PlusCommonCollageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void exportBitmap(final int width, final BitmapCallback bitmapCallback) {
		renderBitmap(width, new BitmapCallback() {
			@Override
			public void onBitmapReady(Bitmap bitmap) {
				Canvas canvas = new Canvas(bitmap);

				PlusDragSnapView dragSnapView = ((PlusDragSnapView) findViewById(R.id.drag_snap_view));
				if (dragSnapView != null) {
					dragSnapView.drawLayouts(canvas);
				}

				// Height keeps the template's aspect ratio, rounded to nearest by the +0.5 before
				// the cast; e.g. width 1080 with a 300x400 template gives 1080*1.333+0.5 = 1440.
				int height = (int) (width * ((float) templateHeight / templateWidth) + 0.5f);

				// Draw the sticker layer on top of the rendered collage
				Paint paint = new Paint();
				paint.setFilterBitmap(true);
				paint.setAntiAlias(true);
				Bitmap facialsBitmap = ((MWStickerCanvasView) PlusCommonCollageView.this.findViewById(R.id.img_facial)).getResultBitmap();
				// The whole sticker bitmap is scaled into the full export area, whatever its own
				// size.
				canvas.drawBitmap(facialsBitmap, new Rect(0, 0, facialsBitmap.getWidth(), facialsBitmap.getHeight()), new Rect(0, 0, width, height), paint);
				// The sticker bitmap is recycled once drawn, so it cannot be used again after this
				// point.
				if (facialsBitmap != null && !facialsBitmap.isRecycled()) {
					facialsBitmap.recycle();
				}

				bitmapCallback.onBitmapReady(bitmap);
			}
		});
	}
}
