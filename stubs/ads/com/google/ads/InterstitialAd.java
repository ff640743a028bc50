/*
 * Stand-in for the ad SDK's full-screen ad, with only the members that the app calls. There is no
 * ad server here, so no ad is ever loaded: isReady() is always false and show() shows nothing.
 */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}
}
