/*
 * EditText that consumes the back key both before the input method sees it and as a normal key
 * press, so back neither reaches the keyboard nor the activity from this field.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class PlusCustomEditText extends EditText {

    public PlusCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Keys other than back are passed on through dispatchKeyEvent.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Keys follow the normal pre-IME dispatch, so the overrides above can handle them.
        return super.dispatchKeyEventPreIme(event);
    }
}
