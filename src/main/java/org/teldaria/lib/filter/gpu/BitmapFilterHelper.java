/*
 * Renders a bitmap through a GPU filter offscreen and reads the pixels back into a new bitmap.
 * Bitmap-input filters, including the direct children of a group, first get a normal rotation.
 * Then a GPURenderer wrapping the filter draws into a FrameBufferRenderer the size of the input.
 * On any failure the renderers and, if requested, the filter are torn down, and whatever bitmap is
 * available is returned: the filtered one if it was already read, otherwise the original. Separate
 * helpers recycle the bitmaps held by bitmap-input filters.
 */
package org.teldaria.lib.filter.gpu;

import android.graphics.Bitmap;

import java.util.List;

import org.teldaria.lib.filter.gpu.father.BitmapInputFilter;
import org.teldaria.lib.filter.gpu.father.FilterGroup;
import org.teldaria.lib.filter.gpu.father.GPUImageFilter;
import org.teldaria.lib.filter.gpu.renderer.GPURenderer;
import org.teldaria.lib.filter.gpu.util.FrameBufferRenderer;
import org.teldaria.lib.filter.gpu.util.Rotation;

public class BitmapFilterHelper {

    public static Bitmap applyFilter(Bitmap originalBitmap, GPUImageFilter filter, boolean destroyFilter) {
        // A null filter, a null bitmap or a recycled bitmap yields the input unchanged, with no
        // GPU work.
        if (filter == null) return originalBitmap;
        if (originalBitmap == null) return originalBitmap;
        if (originalBitmap.isRecycled()) return originalBitmap;


        FrameBufferRenderer frameBufferRenderer = null;
        Bitmap filteredBitmap                   = null;
        GPURenderer         gpuRenderer         = null;

        try {
            prepareFilter(filter);

            // Only direct children of a group are prepared; children of a nested group are not
            // visited.
            if (filter instanceof FilterGroup) {
                List<GPUImageFilter>    filters = ((FilterGroup)filter).getFilters();
                for (int i = 0; i < filters.size(); i++) {
                    prepareFilter(filters.get(i));
                }
            }


            gpuRenderer = new GPURenderer(filter);
            gpuRenderer.setImage(originalBitmap, false);
            gpuRenderer.setRotation(Rotation.NORMAL, false, true);

            // The offscreen target matches the input's width and height, so the result has the
            // same dimensions.
            frameBufferRenderer = new FrameBufferRenderer(originalBitmap.getWidth(), originalBitmap.getHeight());
            frameBufferRenderer.setRenderer(gpuRenderer);

            // The renderers are released right after reading the pixels. The destroyFilter flag
            // decides only whether filter.destroy() runs.
            filteredBitmap = frameBufferRenderer.getBitmap();
            gpuRenderer.release();
            frameBufferRenderer.destroy();

            // With destroyFilter false the filter stays usable for another call, for example on a
            // later bitmap.
            if (!destroyFilter) return filteredBitmap;

            // the renderers are already released, only the filter is left to destroy
            gpuRenderer         = null;
            frameBufferRenderer = null;
            filter.destroy();
            return filteredBitmap;
        } catch (Exception e) {
            try {
                if (destroyFilter)                                     filter.destroy();
                // On the success path these objects may already be released, and they would be
                // released again here if filter.destroy() throws after them.
                if (gpuRenderer         != null)                       gpuRenderer.release();
                if (frameBufferRenderer != null)                       frameBufferRenderer.destroy();

                // If the pixels were read before the failure, the filtered result is still
                // returned rather than the original.
                if (filteredBitmap != null) return filteredBitmap;
            } catch (Throwable ignored) {

            }
            return originalBitmap;
        } catch (Throwable e) {
            try {
                if (destroyFilter)                                     filter.destroy();
                if (gpuRenderer         != null)                       gpuRenderer.release();
                if (frameBufferRenderer != null)                       frameBufferRenderer.destroy();
            } catch (Throwable ignored) {

            }
        }

        if (filteredBitmap != null) return filteredBitmap;

        return originalBitmap;
    }


    /**
     * Always destroys the filter after use, so a filter passed here cannot be applied again; use
     * the three-argument form with false to keep it.
     */
    public static Bitmap applyFilter(Bitmap originalBitmap, GPUImageFilter filter) {
        if (filter == null) return originalBitmap;
        if (originalBitmap == null) return originalBitmap;
        if (originalBitmap.isRecycled()) return originalBitmap;

        return applyFilter(originalBitmap, filter, true);
    }


    /**
     * Recycles the bitmaps held by bitmap-input filters. For a group only its direct children are
     * examined; a lone bitmap-input filter's bitmap is recycled only when force is true and the
     * bitmap is non-null and not yet recycled.
     */
    public static void recycleBitmaps(GPUImageFilter filter, boolean force) {
        if (filter == null) return;


        if (filter instanceof FilterGroup) {
            List<GPUImageFilter> filters = ((FilterGroup)filter).getFilters();

            for (GPUImageFilter f : filters) {
                if (f instanceof BitmapInputFilter) {
                    Bitmap bmp = ((BitmapInputFilter)f).getBitmap();
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    } else return;
                }
            }
        } else if (filter instanceof BitmapInputFilter) {
            Bitmap bitmap = ((BitmapInputFilter)filter).getBitmap();

            if (force && bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }


    /**
     * Filters that are not bitmap-input filters, and null, are left untouched because instanceof
     * is false for them.
     */
    public static void prepareFilter(GPUImageFilter filter) {
        if (filter instanceof BitmapInputFilter) {
            ((BitmapInputFilter)filter).setRotation(Rotation.NORMAL, false, true);
        }
    }
}
