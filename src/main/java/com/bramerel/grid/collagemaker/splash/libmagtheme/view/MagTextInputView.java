/*
 * Text entry panel that edits the text of a TextPuzzlePieceView. It limits input length to the
 * piece's maximum, shows the text in the piece's typeface, and opens or closes the soft keyboard.
 * setEditView must come before setMagText, since it supplies the typeface that setMagText applies.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MagTextInputView extends FrameLayout {

    public void setOnMagTextListener(OnMagTextListener onMagTextListener) {
        this.listener = onMagTextListener;
    }

    public interface OnMagTextListener {
    }

    private OnMagTextListener listener;
    private EditText editText;
    private String magText;
    private TextPuzzlePieceView editView;
    InputMethodManager inputMethodManager;

    private Typeface typeface;

    public void hideKeyboard() {

        // Only asks to hide the keyboard when a manager exists and an input is currently active.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void setEditView(TextPuzzlePieceView editView) {
        this.editView = editView;
        setMaxLengh(this.editView.getTextMagLengh());
        typeface = this.editView.getmTypeface();
    }

    public void setMaxLengh(int maxLengh) {

        // Replaces any existing filters on the field with this single length limit.
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = (new InputFilter.LengthFilter(maxLengh));
        editText.setFilters(fArray);
    }

    public void setMagText(String text) {

        this.magText = text;
        editText.setText(magText);
        editText.setTypeface(typeface);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Hiding and then showing after requesting focus brings the keyboard up on this field; the
        // manager is used directly here, so it must already be set.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        inputMethodManager.showSoftInput(editText, 0);
        invalidate();
    }

    protected MagTextInputView() {
        super(null);
    }

    public String getMagText() {
        return magText;
    }
}
