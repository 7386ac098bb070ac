/*
 * Shows media items in a thumbnail grid where each tap adds one selection of that item to the
 * shared SelectionManager tally, as long as the overall limit allows it. onCreateView creates the
 * adapter, sizes cells from screen size, column count and spacing, and wires the click handler.
 * setItems later hands new data to that adapter on a later turn of the message loop. Taps report
 * either onItemSelected or onLimitReached to the listener, and nothing is counted while no
 * listener is set.
 */
package com.bramerel.grid.collagemaker.splash.sysphotoselector;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

public class PhotoGridFragment extends Fragment {

	private GridView gridView;
	private Context context;
	private boolean singleImage = false;
	private int mode = 1;

	private PhotoGridAdapter adapter;

	private int columns = 3;
	private int spacing = 0;
	private int itemWidth = 0;

	private ImageSelectListener listener;

	public static PhotoGridFragment newInstance(String tag) {
		PhotoGridFragment f = new PhotoGridFragment();

		Bundle args = new Bundle();
		args.putString("tag", tag);
		f.setArguments(args);

		return f;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setListener(ImageSelectListener listener) {
		this.listener = listener;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * The Handler binds to the calling thread's Looper, so this must run on a thread that has one.
	 * The posted update runs after the current message and depends on onCreateView having already
	 * created the adapter.
	 */
	public void setItems(final List<BMImageMediaItem> items, boolean enabled) {
		clear();
		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run() {
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view;
		if (context == null) {
			// Falls back to the application context, not the activity, when setContext was not
			// called.
			context = getActivity().getApplicationContext();
		}
		if (singleImage) {
			view = inflater.inflate(R.layout.sl_mw_single_image_grid_fragment, container, false);
		} else {
			view = inflater.inflate(R.layout.sl_mw_mult_image_grid_fragment, container, false);
		}

		gridView = (GridView) view.findViewById(R.id.gridView);
		if (adapter == null) {
			adapter = new PhotoGridAdapter(context);
		}

		// Column width after spacing, and enough cached items for the visible rows plus two
		int width = ScreenUtils.getScreenWidth(context);
		int width2 = (width-spacing*(columns+1))/columns;
		int half = ScreenUtils.getScreenHeight(context) / width2 + 2;
		int cacheSize = 3+half*columns;
		adapter.setItemSize(width2, cacheSize);

		adapter.setGridView(gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					// The limit is checked before anything is selected. For example, with the
					// default limit of 9 and counts that sum to 8, one more tap is accepted and
					// the next one reports onLimitReached.
					if (SelectionManager.getInstance().canSelectMore()) {
						BMImageMediaItem item = (BMImageMediaItem) adapter.getItem(position);
						// The listener receives the item before its count rises, and
						// notifyDataSetChanged then redraws the grid with the updated tally.
						listener.onItemSelected(item, view);
						SelectionManager.getInstance().increment(item.getPath());
						adapter.notifyDataSetChanged();
					} else {
						listener.onLimitReached();
					}
				}
			}
		});

		return view;
	}

	public void clear() {
		if (adapter != null) {
			adapter.recycleViews();
		}
	}

	public interface ImageSelectListener {
		public void onLimitReached();
		public void onItemSelected(BMImageMediaItem item, View view);
	}
}
