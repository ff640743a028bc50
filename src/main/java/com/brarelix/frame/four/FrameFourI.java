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

public class FrameFourI implements IFrameManager {

    private final Context context;

    public FrameFourI(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, sizes of 120 and 185 split both axes at 130 =
        // 5+120+5. The largest cell, 185 by 185, therefore sits at the bottom right.
        final Frame frame1 = new Frame(5f, 5f, 120f, 120f);
        final Frame frame2 = new Frame(130f, 5f, 185f, 120f);
        final Frame frame3 = new Frame(5f, 130f, 120f, 185f);
        final Frame frame4 = new Frame(130f, 130f, 185f, 185f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
