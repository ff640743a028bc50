/*
 * Checks AlbumsRetrieverTask's two steps on hand-built cursors. retrieveAlbums folds image rows
 * into a map from bucket name to "count lastId", and initAlbums turns that map into Album objects.
 */
package com.brarelix.task;

import android.database.MatrixCursor;

import com.brarelix.Constants;
import com.brarelix.model.Album;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlbumsRetrieverTaskTest {

	@Test
	public void countsPerBucketWithTheLastIdAsThumbnail() {
		// Both constructor arguments are null, since only the two conversion methods are called.
		final AlbumsRetrieverTask task = new AlbumsRetrieverTask(null, null);
		final MatrixCursor cursor = new MatrixCursor(Constants.IMAGE_PROJECTION);
		cursor.addRow(new Object[] { 7, "1", "Beach", 0 });
		cursor.addRow(new Object[] { 8, "2", "Garden", 0 });
		cursor.addRow(new Object[] { 9, "1", "Beach", 0 });

		final HashMap<String, String> albums = task.retrieveAlbums(cursor);
		// Beach's rows 7 and 9 give a count of 2 and the later id, 9, as its thumbnail.
		assertEquals("2 9", albums.get("Beach"));
		assertEquals("1 8", albums.get("Garden"));

		final ArrayList<Album> list = task.initAlbums(albums);
		assertEquals(2, list.size());
		// A HashMap keeps no order, so Beach is picked out by name.
		final Album beach = list.get(0).getName().equals("Beach") ? list.get(0) : list.get(1);
		assertEquals(2, beach.getCount());
		assertEquals("9", beach.getThumbnailId());

		// Pictures at the storage root have no bucket name.
		final MatrixCursor root = new MatrixCursor(Constants.IMAGE_PROJECTION);
		root.addRow(new Object[] { 10, "3", null, 0 });
		root.addRow(new Object[] { 11, "3", null, 0 });
		// Rows with a null name are grouped under the null key.
		assertEquals("2 11", task.retrieveAlbums(root).get(null));

		// A null cursor and an empty cursor both give an empty map rather than an error.
		assertTrue(task.retrieveAlbums(null).isEmpty());
		assertTrue(task.retrieveAlbums(new MatrixCursor(Constants.IMAGE_PROJECTION)).isEmpty());
	}
}
