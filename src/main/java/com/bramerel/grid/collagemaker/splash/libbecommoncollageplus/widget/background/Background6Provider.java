/*
 * Holds the bg6 background set in one shared instance. The first getInstance call builds it from
 * the application context, and the base constructor fills it through loadItems.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

public class Background6Provider extends AbstractBackgroundProvider {

    private static Background6Provider instance;

    protected Background6Provider(Context context, int sourceCount) {
        super(context, sourceCount);
    }

    public static Background6Provider getInstance(Context context, int sourceCount) {
        // Only the first caller's sourceCount decides how many items exist. Later calls reuse that
        // instance.
        if (instance == null) {
            instance = new Background6Provider(context.getApplicationContext(), sourceCount);
        }
        return instance;
    }

    @Override
    protected void loadItems(int sourceCount) {
        // Items are numbered from 1. For example, index 5 maps to bg6_5 with
        // sl_square_bg/bg6/bg_icon_5.png and bg_main_5.jpg, all using the SCALE scale type.
        for (int index = 1; index <= sourceCount; index++) {
            addItem(createItem("bg6_" + String.valueOf(index), ResourceItem.ScaleType.SCALE,
                    "sl_square_bg/bg6/bg_icon_" + String.valueOf(index) + ".png",
                    "sl_square_bg/bg6/bg_main_" + String.valueOf(index) + ".jpg"));
        }
    }

}
