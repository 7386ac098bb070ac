package com.bramerel.grid.collagemaker.splash.instafilter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.core.FilterType;
import org.teldaria.lib.filter.core.blur.BlurFilter;
import org.teldaria.lib.filter.core.ops.BlendOps;
import org.teldaria.lib.filter.gpu.BitmapFilterHelper;
import org.teldaria.lib.filter.gpu.BitmapFilterLauncher;
import org.teldaria.lib.filter.gpu.FilterFactory;
import org.teldaria.lib.filter.gpu.GPUFilterType;
import org.teldaria.lib.filter.gpu.father.GPUImageFilter;
import org.teldaria.lib.filter.preset.ColorPencilPreset;
import org.teldaria.lib.filter.preset.KraftBlotPreset;
import org.teldaria.lib.filter.preset.OldMoviePreset;
import org.teldaria.lib.filter.preset.OldPaperPreset;
import org.teldaria.lib.filter.preset.PaperPreset;
import org.teldaria.lib.filter.preset.SpotPreset;

/**
 * One entry point for filtering a bitmap: by GPU filter type (through the filter factory and the
 * bitmap renderer), with a ready filter (sync or async), or by the CPU art filter types.
 */
public class FilterApplier {

    /**
     * Throws IllegalStateException for a type the factory has no case for.
     */
    public static GPUImageFilter createFilter(Context context, GPUFilterType type) {
        return FilterFactory.createFilter(context, type);
    }

    /**
     * Renders a new bitmap; the filter is destroyed and its texture bitmaps recycled, so it is
     * good for one use. The input is left to the caller.
     */
    public static Bitmap filterBitmap(Bitmap bitmap, GPUImageFilter filter) {
        Bitmap result = BitmapFilterHelper.applyFilter(bitmap, filter);
        // Recycling runs only after rendering, because the filter's textures are needed until
        // applyFilter returns.
        BitmapFilterHelper.recycleBitmaps(filter, true);
        return result;
    }

    /**
     * Runs synchronously, and the new filter is used once and released by filterBitmap.
     */
    public static Bitmap applyFilter(Context context, Bitmap bitmap, GPUFilterType type) {
        return filterBitmap(bitmap, createFilter(context, type));
    }

    /**
     * Renders on a worker; the callback runs on the calling thread's looper.
     */
    public static void applyFilter(Bitmap bitmap, GPUImageFilter filter, BitmapCallback callback) {
        BitmapFilterLauncher.applyFilter(bitmap, filter, callback);
    }

    /**
     * CPU art filters. A null or recycled input, or a type that changes nothing, gives the input
     * back; the others give a new bitmap and leave the input alone.
     */
    public static Bitmap applyFilter(Context context, Bitmap bitmap, FilterType type) {
        // A null type also returns early, before context is read.
        if (bitmap == null || bitmap.isRecycled() || type == null) {
            return bitmap;
        }
        Resources res = context.getResources();
        switch (type) {
            case BLUR_FAST:
            case BLUR_RS:
                // Both blur types take the same CPU path with radius 25.
                return BlurFilter.blur(bitmap, 25, false);
            case SKETCH:
                return PaperPreset.apply(res, bitmap);
            case CLASSICSKETCH:
                return OldPaperPreset.apply(res, bitmap);
            case COLORSKETCH:
                return ColorPencilPreset.apply(res, bitmap);
            case KRAFT:
                return KraftBlotPreset.apply(res, bitmap);
            case OLDPHOTO:
                return SpotPreset.apply(res, bitmap);
            case OLDMOVIE:
                return OldMoviePreset.apply(res, bitmap);
            case B1:
            case B2:
            case B3:
            case B4:
            case B5:
            case B6:
            case B7:
                // The asset is named by the digits after the letter, so B3 loads bokeh3.jpg.
                // Renaming these constants changes the path.
                return texture(res, bitmap, "sl_filter/bokeh/bokeh" + type.name().substring(1) + ".jpg", PorterDuff.Mode.SCREEN);
            case B8:
                // B8 darkens with MULTIPLY, where B1 to B7 lighten with SCREEN.
                return texture(res, bitmap, "sl_filter/bokeh/bokeh8.jpg", PorterDuff.Mode.MULTIPLY);
            case Y1974_SHOT:
                return texture(res, bitmap, "sl_filter/lens/1974.png", PorterDuff.Mode.MULTIPLY);
            case ABSINTH_SHOT:
                return texture(res, bitmap, "sl_filter/lens/absinth02.png", PorterDuff.Mode.MULTIPLY);
            case BUENOS_AIRES_SHOT:
                return texture(res, bitmap, "sl_filter/lens/buenos_aires.png", PorterDuff.Mode.MULTIPLY);
            case DENIM_SHOT:
                return texture(res, bitmap, "sl_filter/lens/denim.png", PorterDuff.Mode.MULTIPLY);
            case DENIM2_SHOT:
                return texture(res, bitmap, "sl_filter/lens/denim02.png", PorterDuff.Mode.MULTIPLY);
            case ROYAL_BLUE_SHOT:
                return texture(res, bitmap, "sl_filter/lens/royalblue.png", PorterDuff.Mode.MULTIPLY);
            case SMOKY_SHOT:
                return texture(res, bitmap, "sl_filter/lens/smoky.png", PorterDuff.Mode.MULTIPLY);
            case TOASTER_SHOT:
                return texture(res, bitmap, "sl_filter/lens/toaster.png", PorterDuff.Mode.MULTIPLY);
            case T7AM:
            case Y1974:
            case ABSINTH:
            case BUENOS_AIRES:
            case DENIM:
            case ROYAL_BLUE:
            case SMOKY:
            case TOASTER:
                // tone curves (.acv) are only read by the GPU curve filter
                return applyFilter(context, bitmap, GPUFilterType.valueOf("OLD_" + type.name()));
            default:
                // NOFILTER, SHADOW
                return bitmap;
        }
    }

    private static Bitmap texture(Resources res, Bitmap bitmap, String assetPath, PorterDuff.Mode mode) {
        // The texture asset is loaded again on every call, and nothing here caches it.
        return BlendOps.blend(bitmap, BitmapLoader.load(res, assetPath), mode, false);
    }
}
