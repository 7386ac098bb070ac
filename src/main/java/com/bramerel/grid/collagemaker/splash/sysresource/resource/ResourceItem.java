package com.bramerel.grid.collagemaker.splash.sysresource.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.File;

/**
 * An item that also carries a main image (a background, sticker, frame or template picture) and
 * how it fills an area: TITLE tiles it, SCALE stretches it.
 */
public class ResourceItem extends ResourceItem2 {

    public enum ScaleType {
        TITLE, SCALE
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);

        void onLoadFailed();

        /**
         * Forwards to onBitmapLoaded, so callers using either name reach the same handler.
         */
        default void onLoaded(Bitmap bitmap) {
            onBitmapLoaded(bitmap);
        }
    }

    protected String imageFileName;
    protected IconType imageType;
    private ScaleType scaleType;
    private boolean isShowLikeIcon = false;

    public ResourceItem() {
    }

    public String getImageFileName() {
        return imageFileName;
    }

    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    public IconType getImageType() {
        return imageType;
    }

    public void setImageType(IconType imageType) {
        this.imageType = imageType;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public boolean getIsShowLikeIcon() {
        return isShowLikeIcon;
    }

    public void setIsShowLikeIcon(boolean isShowLikeIcon) {
        this.isShowLikeIcon = isShowLikeIcon;
    }

    public Resources getResources() {
        return context == null ? null : context.getResources();
    }

    /**
     * Decodes the main image where it is stored now (asset, drawable named by the file name, or
     * file); null when it is not there.
     */
    public Bitmap getLocalImageBitmap() {
        if (imageType == IconType.RES) {
            if (context == null || imageFileName == null) {
                return null;
            }
            String name = imageFileName;
            // The drawable is found by the file name without its extension, e.g. "bg_01.png" looks
            // up drawable "bg_01". A leading dot is kept because dot must be above 0.
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(0, dot);
            }
            // getIdentifier gives 0 when no such drawable exists, and decodeResourceBitmap returns
            // null for 0.
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            return decodeResourceBitmap(context, id);
        }
        return decodeBitmap(context, imageType, imageFileName);
    }

    public void getImageBitmap(Context context, BitmapCallback callback) {
        // The given context is used only when none is set; an existing one is not replaced.
        if (context != null && this.context == null) {
            this.context = context;
        }
        // Decodes on the calling thread, and the callback runs before this method returns.
        Bitmap bitmap = getLocalImageBitmap();
        if (callback == null) {
            return;
        }
        if (bitmap != null) {
            callback.onBitmapLoaded(bitmap);
        } else {
            callback.onLoadFailed();
        }
    }

    /** False only for an ONLINE image that has not been downloaded to its file yet. */
    public boolean isImageResInLocal(Context context) {
        // Every other type counts as local, even when its file or asset is absent.
        if (imageType != IconType.ONLINE) {
            return true;
        }
        return imageFileName != null && new File(imageFileName).exists();
    }
}
