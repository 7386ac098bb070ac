/*
 * A selectable curve preset that owns four CurveData objects. They are created as identity curves
 * and kept in a list in RGB, red, green, blue order, which CurveAdjustView reads by index.
 * applyToFilter must run after the curves are set, because loadIcon does nothing without a filter.
 * loadIcon then filters the given bitmap and caches the result for later calls.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.curve;

import android.graphics.Bitmap;

import com.bramerel.grid.collagemaker.splash.instafilter.FilterApplier;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.lut.LutFilter;

public class CurvePreset extends ResourceItem2 {

    private List<CurveData> curves;

    private LutFilter filter;

    /**
     * Filtered thumbnail, reused until it is recycled.
     */
    private Bitmap cachedBitmap;

    /**
     * default rgb, red, green, blue, cuver.
     */
    private CurveData rgbCurve;
    private CurveData redCurve;
    private CurveData greenCurve;
    private CurveData blueCurve;

    public CurvePreset() {
        curves = new ArrayList<>(4);

        rgbCurve = new CurveData(CurveView.CurveChannel.RGB);
        redCurve = new CurveData(CurveView.CurveChannel.Red);
        greenCurve = new CurveData(CurveView.CurveChannel.Green);
        blueCurve = new CurveData(CurveView.CurveChannel.Blue);

        curves.clear();
        curves.add(rgbCurve);
        curves.add(redCurve);
        curves.add(greenCurve);
        curves.add(blueCurve);
    }

    /**
     * Init filter with curves points.
     */
    public void applyToFilter() {
        // Each call replaces the filter; cachedBitmap is kept, so an icon already made is not
        // redrawn.
        filter = new LutFilter();
        filter.setRgbCurve(rgbCurve.toPointArray());
        filter.setRedCurve(redCurve.toPointArray());
        filter.setGreenCurve(greenCurve.toPointArray());
        filter.setBlueCurve(blueCurve.toPointArray());
    }

    public List<CurveData> getCurves() {
        return curves;
    }

    /**
     * load curve thumb image for preset
     */
    public void loadIcon(Bitmap originBitmap, final IconLoadCallback callback) {
        // A recycled cached bitmap counts as missing and is rebuilt.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            callback.onIconLoaded(cachedBitmap);
        } else {
            try {
                // Locks on the shared source bitmap, so presets using it start filtering one at a
                // time.
                synchronized (originBitmap) {
                    // If applyToFilter has not run, nothing happens and the callback is never
                    // called.
                    if (filter != null) {
                        FilterApplier.applyFilter(originBitmap, filter, new BitmapCallback() {
                            @Override
                            public void onResult(Bitmap bitmap) {
                                cachedBitmap = bitmap;
                                callback.onIconLoaded(cachedBitmap);
                            }
                        });
                    }
                }
            } catch (Exception e) {
            } catch (Throwable e) {
            }
        }
    }
}
