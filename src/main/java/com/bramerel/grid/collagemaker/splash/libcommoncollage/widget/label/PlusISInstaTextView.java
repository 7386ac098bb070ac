/*
 * Text overlay view that lists labels with PlusISListLabelView and starts new text in typeface 14
 * and colour 33 with the preview hidden. For editing, it points the edit view at an existing
 * drawer.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;

public class PlusISInstaTextView extends MWInstaTextView {

  public PlusISInstaTextView(Context context, AttributeSet set)
  {
    super(context, set);
  }

  @Override
  public MWListLabelView createListLabelView()
  {
    return new PlusISListLabelView(getContext());
  }

  @Override
  public void addText()
  {
    TextDrawer textdrawer = new TextDrawer(getContext(), "");
    // The same index 14 picks the typeface from the shared list and is recorded on the drawer, so
    // the two stay in step.
    textdrawer.setTypeface(MWInstaTextView.getTfList().get(14));
    textdrawer.setTypefaceIndex(14);
    textdrawer.setColorIndex(33);
    // Hides the preview while the new text is added.
    showTextView.setVisibility(View.INVISIBLE);

    addText(textdrawer);
  }

  @Override
  public void editText(TextDrawer textdrawer)
  {
    // The edit layout is created lazily, when either it or its text view is missing.
    if (editLayout == null || editTextView == null)
      initEditLayout();
    editTextView.setTextDrawer(textdrawer);
    editTextView.setAddFlag(false);
  }
}
