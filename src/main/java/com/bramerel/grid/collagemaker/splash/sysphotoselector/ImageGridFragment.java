/*
 * Shows a list of media items as a thumbnail grid and passes each tap to an ImageClickListener.
 * Column count and spacing are kept in fields so they can be set before or after the view exists.
 * Their setters push them to the GridView only when it is present, and onCreateView applies the
 * stored values. Cell width and cache size are derived from screen size, column count and
 * horizontal spacing with the same formula in three places. setItems installs a fresh adapter, and
 * clear, which onDestroy also runs, recycles the current adapter's views.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.grid.PhotoGridAdapter;
import com.bramerel.grid.collagemaker.splash.sysphotoselector.service.BMImageMediaItem;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class ImageGridFragment extends Fragment implements
		AdapterView.OnItemClickListener {

	private GridView gridView;
	private PhotoGridAdapter adapter;
	private Context context;
	/**
	 * Chooses the layout inflated in onCreateView, so it only takes effect if set before the view
	 * is created.
	 */
	private boolean singleImage = false;

	private ImageClickListener listener;

	private int thumbWidth = 0;

	private int columns = 4;
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;
	private List<BMImageMediaItem> items;

	/**
	 * The width travels in the arguments bundle so it survives fragment recreation, and onCreate
	 * reads it back into thumbWidth.
	 */
	public static ImageGridFragment newInstance(int thumbWidth) {
		ImageGridFragment f = new ImageGridFragment();

		Bundle args = new Bundle();
		args.putInt("thumbPicWidth", thumbWidth);
		f.setArguments(args);

		return f;
	}

	public void setSingleImage(boolean singleImage) {
		this.singleImage = singleImage;
	}

	/**
	 * The column count and the width left after spacing are both divisors below, so columns must
	 * be at least one and spacing small enough to leave a positive column width.
	 */
	public void setColumns(int columns) {
		this.columns = columns;
		if (gridView != null) {
			gridView.setNumColumns(columns);
			if (adapter != null) {
				int width = ScreenUtils.getScreenWidth(context);
				// Example: a screen 1080 wide with spacing 8 and 4 columns gives (1080 - 8*5)/4 =
				// 260; with a screen height of 1920, half = 1920/260 + 2 = 9 and cacheSize = 3 +
				// 9*4 = 39.
				int width2 = (width-horizontalSpacing*(columns+1))/columns;
				int half = ScreenUtils.getScreenHeight(context) / width2 + 2;
				int cacheSize = 3+half*this.columns;
				adapter.setItemSize(width2, cacheSize);
			}
		}
	}

	public void setSpacing(int horizontal, int vertical) {
		this.horizontalSpacing = horizontal;
		this.verticalSpacing = vertical;
		if (gridView != null) {
			gridView.setVerticalSpacing(this.verticalSpacing);
			gridView.setHorizontalSpacing(this.horizontalSpacing);
		}
	}

	public void setListener(ImageClickListener listener) {
		this.listener = listener;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setItems(final List<BMImageMediaItem> items, boolean isCnCN) {
		// Recycles the outgoing adapter's views before it is replaced.
		clear();
		
		this.items = items;
		// If the view does not exist yet, onCreateView finds this adapter non-null and binds it
		// there instead of creating an empty one.
		adapter = new PhotoGridAdapter(context);
		adapter.setGridView(gridView);
		adapter.registerDataSetObserver(new AdapterChangeObserver());
		adapter.setItems(items);
		if (gridView != null) {
			gridView.setAdapter(adapter);
			gridView.setNumColumns(this.columns);
			gridView.setVerticalSpacing(this.verticalSpacing);
			gridView.setHorizontalSpacing(this.horizontalSpacing);
			int width = ScreenUtils.getScreenWidth(context); 
			int width2 = (width-horizontalSpacing*(columns+1))/columns;
			int half = ScreenUtils.getScreenHeight(context) / width2 + 2;
			int cacheSize = 3+half*this.columns;
			adapter.setItemSize(width2, cacheSize);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
		// getArguments returns null when the fragment was not built through newInstance; the catch
		// then leaves thumbWidth at 0.
		try {
			thumbWidth = getArguments().getInt("thumbPicWidth");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		clear();
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view;
		// A context given through setContext takes precedence; otherwise the host activity is used
		// for screen measurements.
		if (context == null) {
			context = getActivity();
		}
		if (singleImage) {
			view = inflater.inflate(R.layout.sl_mw_single_image_grid_fragment,
					container, false);
		} else {
			view = inflater.inflate(R.layout.sl_mw_mult_image_grid_fragment,
					container, false);
		}

		gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setNumColumns(this.columns);
		gridView.setVerticalSpacing(this.verticalSpacing);
		gridView.setHorizontalSpacing(this.horizontalSpacing);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter field is read at tap time, so a tap resolves against whichever
				// adapter setItems installed last.
				if (listener != null) {
					BMImageMediaItem item = (BMImageMediaItem) adapter
							.getItem(position);
					listener.onImageClick(item, view);
				}
			}
		});

		if (adapter == null) {
			adapter = new PhotoGridAdapter(getActivity());
			adapter.registerDataSetObserver(new AdapterChangeObserver());
		}
		adapter.setGridView(gridView);

		// Column width after spacing, and enough cached thumbnails for the visible rows plus two
		int width = ScreenUtils.getScreenWidth(context); 
		int width2 = (width-horizontalSpacing*(columns+1))/columns;
		int half = ScreenUtils.getScreenHeight(context) / width2 + 2;
		int cacheSize = 3+half*this.columns;
		adapter.setItemSize(width2, cacheSize);
		
		gridView.setAdapter(adapter);

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	public void clear() {
		if (adapter != null) {
			adapter.recycleViews();
		}
	}

	public void refresh() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public interface ImageClickListener {
		public void onImageClick(BMImageMediaItem item, View view);
	}

	class AdapterChangeObserver extends DataSetObserver {

		@Override
		public void onChanged() {
		}

		@Override
		public void onInvalidated() {
		}
	}
}
