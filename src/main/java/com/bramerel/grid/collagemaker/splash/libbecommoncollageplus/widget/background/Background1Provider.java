/*
 * Holds the bg1 background set in one shared instance. The first getInstance call builds it from
 * the application context, and the base constructor fills it through loadItems.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

public class Background1Provider extends AbstractBackgroundProvider {

    private static Background1Provider instance;

    protected Background1Provider(Context context, int sourceCount) {
        super(context, sourceCount);
    }

    public static Background1Provider getInstance(Context context, int sourceCount) {
        // Only the first call creates the instance. Later calls return it unchanged, so their
        // context and sourceCount are ignored.
        if (instance == null) {
            instance = new Background1Provider(context.getApplicationContext(), sourceCount);
        }
        return instance;
    }

    @Override
    protected void loadItems(int sourceCount) {
        // Index runs from 1 to sourceCount. For example, 2 yields bg1_1 and bg1_2, each with
        // bg_icon_N.png and bg_main_N.jpg in sl_square_bg/bg1.
        for (int index = 1; index <= sourceCount; index++) {
            addItem(createItem("bg1_" + String.valueOf(index), ResourceItem.ScaleType.SCALE,
                    "sl_square_bg/bg1/bg_icon_" + String.valueOf(index) + ".png",
                    "sl_square_bg/bg1/bg_main_" + String.valueOf(index) + ".jpg"));
        }
    }

}
