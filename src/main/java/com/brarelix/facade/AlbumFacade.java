/*
 * Starts background tasks for the album screens: one loads a thumbnail of a given size for an
 * image id into an ImageView through the shared cache, the other retrieves the albums and reports
 * to the listener.
 */
package com.brarelix.facade;

import android.content.Context;
import android.widget.ImageView;

import com.brarelix.cache.ThumbnailCache;
import com.brarelix.listeners.OnTaskFinishedListener;
import com.brarelix.task.AlbumsRetrieverTask;
import com.brarelix.task.LoadThumbnailTask;

public class AlbumFacade {

	public void loadThumbAsync(Context context, ImageView thumbView, int imageId, int width, int height, ThumbnailCache cache) {
		new LoadThumbnailTask(context, thumbView, imageId, width, height, cache).execute();

	}

	public void displayAlbums(Context context, OnTaskFinishedListener listener) {
		new AlbumsRetrieverTask(context, listener).execute();
	}
}
