package com.brarelix;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.brarelix.device.Device;
import com.brarelix.device.MediaStoreProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app on Robolectric with the media store stand-in, drawing for real.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestCase {

	/** Colours of stubs/pictures, by media store id: Beach sand, sea, sunset; Garden grass, rose. */
	protected static final int[] PHOTO_COLORS = { 0, 0xFFE0C068, 0xFF1E88E5, 0xFFF4511E, 0xFF43A047, 0xFFD81B60 };

	protected MediaStoreProvider mediaStore;

	@Before
	public void setUpDevice() throws Exception {
		// The preferences singleton would otherwise outlive the application of the test before.
		final Field prefs = ApplicationPreferences.class.getDeclaredField("prefs");
		prefs.setAccessible(true);
		prefs.set(null, null);
		mediaStore = MediaStoreProvider.register();
	}

	protected void addSamplePictures() {
		Device.addPictures(mediaStore, new File("stubs/pictures"));
	}

	/** Runs what the main looper has due within the next ms milliseconds. */
	protected static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** The colour at a point of the 320x480 design space, scaled to the screen as Frame does. */
	protected static int colorAt(Bitmap bitmap, float x, float y) {
		final CollageApplication app = CollageApplication.getInstance();
		return bitmap.getPixel((int) (x * app.getScreenWidth() / 320), (int) (y * app.getScreenHeight() / 480));
	}

	/** Within a few levels per channel, as JPEG keeps plain colours. */
	protected static void assertColor(int expected, int actual) {
		final int diff = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
				+ Math.abs(Color.blue(expected) - Color.blue(actual));
		assertTrue(String.format("expected %08X, was %08X", expected, actual), diff < 24);
	}
}
