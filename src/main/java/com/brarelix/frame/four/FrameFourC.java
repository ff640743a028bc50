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

public class FrameFourC implements IFrameManager {

    private final Context context;

    public FrameFourC(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, three 100-unit squares stack down the left column
        // at y 5, 110 and 215.
        final Frame frame1 = new Frame(5f, 5f, 100f, 100f);
        final Frame frame2 = new Frame(5f, 110f, 100f, 100f);
        final Frame frame3 = new Frame(5f, 215f, 100f, 100f);
        // The tall 205 by 310 cell starts at x 110 = 5+100+5 and ends at 315.
        final Frame frame4 = new Frame(110f, 5f, 205f, 310f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
