/*
 * Scans the device's image table on a background thread, groups the rows into albums by bucket
 * name, and hands the resulting Album list to a listener on the UI thread. doInBackground queries
 * and closes the cursor. retrieveAlbums folds each row into a map whose value packs "count
 * thumbnailId" into one string. initAlbums then splits that string back into Album objects.
 */
package com.brarelix.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.brarelix.Constants;
import com.brarelix.listeners.OnTaskFinishedListener;
import com.brarelix.model.Album;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AlbumsRetrieverTask extends AsyncTask<Void, Void, ArrayList<Album>> {
	
	public static final String EXTRA_ALBUMS = "albums";
	/**
	 * Neither selection field is assigned in this class, so the query runs unfiltered over every
	 * row of Constants.IMAGE_URI.
	 */
	private String mSelection;
    private String [] mSelectionArgs;
	
	private final OnTaskFinishedListener listener;
	private final Context context;
	
	public AlbumsRetrieverTask(Context context, OnTaskFinishedListener listener) {
		super();
		this.listener = listener;
		
		this.context = context;
	}
	
	@Override
	protected ArrayList<Album> doInBackground(Void... params) {
		Cursor cursor = context.getContentResolver().query(Constants.IMAGE_URI, Constants.IMAGE_PROJECTION, 
				mSelection, mSelectionArgs, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
		// The map is built before the cursor is closed, since retrieveAlbums reads rows straight
		// from it.
		HashMap<String, String> albums = retrieveAlbums(cursor);
		if (cursor != null) {
			cursor.close();
		}
		iterateHashMap(albums);
		return initAlbums(albums);
	}
	
	public ArrayList<Album> initAlbums(HashMap<String, String> albums) {
    	ArrayList<Album> albumList = new ArrayList<Album>();
		int albumCount;
	    Iterator<?> iterator = albums.entrySet().iterator();
	    while (iterator.hasNext()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
            String albumName = (String) entry.getKey();
            // Values have the form "count id"; for example, "3 57" gives an album of 3 images with
            // thumbnail id "57".
            String[] albumAttr= ((String) entry.getValue()).split(" ");
            albumCount =  Integer.parseInt(albumAttr[0]);
            String thumbnailId = albumAttr[1];
            Album album = new Album(albumName, albumCount, thumbnailId);
    		albumList.add(album);	
	    }

        return albumList;
    }

	
	@Override
	protected void onPostExecute(ArrayList<Album> result) {
		Bundle extras = new Bundle();
		extras.putSerializable(EXTRA_ALBUMS, result);
		this.listener.onTaskFinished(extras);
	}
	
	
	public void iterateHashMap(HashMap<String, String> hashMap) {
	    Iterator<?> entries = hashMap.entrySet().iterator();
	    while (entries.hasNext()) {
            Map.Entry<?, ?> thisEntry = (Map.Entry<?, ?>) entries.next();
            Log.d(Constants.TAG, thisEntry.getKey() + " - " + thisEntry.getValue());
	    }
    }
	
	  /**
	   * A null or empty cursor yields an empty map, so the task then reports an empty album list.
	   */
	  public HashMap<String, String> retrieveAlbums(Cursor mCursor) {
	        HashMap<String, String> albums = new HashMap<String, String>();
	        if (null == mCursor) {
	            Log.d(Constants.TAG, "Cursor is null. Query failed.");
	        }

	        else if (mCursor.getCount() < 1) {
	            Log.d(Constants.TAG, "No matches found");
	        }

	        else {
	            Log.d(Constants.TAG, "Cursor count: " + mCursor.getCount());
	            while (mCursor.moveToNext()) {
	                // Reads column 0 as the image id and column 2 as the album name, so it depends
	                // on the column order of Constants.IMAGE_PROJECTION.
	                String thumbnailId = mCursor.getString(0);
	                String albumName = mCursor.getString(2);
		            storeAlbums(albums, albumName, thumbnailId);
	            }
	        }
	        return albums;
	    	
	  }
	

	private void storeAlbums(HashMap<String, String> albums, String albumName, String thumbnailId) {
		int numberOfPhotos;

	    // Each row for a known album raises the count by one and replaces the stored id with the
	    // current row's id. An album's thumbnail therefore ends up as the last row read for it;
	    // for example, "2 10" followed by a row with id 11 becomes "3 11".
	    if (albums.containsKey(albumName)) {
	        // Label exists, need to add count
	        numberOfPhotos = getHashMapValue(albumName, albums);
	        numberOfPhotos = numberOfPhotos +1;
	        albums.put(albumName, String.valueOf(numberOfPhotos)+" "+thumbnailId);
	    } else {
	        // No label found. new label
	        numberOfPhotos =1;
	        albums.put(albumName, String.valueOf(numberOfPhotos)+" "+thumbnailId);
	    }
		
	}
	
	   

		/**
		 * Scans every entry and compares keys with TextUtils.equals, which treats two nulls as
		 * equal. It returns 0 when no key matches, though storeAlbums only calls it for keys
		 * already present.
		 */
		private int getHashMapValue(String stringToSearch, HashMap<String, String> hashMap) {
			int value = 0;
		    Set<?> set = hashMap.entrySet();
		    Iterator<?> iterator = set.iterator();
		    while (iterator.hasNext()) {
	            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
	            String key = (String) entry.getKey();
	            if(TextUtils.equals(stringToSearch, key)){
	                String[] albumAttr= ((String) entry.getValue()).split(" ");
	                value = Integer.parseInt(albumAttr[0]);	  
	            }
		    }
			return value;

		}

}
