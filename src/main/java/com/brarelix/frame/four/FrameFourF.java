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

public class FrameFourF implements IFrameManager {

    private final Context context;

    public FrameFourF(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, sizes of 185 and 120 split both axes: 5+185+5 = 195
        // and 195+120 = 315. This gives a large cell, a wide one, a tall one and a small one.
        final Frame frame1 = new Frame(5f, 5f, 185f, 185f);
        final Frame frame2 = new Frame(5f, 195f, 185f, 120f);
        final Frame frame3 = new Frame(195f, 5f, 120f, 185f);
        final Frame frame4 = new Frame(195f, 195f, 120f, 120f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
