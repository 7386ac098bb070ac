package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

/**
 * A group of the sticker store. Groups are ordered by their sort number.
 */
public class StickerGroup {
    private final String name;
    private final int sortNum;
    private String icon;

    public StickerGroup(String name, int id, int sortNum) {
        this.name = name;
        this.sortNum = sortNum;
    }

    public String getName() {
        return name;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
