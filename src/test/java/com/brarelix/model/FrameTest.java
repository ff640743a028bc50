package com.brarelix.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

	@Test
	@Config(qualifiers = "w640dp-h720dp-mdpi")
	public void scalesTheDesignSpaceToTheScreenPerAxis() {
		// 320x480 design space on a 640x720 screen: x doubles, y grows by half.
		final Frame frame = new Frame(10, 20, 100, 40);
		assertEquals(20f, frame.getX(), 0.001f);
		assertEquals(30f, frame.getY(), 0.001f);
		// Width and height hold the right and bottom edges.
		assertEquals(220f, frame.getWidth(), 0.001f);
		assertEquals(90f, frame.getHeight(), 0.001f);
	}
}
