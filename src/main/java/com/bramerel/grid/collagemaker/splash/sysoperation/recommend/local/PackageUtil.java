/*
 * Each call returns a new, empty, mutable list, so each loader gets its own package list.
 */
package com.bramerel.grid.collagemaker.splash.sysoperation.recommend.local;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.block.PackageBlockList;

import java.util.ArrayList;
import java.util.List;

public class PackageUtil {

	public static List<String> loadPackageList(String self) {
		List<String> packages = new ArrayList<String>();
		new PackageBlockList();

		return packages;
	}
}
