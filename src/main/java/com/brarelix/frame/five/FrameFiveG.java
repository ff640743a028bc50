/*
 * Fills five fixed frames, in listing order, with the first five image IDs through FrameDrawer.
 */
package com.brarelix.frame.five;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameFiveG implements IFrameManager {
	
	private Context context;

	public FrameFiveG(Context context) {
		this.context = context;
	}
	
	@Override
	public void drawFrames(Canvas canvas, List<Integer> allImages) {
		// frame1 and frame2 share 5 as their first value. frame3 to frame5 share 170, 145, 100 and
		// step their second value through 5, 110 and 215.
		Frame frame1 = new Frame(5, 5, 160, 100);
		Frame frame2 = new Frame(5, 110, 160, 205);
		Frame frame3 = new Frame(170, 5, 145, 100);
		Frame frame4 = new Frame(170, 110, 145, 100);
		Frame frame5 = new Frame(170, 215, 145, 100);
		
		// A fresh drawer on each call keeps frames from earlier draws out. Fewer than five image
		// IDs makes images.get(i) throw.
		FrameDrawer drawer = new FrameDrawer();
		drawer.addFrames(frame1, frame2, frame3, frame4, frame5);
		drawer.drawFrames(context, canvas, allImages);
	}

}
