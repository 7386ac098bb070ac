/*
 * A FrameLayout panel that lets the user pick a collage background from two horizontal lists. The
 * top list is filled at construction with a BackgroundAdapter built with orientation 1. Tapping
 * its third entry hides it and reveals a color panel whose list is built lazily with orientation
 * 0. The back control swaps the panels again. Every other tap in either list sends the tapped item
 * and its position to the registered listener. Key events are never consumed.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libcollage.widget.collage.KeyHandler;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusCollageBackgroundView extends FrameLayout implements KeyHandler {

	/**
	 * May be null; taps are then ignored, except the one that opens the color panel.
	 */
	private OnBgItemClickListener bgItemClickListener;
	private MWWBHorizontalListView topList, bottomList;
	private BackgroundAdapter topAdapter, bottomAdapter;
	private Context context;
	private View colorLayout,backButton;

	public void setOnNewBgItemClickListener(OnBgItemClickListener bgItemClickListener) {
		this.bgItemClickListener = bgItemClickListener;
	}

	public PlusCollageBackgroundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be stored before initViews, because loadTopAdapter builds its adapter
		// from this field.
		this.context = context;
		initViews(context);
	}

	public PlusCollageBackgroundView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews(context);
	}

	private void initViews(Context context2) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the inflated layout becomes this view's child, so the
		// findViewById calls below search it.
		inflater.inflate(R.layout.sl_collage_view_image_bg_view_plus, this, true);
		topList = (MWWBHorizontalListView) findViewById(R.id.horizontalListView1);
		topList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the third entry opens the color list
				if (position == 2) {
					// colorLayout is assigned later in initViews, but taps can only arrive after
					// construction, so it is set by then.
					colorLayout.setVisibility(View.VISIBLE);
					topList.setVisibility(View.INVISIBLE);
					loadBottomAdapter();
					return;
				}
				// After release sets topAdapter to null, taps on the top list are dropped here.
				if (bgItemClickListener != null) {
					if (topAdapter != null) {
						bgItemClickListener.onBgItemSelected(
								(ResourceItem2) topAdapter.getItem(position),
								position);
					}
				}
			}
		});

		loadTopAdapter();

		bottomList = (MWWBHorizontalListView) findViewById(R.id.horizontalListView2);
		bottomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (bgItemClickListener != null) {
					if (bottomAdapter != null) {
						bgItemClickListener.onBgItemSelected(
								(ResourceItem2) bottomAdapter.getItem(position),
								position);
					}
				}
			}
		});

		colorLayout = findViewById(R.id.color_layout);
		backButton = findViewById(R.id.ly_back);
		backButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				colorLayout.setVisibility(View.INVISIBLE);
				topList.setVisibility(View.VISIBLE);
			}
		});
	}

	public void loadTopAdapter() {
		if (topAdapter != null) {
			// Recycles the old adapter's bitmaps before it is replaced, so calling this again does
			// not leave the previous tiles holding their bitmaps.
			topAdapter.release();
		}
		topAdapter = new BackgroundAdapter(context, 1);
		// Sizes are in the order height, width, spacing, so tiles are 60 high and 48 wide with 8
		// between them.
		topAdapter.setItemSizes(60, 48, 8);
		topList.setAdapter(topAdapter);
	}

	public void loadBottomAdapter() {
		// The color adapter is built only on the first opening; later openings reuse it until
		// release clears it.
		if (bottomAdapter == null) {
			bottomAdapter = new BackgroundAdapter(context, 0);
			bottomAdapter.setItemSizes(60, 48, 8);
			bottomList.setAdapter(bottomAdapter);
		}
	}

	/**
	 * Each list is detached from its adapter before that adapter recycles its bitmaps. Nulling
	 * both fields means loadBottomAdapter rebuilds on the next opening, while the top list stays
	 * empty until loadTopAdapter is called.
	 */
	public void release() {
		if (bottomAdapter != null) {
			bottomList.setAdapter(null);
			bottomAdapter.release();
		}
		bottomAdapter = null;
		if (topAdapter != null) {
			topList.setAdapter(null);
			topAdapter.release();
		}
		topAdapter = null;
	}

	public interface OnBgItemClickListener {
		public void onBgItemSelected(ResourceItem2 bg, int position);
	}

	@Override
	public boolean handleKey(int keyCode, KeyEvent event) {
		// Returning false leaves every key event for other handlers.
		return false;
	}
}
