/*
 * Draws a four-cell layout onto a canvas. Each call builds four fixed cells and passes them, with
 * the image list and the stored context, to a new FrameDrawer, so nothing carries over between
 * calls.
 */
package com.brarelix.frame.four;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameFourA implements IFrameManager {

    private final Context context;

    public FrameFourA(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, these give three 100-unit squares along the top at
        // x 5, 110 and 215, and one 310 by 205 cell filling the space below.
        final Frame frame1 = new Frame(5f, 5f, 100f, 100f);
        final Frame frame2 = new Frame(110f, 5f, 100f, 100f);
        final Frame frame3 = new Frame(215f, 5f, 100f, 100f);
        final Frame frame4 = new Frame(5f, 110f, 310f, 205f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
