/*
 * StickerImage subclass that adds nothing and passes the image type to its parent.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.draw.StickerImage;

public class StickerItem extends StickerImage {

    public StickerItem(int imgType) {
        super(imgType);
    }

}
