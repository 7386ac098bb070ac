/*
 * Holds one process-wide int behind static accessors, so every caller shares the same value.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.Application;

public class IntHolder {
    private static int value;

    public static int getValue() {
        return value;
    }

    public static void setValue(int value) {
        IntHolder.value = value;
    }
}
