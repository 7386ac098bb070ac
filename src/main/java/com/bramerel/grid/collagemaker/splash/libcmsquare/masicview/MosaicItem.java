/*
 * A mosaic catalogue entry: a ResourceItem plus the MosaicType it selects, set by
 * MosaicItemProvider.createItem.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

public class MosaicItem extends ResourceItem {
    private Mosaic.MosaicType type;
    private String[] paths;

    public Mosaic.MosaicType getType() {
        return type;
    }

    public void setType(Mosaic.MosaicType type) {
        this.type = type;
    }

    public String[] getPaths(){
        return paths;
    }
}
