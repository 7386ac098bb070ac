/*
 * Renders a nine-piece frame, made of four corners and four edges, onto a canvas sized w by h.
 * createFrameBitmap allocates the buffer and calls drawFrame. drawFrame loads each piece from the
 * FrameResource, scales it with computeScale and scaleDimension, and draws the corners. It then
 * tiles each edge into the gap between its two corners with tileVertically or tileHorizontally.
 * While drawing, it writes the side insets back into the resource, so they reflect the last
 * render.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.frame.collage.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class FrameRenderer {
	/**
	 * Reference side length used by computeScale; the resource paddings are subtracted from it
	 * before it is compared with the target size.
	 */
	static int canvasSize = 1024;
	
	/**
	 * Divides the padded reference size by the target size on each axis and keeps the smaller
	 * ratio; with no padding and w = h = 512 both ratios are 2.0.
	 */
	protected static float computeScale(int w, int h, FrameResource res) {
		float sx = (float)(canvasSize - res.getPaddingLeft() - res.getPaddingRight()) / (float)w;
		float sy = (float)(canvasSize - res.getPaddingTop() - res.getPaddingBottom()) / (float)h;
		return sx < sy ? sx : sy;
	}
	
	 protected static void drawFrame(Context context, int w, int h, FrameResource res, int size, Canvas canvas) {
         // Inverting gives the factor from asset pixels to canvas pixels: in the 512 by 512
         // example it is 0.5, so a 100 pixel corner is drawn 50 pixels wide.
         float scale = 1.0F / computeScale(w, h, res);
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         try {
             // corners
             Bitmap image = res.getTopLeftBitmap();
             // All eight piece paths need to be set and decodable, because each bitmap's size is
             // read as soon as it is loaded.
             int topLeftW = scaleDimension(image.getWidth(), scale);
             int topLeftH = scaleDimension(image.getHeight(), scale);
             canvas.drawBitmap(image, null, new Rect(res.getMargin(), res.getMargin(), res.getMargin() + topLeftW, res.getMargin() + topLeftH), paint);
             // Each piece is a fresh decode owned by this method, so it is recycled as soon as it
             // has been drawn.
             image.recycle();
             image = res.getBottomLeftBitmap();
             int bottomLeftW = scaleDimension(image.getWidth(), scale);
             int bottomLeftH = scaleDimension(image.getHeight(), scale);
             int left = res.getMargin();
             // Bottom pieces sit their scaled height plus the margin above h, and right pieces are
             // placed the same way from w.
             int top = h - bottomLeftH - res.getMargin();
             canvas.drawBitmap(image, null, new Rect(left, top, left + bottomLeftW, top + bottomLeftH), null);
             image.recycle();
             image = res.getTopRightBitmap();
             int topRightW = scaleDimension(image.getWidth(), scale);
             int topRightH = scaleDimension(image.getHeight(), scale);
             left = w - topRightW - res.getMargin();
             top = res.getMargin();
             canvas.drawBitmap(image, null, new Rect(left, top, left + topRightW, top + topRightH), null);
             image.recycle();
             image = res.getBottomRightBitmap();
             int bottomRightW = scaleDimension(image.getWidth(), scale);
             int bottomRightH = scaleDimension(image.getHeight(), scale);
             left = w - bottomRightW - res.getMargin();
             top = h - bottomRightH - res.getMargin();
             canvas.drawBitmap(image, null, new Rect(left, top, left + bottomRightW, top + bottomRightH), null);
             image.recycle();

             // edges, tiled into the space between the corners
             image = res.getLeftEdgeBitmap();
             int edgeW = scaleDimension(image.getWidth(), scale);
             int edgeH = scaleDimension(image.getHeight(), scale);
             // The inset records how far the left border reaches inward, margin plus scaled edge
             // width, for example 10 + 20 = 30.
             res.setLeftInset(res.getMargin() + edgeW);
             // The edge fills the height left between the two left corners and both margins, for
             // example 512 - 50 - 50 - 10 * 2 = 392.
             int tileLength = h - topLeftH - bottomLeftH - res.getMargin() * 2;
             left = res.getMargin();
             top = topLeftH + res.getMargin();
             // When the corners already meet or overlap, no edge is drawn, though the inset above
             // has still been set.
             if (tileLength > 0) {
                 Bitmap tiled = tileVertically(image, tileLength, edgeW, edgeH);
                 // The tiled strip is a separate bitmap, so the source tile can be released before
                 // the strip is drawn.
                 if (tiled != image) {
                     image.recycle();
                 }
                 // After rounding to whole tiles the strip may be a little longer or shorter than
                 // tileLength; the destination rectangle stretches it to exactly tileLength.
                 canvas.drawBitmap(tiled, null, new Rect(left, top, edgeW + left, tileLength + top), null);
                 tiled.recycle();
             }

             image = res.getTopEdgeBitmap();
             edgeH = scaleDimension(image.getHeight(), scale);
             edgeW = scaleDimension(image.getWidth(), scale);
             res.setTopInset(res.getMargin() + edgeH);
             tileLength = w - topLeftW - topRightW - res.getMargin() * 2;
             left = topLeftW + res.getMargin();
             top = res.getMargin();
             if (tileLength > 0) {
                 Bitmap tiled = tileHorizontally(image, tileLength, edgeW, edgeH);
                 if (tiled != image) {
                     image.recycle();
                 }
                 canvas.drawBitmap(tiled, null, new Rect(left, top, tileLength + left, edgeH + top), null);
                 tiled.recycle();
             }

             image = res.getRightEdgeBitmap();
             edgeW = scaleDimension(image.getWidth(), scale);
             edgeH = scaleDimension(image.getHeight(), scale);
             res.setRightInset(res.getMargin() + edgeW);
             tileLength = h - topRightH - bottomRightH - res.getMargin() * 2;
             left = w - edgeW - res.getMargin();
             top = topRightH + res.getMargin();
             if (tileLength > 0) {
                 Bitmap tiled = tileVertically(image, tileLength, edgeW, edgeH);
                 if (tiled != image) {
                     image.recycle();
                 }
                 canvas.drawBitmap(tiled, null, new Rect(left, top, edgeW + left, tileLength + top), null);
                 tiled.recycle();
             }

             image = res.getBottomEdgeBitmap();
             edgeW = scaleDimension(image.getWidth(), scale);
             edgeH = scaleDimension(image.getHeight(), scale);
             res.setBottomInset(res.getMargin() + edgeH);
             tileLength = w - bottomLeftW - bottomRightW - res.getMargin() * 2;
             left = bottomLeftW + res.getMargin();
             top = h - edgeH - res.getMargin();
             if (tileLength > 0) {
                 Bitmap tiled = tileHorizontally(image, tileLength, edgeW, edgeH);
                 if (tiled != image) {
                     image.recycle();
                 }
                 canvas.drawBitmap(tiled, null, new Rect(left, top, tileLength + left, edgeH + top), null);
                 tiled.recycle();
             }
         } catch (OutOfMemoryError err) {
         }
     }
	 
	 /**
	  * Returns a new ARGB_8888 bitmap of w by h holding the frame, or null if that buffer cannot
	  * be allocated.
	  */
	 public static Bitmap createFrameBitmap(Context context, int w, int h , FrameResource res, Canvas canvas) {
         try {
             Bitmap buffer = Bitmap.createBitmap(w, h, Config.ARGB_8888);
             drawFrame(context, w, h, res, 1, new Canvas(buffer));
             return buffer;
         } catch (OutOfMemoryError e) {
         }
         return null;
     }

	private static Bitmap tileVertically(Bitmap oneTile, int height,
			int tileWidth, int tileHeight) {
		// Picks the whole tile count whose total length is nearest to height, keeping the lower
		// count on a tie. With tileHeight 100, height 270 gives 3 tiles, since 30 over beats 70
		// short. Height 250 gives 2, since 50 over does not beat 50 short.
		int numTiles = height / tileHeight;
		if (height % tileHeight != 0) {
			int numTiles2 = numTiles + 1;
			if (tileHeight * numTiles2 - height < height - numTiles
					* tileHeight)
				numTiles = numTiles2;
		}
		// When no tile fits, for example height 40 with tileHeight 100, the count stays 0, the
		// requested height is kept, and the single tile is stretched to it below.
		if (numTiles * tileHeight > 0)
			height = numTiles * tileHeight;
		Bitmap result = Bitmap.createBitmap(tileWidth, height, Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Rect src = new Rect(0, 0, tileWidth, tileHeight);
		Rect dst = new Rect(0, 0, tileWidth, height);
		if (numTiles == 0) {
			canvas.drawBitmap(oneTile, null, dst, null);
		} else {
			for (int i = 0; i < numTiles; i++) {
				// src serves as the destination rectangle here, stepping down one tile height per
				// pass so the tiles stack without gaps.
				canvas.drawBitmap(oneTile, null, src, null);
				src.top += tileHeight;
				src.bottom += tileHeight;
			}
		}
		return result;
	}

	private static Bitmap tileHorizontally(Bitmap oneTile, int width,
			int tileWidth, int tileHeight) {
		// Same nearest-count rule as tileVertically, applied along the width.
		int numTiles = width / tileWidth;
		if (width % tileWidth != 0) {
			int numTiles2 = numTiles + 1;
			if (tileWidth * numTiles2 - width < width - numTiles
					* tileWidth)
				numTiles = numTiles2;
		}
		if (numTiles * tileWidth > 0)
			width = numTiles * tileWidth;
		Bitmap result = Bitmap.createBitmap(width, tileHeight,
				Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		Rect src = new Rect(0, 0, tileWidth, tileHeight);
		Rect dst = new Rect(0, 0, width, tileHeight);
		if (numTiles == 0) {
			canvas.drawBitmap(oneTile, null, dst, null);
		} else {
			for (int i = 0; i < numTiles; i++) {
				canvas.drawBitmap(oneTile, null, src, null);
				src.left += tileWidth;
				src.right += tileWidth;
			}
		}
		return result;
	}

	/**
	 * Rounds the scaled size to the nearest integer, halves going up for positive values: 75 * 0.5
	 * = 37.5 gives 38.
	 */
	private static int scaleDimension(int dim, float scale) {
		float fdim = (float) dim * scale;
		int result = (int) fdim;
		if (Math.abs(fdim - (float) result) >= 0.5F)
			result++;
		return result;
	}
}
