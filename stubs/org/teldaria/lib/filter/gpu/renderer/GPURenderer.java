package org.teldaria.lib.filter.gpu.renderer;

import android.graphics.Bitmap;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;
import org.teldaria.lib.filter.gpu.util.Rotation;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * holds the filter and the image set on it; FrameBufferRenderer reads the image back.
 */
public class GPURenderer {
    private final GPUImageFilter filter;
    private Bitmap image;
    private Rotation rotation = Rotation.NORMAL;

    public GPURenderer(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap image, boolean recycle) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
    }

    public void release() {
        image = null;
    }
}
