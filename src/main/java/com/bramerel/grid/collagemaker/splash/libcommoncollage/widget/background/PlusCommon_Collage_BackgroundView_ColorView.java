/*
 * Hosts the colour picker bar. It inflates its layout, sizes the root to at least 60 dp, fills a
 * horizontal list with a ColorAdapter and forwards taps to an OnColorChooseListener. A tap first
 * moves the selection mark in the adapter, then reports the tapped ColorResource. The back button
 * releases the adapter's bitmaps and then reports the back press. With no listener set, taps only
 * update the selection.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusCommon_Collage_BackgroundView_ColorView extends FrameLayout {

    /**
     * Height in pixels asked for by the caller. It must be set before initView runs, because
     * initView reads it.
     */
    int requestedHeight = 0;
    private Context context;
    private ColorAdapter colorAdapter;
    private MWWBHorizontalListView colorListView;
    private OnColorChooseListener colorChooseListener;

    public PlusCommon_Collage_BackgroundView_ColorView(Context context, AttributeSet attrs, int requestedHeight) {
        super(context, attrs);
        this.context = context;
        this.requestedHeight = requestedHeight;
        initView(context);
    }

    public void setOnCommonCollageBackgroundColorChooseListener(OnColorChooseListener listener) {
        colorChooseListener = listener;
    }

    private void initView(Context context) {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sl_common_collage_background_color_plus, this, true);
        RelativeLayout layoutCurrent = (RelativeLayout) findViewById(R.id.ly_root);
        FrameLayout.LayoutParams params = (LayoutParams) layoutCurrent.getLayoutParams();
        int layoutHeight = ScreenUtils.dpToPx(this.context, 60.0F);
        // Example: if 60 dp is 180 px, a request of 120 gives a height of 180, and a request of
        // 240 gives 240.
        if (requestedHeight > layoutHeight) {
            params.height = requestedHeight;
        } else {
            params.height = layoutHeight;
        }

        colorListView = (MWWBHorizontalListView) findViewById(R.id.hrzBackgroundColor);
        colorAdapter = new ColorAdapter(context);
        colorListView.setAdapter(colorAdapter);

        colorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (colorAdapter != null) {
                    colorAdapter.setSelectedPosition(position);
                }

                if (colorChooseListener != null) {
                    // Takes the colour by position from the same shared list the adapter draws
                    // from, so the reported colour matches the tapped swatch.
                    colorChooseListener.onColorChosen((ColorResource) ColorResourceSource.getInstance(PlusCommon_Collage_BackgroundView_ColorView.this.context).getItemAt(position));
                }
            }
        });


        View layoutBack = findViewById(R.id.ly_background_back);
        // Back button click
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's bitmaps are released before the listener hears of the back press;
                // afterwards colorAdapter is null, so a later item tap in this view skips
                // setSelectedPosition.
                clearColorAdapter();
                if (colorChooseListener != null) {
                    colorChooseListener.onBackClicked();
                }
            }
        });
    }

    /**
     * Frees all cell bitmaps and drops this view's reference to the adapter. A second call does
     * nothing, because the field is then null.
     */
    public void clearColorAdapter() {
        if (colorAdapter != null) {
            colorAdapter.recycleHolders();
            colorAdapter = null;
        }
    }

    public interface OnColorChooseListener {
        void onColorChosen(ColorResource color);

        void onBackClicked();
    }
}
