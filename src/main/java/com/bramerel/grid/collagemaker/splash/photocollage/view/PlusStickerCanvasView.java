/*
 * Swaps in a custom sticker renderer. The canvas view overrides its delegate factory to return an
 * inner delegate, and that delegate overrides its renderer factory to build a PlusStickerRenderer
 * from the view's context.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.renderer.StickerRenderer;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.view.StickerController;

public class PlusStickerCanvasView extends MWStickerCanvasView{

	public PlusStickerCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	public StickerCanvasDelegate createDelegate(StickerController controller) {
		return new PlusStickerCanvasDelegate(controller);
	}
	
	public class PlusStickerCanvasDelegate extends StickerCanvasDelegate {

		public PlusStickerCanvasDelegate(StickerController controller) {
			super(controller);
		}
		@Override
		public StickerRenderer createRenderer() {
			// PlusStickerCanvasView.this reaches the enclosing view's context, which is why the
			// delegate is an inner class and not a static nested one.
			return new PlusStickerRenderer(PlusStickerCanvasView.this.getContext());
		}
	}
}
