/*
 * A sticker picker panel: a horizontal strip of sticker groups sits above a ViewPager with one
 * page per group. The two are kept in step, so tapping a group turns the pager, and swiping the
 * pager highlights and centers that group. Tapping a sticker on a page toggles it in the shared
 * SelectedStickers set, capped at eight, and updates the count shown in the title. The back and OK
 * buttons report a cancel or the current selection to the StickerChooseListener. Decorative top
 * and bottom bar bitmaps are loaded in initViews and freed in releaseResources.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.photocollage.libcommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class PlusCommon_Collage_StickerBarView extends FrameLayout implements android.widget.AdapterView.OnItemClickListener {

	private Context context;
	private MWWBHorizontalListView groupListView;
	private StickerGroupAdapter stickerAdapter;
	private ViewPager viewPager;

	/**
	 * Optional; the back and OK handlers skip the call when it is null.
	 */
	private StickerChooseListener chooseListener;

    TextView titleView;
    
    private ImageView topBarView;
	private ImageView bottomBarView;
	private Bitmap topBitmap;
	private Bitmap bottomBitmap;
    private StickerPagerAdapter pagerAdapter;

	public interface StickerChooseListener {
		void onConfirm(List<ResourceItem2> stickerList);

		void onCancel();
	}

	public PlusCommon_Collage_StickerBarView(Context context) {
		super(context);
		this.context = context;
		initViews(context);
	}

	public PlusCommon_Collage_StickerBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(context);
	}

	/**
	 * Builds the whole panel; both constructors call it. It recycles any bar bitmaps already held
	 * before loading new ones, so a repeated call replaces them.
	 */
	public void initViews(final Context context) {

		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.sl_common_collage_view_tool_sticker_plus, this, true);

		findViewById(R.id.vBack).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
                if (chooseListener != null) {
                    chooseListener.onCancel();
                }
			}
		});

        findViewById(R.id.vOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseListener != null) {
                    // Passes the shared selection list itself, as returned by SelectedStickers.
                    chooseListener.onConfirm(SelectedStickers.getInstance().getSelected());
                }
            }
        });
		// init group list
		groupListView = (MWWBHorizontalListView) findViewById(R.id.group_horizontalListView);
		stickerAdapter = new StickerGroupAdapter(context);
		groupListView.setAdapter(stickerAdapter);
		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A group's position and its page index are the same, so one position drives both
				// the highlight and the pager.
				stickerAdapter.setSelectedPosition(position);
				viewPager.setCurrentItem(position);
			}
		});

		// init pager
		viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setOffscreenPageLimit(0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				stickerAdapter.setSelectedPosition(position);
				// Computes the scroll offset that centers the selected group tile, where each tile
				// is 90dp wide: position times tile width, plus half of (tile width minus screen
				// width). With 270px tiles on a 1080px screen, page 2 gives 540 + (270 - 1080) / 2
				// = 135, which puts the tile's center (675px) at mid-screen.
				int listPosition = position * ScreenUtils.dpFloatToPx(context, 90.0F)
						+ (ScreenUtils.dpFloatToPx(context, 90.0F) - ScreenUtils.getScreenWidth(context))/2;
				groupListView.scrollTo(listPosition);

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		StickerPagerAdapter adapter = new StickerPagerAdapter(context);
		viewPager.setAdapter(adapter);
		// This view handles sticker taps on every page through onItemClick below.
		adapter.setItemClickListener(this);

		titleView = (TextView)findViewById(R.id.tx_title);
		// The title starts at zero selected stickers; onItemClick rewrites it after each change.
		String title = String.format(getResources().getString(R.string.common_collage_selected_sticker_number),0);
		titleView.setText(title);
		
		topBarView = (ImageView)findViewById(R.id.img_topbar);
		bottomBarView = (ImageView)findViewById(R.id.img_bottombar);
		
		// The bitmap is detached from the view before recycling so the view never draws a recycled
		// bitmap.
		topBarView.setImageBitmap(null);
		if (topBitmap != null && !topBitmap.isRecycled()) {
			topBitmap.recycle();
		}
		topBitmap = null;
		topBitmap = BitmapLoader.loadBitmap(getResources(), "photoselector/img_photoselector_common_top_bg.png", 4);
		topBarView.setImageBitmap(topBitmap);
		
		bottomBarView.setImageBitmap(null);
		if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
			bottomBitmap.recycle();
		}
		bottomBitmap = null;
		bottomBitmap = BitmapLoader.loadBitmap(getResources(), "photoselector/img_photoselector_common_bottom_bg.png", 4);
		bottomBarView.setImageBitmap(bottomBitmap);
	}

	/**
	 * Frees the group icons, any pager views and both bar bitmaps. The bars show nothing
	 * afterwards until initViews runs again.
	 */
	public void releaseResources() {
        if (null != stickerAdapter) {
            stickerAdapter.recycleHolders();
        }
        if (null != pagerAdapter) {
            pagerAdapter.releaseViews();
        }
		
		topBarView.setImageBitmap(null);
		if (topBitmap != null && !topBitmap.isRecycled()) {
			topBitmap.recycle();
		}
		topBitmap = null;
		
		bottomBarView.setImageBitmap(null);
		if (bottomBitmap != null && !bottomBitmap.isRecycled()) {
			bottomBitmap.recycle();
		}
		bottomBitmap = null;
	}

	public void setOnStickerChooseListener(StickerChooseListener listener) {
		chooseListener = listener;
	}

	/**
	 * Toggles the tapped sticker. The page's list carries its StickerCategory as its tag, and that
	 * category picks the provider in which the position is looked up.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StickerCatalog.StickerCategory category = (StickerCatalog.StickerCategory) parent.getTag();
		StickerItem sticker = StickerCatalog.getProvider(context, category).getSticker(position);
		// The cap is only checked when adding, so removing always works. It counts the selected
		// stickers plus selectedIndex. With 5 selected and an index of 2, adding is allowed (5 + 2
		// + 1 = 8); with 6 selected it is refused (9 > 8) and the limit message is shown instead.
		if (!SelectedStickers.getInstance().isSelected(sticker)) {
			int selectedCount = SelectedStickers.getInstance().getCount();
			int selectedIndex = SelectedStickers.getInstance().getSelectedIndex();
			if (selectedCount + selectedIndex + 1 > 8) {
				String message = String.format(getResources().getString(R.string.common_collage_max_sticker_number),8);
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		if (SelectedStickers.getInstance().isSelected(sticker)) {
			SelectedStickers.getInstance().unselect(sticker);
		} else {
			SelectedStickers.getInstance().select(sticker);
		}
		String title = String.format(context.getResources().getString(R.string.common_collage_selected_sticker_number),
				SelectedStickers.getInstance().getCount());
		titleView.setText(title);
		viewPager.getAdapter().notifyDataSetChanged();
	}

}
