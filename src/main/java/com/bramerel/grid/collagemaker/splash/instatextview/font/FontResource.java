/*
 * Describes one font as a name, a path and a type, and turns it into a Typeface. createTypeface
 * switches on the type: asset fonts load from the app's assets, except the item named Default,
 * which maps to Typeface.DEFAULT; online fonts load from the file path. A null type or any load
 * failure gives null. hasFontFile checks that the path exists on disk.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.font;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.File;

/**
 * 字体资源
 */
public class FontResource extends ResourceItem2
{
	private String fontPath;
	private int fontSize;
	private IconType fontType;
	private Bitmap iconBitmap;
	private String fontName;
	
	/**
	 * @function 字体名称
	 */
	public String getFontName()
	{
		return fontName;
	}

	public void setFontName(String fontName)
	{
		this.fontName = fontName;
	}
	
	public String getFontPath()
	{
		return fontPath;
	}

	public void setFontPath(String fontPath)
	{
		this.fontPath = fontPath;
	}

	/**
	 * @function 字体类型
	 */
	public IconType getFontType()
	{
		return fontType;
	}

	public void setFontType(IconType fontType)
	{
		this.fontType = fontType;
	}

	@Override
	public String getType()
	{
		return "BMWBFontRes";
	}

	@Override
	public Bitmap getIconBitmap()
	{
		// Nothing in this class assigns iconBitmap, so each call returns a new blank 100x100
		// bitmap.
		if (iconBitmap == null)
		{
			return Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
		}
		else
		{
			return iconBitmap;
		}
	}
	
	public Typeface createTypeface(Context context)
	{
		Typeface typeface = null;
		if(fontType==null)
		{
			return null;
		}
		else if(fontType==IconType.ASSERT)
		{
			try
			{
				// Uses getName from the base class, not fontName.
				if("Default".equals(getName()))
				{
					typeface=Typeface.DEFAULT;
				}
				else
				{
					typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
				}
			}
			catch (Exception ex)
			{
				// An asset load failure is only printed, and typeface stays null.
				ex.printStackTrace();
			}
		}
		else if(fontType==IconType.ONLINE)
		{
			if(getFontPath()==null)
			{
				return null;
			}
			try
			{
				typeface=Typeface.createFromFile(getFontPath());
			}
			catch (Throwable e)
			{
				return null;
			}
		}
		return typeface;
	}

	public void setFontSize(int fontSize)
	{
		this.fontSize = fontSize;
	}

	
	public boolean hasFontFile()
	{
		// A null path counts as no file; otherwise only File.exists decides the answer.
		if (fontPath == null)
		{
			return false;
		}
		File fontFile = new File(fontPath);
		if (fontFile.exists())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}
