package org.teldaria.lib.filter.core.blur;

import android.graphics.Bitmap;

/**
 * CPU stack blur, used for the blurred collage backgrounds and their thumbnails. Each output pixel
 * is the average of the pixels within radius, weighted by a triangle (weight radius + 1 at the
 * centre falling to 1 at the edge), run as one horizontal and one vertical pass over all four
 * channels. Edge pixels are repeated past the border.
 */
public class BlurFilter {

    /**
     * Returns the blurred bitmap, or null when src is null or recycled or radius is below 1. With
     * canReuseInBitmap set and a mutable src, src itself is blurred and returned; otherwise a
     * mutable copy is blurred and src is left as it is.
     */
    public static Bitmap blur(Bitmap src, int radius, boolean canReuseInBitmap) {
        if (src == null || src.isRecycled() || radius < 1) {
            return null;
        }
        // The copy is ARGB_8888, so each int in pix holds one pixel with 8 bits per channel, which
        // blurLine unpacks.
        Bitmap bitmap = canReuseInBitmap && src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // A separate buffer keeps each pass from reading pixels it has already written.
        int[] tmp = new int[w * h];
        // rows into tmp, then columns back into pix
        for (int y = 0; y < h; y++) {
            blurLine(pix, tmp, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            blurLine(tmp, pix, x, w, h, radius);
        }
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Blurs one line of len pixels starting at start, step apart, from in into out. The weighted
     * sum is carried along the line: moving one pixel right takes off the pixels at and left of
     * the centre (sumOut) and adds the radius + 1 pixels right of it (sumIn).
     */
    private static void blurLine(int[] in, int[] out, int start, int step, int len, int r) {
        // Sum of the triangle weights; for r = 2 that is 1 + 2 + 3 + 2 + 1 = 9 = 3 * 3.
        int total = (r + 1) * (r + 1);
        int[] sum = new int[4];
        int[] sumIn = new int[4];
        int[] sumOut = new int[4];
        // Runs to r + 1 so that sumIn starts with pixels 1..r+1, while sum covers -r..r and sumOut
        // covers -r..0.
        for (int i = -r; i <= r + 1; i++) {
            int p = in[start + clamp(i, len) * step];
            int weight = r + 1 - Math.abs(i);
            for (int c = 0; c < 4; c++) {
                // The unsigned shift and mask read alpha as 0..255. The sums stay within int for
                // radius below about 2900, since 255 * (r + 1)^2 must stay below 2^31.
                int v = (p >>> (c * 8)) & 0xFF;
                if (i <= r) {
                    sum[c] += v * weight;
                }
                if (i <= 0) {
                    sumOut[c] += v;
                } else {
                    sumIn[c] += v;
                }
            }
        }
        for (int x = 0; x < len; x++) {
            int argb = 0;
            for (int c = 0; c < 4; c++) {
                // Adding total / 2 rounds to the nearest value; the result never exceeds 255
                // because the weights add up to total.
                argb |= ((sum[c] + total / 2) / total) << (c * 8);
            }
            out[start + x * step] = argb;
            // Clamped reads repeat the edge pixels. After the step, sumOut gains x+1 and loses
            // x-r, and sumIn gains x+r+2 and loses x+1.
            int enter = in[start + clamp(x + 1, len) * step];
            int leave = in[start + clamp(x - r, len) * step];
            int far = in[start + clamp(x + r + 2, len) * step];
            for (int c = 0; c < 4; c++) {
                int shift = c * 8;
                sum[c] += sumIn[c] - sumOut[c];
                sumOut[c] += ((enter >>> shift) & 0xFF) - ((leave >>> shift) & 0xFF);
                sumIn[c] += ((far >>> shift) & 0xFF) - ((enter >>> shift) & 0xFF);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
