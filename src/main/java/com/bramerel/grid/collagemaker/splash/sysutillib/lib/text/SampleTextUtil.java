package com.bramerel.grid.collagemaker.splash.sysutillib.lib.text;

/**
 * Text shown in font lists to preview each typeface.
 */
public class SampleTextUtil {

	/**
	 * The package name is ignored, so every typeface gets the same sample.
	 */
	public static String getSampleText(String packageName) {
		return "Abc 123";
	}
}
