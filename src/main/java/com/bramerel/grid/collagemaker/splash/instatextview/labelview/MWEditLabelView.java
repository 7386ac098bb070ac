/*
 * Hosts a full-screen editor in which a MW_TextFixedView is bound to one TextDrawer. startEdit
 * binds the drawer, focuses the field and asks for the keyboard. The finish and back buttons both
 * end in close, which unbinds the drawer, hides caret, keyboard and this view, and sends the text
 * host back to its label list. Only finishEdit passes the drawer on to the host. Nothing reaches
 * the host until setInstaTextView has been called.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;

/**
 * Full-screen editor for the text of a label. Done hands the drawer back to the text host, which
 * adds it when it is new and redraws it otherwise; back leaves without a change.
 */
public class MWEditLabelView extends FrameLayout {

    private MW_TextFixedView editText;
    private TextDrawer textDrawer;
    /**
     * Starts true, so every finished edit is passed to addTextDrawer unless a caller clears the
     * flag.
     */
    private boolean addFlag = true;
    private MWInstaTextView instaTextView;

    public MWEditLabelView(Context context) {
        super(context);
        initView();
    }

    public MWEditLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.sl_mw_text_edit_label_view, this, true);
        editText = (MW_TextFixedView) findViewById(R.id.label_edit_text);
        findViewById(R.id.label_edit_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finishEdit();
            }
        });
        findViewById(R.id.label_edit_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelEdit();
            }
        });
    }

    public void setInstaTextView(MWInstaTextView instaTextView) {
        this.instaTextView = instaTextView;
    }

    /** Shows the editor on the drawer, with the keyboard. */
    public void startEdit(TextDrawer drawer) {
        // A null drawer leaves the editor hidden and its state untouched.
        if (drawer == null) {
            return;
        }
        this.textDrawer = drawer;
        setVisibility(View.VISIBLE);
        editText.setTextDrawer(drawer);
        // Focus is taken before the keyboard request so that the keyboard attaches to this field.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.setShowCaretFlag(true);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    public void setAddFlag(boolean addFlag) {
        this.addFlag = addFlag;
    }

    private void close() {
        // Unbinding first stops the field from changing the drawer once editing has ended.
        editText.setTextDrawer(null);
        editText.setShowCaretFlag(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        setVisibility(View.INVISIBLE);
        if (instaTextView != null) {
            // The host's show view surface is made visible again before the host returns to the
            // label list.
            instaTextView.getShowTextView().setSurfaceVisibility(View.VISIBLE);
            instaTextView.onListLabelBack();
        }
    }

    public void finishEdit() {
        // The drawer is saved to a local and the field is nulled before close, so the drawer is
        // still at hand for the hand-off below.
        TextDrawer drawer = textDrawer;
        textDrawer = null;
        close();
        // When addFlag is false and the show view no longer contains the drawer, the drawer is
        // dropped.
        if (instaTextView != null && drawer != null) {
            // a new label is added; an edited one is only redrawn where it is
            if (addFlag || instaTextView.getShowTextView().containsTextDrawer(drawer)) {
                instaTextView.addTextDrawer(drawer);
            }
        }
    }

    public void cancelEdit() {
        // Cancel runs the same close steps but never calls addTextDrawer.
        textDrawer = null;
        close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch, so touches do not reach the views under this
        // full-screen editor.
        super.onTouchEvent(event);
        return true;
    }
}
