/*
 * Reads and writes bitmaps in the hidden ".tmpb" folder at the root of external storage. Each
 * method joins getCacheDir with a bare file name, so one name points to the same file for save,
 * load and delete. Saves overwrite existing files and return the full path, or null on failure.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class ImageFileUtil {
	public static String getCacheDir()
	{
		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/.tmpb/");
		// mkdir creates only the last folder and its result is ignored, so a failed create shows
		// up later as a FileOutputStream exception.
		if (!file.exists())
			file.mkdir();
		return file.getAbsolutePath();
	}

	public static String saveJpeg(String filename,Bitmap bitmap)
	{
		try
		{
			// Locking on the bitmap makes concurrent saves of the same Bitmap object run one after
			// another.
			synchronized(bitmap)
			{
				String path = getCacheDir() + "/" + filename;
				FileOutputStream out = new FileOutputStream(path);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
				out.close();
				return path;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	public static String savePng(String filename,Bitmap bitmap)
	{
		try
		{
			synchronized(bitmap)
			{
				String path = getCacheDir() + "/" + filename;
				FileOutputStream out = new FileOutputStream(path);
				// PNG is lossless, so the quality value 100 is ignored here.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
				return path;
			}
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static Bitmap loadBitmap(String filename)
	{
		String path = getCacheDir() + "/" + filename;
		BitmapFactory.Options opt=new BitmapFactory.Options();
		// inScaled false keeps the decoded bitmap at the file's pixel size, with no density
		// scaling.
		opt.inScaled = false;
		return BitmapFactory.decodeFile(path,opt);
	}
	
	public static void deleteFile(String filename)
	{
		String path = getCacheDir() + "/" + filename;
		File file = new File(path);
		if (file.exists())
			file.delete();
	}
}
