/*
 * Two-frame layout whose frames are fixed Frame values; drawFrames registers them with a fresh
 * FrameDrawer and leaves all drawing of the image list to it.
 */
package com.brarelix.frame.two;

import android.content.Context;
import android.graphics.Canvas;

import com.brarelix.frame.FrameDrawer;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;

import java.util.List;

public class FrameTwoC implements IFrameManager {
    /**
     * Stored once at construction and passed to the drawer on every call.
     */
    private final Context context;

    public FrameTwoC(Context context) {
        this.context = context;
    }

    @Override
    public void drawFrames(Canvas canvas, List<Integer> images) {
        Frame f1 = new Frame(5, 5, 115, 309);
        Frame f2 = new Frame(125, 5, 190, 309);

        FrameDrawer frameDrawer = new FrameDrawer();
        frameDrawer.addFrames(f1, f2);
        frameDrawer.drawFrames(context, canvas, images);
    }
}
