package org.teldaria.lib.filter.gpu.n;

/**
 * Converts adjustment values given on the photo-editor scale (brightness -150..150, contrast
 * -50..100, saturation -100..100, 0 = unchanged) to the values the GPU filters take (brightness
 * offset with 0 = unchanged, contrast and saturation factors with 1 = unchanged).
 */
public class FilterParamConverter {

    /** 150 gives an offset of 0.5, a half step towards white. */
    public static float convertBrightness(float value) {
        // -150 gives -0.5, and 0 gives 0.
        return value / 300f;
    }

    /** -50 gives 0.5 (half contrast), 100 gives 2. */
    public static float convertContrast(float value) {
        // 0 gives 1, so the picture is unchanged.
        return 1f + value / 100f;
    }

    /** -100 gives 0 (grey), 100 gives 2. */
    public static float convertSaturation(float value) {
        return 1f + value / 100f;
    }
}
