package com.bramerel.grid.collagemaker.splash.libsticker.sticker2;

import android.content.Context;
import android.text.TextUtils;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.IOException;
import java.util.Locale;

/**
 * Builds the sticker list of each sticker type. The bundled types read the numbered images
 * 1.png, 2.png, ... of the asset folder sl_sticker/sticker1 to sl_sticker/sticker5; STICKERALL
 * joins them, and ONLINE lists the files of one StickerManager group.
 */
public class StickerFactory {

    public enum StickerType {STICKERALL, STICKER1, STICKER2, STICKER3, STICKER4, STICKER5, ONLINE}

    public static StickerList getStickerList(Context context, StickerType type) {
        return getStickerList(context, type, null);
    }

    public static StickerList getStickerList(Context context, StickerType type, StickerExtra extra) {
        StickerList list = new StickerList();
        if (type == StickerType.ONLINE) {
            if (extra != null && !TextUtils.isEmpty(extra.getFileList())) {
                String icon = extra.getIconFileName();
                // dir keeps the trailing slash, so "a/b/icon.png" gives "a/b/" and each name is
                // joined directly after it.
                String dir = icon.substring(0, icon.lastIndexOf('/') + 1);
                for (String file : extra.getFileList().split(",")) {
                    list.add(context, dir + file.trim(), extra.isNative() ? ResourceItem2.IconType.ASSERT : ResourceItem2.IconType.ONLINE);
                }
            }
        } else {
            for (StickerType t : StickerType.values()) {
                // STICKERALL takes every other type but ONLINE, in enum order, so a new enum value
                // placed before ONLINE joins STICKERALL too.
                if (t == type || (type == StickerType.STICKERALL && t != StickerType.STICKERALL && t != StickerType.ONLINE)) {
                    addAssets(context, list, "sl_sticker/" + t.name().toLowerCase(Locale.ROOT));
                }
            }
        }
        return list;
    }

    private static void addAssets(Context context, StickerList list, String folder) {
        try {
            // Only the number of entries counts: the images must be named 1.png to N.png with no
            // gaps and no other files in the folder.
            int count = context.getAssets().list(folder).length;
            for (int i = 1; i <= count; i++) {
                list.add(context, folder + "/" + i + ".png", ResourceItem2.IconType.ASSERT);
            }
        } catch (IOException e) {
            // An unreadable folder adds nothing, and the other types still load.
            e.printStackTrace();
        }
    }

    /**
     * The type named like the group, ONLINE for any other group.
     */
    public static StickerType getStickerType(String groupName) {
        // The match ignores case, so "sticker1" gives STICKER1; null matches no name and gives
        // ONLINE.
        for (StickerType type : StickerType.values()) {
            if (type.name().equalsIgnoreCase(groupName)) {
                return type;
            }
        }
        return StickerType.ONLINE;
    }
}
