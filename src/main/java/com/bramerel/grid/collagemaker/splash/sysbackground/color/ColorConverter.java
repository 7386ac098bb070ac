package com.bramerel.grid.collagemaker.splash.sysbackground.color;

/** Turns a stored colour value into a drawable ARGB colour. */
public class ColorConverter {

    /** A value without alpha bits (written as 0xRRGGBB) is made fully opaque. */
    public static int toColor(int value) {
        // For example, 0x336699 becomes 0xFF336699. Any value with alpha bits, even partial alpha,
        // is returned as it is.
        if ((value & 0xFF000000) == 0) {
            return value | 0xFF000000;
        }
        return value;
    }
}
