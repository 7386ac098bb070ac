/*
 * Reads and writes String values in private SharedPreferences files named on each call. Writes use
 * apply, so the value is visible in memory at once and reaches disk in the background. get, put,
 * save and saveValue only forward to getString and putString.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * String values kept in private SharedPreferences files; the file is named by the second argument.
 */
public class PreferenceUtils {

	private static SharedPreferences prefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * Returns null when the key was never stored.
	 */
	public static String getString(Context context, String file, String key) {
		// An empty or missing file gives null for every key.
		return prefs(context, file).getString(key, null);
	}

	public static void putString(Context context, String file, String key, String value) {
		prefs(context, file).edit().putString(key, value).apply();
	}

	/**
	 * One editor and one apply cover the whole map, so all entries are committed together. A null
	 * value removes its key.
	 */
	public static void putAll(Context context, String file, Map<String, String> values) {
		SharedPreferences.Editor editor = prefs(context, file).edit();
		for (Map.Entry<String, String> e : values.entrySet()) {
			editor.putString(e.getKey(), e.getValue());
		}
		editor.apply();
	}

	public static String get(Context context, String file, String key) {
		return getString(context, file, key);
	}

	public static void put(Context context, String file, String key, String value) {
		putString(context, file, key, value);
	}

	public static void save(Context context, String file, String key, String value) {
		putString(context, file, key, value);
	}

	public static void saveValue(Context context, String file, String key, String value) {
		putString(context, file, key, value);
	}
}
