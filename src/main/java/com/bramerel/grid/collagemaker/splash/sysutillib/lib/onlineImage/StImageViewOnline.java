package com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows the image of a URL through OnlineImageLoader. When the view is rebound to
 * another URL before a download finishes, the late result is dropped.
 */
public class StImageViewOnline extends ImageView {

	private String url;

	public StImageViewOnline(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageBitmapFromUrl(final String url) {
		this.url = url;
		Bitmap bitmap = OnlineImageLoader.getInstance().loadImage(getContext(), url,
				new OnlineImageLoader.OnlineImageCallback() {
					@Override
					public void onImageLoaded(Bitmap bitmap) {
						// The callback keeps the url it was created for and compares it with the
						// view's current url, so a download that finishes after the view was
						// rebound to another url is dropped.
						if (url != null && url.equals(StImageViewOnline.this.url)) {
							setImageBitmap(bitmap);
						}
					}

					@Override
					public void onImageLoadFailed(Exception e) {
					}
				});
		// Cleared first so a recycled view does not show the previous item's image meanwhile.
		setImageBitmap(bitmap);
	}
}
