/*
 * Draws a two-by-two grid of cells onto a canvas. Each call builds the four cells and hands them,
 * with the image list and the stored context, to a new FrameDrawer.
 */
package com.brarelix.frame.four;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameFourB implements IFrameManager {

    private final Context context;

    public FrameFourB(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, widths of 152 and 153 with a 5-unit gap span 5 to
        // 315, since 5+152+5 = 162 and 162+153 = 315.
        final Frame frame1 = new Frame(5f, 5f, 152f, 152f);
        final Frame frame2 = new Frame(162f, 5f, 153f, 152f);
        final Frame frame3 = new Frame(5f, 162f, 152f, 153f);
        final Frame frame4 = new Frame(162f, 162f, 153f, 153f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
