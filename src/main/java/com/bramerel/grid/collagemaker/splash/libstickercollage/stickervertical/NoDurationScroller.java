/*
 * Scroller whose startScroll can be made to finish at once: while skipDuration is true, every
 * five-argument startScroll runs with duration zero. Otherwise it uses the given duration. The
 * one-argument constructor eases with a quintic curve.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class NoDurationScroller extends Scroller {

  public boolean skipDuration;
  private static final Interpolator quinticInterpolator = new Interpolator() {
    public float getInterpolation(float input) {
      // Computes 1 + (t - 1)^5, rising from 0 to 1 and slowing near the end; t = 0.5 gives 1 -
      // 0.03125 = 0.96875.
      float f = input - 1.0F;
      return 1.0F + f * (f * (f * (f * f)));
    }
  };

  public void setSkipDuration(boolean skip) {
    skipDuration = skip;
  }

  public NoDurationScroller(Context context) {
    this(context, quinticInterpolator);
  }

  public NoDurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    if (skipDuration) {
      super.startScroll(startX, startY, dx, dy, 0);
      return;
    }
    super.startScroll(startX, startY, dx, dy, duration);
  }
}
