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

public class FrameFourD implements IFrameManager {

    private final Context context;

    public FrameFourD(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // Read as left, top, width and height, this is a tall 185 by 310 cell on the left. The
        // right column starts at x 195 = 5+185+5 and holds three 120 by 100 cells, which end at
        // 315.
        final Frame frame1 = new Frame(5f, 5f, 185f, 310f);
        final Frame frame2 = new Frame(195f, 5f, 120f, 100f);
        final Frame frame3 = new Frame(195f, 110f, 120f, 100f);
        final Frame frame4 = new Frame(195f, 215f, 120f, 100f);

        final FrameDrawer frameDrawer = new FrameDrawer();

        frameDrawer.addFrames(frame1, frame2, frame3, frame4);

        frameDrawer.drawFrames(context, canvas, images);
    }

}
