/*
 * A ResourceItem whose name is held in its own field by overriding getName and setName, with a
 * sticker path that can be set alongside it.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

public class StickerItem extends ResourceItem {
    private String stickerName;
    private String stickerPath;

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    @Override
    public String getName() {
        return stickerName;
    }

    @Override
    public void setName(String name) {
        this.stickerName = name;
    }
}
