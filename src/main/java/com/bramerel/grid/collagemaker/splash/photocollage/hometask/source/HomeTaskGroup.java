/*
 * Holds one titled group of home items with its cover, tag and visibility, and reports its order
 * value as the priority that the shared comparator sorts on. The item list is exposed directly by
 * getItems, so callers can sort or change it in place.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask.source;

import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeItem;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.HomeTaskDataSourcePlus;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of home items ranked by getPriority(); the loader sorts groups, and the items inside them,
 * with the same comparator.
 */
public class HomeTaskGroup implements HomeTaskDataSourcePlus.Prioritized {

    private String title;
    private boolean visible = false;
    private String cover;
    private String tag;
    /**
     * Stays 0 until setOrder is called; getPriority returns it unchanged, so groups sort by this
     * value.
     */
    private int order = 0;

    /**
     * Returned by reference; HotMaterialsLoader adds items here and then sorts this same list in
     * place.
     */
    private List<HomeItem> items = new ArrayList<>();

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public List<HomeItem> getItems() {
        return items;
    }

    public void addItem(final HomeItem item) {
        this.items.add(item);
    }

    public void setCover(final String cover) {
        this.cover = cover;
    }

    public String getCover() {
        return cover;
    }

    public void setTag(final String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int getPriority() {
        return order;
    }
}
