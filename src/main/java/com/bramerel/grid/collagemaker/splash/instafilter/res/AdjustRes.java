package com.bramerel.grid.collagemaker.splash.instafilter.res;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

/**
 * An adjustment preset: {brightness offset, contrast scale, saturation}, unchanged by default.
 */
public class AdjustRes extends ResourceItem2 {
    /**
     * getParams hands out this array itself, so a caller's writes change the preset.
     */
    private float[] params = {0f, 1f, 1f};

    public float[] getParams() {
        return params;
    }
}
