/*
 * Keeps one shared, lazily built list of COUNT emoji icons read from assets, created on the
 * application context. Position p holds emoji_(p + 1). getItem throws for positions outside 0 to
 * COUNT - 1.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.resource;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.instatextview.font.AssetIconResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji icons of the v3 editor, from assets/sl_text/emoji/emoji_N.png.
 */
public class EmojiManager {
    private static final int COUNT = 20;
    private static EmojiManager instance;
    private final List<AssetIconResource> items = new ArrayList<AssetIconResource>();

    private EmojiManager(Context context) {
        for (int i = 1; i <= COUNT; i++) {
            AssetIconResource item = new AssetIconResource();
            item.setContext(context);
            item.setName("emoji_" + i);
            // Only an icon file is set; these items carry no separate image file.
            item.setIconFileName("sl_text/emoji/emoji_" + i + ".png");
            item.setIconType(ResourceItem2.IconType.ASSERT);
            items.add(item);
        }
    }

    /**
     * synchronized, so concurrent first calls build a single instance.
     */
    public static synchronized EmojiManager getInstance(Context context) {
        if (instance == null) {
            instance = new EmojiManager(context.getApplicationContext());
        }
        return instance;
    }

    public int getCount() {
        return items.size();
    }

    public AssetIconResource getItem(int position) {
        return items.get(position);
    }
}
