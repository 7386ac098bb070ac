/*
 * Runs a GPU filter over a bitmap on a single background thread and hands the result back on the
 * handler's thread. Callers set the bitmap, filter and callback, start the executor, then call
 * process. Each call filters off-thread through BitmapFilterHelper and posts the callback.
 */
package org.teldaria.lib.filter.gpu;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

public class AsyncFilterProcessor {
    private         GPUImageFilter  filter;
    private         Bitmap          bitmap;
    /**
     * Built without a Looper argument, so it binds to the thread that constructs this object. That
     * thread needs a looper, and the callbacks run on it.
     */
    private final   Handler handler =   new Handler();

    private         BitmapCallback    callback;
    private         ExecutorService executor;


    public AsyncFilterProcessor() {

    }

    public void release() {
        stopExecutor();
    }

    public void startExecutor() {
        if (executor != null) {
            stopExecutor();
        }

        // With a single thread, submitted jobs run one at a time in submit order.
        executor = Executors.newFixedThreadPool(1);
    }

    public void stopExecutor() {
        if (executor != null) executor.shutdown();
    }


    public void setInputs(Bitmap bitmap, GPUImageFilter filter, BitmapCallback callback) {
        this.bitmap     = bitmap;
        this.filter     = filter;
        this.callback   = callback;
    }

    /**
     * Call startExecutor first. The job uses the inputs set when process is called, so a later
     * setInputs does not change what an already submitted job filters.
     */
    public void process() {
        final Bitmap input = bitmap;
        final GPUImageFilter inputFilter = filter;
        final BitmapCallback inputCallback = callback;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                final Bitmap result = BitmapFilterHelper.applyFilter(input, inputFilter);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (inputCallback != null) {
                            // Clears the stored bitmap only if setInputs has not replaced it since
                            // submission. This happens only when a callback is present.
                            if (bitmap == input) bitmap = null;
                            inputCallback.onResult(result);
                        }
                    }
                });
            }
        });
    }
}
