/*
 * Base class for background catalogs. The constructor stores the context, creates an empty list
 * and then calls the subclass's loadItems, which fills the list through createItem and addItem.
 * After construction, callers read the list through getCount, getItem and getItems. No shown
 * member removes items, so the catalog stays fixed once built.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBackgroundProvider implements ResourceProvider {

    private final List<ResourceItem> items;
    private Context context;

    /**
     * The context and the list are assigned before loadItems runs because createItem reads the
     * context and addItem writes to the list. Subclass fields are not yet initialised when
     * loadItems is called from here.
     */
    protected AbstractBackgroundProvider(Context context, int sourceCount) {
        this.context = context;
        items = new ArrayList<ResourceItem>();
        loadItems(sourceCount);
    }

    /**
     * Marks both the icon and the full image with the ASSERT icon type, so each item carries two
     * file names resolved the same way.
     */
    protected ResourceItem createItem(String name, ResourceItem.ScaleType scaleType,
                                      String iconFileName, String imageFileName) {
        ResourceItem item = new ResourceItem();
        item.setContext(context);
        item.setName(name);
        item.setIconFileName(iconFileName);
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setImageFileName(imageFileName);
        item.setImageType(ResourceItem2.IconType.ASSERT);
        item.setScaleType(scaleType);
        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResourceItem2 getItem(int position) {
        int count = getCount();
        if (position < 0 || position >= count) {
            return null;
        }
        return items.get(position);
    }

    protected void addItem(ResourceItem item) {
        items.add(item);
    }

    protected abstract void loadItems(int sourceCount);

    /**
     * Returns null, not an empty array, when nothing was loaded, for example when sourceCount was
     * 0 or negative.
     */
    public ResourceItem[] getItems() {
        if (items.size() <= 0) {
            return null;
        }
        ResourceItem[] itemArray = new ResourceItem[items.size()];
        return items.toArray(itemArray);
    }

}
