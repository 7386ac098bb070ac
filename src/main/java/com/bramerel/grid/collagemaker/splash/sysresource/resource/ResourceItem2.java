package com.bramerel.grid.collagemaker.splash.sysresource.resource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;

/**
 * One entry of a picker bar: a name, an icon and an optional caption. The icon is found by its
 * type: a drawable id (RES), an asset path (ASSERT) or a file path (ONLINE, CACHE).
 */
public class ResourceItem2 implements Serializable {

    public enum IconType {
        RES, ASSERT, ONLINE, FILTERED, CACHE
    }

    /**
     * Transient, so after deserialisation it is null and icons decode to null until setContext is
     * called again.
     */
    protected transient Context context;
    private String name;
    private String iconFileName;
    private int iconID;
    private IconType iconType;
    private String showText;
    private boolean isShowText = false;
    private int textColor = 0;
    /**
     * Tracked by isSetTextBgColor because 0 is itself a colour (transparent) and cannot mean
     * "unset".
     */
    private int textBgColor = 0;
    private boolean isSetTextBgColor = false;

    public ResourceItem2() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public IconType getIconType() {
        return iconType;
    }

    public void setIconType(IconType iconType) {
        this.iconType = iconType;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public boolean getIsShowText() {
        return isShowText;
    }

    public void setIsShowText(boolean isShowText) {
        this.isShowText = isShowText;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextBgColor() {
        return textBgColor;
    }

    public boolean isSetTextBgColor() {
        return isSetTextBgColor;
    }

    public void setTextBgColor(int textBgColor) {
        this.textBgColor = textBgColor;
        this.isSetTextBgColor = true;
    }

    public boolean isCircle() {
        return false;
    }

    /** Items that make their icon off the calling thread answer true (see getAsyncIconBitmap). */
    public boolean getAsyncIcon() {
        return false;
    }

    public void getAsyncIconBitmap(IconLoadCallback callback) {
        // The default makes the icon synchronously on the caller's thread.
        if (callback != null) {
            callback.onIconLoaded(getIconBitmap());
        }
    }

    /** Kind key of the item; subclasses narrow it. */
    public Object getType() {
        return "ResourceItem2";
    }

    /** A new bitmap the caller owns, or null when there is no context or the icon is missing. */
    public Bitmap getIconBitmap() {
        if (iconType == IconType.RES) {
            // RES uses only iconID; iconFileName is ignored for it.
            return decodeResourceBitmap(context, iconID);
        }
        return decodeBitmap(context, iconType, iconFileName);
    }

    static Bitmap decodeResourceBitmap(Context context, int id) {
        // Id 0 is treated as no resource.
        if (context == null || id == 0) {
            return null;
        }
        try {
            return BitmapFactory.decodeResource(context.getResources(), id);
        } catch (Exception e) {
            return null;
        }
    }

    /** ASSERT (and FILTERED) read an asset, ONLINE and CACHE read a file. */
    static Bitmap decodeBitmap(Context context, IconType type, String path) {
        if (path == null || type == null || type == IconType.RES) {
            return null;
        }
        try {
            // An absolute path is read as a file whatever the type, e.g. an ASSERT item whose path
            // is "/sdcard/a.png".
            if (type == IconType.ONLINE || type == IconType.CACHE || path.startsWith("/")) {
                return new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
            }
            if (context == null) {
                return null;
            }
            // Every other type, FILTERED included, is opened as an asset path.
            InputStream in = context.getAssets().open(path);
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any I/O or decode Exception becomes null. OutOfMemoryError is an Error, not an
            // Exception, and still propagates.
            return null;
        }
    }
}
