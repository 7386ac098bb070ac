/*
 * Holds one material entry on top of ResourceItem2. MaterialGroupManager either fills it from a
 * config entry or builds it as a bundled asset through createAssertItem. Most members are plain
 * fields with setters and getters. The name is kept in title, and equals compares items by uniqid
 * alone.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.Serializable;

public class MaterialItem extends ResourceItem2 implements Serializable {

    private boolean pinned = false;

    private String version = "1";

    private String title;
    private String icon;
    private String banner;
    private String image;
    private String desc;
    private String dataZip;
    private String tag;
    private int dataNumber;
    private int groupId;
    /**
     * These ints keep the raw config values: 1 when the flag is set, -1 when the key was missing
     * or null.
     */
    private int lockState;
    private int mainBanner;
    private int horizontalBanner;
    private int cell;
    private int recommended;
    private String uniqid;

    /**
     * Set from is_vip == 1 in parseGroups.
     */
    private boolean vip;
    private boolean free;
    private int vipValue;

    private int sortNum;
    private String thumbs;

    /**
     * The default group is "1", the same value createAssertItem sets explicitly.
     */
    private String group = "1";
    private String assertId;
    private String assertPath;
    private IconType assertType;
    private boolean hidden;

    private String extraInfoText = "";// 附加字样
    private String noteText = "";
    /**
     * True only on items built by createAssertItem; parseGroups never sets it.
     */
    private boolean assertFlagSet = false;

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

    /**
     * Reads the title field, which is also where setName stores the config's "name" value.
     */
    @Override
    public String getName() {
        return title;
    }

    @Override
    public void setName(String s) {
        title = s;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the value passed to setIcon, which is the material's "icon" string for parsed items.
     */
    public String getIconPath(){ return icon; }

    public void setDataNumber(int dataNumber) {
        this.dataNumber = dataNumber;
    }

    public void setLockState(int lockState) {
        this.lockState = lockState;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRecommended(int recommended) {
        this.recommended = recommended;
    }

    public String getBanner() {
        return banner;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public void setMainBanner(int mainBanner) {
        this.mainBanner = mainBanner;
    }

    public String getDataZip() {
        return dataZip;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setHorizontalBanner(int horizontalBanner) {
        this.horizontalBanner = horizontalBanner;
    }

    public void setDataZip(String dataZip) {
        this.dataZip = dataZip;
    }

    public void setCell(int cell) {
        this.cell = cell;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVipValue() {
        return vipValue;
    }

    public void setVipValue(int vipValue) {
        this.vipValue = vipValue;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getTag() {
        return tag;
    }

    public void setGroup(String group) {
        this.group = group;
    }
    public void setAssertId(String assertId) {
        this.assertId = assertId;
    }

    public String getAssertPath() {
        return assertPath;
    }

    public void setAssertPath(String assertPath) {
        this.assertPath = assertPath;
    }

    public void setAssertType(IconType assertType) {
        this.assertType = assertType;
    }

    public IconType getAssertType() {
        return assertType;
    }

    public String getExtraInfo() {
        return extraInfoText;
    }

    public boolean isAssertFlag() {
        return assertFlagSet;
    }

    public void setAssertFlag(boolean flag) {
        assertFlagSet = flag;
    }

    public boolean isHidden() {
        return hidden;
    }
    public boolean isSelected() {
        return selected;
    }

    public boolean isFree() {
        return free;
    }

    /**
     * Package-visible selection state with no setter here, read through isSelected; checked is
     * public and written directly.
     */
    boolean selected=false;
    public boolean checked=false;

    /**
     * Equality ignores every field except uniqid. Two items with uniqid "assert_1n" are equal even
     * if their other data differs, and two items with null uniqid are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MaterialItem that = (MaterialItem) o;

        return uniqid != null ? uniqid.equals(that.uniqid) : that.uniqid == null;

    }


}
