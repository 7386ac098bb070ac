/*
 * Loader for the card recommend screen. It prepares an empty package list, and getItems returns
 * null, which MWCardRecommendActivity passes straight to its adapter.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.recommend.local;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecommendLoader {
	
	private List<String> packages;
	private List<Map<String, String>> items;
	private Context context;

	public RecommendLoader(Context context) {
		this.context = context;

		items = new ArrayList<Map<String, String>>();

		packages = PackageUtil.loadPackageList(context.getPackageName());
	}

	public List<Map<String, String>> getItems() {

		return null;
	}
	
}
