/*
 * Defines a callback that takes a key code and KeyEvent and returns a boolean.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.view.KeyEvent;

public abstract interface KeyHandler
{
  public abstract boolean onKey(int keyCode, KeyEvent event);
}
