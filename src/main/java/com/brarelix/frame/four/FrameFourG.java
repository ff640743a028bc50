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

public class FrameFourG implements IFrameManager {

    private final Context context;

    public FrameFourG(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, a 310 by 120 strip sits on top. Below it at y 130,
        // two 100 by 90 cells stack on the left (130+90+5 = 225) beside a 205 by 185 cell.
        final Frame frame1 = new Frame(5f, 5f, 310f, 120f);
        final Frame frame2 = new Frame(5f, 130f, 100f, 90f);
        final Frame frame3 = new Frame(5f, 225f, 100f, 90f);
        final Frame frame4 = new Frame(110f, 130f, 205f, 185f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
