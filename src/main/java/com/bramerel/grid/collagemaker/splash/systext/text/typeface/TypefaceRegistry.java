/*
 * Exposes one static list of Typeface objects to callers through a static getter.
 */
package com.bramerel.grid.collagemaker.splash.systext.text.typeface;

import android.graphics.Typeface;

import java.util.List;

public class TypefaceRegistry {
    private static List<Typeface> typefaces;

    public static List<Typeface> getTypefaces() {
        return typefaces;
    }
}
