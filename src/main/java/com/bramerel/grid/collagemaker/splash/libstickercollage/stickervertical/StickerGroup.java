package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

/**
 * A group of the vertical sticker panel, or one sticker of a group page. Bundled groups (icon type
 * ONLINE) keep their numbered images 1.png, 2.png, ... in the asset folder of their icon;
 * downloaded groups (CACHE) keep their files in basePath + dirName.
 */
public class StickerGroup extends ResourceItem {
    private boolean online;
    private String imagePath;
    private String stickers;
    private int stickerNumber;
    private int position;
    private boolean lock;
    private boolean hasUpdate;
    private int pageCount;
    private int startIndex;
    private String[] files;
    private String path;
    private String material;
    private boolean cached;

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setStickers(String stickers) {
        this.stickers = stickers;
    }

    public int getStickerNumber() {
        return stickerNumber;
    }

    public void setStickerNumber(int stickerNumber) {
        this.stickerNumber = stickerNumber;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLocked() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    /**
     * A group counts as new when it has an update.
     */
    public boolean isNew() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Reads the same field as getStartIndex().
     */
    public int getFirstPageIndex() {
        return startIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String[] getFiles() {
        return files;
    }

    public void setFiles(String[] files) {
        this.files = files;
    }

    /**
     * getBasePath() + getDirName() is the folder of a downloaded group.
     */
    public String getBasePath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDirName() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * A recommended pack that is not downloaded yet.
     */
    public boolean isRecommended() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    /**
     * The folder of the group image, where its numbered sticker images lie.
     */
    public String getIconPath() {
        // Keeps the trailing slash, so "a/b/icon.png" gives "a/b/"; imagePath must be set, or this
        // throws.
        return imagePath.substring(0, imagePath.lastIndexOf('/') + 1);
    }

    /**
     * Stickers of bundled groups carry no image of their own: their icon is the image.
     */
    public boolean useIconAsImage() {
        return getIconType() == IconType.ONLINE;
    }

    /**
     * The badge view plays no part; only the icon is loaded.
     */
    public Bitmap getIconBitmap(ImageView icon, ImageView newBadge) {
        return loadBitmap(icon);
    }

    /**
     * The icon from the assets, or from its file when it is an absolute path; null while a
     * downloading icon is not there yet.
     */
    public Bitmap loadBitmap(ImageView view) {
        // The view is not used, and the bitmap is returned rather than set on it.
        return BitmapLoader.loadBitmap(context.getResources(), getIconFileName());
    }
}
