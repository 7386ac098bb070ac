/*
 * Sets the startup order for subclass activities: after the template's onCreate it calls initViews
 * and then initAdIfNeeded, so getAdContainer is asked only after the subclass has built its views.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;

public abstract class MWActivityWithFlurryAD extends MWFragmentActivityTemplate {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initAdIfNeeded();
    }

    protected abstract void initViews();

    protected abstract LinearLayout getAdContainer();

    protected void initAdIfNeeded() {
        LinearLayout adContainer = getAdContainer();
        if (adContainer == null) {
            return;
        }
    }
}
