/*
 * Plain holder pairing a sticker name with its factory type, an index and extra data, with no
 * checks.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker;

import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerExtra;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerFactory;

public class StickerInfo {

    public String name;
    public StickerFactory.StickerType tag;
    public int index;
    public StickerExtra extra;

}
