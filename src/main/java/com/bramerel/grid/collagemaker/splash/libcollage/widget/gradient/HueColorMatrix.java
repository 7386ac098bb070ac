/*
 * Builds Android color filters that rotate hue by an angle in degrees, using a luminance-weighted
 * rotation matrix post-concatenated onto a ColorMatrix.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.gradient;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class HueColorMatrix {
    
    /**
     * Starts from the identity matrix, so the filter applies only the rotation; a hue of 0 yields
     * an identity filter.
     */
    public static ColorFilter createHueFilter(float hue){
    	ColorMatrix hue1 = new ColorMatrix();
    	applyHueRotation(hue1,hue);   	   	
    	return new ColorMatrixColorFilter(hue1);
    }
    
    /**
     * Post-concatenates a hue rotation (in degrees, clamped to [-180, 180]) onto the given matrix.
     */
    public static void applyHueRotation(ColorMatrix matrix, float hue) {
        // Degrees to radians after clamping: 90 becomes π/2, while 270 is first clamped to 180 and
        // becomes π; an exact 0 leaves matrix untouched.
        hue = clamp(hue, 180f) / 180f * (float) Math.PI;
        if (hue == 0)
            return;
        
        
        float cosVal = (float) Math.cos(hue);
        float sinVal = (float) Math.sin(hue);
        float lumR = 0.213f;
        float lumG = 0.715f;
        float lumB = 0.072f;
        // With weights 0.213, 0.715 and 0.072, at π/2 (cos 0, sin 1) the first entry is 0.213 -
        // 0.213 = 0; the alpha row and the offset column stay identity.
        float[] mat = new float[]
        {
            lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
            lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
            lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
            0, 0, 0, 1, 0,
            0, 0, 0, 0, 1
        };

        ColorMatrix temp = new ColorMatrix(mat);
        matrix.postConcat(temp);
    }

    protected static float clamp(float value, float limit) {
        return Math.min(limit, Math.max(-limit, value));
    }

}
