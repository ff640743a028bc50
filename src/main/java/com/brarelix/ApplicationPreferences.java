/*
 * Stores a few one-time flags and two counters in a private SharedPreferences file, through one
 * lazily created shared instance. Every setter writes through the single editor made at
 * construction and commits at once. Every getter reads straight from the preferences, with false
 * or 0 when a key was never written. The counters are raised by reading the stored value and
 * writing it back plus one; callers compare them with COUNTER_MAXIM to decide when to act.
 */
package com.brarelix;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationPreferences {
	public static final String PREFS_NAME = "PhotoBrareLix";
	/**
	 * Callers compare the rate and ads counters with this limit, so the action comes when a
	 * counter has already reached 2.
	 */
	public static final int COUNTER_MAXIM = 2;

	private final SharedPreferences settings;
	private final SharedPreferences.Editor editor;
	private static ApplicationPreferences prefs;

	private static final String KEY_ADS_COUNTER = "ADS_COUNTER";
	private static final String KEY_COUNTER = "KEY_COUNTER";
	private static final String KEY_RATE_DIALOG_SHOWN = "KEY_RATE_DIALOG_SHOWN";
	private static final String KEY_SAVE = "KEY_SAVE";
	private static final String KEY_SHUFFLE = "KEY_SHUFFLE";

	/**
	 * Only the first call uses its context; later calls return the same instance whatever context
	 * they pass.
	 */
	public static ApplicationPreferences getInstance(Context context) {
		if (prefs == null) {
			prefs = new ApplicationPreferences(context);
		}
		return prefs;
	}

	private ApplicationPreferences(Context context) {
		settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		// All setters share this one editor; commit writes to storage before returning.
		editor = settings.edit();
	}
	
	public void setShuffleTutorialShown() {
		editor.putBoolean(KEY_SHUFFLE, true);
		editor.commit();
	}
	
	public void setSaveTutorialShown() {
		editor.putBoolean(KEY_SAVE, true);
		editor.commit();
	}
	
	public boolean isShuffleTutorialShown() {
		return settings.getBoolean(KEY_SHUFFLE, false);
	}
	
	public boolean isSaveTutorialShown() {
		return settings.getBoolean(KEY_SAVE, false);
	}

	public void setRateDialogShown() {
		editor.putBoolean(KEY_RATE_DIALOG_SHOWN, true);
		editor.commit();
	}
	
	public boolean isRateDialogShown() {
		return settings.getBoolean(KEY_RATE_DIALOG_SHOWN, false);
	}

	public void incrementRateCounter() {
		// A missing key reads as 0, so the first call stores 1; a stored 1 becomes 2.
		int counter = settings.getInt(KEY_COUNTER, 0);
		editor.putInt(KEY_COUNTER, ++counter);
		editor.commit();
	}
	
	public int getRateCounter() {
		return settings.getInt(KEY_COUNTER, 0);
	}
	
	public void resetCounter() {
		// Clears only the rate counter; the ads counter has its own reset.
		editor.putInt(KEY_COUNTER, 0);
		editor.commit();
	}
	
	public int getAdsCounter() {
		return settings.getInt(KEY_ADS_COUNTER, 0);
	}
	
	public void resetAdsCounter() {
		editor.putInt(KEY_ADS_COUNTER, 0);
		editor.commit();
	}
	
	public void incrementAdsCounter() {
		int counter = settings.getInt(KEY_ADS_COUNTER, 0);
		editor.putInt(KEY_ADS_COUNTER, ++counter);
		editor.commit();
	}
}
