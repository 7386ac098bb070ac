/*
 * Decodes a list of media URIs into bitmaps on a background thread and hands them to a
 * LoadCallback. load builds a loader, sets the callback and starts it; doing these steps by hand
 * needs setListener before loadAsync, or the callbacks are missed. For each URI, decodeBitmap
 * reads the file path and orientation from the media store, decodes the file at the given sample
 * size and rotates it by that orientation.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.loader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;

import java.util.ArrayList;
import java.util.List;

public class BitmapLoader {
    private Context context;
    private List<Uri> uris;
    private LoadCallback listener;
    private int sampleSize;
    /**
     * Created together with the loader, so it binds to the Looper of the constructing thread; that
     * thread must have a Looper, and onBitmapsLoaded runs on it.
     */
    private final Handler handler = new Handler();

    public static void load(Context context, List<Uri> uris, int sampleSize, LoadCallback callback) {
        BitmapLoader loader = new BitmapLoader(context, uris, sampleSize);
        loader.setListener(callback);
        loader.loadAsync();
    }

    public BitmapLoader(Context context, List<Uri> uris, int sampleSize) {
        this.context = context;
        this.uris = uris;
        this.sampleSize = sampleSize;
    }

    public void setListener(LoadCallback callback) {
        this.listener = callback;
    }

    public void loadAsync() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // onLoadStart and onLoadError are called on the worker thread, not through the
                    // handler.
                    if (listener != null) {
                        listener.onLoadStart();
                    }

                    // 异步加载Bitmap ， 加载完成后再主线程回调更新UI
                    final List<Bitmap> bitmaps = new ArrayList<>();
                    // URIs that decode to null are skipped, so the result can be shorter than uris
                    // and positions need not line up.
                    for (Uri uri : uris) {
                        Bitmap bitmap = decodeBitmap(uri);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmaps.add(bitmap);
                        }
                    }

                    // 主线程发布
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onBitmapsLoaded(bitmaps);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception, such as a non-numeric orientation, ends the whole batch with
                    // onLoadError, and no bitmaps are delivered.
                    if (listener != null) {
                        listener.onLoadError();
                    }
                }
            }
        }).start();
    }

    private Bitmap decodeBitmap(Uri uri) {
        Bitmap bitmap = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // Returns null when the query gives no cursor or no rows, or when the DATA column is null.
        if (cursor != null && cursor.moveToFirst()) {
            String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            String orientation = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
            cursor.close();

            if (filePath != null) {
                bitmap = BitmapScaler.decodeUri(context, Uri.fromFile(new java.io.File(filePath)), sampleSize);
                // 旋转Bitmap
                int degree = !TextUtils.isEmpty(orientation) ? Integer.parseInt(orientation) : 0;
                if (degree != 0 && bitmap != null) {
                    Matrix m = new Matrix();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    m.setRotate(degree); // 旋转angle度
                    // With an orientation of 90, a 400 by 300 bitmap becomes 300 by 400; the
                    // source is recycled only when createBitmap returned a new object.
                    Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);// 从新生成图片
                    if (bitmap != rotateBitmap && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = rotateBitmap;
                }
            }
        }
        return bitmap;
    }

    public interface LoadCallback {
        void onLoadStart();

        void onLoadError();

        void onBitmapsLoaded(List<Bitmap> bitmaps);
    }
}
