/*
 * Places five fixed frames on the canvas and fills them, in listing order, with the first five
 * image IDs through FrameDrawer.
 */
package com.brarelix.frame.five;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameFiveB implements IFrameManager {

	private Context context;

	public FrameFiveB(Context context) {
		this.context = context;
	}

	@Override
	public void drawFrames(Canvas canvas, List<Integer> allImages) {
		// The first three share 5 as their second value and 100, 140 as the last two, and step
		// their first value through 5, 110 and 215.
		Frame frame1 = new Frame(5, 5, 100, 140);
		Frame frame2 = new Frame(110, 5, 100, 140);
		Frame frame3 = new Frame(215, 5, 100, 140);
		Frame frame4 = new Frame(5, 150, 155, 165);
		Frame frame5 = new Frame(165, 150, 150, 165);

		// A fresh drawer on each call keeps earlier frames from being redrawn. allImages needs at
		// least five entries.
		FrameDrawer drawer = new FrameDrawer();
		drawer.addFrames(frame1, frame2, frame3, frame4, frame5);
		drawer.drawFrames(context, canvas, allImages);
	}

}
