/*
 * Draws a two-frame layout: two constant Frame values are handed to a fresh FrameDrawer, which
 * then draws the image list into the canvas using the stored context.
 */
package com.brarelix.frame.two;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameTwoA implements IFrameManager {
    private final Context context;

    public FrameTwoA(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        Frame f1 = new Frame(5, 5, 153, 309);
        Frame f2 = new Frame(164, 5, 151, 309);

        // Built on each call, so frames added in one draw are not carried into the next by this
        // class.
        FrameDrawer frameDrawer = new FrameDrawer();
        frameDrawer.addFrame(f1);
        frameDrawer.addFrame(f2);
        frameDrawer.drawFrames(context, canvas, images);
    }
}
