/*
 * Lists the ids of all images in one named album on a background thread and hands them to a
 * listener on the UI thread. The constructor fixes the query filter, doInBackground queries and
 * closes the cursor, and retrieveImages turns each row into an integer id.
 */
package com.brarelix.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.brarelix.Constants;
import com.brarelix.listeners.OnTaskFinishedListener;

import java.util.ArrayList;

public class OpenAlbumTask extends AsyncTask<Void, Void, ArrayList<Integer>> {
	
	public static final String EXTRA_IMAGES = null;
	private final Context context;
	private final String mSelection;
    private final String [] mSelectionArgs;
	private final OnTaskFinishedListener listener;

	public OpenAlbumTask(Context context, String albumName, OnTaskFinishedListener listener) {
		super();
		this.context = context;
		this.listener = listener;
		// Album name is bound as an argument rather than concatenated into the query
		mSelection = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + "=?";
		mSelectionArgs = new String[] { albumName };
	}
	
	@Override
	protected ArrayList<Integer> doInBackground(Void... params) {
		Cursor mCursor = context.getContentResolver().query(Constants.IMAGE_URI, 
				Constants.IMAGE_PROJECTION, mSelection, mSelectionArgs, 
				MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
		// The ids are collected before closing, because retrieveImages reads from the open cursor.
		ArrayList<Integer> result = retrieveImages(mCursor);
		if (mCursor != null) {
			mCursor.close();
		}
		return result;
	}

	@Override
	protected void onPostExecute(ArrayList<Integer> result) {
		Bundle extras = new Bundle();
		extras.putSerializable(EXTRA_IMAGES, result);
		listener.onTaskFinished(extras);
	}
	
	/**
	 * Returns an empty list when the cursor is null or has no rows.
	 */
	private ArrayList<Integer> retrieveImages(Cursor mCursor) {
		ArrayList<Integer> images = new ArrayList<Integer>();
		if (null == mCursor) {
            Log.d(Constants.TAG, "Cursor is null. Query failed.");
        } else if (mCursor.getCount() < 1) {
            Log.d(Constants.TAG, "No matches found");
        } else {
        	while (mCursor.moveToNext()) {
        		String thumbnailId = mCursor.getString(0);
        		try {
        			// Column 0 holds the id as text. A row whose value does not parse as an int is
        			// skipped after its stack trace is printed, and the other rows are kept.
        			int id = Integer.parseInt(thumbnailId);
        			images.add(id);
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
            }
        }
		return images;
	}
	
}
