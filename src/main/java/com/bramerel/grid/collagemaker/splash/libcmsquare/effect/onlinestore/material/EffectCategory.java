/*
 * Holds one store group's name and icon and collects its effects in the order addItem is called;
 * getTitle returns the name given to setName.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the effect store, with its effects in server order.
 */
public class EffectCategory {
    private String name;
    private String icon;
    private final List<EffectItem> items = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void addItem(EffectItem item) {
        items.add(item);
    }

    /**
     * Returns the list itself, not a copy, so anything a caller changes shows up here.
     */
    public List<EffectItem> getItems() {
        return items;
    }
}
