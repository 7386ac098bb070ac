/*
 * Sticker picker bar: a horizontal strip of group tabs above a ViewPager of sticker pages, kept in
 * step in both directions. Tapping a tab highlights it and moves the pager; a page change
 * highlights its tab and scrolls the strip to centre it. A tap on a sticker in any page arrives at
 * onItemClick through the pager adapter, which finds the sticker again from the grid's tag and
 * index and passes it to the listener. A tap on the root layout goes to onRootClick, and release
 * frees the bitmaps both adapters hold.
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

public class MWStickerNewBarView extends FrameLayout implements AdapterView.OnItemClickListener {
    private MWWBHorizontalListView groupList;
    private ViewPager viewPager;
    private StickerGroupAdapter groupAdapter;
    private StickerPagerAdapter pagerAdapter;
    private Context context;

    /**
     * May stay null; each callback checks it before use.
     */
    private OnStickerChooseListener onStickerChooseListener;

    public interface OnStickerChooseListener {
        void onStickerChosen(ResourceItem2 resourceItem2);

        void onRootClick();
    }

    public MWStickerNewBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    /**
     * Runs from the constructor; it inflates into this view, so a second call would add a second
     * copy of the layout.
     */
    public void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_mw_view_tool_sticker, this, true);
        findViewById(R.id.rl_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStickerChooseListener != null) {
                    onStickerChooseListener.onRootClick();
                }
            }
        });
        groupList = (MWWBHorizontalListView) findViewById(R.id.sticker_group_list);
        groupAdapter = new StickerGroupAdapter(context);
        groupList.setAdapter(groupAdapter);
        groupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tab positions and pager pages match one to one, so the same index serves both.
                groupAdapter.setSelectedPosition(i);
                // When the page changes this also fires onPageSelected, which sets the same
                // selection again and scrolls the strip.
                viewPager.setCurrentItem(i);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // ViewPager treats a limit below 1 as 1, so one page on each side stays built.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int i, final float v, int i2) {
            }

            @Override
            public void onPageSelected(final int i) {
                groupAdapter.setSelectedPosition(i);
                // Scroll the group bar so the selected 100dp item sits centred on screen.
                Context viewContext = MWStickerNewBarView.this.context;
                // Example with 100dp = 300 px on a 1080 px screen: page 2 gives 600 + (300 - 1080)
                // / 2 = 210, putting the tab's left edge 390 px from the screen edge so its centre
                // lands at 540. For page 0 the distance is negative.
                int distance = ScreenUtils.dip2px(viewContext, 100) * i + (ScreenUtils.dip2px(viewContext, 100) - ScreenUtils.getScreenWidth(viewContext)) / 2;
                groupList.scrollTo(distance);
            }

            @Override
            public void onPageScrollStateChanged(final int i) {

            }
        });

        pagerAdapter = new StickerPagerAdapter(context);
        viewPager.setAdapter(pagerAdapter);
        // Sticker taps from every page come back to this view's onItemClick.
        pagerAdapter.setOnItemClickListener(this);
    }

    /**
     * Call when the bar is done with; the group tabs must be rebound before they are drawn again.
     */
    public void release() {
        if (groupAdapter != null) {
            groupAdapter.release();
        }

        if (pagerAdapter != null) {
            pagerAdapter.releaseAdapters();
        }
    }

    public void setOnStickerChooseListener(OnStickerChooseListener listener) {
        onStickerChooseListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped grid's tag must be its page's StickerType: any other object throws
        // ClassCastException, and a null tag yields an empty list, so getResource throws.
        StickerFactory.StickerType stickerType = (StickerFactory.StickerType) adapterView.getTag();

        if (onStickerChooseListener != null) {
            // The list is rebuilt on every tap, so i must be the sticker's index in the list
            // getStickerList builds for that type.
            onStickerChooseListener.onStickerChosen(StickerFactory.getStickerList(context, stickerType).getResource(i));
        }
    }
}
