package org.teldaria.lib.filter.gpu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * the live filter preview. Shows the image set (an ImageView inside the frame), holds the filter;
 * getBitmap hands back a copy of the image.
 */
public class GPUImageView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void requestRender() {
        imageView.invalidate();
    }

    public Bitmap getBitmap() {
        if (image == null || image.isRecycled()) return null;
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
