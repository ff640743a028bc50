/*
 * Draws a three-cell layout onto a canvas. Each call builds the cells and hands them, with the
 * image list and the stored context, to a new FrameDrawer.
 */
package com.brarelix.frame.three;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameThreeF implements IFrameManager {

    private final Context context;

    public FrameThreeF(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, a 130-unit square sits over a 130 by 175 cell at y
        // 140 = 5+130+5. Beside them is a 175 by 310 column at x 140.
        final Frame frame1 = new Frame(5f, 5f, 130f, 130f);
        final Frame frame2 = new Frame(5f, 140f, 130f, 175f);
        final Frame frame3 = new Frame(140f, 5f, 175f, 310f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
