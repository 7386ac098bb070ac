/*
 * Shows a horizontal list of collage background items and reports taps to a FreeImageBgListener.
 * Items come from setmImageBgList and appear only when refreshList runs after it. Both
 * constructors call refreshList before any list is set, so that first call finds nothing and
 * returns early. The selected position is kept in the static ScreenSize.height, so it outlives
 * this view and is reused by the next one that refreshes. Only the single-argument constructor
 * wires the close and confirm buttons and sets the title.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.libcollage.widget.CollageResAdapter;
import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.ScreenSize;
import com.bramerel.grid.collagemaker.splash.libfreecollage.item.CollageItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PlusViewBgImageBg extends FrameLayout implements AdapterView.OnItemClickListener {
	private MWWBHorizontalListView listView;
	CollageResAdapter adapter;

	private List<CollageItem> items = new ArrayList<CollageItem>();

	private int itemCount;

	private List<CollageItem> sourceItems;

	private int selectedIndex;

	private FreeImageBgListener listener;

	public interface FreeImageBgListener {
		void onItemSelected(CollageItem res);

		void onClose();

		void onConfirm();
	}

	public PlusViewBgImageBg(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_view_free_image_bg_plus, this, true);
		listView = (MWWBHorizontalListView) findViewById(R.id.imageBgList);
		refreshList();
		// Close tells the listener first and then puts the static position back to the value
		// captured by the last refreshList, dropping any taps made since.
		findViewById(R.id.layout_close).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View view) {
						if (listener != null) {
							listener.onClose();
							// restore the selection that was active when the list was shown
							ScreenSize.height = selectedIndex;
						}
					}
				});

		findViewById(R.id.ly_confirm).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View view) {
						if (listener != null) {
							listener.onConfirm();
						}
					}
				});
		((TextView) findViewById(R.id.sub_toolbar_title))
				.setText(getContext().getString(R.string.common_background));
	}

	public PlusViewBgImageBg(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.sl_view_free_image_bg_plus, this, true);

		listView = (MWWBHorizontalListView) findViewById(R.id.imageBgList);
		refreshList();
	}

	public void setmImageBgList(List<CollageItem> sourceItems) {
		this.sourceItems = sourceItems;

	}

	public void setOnFreeImageBg_Listener(FreeImageBgListener listener) {
		this.listener = listener;
	}

	public void getImageBackgroundManager() {
		// Rebuilds items as a copy of sourceItems, so later edits to the caller's list show only
		// after the next call; a null or empty source leaves items empty.
		if (items != null) {
			items.clear();
		}
		if (sourceItems != null && sourceItems.size() > 0) {
			for (int i = 0; i < sourceItems.size(); i++) {
				CollageItem cru = sourceItems.get(i);
				items.add(cru);
			}
		}
	}

	public void refreshList() {
		getImageBackgroundManager();
		if (items == null || items.size() <= 0) {
			return;
		}
		itemCount = items.size();
		// Each CollageItem is a ResourceItem, so the adapter gets the items in the same order, and
		// list positions match indexes into items.
		ResourceItem[] ress = new ResourceItem[itemCount];
		for (int i = 0; i < itemCount; i++) {
			ResourceItem item = items.get(i);
			ress[i] = item;
		}

		// The previous adapter's bitmaps are released before it is replaced.
		if (adapter != null) {
			adapter.releaseBitmaps();
		}
		adapter = null;
		listView.setVisibility(VISIBLE);
		adapter = new CollageResAdapter(getContext(), ress);
		adapter.setItemSize(110, 70, 70);
		adapter.setBorderColor(getResources().getColor(R.color.colorAccent));
		adapter.setBorderWidth((float) ScreenUtils.dip2px(getContext(), 2.0F));
		adapter.setDashedBorder(false, ScreenUtils.dip2px(getContext(), 5.0F));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// A stored position outside 0 to count minus 1 is reset to 0: with 3 items a stored 5
		// becomes 0, while a stored 2 is kept.
		if (ScreenSize.height >= adapter.getCount() || ScreenSize.height < 0) {
			ScreenSize.height = 0;
		}
		selectedIndex = ScreenSize.height;
		adapter.selectPosition(selectedIndex);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position becomes the stored selection, and the item at that position is
		// passed to the listener.
		adapter.selectPosition(position);
		ScreenSize.height = position;
		CollageItem cru = null;
		if (items != null) {
			cru = items.get(position);
		}
		if (listener != null) {
			listener.onItemSelected(cru);
		}
	}

	public void release() {
		// Drops the items, detaches and forgets the list view and frees the adapter's bitmaps,
		// leaving both listView and adapter null.
		if (items != null) {
			items.clear();
			items = null;
		}
		if (listView != null) {
			listView.setAdapter(null);
			listView = null;
		}
		if (adapter != null) {
			adapter.releaseBitmaps();
		}
		adapter = null;
	}
	
	/**
	 * Binds the return button, which is a separate view from the close button wired in the
	 * constructor.
	 */
	public void setCloseListener(View.OnClickListener listener){
		findViewById(R.id.ly_return).setOnClickListener(listener);
	}
}
