package com.bramerel.grid.collagemaker.splash.sysresource.resource.provider;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

/**
 * The item source behind a picker bar: a count and the item at an index. The other accessor names
 * that callers use are the same lookup.
 */
public interface ResourceProvider {
    int getCount();

    ResourceItem2 getItem(int index);

    /**
     * Every alias routes to getItem or getCount, so an implementation only needs those two.
     * Overriding an alias would make it disagree with them.
     */
    default ResourceItem2 getRes(int index) {
        return getItem(index);
    }

    default ResourceItem2 getResource(int index) {
        return getItem(index);
    }

    default ResourceItem2 getItemAt(int index) {
        return getItem(index);
    }

    default ResourceItem2 getGroup(int index) {
        return getItem(index);
    }

    default int getResCount() {
        return getCount();
    }
}
