/*
 * Holds values shared across the app: a log tag, the external image content URI, the ad unit id
 * given to every ad view, and an image column projection.
 */
package com.brarelix;

import android.net.Uri;
import android.provider.MediaStore;

public class Constants {
	public static final boolean BUILDING_FOR_GOOGLE_PLAY = true;
	public static final String TAG = "Collages";
	public static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	public static final String AD_UNIT = "ca-app-pub-0000000000000000/0000000000";
	
	public static String[] IMAGE_PROJECTION = new String[] { 
		MediaStore.Images.Media._ID, 
		MediaStore.Images.Media.BUCKET_ID,
		MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
		MediaStore.Images.Media.DATE_TAKEN
		};
}
