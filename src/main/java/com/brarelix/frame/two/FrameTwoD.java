/*
 * Builds two constant Frame values, registers them on a new FrameDrawer and has it draw the images
 * into the canvas with the kept context.
 */
package com.brarelix.frame.two;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameTwoD implements IFrameManager {
    private final Context context;

    public FrameTwoD(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        // These are literal values, so the frames do not change with the canvas or list passed in.
        Frame f1 = new Frame(5, 5, 190, 309);
        Frame f2 = new Frame(200, 5, 115, 309);

        FrameDrawer frameDrawer = new FrameDrawer();
        frameDrawer.addFrames(f1, f2);
        frameDrawer.drawFrames(context, canvas, images);
    }
}
