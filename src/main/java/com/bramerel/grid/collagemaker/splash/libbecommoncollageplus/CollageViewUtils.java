package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;

/**
 * View helpers of the grid collage editor: tool label colours, and the views the host hides
 * while a tool panel or editor is open.
 */
public class CollageViewUtils {

    /** Selected tool labels take the accent colour, the others the main text colour. */
    public static void setLabelSelected(TextView label, boolean selected) {
        if (label == null) {
            return;
        }
        label.setTextColor(label.getResources().getColor(selected ? R.color.colorAccent : R.color.app_main_color));
    }

    /**
     * Shows or hides the host's banner area (ly_banner_ad_container) while an editor is open; does
     * nothing when the context is not an activity or the host has no such view.
     */
    public static void setEditingVisibility(Context context, int visibility) {
        // A view's context can be a wrapper around the activity, so base contexts are followed
        // until an activity turns up. A null or non-wrapper context ends the loop and the method
        // returns.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        View banner = ((Activity) context).findViewById(R.id.ly_banner_ad_container);
        if (banner != null) {
            banner.setVisibility(visibility);
        }
    }
}
