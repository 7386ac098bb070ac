/*
 * List label view whose two constructors both call setupView, which is empty, so it behaves as
 * MWListLabelView does.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;

import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView;

public class PlusISListLabelView extends MWListLabelView {
  public PlusISListLabelView(Context context)
  {
    super(context);
    setupView();
  }

  public PlusISListLabelView(Context context, AttributeSet attrs){
    super(context,attrs);
    setupView();
  }

  private void setupView() {
  }
}
