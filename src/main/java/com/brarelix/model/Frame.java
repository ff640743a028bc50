package com.brarelix.model;

import com.brarelix.CollageApplication;

public class Frame {
	
	private final float x;
	private final float y;
	private final float width;
	private final float height;
	
	/**
	 * Frame coordinates are given in a 320x480 design space and scaled to the screen per axis.
	 */
	public static final int CONTENT_WIDTH = 320;
	public static final int CONTENT_HEIGHT = 480;
	
	/**
	 * Frame of the collage
	 * @param x - origin x of the frame
	 * @param y - origin y of the frame
	 * @param width - width of the frame
	 * @param height - height of the frame
	 */
	public Frame(float x, float y, float width, float height) {
		super();
		float scaledX = scale(x,ScaleType.WIDTH);
		float scaledY = scale(y,ScaleType.HEIGHT);
		// The width and height fields hold the right and bottom edges, not sizes. For example,
		// with a 640 px wide screen (factor 2), x=10 and width=100 give x=20 and a stored width of
		// 220.
		float scaledWidth = scaledX + scale(width, ScaleType.WIDTH);
		float scaledHeight = scaledY + scale(height, ScaleType.HEIGHT);
		this.x = scaledX;
		this.y = scaledY;
		this.width = scaledWidth;
		this.height = scaledHeight;
	}
	
	private float scale(float value, ScaleType type) {
		CollageApplication app = CollageApplication.getInstance();
		// This value is kept only when type is neither WIDTH nor HEIGHT.
		float scaleFactor = 1; // default
		if (type == ScaleType.WIDTH) {
			scaleFactor = (float)app.getScreenWidth() / Frame.CONTENT_WIDTH;
		} else if (type == ScaleType.HEIGHT) {
			scaleFactor = (float)app.getScreenHeight() / Frame.CONTENT_HEIGHT;
		}
		return value * scaleFactor;
	}

	public float getWidth() {
		return width;
	}
	public float getHeight() {
		return height;
	}
	public float getX() {
		return x;
	}
	public float getY() {
		return y;
	}
	
	private static enum ScaleType {
		 WIDTH, HEIGHT
	}
	
}
