package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A Scroller that can be told to finish any scroll at once through skipDuration.
 */
public class NoDurationScroller extends Scroller {

  public boolean skipDuration;
  private static final Interpolator quinticInterpolator = new Interpolator() {
    public float getInterpolation(float paramAnonymousFloat) {
      // Quintic ease-out, 1 + (t-1)^5. It maps 0 to 0 and 1 to 1, and its slope flattens near the
      // end.
      float f = paramAnonymousFloat - 1.0F;
      return 1.0F + f * (f * (f * (f * f)));
    }
  };

  public void setSkipDuration(boolean paramBoolean) {
    skipDuration = paramBoolean;
  }

  public NoDurationScroller(Context paramContext) {
    this(paramContext, quinticInterpolator);
  }

  public NoDurationScroller(Context paramContext, Interpolator paramInterpolator) {
    super(paramContext, paramInterpolator);
  }

  public void startScroll(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
    if (skipDuration) {
      // A duration of 0 makes the scroll jump straight to its end position.
      super.startScroll(paramInt1, paramInt2, paramInt3, paramInt4, 0);
      return;
    }
    super.startScroll(paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
  }
}
