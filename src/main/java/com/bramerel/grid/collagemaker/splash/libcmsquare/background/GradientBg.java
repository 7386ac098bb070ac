/*
 * Holds two colors, a direction and a gradient type code for one background item and turns them
 * into a GradientDrawable.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.background;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class GradientBg extends ResourceItem2 {
	int gradientType=0;
	Orientation orientation=Orientation.TOP_BOTTOM;
	int colors[]=new int[2];
	public void setGradientType(int gradientType) {
		this.gradientType = gradientType;
	}
	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
	public void setColors(int[] colors) {
		this.colors = colors;
	}
	 
	/**
	 * Needs at least two colors. Code 2 rebuilds the drawable as first-second-first, and code 1
	 * reverses the pair with a 360 px radius. The code then becomes the drawable's type: 0 linear,
	 * 1 radial, 2 sweep.
	 */
	public GradientDrawable toDrawable(){
		GradientDrawable drawable = new GradientDrawable(orientation, colors);


		if (gradientType==2) {
			int[] colors2={colors[0],colors[1],colors[0]};
			drawable = new GradientDrawable(orientation, colors2);
		}

		if (gradientType==1) {
			int[] colors2={colors[1],colors[0]};
			drawable = new GradientDrawable(orientation, colors2);
			drawable.setGradientRadius(360);
		}
		drawable.setGradientType(gradientType);

		return drawable;
	}
}
