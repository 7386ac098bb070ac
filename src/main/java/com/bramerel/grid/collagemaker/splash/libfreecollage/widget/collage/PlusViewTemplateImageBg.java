/*
 * Shows the background images of a ResourceProvider in a horizontal list and reports the user's
 * pick, or a tap on the back area, to one OnImageBgSelectedListener. Items appear only after
 * setBgImageManager builds an adapter from the provider, and releaseResources tears that adapter
 * down again.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateImageBg extends FrameLayout implements
		AdapterView.OnItemClickListener {
	private ResourceProvider bgImageManager;
	private MWWBHorizontalListView imageBgList;
	ResourceSelectAdapter adapter;

	/**
	 * Inflates the layout into this frame and wires the back area. The listener is read at click
	 * time, so it can be set after construction, as long as that happens before the first tap.
	 */
	public PlusViewTemplateImageBg(final Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater mInflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.sl_view_template_imgbg_plus, this, true);
		
		imageBgList = (MWWBHorizontalListView) findViewById(R.id.imgbgList);
		
		backView = findViewById(R.id.ly_back);
		backView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.onBack();
			}
		});
	}

	public void setOnTemplateImageBgSeletorListener(
			OnImageBgSelectedListener nl) {
		listener = nl;
	}
	private View backView;

	private OnImageBgSelectedListener listener;

	public void setBgImageManager(ResourceProvider bgImgManager) {
		bgImageManager = bgImgManager;
		refreshAdapter();
	}

	/**
	 * Copies every provider item into an array first, so the adapter works on a snapshot. The
	 * previous adapter's bitmaps are recycled before it is dropped, and the list is made visible
	 * and given this widget as its click handler.
	 */
	private void refreshAdapter() {
		int count = bgImageManager.getCount();
		ResourceItem2[] data = new ResourceItem2[count];

		for (int i = 0; i < count; i++) {
			data[i] = bgImageManager.getRes(i);
		}

		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
		imageBgList.setVisibility(View.VISIBLE);
		adapter = new ResourceSelectAdapter(getContext(), data);
		imageBgList.setAdapter(adapter);
		imageBgList.setOnItemClickListener(this);
	}

	/**
	 * Highlights the row, then fetches the item again from the provider by the same position, so
	 * provider and snapshot positions must match. bgItem stays null if the provider was released.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		adapter.setSelectedPosition(position);
		ResourceItem2 bgItem = null;
		if (bgImageManager != null)
			bgItem = bgImageManager.getRes(position);
		if (listener != null) {
			listener.onBgSelected(bgItem);
		}

	}

	public interface OnImageBgSelectedListener {
		void onBgSelected(ResourceItem2 lib);
		
		void onBack();
	}

	/**
	 * Detaches the adapter, drops the list and provider references and recycles the adapter's
	 * bitmaps. refreshAdapter needs the list reference cleared here, so call this only when the
	 * widget is finished with.
	 */
	public void releaseResources() {
		if (bgImageManager != null) {
			bgImageManager = null;
		}

		if (imageBgList != null) {
			imageBgList.setAdapter(null);
			imageBgList = null;
		}
		if (adapter != null) {
			adapter.recycleBitmaps();
		}
		adapter = null;
	}
}
