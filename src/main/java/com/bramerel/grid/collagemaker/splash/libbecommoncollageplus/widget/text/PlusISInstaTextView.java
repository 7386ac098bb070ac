/*
 * Customizes the instant-text editor. It supplies a PlusISListLabelView as its list label view.
 * New text starts as an empty TextDrawer with the first loaded typeface, color index 0 and alpha
 * level 0x21, which is passed to editText while showTextView is hidden. Editing an existing label
 * builds the label views first if they are missing.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView3;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView3;

public class PlusISInstaTextView extends MWInstaTextView3 {

    public PlusISInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public MWListLabelView3 createListLabelView() {
        return new PlusISListLabelView(getContext());
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public int getLayoutView() {
        return super.getLayoutView();
    }

    @Override
    public void addText() {
        TextDrawer defaultTd = new TextDrawer(getContext(), "");
        // Leaves the typeface unset when the typeface list is null or empty; otherwise its first
        // entry is used.
        if (getTfList() != null &&
                getTfList().size() > 0) {
            defaultTd.setTypeface(getTfList().get(0));
        }
        defaultTd.setColorIndex(0);
        defaultTd.setAlphaLevel(0x21);
        showTextView.setVisibility(View.INVISIBLE);
        editText(defaultTd);
    }

    @Override
    public void editLabel(TextDrawer liveTd) {
        // Calls initLabelViews when either view is missing, before editLabelView is used below.
        if (listLabelView == null || editLabelView == null) {
            initLabelViews();
        }
        editLabelView.startEdit(liveTd);
        editLabelView.setAddFlag(false);
    }
}
