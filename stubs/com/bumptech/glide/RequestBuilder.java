// Replacement for Glide's RequestBuilder (see Glide.java). into() shows the placeholder, then decodes
// the model: "file:///android_asset/..." from the assets, "file://" Uris and plain paths from the
// file, content:// and android.resource:// Uris through the ContentResolver (all synchronously), and
// http(s) URLs fetched with HttpURLConnection on a background thread with the result posted to the
// main looper. The bitmap is downsampled towards the override size (else the ImageView size), put
// through the options' transformation and set on the ImageView (setImageBitmap for asBitmap,
// setImageDrawable otherwise) or handed to the SimpleTarget. A failed load leaves the placeholder
// (there is no error drawable). A newer request into the same target wins over an older one.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<TranscodeType> {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    private static final Map<Object, Object> CURRENT = new WeakHashMap<>();

    private final Context mContext;
    private final boolean mAsBitmap;
    private String mModel;
    private RequestOptions mOptions = new RequestOptions();

    RequestBuilder(Context context, boolean asBitmap) {
        mContext = context;
        mAsBitmap = asBitmap;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        mModel = string;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        mOptions = options;
        return this;
    }

    static void cancel(Object target) {
        CURRENT.remove(target);
    }

    public void into(final ImageView view) {
        final Drawable placeholder = mOptions.getPlaceholderId() != 0
                ? mContext.getResources().getDrawable(mOptions.getPlaceholderId(), mContext.getTheme()) : null;
        view.setImageDrawable(placeholder);
        int w = mOptions.getOverrideWidth(), h = mOptions.getOverrideHeight();
        // Glide waits for layout to size the view; here an unmeasured match_parent or wrap_content
        // view gives 0, and 0 turns off downsampling.
        if (w <= 0 || h <= 0) {
            w = view.getWidth() > 0 ? view.getWidth()
                    : view.getLayoutParams() != null ? Math.max(0, view.getLayoutParams().width) : 0;
            h = view.getHeight() > 0 ? view.getHeight()
                    : view.getLayoutParams() != null ? Math.max(0, view.getLayoutParams().height) : 0;
        }
        // Unlike Glide, the ImageView's scale type adds no crop or fit.
        start(view, w, h, bitmap -> {
            if (bitmap == null) {
                view.setImageDrawable(placeholder);
            } else if (mAsBitmap) {
                view.setImageBitmap(bitmap);
            } else {
                view.setImageDrawable(new BitmapDrawable(mContext.getResources(), bitmap));
            }
        });
    }

    @SuppressWarnings("unchecked")
    public <Y extends SimpleTarget<TranscodeType>> Y into(final Y target) {
        start(target, mOptions.getOverrideWidth(), mOptions.getOverrideHeight(), bitmap -> {
            // A failure calls nothing here, where Glide would call the target's onLoadFailed.
            if (bitmap != null) {
                target.onResourceReady((TranscodeType) (mAsBitmap ? bitmap
                        : new BitmapDrawable(mContext.getResources(), bitmap)), null);
            }
        });
        return target;
    }

    private interface Delivery {
        void deliver(Bitmap bitmap);
    }

    private void start(final Object target, final int width, final int height, final Delivery delivery) {
        final Object token = new Object();
        CURRENT.put(target, token);
        final String model = mModel;
        if (model != null && (model.startsWith("http://") || model.startsWith("https://"))) {
            final Handler main = new Handler(Looper.getMainLooper());
            NETWORK.execute(() -> {
                Bitmap bitmap = null;
                try {
                    bitmap = decode(fetch(model), width, height);
                } catch (Exception ignored) {
                    // failed: the placeholder stays
                }
                final Bitmap result = bitmap;
                main.post(() -> {
                    if (CURRENT.get(target) == token) {
                        delivery.deliver(result);
                    }
                });
            });
            return;
        }
        Bitmap bitmap = null;
        try {
            bitmap = decode(readLocal(model), width, height);
        } catch (Exception ignored) {
            // failed: the placeholder stays
        }
        delivery.deliver(bitmap);
    }

    private byte[] readLocal(String model) throws IOException {
        if (model == null || model.isEmpty()) {
            throw new IOException("No model");
        }
        if (model.startsWith(ASSET_PREFIX)) {
            return readAll(mContext.getAssets().open(model.substring(ASSET_PREFIX.length())));
        }
        Uri uri = Uri.parse(model);
        if ("content".equals(uri.getScheme()) || "android.resource".equals(uri.getScheme())) {
            return readAll(mContext.getContentResolver().openInputStream(uri));
        }
        return readAll(new FileInputStream("file".equals(uri.getScheme()) ? uri.getPath() : model));
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("No stream");
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int n; (n = is.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private Bitmap decode(byte[] data, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Power-of-two steps only, each side kept at or above the target, with no further scaling
        // as Glide does: 4000x3000 towards 500x500 stops at 4, giving 1000x750.
        while (width > 0 && height > 0 && bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        @SuppressWarnings("unchecked")
        Transformation<Bitmap> transformation = (Transformation<Bitmap>) mOptions.getTransformations().get(Bitmap.class);
        if (bitmap != null && transformation != null) {
            bitmap = transformation.transform(mContext, bitmap,
                    width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
        }
        return bitmap;
    }
}
