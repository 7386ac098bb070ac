package com.bramerel.grid.collagemaker.splash.sysutillib.lib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fills a magazine text piece whose prefix is a date pattern (e.g. "MMMM dd, yyyy") with today's
 * date in the given locale. A prefix that is not a valid pattern comes back unchanged.
 */
public class TextFormatter {

	/**
	 * A null prefix gives null. Letters outside quotes are read as pattern letters, so a prefix
	 * comes back unchanged only when it holds a letter the pattern syntax rejects.
	 */
	public static String format(String prefix, Locale locale) {
		if (prefix == null) {
			return null;
		}
		try {
			// With "MMMM dd, yyyy" the result is the month name in the locale's language, a
			// two-digit day and a four-digit year.
			return new SimpleDateFormat(prefix, locale).format(new Date());
		} catch (IllegalArgumentException e) {
			return prefix;
		}
	}
}
