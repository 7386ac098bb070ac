/*
 * Draws a centered row of dots marking the page inside the current sticker group. setPageCount
 * rebuilds one dot per page and highlights the first. setSelectedPage recolors every dot, so
 * setPageCount must run before it to create the dots list.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libstickercollage.R;

import java.util.ArrayList;
import java.util.List;

public class PlusVerPageIndicatorView extends LinearLayout {
  private Context context = null;
  /**
   * Both sizes are replaced in init by ScreenUtils.dp2px of themselves; init runs once per view
   * because the two-argument constructor delegates to the three-argument one.
   */
  private int dotSize = 5;
  private int dotMargin = 5;
  private List<View> dots = null;

  public PlusVerPageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  public PlusVerPageIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void init(Context context) {
    this.context = context;
    setGravity(Gravity.CENTER);
    setOrientation(LinearLayout.HORIZONTAL);
    this.dotSize = com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils.dp2px(context, dotSize);
    this.dotMargin = com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils.dp2px(context, dotMargin);
  }

  public void setPageCount(int pageCount) {
    // On later calls the old dots are dropped from both the list and the layout, so counts never
    // stack; a count of zero or less leaves the row empty.
    if (dots == null) {
      dots = new ArrayList();
    } else {
      dots.clear();
      removeAllViews();
    }
    // One LayoutParams instance is shared by every dot, giving each a dotSize square with
    // dotMargin on all four sides.
    LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(this.dotSize, this.dotSize);
    dotParams.setMargins(this.dotMargin, this.dotMargin, this.dotMargin, this.dotMargin);
    int i = 0;
    while (i < pageCount) {
      View dot = new View(this.context);
      dot.setBackgroundResource(R.drawable.sl_bg_white_center);
      addView(dot, dotParams);
      this.dots.add(dot);
      i += 1;
    }
    if (dots.size() > 0) {
      this.dots.get(0).setBackgroundResource(R.drawable.sl_bg_white_fff_center);
    }
  }

  public void setSelectedPage(int page) {
    int i = 0;
    // A page outside 0..size-1 matches no dot, so every dot turns gray.
    while (i < dots.size()) {
      if (i == page) {
        this.dots.get(i).setBackgroundResource(R.drawable.sl_bg_main_color_center);
      } else {
        this.dots.get(i).setBackgroundResource(R.drawable.sl_bg_gray_center);
      }
      i += 1;
    }
  }
}
