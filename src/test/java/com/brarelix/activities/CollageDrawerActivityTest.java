/*
 * Checks the collage screen end to end. Each test adds the sample pictures and opens
 * CollageDrawerActivity with media store ids in its intent. It then draws the collage view into a
 * bitmap and samples colours at points of the 320x480 design space. Menu clicks idle the main
 * looper long enough for the save to finish, so files, toasts, dialogs and the preference counters
 * for tutorials, rating and ads can be checked right after. Collages go to the Photo Collage
 * folder of external storage, which the tests read directly.
 */
package com.brarelix.activities;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.brarelix.AppTestCase;
import com.brarelix.ApplicationPreferences;
import com.brarelix.R;
import com.brarelix.device.Device;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import static com.brarelix.activities.MainActivityTest.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollageDrawerActivityTest extends AppTestCase {

	/** Centres of the frames of each count's default layout, in the 320x480 design space. */
	private static final float[][][] DEFAULT_FRAME_CENTRES = {
			{ { 160, 160 } },
			{ { 160, 100 }, { 160, 257 } },
			{ { 70, 70 }, { 70, 227 }, { 227, 160 } },
			{ { 107, 97 }, { 265, 50 }, { 265, 145 }, { 160, 255 } },
			{ { 107, 107 }, { 265, 55 }, { 265, 160 }, { 55, 265 }, { 212, 265 } } };

	private File collages;

	@Before
	public void addPictures() {
		addSamplePictures();
		// The folder the save writes to. savedFiles lists it, and one test blocks it with a plain
		// file.
		collages = new File(Environment.getExternalStorageDirectory(), "Photo Collage");
	}

	/**
	 * The ids go under PhotoSelectionActivity's key, as the selection screen passes them. The
	 * short idle lets posted work run before the view is drawn.
	 */
	private static CollageDrawerActivity open(ArrayList<Integer> images) {
		final Intent intent = new Intent().putIntegerArrayListExtra(PhotoSelectionActivity.IMAGES_ARRAY, images);
		final CollageDrawerActivity activity = Robolectric.buildActivity(CollageDrawerActivity.class, intent).setup().visible().get();
		idleFor(20);
		return activity;
	}

	private static Bitmap collageOf(CollageDrawerActivity activity) {
		return Device.draw(activity.findViewById(R.id.collage_drawer_view));
	}

	private static void clickMenu(CollageDrawerActivity activity, int id) {
		// Idles 300 ms so the work the item posts to the main looper in that time has run before
		// the caller checks.
		shadowOf(activity).clickMenuItem(id);
		idleFor(300);
	}

	/** The dialog hands a button's click on through the main looper. */
	private static void clickButton(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		idleFor(20);
	}

	private File[] savedFiles() {
		final File[] files = collages.listFiles();
		// listFiles returns null while the folder does not exist, as before the first save, so
		// callers get an empty array instead.
		return files == null ? new File[0] : files;
	}

	@Test
	public void drawsEachCountInItsDefaultLayout() {
		// Each pass opens a new activity with the first count ids. Frame i of the default layout
		// should show photo i+1; for example, with count 3 the third centre (227, 160) shows photo
		// 3's colour.
		for (int count = 1; count <= 5; count++) {
			final ArrayList<Integer> images = ids(1, 2, 3, 4, 5);
			final Bitmap collage = collageOf(open(new ArrayList<Integer>(images.subList(0, count))));
			for (int frame = 0; frame < count; frame++) {
				final float[] centre = DEFAULT_FRAME_CENTRES[count - 1][frame];
				assertColor(PHOTO_COLORS[frame + 1], colorAt(collage, centre[0], centre[1]));
			}
		}
	}

	@Test
	public void leavesTheFrameOfAPhotoThatCannotBeLoadedEmpty() {
		// A picture that the media store still lists but whose file is gone.
		final long gone = ContentUris.parseId(mediaStore.scan(new File(collages, "gone.jpg")));
		// Two ids choose the two-frame layout. The frame whose file is missing keeps the white
		// background.
		final Bitmap collage = collageOf(open(ids(1, (int) gone)));
		assertColor(PHOTO_COLORS[1], colorAt(collage, 160, 100));
		assertColor(Color.WHITE, colorAt(collage, 160, 257));
	}

	@Test
	public void changeFrameTogglesThePanelAndRedrawsInTheTappedLayout() {
		final CollageDrawerActivity activity = open(ids(1, 2));
		final View panel = activity.findViewById(R.id.horizontal_scroll_view);
		// The frames panel starts hidden.
		assertEquals(View.INVISIBLE, panel.getVisibility());
		// TWO_F puts photo 1 above photo 2.
		assertColor(PHOTO_COLORS[1], colorAt(collageOf(activity), 240, 100));

		clickMenu(activity, R.id.change_frame);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// For two photos, the panel offers six layouts.
		assertEquals(6, ((ViewGroup) activity.findViewById(R.id.frames_container)).getChildCount());

		// The panel's views carry their layout's drawable id as view id, so the TWO_A entry is
		// found by R.drawable.twoa.
		final View twoA = activity.findViewById(R.drawable.twoa);
		twoA.performClick();
		// The tapped layout is marked with the caption_border background.
		assertEquals(R.drawable.caption_border, shadowOf(twoA.getBackground()).getCreatedFromResId());
		idleFor(20);
		// TWO_A puts them side by side.
		assertColor(PHOTO_COLORS[2], colorAt(collageOf(activity), 240, 100));

		// A second change_frame click hides the panel again.
		clickMenu(activity, R.id.change_frame);
		assertEquals(View.INVISIBLE, panel.getVisibility());
	}

	@Test
	public void shuffleRotatesThePhotosAndShowsItsTutorialOnce() {
		final CollageDrawerActivity activity = open(ids(1, 2, 3));
		// Shuffle moves each photo one frame on: photo 3 lands in frame 1, photo 1 in frame 2 and
		// photo 2 in frame 3.
		clickMenu(activity, R.id.shuffle);

		final Bitmap collage = collageOf(activity);
		assertColor(PHOTO_COLORS[3], colorAt(collage, 70, 70));
		assertColor(PHOTO_COLORS[1], colorAt(collage, 70, 227));
		assertColor(PHOTO_COLORS[2], colorAt(collage, 227, 160));
		final AlertDialog tutorial = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.shuffle_photos), shadowOf(tutorial).getTitle());

		// Once dismissed, the tutorial must not come back: a second shuffle creates no new dialog
		// but still rotates, so frame 1 now shows photo 2.
		tutorial.dismiss();
		clickMenu(activity, R.id.shuffle);
		assertSame(tutorial, ShadowDialog.getLatestDialog());
		assertFalse(tutorial.isShowing());
		assertColor(PHOTO_COLORS[2], colorAt(collageOf(activity), 70, 70));
	}

	@Test
	public void saveWritesTheCollageAndAddsItToTheMediaStore() throws Exception {
		final CollageDrawerActivity activity = open(ids(1, 2));
		clickMenu(activity, R.id.save);

		assertEquals(activity.getString(R.string.successfully_saved), ShadowToast.getTextOfLatestToast());
		final File[] saved = savedFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("PhotoCollage_\\d+\\.jpg"));
		final Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		assertColor(PHOTO_COLORS[1], colorAt(jpeg, 160, 100));
		assertColor(PHOTO_COLORS[2], colorAt(jpeg, 160, 257));

		// The media store learns of the new file in the background, so the test waits until the
		// Photo Collage bucket holds one entry.
		Device.waitFor(() -> mediaStore.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?", new String[] { "Photo Collage" }, null).getCount() == 1);

		// The first save also shows a tutorial titled with the success text. A second save shows
		// none, so the latest dialog stays the same object.
		final AlertDialog tutorial = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.successfully_saved), shadowOf(tutorial).getTitle());
		tutorial.dismiss();
		clickMenu(activity, R.id.save);
		assertSame(tutorial, ShadowDialog.getLatestDialog());
	}

	@Test
	public void saveAndShareToastWhenTheFileCannotBeWritten() throws Exception {
		// A file where the folder should be makes both mkdir and the write fail.
		assertTrue(collages.createNewFile());
		final CollageDrawerActivity activity = open(ids(1, 2));
		clickMenu(activity, R.id.save);
		assertEquals(activity.getString(R.string.cant_save_the_image), ShadowToast.getTextOfLatestToast());
		// No dialog at all follows a failed save.
		assertNull(ShadowDialog.getLatestDialog());

		// Cleared so the next check sees only the toast from share.
		ShadowToast.reset();
		clickMenu(activity, R.id.share);
		assertEquals(activity.getString(R.string.cant_save_the_image), ShadowToast.getTextOfLatestToast());
		// Share saves first, so the same failure stops it before any chooser is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rateDialogFromTheThirdSaveUntilNeverOrRate() {
		final CollageDrawerActivity activity = open(ids(1, 2));
		final ApplicationPreferences prefs = ApplicationPreferences.getInstance(activity);
		// Save 1 shows the tutorial, dismissed here. Save 2 brings the rate counter to 2 with no
		// new dialog. Save 3 is the first to ask for a rating.
		clickMenu(activity, R.id.save);
		ShadowDialog.getLatestDialog().dismiss();
		clickMenu(activity, R.id.save);
		assertEquals(2, prefs.getRateCounter());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		clickMenu(activity, R.id.save);
		AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rate_app_title), shadowOf(rate).getTitle());
		// Neutral resets the counter to 0. Two more saves then pass without a dialog, and the
		// third asks again.
		clickButton(rate, DialogInterface.BUTTON_NEUTRAL);
		assertEquals(0, prefs.getRateCounter());

		clickMenu(activity, R.id.save);
		clickMenu(activity, R.id.save);
		assertSame(rate, ShadowDialog.getLatestDialog());
		clickMenu(activity, R.id.save);
		rate = ShadowAlertDialog.getLatestAlertDialog();
		// Negative marks the rate dialog as shown. After that, saves no longer ask, and no store
		// page is ever opened.
		clickButton(rate, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(prefs.isRateDialogShown());
		clickMenu(activity, R.id.save);
		assertSame(rate, ShadowDialog.getLatestDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void rateOpensTheStorePage() {
		final CollageDrawerActivity activity = open(ids(1, 2));
		final ApplicationPreferences prefs = ApplicationPreferences.getInstance(activity);
		// Two increments put the counter where the next save shows the rate dialog.
		prefs.incrementRateCounter();
		prefs.incrementRateCounter();
		// Else the first save's tutorial would show over the rate dialog.
		prefs.setSaveTutorialShown();
		clickMenu(activity, R.id.save);
		clickButton(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

		assertTrue(prefs.isRateDialogShown());
		final Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store URI is built from the application's package name.
		assertEquals(Uri.parse("market://details?id=com.brarelix"), store.getData());
	}

	@Test
	public void shareSavesThenOffersTheFile() {
		final CollageDrawerActivity activity = open(ids(1, 2));
		// Share writes the collage file first and then offers it through a chooser.
		clickMenu(activity, R.id.share);

		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		final Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		// The stream URI points at the file this share just saved.
		assertEquals(savedFiles()[0], new File(uri.getPath()));
	}

	@Test
	public void backHidesTheFramesPanelFirstAndUpLeaves() {
		CollageDrawerActivity activity = open(ids(1, 2));
		clickMenu(activity, R.id.change_frame);
		// While the panel is open, back only hides it.
		activity.onBackPressed();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.horizontal_scroll_view).getVisibility());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());

		activity = open(ids(1, 2));
		// The Up item finishes the screen at once.
		clickMenu(activity, android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void everyThirdLeaveAsksForTheInterstitial() {
		// This activity only supplies a context for the preferences.
		final ApplicationPreferences prefs = ApplicationPreferences.getInstance(open(ids(1)));
		// The ads counter goes up by one per leave and wraps after 2, so four leaves in a row read
		// 1, 2, 0, 1.
		final int[] expected = { 1, 2, 0, 1 };
		for (int counter : expected) {
			final CollageDrawerActivity activity = open(ids(1));
			activity.onBackPressed();
			assertTrue(activity.isFinishing());
			assertEquals(counter, prefs.getAdsCounter());
		}
	}
}
