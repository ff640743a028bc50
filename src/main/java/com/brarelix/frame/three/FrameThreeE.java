/*
 * Draws three equal columns onto a canvas. Each call builds the cells and hands them, with the
 * image list and the stored context, to a new FrameDrawer.
 */
package com.brarelix.frame.three;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameThreeE implements IFrameManager {

    private final Context context;

    public FrameThreeE(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, these are three 100 by 310 columns at x 5, 110 and
        // 215, each followed by a 5-unit gap.
        final Frame frame1 = new Frame(5f, 5f, 100f, 310f);
        final Frame frame2 = new Frame(110f, 5f, 100f, 310f);
        final Frame frame3 = new Frame(215f, 5f, 100f, 310f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
