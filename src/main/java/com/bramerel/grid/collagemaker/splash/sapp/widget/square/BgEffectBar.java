/*
 * A bar for choosing a background effect. It inflates its layout, fills a horizontal list with
 * color resources, and shows an icon chosen by mode. It forwards list taps, the cancel and photo
 * buttons, seekbar changes and the back key to a single listener. Events before
 * setBgEffectClickListner is called are dropped. selectEffect lets the owner restore the seekbar
 * and list state from outside.
 */
package com.bramerel.grid.collagemaker.splash.sapp.widget.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sapp.adapter.BgEffectAdapter;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ColorResourceList;
import com.bramerel.grid.collagemaker.splash.sapp.widget.BgEffectMode;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;

import java.util.List;

public class BgEffectBar extends FrameLayout {

	private Context context;
	private int mode = 0;
	private RecyclerView recyclerView;
	private BgEffectAdapter adapter;
	private List<ResourceItem2> effects;
	private SeekBar seekBar;
	private BgEffectListener listener;
	private ImageView funcIcon;

	/**
	 * mode must be stored before init runs, because init picks the function icon from it.
	 */
	public BgEffectBar(Context context, int mode) {
		super(context);
		this.mode = mode;
		init(context);
	}

	/**
	 * Progress is always applied, but pos only within the effects list: with 10 effects, pos -1 or
	 * 10 is ignored. SeekBar.setProgress still fires onProgressChanged, so a set listener gets
	 * onProgressChanged2 for a changed value.
	 */
	public void selectEffect(int progress, int pos) {
		if (seekBar != null) {
			seekBar.setProgress(progress);
		}
		if (adapter != null && pos >= 0 && pos < effects.size()) {
			adapter.setSelectedPosition(pos);
			recyclerView.smoothScrollToPosition(pos);
		}
	}

	private void init(Context context) {
		this.context = context;
		((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sl_view_square_bgeffect_bar_plus, this,
				true);
		// Taking focus here lets this view receive the key events that onKeyDown turns into a
		// cancel.
		setFocusableInTouchMode(true);
		requestFocusFromTouch();

		// The same list backs the adapter and the bounds check in selectEffect.
		effects = new ColorResourceList(this.context).getResources();
		adapter = new BgEffectAdapter(context, effects);
		recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
		recyclerView.setAdapter(adapter);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		// The adapter's needCheck flag is dropped and the item is cast to ColorResource, so the
		// list must hold only ColorResource items.
		adapter.setListener(new BgEffectAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int pos, ResourceItem2 iconResourceItem, boolean needCheck) {
				if (listener != null) {
					listener.onEffectSelected((ColorResource) iconResourceItem, pos);
				}
			}
		});

		this.findViewById(R.id.ly_cancel).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onCancel();
			}
		});
		this.findViewById(R.id.ly_photoselector).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onPhotoSelect();
			}
		});
		funcIcon = (ImageView) this.findViewById(R.id.img_funcicon);
		// A mode matching none of the three constants leaves the icon set by the layout.
		if (mode == BgEffectMode.BLUR) {
			Bitmap bitmap = BitmapLoader.loadFromAssets(context.getResources(),"sl_square/sl_square_blur_btn.png");
			funcIcon.setImageBitmap(bitmap);
		} else if (mode == BgEffectMode.MOSAIC) {
			Bitmap bitmap = BitmapLoader.loadFromAssets(context.getResources(),"sl_square/sl_square_mosaic_btn.png");
			funcIcon.setImageBitmap(bitmap);
		} else if (mode == BgEffectMode.TILE) {
			Bitmap bitmap = BitmapLoader.loadFromAssets(context.getResources(),"sl_square/sl_square_tile_btn.png");
			funcIcon.setImageBitmap(bitmap);
		}

		seekBar = (SeekBar) this.findViewById(R.id.seekbar_main);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (listener != null)
					listener.onProgressChanged2(seekBar);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				if (listener != null)
					listener.onProgressTouchEnd(seekBar);
			}
		});
	}

	/**
	 * Replaces any earlier listener; passing null silences every callback.
	 */
	public void setBgEffectClickListner(BgEffectListener listener) {
		this.listener = listener;
	}

	// The back key cancels the bar; every key event is consumed.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is Android's back key.
		if (keyCode == 4 && (this.listener != null)) {
			this.listener.onCancel();
		}
		return true;
	}

	public interface BgEffectListener {
		void onEffectSelected(ColorResource colorResource, int pos);

		void onProgressTouchEnd(SeekBar seekBar);

		void onProgressChanged2(SeekBar seekBar);

		void onCancel();

		void onPhotoSelect();
	}
}
