/*
 * Drives the photo selection screen on Robolectric and checks its grid, selection rules, sliding
 * panel, create button and album switcher. It opens on Beach, one of three albums. Each test
 * starts from openBeach, which adds the sample pictures, starts the activity with the album list
 * in its intent, and looks up the grid, selected grid and count fields. It then waits until the
 * grid's adapter holds Beach's three photos, since they arrive on the main looper after setup.
 */
package com.brarelix.activities;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarelix.AppTestCase;
import com.brarelix.R;
import com.brarelix.device.Device;
import com.brarelix.model.Album;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.brarelix.activities.MainActivityTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhotoSelectionActivityTest extends AppTestCase {

	private PhotoSelectionActivity activity;
	private GridView grid;
	private GridView selected;
	private TextView count;

	@Before
	public void openBeach() throws Exception {
		addSamplePictures();
		final ArrayList<Album> albums = new ArrayList<Album>();
		albums.add(new Album("Garden", 2, "5"));
		albums.add(new Album("Beach", 3, "3"));
		albums.add(new Album("Snow", 0, "0"));
		// The album list goes in as a Serializable extra under "albums"; Beach's count of 3
		// matches the number of photos the wait below expects.
		final Intent intent = new Intent().putExtra(MainActivity.KEY_ALBUM_NAME, "Beach").putExtra("albums", albums);
		activity = Robolectric.buildActivity(PhotoSelectionActivity.class, intent).setup().visible().get();
		grid = (GridView) activity.findViewById(R.id.gridView);
		selected = (GridView) activity.findViewById(R.id.selectedPhotosGridView);
		count = (TextView) activity.findViewById(R.id.number_of_photos);
		Device.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
	}

	/**
	 * Passes no view and id 0, so the position is all the grid's click listener has to tell photos
	 * apart.
	 */
	private void tapPhoto(int position) {
		grid.performItemClick(null, position, 0);
	}

	/** Draws the screen, as a device does each frame, until the panel's slide has settled. */
	private void settlePanel() {
		// Fifty frames 20 ms apart move the clock on by a second, which the test takes as enough
		// for the slide to finish.
		for (int i = 0; i < 50; i++) {
			Device.draw(activity.getWindow().getDecorView());
			idleFor(20);
		}
	}

	@Test
	public void gridShowsTheAlbumsPhotosAndClosesEachQuery() throws Exception {
		assertEquals(ids(1, 2, 3), ids((Integer) grid.getAdapter().getItem(0), (Integer) grid.getAdapter().getItem(1),
				(Integer) grid.getAdapter().getItem(2)));
		// Waits for the three cells and their thumbnails, so the queries they start have run
		// before every recorded cursor is checked for being closed.
		Device.waitFor(() -> grid.getChildCount() == 3 && Device.thumbnailsShown(grid));
		for (Cursor cursor : mediaStore.cursors) {
			assertTrue(cursor.isClosed());
		}
	}

	@Test
	public void panelOpensOnceAndStaysClosedWhenTheUserClosesIt() {
		final SlidingUpPanelLayout layout = (SlidingUpPanelLayout) activity.findViewById(R.id.sliding_layout);
		// SlidingUpPanelLayout treats its second child as the sliding panel; its top sits at
		// closedTop when collapsed and above it when open.
		final View panel = layout.getChildAt(1);
		final int closedTop = layout.getHeight() - layout.getPanelHeight();
		settlePanel();
		// The panel opens by itself once the screen has settled.
		assertTrue(panel.getTop() < closedTop);

		layout.collapsePane();
		settlePanel();
		assertEquals(closedTop, panel.getTop());
		// Choosing a photo lays the screen out again.
		tapPhoto(0);
		settlePanel();
		// The new layout after the tap must not reopen the panel the user closed.
		assertEquals(closedTop, panel.getTop());
	}

	@Test
	public void tapsAddRemoveAndResetTheSelection() {
		assertEquals("0 photos selected", count.getText().toString());
		tapPhoto(0);
		tapPhoto(2);
		tapPhoto(0);
		tapPhoto(1);
		tapPhoto(1);
		// Grid positions 0, 1, 2 hold photos 1, 2, 3, so the taps add ids 1, 3, 1, 2, 2. Tapping a
		// photo again adds it a second time, and five taps reach the limit without a toast.
		assertEquals("5 photos selected", count.getText().toString());
		assertNull(ShadowToast.getLatestToast());

		tapPhoto(2);
		// The sixth tap is refused with a toast, and the selection stays at five.
		assertEquals("Maximum 5 photos is allowed to select!", ShadowToast.getTextOfLatestToast());
		assertEquals(5, selected.getAdapter().getCount());

		// Removing the second entry leaves the other tap of the same photo.
		selected.performItemClick(null, 2, 0);
		assertEquals("4 photos selected", count.getText().toString());
		// Of 1, 3, 1, 2, 2, the entry at position 2 was the second 1, which leaves 1, 3, 2, 2 in
		// tap order.
		assertEquals(ids(1, 3, 2, 2), ids((Integer) selected.getAdapter().getItem(0), (Integer) selected.getAdapter().getItem(1),
				(Integer) selected.getAdapter().getItem(2), (Integer) selected.getAdapter().getItem(3)));

		activity.findViewById(R.id.reset).performClick();
		assertEquals("0 photos selected", count.getText().toString());
		assertEquals(0, selected.getAdapter().getCount());
		// With nothing selected, the selected grid's empty view is visible.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.selected_images_empty_view).getVisibility());
	}

	@Test
	public void createNeedsAPhotoAndStartsTheCollage() {
		activity.findViewById(R.id.create).performClick();
		assertEquals("Please select at least one photo!", ShadowToast.getTextOfLatestToast());
		// With no photo chosen, create only shows the toast and starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		tapPhoto(2);
		tapPhoto(0);
		activity.findViewById(R.id.create).performClick();
		final Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CollageDrawerActivity.class.getName(), intent.getComponent().getClassName());
		// The ids go out in tap order, 3 then 1, not in grid order.
		assertEquals(ids(3, 1), intent.getIntegerArrayListExtra("image_ids"));
	}

	@Test
	public void actionBarListSwitchesAlbums() throws Exception {
		final Spinner albums = findSpinner(activity.getWindow().getDecorView());
		assertEquals(3, albums.getAdapter().getCount());
		// The open album heads the list, and the others follow in their intent order, Garden then
		// Snow.
		assertEquals("Beach", albums.getAdapter().getItem(0));
		assertEquals("Garden", albums.getAdapter().getItem(1));
		assertEquals("Snow", albums.getAdapter().getItem(2));
		assertEquals(0, albums.getSelectedItemPosition());

		activity.getSupportActionBar().setSelectedNavigationItem(1);
		Device.waitFor(() -> grid.getAdapter().getCount() == 2);
		// Choosing position 1 switches the grid to Garden, whose two photos start with id 4.
		assertEquals(4, grid.getAdapter().getItem(0));
	}

	/**
	 * Depth-first search of the view tree that returns the first Spinner met, or null if there is
	 * none; the test takes that Spinner to be the album list.
	 */
	private static Spinner findSpinner(View view) {
		if (view instanceof Spinner) {
			return (Spinner) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final Spinner spinner = findSpinner(((ViewGroup) view).getChildAt(i));
				if (spinner != null) {
					return spinner;
				}
			}
		}
		return null;
	}
}
