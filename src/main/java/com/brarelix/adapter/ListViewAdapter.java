/*
 * Binds each album to a list row. The name and photo count are set at once, and the thumbnail is
 * requested from the AlbumFacade with this adapter's own ThumbnailCache. Rows are recycled through
 * convertView, so the image view is cleared before each request.
 */
package com.brarelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarelix.R;
import com.brarelix.cache.ThumbnailCache;
import com.brarelix.facade.AlbumFacade;
import com.brarelix.model.Album;

import java.util.ArrayList;

/**
 * One row per album: its name, photo count and thumbnail, which loads in the background.
 */
public class ListViewAdapter extends ArrayAdapter<Album> {

	private final AlbumFacade albumFacade = new AlbumFacade();
	/**
	 * One cache per adapter, handed to every thumbnail request it makes.
	 */
	private final ThumbnailCache cache = new ThumbnailCache(30);
	private final int thumbnailSize;

	public ListViewAdapter(Context context, ArrayList<Album> albums) {
		super(context, R.layout.item_list_view, albums);
		// Thumbnails are square: getView passes this one pixel size as both width and height.
		thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(R.layout.item_list_view, parent, false);
		}
		final Album album = getItem(position);
		((TextView) row.findViewById(R.id.album_name)).setText(album.getName());
		((TextView) row.findViewById(R.id.album_count)).setText(getContext().getString(R.string.photo_count, album.getCount()));

		final ImageView thumbnail = (ImageView) row.findViewById(R.id.thumbnail);
		// A recycled row shows nothing until its own thumbnail arrives.
		thumbnail.setImageDrawable(null);
		// Album keeps the thumbnail id as a String, so it is parsed here; an id that is not a
		// decimal number makes parseInt throw NumberFormatException.
		albumFacade.loadThumbAsync(getContext(), thumbnail, Integer.parseInt(album.getThumbnailId()),
				thumbnailSize, thumbnailSize, cache);
		return row;
	}
}
