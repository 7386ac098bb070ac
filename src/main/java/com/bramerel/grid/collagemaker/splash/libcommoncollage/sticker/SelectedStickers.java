/*
 * Holds the process-wide selection of sticker items in one lazily created instance, so every panel
 * shares it. The list keeps insertion order and ignores duplicates by equals. getSelected hands
 * out the live list. selectedIndex is stored separately, and the sticker bar counts it toward its
 * limit of eight.
 */
package com.bramerel.grid.collagemaker.splash.libcommoncollage.sticker;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.util.ArrayList;
import java.util.List;

public class SelectedStickers {

	private static SelectedStickers instance;
	private List<ResourceItem2> selected;
	private int selectedIndex = 0;

	private SelectedStickers() {
		selected = new ArrayList<ResourceItem2>();
	}

	/**
	 * Synchronized, so concurrent first calls create only one instance.
	 */
	public synchronized static SelectedStickers getInstance() {
		if (instance == null) {
			instance = new SelectedStickers();
		}
		return instance;
	}

	public void unselect(ResourceItem2 item) {
		selected.remove(item);
	}

	public void clear() {
		selected.clear();
	}

	public void select(ResourceItem2 item) {
		if (selected.contains(item)) {
			return;
		}
		selected.add(item);
	}

	public List<ResourceItem2> getSelected() {
		return selected;
	}

	public boolean isSelected(ResourceItem2 item) {
		return selected.contains(item);
	}

	public int getCount() {
		return selected.size();
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

}
