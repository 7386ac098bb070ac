/*
 * Paints a decorative border onto a new ARGB bitmap from the eight corner and edge images that a
 * FrameImages loads. createFrameBitmap allocates the target and calls drawFrame. drawFrame sizes
 * every piece by the inverse of computeScale, pins the four corners to the canvas corners, then
 * fills each edge's gap between its corners with a strip built by tileVertically or
 * tileHorizontally. Each loaded bitmap is recycled right after it is drawn, because each
 * FrameImages getter call decodes a fresh copy.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.frame.decor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class FrameDrawer {
  
  /** reference size used when computing the frame scale */
  static int baseSize = 2048;

  
  /** calculates the scale factor for the current {@link FrameImages} */
  protected static float computeScale(int width, int height, FrameImages fi) {
    // Fits the 2048 reference area, minus padding, into the target and keeps the smaller ratio;
    // for 1024x2048 with zero padding ws is 2.0 and hs is 1.0, so scale is 1.0.
    float ws = (float) (baseSize - fi.getLeftPadding() - fi.getRightPadding()) / width;
    float hs = (float) (baseSize - fi.getTopPadding() - fi.getBottomPadding()) / height;
    float scale = (ws < hs) ? ws : hs;
    return scale;
  }
  
  /** draws a frame on a {@link Canvas} for the current {@link FrameImages} */
  protected static void drawFrame(Context context, int width, int height, FrameImages frameImage, int scale, Canvas canvas) {
    // With no padding, a 1024x1024 output gives scale 2.0, so nscale 0.5 draws every piece at half
    // its asset size; pieces are sized against the 2048 reference, not the output.
    float nscale = 1.0f / computeScale(width, height, frameImage);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    
    
    // An OutOfMemoryError partway through is swallowed, leaving the canvas with whatever pieces
    // were already drawn.
    try {
    	
      
      // TOP LEFT CORNER
      Bitmap tp = frameImage.getTopLeftBitmap();
      // All eight paths must be set, because a null bitmap from an unset path throws here on
      // getWidth and that exception is not caught.
      int tpWidth = scaleDimension(tp.getWidth(), nscale);
      int tpHeight = scaleDimension(tp.getHeight(), nscale);
      canvas.drawBitmap(tp, null, new Rect(0, 0, tpWidth, tpHeight), paint);
      tp.recycle();

      // BOTTOM LEFT CORNER
      Bitmap dwith = frameImage.getBottomLeftBitmap();
      int dwiwdt = scaleDimension(dwith.getWidth(), nscale);
      int dhigt = scaleDimension(dwith.getHeight(), nscale);
      // Bottom pieces are anchored by subtracting their scaled height from the canvas height.
      int dy = height - dhigt;
      canvas.drawBitmap(dwith, null, new Rect(0, dy, dwiwdt + 0, dy + dhigt), null);
      dwith.recycle();

      // TOP RIGHT CORNER
      Bitmap tr = frameImage.getTopRightBitmap();
      int trWidth = scaleDimension(tr.getWidth(), nscale);
      int trHeight = scaleDimension(tr.getHeight(), nscale);
      int tpx = width - trWidth;
      canvas.drawBitmap(tr, null, new Rect(tpx, 0, tpx + trWidth, trHeight + 0), null);
      tr.recycle();

      
      // BOTTOM RIGHT CORNER
      Bitmap br = frameImage.getBottomRightBitmap();
      int brWidth = scaleDimension(br.getWidth(), nscale);
      int brHeight = scaleDimension(br.getHeight(), nscale);
      int dx = width - brWidth;
      int bry = height - brHeight;
      canvas.drawBitmap(br, null, new Rect(dx, bry, dx + brWidth, bry + brHeight), null);
      br.recycle();
      
      // LEFT
      Bitmap left = frameImage.getLeftBitmap();
      int leftWidth = scaleDimension(left.getWidth(), nscale);
      int leftHeight = scaleDimension(left.getHeight(), nscale);
      // The left strip spans only the gap between the two left corners, starting below the
      // top-left corner; when the corners meet or overlap, the strip is skipped.
      int isize = height - tpHeight - dhigt;
      if (isize > 0) {
        Bitmap scld = tileVertically(left, isize, leftWidth, leftHeight);
        // The source is recycled only when the tiler returned a different bitmap, so scld is never
        // recycled before it is drawn.
        if (scld != left) {
          left.recycle();
        }
        // The tiled strip can be shorter or taller than isize; drawing it into this fixed
        // destination rect stretches it to fill the gap exactly.
        canvas.drawBitmap(scld, null, new Rect(0, tpHeight, leftWidth + 0, isize + tpHeight), null);
        scld.recycle();
      }
      
      // TOP
      Bitmap top = frameImage.getTopBitmap();
      int topHeight = scaleDimension(top.getHeight(), nscale);
      int topWidth = scaleDimension(top.getWidth(), nscale);
      // The top gap runs from the top-left corner's right edge to the top-right corner's left
      // edge.
      isize = width - tpWidth - trWidth;
      if (isize > 0) {
        Bitmap scld = tileHorizontally(top, isize, topWidth, topHeight);
        if (scld != top) {
          top.recycle();
        }
        canvas.drawBitmap(scld, null, new Rect(tpWidth, 0, isize + tpWidth, topHeight + 0), null);
        scld.recycle();
      }

      // RIGHT
      Bitmap right = frameImage.getRightBitmap();
      int rightWidth = scaleDimension(right.getWidth(), nscale);
      int rightHeight = scaleDimension(right.getHeight(), nscale);
      isize = height - trHeight - brHeight;
      // rx aligns the right strip flush with the canvas's right edge.
      int rx = width - rightWidth;
      if (isize > 0) {
        Bitmap scld = tileVertically(right, isize, rightWidth, rightHeight);
        if (scld != right) {
          right.recycle();
        }
        canvas.drawBitmap(scld, null, new Rect(rx, trHeight, rightWidth + rx, isize + trHeight), null);
        scld.recycle();
      }

      
      // BOTTOM
      Bitmap bottom = frameImage.getBottomBitmap();
      int bottomWidth = scaleDimension(bottom.getWidth(), nscale);
      int bottomHeight = scaleDimension(bottom.getHeight(), nscale);
      // The bottom gap is measured between the two bottom corners' widths, which may differ from
      // the top corners'.
      isize = width - dwiwdt - brWidth;
      int by = height - bottomHeight;
      if (isize > 0) {
        Bitmap scld = tileHorizontally(bottom, isize, bottomWidth, bottomHeight);
        if (scld != bottom) {
          bottom.recycle();
        }
        canvas.drawBitmap(scld, null, new Rect(dwiwdt, by, isize + dwiwdt, bottomHeight + by), null);
        scld.recycle();
      }

      
    } catch (OutOfMemoryError e) {
    }
    
  }
  
  /** creates a new frame bitmap for the current {@link FrameImages} */
  public static Bitmap createFrameBitmap(final Context ctx, final int width, final int height, FrameImages cf, Canvas canvas) {
    try {
      // A new ARGB_8888 bitmap starts fully transparent, so areas that no piece covers stay
      // transparent.
      Bitmap fb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas frameOverlayCanvas = new Canvas(fb);
      drawFrame(ctx, width, height, cf, 1, frameOverlayCanvas);
      return fb;
    } catch (OutOfMemoryError err) {
      // Null means the full-size bitmap could not be allocated; callers must handle it.
      return null;
    }
  }
  
  /** vertically tiles a bitmap, used for resizing */
  private static Bitmap tileVertically(Bitmap bitmap, int requiredHeight, int width, int height) {
    // Picks the whole tile count whose total height is closest to requiredHeight, and ties keep
    // the smaller count. For required 260 with tile 100, 3 tiles overshoot by 40 versus 60 short,
    // so it uses 3; for 250, 50 equals 50, so it stays 2. A tile height of 0 throws
    // ArithmeticException here.
    int num = requiredHeight / height;
    if ((requiredHeight % height) != 0) {
      int y = num + 1;
      if (((y * height) - requiredHeight) < (requiredHeight - (num * height))) {
        num = y;
      }
    }
    
    // create target size 
    int nh = num * height;
    // Zero tiles happens when requiredHeight is under half a tile; the bitmap is then sized to
    // requiredHeight itself.
    if (nh <= 0) {
      nh = requiredHeight;
    }
    Bitmap scaled = Bitmap.createBitmap(width, nh, Bitmap.Config.ARGB_8888);
    Canvas scaledCanvas = new Canvas(scaled);
    
    // draw scaled
    Rect rect = new Rect(0, 0, width, height);
    Rect target = new Rect(0, 0, width, nh);
    
    // With zero tiles, the one image is stretched over the whole target instead of being repeated.
    if(num==0){ 
      scaledCanvas.drawBitmap(bitmap, null, target, null);
      return scaled;
    }
    
    // Each pass moves the destination rect down one tile height, stacking num copies from the top.
    for (int i = 0; i < num; i++) {
      scaledCanvas.drawBitmap(bitmap, null, rect, null);
      rect.top += height;
      rect.bottom += height;
    }
    
    return scaled;
  }
  
  /** horizontally tiles a bitmap, used for resizing */
  private static Bitmap tileHorizontally(Bitmap bitmap, int requiredWidth, int width, int height) {
    // Uses the same nearest-count rounding along the width; for required 130 with tile 100, 30
    // short beats 70 over, so it uses 1 tile.
    int num = requiredWidth / width;
    if ((requiredWidth % width) != 0) {
      int y = num + 1;
      if (((y * width) - requiredWidth) < (requiredWidth - (num * width))) {
        num = y;
      }
    }
    
    // create target size 
    int nw = num * width;
    // This fallback covers requiredWidth under half a tile, where rounding yields zero tiles.
    if (nw <= 0) {
      nw = requiredWidth;
    }
    Bitmap scaled = Bitmap.createBitmap(nw, height, Bitmap.Config.ARGB_8888);
    Canvas scaledCanvas = new Canvas(scaled);
    
    // draw scaled
    Rect rect = new Rect(0, 0, width, height);
    Rect target = new Rect(0, 0, nw, height);
    
    if(num == 0){
      scaledCanvas.drawBitmap(bitmap, null, target, null);
      return scaled;
    }
    
    // Each pass moves the destination rect right by one tile width.
    for (int i = 0; i < num; i++) {
      scaledCanvas.drawBitmap(bitmap, null, rect, null);
      rect.left += width;
      rect.right += width;
    }
    
    return scaled;
  }
  
  /** scales a dimension and rounds it to the nearest integer */
  private static int scaleDimension(int id, float scale) {
    // Rounds half up for positive values: 45 * 0.5 = 22.5 gives 23, and 44 * 0.3 = 13.2 gives 13.
    float fl = id * scale;
    int i = (int) fl;
    return Math.abs(fl - i) >= 0.5f ? i + 1 : i;
  }
}
