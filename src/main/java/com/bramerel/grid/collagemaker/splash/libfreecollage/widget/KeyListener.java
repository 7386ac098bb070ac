/*
 * Callback contract for handling a key code with its KeyEvent.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget;

import android.view.KeyEvent;

public interface KeyListener {
   
   boolean onKey(int key, KeyEvent event);        
   
}
