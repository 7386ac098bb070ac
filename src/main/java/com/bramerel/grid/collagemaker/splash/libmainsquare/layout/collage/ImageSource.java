package com.bramerel.grid.collagemaker.splash.libmainsquare.layout.collage;

/**
 * Where a collage image is loaded from.
 */
public enum ImageSource {
	/** Image is an asset */
	ASSET,

	/** Image is an android resource */
	RES
}
