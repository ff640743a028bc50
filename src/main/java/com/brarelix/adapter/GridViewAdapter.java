package com.brarelix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.brarelix.R;
import com.brarelix.cache.ThumbnailCache;
import com.brarelix.facade.AlbumFacade;

import java.util.ArrayList;

/**
 * One cell per image id, showing its thumbnail. The list is kept as given, not copied, so a caller
 * that changes it only has to call notifyDataSetChanged.
 */
public class GridViewAdapter extends ArrayAdapter<Integer> {

	private final AlbumFacade albumFacade = new AlbumFacade();
	private final ThumbnailCache cache = new ThumbnailCache(60);
	private final int layoutId;
	private final int thumbnailSize;

	public GridViewAdapter(Context context, ArrayList<Integer> images) {
		this(context, images, R.layout.item_grid_view);
	}

	/**
	 * layoutId is the cell's layout; it must hold an ImageView with the id thumbnail.
	 */
	public GridViewAdapter(Context context, ArrayList<Integer> images, int layoutId) {
		super(context, layoutId, images);
		this.layoutId = layoutId;
		thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		if (cell == null) {
			cell = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		}
		final ImageView thumbnail = (ImageView) cell.findViewById(R.id.thumbnail);
		// A recycled cell shows nothing until its own thumbnail arrives.
		thumbnail.setImageDrawable(null);
		albumFacade.loadThumbAsync(getContext(), thumbnail, getItem(position), thumbnailSize, thumbnailSize, cache);
		return cell;
	}
}
