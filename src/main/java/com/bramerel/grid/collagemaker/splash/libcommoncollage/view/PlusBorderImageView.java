/*
 * Draws the image as usual and then, only while the border flag is on, strokes a gray rectangle
 * over it with a reused Paint and RectF, so nothing is allocated per draw.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that can draw a stroke border around its content.
 */
public class PlusBorderImageView extends ImageView {

  int borderColor = Color.GRAY;
  float borderWidth = 2;
  Paint paint = new Paint();
  RectF rect = new RectF();
  /**
   * Read on each draw pass; changing it through setShowBorder does not itself request a redraw.
   */
  boolean showBorder = false;

  public PlusBorderImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PlusBorderImageView(Context context, AttributeSet attrs,
                             int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setShowBorder(boolean show) {
    showBorder = show;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    try {
      super.onDraw(canvas);
      if (!showBorder) {
        return;
      }
      rect.left = 0;
      rect.top = 0;
      // For a 100 by 80 view and width 2, the rectangle spans 0,0 to 98,78.
      rect.right = getWidth() - borderWidth;
      rect.bottom = getHeight() - borderWidth;
      paint.setColor(borderColor);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(borderWidth);
      canvas.drawRect(rect, paint);
    } catch (Throwable e) {
    }
  }
}
