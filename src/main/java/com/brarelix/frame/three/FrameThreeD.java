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

public class FrameThreeD implements IFrameManager {

    private final Context context;

    public FrameThreeD(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, a 310 by 152 cell sits on top. The bottom row at y
        // 162 splits into cells 153 and 152 wide, since 5+153+5 = 163.
        final Frame frame1 = new Frame(5f, 5f, 310f, 152f);
        final Frame frame2 = new Frame(5f, 162f, 153f, 153f);
        final Frame frame3 = new Frame(163f, 162f, 152f, 153f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
