/*
 * Holds one group's info JSON. fastjson fills it through the setters, and BgManager reads the
 * name, the display text and a numeric scale type code from it.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.background;

public class BgInfo {
	private String name;
	private String showText;
	private int scaleType;

	public String getName() {
		return name;
	}

	public int getScaleType() {
		return scaleType;
	}

	public String getShowText() {
		return showText;
	}

	public void setName(String name) { this.name = name; }

	public void setShowText(String showText) { this.showText = showText; }

	public void setScaleType(int scaleType) { this.scaleType = scaleType; }
}
