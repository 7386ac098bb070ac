package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store;

import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialGroup;

/**
 * A group of the sticker store: the same name, icon and sort number as a magazine library group.
 * Groups are ordered by their sort number.
 */
public class StickerGroup extends MaterialGroup {

    /**
     * name, id and sortNum go to MaterialGroup as given.
     */
    public StickerGroup(String name, int id, int sortNum) {
        super(name, id, sortNum);
    }
}
