/*
 * Custom view that paints a white background and passes the drawing of the collage frames to an
 * IFrameManager, chosen by the factory for the current FrameType. setImages picks a frame type
 * from the number of images. redraw and shuffle re-run measure and draw after the state changes.
 */
package com.brarelix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.brarelix.enums.FrameType;
import com.brarelix.manager.FrameManagerFactory;
import com.brarelix.manager.IFrameManager;
import com.brarelix.model.Frame;
import com.peltarix.utils.DisplayUtils;

import java.util.Collections;
import java.util.List;

/*
 * The drawing of the frames is determined by the FrameType passed. The factory
 * return the appropriate IFrameManager.
 */

public class CollageDrawerView extends View {
	
	private final Paint paint = new Paint();

	private FrameType frameType;
	private Context context;

	private List<Integer> images = Collections.emptyList();

	public CollageDrawerView(Context context, AttributeSet attr) {
		super(context, attr);
		init(context);
	}

	public CollageDrawerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public CollageDrawerView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		paint.setAntiAlias(true);
	}

	private boolean isCollageValid(FrameType frameType, List<Integer> images) {
		return true;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		if (isCollageValid(frameType, images)) {
			drawFrames(canvas);
		} else {
			Toast.makeText(context,
					"Number of frames does not match the number of images!",
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width is the full display width, regardless of the measure specs. Height scales
		// CONTENT_WIDTH by the display's height ratio; for example, a display 960 pixels high
		// gives a factor of 2 and a height of 640.
		int width = DisplayUtils.getWidth(context);
		// We will init the view with a ratio 480x320 for height, width (it's the default sizes we use).
		float scaleFactor = (float)DisplayUtils.getHeight(context) / Frame.CONTENT_HEIGHT;
		int height = (int) (Frame.CONTENT_WIDTH * scaleFactor);
		setMeasuredDimension(width, height);
	}

	private void drawFrames(Canvas canvas) {
		// A new manager is created on every draw, using the frame type as it stands at that
		// moment.
		IFrameManager frameManager = FrameManagerFactory.create(context, frameType);
		frameManager.drawFrames(canvas, images);
	}
	
	public void setImages(List<Integer> images) {
		this.images = images;
		// Only counts from 1 to 5 select a frame type; any other count keeps the current
		// frameType, whether that was set here or by setFrameType.
		switch (images.size()) {
		case 1:
			this.frameType = FrameType.ONE;
			break;
		case 2:
			this.frameType = FrameType.TWO_F;
			break;
		case 3:
			this.frameType = FrameType.THREE_F;
			break;
		case 4:
			this.frameType = FrameType.FOUR_H;
			break;
		case 5:
			this.frameType = FrameType.FIVE_H;
			break;
		default:
			break;
		}
	}
	
	public void setFrameType(FrameType frameType) {
		this.frameType = frameType;
	}
	
	public void redraw() {
		// requestLayout makes onMeasure run again and invalidate schedules onDraw, so both the
		// size and the frames pick up the new state.
		requestLayout();
		invalidate();
	}
	
	public void shuffle() {
		// Rotates in place the list given to setImages: each image moves one place forward and the
		// last moves to the front, so [a, b, c] becomes [c, a, b].
		Collections.rotate(images, 1);
		redraw();
	}
	
}
