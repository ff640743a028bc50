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

public class FrameFourH implements IFrameManager {

    private final Context context;

    public FrameFourH(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, a 205 by 185 cell has two 100 by 90 cells stacked
        // to its right (5+90+5 = 100). All three sit above a 310 by 120 strip at y 195.
        final Frame frame1 = new Frame(5f, 5f, 205f, 185f);
        final Frame frame2 = new Frame(215f, 5f, 100f, 90f);
        final Frame frame3 = new Frame(215f, 100f, 100f, 90f);
        final Frame frame4 = new Frame(5f, 195f, 310f, 120f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
