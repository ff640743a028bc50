/*
 * Draws a fixed two-frame layout: the frames are built from constants and handed in order to a
 * per-call FrameDrawer, which then draws the image list.
 */
package com.brarelix.frame.two;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameTwoE implements IFrameManager {
    private final Context context;

    public FrameTwoE(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        Frame f1 = new Frame(5, 5, 310, 115);
        Frame f2 = new Frame(5, 125, 310, 190);

        // A new drawer on each call keeps frames from an earlier draw out of later ones.
        FrameDrawer frameDrawer = new FrameDrawer();
        frameDrawer.addFrames(f1, f2);
        frameDrawer.drawFrames(context, canvas, images);
    }
}
