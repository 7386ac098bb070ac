package com.bramerel.grid.collagemaker.splash.photocollage.mvpbase;

import android.content.Context;

/**
 * View side of a presenter pair: whatever the presenter draws into and starts screens from.
 */
public interface BaseView {
  /**
   * The presenter's only route to a Context; it keeps none of its own.
   */
  Context getContext();
}
