/*
 * Resource item holding a snap template's asset path plus its type id, size and vertical start,
 * which TemplateLoader fills from the JSON asset at that path.
 */
package com.bramerel.grid.collagemaker.splash.sapp.snap;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

public class SnapItem extends ResourceItem {
	private String typeId;
	private int width;
	private int height;
	private int startY;

	/**
	 * Asset path of the template JSON; loadTemplate returns null when it is null or empty.
	 */
	private String path;

	public void setTypeId(String id) {
		this.typeId = id;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return this.width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return this.height;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public int getStartY() {
		return this.startY;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return this.path;
	}
}
