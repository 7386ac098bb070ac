/*
 * Filters a bitmap with a new AsyncFilterProcessor. The executor starts, then inputs and a
 * wrapping callback are set, then process runs. The wrapper frees the processor before handing on
 * the result.
 */
package org.teldaria.lib.filter.gpu;

import android.graphics.Bitmap;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * 描述: 通过 AsyncFilterProcessor 对位图应用滤镜，完成后释放处理器并回调结果
 */
public class BitmapFilterLauncher {

    public static void applyFilter(Bitmap bitmap,
                                   GPUImageFilter filter,
                                   final BitmapCallback callback) {
        final AsyncFilterProcessor processor = new AsyncFilterProcessor();
        processor.startExecutor();
        processor.setInputs(bitmap, filter, new BitmapCallback() {
            @Override
            public void onResult(Bitmap bitmap) {
                // Release comes before the caller is notified, and also happens when callback is
                // null.
                processor.release();
                if (callback != null) {
                    callback.onResult(bitmap);
                }
            }
        });
        processor.process();
    }
}
