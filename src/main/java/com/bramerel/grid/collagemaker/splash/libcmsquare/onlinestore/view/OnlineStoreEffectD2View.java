/*
 * Shows one online group as a screen: a header image and a title taken from the group's first
 * content entry, above a two-column grid backed by StyleStoreListAdapter. The constructor builds
 * the views only for a non-null group. A null group leaves an empty frame with no adapter. Back
 * presses, from the on-screen button or the hardware key, go to the EffectD2Callback set by the
 * host. Grid taps go to a listener that can only be attached after construction.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.adapter.StyleStoreListAdapter;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineContent;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.model.OnlineGroup;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class OnlineStoreEffectD2View extends FrameLayout {

    private ImageView mainImage;

    private TextView titleText;

    private OnlineGroup data;
    private EffectD2Callback callback;

    private Context context;

    private RecyclerView recyclerView;
    private StyleStoreListAdapter adapter;

    public OnlineStoreEffectD2View(Context context, OnlineGroup child) {
        super(context);
        this.context = context;
        data = child;
        if (data != null) {
            initView();
        }
    }

    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.sl_view_onlinestore_download_effectd2_plus, this, true);
        // Taking focus in touch mode lets this view receive key events, so onKeyDown below can
        // catch the back key.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();

        mainImage = (ImageView) this.findViewById(R.id.img_main);
        titleText = (TextView) this.findViewById(R.id.txt_title);

        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);

        View backButton = this.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onBack();
                }
            }
        });

        // top image
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainImage.getLayoutParams();
        // Header height follows the screen width; on a 1080-pixel-wide screen the product is just
        // under 750, and the int cast truncates it to 749.
        params.height = (int) (ScreenUtils.getScreenWidth(context) * 0.6944444f);

        // Assumes the group has at least one content entry, since an empty list throws here. Only
        // this first entry supplies the title and the header image, which Glide loads from its
        // getBackup2() value, decoded at 720 by 500.
        OnlineContent item = data.getContents().get(0);
        titleText.setText(item.getName());
        // load top image
        com.bumptech.glide.Glide.with(context)
                .load(item.getBackup2())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.sl_material_glide_load_default_500)
                        .override(720, 500)
                ).into(mainImage);
        // load content image
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter receives the whole group rather than a single entry.
        adapter = new StyleStoreListAdapter(context, data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every key returns true, so no key event reaches the superclass; only back triggers the
        // callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (callback != null) {
                callback.onBack();
            }

        }
        return true;
    }

    public void setOnOnlineStoreEffectD2ViewCallBack(EffectD2Callback callback) {
        this.callback = callback;
    }

    /** Hands the grid's cell taps on to the host. */
    public void setStyleItemClickListener(StyleStoreListAdapter.StyleItemClickListener listener) {
        // The adapter exists only when the constructor got a non-null group, so otherwise this
        // call does nothing.
        if (adapter != null) {
            adapter.setListener(listener);
        }
    }

    public interface EffectD2Callback {
        void onBack();
    }

}
