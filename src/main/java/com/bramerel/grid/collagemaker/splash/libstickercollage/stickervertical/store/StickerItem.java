/*
 * Serializable record of one sticker store item. It holds display text, image, icon, banner and
 * thumbnail references, the data zip and its entry count, plus integer settings for lock,
 * recommendation, layout sizes, group, VIP status and sort order. It is filled field by field
 * through setters, and only some fields have getters.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * one, and instances serialized before such a change can no longer be read back.
 */
public class StickerItem implements Serializable {

    /**
     * mBanner, hBanner, hCell and the flags below are plain ints, written through setters whose
     * names drop or change the prefix, such as setMBanner and setLock.
     */
    private int mBanner;
    private int hBanner;
    private int hCell;
    private int isRecommend;
    private String image;

    private int isLock;
    private String uniqid;

    private int groupId;
    private String icon;

    /**
     * This banner is a string reference, separate from the int mBanner and hBanner values.
     */
    private String banner;

    private String name;
    private String desc;
    private String dataZip;
    private int dataNumber;

    private String thumbs;

    /**
     * isVip and vipValue are set independently, and neither setter changes the other.
     */
    private boolean isVip;
    private int vipValue;

    private int sortNum;

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getUniqid() {
        return uniqid;
    }

    public void setUniqid(String uniqid) {
        this.uniqid = uniqid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Writes the int field isLock; any nonzero value is stored unchanged.
     */
    public void setLock(int lock) {
        this.isLock = lock;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setRecommend(int isRec) {
        this.isRecommend = isRec;
    }

    public int getDataNumber() {
        return dataNumber;
    }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMBanner(int mBanner) {
        this.mBanner = mBanner;
    }

    public String getThumbs() {
        return thumbs;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public void setHBanner(int hBanner) {
        this.hBanner = hBanner;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setHCell(int hCell) {
        this.hCell = hCell;
    }

    public String getDataZip() {
        return dataZip;
    }

    public void setDataZip(String dataZip) {
        this.dataZip = dataZip;
    }

    public void setVipValue(int v) {
        vipValue = v;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getVipValue() {
        return vipValue;
    }

    public void setSortNum(int sort) {
        sortNum = sort;
    }
}
