package com.bramerel.grid.collagemaker.splash.photocollage.material.ui;

/**
 * One group of the magazine library (a "data" entry of the getGroupMagazines list): its name,
 * icon and sort number. MaterialGroupManager keys its grouped items by it.
 */
public class MaterialGroup {

    private String name;
    private int id;
    private int sortNum;
    private String icon;

    /**
     * icon is set separately and stays null until setIcon is called.
     */
    public MaterialGroup(String name, int id, int sortNum) {
        this.name = name;
        this.id = id;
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

    /** The same group as read from another copy of the list: positions built on one find the other. */
    @Override
    public boolean equals(Object o) {
        return o instanceof MaterialGroup && ((MaterialGroup) o).id == id;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: only the id counts, so name, sort number and icon may differ
        // between copies.
        return id;
    }
}
