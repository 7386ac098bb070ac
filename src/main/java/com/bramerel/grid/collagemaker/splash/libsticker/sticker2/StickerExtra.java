/*
 * Data holder: setters fill the group's fields, and only the file list and the native flag have
 * getters here, which StickerFactory reads to build an ONLINE list.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker2;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

/**
 * A sticker group of StickerManager: its icons, its sticker file names (comma separated, beside
 * the icon) and its flags.
 */
public class StickerExtra extends ResourceItem2 {
    private String selectedIconFileName;
    /**
     * Names only, such as "a.png, b.png"; StickerFactory splits on commas, trims each name and
     * prefixes the icon's folder.
     */
    private String fileList;
    private int stickerNumber;
    private int position;
    private boolean lock;
    private boolean isNew;
    /**
     * When true the listed files are read from the assets, otherwise as ONLINE images.
     */
    private boolean isNative;

    public void setSelectedIconFileName(String selectedIconFileName) {
        this.selectedIconFileName = selectedIconFileName;
    }

    public String getFileList() {
        return fileList;
    }

    public void setFileList(String fileList) {
        this.fileList = fileList;
    }

    public void setStickerNumber(int stickerNumber) {
        this.stickerNumber = stickerNumber;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isNative() {
        return isNative;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }
}
