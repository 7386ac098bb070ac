package org.teldaria.lib.filter.gpu.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import org.teldaria.lib.filter.gpu.renderer.GPURenderer;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * the off-screen frame buffer. getBitmap hands back a new mutable ARGB_8888 copy of the
 * renderer's image at the frame buffer's size (never the input itself).
 */
public class FrameBufferRenderer {
    private final int width;
    private final int height;
    private GPURenderer renderer;

    public FrameBufferRenderer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setRenderer(GPURenderer renderer) {
        this.renderer = renderer;
    }

    public Bitmap getBitmap() {
        Bitmap image = renderer != null ? renderer.getImage() : null;
        if (image == null || image.isRecycled()) return null;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(image, null, new Rect(0, 0, width, height), null);
        return result;
    }

    public void destroy() {
        renderer = null;
    }
}
