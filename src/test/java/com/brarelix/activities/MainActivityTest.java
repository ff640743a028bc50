/*
 * Tests the album list screen and the screens it opens. startAndWaitForAlbums builds MainActivity
 * and waits until its progress bar is gone, which marks the end of album loading. Tests then check
 * list rows, started intents and dialogs. The sample pictures form two buckets, Beach with three
 * photos and Garden with two. The last test saves a collage and reopens MyCollagesActivity to find
 * it listed.
 */
package com.brarelix.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarelix.AppTestCase;
import com.brarelix.R;
import com.brarelix.device.Device;
import com.brarelix.model.Album;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestCase {

	private MainActivity startAndWaitForAlbums() throws Exception {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		// Albums load in the background; the progress bar turns GONE when loading ends, whether or
		// not any album was found.
		Device.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		return activity;
	}

	@Test
	public void listsEachAlbumWithNameCountAndThumbnail() throws Exception {
		addSamplePictures();
		final MainActivity activity = startAndWaitForAlbums();
		final ListView list = (ListView) activity.findViewById(R.id.listView);
		// Thumbnails arrive after the text, so the wait needs both rows and their thumbnails in
		// place.
		Device.waitFor(() -> list.getChildCount() == 2 && Device.thumbnailsShown(list));

		// Rows are keyed by album name, so the check does not depend on the order the albums come
		// in.
		final Map<String, String> shown = new HashMap<String, String>();
		for (int i = 0; i < 2; i++) {
			final View row = list.getChildAt(i);
			shown.put(((TextView) row.findViewById(R.id.album_name)).getText().toString(),
					((TextView) row.findViewById(R.id.album_count)).getText().toString());
		}
		assertEquals("3 photos", shown.get("Beach"));
		assertEquals("2 photos", shown.get("Garden"));
		// The noImages text stays hidden when albums exist.
		assertEquals(View.GONE, activity.findViewById(R.id.noImages).getVisibility());
	}

	@Test
	public void emptyStoreShowsNoImagesText() throws Exception {
		final MainActivity activity = startAndWaitForAlbums();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.noImages).getVisibility());
		// With no pictures, the list gets no adapter and the noImages text shows instead.
		assertNull(((ListView) activity.findViewById(R.id.listView)).getAdapter());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void tappingAnAlbumOpensItsPhotoSelection() throws Exception {
		addSamplePictures();
		final MainActivity activity = startAndWaitForAlbums();
		final ListView list = (ListView) activity.findViewById(R.id.listView);
		Device.waitFor(() -> list.getChildCount() == 2);
		final View row = list.getChildAt(1);
		final String name = ((TextView) row.findViewById(R.id.album_name)).getText().toString();

		// A tap on the second row must start PhotoSelectionActivity with that row's album name and
		// the whole album list, two entries here.
		list.performItemClick(row, 1, list.getItemIdAtPosition(1));

		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PhotoSelectionActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(name, intent.getStringExtra(MainActivity.KEY_ALBUM_NAME));
		assertEquals(2, ((ArrayList<Album>) intent.getSerializableExtra("albums")).size());
	}

	@Test
	public void aboutShowsItsDialog() throws Exception {
		final MainActivity activity = startAndWaitForAlbums();
		shadowOf(activity).clickMenuItem(R.id.action_about);
		// The dialog fragment is shown through a fragment transaction, so the looper is idled
		// before the latest dialog is read.
		idleFor(100);

		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals(activity.getString(R.string.about_message), shadowOf(dialog).getMessage());
	}

	@Test
	public void myCollagesShowsTheSavedCollages() throws Exception {
		addSamplePictures();
		final MainActivity activity = startAndWaitForAlbums();
		shadowOf(activity).clickMenuItem(R.id.action_my_collages);
		final Intent myCollages = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyCollagesActivity.class.getName(), myCollages.getComponent().getClassName());

		// None saved yet.
		MyCollagesActivity screen = Robolectric.buildActivity(MyCollagesActivity.class, myCollages).setup().get();
		final View noCollages = screen.findViewById(R.id.noCollages);
		// MyCollagesActivity sets its empty view only once the album task ends, so this text
		// turning VISIBLE shows the empty result has arrived.
		Device.waitFor(() -> noCollages.getVisibility() == View.VISIBLE);

		// Ids 1 and 4 are sample photos, one from Beach and one from Garden.
		final Intent collage = new Intent().putIntegerArrayListExtra(PhotoSelectionActivity.IMAGES_ARRAY, ids(1, 4));
		final CollageDrawerActivity drawer = Robolectric.buildActivity(CollageDrawerActivity.class, collage).setup().visible().get();
		shadowOf(drawer).clickMenuItem(R.id.save);
		idleFor(300);
		// The five sample pictures plus the saved collage make six media store entries once the
		// new file has been scanned.
		Device.waitFor(() -> mediaStore.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				null, null, null, null).getCount() == 6);

		// A fresh screen runs the album task again, which now finds the one saved collage.
		screen = Robolectric.buildActivity(MyCollagesActivity.class, myCollages).setup().get();
		final GridView grid = (GridView) screen.findViewById(R.id.gridView);
		Device.waitFor(() -> grid.getAdapter() != null);
		assertEquals(1, grid.getAdapter().getCount());
		assertEquals(View.GONE, screen.findViewById(R.id.noCollages).getVisibility());
	}

	/**
	 * Boxes the given ids into a mutable ArrayList, the type that putIntegerArrayListExtra takes;
	 * CollageDrawerActivityTest imports it statically.
	 */
	static ArrayList<Integer> ids(Integer... ids) {
		final ArrayList<Integer> list = new ArrayList<Integer>();
		for (Integer id : ids) {
			list.add(id);
		}
		return list;
	}
}
