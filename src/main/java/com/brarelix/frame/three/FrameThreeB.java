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

public class FrameThreeB implements IFrameManager {

    private final Context context;

    public FrameThreeB(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, two 155-wide cells stack on the left (5+152+5 =
        // 162). A 150 by 310 column starts at x 165 = 5+155+5.
        final Frame frame1 = new Frame(5f, 5f, 155f, 152f);
        final Frame frame2 = new Frame(5f, 162f, 155f, 153f);
        final Frame frame3 = new Frame(165f, 5f, 150f, 310f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
