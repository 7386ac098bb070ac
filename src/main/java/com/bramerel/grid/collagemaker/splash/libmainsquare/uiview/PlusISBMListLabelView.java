/*
 * A label list view whose label button first performs a click on the back button and then asks the
 * linked text view to add a new text. The handler is attached in the constructor, so contentView
 * must already hold the inflated content when the superclass constructor returns.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView;
import com.bramerel.grid.collagemaker.splash.photocollage.libsquare.R;

public class PlusISBMListLabelView extends MWListLabelView {

	public PlusISBMListLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupLabelButton();
	}

	private void setupLabelButton() {
		contentView.findViewById(R.id.btn_label_label).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (contentView != null) {
					View backView = contentView.findViewById(R.id.button_back);
					if (backView != null) {
						// The back click runs before addText, and addText is skipped entirely when
						// the back view is missing.
						backView.performClick();
						if (instaTextView != null) {
							instaTextView.addText();
						}
					}
				}
			}
		});
	}
}
