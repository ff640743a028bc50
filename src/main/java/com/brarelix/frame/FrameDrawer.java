/*
 * Draws rectangular frames onto a Canvas and fills each one with a photo from the device's media
 * store. Callers add frames first, then call drawFrames with image IDs, and the frame at index i
 * gets images.get(i). Each ID becomes a content URI, which is resolved to a file path by a
 * content-resolver query. The image is decoded in two passes at a reduced sample size,
 * center-cropped to the frame's size, and drawn at the frame's position.
 */
package com.brarelix.frame;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.brarelix.Constants;
import com.brarelix.model.Frame;
import com.peltarix.bitmap.BitmapUtils;
import com.peltarix.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FrameDrawer {

	/**
	 * Kept in insertion order and never cleared, so a drawer that is reused also redraws every
	 * frame added earlier.
	 */
	private final ArrayList<Frame> allFrames = new ArrayList<Frame>();

	public void addFrame(Frame frame) {
		allFrames.add(frame);
	}

	public void addFrames(Frame... frames) {
		for (Frame frame : frames) {
			allFrames.add(frame);
		}
	}

	public void drawFrames(Context context, Canvas canvas, List<Integer> images) {
		// The loop runs over the frames, not the images, so images needs at least as many IDs as
		// there are frames or get(i) throws; any extra IDs are ignored.
		for (int i = 0; i < allFrames.size(); i++) {
			Frame currentFrame = allFrames.get(i);
			// The decode target is the full display size, which is read again for each frame.
			int heightBitmap = DisplayUtils.getHeight(context);
			int widthBitmap = DisplayUtils.getWidth(context);
			Bitmap originalBitmap = loadScaledBitmap(context,
					images.get(i), widthBitmap, heightBitmap);
			// The drawn size is getWidth minus getX, then truncated to int; for example getX 5 and
			// getWidth 310 give 305.
			float width = currentFrame.getWidth() - currentFrame.getX();
			float height = currentFrame.getHeight() - currentFrame.getY();
			// Scales the source to cover the requested size, then crops its center to exactly that
			// many pixels.
			Bitmap resultBitmap = ThumbnailUtils.extractThumbnail(
					originalBitmap, (int) width, (int) height);
			// A photo that can't be loaded leaves its frame empty.
			if (resultBitmap != null) {
				canvas.drawBitmap(resultBitmap, currentFrame.getX(),
						currentFrame.getY(), null);
			}
		}
	}

	/**
	 * Any exception from path lookup or decoding is printed and swallowed, so the method returns
	 * null and drawFrames leaves that frame empty.
	 */
	public Bitmap loadScaledBitmap(Context context, int imageId, int width,
			int height) {
		Bitmap bitmap = null;
		Uri uri = ContentUris.withAppendedId(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);
		try {
			Log.d(Constants.TAG, "Image Id: " + imageId + ", Uri: " + uri);
			bitmap = decodeURI(context, uri, width, height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	public Bitmap decodeURI(Context context, Uri contentUri, int minWidth,
			int minHeight) {
		// First pass reads only the bounds to pick a sample size
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
		// outHeight.
		options.inJustDecodeBounds = true;

		// The path is looked up once and reused for both decode passes.
		String realPath = getRealPathFromUri(context, contentUri);
		BitmapFactory.decodeFile(realPath, options);

		options.inSampleSize = BitmapUtils.calculateInSampleSize(options,
				minWidth, minHeight);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(realPath, options);
	}

	/**
	 * If the query returns no cursor, the URI's own path is used. Otherwise the DATA column of the
	 * first row is read. An empty result or a missing column makes getString throw, and
	 * loadScaledBitmap catches it.
	 */
	private String getRealPathFromUri(Context context, Uri contentUri) {
		String realPath;
		Cursor cursor = context.getContentResolver().query(contentUri, null,
				null, null, null);
		if (cursor == null) {
			realPath = contentUri.getPath();
		} else {
			try {
				cursor.moveToFirst();
				int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				realPath = cursor.getString(index);
			} finally {
				cursor.close();
			}
		}
		return realPath;
	}
}
