/*
 * Writes string values into named SharedPreferences files through PreferenceUtils' putString,
 * saveValue and putAll, then reads them back with its getters and once directly through the
 * context. It also checks that a key never written reads as null, and that a value stays in its
 * own file.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

	@Test
	public void absentKeyIsNullAndValuesPersistInTheNamedFile() {
		Context context = RuntimeEnvironment.getApplication();
		// Before anything is written, a missing key gives null rather than an empty string.
		assertNull(PreferenceUtils.getString(context, "filter_islock", "filter_inappbilling_lock"));

		PreferenceUtils.putString(context, "ad_lock_manager", "retro", "unlocked");
		PreferenceUtils.saveValue(context, "rate", "liked", "true");
		HashMap<String, String> param = new HashMap<>();
		param.put("collage_maker_plus_share_into_num", "100");
		// putAll stores each entry of the map in the named file.
		PreferenceUtils.putAll(context, "collage_maker_plus_share", param);

		// Reading through the context directly shows that putString writes to the private
		// preferences file named by its second argument.
		assertEquals("unlocked", context.getSharedPreferences("ad_lock_manager", Context.MODE_PRIVATE).getString("retro", null));
		assertEquals("true", PreferenceUtils.get(context, "rate", "liked"));
		assertEquals("100", PreferenceUtils.getString(context, "collage_maker_plus_share", "collage_maker_plus_share_into_num"));
		// Same key, other file: files do not share values.
		assertNull(PreferenceUtils.getString(context, "rate", "retro"));
	}
}
