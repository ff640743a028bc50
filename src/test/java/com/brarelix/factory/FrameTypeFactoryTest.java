/*
 * Checks both factories against the FrameType names. FrameTypeFactory must turn a thumbnail
 * drawable and a photo count into the matching type. FrameManagerFactory must build the class
 * named after each type.
 */
package com.brarelix.factory;

import com.brarelix.R;
import com.brarelix.enums.FrameType;
import com.brarelix.manager.FrameManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class FrameTypeFactoryTest {

	@Test
	public void everyThumbnailMapsToItsFrameType() throws Exception {
		for (FrameType type : FrameType.values()) {
			if (type == FrameType.ONE) {
				continue;
			}
			// TWO_A is drawn by the thumbnail twoa.
			final int thumbnail = R.drawable.class.getField(type.name().replace("_", "").toLowerCase(Locale.ROOT)).getInt(null);
			assertEquals(type, FrameTypeFactory.create(thumbnail, type.getLength()));
		}
		// ONE is skipped in the loop and checked here: a count of 1 gives ONE even with the
		// thumbnail fivei.
		assertEquals(FrameType.ONE, FrameTypeFactory.create(R.drawable.fivei, 1));
		// A thumbnail of another count falls back to the count's first layout.
		assertEquals(FrameType.THREE_A, FrameTypeFactory.create(R.drawable.fourb, 3));
		// Counts 0 and 6 must throw. fail raises an AssertionError, which the RuntimeException
		// catch does not swallow.
		for (int unsupported : new int[] { 0, 6 }) {
			try {
				FrameTypeFactory.create(R.drawable.twoa, unsupported);
				fail("count " + unsupported);
			} catch (RuntimeException expected) {
			}
		}
	}

	@Test
	public void everyFrameTypeIsDrawnByItsNamesake() {
		for (FrameType type : FrameType.values()) {
			// TWO_A is drawn by FrameTwoA.
			final StringBuilder name = new StringBuilder("Frame");
			for (String part : type.name().split("_")) {
				// Each part keeps its first letter and lowercases the rest, so TWO_A gives Two and
				// A.
				name.append(part.charAt(0)).append(part.substring(1).toLowerCase(Locale.ROOT));
			}
			assertEquals(name.toString(), FrameManagerFactory.create(RuntimeEnvironment.getApplication(), type).getClass().getSimpleName());
		}
	}
}
