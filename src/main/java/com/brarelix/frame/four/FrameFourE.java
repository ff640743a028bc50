/*
 * Draws a four-cell layout onto a canvas. Each call builds the cells and passes them, with the
 * image list and the stored context, to a new FrameDrawer.
 */
package com.brarelix.frame.four;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameFourE implements IFrameManager {

    private final Context context;

    public FrameFourE(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, a 310 by 205 cell sits on top. Three 100-unit
        // squares fill the bottom row starting at y 215 = 5+205+5, at x 5, 110 and 215.
        final Frame frame1 = new Frame(5f, 5f, 310f, 205f);
        final Frame frame2 = new Frame(5f, 215f, 100f, 100f);
        final Frame frame3 = new Frame(110f, 215f, 100f, 100f);
        final Frame frame4 = new Frame(215f, 215f, 100f, 100f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
