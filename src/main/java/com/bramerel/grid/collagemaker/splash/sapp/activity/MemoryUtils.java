/*
 * Picks a maximum bitmap side length in pixels from the device's per-app memory class, as reported
 * by ActivityManager. Before Ice Cream Sandwich it looks the size up in a table keyed by a quality
 * string and a coarse level from getMemoryLevel. From then on it derives the size from the memory
 * class directly.
 */
package com.bramerel.grid.collagemaker.splash.sapp.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public class MemoryUtils {
    /**
     * These level codes are returned by getMemoryLevel and compared with ==. They are not final,
     * so reassigning one changes both the returned value and the comparison.
     */
    public static int LOW = 1;
    public static int HIGH = 2;
    public static int MIDDLE = 3;
	/**
	 * Buckets the memory class in megabytes: 64 and up is HIGH, 33 to 63 is MIDDLE, and 32 and
	 * below is LOW.
	 */
	private static int getMemoryLevel(
			Context context) {
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if ( mActivityManager.getMemoryClass()>=64){
			return HIGH;
		}else if (mActivityManager.getMemoryClass()>32&&mActivityManager.getMemoryClass()<64){
			return MIDDLE;
		}else if (mActivityManager.getMemoryClass()<=32){
			return LOW;
		}
		return LOW;
	}

	// 内存等级不超过48MB时最大边长为800
	// 否则按 sqrt(内存等级 * 0.036 / 6 * 1000000) 计算，上限2000
	public static int getMaxBitmapSize(Context context,String quality) {
		if (getSdkVersion() < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// quality must not be null on this path, or equals throws.
			if (quality.equals("high")) {
				if (getMemoryLevel(context) == LOW){
					return 800;
				} else if (getMemoryLevel(context)==HIGH){
					return 1280;
				} else {
					return 960;
				}
			} else if (quality.equals("middle")){
				if (getMemoryLevel(context) == LOW){
					return 600;
				}else if (getMemoryLevel(context)==HIGH){
					return 960;
				}else {
					return 800;
				}
			} else if (quality.equals("lower")) {
				if (getMemoryLevel(context) == LOW){
					return 480;
				}else if (getMemoryLevel(context)==HIGH){
					return 720;
				}else {
					return 612;
				}
			}else {
				return 960;
			}
		} else {
			ActivityManager mActivityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			int memoryClass = mActivityManager.getMemoryClass();
			if (memoryClass <= 48) {
			    return 800;
			}
			// A memory class of 128 gives 0.768, then 768000 bytes and a side of about 876. The
			// 2000 cap is reached once the class is about 667 or more.
			float budgetInMB = 0.036f * memoryClass / 6;
			float maxSizeInBytes = budgetInMB * 1000000f;
			double maxSize = Math.sqrt(maxSizeInBytes);
			if (maxSize > 2000) {
				maxSize = 2000;
			}
			return (int) maxSize;
		}
	}

	public static int getSdkVersion() {
		int version;
		try {
			// A non-numeric SDK string gives 0, which sends getMaxBitmapSize down the table path.
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			version = 0;
		}
		return version;
	}
}
