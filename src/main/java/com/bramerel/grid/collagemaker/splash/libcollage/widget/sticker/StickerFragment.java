/*
 * Shows one page of stickers in a five-column grid and reports taps to a listener. configure must
 * be called before the view is created, because onCreateView builds a new StickerGridAdapter and
 * loads the stored page of the stored sticker type into it. A tap passes the chosen item and this
 * fragment's page position to the listener, and onDestroy releases the adapter's bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class StickerFragment extends Fragment {
	private GridView gridView;
	private StickerGridAdapter adapter;

	private OnStickerSelectListener listener;

	/**
	 * Page index used both to pick which slice of the sticker set loadPage shows and as the
	 * position reported with each tap.
	 */
	private int position = 0;
	private int type = 0;

	/**
	 * Only read when the view is created, so calling this after onCreateView does not reload the
	 * grid.
	 */
	public void configure(int position, int type) {
		this.position = position;
		this.type = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sl_collage_sticker_grid_fragment_plus, container ,false);
		gridView = (GridView) view.findViewById(R.id.gridView);
		adapter = new StickerGridAdapter();
		// init has to run before loadPage, because loadPage builds its catalog from the context
		// stored here.
		adapter.init(getActivity());
		adapter.loadPage(position, type);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition, long id) {
				// The adapter holds ResourceItem2 entries, and itemPosition indexes the list that
				// loadPage filled.
				ResourceItem2 f = (ResourceItem2) adapter
						.getItem(itemPosition);
				// The listener field is read at click time, so a listener set after the view
				// exists still receives taps; with none set, taps are ignored.
				if (listener != null) {
					listener.onStickerSelected(f, position);
				}
			}
		});
		gridView.setAdapter(adapter);
		gridView.setNumColumns(5);
		return view;
	}

	public void setListener(OnStickerSelectListener listener) {
		this.listener = listener;
	}

	public static interface OnStickerSelectListener {
		public void onStickerSelected(ResourceItem2 resource, int position);
	}

	@Override
	public void onDestroy() {
		// Frees the adapter's cell bitmaps before the fragment is torn down.
		clearAdapter();
		super.onDestroy();
	}

	/**
	 * Does nothing if the view was never created, since the adapter is only built in onCreateView.
	 */
	public void clearAdapter() {
		if(adapter != null) {
			adapter.recycle();
		}
	}
}
