/*
 * Produces icon bitmaps for a resource item, either decoded from the app's assets at reduced
 * resolution or fetched through OnlineImageLoader, whose callback fills the ImageView later.
 * loadIcon picks the source by icon type, and createScaledIcon builds on it to return a copy
 * scaled to a given width.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.font;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage.OnlineImageLoader;

import java.io.InputStream;

public class AssetIconResource extends ResourceItem
{
	/**
	 * Returns null for a null path and for any exception while opening or decoding. RGB_565 uses 2
	 * bytes per pixel with no alpha; inSampleSize 2 halves each side, so a 200x100 asset decodes
	 * to 100x50.
	 */
	public static Bitmap decodeAsset(Context context,String path,int inSampleSize)
	{
		Bitmap bmp=null;
		if (path == null)
		{
			return null;
		}
		try
		{
			InputStream is = context.getResources().getAssets().open(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inSampleSize = inSampleSize;
			options.inPurgeable = true;
			options.inInputShareable = true;
			bmp = BitmapFactory.decodeStream(is, null, options);
			is.close();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return bmp;
	}
	
	@Override
	public Bitmap getIconBitmap()
	{
		return decodeAsset(context,getIconFileName(),2);
	}
	public Bitmap loadIcon(final ImageView imageView)
	{
		if(imageView!=null){
			// The tag records which file the view should show; the callback compares against it so
			// that a view rebound to another item ignores a late download.
			imageView.setTag(getIconFileName());
		}
		if (getIconType() == ResourceItem2.IconType.ONLINE)
		{
			// Online icons use sample size 4, while asset icons use 2.
			return loadOnlineIcon(imageView,4);
		}
		else
		{
			return decodeAsset(context,getIconFileName(),2);
		}
	}
	public Bitmap loadOnlineIcon(final ImageView imageView,int inSampleSize)
	{
		if (context == null)
		{
			return null;
		}
		OnlineImageLoader olLoader = OnlineImageLoader.getInstance();
		final String fileName = getIconFileName();
		Bitmap iconBmp = olLoader.loadImage(context, getIconFileName(), new OnlineImageLoader.OnlineImageCallback()
		{
			@Override
			public void onImageLoaded(Bitmap bmp)
			{
				if (imageView != null)
				{
					if (imageView.getTag().equals(fileName))
					{
						imageView.setImageBitmap(bmp);
					}
				}
			}

			@Override
			public void onImageLoadFailed(Exception ex)
			{
			}
		},inSampleSize);
		return iconBmp;
	}
	
	public Bitmap createScaledIcon(int width, int height)
	{
		Bitmap originBitmap=null;
		if(getIconType()==ResourceItem2.IconType.ONLINE)
		{
			// Online icons go through loadIcon with no view, so they come at sample size 4 and
			// nothing is updated later.
			originBitmap=loadIcon(null);
		}
		else
		{
			originBitmap =decodeAsset(context, getIconFileName(), 1);
		}

		if (originBitmap == null || originBitmap.isRecycled())
			return null;
		// both branches scale against the requested width
		float tWidth = width;
		float scale = 1.0f;
		// The scale maps the longer side to width: a 400x200 icon with width 100 gives 0.25 and a
		// 100x50 result.
		if (originBitmap.getWidth() > originBitmap.getHeight())
		{
			scale = tWidth / originBitmap.getWidth();
		}
		else
		{
			scale = tWidth / originBitmap.getHeight();
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		
		Bitmap scaledBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
		// createBitmap may return its source unchanged, so the original is recycled only when a
		// new bitmap was made.
		if (originBitmap != null && originBitmap != scaledBitmap && !originBitmap.isRecycled())
		{
			originBitmap.recycle();
		}
		return scaledBitmap;
	}
}
