/*
 * Holds the bg3 background set in one shared instance. The first getInstance call builds it from
 * the application context, and the base constructor fills it through loadItems.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.background;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

public class Background3Provider extends AbstractBackgroundProvider {

    private static Background3Provider instance;

    protected Background3Provider(Context context, int sourceCount) {
        super(context, sourceCount);
    }

    public static Background3Provider getInstance(Context context, int sourceCount) {
        // The instance is built once. Later calls get the same object whatever context or
        // sourceCount they pass.
        if (instance == null) {
            instance = new Background3Provider(context.getApplicationContext(), sourceCount);
        }
        return instance;
    }

    @Override
    protected void loadItems(int sourceCount) {
        // Names and paths use the 1-based index. For example, index 4 gives bg3_4,
        // sl_square_bg/bg3/bg_icon_4.png and sl_square_bg/bg3/bg_main_4.jpg.
        for (int index = 1; index <= sourceCount; index++) {
            addItem(createItem("bg3_" + String.valueOf(index), ResourceItem.ScaleType.SCALE,
                    "sl_square_bg/bg3/bg_icon_" + String.valueOf(index) + ".png",
                    "sl_square_bg/bg3/bg_main_" + String.valueOf(index) + ".jpg"));
        }
    }

}
