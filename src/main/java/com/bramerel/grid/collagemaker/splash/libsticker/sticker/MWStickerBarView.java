/*
 * Builds a sticker bar from a horizontal list of group tabs over a ViewPager of sticker pages and
 * keeps the two in step. A tab click moves the pager, and each page change highlights its tab and
 * scrolls that tab toward the screen centre. A sticker click in a page is routed back here,
 * resolved through the sticker type stored in the clicked grid's tag, and reported to the
 * listener, as is the close button.
 */
package com.bramerel.grid.collagemaker.splash.libsticker.sticker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libsticker.R;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerFactory;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerGroupAdapter;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerPagerAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class MWStickerBarView extends FrameLayout implements AdapterView.OnItemClickListener {

    private MWWBHorizontalListView tabListView;
    private StickerGroupAdapter tabAdapter;
    private ViewPager pager;
    private Context context;
    /**
     * Optional; while null, sticker clicks and the close button do nothing.
     */
    private OnStickerChooseListener listener;

    public MWStickerBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    /**
     * Runs from the constructor; the layout is inflated into this view, so the findViewById calls
     * below find its children.
     */
    public void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_mw_view_tool_sticker2, this, true);

        final View vwClose = findViewById(R.id.layout_close);
        vwClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBarClosed();
                }
            }
        });

        // init group listview
        tabListView = (MWWBHorizontalListView) findViewById(R.id.group_horizontalListView);

        tabAdapter = new StickerGroupAdapter(context);
        tabListView.setAdapter(tabAdapter);
        tabListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tabAdapter.setSelectedPosition(position);
                // When the page actually changes, the pager fires onPageSelected, which sets the
                // selection again and also scrolls the tab.
                pager.setCurrentItem(position);
            }
        });

        pager = (ViewPager) findViewById(R.id.pager);
        // ViewPager raises limits below 1 to its default of 1, so neighbouring pages are still
        // kept.
        pager.setOffscreenPageLimit(0);
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                tabAdapter.setSelectedPosition(position);

                // scroll the selected group tab towards the middle of the screen
                int itemWidth = ScreenUtils.dip2px(MWStickerBarView.this.context, 90);
                int lvWidth = ScreenUtils.getScreenWidth(MWStickerBarView.this.context);
                // With 90 dp = 270 px (density 3), a 1080 px screen and position 4: 4 * 270 + (270
                // - 1080) / 2 = 675, so the tab's centre 1215 lands mid-screen; for the first tabs
                // the offset is negative.
                int offset = position * itemWidth + (itemWidth - lvWidth) / 2;

                tabListView.scrollToOffset(offset);
            }

        });

        StickerPagerAdapter pagerAdapter = new StickerPagerAdapter(context);
        pager.setAdapter(pagerAdapter);
        // Item clicks from the pager's sticker grids arrive at this view's onItemClick.
        pagerAdapter.setOnItemClickListener(this);

    }

    public void setOnStickerChooseListener(OnStickerChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Relies on the grid's tag holding a StickerType, or the cast throws; position indexes that
     * type's list from StickerFactory.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        StickerFactory.StickerType ty = (StickerFactory.StickerType) parent.getTag();

        if (this.listener != null) {
            ResourceItem2 item2 = StickerFactory.getStickerList(context, ty).getResource(position);
            listener.onStickerChosen(item2);
        }

    }

    /**
     * Callbacks for the chosen sticker resource and for the close button.
     */
    public interface OnStickerChooseListener {

        void onStickerChosen(ResourceItem2 item2);

        void onBarClosed();
    }

}
