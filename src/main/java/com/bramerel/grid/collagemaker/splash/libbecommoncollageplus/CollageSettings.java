package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus;

/**
 * State of the grid collage being edited, shared by the editor fragment and its tool panels:
 * the chosen template, scale, frame and background entries, blur strength, shadow and the
 * collage size. Plain static fields; reset() restores the defaults for the next collage.
 */
public class CollageSettings {
    /** Default spacing (px) between the cells and around them, and the default corner radius. */
    private static final int DEFAULT_FRAME_WIDTH = 10;
    private static final int DEFAULT_CORNER_RADIUS = 0;

    /**
     * All fields are static, so every editor in the process shares one state until reset() runs.
     */
    private static int frameIndex = 0;
    private static boolean borderFlag = false;
    private static int scaleIndex = 0;
    private static int templateIndex = 0;
    private static int templateWidth = 0;
    private static int templateHeight = 0;
    private static int backgroundIndex = 0;
    private static int blurStrength = 0;
    private static boolean shadowEnabled = false;
    private static int outerFrameWidth = DEFAULT_FRAME_WIDTH;
    private static int innerFrameWidth = DEFAULT_FRAME_WIDTH;
    private static int cornerRadius = DEFAULT_CORNER_RADIUS;

    /** Index in the frame list; 0 is the entry "ori" (no frame). */
    public static int getFrameIndex() {
        return frameIndex;
    }

    public static void setFrameIndex(int index) {
        frameIndex = index;
    }

    public static boolean getBorderFlag() {
        return borderFlag;
    }

    public static void setBorderFlag(boolean flag) {
        borderFlag = flag;
    }

    public static int getScaleIndex() {
        return scaleIndex;
    }

    public static void setScaleIndex(int index) {
        scaleIndex = index;
    }

    public static int getTemplateIndex() {
        return templateIndex;
    }

    public static void setTemplateIndex(int index) {
        templateIndex = index;
    }

    public static int getTemplateWidth() {
        return templateWidth;
    }

    public static int getTemplateHeight() {
        return templateHeight;
    }

    /** Height first, then width, as the callers pass them. */
    public static void setTemplateSize(int height, int width) {
        templateHeight = height;
        templateWidth = width;
    }

    /** Index of the photo whose blur is the background; -1 is the picked image "backgroundSrc". */
    public static int getBackgroundIndex() {
        return backgroundIndex;
    }

    public static void setBackgroundIndex(int index) {
        backgroundIndex = index;
    }

    /** Blur strength, 0 to 100. */
    public static int getBlurStrength() {
        return blurStrength;
    }

    public static void setBlurStrength(int strength) {
        // No clamping is done here; callers keep the value within 0 to 100.
        blurStrength = strength;
    }

    public static boolean isShadowEnabled() {
        return shadowEnabled;
    }

    public static void setShadowEnabled(boolean enabled) {
        shadowEnabled = enabled;
    }

    /** Width (px) used for both the outer and the inner spacing when a template is first applied. */
    public static int getFrameWidth() {
        // Returns the same field as getOuterFrameWidth.
        return outerFrameWidth;
    }

    public static int getOuterFrameWidth() {
        return outerFrameWidth;
    }

    public static int getInnerFrameWidth() {
        return innerFrameWidth;
    }

    /** Corner radius of the cells, px. */
    public static int getCornerRadius() {
        return cornerRadius;
    }

    /** The layout flag the panels hand to PlusTemplateView.setSettings: the current border flag. */
    public static boolean getDefaultSettings() {
        // Returns the same value as getBorderFlag.
        return borderFlag;
    }

    /**
     * Must run before a new collage starts, or the previous collage's choices carry over through
     * the static fields.
     */
    public static void reset() {
        frameIndex = 0;
        borderFlag = false;
        scaleIndex = 0;
        templateIndex = 0;
        templateWidth = 0;
        templateHeight = 0;
        backgroundIndex = 0;
        blurStrength = 0;
        shadowEnabled = false;
        outerFrameWidth = DEFAULT_FRAME_WIDTH;
        innerFrameWidth = DEFAULT_FRAME_WIDTH;
        cornerRadius = DEFAULT_CORNER_RADIUS;
    }
}
