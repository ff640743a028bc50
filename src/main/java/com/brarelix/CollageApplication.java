/*
 * Reads the screen width and height from DisplayUtils once, in onCreate, and exposes the running
 * application object through a static field, so getInstance returns null before onCreate runs.
 */
package com.brarelix;

import android.app.Application;

import com.peltarix.utils.DisplayUtils;

public class CollageApplication extends Application {

	private int screenWidth;
	private int screenHeight;
	private static CollageApplication instance;
	
	@Override
	public void onCreate() {
		super.onCreate();

		screenWidth = DisplayUtils.getWidth(getApplicationContext());
		screenHeight = DisplayUtils.getHeight(getApplicationContext());	
		instance = this;
	}
	
	public int getScreenHeight() {
		return screenHeight;
	}
	
	public int getScreenWidth() {
		return screenWidth;
	}
	
	public static CollageApplication getInstance() {
		return instance;
	}
}
