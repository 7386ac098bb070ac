/*
 * Shows frame resources from a FrameDataSource in a horizontal list and notifies
 * OnFrameItemSelectedListener when one is tapped. Construction inflates the layout and runs
 * initViews at once, copying the source into a ResourceItem2 array in order and giving it to a
 * ResourceSelectAdapter with the constructor's selected index. A tap, only when a listener is
 * attached, forwards the item and position, scrolls that item toward screen center and moves the
 * adapter highlight.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.uiview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FrameDataSource;
import com.bramerel.grid.collagemaker.splash.photocollage.libsquare.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusSquareUiFrameToolBarView extends FrameLayout {

    protected ResourceSelectAdapter adapter;
    /**
     * Must be set before inflateLayout, since initViews reads it when configuring the adapter.
     */
    private int selectedIndex = 0;
    private MWWBHorizontalListView listView;
    private FrameDataSource dataSource;
    private OnFrameItemSelectedListener listener;
    /**
     * Kept for the click handler's dip and screen-width conversions.
     */
    private Context context;

    public PlusSquareUiFrameToolBarView(Context context, AttributeSet attrs,
                                        int selectedIndex) {
        super(context, attrs);
        this.context = context;
        this.selectedIndex = selectedIndex;
        inflateLayout(context);
    }

    public void setOnSquareUiFrameToolBarViewListener(OnFrameItemSelectedListener listener) {
        this.listener = listener;
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.sl_square_ui_frame_view_plus, this, true);
        initViews();

    }

    private void initViews() {
        listView = (MWWBHorizontalListView) findViewById(R.id.hrzFrame);

        //dataSource
        dataSource = new FrameDataSource(getContext());

        //add listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Returns ResourceItem2 directly, with no cast, and must index the same order as
                // the adapter array built below.
                ResourceItem2 item = dataSource.getItem(position);

                if (listener != null) {
                    listener.onItemSelected(item, position);

                    // Same centering math as the filter bar; with 75 dip = 225 px on a 1080 px
                    // screen, position 2 gives 450 + (225 - 1080) / 2 = 450 - 427 = 23, since Java
                    // integer division truncates toward zero.
                    if (listView != null) {
                        // center the tapped item on screen
                        int offSet = ScreenUtils.dip2px(context, 75)
                                * position
                                + (ScreenUtils.dip2px(context, 75) - ScreenUtils
                                .getScreenWidth(context)) / 2;
                        listView.scrollToOffset(offSet);
                    }
                    // Skipped when no listener is set, so the highlight then stays on its earlier
                    // position.
                    adapter.setSelectedPosition(position);
                }
            }
        });

        int size = dataSource.getCount();
        ResourceItem2[] items = new ResourceItem2[size];
        for (int i = 0; i < size; i++) {
            // Items are taken as they are from the source; unlike the filter bar, no shared
            // thumbnail bitmap is assigned.
            items[i] = dataSource.getItem(i);
        }

        adapter = null;

        adapter = new ResourceSelectAdapter(getContext(), items);
        adapter.setItemWidth(75);
        adapter.setItemSize(90, 67, 67);
        adapter.setTextWidth(75);
        adapter.setTextHeight(15);
        adapter.setTextColor(Color.WHITE);
        adapter.setTextBackground(Color.GRAY);
        adapter.setTextSelectMode(true);
        adapter.setTextMarginBottom(3);
        adapter.setSelectedPosition(selectedIndex);

        listView.setAdapter(adapter);
    }

    /**
     * Receives the tapped item and its index in the list.
     */
    public interface OnFrameItemSelectedListener {
        void onItemSelected(ResourceItem2 item, int position);
    }
}
