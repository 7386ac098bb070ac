/*
 * Text view variant that plugs in the plus label list and starts each new text with a fixed
 * typeface and colour index.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;

/**
 * 该InstaTextView为ISB+ List专用
 */
public class PlusISBMInstaTextView extends MWInstaTextView {

	public PlusISBMInstaTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public MWListLabelView createListLabelView() {
		return new PlusISBMListLabelView(getContext());
	}

	@Override
	public void addText() {
		// Typeface 14 is taken from the shared list and its index is set to match, so the drawer's
		// face and stored index agree; the preview view is hidden before the drawer is handed to
		// addText.
		TextDrawer bmTextDrawer = new TextDrawer(getContext(), "");

		bmTextDrawer.setTypeface(MWInstaTextView.getTfList().get(14));
		bmTextDrawer.setTypefaceIndex(14);

		bmTextDrawer.setColorIndex(33);
		showTextView.setVisibility(View.INVISIBLE);
		addText(bmTextDrawer);
	}

	@Override
	public void editText(final TextDrawer textDrawer) {
		// Label views are created here when either one is missing, so editLabelView is non-null
		// before startEdit; the add flag is cleared once editing starts.
		if (listLabelView == null || editLabelView == null) {
			initLabelViews();
		}
		editLabelView.startEdit(textDrawer);
		editLabelView.setAddFlag(false);
	}
}
