package com.brarelix.wrappers;

import android.app.Activity;

/**
 * Ad controller of a screen. MainActivity only creates it with its activity, and nothing else is
 * asked of it.
 */
public class AdControllerWrapper {

	public AdControllerWrapper(Activity activity) {
	}
}
