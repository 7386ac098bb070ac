/*
 * Holds one collage piece's settings: a title, the file names of its icon, image and mask, its
 * bounds, blend mode, filter, and visibility and lock flags. Setters fill every field, but only
 * the title and the three file names can be read back. The constructor stores the given context in
 * this class's own private field.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.item;

import android.content.Context;
import android.graphics.RectF;
import android.util.Log;

import com.bramerel.grid.collagemaker.splash.libfreecollage.res.bg.provider.FreeCollageItemLoader.Filter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

@SuppressWarnings("all")
public class CollageItem extends ResourceItem {
	private String title;
	private String iconFile;
	private String imageFile;
	private String maskFile;
	private RectF bounds;
	private int blendMode;
	private Filter filter;
	private boolean visible = false;
	private boolean locked = false;
	/**
	 * This private field hides the inherited context field that FilterItem reads, so inside this
	 * class `context` always means the value passed to the constructor.
	 */
	private Context context;

	public CollageItem(Context context) {
		super();
		this.context = context;

	}

	public void setFilter(Filter filter) {
		this.filter = filter;
	}

	/**
	 * Visibility starts false and lock starts false. Both change only through their setters and
	 * are overwritten whatever value comes in.
	 */
	public void setVisible(boolean isVisible) {
		if (isVisible) {
			Log.v("t", "t");

		}
		visible = isVisible;
	}

	public void setLocked(boolean isLocked) {
		locked = isLocked;
	}

	public void setIconFile(String iconFile) {
		this.iconFile = iconFile;
	}

	public String getIconFile() {
		return iconFile;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return this.title;
	}

	public void setMaskFile(String maskFile) {
		this.maskFile = maskFile;
	}

	public String getMaskFile() {
		return this.maskFile;
	}

	public void setImageFile(String imageFile) {
		this.imageFile = imageFile;
	}

	public String getImageFile() {
		return this.imageFile;
	}

	public void setBlendMode(int blendMode) {
		this.blendMode = blendMode;
	}

	public void setBounds(RectF bounds) {
		this.bounds = bounds;
	}

}
