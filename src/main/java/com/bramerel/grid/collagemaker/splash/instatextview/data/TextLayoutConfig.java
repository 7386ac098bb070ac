package com.bramerel.grid.collagemaker.splash.instatextview.data;

/**
 * Height of the text area above the editor's bottom bar, shared by the v3 editor's size passes.
 */
public class TextLayoutConfig {
    /**
     * Static and mutable, so every editor in the process shares it and overwrites it.
     */
    public static int textAreaHeight;
}
