/*
 * Carries a snap item's layout values (a type id, a width, a height and a vertical start offset)
 * along with the asset path of the JSON config they come from. TemplateLoader reads that asset and
 * fills the other fields through the setters.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

public class SnapItem extends ResourceItem {

    private String typeId;
    private int width;
    private int height;
    private int startY;

    /**
     * Must be set before TemplateLoader.loadConfig is called, because that method returns null
     * when this value is null or empty.
     */
    private String assetPath;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setStartY(int startY) {
        this.startY = startY;
    }

    public int getStartY() {
        return startY;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getAssetPath() {
        return assetPath;
    }
}
