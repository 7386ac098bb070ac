/*
 * Makes edits run through an MWEditTextView3 kept in its own field, while the parent's
 * editTextView stays null. openEditor builds the editor on demand and reports onEditStart.
 * addTextDrawer commits the drawer to the text layer and then calls closeEditView, which drops the
 * editor, lets the parent restore the text layer and reports onEditEnd.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instatextview.edit.MWEditTextView3;
import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView3;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;

/**
 * Text host whose editor is MWEditTextView3 (emoji, image bubbles, fixed-size box). It reports the
 * start and the end of each edit.
 */
public class MWInstaTextView3 extends MWInstaTextView {

    public interface FinishEditCallback {
        void onEditStart();

        void onEditEnd();
    }

    private FinishEditCallback finishEditCallback;
    private MWEditTextView3 editTextView3;

    public MWInstaTextView3(Context context) {
        super(context);
    }

    public MWInstaTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishEditTextCall(FinishEditCallback callback) {
        this.finishEditCallback = callback;
    }

    @Override
    public MWListLabelView3 createListLabelView() {
        return new MWListLabelView3(getContext());
    }

    /**
     * Replaces the parent version so that no MWEditTextView is created; editLayout is always made
     * before editTextView3, which isEditing relies on.
     */
    @Override
    public void initEditLayout() {
        if (editLayout == null) {
            editLayout = new FrameLayout(getContext());
            addView(editLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        editLayout.setVisibility(View.VISIBLE);
        if (editTextView3 == null) {
            editTextView3 = new MWEditTextView3(getContext());
            editLayout.addView(editTextView3, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            editTextView3.setInstaTextView(this);
        }
    }

    @Override
    protected void openEditor(TextDrawer textDrawer, boolean add) {
        // onEditStart fires on every call, also when the editor already exists and is only shown
        // again.
        initEditLayout();
        showTextView.setVisibility(View.INVISIBLE);
        editTextView3.setVisibility(View.VISIBLE);
        editTextView3.showTextDrawer(textDrawer);
        if (finishEditCallback != null) {
            finishEditCallback.onEditStart();
        }
    }

    /** Opens the label editor on a drawer that is already shown. */
    public void editLabel(TextDrawer textDrawer) {
        // Must run first: it creates editLabelView when missing, so a first call does not reach a
        // null view.
        initLabelViews();
        editLabelView.startEdit(textDrawer);
        editLabelView.setAddFlag(false);
    }

    @Override
    public void closeEditView() {
        // Read before the field is cleared, so onEditEnd fires only when an editor was open, and
        // only after super has hidden editLayout and shown the text layer again.
        boolean wasEditing = editTextView3 != null;
        if (editTextView3 != null) {
            editTextView3.setVisibility(View.INVISIBLE);
            editLayout.removeView(editTextView3);
            editTextView3 = null;
        }
        super.closeEditView();
        if (wasEditing && finishEditCallback != null) {
            finishEditCallback.onEditEnd();
        }
    }

    @Override
    protected boolean isEditing() {
        // Needed because the parent checks editTextView, which stays null here; without this Back
        // would never close the v3 editor.
        return editTextView3 != null && editLayout.getVisibility() == View.VISIBLE;
    }

    /** The v3 editor hands its drawer back without closing itself, so the edit ends here. */
    @Override
    public void addTextDrawer(TextDrawer textDrawer) {
        // The drawer is committed before closing, so by the time onEditEnd fires its sticker is
        // already on the text layer.
        super.addTextDrawer(textDrawer);
        closeEditView();
    }

    public void refreshTexts() {
        refreshView();
    }
}
