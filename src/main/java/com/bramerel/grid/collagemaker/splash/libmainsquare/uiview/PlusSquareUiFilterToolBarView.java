/*
 * Builds a horizontal strip of filter thumbnails from a FilterProvider and reports taps through
 * OnFilterItemSelectedListener. The constructor inflates the layout, which at once wires the list,
 * the click handler and a ResourceSelectAdapter, so setup is finished before any listener can be
 * attached. On a tap with a listener present, the item and position go to the listener, the strip
 * scrolls to center that item and the adapter highlight moves to it.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.uiview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.libmainsquare.items.FilterProvider;
import com.bramerel.grid.collagemaker.splash.photocollage.libsquare.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusSquareUiFilterToolBarView extends FrameLayout {

    protected ResourceSelectAdapter adapter;
    private MWWBHorizontalListView listView;
    private FilterProvider dataSource;
    private OnFilterItemSelectedListener listener;
    /**
     * Initial highlighted position; assigned in the constructor before inflation because initViews
     * hands it to the adapter.
     */
    private int selectedIndex = 0;
    private Context context;

    public PlusSquareUiFilterToolBarView(Context context, AttributeSet attrs,
                                         int selectedIndex) {
        super(context, attrs);
        this.context = context;
        this.selectedIndex = selectedIndex;
        inflateLayout(context);
    }

    /**
     * Taps made before this is called do nothing at all, including the scroll and the highlight
     * change.
     */
    public void setOnSquareUiFilterToolBarViewListener(OnFilterItemSelectedListener listener) {
        this.listener = listener;
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.sl_square_ui_filter_view_plus, this, true);
        initViews();

    }

    private void initViews() {

        listView = (MWWBHorizontalListView) findViewById(R.id.hrzFilter);

        //dataSource
        dataSource = new FilterProvider(getContext());

        //add listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Looked up by adapter position, so the provider's order must match the array
                // given to the adapter below.
                FilterItem item = (FilterItem) dataSource.getItem(position);

                if (listener != null) {
                    listener.onItemSelected(item, position);

                    // The offset is the tapped item's left edge (75 dip times position) plus half
                    // an item minus half the screen width; with 75 dip = 150 px on a 1080 px
                    // screen, position 4 gives 600 + (150 - 1080) / 2 = 135, and position 0 gives
                    // -465. The 75 matches setItemWidth.
                    if (listView != null) {
                        // center the tapped item on screen
                        int offSet = ScreenUtils.dip2px(context, 75)
                                * position
                                + (ScreenUtils.dip2px(context, 75) - ScreenUtils
                                .getScreenWidth(context)) / 2;
                        listView.scrollToOffset(offSet);
                    }
                    // Inside the listener check, so without a listener the earlier selection stays
                    // shown.
                    adapter.setSelectedPosition(position);
                }
            }
        });

        int size = dataSource.getCount();
        FilterItem[] items = new FilterItem[size];
        // One asset bitmap is loaded once and set as the SRC of every item, so all thumbnails
        // share the same source image; it is loaded even when the provider is empty.
        Bitmap defaultSrc = BitmapLoader.loadFromAssets(getResources(), "sl_filter/f2.jpg");
        for (int i = 0; i < size; i++) {
            items[i] = (FilterItem) dataSource.getItem(i);
            items[i].setSRC(defaultSrc);
        }

        adapter = null;

        adapter = new ResourceSelectAdapter(getContext(), items);
        adapter.setItemWidth(75);
        adapter.setItemSize(90, 67, 67);
        adapter.setTextWidth(75);
        adapter.setTextHeight(15);
        adapter.setTextColor(Color.WHITE);
        adapter.setTextBackground(Color.GRAY);
        adapter.setTextMarginBottom(3);
        adapter.setTextSelectMode(true);
        adapter.setSelectedPosition(selectedIndex);

        listView.setAdapter(adapter);
    }

    public interface OnFilterItemSelectedListener {
        void onItemSelected(FilterItem item, int position);
    }
}
