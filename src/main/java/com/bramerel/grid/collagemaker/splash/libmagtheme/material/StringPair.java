/*
 * Immutable pair of two strings, set once in the constructor and read back through getFirst and
 * getSecond.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.material;

public class StringPair {
	private String first;
	private String second;
	
	public  StringPair(String aName, String aCaption)
	{
		first = aName;
		second = aCaption;
	}
	
	public String getSecond() {
		return second;	
	}
	
	public String getFirst() {
		return first;	
	}
	
}
