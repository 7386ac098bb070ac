/*
 * A top bar that inflates back and save buttons plus a mode spinner, and hosts the chosen editing
 * fragment in a container of the host activity. The setters return the bar so setActivity,
 * setContainerId, setImagePaths and setCallback can be chained. Activity and container id must be
 * set before setMode or a spinner selection, since onItemSelected uses both to replace the
 * container's content. The fragment created there is shared state: save asks it for a bitmap,
 * removeFragment removes it and forwardActivityResult passes results to it.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity.BaseTemplateFragment;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.activity.TemplateCollageFragment;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.collage.PlusBestViewTemplateBottomBar;
import com.bramerel.grid.collagemaker.splash.photocollage.CollageUtils;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusMaterialLibraryActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.adapter.ModeItemAdapterPlus;

import java.util.ArrayList;

public class MainTopBarPlus extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Host hooks: onBack for the back button, and onSave with the rendered bitmap and the save
     * button that was pressed.
     */
    public interface Callback {
        void onBack();

        void onSave(Bitmap bitmap, View view);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_back:
                if (callback != null) {
                    callback.onBack();
                }
                break;
            case R.id.main_save:
                // Saving is asynchronous: the fragment renders the bitmap and calls back later.
                // With no fragment yet, the click does nothing.
                if (fragment != null) {
                    fragment.requestBitmap(new BaseTemplateFragment.BitmapCallback() {
                        @Override
                        public void onBitmapReady(Bitmap bitmap) {
                            if (callback != null) {
                                callback.onSave(bitmap, v);
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Only position 0 builds a fragment, a TemplateCollageFragment over imagePaths. For other
        // positions the switch leaves fragment as it was, and the replace below reuses it.
        switch (position) {
            case 0:
                fragment = TemplateCollageFragment.newInstance(imagePaths, CollageUtils.isSmallScreen(getContext()));
                ((TemplateCollageFragment) fragment).setFuncClickListener(barCallback);
                break;
        }
        ft.replace(containerId, fragment);
        // Allowing state loss lets the replace run even after the activity has saved its state, at
        // the cost of the change not being restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Falls back to the first mode, Collage, when the selection is cleared.
        modeSpinner.setSelection(0);
    }

    /**
     * Bottom-bar listener given to the collage fragment. Each click hook is empty; only the
     * sticker store activity class is supplied.
     */
    private PlusBestViewTemplateBottomBar.BottomBarListener barCallback = new PlusBestViewTemplateBottomBar.BottomBarListener() {
        @Override
        public void onTemplateClick() {
        }

        @Override
        public void onBgClick() {
        }

        @Override
        public void onFilterClick() {
        }

        @Override
        public void onSnapClick() {
        }

        @Override
        public void onBlurClick() {
        }

        @Override
        public void onTextClick() {
        }

        @Override
        public void onFrameClick() {
        }

        @Override
        public Class getStickerStoreActivity() {
            return PlusMaterialLibraryActivity.class;
        }

        @Override
        public void onScaleClick() {

        }

        @Override
        public void onAdjustClick() {

        }
    };

    /**
     * Parallel arrays: the mode at index i has name modeNames[i] and icon modeIcons[i], and both
     * are passed to the spinner adapter.
     */
    private String[] modeNames = {"Collage", "Free"};
    private int[] modeIcons = {R.drawable.sl_icon_main_top_collage, R.drawable.sl_icon_main_top_free};
    private FragmentActivity activity;
    private Spinner modeSpinner;
    private Callback callback;
    private ArrayList<String> imagePaths;
    private int containerId;
    private BaseTemplateFragment fragment;

    public MainTopBarPlus(Context context) {
        super(context);
        initViews();
    }

    public MainTopBarPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.sl_view_main_top_bar_plus, this, true);

        findViewById(R.id.main_back).setOnClickListener(this);
        findViewById(R.id.main_save).setOnClickListener(this);

        modeSpinner = (Spinner) findViewById(R.id.mode_select);
        modeSpinner.setAdapter(new ModeItemAdapterPlus(getContext(),
                android.R.layout.simple_list_item_1,
                android.R.id.text1, modeNames, modeIcons));
        modeSpinner.setOnItemSelectedListener(this);
    }

    /**
     * The argument is not read. It always selects mode 0 directly through onItemSelected with null
     * views, without changing the spinner.
     */
    public void setMode(String pipField) {
        onItemSelected(null, null, 0, 0);
    }


    public MainTopBarPlus setContainerId(int containerId) {
        this.containerId = containerId;
        return this;
    }

    public MainTopBarPlus setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        return this;
    }

    public MainTopBarPlus setActivity(FragmentActivity activity) {
        this.activity = activity;
        return this;
    }

    public MainTopBarPlus setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Needs activity to be set and a fragment already created by onItemSelected.
     */
    public void removeFragment() {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }

    public BaseTemplateFragment getFragment() {
        return fragment;
    }

    /**
     * Passes results that the host activity receives on to the current fragment; they are ignored
     * before any fragment exists.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
