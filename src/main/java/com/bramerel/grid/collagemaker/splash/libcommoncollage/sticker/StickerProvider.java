/*
 * Builds the sticker items for one category from PNG files under sl_sticker/ and serves them by
 * index through the ResourceProvider interface. Each category maps to one folder with files
 * numbered from 1 up to a fixed count, and STICKERALL concatenates all eight folders. Items are
 * built in the constructor, and the list is not changed afterwards.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class StickerProvider implements ResourceProvider {
    private Context context;
    /**
     * Filled once in the constructor; it stays empty for a category that no branch matches, giving
     * a count of 0.
     */
    private List<StickerItem> stickers;

    @Override
    public ResourceItem2 getItem(int nIndex) {
        // Delegates to getSticker, so the same index rules apply.
        return getSticker(nIndex);
    }

    public StickerProvider(Context context, StickerCatalog.StickerCategory category) {
        this.context = context;
        this.stickers = new ArrayList<StickerItem>();

        // Folders are walked in this order with these counts: emoji 50, tag 32, text 36, gesture
        // 40, symbol 54, customeanimal 17, animal 20, face 32, giving 281 items. For example,
        // index 50 is tag/1.png and index 280 is face/32.png.
        if (category == StickerCatalog.StickerCategory.STICKERALL) {


            for (int i = 1; i <= 50; i++) {
                // Name, icon path and image path come from one counter, and icon and image name
                // the same file. For example, i = 3 gives "sticker1_3" and
                // "sl_sticker/emoji/3.png" for both.
                StickerItem sticker = createSticker("sticker1_" + i, "sl_sticker/emoji/" + i + ".png", "sl_sticker/emoji/" + i + ".png");
                this.stickers.add(sticker);
            }

            for (int i = 1; i <= 32; i++) {
                StickerItem sticker = createSticker("sticker7_" + i, "sl_sticker/tag/" + i + ".png", "sl_sticker/tag/" + i + ".png");
                this.stickers.add(sticker);
            }

            for (int i = 1; i <= 36; i++) {
                StickerItem sticker = createSticker("sticker8_" + i, "sl_sticker/text/" + i + ".png", "sl_sticker/text/" + i + ".png");
                this.stickers.add(sticker);
            }

            for (int i = 1; i <= 40; i++) {
                StickerItem sticker = createSticker("sticker2_" + i, "sl_sticker/gesture/" + i + ".png", "sl_sticker/gesture/" + i + ".png");
                this.stickers.add(sticker);
            }


            for (int i = 1; i <= 54; i++) {
                StickerItem sticker = createSticker("sticker3_" + i, "sl_sticker/symbol/" + i + ".png", "sl_sticker/symbol/" + i + ".png");
                this.stickers.add(sticker);
            }


            for (int i = 1; i <= 17; i++) {
                StickerItem sticker = createSticker("sticker6_" + i, "sl_sticker/customeanimal/" + i + ".png", "sl_sticker/customeanimal/" + i + ".png");
                this.stickers.add(sticker);
            }


            for (int i = 1; i <= 20; i++) {
                StickerItem sticker = createSticker("sticker5_" + i, "sl_sticker/animal/" + i + ".png", "sl_sticker/animal/" + i + ".png");
                this.stickers.add(sticker);
            }


            for (int i = 1; i <= 32; i++) {
                StickerItem sticker = createSticker("sticker4_" + i, "sl_sticker/face/" + i + ".png", "sl_sticker/face/" + i + ".png");
                this.stickers.add(sticker);
            }

        } else if (category == StickerCatalog.StickerCategory.STICKER1) {


            // Each single-category branch repeats the prefix, folder and count of its part of
            // STICKERALL: STICKER1 sticker1_ emoji, STICKER3 sticker7_ tag, STICKER4 sticker8_
            // text, STICKER5 sticker2_ gesture, STICKER6 sticker3_ symbol, STICKER7 sticker6_
            // customeanimal, STICKER8 sticker5_ animal, STICKER9 sticker4_ face. A sticker
            // therefore has the same name in either list.
            for (int i = 1; i <= 50; i++) {
                StickerItem sticker = createSticker("sticker1_" + i, "sl_sticker/emoji/" + i + ".png", "sl_sticker/emoji/" + i + ".png");
                this.stickers.add(sticker);
            }

        } else if (category == StickerCatalog.StickerCategory.STICKER3) {
            for (int i = 1; i <= 32; i++) {
                StickerItem sticker = createSticker("sticker7_" + i, "sl_sticker/tag/" + i + ".png", "sl_sticker/tag/" + i + ".png");
                this.stickers.add(sticker);
            }
        } else if (category == StickerCatalog.StickerCategory.STICKER4) {
            for (int i = 1; i <= 36; i++) {
                StickerItem sticker = createSticker("sticker8_" + i, "sl_sticker/text/" + i + ".png", "sl_sticker/text/" + i + ".png");
                this.stickers.add(sticker);
            }
        } else if (category == StickerCatalog.StickerCategory.STICKER5) {
            for (int i = 1; i <= 40; i++) {
                StickerItem sticker = createSticker("sticker2_" + i, "sl_sticker/gesture/" + i + ".png", "sl_sticker/gesture/" + i + ".png");
                this.stickers.add(sticker);
            }
        } else if (category == StickerCatalog.StickerCategory.STICKER6) {
            for (int i = 1; i <= 54; i++) {
                StickerItem sticker = createSticker("sticker3_" + i, "sl_sticker/symbol/" + i + ".png", "sl_sticker/symbol/" + i + ".png");
                this.stickers.add(sticker);
            }
        } else if (category == StickerCatalog.StickerCategory.STICKER7) {
            for (int i = 1; i <= 17; i++) {
                StickerItem sticker = createSticker("sticker6_" + i, "sl_sticker/customeanimal/" + i + ".png", "sl_sticker/customeanimal/" + i + ".png");
                this.stickers.add(sticker);
            }
        } else if (category == StickerCatalog.StickerCategory.STICKER8) {
            for (int i = 1; i <= 20; i++) {
                StickerItem sticker = createSticker("sticker5_" + i, "sl_sticker/animal/" + i + ".png", "sl_sticker/animal/" + i + ".png");
                this.stickers.add(sticker);
            }
        } else if (category == StickerCatalog.StickerCategory.STICKER9) {
            for (int i = 1; i <= 32; i++) {
                StickerItem sticker = createSticker("sticker4_" + i, "sl_sticker/face/" + i + ".png", "sl_sticker/face/" + i + ".png");
                this.stickers.add(sticker);
            }
        }


    }

    @Override
    public int getCount() {
        if (stickers.size() <= 0) {
            return 0;
        } else {
            return stickers.size();
        }
    }

    /**
     * Returns null when the list is empty. Otherwise the index must lie in 0..getCount()-1, or
     * ArrayList.get throws IndexOutOfBoundsException.
     */
    public StickerItem getSticker(int index) {
        if (this.stickers == null || this.stickers.size() <= 0) {
            return null;
        }
        return this.stickers.get(index);
    }


    /**
     * Every item gets this provider's context, which StickerItem needs to load its bitmaps. Both
     * its icon type and its image type are set to IconType.ASSERT.
     */
    protected StickerItem createSticker(String stickerName, String iconFileName, String imageFileName) {
        StickerItem item = new StickerItem();
        item.setContext(this.context);
        item.setName(stickerName);
        item.setIconFileName(iconFileName);
        item.setIconType(ResourceItem2.IconType.ASSERT);
        item.setImageFileName(imageFileName);
        item.setImageType(ResourceItem2.IconType.ASSERT);
        return item;
    }

}
