/*
 * Loader for the local recommend list; it prepares an empty package list and holds a square flag
 * that the activity sets.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InstaSquareRecommendLoader {

	private List<String> packages;
	private List<Map<String, Object>> items;
	private Context context;
	private boolean square = true;

	public InstaSquareRecommendLoader(Context context) {
		this.context = context;

		items = new ArrayList<Map<String, Object>>();

		packages = PackageUtil.loadPackageList(context.getPackageName());
	}

	public void setSquare(boolean square) {
        this.square = square;
    }

    /**
     * Returns null, and the local RecommendAdapter counts that as zero rows.
     */
    public List<Map<String, Object>> getItems() {
		return null;
	}
	
}
