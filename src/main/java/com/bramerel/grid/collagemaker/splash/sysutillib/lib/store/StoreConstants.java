package com.bramerel.grid.collagemaker.splash.sysutillib.lib.store;

/**
 * Package names of the store and of the apps pictures are shared to.
 */
public class StoreConstants {
	/**
	 * These values are package names, not activity or component names.
	 */
	public static final String PLAY_STORE_PACKAGE = "com.android.vending";
	public static final String TWITTER_PACKAGE = "com.twitter.android";
	public static final String WHATSAPP_PACKAGE = "com.whatsapp";
}
