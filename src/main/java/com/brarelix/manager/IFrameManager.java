/*
 * Shared contract for layout classes: each draws a list of integer images into a canvas.
 */
package com.brarelix.manager;

import android.graphics.Canvas;

import java.util.List;

public interface IFrameManager {
    void drawFrames(Canvas canvas, List<Integer> images);
}
