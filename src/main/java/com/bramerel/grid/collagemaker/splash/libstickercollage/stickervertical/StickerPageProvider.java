/*
 * Holds the stickers of one page of one group, at most eight. An add method fills the list
 * starting from a given sticker number, building either remote icon paths or local file paths. The
 * adapter reads the result by position. Each provider is built fresh for one page, so the
 * eight-item cap counts from an empty list.
 */
package com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;

public class StickerPageProvider implements ResourceProvider {


    @Override
    public ResourceItem2 getItem(int index) {
        return getStickerAt(index);
    }


    private Context context;
    private ArrayList<StickerGroup> stickers;

    public StickerPageProvider(Context c) {
        context = c;
        stickers = new ArrayList<>();
    }

    public void addOnlineStickers(StickerGroup group, int index) {
        // Starts at sticker number index and stops at the group's total or after eight items. For
        // example, index 8 with 20 stickers adds 8 through 15. Icon names are one-based: i = 0
        // gives "1.png".
        for (int i = index; i < group.getStickerNumber(); i++) {
            stickers.add(createOnlineSticker(group.getName() + i,
                    group.getIconPath() + (i + 1) + ".png", group.getName(),
                    group.isLocked()

            ));

            if (stickers.size() >= 8) {
                break;
            }
        }
    }

    @Override
    public int getCount() {
        if (stickers.size() <= 0) {
            return 0;
        }

        return stickers.size();
    }

    public StickerGroup getStickerAt(int index) {
        if (stickers != null && stickers.size() > 0)
            return stickers.get(index);

        return null;
    }

    /**
     * Both the icon and the image are marked ONLINE, so loading resolves them as remote resources.
     */
    protected StickerGroup createOnlineSticker(String name, String iconFileName,
                                               String imageFileName, boolean online) {
        StickerGroup sticker = new StickerGroup();
        sticker.setContext(context);
        sticker.setName(name);
        sticker.setIconFileName(iconFileName);
        sticker.setIconType(ResourceItem2.IconType.ONLINE);
        sticker.setOnline(online);
        sticker.setImageFileName(imageFileName);
        sticker.setImageType(ResourceItem2.IconType.ONLINE);
        return sticker;
    }

    /**
     * The same local path serves as both icon and image, and the sticker is marked offline.
     */
    protected StickerGroup createCacheSticker(String name, String filePath) {
        StickerGroup sticker = new StickerGroup();
        sticker.setContext(context);
        sticker.setName(name);
        sticker.setIconFileName(filePath);
        sticker.setIconType(ResourceItem2.IconType.CACHE);
        sticker.setOnline(false);
        sticker.setImageFileName(filePath);
        sticker.setImageType(ResourceItem2.IconType.CACHE);
        return sticker;
    }

    public void addCacheStickers(StickerGroup group, int index) {
        for (int i = index; i < group.getStickerNumber(); i++) {
            // The file name is also used as the sticker's name, and the path is the base path,
            // then the directory name, then "/", then the file name.
            stickers.add(createCacheSticker(group.getFiles()[i],
                    group.getBasePath() + group.getDirName() + "/"
                            + group.getFiles()[i]));
            if (stickers.size() >= 8) {
                break;
            }
        }
    }
}
