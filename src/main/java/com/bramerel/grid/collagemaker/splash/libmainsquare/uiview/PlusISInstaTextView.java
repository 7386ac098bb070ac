/*
 * A text view variant that sets its own defaults for new text and prepares the edit layout on
 * demand before editing an existing text drawer.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;

public class PlusISInstaTextView extends MWInstaTextView {

	public PlusISInstaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addText()
	  {
	    // The drawer starts with empty text and the second typeface in the shared list, so that
	    // list must hold at least two entries; index 1 is stored alongside to match.
	    TextDrawer textDrawer = new TextDrawer(getContext(), "");
	    textDrawer.setTypeface(MWInstaTextView.getTfList().get(1));
	    textDrawer.setTypefaceIndex(1);
	    textDrawer.setTextSize(33);
	    // The display view is hidden before the new drawer is handed to the inherited addText.
	    showTextView.setVisibility(View.INVISIBLE);
	    addText(textDrawer);
	  }
	
	@Override
	public void editText(TextDrawer textDrawer)
    {
	    // The edit layout is built lazily, so both the layout and its text view exist before the
	    // drawer is set on them.
	    if ((editLayout == null) || (editTextView == null))
	      initEditLayout();
	    editTextView.setTextDrawer(textDrawer);
	    // The add flag is cleared here, which separates editing an existing drawer from the
	    // addText path.
	    editTextView.setAddFlag(false);
    }
}
