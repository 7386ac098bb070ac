package com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save;

/**
 * Where BitmapSaver puts a picture. PICTURESAPPDIR: the public Pictures folder, in a sub-folder
 * named by the caller (the app name).
 */
public enum ImageSaveDir {
	/**
	 * The only value. Any other dir, such as null, saves into Pictures itself.
	 */
	PICTURESAPPDIR
}
