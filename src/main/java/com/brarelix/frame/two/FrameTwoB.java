/*
 * Draws a two-frame layout into a canvas by passing two constant Frame values to a new FrameDrawer
 * in a single addFrames call, then letting it draw the image list with the stored context.
 */
package com.brarelix.frame.two;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameTwoB implements IFrameManager {
    private final Context context;

    public FrameTwoB(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        Frame f1 = new Frame(5, 5, 310, 152);
        Frame f2 = new Frame(5, 162, 310, 153);

        FrameDrawer frameDrawer = new FrameDrawer();
        frameDrawer.addFrames(f1, f2);
        frameDrawer.drawFrames(context, canvas, images);
    }
}
