package com.bramerel.grid.collagemaker.splash.sysbackground.listener;

/** Told the colour a colour view now shows. */
public interface ColorChangeListener {
    /**
     * A full ARGB value. From ColorPickerView with its alpha bar it may be less than opaque.
     */
    void onColorChanged(int color);
}
