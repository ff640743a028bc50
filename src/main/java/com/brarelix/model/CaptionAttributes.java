package com.brarelix.model;

import java.io.Serializable;

/**
 * Attributes of a caption. Serializable, because they travel as an Intent extra.
 */
public class CaptionAttributes implements Serializable {

	private static final long serialVersionUID = 1L;

	private int size;

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}
}
