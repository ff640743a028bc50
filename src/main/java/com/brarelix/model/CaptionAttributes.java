package com.brarelix.model;

import java.io.Serializable;

/**
 * Attributes of a caption. Serializable, because they travel as an Intent extra.
 */
public class CaptionAttributes implements Serializable {

	private static final long serialVersionUID = 1L;

	private String text;
	private int size;
	private int color;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
