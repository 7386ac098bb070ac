package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.template;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.template.CollageTemplate;
import com.bramerel.grid.collagemaker.splash.syscollage.collagelib.shape.CollageLayout;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes a list of CollageTemplate items as a ResourceProvider; the list is filled by
 * buildTemplates from the constructors.
 */
public class CollageItemProvider implements ResourceProvider {
    private Context context;
    private List<CollageTemplate> items = new ArrayList<CollageTemplate>();
    private int canvasWidth = 0;
    private int canvasHeight = 0;

    @Override
    public ResourceItem2 getItem(int index) {
        return findItem(index);
    }

    public CollageItemProvider(Context context, int rowOrColumnCount) {
        this.context = context;

        int padding = ScreenUtils.dpToPx(context, 0.0F);
        int spacing = ScreenUtils.dpToPx(context, 20.0F);
        buildTemplates(spacing, spacing, padding, rowOrColumnCount);
    }

    /**
     * The size hints are applied only when rowOrColumnCount is 1; for other counts the canvas size
     * stays 0 x 0 unless setSize is called later.
     */
    public CollageItemProvider(Context context,int rowOrColumnCount, int widthHint, int heightHint) {
        this.context = context;
        int padding = ScreenUtils.dpToPx(context, 0.0F);
        int spacing = ScreenUtils.dpToPx(context, 20.0F);
        if(rowOrColumnCount==1){
            // fall back to a default size when no size hint is given
            if(widthHint==0 || heightHint==0){
                widthHint=300;
                heightHint=400;
            }
            // Called before buildTemplates so the templates are built with the canvas size already
            // set.
            this.setSize(widthHint,heightHint);
        }
        buildTemplates(spacing, spacing, padding, rowOrColumnCount);
    }

    /**
     * The padding argument is not used here; space sets the inner, outer and general spacing
     * alike.
     */
    protected CollageTemplate createItem(String title, ResourceItem.ScaleType scaleType, String assets,
                                         List<CollageLayout> collageLayouts, int bottomPadding, int padding, int space) {
        CollageTemplate item = new CollageTemplate();
        item.setName(title);
        item.setIconFileName(assets);
        item.setIconType(ResourceItem2.IconType.ASSERT);

        item.setInnerSpace(space);
        item.setOuterSpace(space);
        item.setCollageLayouts(collageLayouts);
        item.setBottomPadding(bottomPadding);
        item.setSpace(space);

        item.setLayoutFileName(assets);
        item.setImageType(ResourceItem2.IconType.ASSERT);
        item.setScaleType(scaleType);

        return item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Returns null only when the list is empty; an index outside 0..size-1 on a non-empty list
     * still throws IndexOutOfBoundsException.
     */
    public CollageTemplate findItem(int index) {
        if (items != null && items.size() > 0) {
            return items.get(index);
        }
        return null;
    }

    public void setSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
    }

}
