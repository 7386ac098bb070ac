package com.bramerel.grid.collagemaker.splash.photocollage.view;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.renderer.StickerRenderer;

/**
 * Renderer of PlusStickerCanvasView's stickers: the standard sticker frame and handles.
 */
public class PlusStickerRenderer extends StickerRenderer {
	/**
	 * Adds nothing; all frame and handle drawing comes from StickerRenderer.
	 */
	public PlusStickerRenderer(Context context) {
		super(context);
	}
}
