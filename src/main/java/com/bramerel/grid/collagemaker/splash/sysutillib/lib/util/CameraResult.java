/*
 * Saves the thumbnail bitmap from a camera result's "data" extra as the JPEG "ResultPic" in the
 * cache folder and returns a file Uri to it. It returns null if the save failed.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

//取得CAMERA PIC的返回結果，並回傳URI
public class CameraResult {
	public static Uri getImageUri(Intent data)
	{
		Bitmap bitmap = (Bitmap) data.getExtras().get("data");
		String imgpath = ImageFileUtil.saveJpeg("ResultPic", bitmap);
		
		if(imgpath != null && imgpath != "") 
		{
			Uri curImageUri = Uri.fromFile(new File(imgpath));
			// Recycling frees the pixel memory and leaves the bitmap unusable, so callers must
			// work from the returned file.
			if(curImageUri != null && bitmap != null && !bitmap.isRecycled()) 
				bitmap.recycle();
			
			return curImageUri;
		}
		else return null;
	}
}
