/*
 * Draws one frame, filled with the first ID in allImages, and uses the Context stored at
 * construction to load the image.
 */
package com.brarelix.frame;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameOne implements IFrameManager {

	private final Context context;

	public FrameOne(Context context) {
		this.context = context;
	}

	@Override
	public void drawFrames(Canvas canvas, List<Integer> allImages) {
		Frame frame1 = new Frame(5, 5, 310, 310);

		// A new drawer is made on every call so frames don't pile up across redraws. allImages
		// must not be empty.
		FrameDrawer drawer = new FrameDrawer();
		drawer.addFrame(frame1);
		drawer.drawFrames(context, canvas, allImages);
	}

}
