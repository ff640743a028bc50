/*
 * Decodes one image from the media store at a reduced size on a background thread, stores it in an
 * optional cache, and shows it in an ImageView on the UI thread. loadScaledImage builds the
 * content URI from the id. getRealPathFromUri resolves that URI to a file path. decodeURI then
 * decodes the file in two passes, sized by the requested width and height.
 */
package com.brarelix.task;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.brarelix.Constants;
import com.brarelix.cache.ThumbnailCache;
import com.peltarix.bitmap.BitmapUtils;

public class LoadThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
	
	private final int width;
	private final int height;
	private final int id;
	private final Context context;
	private final ImageView imageView;
	private final ThumbnailCache cache;

	public LoadThumbnailTask(final Context context, final ImageView imageView, int imageId, int width, int height, ThumbnailCache cache) {
		this.context = context;
		this.id = imageId;
		this.width = width;
		this.height = height;
		this.imageView = imageView;
		this.cache = cache;
	}
	
	@Override
	protected Bitmap doInBackground(Void... params) {
		// Any exception leaves the result null, and onPostExecute then leaves the ImageView
		// unchanged.
		Bitmap bitmap = null;
		try {
			bitmap = loadScaledImage(context,id,width,height);
		} catch (Exception e) {
			Log.d(Constants.TAG, "Error retrieving the bitmap.");
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		if (result != null) {
			imageView.setImageBitmap(result);
		}
	}

	public  Bitmap loadScaledImage(Context context, int imageId, int width, int height) {
	        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
	        Bitmap bitmap = null;
	        try {
				Log.d(Constants.TAG, "Image Id: " + imageId + ", Uri: " + uri);
	        	bitmap = decodeURI(uri);
	        	// The bitmap is cached under the image id as soon as decoding returns, before it
	        	// reaches the view; a null cache skips this step.
	        	if (cache != null) {
	        		cache.put(imageId, bitmap);
	        	}
			} catch (Exception e) {
				e.printStackTrace();
			}
	        return bitmap;
	}
	
	public Bitmap decodeURI(Uri uri) {
		// First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight without
	    // allocating pixels, and the sample-size calculation uses those values.
	    options.inJustDecodeBounds = true;
	    String filePath = getRealPathFromUri(uri);
	    BitmapFactory.decodeFile(filePath, options);

	    // Calculate inSampleSize
	    options.inSampleSize = BitmapUtils.calculateInSampleSize(options, width, height);

	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
	    // The second pass loads pixels downsampled by the inSampleSize just computed, instead of
	    // at full resolution.
	    return BitmapFactory.decodeFile(filePath, options);
	}
	
	private String getRealPathFromUri(Uri contentUri) {
        String res = null;
        ContentResolver resolver = this.context.getContentResolver();
        Cursor cursor = resolver.query(contentUri, null, null, null, null);
        // When the resolver returns no cursor, the URI's own path is used as the file path.
        if(cursor == null) {
        	res = contentUri.getPath();
        } else {
        	try {
        		cursor.moveToFirst(); 
        		// Reads the first row's DATA column as the file path; the finally block closes the
        		// cursor even if this read throws.
        		int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        		res = cursor.getString(idx); 
        	} finally {
        		cursor.close();
        	}
        }
        return res;
    }


}
