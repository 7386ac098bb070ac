/*
 * Marker subtype of HomeItem that the banner pager shows with its ad layout.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

public class AdHomeItem extends HomeItem {
}
