/*
 * Groups several items into one bar entry whose own name always mirrors the current item. The
 * entry starts on the first item, and next() steps the index forward so that it wraps back to the
 * start after the last item.
 */
package com.bramerel.grid.collagemaker.splash.sapp.bean;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-bar entry that cycles through several items, one step per tap.
 */
public class ResourceShapeItem extends ResourceItem2 {
    private final List<ResourceItem2> items = new ArrayList<>();
    private int current = 0;

    public ResourceShapeItem(List<ResourceItem2> items) {
        // The items are added to this entry's own list, so later changes to the caller's list
        // don't reach it.
        this.items.addAll(items);
        if (!this.items.isEmpty()) {
            setName(this.items.get(0).getName());
        }
    }

    public void next() {
        if (items.isEmpty()) {
            return;
        }
        // With two items, index 1 becomes (1 + 1) % 2 = 0, back to the first.
        current = (current + 1) % items.size();
        setName(items.get(current).getName());
    }

    public ResourceItem2 getCurrentItem() {
        return items.isEmpty() ? null : items.get(current);
    }
}
