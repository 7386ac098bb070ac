/*
 * Application subclass that runs an empty initialize step right after the platform's own onCreate.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.application;

import android.app.Application;

public class LibTemplateApplicationPlus extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		initialize();
	}

	private void initialize() {

	}

}
