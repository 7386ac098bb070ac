/*
 * Holds the bg5 background set in one shared instance. The first getInstance call builds it from
 * the application context, and the base constructor fills it through loadItems.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

public class Background5Provider extends AbstractBackgroundProvider {

    private static Background5Provider instance;

    protected Background5Provider(Context context, int sourceCount) {
        super(context, sourceCount);
    }

    public static Background5Provider getInstance(Context context, int sourceCount) {
        // Created once. Every later call returns this same instance regardless of its arguments.
        if (instance == null) {
            instance = new Background5Provider(context.getApplicationContext(), sourceCount);
        }
        return instance;
    }

    @Override
    protected void loadItems(int sourceCount) {
        // Index 1 to sourceCount inclusive. For example, 3 gives bg5_1 to bg5_3, each pairing
        // bg_icon_N.png with bg_main_N.jpg in sl_square_bg/bg5, and 0 or less gives none.
        for (int index = 1; index <= sourceCount; index++) {
            addItem(createItem("bg5_" + String.valueOf(index), ResourceItem.ScaleType.SCALE,
                    "sl_square_bg/bg5/bg_icon_" + String.valueOf(index) + ".png",
                    "sl_square_bg/bg5/bg_main_" + String.valueOf(index) + ".jpg"));
        }
    }

}
