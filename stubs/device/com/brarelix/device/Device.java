/*
 * The start, not a test: runs the app on Robolectric, the Android host here, with the media store
 * stand-in as the device's pictures. `mvn -B test -Dtest=Device -Dpictures=FOLDER` adds every
 * picture under FOLDER (one album per folder; stubs/pictures when no folder is given), starts the
 * launcher activity that the manifest names, waits until the album list has loaded, prints the
 * albums that it shows and writes a picture of the screen to target/device.png.
 */
package com.brarelix.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarelix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {

	@Test
	public void start() throws Exception {
		addPictures(MediaStoreProvider.register(), new File(System.getProperty("pictures", "stubs/pictures")));

		final Context context = RuntimeEnvironment.getApplication();
		final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		final Class<Activity> launcherClass = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
		final Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().visible().get();

		final ListView list = (ListView) activity.findViewById(R.id.listView);
		waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
		// The rows are laid out, and their thumbnails load, after the list arrives.
		waitFor(() -> thumbnailsShown(list));

		System.out.println("Albums shown: " + list.getChildCount());
		for (int i = 0; i < list.getChildCount(); i++) {
			final View row = list.getChildAt(i);
			System.out.println(((TextView) row.findViewById(R.id.album_name)).getText() + ": "
					+ ((TextView) row.findViewById(R.id.album_count)).getText());
		}

		final File png = new File("target/device.png");
		final OutputStream out = new FileOutputStream(png);
		draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screen: " + png.getAbsolutePath());
	}

	/**
	 * Whether the list's items are laid out and each shown one has its thumbnail.
	 */
	public static boolean thumbnailsShown(AbsListView list) {
		if (list.getCount() > 0 && list.getChildCount() == 0) {
			return false;
		}
		for (int i = 0; i < list.getChildCount(); i++) {
			if (((ImageView) list.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Draws the view, as it is laid out, into a new bitmap.
	 */
	public static Bitmap draw(View view) {
		final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * Adds every picture of each subfolder of folder, the subfolder being its album, in the order
	 * of their names.
	 */
	public static void addPictures(MediaStoreProvider mediaStore, File folder) {
		final File[] albums = folder.listFiles();
		Arrays.sort(albums);
		for (File album : albums) {
			final File[] pictures = album.listFiles();
			Arrays.sort(pictures);
			for (File picture : pictures) {
				mediaStore.scan(picture);
			}
		}
	}

	/**
	 * Runs the main looper, where the app's background tasks deliver their results, until the
	 * condition holds; fails after ten seconds.
	 */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		final long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Timed out waiting for the app");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
