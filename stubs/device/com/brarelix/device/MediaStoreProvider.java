/*
 * Stand-in for the device's media store (authority "media"), which Robolectric, the Android host
 * here, does not have. It keeps MediaStore.Images.Media rows in SQLite, answers queries with their
 * projection, selection and order, and a row by id, and takes the call that the media scanner
 * makes on SDK 35 ("scan_file"), which adds a picture file to its folder's album.
 */
package com.brarelix.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaStoreProvider extends ContentProvider {

	private static final String TABLE = "images";

	private SQLiteDatabase db;

	/** Every cursor that query has handed out, so that a test can tell whether each was closed. */
	public final List<Cursor> cursors = new CopyOnWriteArrayList<Cursor>();

	/**
	 * Registers a new, empty media store for the running application.
	 */
	public static MediaStoreProvider register() {
		return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, bucket_id TEXT,"
				+ " bucket_display_name TEXT, datetaken INTEGER, _data TEXT)");
		return true;
	}

	/**
	 * Adds a picture file, as the media scanner does, and returns its content Uri.
	 */
	public Uri scan(File file) {
		final File folder = file.getAbsoluteFile().getParentFile();
		final ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
		values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(folder.getPath().toLowerCase(Locale.ROOT).hashCode()));
		values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder.getName());
		values.put(MediaStore.Images.Media.DATE_TAKEN, file.lastModified());
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert(TABLE, null, values));
	}

	/**
	 * The media scanner's call: arg is the file's path. A missing file is not added, and the
	 * answer then holds no Uri.
	 */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		final Bundle out = new Bundle();
		final File file = new File(arg);
		if ("scan_file".equals(method) && file.isFile()) {
			out.putParcelable(Intent.EXTRA_STREAM, scan(file));
		}
		return out;
	}

	/**
	 * A Uri that ends in an id (content://media/external/images/media/ID) selects that row alone.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (uri.getPathSegments().size() > 3) {
			selection = MediaStore.Images.Media._ID + "=?";
			selectionArgs = new String[] { uri.getLastPathSegment() };
		}
		final Cursor cursor = db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
		cursors.add(cursor);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Pictures are added by scanning them");
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException();
	}
}
