/*
 * Builds filter instances, mostly by creating a filter class reflectively and attaching a bitmap
 * or lookup table read from the app's assets. Each method starts from a plain GPUImageFilter and
 * replaces it only once construction and loading succeed. Caught exceptions are printed and
 * swallowed, so callers get a filter that does nothing rather than an error. createPointFilter
 * differs: it starts from null and can return null. Some methods catch only IOException, so other
 * failures inside them reach the caller.
 */
package org.teldaria.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import java.io.IOException;
import java.io.InputStream;

import org.teldaria.lib.filter.gpu.distortion.BulgeFilter;
import org.teldaria.lib.filter.gpu.distortion.SwirlFilter;
import org.teldaria.lib.filter.gpu.father.BitmapInputFilter;
import org.teldaria.lib.filter.gpu.father.GPUImageFilter;
import org.teldaria.lib.filter.gpu.intensity.LutIntensityFilter;
import org.teldaria.lib.filter.gpu.lut.LutFilter;

public class FilterFactory2 {

    /**
     * newInstance needs an accessible no-argument constructor; without one the exception is caught
     * and the plain fallback filter is returned.
     */
    public static GPUImageFilter loadFilterFromAsset(Context context, String assetFilename, Class<? extends BitmapInputFilter> filterClass) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            BitmapInputFilter bitmapFilter = filterClass.newInstance();

            InputStream inputStream = context.getResources().getAssets().open(assetFilename);
            Bitmap      lutBitmap   = BitmapFactory.decodeStream(inputStream);

            // A stream that does not decode to an image leaves decodeStream returning null, and
            // the unconfigured fallback is returned.
            if (lutBitmap == null) return filter;

            bitmapFilter.setBitmap(lutBitmap);

            filter = bitmapFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }


    /**
     * Only the exact classes SwirlFilter and BulgeFilter are recognised, because the comparison is
     * by identity, so their subclasses get a plain GPUImageFilter. If the asset cannot be opened,
     * lutBitmap stays null and that null is still handed to setBitmap.
     */
    public static GPUImageFilter createPointFilter(Context context, String assetFilename, PointF center, float radius, float scale, Class<? extends BitmapInputFilter> filterClass) {
        GPUImageFilter filter       = null;
        Bitmap         lutBitmap    = null;

        try {
            InputStream inputStream    = context.getResources().getAssets().open(assetFilename);
            lutBitmap   = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            if (filterClass == SwirlFilter.class) {
                SwirlFilter swirlFilter     = new SwirlFilter(center, radius, scale);
                swirlFilter.setBitmap(lutBitmap);
                filter = swirlFilter;
            } else if (filterClass == BulgeFilter.class) {
                BulgeFilter bulgeFilter = new BulgeFilter(center, radius, scale);
                bulgeFilter.setBitmap(lutBitmap);
                filter = bulgeFilter;
            } else {
                filter = new GPUImageFilter();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }


    /**
     * Creates the filter with no bitmap attached; attaching one is left to the caller.
     */
    public static GPUImageFilter createFilter(Context context, Class<? extends BitmapInputFilter> filterClass) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            filter = filterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }

    /**
     * Same steps as loadFilterFromAsset, with the class and file name parameters swapped.
     */
    public static GPUImageFilter loadFilterFromAssetOfClass(Context context, Class<? extends BitmapInputFilter> filterClass, String assetFilename) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            BitmapInputFilter bitmapFilter = filterClass.newInstance();

            InputStream inputStream = context.getResources().getAssets().open(assetFilename);
            Bitmap      lutBitmap   = BitmapFactory.decodeStream(inputStream);

            if (lutBitmap == null) return filter;

            bitmapFilter.setBitmap(lutBitmap);

            filter = bitmapFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }


    /**
     * Only IOException is caught, so any other exception thrown by readLut reaches the caller.
     */
    public static GPUImageFilter loadLutFromAsset(Context context, String assetFilename) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            LutFilter lutFilter = new LutFilter();
            lutFilter.readLut(context.getResources().getAssets().open(assetFilename));

            filter = lutFilter;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filter;
    }


    public static GPUImageFilter loadLutFromDat(Context context, String assetFilename) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            LutFilter lutFilter = new LutFilter();
            lutFilter.readDat(context.getResources().getAssets().open(assetFilename));
            // The format is set only after readDat succeeds; if reading throws, the fallback
            // filter is returned without it.
            lutFilter.setFormat("dat");

            filter = lutFilter;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filter;
    }


    public static GPUImageFilter createFromColor(Context context, int color, Class<? extends BitmapInputFilter> filterClass) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            BitmapInputFilter colorMapFilter = filterClass.newInstance();
            // The colour becomes a 1x1 bitmap. ARGB_4444 keeps 4 bits per channel, so the colour
            // loses precision; 0xFF336699 survives exactly, while 0xFF123456 does not.
            Bitmap            colorLutBitmap = Bitmap.createBitmap(new int[]{ color }, 1, 1, Bitmap.Config.ARGB_4444);

            colorMapFilter.setBitmap(colorLutBitmap);
            filter = colorMapFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }


    /**
     * Catches Exception, so a failed newInstance also falls back to the plain filter.
     */
    public static GPUImageFilter createLutFromAsset(Context context, String assetFilename, Class<? extends LutFilter> filterClass) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            LutFilter lutFilter = filterClass.newInstance();
            lutFilter.readLut(context.getResources().getAssets().open(assetFilename));
            filter = lutFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }


    public static GPUImageFilter createIntensityFilter(Context context, String assetFilename, float intensity) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            LutIntensityFilter lutIntensityFilter = new LutIntensityFilter();
            lutIntensityFilter.setLut(context.getResources().getAssets().open(assetFilename));
            // The intensity is applied after the table is loaded; if opening the asset fails,
            // neither is set and the fallback is returned.
            lutIntensityFilter.setIntensity(intensity);

            filter = lutIntensityFilter;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return filter;
    }


    /**
     * Works like createIntensityFilter but instantiates the given subclass, and catches every
     * Exception, including reflection failures.
     */
    public static GPUImageFilter createIntensityFilterOfClass(Context context, String assetFilename, float intensity, Class<? extends LutIntensityFilter> filterClass) {
        GPUImageFilter filter = new GPUImageFilter();

        try {
            LutIntensityFilter lutIntensityFilter = filterClass.newInstance();
            lutIntensityFilter.setLut(context.getResources().getAssets().open(assetFilename));
            lutIntensityFilter.setIntensity(intensity);

            filter = lutIntensityFilter;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return filter;
    }
}
