/*
 * Draws three full-width rows onto a canvas. Each call builds the cells and passes them, with the
 * image list and the stored context, to a new FrameDrawer.
 */
package com.brarelix.frame.three;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameThreeA implements IFrameManager {

    private final Context context;

    public FrameThreeA(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, these are three 310 by 100 rows at y 5, 110 and
        // 215.
        final Frame frame1 = new Frame(5f, 5f, 310f, 100f);
        final Frame frame2 = new Frame(5f, 110f, 310f, 100f);
        final Frame frame3 = new Frame(5f, 215f, 310f, 100f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        // Cells are added one at a time here, and the order of these calls is the order in which
        // FrameDrawer receives them.
        frameDrawer.addFrame(frame1);
        frameDrawer.addFrame(frame2);
        frameDrawer.addFrame(frame3);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
