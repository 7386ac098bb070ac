package org.teldaria.lib.filter.gpu.father;

import android.graphics.Bitmap;

import org.teldaria.lib.filter.gpu.util.Rotation;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * a filter with a second input image (blend map, lookup table, mask). Holds that bitmap and the
 * rotation set for it.
 */
public class BitmapInputFilter extends GPUImageFilter {
    private Bitmap bitmap;
    private Rotation rotation = Rotation.NORMAL;
    private boolean flipHorizontal;
    private boolean flipVertical;

    public BitmapInputFilter() {
    }

    public BitmapInputFilter(String vertexShader, String fragmentShader) {
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }
}
