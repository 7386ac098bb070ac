/*
 * Callback contract handing an Android key code and KeyEvent to an implementer, which returns a
 * boolean.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.view.KeyEvent;

public interface KeyHandler {
	public boolean handleKey(int keyCode, KeyEvent event);
}
