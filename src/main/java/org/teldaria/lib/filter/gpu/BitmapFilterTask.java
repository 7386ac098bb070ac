/*
 * Filters a bitmap through BitmapFilterHelper on AsyncTask's background thread and returns the
 * result on the main thread; start creates a task, prepare stores the inputs, then execute runs
 * it.
 */
package org.teldaria.lib.filter.gpu;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import org.teldaria.lib.callback.BitmapCallback;
import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * 描述: 对位图进行特效处理 -- 异步任务
 */
public class BitmapFilterTask extends AsyncTask<String, Void, Bitmap> {

    private Bitmap sourceBitmap;
    private GPUImageFilter filter;
    private BitmapCallback callback;

    @Override
    protected Bitmap doInBackground(String... strings) {
        return filterImage(strings);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        deliverResult(result);
    }


    public static void start(Bitmap image, GPUImageFilter filter, BitmapCallback callback) {
        BitmapFilterTask task = new BitmapFilterTask();
        task.prepare(image, filter, callback);
        task.execute();
    }

    /**
     * Must be called before execute, because filterImage reads these fields on the background
     * thread.
     */
    public void prepare(Bitmap image, GPUImageFilter filter, BitmapCallback callback) {
        this.sourceBitmap = image;
        this.filter = filter;
        this.callback = callback;
    }


    /**
     * The string arguments are ignored; the inputs come only from prepare.
     */
    protected Bitmap filterImage(String... strings) {
        return BitmapFilterHelper.applyFilter(sourceBitmap, filter);
    }

    protected void deliverResult(Bitmap result) {
        if (callback != null) {
            // The source reference is cleared only when a callback exists; with a null callback
            // the result is simply dropped.
            sourceBitmap = null;
            callback.onResult(result);
        }
    }

}
