/*
 * Builds the fixed list of curve presets: each preset starts from its own default curves, gets a
 * few inner points inserted into chosen curves, and is applied before it is returned.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.curve;

import android.content.Context;
import android.graphics.PointF;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of curve presets under the curve editor.
 */
public class ResourceLoader {

    /**
     * Indexes into a preset's getCurves() list; preset takes them as floats and casts them back.
     */
    private static final int RGB = 0, RED = 1, BLUE = 3;

    private final Context context;

    public ResourceLoader(Context context) {
        this.context = context;
    }

    public List<ResourceItem2> getItems() {
        List<ResourceItem2> items = new ArrayList<>();
        items.add(preset("Original"));
        items.add(preset("Bright", RGB, 0.5f, 0.6f));
        items.add(preset("Dark", RGB, 0.5f, 0.4f));
        items.add(preset("Contrast", RGB, 0.25f, 0.2f, RGB, 0.75f, 0.8f));
        items.add(preset("Warm", RED, 0.5f, 0.56f, BLUE, 0.5f, 0.44f));
        items.add(preset("Cool", RED, 0.5f, 0.44f, BLUE, 0.5f, 0.56f));
        return items;
    }

    /**
     * @param points groups of (curve index, x, y) inner points, given in x order per curve
     */
    private CurvePreset preset(String name, float... points) {
        CurvePreset preset = new CurvePreset();
        preset.setContext(context);
        preset.setName(name);
        preset.setShowText(name);
        // Reads points in groups of three. A trailing group shorter than three is skipped, and no
        // points at all (Original) leaves the curves as they are.
        for (int i = 0; i + 2 < points.length; i += 3) {
            // Each insert lands just before the last point, so Contrast gives curve 0 the point
            // (0.25, 0.2) and then (0.75, 0.8), in the order they are passed.
            List<PointF> curve = preset.getCurves().get((int) points[i]).getPoints();
            // before the end point (1,1)
            curve.add(curve.size() - 1, new PointF(points[i + 1], points[i + 2]));
        }
        // Runs after every point is inserted, so the applied curves include all of them.
        preset.applyToFilter();
        return preset;
    }
}
