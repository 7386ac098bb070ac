/*
 * A sticker group resource that also carries a two-color style and a page index. The colors start
 * as the style 1 pair. setStyle replaces both colors for style 1 or 2, and for any other value it
 * still records the style but keeps the previous colors. The overridden setCount stores its
 * argument as pageIndex.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.xlbsticker.stickerbar;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcmsquare.res.GroupResource;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;

public class StickerBarModel extends GroupResource {

    private Context context;
    private int     style    = 1;
    private int     color1, color2,pageIndex;

    public StickerBarModel(Context context) {
        super( context );
        this.context = context;
        color1 = this.context.getResources().getColor(R.color.style1_color1);
        color2 = this.context.getResources().getColor(R.color.style1_color2);
    }

    public int getColor1() {
        return color1;
    }

    public void setStyle(int style) {
        this.style = style;
        // Two separate checks, so a value other than 1 or 2 matches neither and the colors stay as
        // they were.
        if (style == 1) {
            color1 = context.getResources().getColor(R.color.style1_color1);
            color2 = context.getResources().getColor(R.color.style1_color2);
        }
        if (style == 2) {
            color1 = context.getResources().getColor(R.color.style2_color1);
            color2 = context.getResources().getColor(R.color.style2_color2);
        }
    }

    @Override
    public void setCount(int count) {
        // The count is kept only in pageIndex; GroupResource's own setCount is not called.
        pageIndex = count;
    }

}
